/*
 * Holds one pass location read from JSON and made Parcelable through a Bundle. Latitude and
 * longitude are required, and altitude is optional and kept as a nullable Double. Missing relevant
 * text resolves to the shared Notificare relevance text.
 */
package re.notifica.passbook;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import re.notifica.Notificare;

public class PassbookLocation implements Parcelable {
  private static final String TAG = "PassbookLocation";

  // Keys for Location.
  private static final String KEY_ALTITUDE       = "altitude";
  private static final String KEY_LATITUDE       = "latitude";
  private static final String KEY_LONGITUDE      = "longitude";
  private static final String KEY_RELEVANT_TEXT  = "relevantText";

  /**
   * Boxed so that an absent altitude can stay null, unlike the primitive coordinates.
   */
  private Double altitude;
  private double latitude;
  private double longitude;
  private String relevantText;

  public PassbookLocation(JSONObject jsonObject) throws JSONException {

    if (jsonObject.has(KEY_ALTITUDE)) {
      this.altitude = jsonObject.getDouble(KEY_ALTITUDE);
    }

    // getDouble throws JSONException when either coordinate is missing or not a number.
    // relevantText becomes an empty string when absent.
    this.latitude = jsonObject.getDouble(KEY_LATITUDE);
    this.longitude = jsonObject.getDouble(KEY_LONGITUDE);
    this.relevantText = jsonObject.optString(KEY_RELEVANT_TEXT);
  }

  public PassbookLocation(Parcel parcel) {
    Bundle data = parcel.readBundle(PassbookLocation.class.getClassLoader());

    // Read only when written, so a null altitude survives the parcel round trip instead of
    // becoming 0.
    if (data.containsKey(KEY_ALTITUDE)) {
      altitude = data.getDouble(KEY_ALTITUDE);
    }

    latitude = data.getDouble(KEY_LATITUDE);
    longitude = data.getDouble(KEY_LONGITUDE);
    relevantText = data.getString(KEY_RELEVANT_TEXT);
  }

  public Double getAltitude() {
    return altitude;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public String getRelevantText() {
    return (relevantText == null || relevantText.isEmpty()) ? Notificare.shared().getRelevanceText() : relevantText;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    Bundle bundle = new Bundle();

    if (getAltitude() != null) {
      bundle.putDouble(KEY_ALTITUDE, getAltitude());
    }

    bundle.putDouble(KEY_LATITUDE, getLatitude());
    bundle.putDouble(KEY_LONGITUDE, getLongitude());
    // The resolved text is written, so a location without its own text comes back from the parcel
    // holding the fallback text.
    bundle.putString(KEY_RELEVANT_TEXT, getRelevantText());

    dest.writeBundle(bundle);
  }

  public static Parcelable.Creator<PassbookLocation> CREATOR = new Parcelable.Creator<PassbookLocation>() {
    @Override
    public final PassbookLocation[] newArray(int size) {
      return new PassbookLocation[size];
    }

    @Override
    public final PassbookLocation createFromParcel(Parcel source) {
      return new PassbookLocation(source);
    }
  };
}
