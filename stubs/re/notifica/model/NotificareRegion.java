// Stand-in for the Notificare SDK's region model: id and beacon major.
package re.notifica.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificareRegion implements Parcelable {
    private static String REGION_ID_KEY = "region_id";
    private static String MAJOR_KEY = "major";

    private String regionId;
    private int major;

    public NotificareRegion(JSONObject json) throws JSONException {
        if (json.isNull("_id")) {
            throw new JSONException("invalid region json value");
        }
        this.regionId = json.getString("_id");
        // A region without beacons has no major; -1 keeps it out of beacon monitoring.
        this.major = json.optInt("major", -1);
    }

    public String getRegionId() {
        return regionId;
    }

    public int getMajor() {
        return major;
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("_id", getRegionId());
        if (getMajor() >= 0) {
            object.put("major", getMajor());
        }
        return object;
    }

    //region Parcelable

    public NotificareRegion(Parcel in) {
        Bundle b = in.readBundle(NotificareRegion.class.getClassLoader());
        this.regionId = b.getString(REGION_ID_KEY);
        this.major = b.getInt(MAJOR_KEY);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Bundle b = new Bundle();
        b.putString(REGION_ID_KEY, getRegionId());
        b.putInt(MAJOR_KEY, getMajor());
        out.writeBundle(b);
    }

    public static Parcelable.Creator<NotificareRegion> CREATOR = new Parcelable.Creator<NotificareRegion>() {
        public NotificareRegion createFromParcel(Parcel in) {
            return new NotificareRegion(in);
        }

        public NotificareRegion[] newArray(int size) {
            return new NotificareRegion[size];
        }
    };

    //endregion
}
