/*
 * Holds one pass beacon read from JSON and made Parcelable through a Bundle. major and minor stay
 * null when absent, and the parcel code writes and reads them only when present, so null survives
 * the round trip.
 */
package re.notifica.passbook;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import re.notifica.Notificare;

public class PassbookBeacon implements Parcelable {
  // Keys for Beacon.
  private static final String KEY_MAJOR          = "major";
  private static final String KEY_MINOR          = "minor";
  private static final String KEY_PROXIMITY_UUID = "proximityUUID";
  private static final String KEY_RELEVANT_TEXT  = "relevantText";

  private Integer major;
  private Integer minor;
  private String proximityUUID;
  private String relevantText;

  /**
   * proximityUUID is required and throws JSONException when missing. relevantText becomes the
   * empty string when absent, which getRelevantText treats like null.
   */
  public PassbookBeacon(JSONObject jsonObject) throws JSONException {
    if (jsonObject.has(KEY_MAJOR)) {
      major = jsonObject.getInt(KEY_MAJOR);
    }
    if (jsonObject.has(KEY_MINOR)) {
      minor = jsonObject.getInt(KEY_MINOR);
    }

    proximityUUID = jsonObject.getString(KEY_PROXIMITY_UUID);
    relevantText = jsonObject.optString(KEY_RELEVANT_TEXT);
  }

  public PassbookBeacon(Parcel parcel) {
    Bundle data = parcel.readBundle(PassbookBeacon.class.getClassLoader());

    if (data.containsKey(KEY_MAJOR)) {
      major = data.getInt(KEY_MAJOR);
    }
    if (data.containsKey(KEY_MINOR)) {
      minor = data.getInt(KEY_MINOR);
    }

    proximityUUID = data.getString(KEY_PROXIMITY_UUID);
    relevantText = data.getString(KEY_RELEVANT_TEXT);
  }

  public Integer getMajor() {
    return major;
  }

  public Integer getMinor() {
    return minor;
  }

  public String getProximityUUID() {
    return proximityUUID;
  }

  /**
   * Empty or missing text falls back to the relevance text configured on the shared Notificare
   * instance.
   */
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

    // Bundle.putInt needs a primitive, so null is expressed by leaving the key out.
    if (getMajor() != null) {
      bundle.putInt(KEY_MAJOR, getMajor());
    }
    if (getMinor() != null) {
      bundle.putInt(KEY_MINOR, getMinor());
    }

    bundle.putString(KEY_PROXIMITY_UUID, getProximityUUID());
    // Writes the resolved text, so a beacon without its own text comes back from the parcel
    // carrying the fallback text as if it were its own.
    bundle.putString(KEY_RELEVANT_TEXT, getRelevantText());

    dest.writeBundle(bundle);
  }

  public static Parcelable.Creator<PassbookBeacon> CREATOR = new Parcelable.Creator<PassbookBeacon>() {
    @Override
    public final PassbookBeacon[] newArray(int size) {
      return new PassbookBeacon[size];
    }

    @Override
    public final PassbookBeacon createFromParcel(Parcel source) {
      return new PassbookBeacon(source);
    }
  };
}
