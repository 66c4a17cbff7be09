/*
 * Holds one pass barcode read from JSON and lets it travel between Android components as a
 * Parcelable, packing its fields into a Bundle under the same keys. The alt text comes in two
 * shapes: a boolean flag meaning show the message, or a string that is shown instead.
 */
package re.notifica.passbook;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class PassbookBarcode implements Parcelable {
  // Keys for Barcode.
  private static final String KEY_ALT_TEXT          = "altText";
  private static final String KEY_FORMAT            = "format";
  private static final String KEY_MESSAGE           = "message";
  private static final String KEY_MESSAGE_ENCODING  = "messageEncoding";
  /**
   * Used only in the Bundle, because in JSON the specific text shares the altText key.
   */
  private static final String KEY_SPECIFIC_ALT_TEXT = "specificAltText";

  public enum Format {
    PKBarcodeFormatQR,
    PKBarcodeFormatPDF417,
    PKBarcodeFormatAztec,
    PKBarcodeFormatCode128
  }

  private boolean hasAltText;
  private String specificAltText;
  private Format format;
  private String message;
  private String messageEncoding;


  /**
   * format and messageEncoding are required, and a missing one throws JSONException. An unknown
   * format name throws IllegalArgumentException from valueOf. The message falls back to serial
   * when absent.
   */
  public PassbookBarcode(JSONObject jsonObject, String serial) throws JSONException {
    this.format          = Format.valueOf(jsonObject.getString(KEY_FORMAT));
    this.message         = jsonObject.optString(KEY_MESSAGE, serial);
    this.messageEncoding = jsonObject.getString(KEY_MESSAGE_ENCODING);

    boolean hasBool = true;

    // {"altText": true} sets the flag and leaves specificAltText null. A missing altText, or one
    // getBoolean cannot read as a boolean, makes it throw, which routes to the string reading
    // below.
    try {
      this.hasAltText = jsonObject.getBoolean(KEY_ALT_TEXT);
    } catch (JSONException e) {
      hasBool = false;
    }

    if (! hasBool) {
      // {"altText": "Gate 4"} gives specificAltText "Gate 4" and hasAltText true, while a missing
      // key gives null and false.
      this.specificAltText = jsonObject.optString(KEY_ALT_TEXT, null);

      this.hasAltText = this.specificAltText != null;
    }

  }

  public PassbookBarcode(Parcel parcel) {
    Bundle data = parcel.readBundle(PassbookBarcode.class.getClassLoader());

    format               = (Format) data.getSerializable(KEY_FORMAT);
    message              = data.getString(KEY_MESSAGE);
    messageEncoding      = data.getString(KEY_MESSAGE_ENCODING);
    hasAltText           = data.getBoolean(KEY_ALT_TEXT);
    specificAltText      = data.getString(KEY_SPECIFIC_ALT_TEXT);
  }

  public boolean hasAltText() {
    return hasAltText;
  }

  public String getSpecificAltText() {
    return specificAltText;
  }

  /**
   * Returns the specific text first, then the message if the flag is set, and otherwise null.
   */
  public String getAltText() {
    return specificAltText != null ? getSpecificAltText() : (hasAltText ? getMessage() : null);
  }

  public Format getFormat() {
    return format;
  }

  public String getMessage() {
    return message;
  }

  public String getMessageEncoding() {
    return messageEncoding;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    Bundle bundle = new Bundle();

    bundle.putBoolean(KEY_ALT_TEXT, hasAltText());
    bundle.putString(KEY_SPECIFIC_ALT_TEXT, getSpecificAltText());
    bundle.putSerializable(KEY_FORMAT, getFormat());
    bundle.putString(KEY_MESSAGE, getMessage());
    bundle.putString(KEY_MESSAGE_ENCODING, getMessageEncoding());

    dest.writeBundle(bundle);
  }

  public static Parcelable.Creator<PassbookBarcode> CREATOR = new Parcelable.Creator<PassbookBarcode>() {
    @Override
    public final PassbookBarcode[] newArray(int size) {
      return new PassbookBarcode[size];
    }

    @Override
    public final PassbookBarcode createFromParcel(Parcel source) {
      return new PassbookBarcode(source);
    }
  };
}
