/*
 * Represents a beacon record built from server JSON, optionally paired with a live AltBeacon
 * reading that supplies distance, RSSI and a derived proximity code. The notification and region
 * are stored either as full embedded objects or as ids only; populateNotification and
 * populateRegion attach loaded objects later, after checking that the ids match. toJSONObject
 * writes back the format the JSON constructor reads. writeToParcel and the Parcel constructor
 * carry all fields, including the live reading, through a single Bundle keyed by separate
 * constants. Equality and hashing use only the beacon id.
 */
package re.notifica.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.altbeacon.beacon.Beacon;
import org.json.JSONException;
import org.json.JSONObject;

import re.notifica.NotificareError;

public class NotificareBeacon implements Parcelable {
    /**
     * Bundle keys used only by the Parcelable path. The JSON methods use their own literal keys
     * such as "_id" and "batteryLevel", so the two formats do not share key names.
     */
    private static String BEACON_ID_KEY = "beacon_id";
    private static String NAME_KEY = "name";
    private static String NOTIFICATION_KEY = "notification";
    private static String REGION_KEY = "region_id";
    private static String MAJOR_KEY = "major";
    private static String MINOR_KEY = "minor";
    private static String PROXIMITY_KEY = "proximity";
    private static String TIMEZONE_KEY = "timezone";
    private static String TRIGGERS_KEY = "triggers";
    private static String BATTERY_LEVEL_KEY = "battery_level";
    private static String PURPOSE_KEY = "purpose";
    private static String LOCATION_KEY = "location";
    private static String BEACON_DATA_KEY = "beacon_data";

    /**
     * Integer proximity codes returned by getCurrentProximity; they are separate from the string
     * proximity field parsed from JSON.
     */
    public static int PROXIMITY_UNKNOWN = 0;
    public static int PROXIMITY_IMMEDIATE = 1;
    public static int PROXIMITY_NEAR = 2;
    public static int PROXIMITY_FAR = 3;

    /**
     * Distance thresholds in meters: below 0.2 is immediate, below 2 is near, and 2 or more is
     * far.
     */
    private static double PROXIMITY_NEAR_DISTANCE = 0.2;
    private static double PROXIMITY_FAR_DISTANCE = 2;

    private String beaconId;
    private String name;
    /**
     * Holds the full notification when the JSON embedded one or populateNotification supplied it,
     * and null otherwise; notificationId is filled in both cases.
     */
    private NotificareNotification notification;
    private String notificationId;
    private NotificareRegion region;
    private String regionId;
    private int major;
    private int minor;
    private String proximity;
    private String timezone;
    private Boolean triggers;
    private double batteryLevel;
    private String purpose;
    private NotificarePoint location;
    /**
     * Latest scan reading, supplied from outside through setBeaconData. It never comes from JSON,
     * and every getCurrent* value is derived from it.
     */
    private Beacon beaconData;

    /**
     * Requires non-null "_id" and "name". "major" and "minor" are also mandatory because getInt
     * throws when they are missing, while the remaining fields fall back to defaults.
     */
    public NotificareBeacon(JSONObject json) throws JSONException {
        if (json.isNull("_id") || json.isNull("name")) {
            throw new JSONException("invalid beacon json value");
        }

        this.beaconId = json.getString("_id");
        this.name = json.getString("name");

        // Notification ID.
        JSONObject notificationJSON = json.optJSONObject("notification");
        // The notification key may hold an embedded object or a bare id string. optJSONObject
        // returns null for the string form, which is then read with optString.
        if (notificationJSON != null) {
            this.notification = new NotificareNotification(notificationJSON);
            this.notificationId = this.notification.getNotificationId();
        } else {
            this.notificationId = json.optString("notification");
        }

        // Region ID.
        JSONObject regionJSON = json.optJSONObject("region");
        // Same embedded-or-id handling as for the notification, applied to the region.
        if (regionJSON != null) {
            this.region = new NotificareRegion(regionJSON);
            this.regionId = this.region.getRegionId();
        } else {
            this.regionId = json.optString("region");
        }

        this.major = json.getInt("major");
        this.minor = json.getInt("minor");

        // isNull is true both for a missing key and for an explicit JSON null, so either case
        // yields "immediate"; timezone below follows the same rule with "UTC".
        if (!json.isNull("proximity")) {
            this.proximity = json.optString("proximity", "immediate");
        } else {
            this.proximity = "immediate";
        }
        if (!json.isNull("timezone")) {
            this.timezone = json.optString("timezone", "UTC");
        } else {
            this.timezone = "UTC";
        }

        this.triggers = json.optBoolean("triggers", false);
        // optDouble yields NaN when "batteryLevel" is absent or not numeric.
        this.batteryLevel = json.optDouble("batteryLevel");

        // purpose stays null when the key is missing or null.
        if (!json.isNull("purpose")) {
            this.purpose = json.optString("purpose");
        }

        JSONObject locationJSON = json.optJSONObject("location");
        // A malformed location is dropped instead of failing the whole beacon, which leaves
        // location null.
        if (null != locationJSON) {
            try {
                this.location = new NotificarePoint(locationJSON);
            } catch (JSONException e) {
                this.location = null;
            }
        }
    }

