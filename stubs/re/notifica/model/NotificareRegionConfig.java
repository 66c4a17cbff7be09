// Stand-in for the Notificare SDK's region settings of an application: the beacons' proximity UUID.
package re.notifica.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificareRegionConfig implements Parcelable {
    private static String PROXIMITY_UUID_KEY = "proximityUUID";

    private String proximityUUID;

    public NotificareRegionConfig(JSONObject json) {
        if (!json.isNull(PROXIMITY_UUID_KEY)) {
            this.proximityUUID = json.optString(PROXIMITY_UUID_KEY);
        }
    }

    public String getProximityUUID() {
        return proximityUUID;
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject object = new JSONObject();
        object.put(PROXIMITY_UUID_KEY, getProximityUUID());
        return object;
    }

    //region Parcelable

    public NotificareRegionConfig(Parcel in) {
        Bundle b = in.readBundle(NotificareRegionConfig.class.getClassLoader());
        this.proximityUUID = b.getString(PROXIMITY_UUID_KEY);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Bundle b = new Bundle();
        b.putString(PROXIMITY_UUID_KEY, getProximityUUID());
        out.writeBundle(b);
    }

    public static Parcelable.Creator<NotificareRegionConfig> CREATOR = new Parcelable.Creator<NotificareRegionConfig>() {
        public NotificareRegionConfig createFromParcel(Parcel in) {
            return new NotificareRegionConfig(in);
        }

        public NotificareRegionConfig[] newArray(int size) {
            return new NotificareRegionConfig[size];
        }
    };

    //endregion
}
