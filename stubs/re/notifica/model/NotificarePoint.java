// Stand-in for the Notificare SDK's GeoJSON point model, kept as NotificareCoordinates.
package re.notifica.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificarePoint implements Parcelable {
    private static String COORDINATES_KEY = "coordinates";

    private NotificareCoordinates coordinates;

    public NotificarePoint(JSONObject json) throws JSONException {
        this.coordinates = new NotificareCoordinates(json.getJSONArray("coordinates"));
    }

    public NotificareCoordinates getCoordinates() {
        return coordinates;
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("type", "Point");
        object.put("coordinates", coordinates.toJSONArray());
        return object;
    }

    //region Parcelable

    public NotificarePoint(Parcel in) {
        Bundle b = in.readBundle(NotificarePoint.class.getClassLoader());
        this.coordinates = b.getParcelable(COORDINATES_KEY);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Bundle b = new Bundle();
        b.putParcelable(COORDINATES_KEY, coordinates);
        out.writeBundle(b);
    }

    public static Parcelable.Creator<NotificarePoint> CREATOR = new Parcelable.Creator<NotificarePoint>() {
        public NotificarePoint createFromParcel(Parcel in) {
            return new NotificarePoint(in);
        }

        public NotificarePoint[] newArray(int size) {
            return new NotificarePoint[size];
        }
    };

    //endregion
}