    public String getBeaconId() {
        return beaconId;
    }

    public String getName() {
        return name;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public NotificareNotification getNotification() {
        return this.notification;
    }

    public String getRegionId() {
        return regionId;
    }

    public NotificareRegion getRegion() {
        return this.region;
    }

    public int getMajor() {
        return this.major;
    }

    public int getMinor() {
        return this.minor;
    }

    public String getProximity() {
        return proximity;
    }

    public String getTimezone() {
        return timezone;
    }

    public Boolean getTriggers() {
        return triggers;
    }

    public double getBatteryLevel() {
        return batteryLevel;
    }

    public String getPurpose() {
        return purpose;
    }

    public NotificarePoint getLocation() {
        return location;
    }

    /**
     * Attaches a separately loaded notification. Its id must equal the id read from JSON or the
     * parcel; otherwise NotificareError is thrown and the current notification is kept.
     */
    public void populateNotification(NotificareNotification notification) throws NotificareError {
        if (!notification.getNotificationId().equals(this.notificationId)) {
            throw new NotificareError("incorrect notificationId");
        }

        this.notification = notification;
    }

    /**
     * Same id check as populateNotification, applied to the region.
     */
    public void populateRegion(NotificareRegion region) throws NotificareError {
        if (!region.getRegionId().equals(this.regionId)) {
            throw new NotificareError("incorrect regionId");
        }

        this.region = region;
    }

    /**
     * The current distance to the beacon in meters.
     * The value is -1 when no beacon data is available.
     */
    public double getCurrentDistance() {
        return (this.getBeaconData() != null) ? this.getBeaconData().getDistance() : -1;
    }

    /**
     * The current distance to the beacon in meters.
     * The value is -1 when no beacon data is available.
     */
    public double getCurrentAccuracy() {
        return (this.getBeaconData() != null) ? this.getBeaconData().getDistance() : -1;
    }

    /**
     * The current rssi value of the beacon.
     * The value is 0 when no beacon data is available.
     */
    public int getCurrentRssi() {
        return (this.getBeaconData() != null) ? this.getBeaconData().getRssi() : 0;
    }

    /**
     * Maps getCurrentDistance to a proximity code; a distance of 0, or the -1 returned without
     * beacon data, gives PROXIMITY_UNKNOWN. For example, 0.15 m gives PROXIMITY_IMMEDIATE, 1.5 m
     * gives PROXIMITY_NEAR and exactly 2 m gives PROXIMITY_FAR, since both bounds are exclusive.
     */
    public int getCurrentProximity() {
        double distance = this.getCurrentDistance();
        int currentProximity = PROXIMITY_UNKNOWN;

        if (distance > 0) {
            if (distance < PROXIMITY_NEAR_DISTANCE) {
                currentProximity = PROXIMITY_IMMEDIATE;
            } else if (distance < PROXIMITY_FAR_DISTANCE) {
                currentProximity = PROXIMITY_NEAR;
            } else {
                currentProximity = PROXIMITY_FAR;
            }
        } else {
            currentProximity = PROXIMITY_UNKNOWN;
        }

        return currentProximity;
    }

    /**
     * Writes the keys the JSON constructor reads, embedding the notification and region when
     * loaded and otherwise only their ids, so the output parses back into an equivalent beacon;
     * beaconData is not included.
     */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject object = new JSONObject();

        object.put("_id", getBeaconId());
        object.put("name", getName());
        if (getNotification() != null) {
            object.put("notification", getNotification().toJSONObject());
        } else {
            object.put("notification", getNotificationId());
        }
        if (getRegion() != null) {
            object.put("region", getRegion().toJSONObject());
        } else {
            object.put("region", getRegionId());
        }
        object.put("major", getMajor());
        object.put("minor", getMinor());
        object.put("proximity", getProximity());
        object.put("timezone", getTimezone());
        object.put("triggers", getTriggers());
        object.put("batteryLevel", getBatteryLevel());
        object.put("purpose", getPurpose());
        if (getLocation() != null) {
            object.put("location", getLocation().toJSONObject());
        }

        return object;
    }

