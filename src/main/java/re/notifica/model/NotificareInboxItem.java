/*
 * Pairs one notification with inbox metadata: an item id, a read flag and a timestamp. Items come
 * from server JSON, from direct construction around an existing notification, or from a Parcel.
 * The JSON path accepts either a full notification object or only a notification id, and in the
 * second case builds a partial notification from the item's own fields. Equality and hashing look
 * only at the notification, so items are matched by the notification they carry.
 */
package re.notifica.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import re.notifica.util.ISODateFormatter;

/**
 * Represents one {@link NotificareNotification}.
 */
public class NotificareInboxItem implements Parcelable {

    private static final String TAG = NotificareInboxItem.class.getSimpleName();

    private static SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    private String itemId;
    private Date timestamp;
    /**
     * Taken from the JSON opened key; writeToParcel unboxes it, so it must be non-null before
     * parceling.
     */
    private Boolean status; // Read or Unread
    private NotificareNotification notification;

    public NotificareInboxItem(JSONObject json) throws JSONException {
        // Both keys are required; isNull also rejects explicit JSON nulls.
        if (json.isNull("_id") || json.isNull("notification")) {
            throw new JSONException("invalid inbox item json value");
        }

        this.itemId = json.getString("_id");
        this.status = json.getBoolean("opened");

        try {
            // If the time fails to parse, the item falls back to the current time instead of
            // failing.
            this.timestamp = ISODateFormatter.parse(json.optString("time"));
        } catch (ParseException e) {
            this.timestamp = new Date();
        }

        try {
            // getJSONObject throws when notification is not an object, for example when only the
            // notification id string is sent; the catch then builds a minimal notification from
            // the item's own fields.
            this.notification = new NotificareNotification(json.getJSONObject("notification"));
        } catch (JSONException e) {
            JSONObject notificationJson = new JSONObject();

            // The notification value itself becomes the notification id, and the item timestamp,
            // formatted back to ISO text, becomes its time.
            notificationJson.put("_id", json.getString("notification"));
            notificationJson.put("time", ISODateFormatter.format(this.timestamp));
            notificationJson.put("message", json.optString("message"));
            // title and subtitle are copied only when present, while message is always set, as an
            // empty string when missing.
            if (json.has("title")) {
                notificationJson.put("title", json.optString("title"));
            }
            if (json.has("subtitle")) {
                notificationJson.put("subtitle", json.optString("subtitle"));
            }
            // Flags the notification as built from item summary fields rather than from a full
            // notification object.
            notificationJson.put("partial", true);

            this.notification = new NotificareNotification(notificationJson);
        }
    }

    /**
     * Each convenience constructor delegates to the four-argument one, passing null for the
     * omitted id or timestamp.
     */
    public NotificareInboxItem(NotificareNotification notification, Boolean status) {
        this(null, notification, status, null);
    }

    public NotificareInboxItem(NotificareNotification notification, Boolean status, Date timestamp) {
        this(null, notification, status, timestamp);
    }

    public NotificareInboxItem(String itemId, NotificareNotification notification, Boolean status) {
        this(itemId, notification, status, null);
    }

    public NotificareInboxItem(String itemId, NotificareNotification notification, Boolean status, Date timestamp) {
        this.itemId = itemId;
        this.notification = notification;
        this.status = status;

        // A null timestamp is replaced with the current time.
        if (timestamp != null) {
            this.timestamp = timestamp;
        } else {
            this.timestamp = new Date();
        }
    }

    public String getItemId() {
        return itemId;
    }

    public NotificareNotification getNotification() {
        return notification;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Bundle bundle = new Bundle();

        bundle.putString(ITEM_ID_KEY, this.getItemId());
        bundle.putParcelable(NOTIFICATION_KEY, this.getNotification());
        bundle.putBoolean(STATUS_KEY, this.getStatus());
        // Stored as epoch milliseconds and rebuilt with new Date(long) in the Parcel constructor.
        bundle.putLong(TIMESTAMP_KEY, this.timestamp.getTime());

        parcel.writeBundle(bundle);
    }

    public static final Creator<NotificareInboxItem> CREATOR = new Creator<NotificareInboxItem>() {

        public NotificareInboxItem createFromParcel(Parcel parcel) {
            return new NotificareInboxItem(parcel);
        }

        public NotificareInboxItem[] newArray(int size) {
            return new NotificareInboxItem[size];
        }
    };

    public NotificareInboxItem(Parcel parcel) {
        // The notification is nested as its own Parcelable inside the Bundle, so the class loader
        // passed here is what lets it be rebuilt.
        Bundle bundle = parcel.readBundle(NotificareInboxItem.class.getClassLoader());

        this.itemId = bundle.getString(ITEM_ID_KEY);
        this.notification = bundle.getParcelable(NOTIFICATION_KEY);
        // A missing status entry reads back as false.
        this.status = bundle.getBoolean(STATUS_KEY);
        this.timestamp = new Date(bundle.getLong(TIMESTAMP_KEY));
    }

    /**
     * Keys shared by writeToParcel and the Parcel constructor; both sides must use the same names.
     */
    private static String ITEM_ID_KEY = "item_id";

    private static String NOTIFICATION_KEY = "notification";

    private static String STATUS_KEY = "status";

    private static String TIMESTAMP_KEY = "timestamp";

    // Parcelable end

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof NotificareInboxItem) {
            NotificareInboxItem item = (NotificareInboxItem) o;
            // Two items are equal when both notifications are null or when the notification's
            // equals says so; item id, status and timestamp are ignored, so the same notification
            // held once as read and once as unread compares equal.
            return this.notification == null ? item.notification == null : this.notification.equals(item.notification);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash;

        // Kept consistent with equals: the hash is the notification's hash, or 0 when there is no
        // notification.
        if (this.notification != null) {
            hash = this.notification.hashCode();
        } else {
            hash = 0;
        }

        return hash;
    }
}
