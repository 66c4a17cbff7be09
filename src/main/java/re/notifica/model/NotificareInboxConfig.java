/*
 * Holds two inbox flags read from a JSON object, written back out with toJSONObject under the same
 * keys, and passed between Android components as a Parcelable through one Bundle.
 */
package re.notifica.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificareInboxConfig implements Parcelable {

    private Boolean useInbox;
    private Boolean autoBadge;

    /**
     * getBoolean throws JSONException if either key is missing or cannot be read as a boolean, so
     * an instance built here has both flags non-null.
     */
    public NotificareInboxConfig(JSONObject json) throws JSONException {
        this.useInbox = json.getBoolean("useInbox");
        this.autoBadge = json.getBoolean("autoBadge");
    }

    public Boolean getUseInbox() {
        return useInbox;
    }

    public Boolean getAutoBadge() {
        return autoBadge;
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("useInbox", this.getUseInbox());
        json.put("autoBadge", this.getAutoBadge());

        return json;
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Bundle bundle = new Bundle();

        // putBoolean unboxes the Boolean getters; both are non-null for instances made by either
        // constructor.
        bundle.putBoolean(USE_INBOX_KEY, this.getUseInbox());
        bundle.putBoolean(AUTO_BADGE_KEY, this.getAutoBadge());

        parcel.writeBundle(bundle);
    }

    public static Creator<NotificareInboxConfig> CREATOR = new Creator<NotificareInboxConfig>() {
        public NotificareInboxConfig createFromParcel(Parcel parcel) {
            return new NotificareInboxConfig(parcel);
        }

        public NotificareInboxConfig[] newArray(int size) {
            return new NotificareInboxConfig[size];
        }
    };

    public NotificareInboxConfig(Parcel parcel) {
        Bundle bundle = parcel.readBundle(NotificareInboxConfig.class.getClassLoader());

        // getBoolean returns false for a missing entry, so a Bundle without these keys yields both
        // flags false.
        this.useInbox = bundle.getBoolean(USE_INBOX_KEY);
        this.autoBadge = bundle.getBoolean(AUTO_BADGE_KEY);
    }

    /**
     * Keys shared by writeToParcel and the Parcel constructor; they must match on both sides.
     */
    private static String USE_INBOX_KEY = "use_inbox";

    private static String AUTO_BADGE_KEY = "auto_badge";

    // Parcelable end

}
