/*
 * Holds a pass's NFC payload, read from JSON and made Parcelable by packing both strings into a
 * Bundle under their JSON key names.
 */
package re.notifica.passbook;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class PassbookNFC implements Parcelable {
  // Keys for NFC.
  private static final String KEY_ENCRYPTION_PUBLIC_KEY = "encryptionPublicKey";
  private static final String KEY_MESSAGE               = "message";

  private String message;
  private String encryptionPublicKey;

  public PassbookNFC(JSONObject jsonObject) throws JSONException {
    // message is required and throws JSONException when missing. encryptionPublicKey becomes an
    // empty string when absent, so an object built from JSON returns empty rather than null for a
    // missing key.
    this.message             = jsonObject.getString(KEY_MESSAGE);
    this.encryptionPublicKey = jsonObject.optString(KEY_ENCRYPTION_PUBLIC_KEY);
  }

  /**
   * Reads the Bundle written by writeToParcel, so the keys must match between the two methods.
   */
  public PassbookNFC(Parcel parcel) {
    Bundle data = parcel.readBundle(PassbookNFC.class.getClassLoader());

    message             = data.getString(KEY_MESSAGE);
    encryptionPublicKey = data.getString(KEY_ENCRYPTION_PUBLIC_KEY);
  }

  public String getMessage() {
    return message;
  }

  public String getEncryptionPublicKey() {
    return encryptionPublicKey;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    Bundle bundle = new Bundle();

    bundle.putString(KEY_MESSAGE, getMessage());
    bundle.putString(KEY_ENCRYPTION_PUBLIC_KEY, getEncryptionPublicKey());

    dest.writeBundle(bundle);
  }

  public static Parcelable.Creator<PassbookNFC> CREATOR = new Parcelable.Creator<PassbookNFC>() {
    @Override
    public final PassbookNFC[] newArray(int size) {
      return new PassbookNFC[size];
    }

    @Override
    public final PassbookNFC createFromParcel(Parcel source) {
      return new PassbookNFC(source);
    }
  };
}