    public Beacon getBeaconData() {
        return beaconData;
    }

    public void setBeaconData(Beacon beaconData) {
        this.beaconData = beaconData;
    }

    //region Parcelable

    public NotificareBeacon(Parcel in) {
        // Reads the single Bundle written by writeToParcel; the class loader lets the Bundle
        // rebuild the nested Parcelable types.
        Bundle b = in.readBundle(NotificareBeacon.class.getClassLoader());

        this.beaconId = b.getString(BEACON_ID_KEY);
        this.name = b.getString(NAME_KEY);

        // NOTIFICATION_KEY holds either a parcelable notification or a plain id string, depending
        // on what writeToParcel found. The parcelable read comes back null for the string form,
        // and the id is then read as a string.
        this.notification = b.getParcelable(NOTIFICATION_KEY);
        if (this.notification == null) {
            this.notificationId = b.getString(NOTIFICATION_KEY);
        } else {
            this.notificationId = this.notification.getNotificationId();
        }

        this.region = b.getParcelable(REGION_KEY);
        if (this.region == null) {
            this.regionId = b.getString(REGION_KEY);
        } else {
            this.regionId = this.region.getRegionId();
        }

        this.major = b.getInt(MAJOR_KEY);
        this.minor = b.getInt(MINOR_KEY);
        this.proximity = b.getString(PROXIMITY_KEY);
        this.timezone = b.getString(TIMEZONE_KEY);
        this.triggers = b.getBoolean(TRIGGERS_KEY);
        this.batteryLevel = b.getDouble(BATTERY_LEVEL_KEY);
        this.purpose = b.getString(PURPOSE_KEY);
        this.location = b.getParcelable(LOCATION_KEY);
        // Unlike the JSON form, the parcel also carries the live scan reading.
        this.beaconData = b.getParcelable(BEACON_DATA_KEY);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // All fields go into one Bundle, so the reader fetches them by key instead of relying on
        // write order.
        Bundle b = new Bundle();

        b.putString(BEACON_ID_KEY, this.getBeaconId());
        b.putString(NAME_KEY, this.getName());

        if (this.getNotification() != null) {
            b.putParcelable(NOTIFICATION_KEY, this.getNotification());
        } else {
            b.putString(NOTIFICATION_KEY, this.getNotificationId());
        }

        if (this.getRegion() != null) {
            b.putParcelable(REGION_KEY, this.getRegion());
        } else {
            b.putString(REGION_KEY, this.getRegionId());
        }

        b.putInt(MAJOR_KEY, this.getMajor());
        b.putInt(MINOR_KEY, this.getMinor());
        b.putString(PROXIMITY_KEY, this.getProximity());
        b.putString(TIMEZONE_KEY, this.getTimezone());
        b.putBoolean(TRIGGERS_KEY, this.getTriggers());
        b.putDouble(BATTERY_LEVEL_KEY, this.getBatteryLevel());
        b.putString(PURPOSE_KEY, this.getPurpose());
        b.putParcelable(LOCATION_KEY, this.getLocation());
        b.putParcelable(BEACON_DATA_KEY, this.beaconData);

        out.writeBundle(b);
    }

    /**
     * Required by the Parcelable contract; Android uses it to rebuild beacons through the Parcel
     * constructor.
     */
    public static Parcelable.Creator<NotificareBeacon> CREATOR = new Parcelable.Creator<NotificareBeacon>() {
        public NotificareBeacon createFromParcel(Parcel in) {
            return new NotificareBeacon(in);
        }

        public NotificareBeacon[] newArray(int size) {
            return new NotificareBeacon[size];
        }
    };

    //endregion

    @Override
    public String toString() {
        return this.getName();
    }

    @Override
    public boolean equals(Object o) {
        // Identity is the beacon id alone, so two instances with different live beaconData or
        // loaded notifications still compare equal; hashCode uses the same field.
        if (this == o) return true;
        if (!(o instanceof NotificareBeacon)) return false;
        NotificareBeacon that = (NotificareBeacon)o;
        return beaconId.equals(that.beaconId);
    }

    @Override
    public int hashCode() {
        return beaconId.hashCode();
    }
}
