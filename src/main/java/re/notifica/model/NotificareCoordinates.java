/*
 * Holds a latitude and longitude pair read from a two-element JSON array in longitude, latitude
 * order. It writes the pair back in that same order and carries it across Android parcels as two
 * named doubles.
 */
package re.notifica.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;

public class NotificareCoordinates implements Parcelable {
    private static String LATITUDE_KEY = "latitude";
    private static String LONGITUDE_KEY = "longitude";

    private double latitude;
    private double longitude;

    /**
     * Exactly two elements are accepted: the first is longitude and the second latitude, so
     * [-9.14, 38.72] gives longitude -9.14 and latitude 38.72.
     */
    public NotificareCoordinates(JSONArray array) throws JSONException {
        if (array.length() != 2) {
            throw new JSONException("invalid coordinates");
        }

        this.longitude = array.getDouble(0);
        this.latitude = array.getDouble(1);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Keeps the longitude-first order, so the result can be passed back to the array constructor.
     */
    public JSONArray toJSONArray() throws JSONException {
        JSONArray array = new JSONArray();

        array.put(this.longitude);
        array.put(this.latitude);

        return array;
    }

    //region Parcelable

    public NotificareCoordinates(Parcel in) {
        // Values are read by key, so the parcel layout does not depend on the JSON array order.
        Bundle b = in.readBundle(NotificareCoordinates.class.getClassLoader());

        this.latitude = b.getDouble(LATITUDE_KEY);
        this.longitude = b.getDouble(LONGITUDE_KEY);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Bundle b = new Bundle();

        b.putDouble(LATITUDE_KEY, this.getLatitude());
        b.putDouble(LONGITUDE_KEY, this.getLongitude());

        out.writeBundle(b);
    }

    public static Parcelable.Creator<NotificareCoordinates> CREATOR = new Parcelable.Creator<NotificareCoordinates>() {
        public NotificareCoordinates createFromParcel(Parcel in) {
            return new NotificareCoordinates(in);
        }

        public NotificareCoordinates[] newArray(int size) {
            return new NotificareCoordinates[size];
        }
    };

    //endregion
}
