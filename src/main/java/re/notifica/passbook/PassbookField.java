/*
 * Holds one pass field read from JSON and turns its raw value into display text. The constructor
 * fills in defaults for absent keys. getFormattedValue picks one formatting path from the date,
 * currency and number styles and hands the field to PassbookUtils, and getParsedChangeMessage
 * drops that formatted value into the change message. The object is Parcelable through a Bundle,
 * and equality and hashing use only the key.
 */
package re.notifica.passbook;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PassbookField implements Parcelable {
  /**
   * Constant names are read verbatim from the pass JSON through valueOf, so renaming one in any of
   * these enums breaks parsing of that value.
   */
  public enum DataDetectorTypes {
    PKDataDetectorTypePhoneNumber,
    PKDataDetectorTypeLink,
    PKDataDetectorTypeAddress,
    PKDataDetectorTypeCalendarEvent
  }

  public enum TextAlignment {
    PKTextAlignmentLeft,
    PKTextAlignmentCenter,
    PKTextAlignmentRight,
    PKTextAlignmentNatural
  }

  public enum DateStyle {
    PKDateStyleNone,
    PKDateStyleShort,
    PKDateStyleMedium,
    PKDateStyleLong,
    PKDateStyleFull,
  }

  public enum NumberStyle {
    PKNumberStyleDecimal,
    PKNumberStylePercent,
    PKNumberStyleScientific,
    PKNumberStyleSpellOut
  }

  // Keys for PassbookField.
  private static final String KEY_ATTRIBUTED_VALUE  = "attributedValue";
  private static final String KEY_CHANGE_MESSAGE    = "changeMessage";
  private static final String KEY_DATA_DETECTOR_TYPES = "dataDetectorTypes";
  private static final String KEY_KEY               = "key";
  private static final String KEY_LABEL             = "label";
  private static final String KEY_TEXT_ALIGNMENT    = "textAlignment";
  private static final String KEY_VALUE             = "value";
  private static final String KEY_DATE_STYLE        = "dateStyle";
  private static final String KEY_IGNORES_TIME_ZONE = "ignoresTimeZone";
  private static final String KEY_IS_RELATIVE       = "isRelative";
  private static final String KEY_TIME_STYLE        = "timeStyle";
  private static final String KEY_CURRENCY_CODE     = "currencyCode";
  private static final String KEY_NUMBER_STYLE      = "numberStyle";

  private String attributedValue;
  private String changeMessage;
  /**
   * The JSON constructor never leaves it null: it holds either the listed types or all four.
   */
  private ArrayList<DataDetectorTypes> dataDetectorTypes;
  private String key;
  private String label;
  private TextAlignment textAlignment;
  private String value;
  private DateStyle dateStyle;
  private boolean ignoresTimeZone;
  private boolean isRelative;
  private DateStyle timeStyle;
  private String currencyCode;
  private NumberStyle numberStyle;

  public PassbookField(JSONObject jsonObject) throws JSONException {
    if (jsonObject.has(KEY_ATTRIBUTED_VALUE)) {
      // String.valueOf keeps any JSON type as text, so a number 12.5 becomes "12.5".
      // attributedValue and value stay null when their keys are absent.
      this.attributedValue = String.valueOf(jsonObject.get(KEY_ATTRIBUTED_VALUE));
    }
    // optString yields an empty string when the key is absent, as for label and currencyCode
    // below. getParsedChangeMessage and the currency checks treat empty like missing.
    this.changeMessage = jsonObject.optString(KEY_CHANGE_MESSAGE);

    this.dataDetectorTypes = new ArrayList<DataDetectorTypes>();
    if (jsonObject.has(KEY_DATA_DETECTOR_TYPES)) {
      JSONArray types = jsonObject.getJSONArray(KEY_DATA_DETECTOR_TYPES);

      for (int i = 0; i < types.length(); i ++) {
        // Each name must match a constant exactly or valueOf throws IllegalArgumentException. The
        // same holds for the alignment, date, time and number styles.
        this.dataDetectorTypes.add(DataDetectorTypes.valueOf(types.getString(i)));
      }
    } else {
      // By default all data detector types should be enabled
      Collections.addAll(this.dataDetectorTypes, DataDetectorTypes.values());
    }

    // key is the only required string, and it drives equals and hashCode.
    this.key = jsonObject.getString(KEY_KEY);
    this.label = jsonObject.optString(KEY_LABEL);
    if (jsonObject.has(KEY_TEXT_ALIGNMENT)) {
      this.textAlignment = TextAlignment.valueOf(jsonObject.getString(KEY_TEXT_ALIGNMENT));
    } else {
      // By default text alignment should be natural
      this.textAlignment = TextAlignment.PKTextAlignmentNatural;
    }

    if (jsonObject.has(KEY_VALUE)) {
      this.value = String.valueOf(jsonObject.get(KEY_VALUE));
    }

    if (jsonObject.has(KEY_DATE_STYLE)) {
      this.dateStyle = DateStyle.valueOf(jsonObject.getString(KEY_DATE_STYLE));
    }

    // Both flags default to false when absent or not readable as booleans.
    this.ignoresTimeZone = jsonObject.optBoolean(KEY_IGNORES_TIME_ZONE, false);
    this.isRelative = jsonObject.optBoolean(KEY_IS_RELATIVE, false);

    if (jsonObject.has(KEY_TIME_STYLE)) {
      this.timeStyle = DateStyle.valueOf(jsonObject.getString(KEY_TIME_STYLE));
    }

    this.currencyCode = jsonObject.optString(KEY_CURRENCY_CODE);

    if (jsonObject.has(KEY_NUMBER_STYLE)) {
      this.numberStyle = NumberStyle.valueOf(jsonObject.getString(KEY_NUMBER_STYLE));
    }
  }

  public PassbookField(Parcel parcel) {
    Bundle data = parcel.readBundle(PassbookField.class.getClassLoader());

    attributedValue = data.getString(KEY_ATTRIBUTED_VALUE);
    changeMessage = data.getString(KEY_CHANGE_MESSAGE);
    data.getSerializable(KEY_DATA_DETECTOR_TYPES);
    dataDetectorTypes = ((ArrayList<DataDetectorTypes>) data.getSerializable(KEY_DATA_DETECTOR_TYPES));
    key = data.getString(KEY_KEY);
    label = data.getString(KEY_LABEL);
    textAlignment = (TextAlignment) data.getSerializable(KEY_TEXT_ALIGNMENT);
    value = data.getString(KEY_VALUE);
    dateStyle = (DateStyle) data.getSerializable(KEY_DATE_STYLE);
    ignoresTimeZone = data.getBoolean(KEY_IGNORES_TIME_ZONE);
    isRelative = data.getBoolean(KEY_IS_RELATIVE);
    timeStyle = (DateStyle) data.getSerializable(KEY_TIME_STYLE);
    currencyCode = data.getString(KEY_CURRENCY_CODE);

    if (data.containsKey(KEY_NUMBER_STYLE)) {
      numberStyle = (NumberStyle) data.getSerializable(KEY_NUMBER_STYLE);
    }
  }

  public String getAttributedValue() {
    return attributedValue;
  }

  public String getChangeMessage() {
    return changeMessage;
  }

  public String getParsedChangeMessage() {
    // Escapes every % first so String.format treats it literally, then turns the escaped %@
    // placeholder into %s. For "50% off at %@" with formatted value "B12", the text becomes "50%%
    // off at %%@", then "50%% off at %s", which formats to "50% off at B12". A null or empty
    // message gives null.
    return ((changeMessage == null || changeMessage.isEmpty()) ? null : String.format(changeMessage.replace("%", "%%").replace("%%@", "%s"), getFormattedValue()));
  }

  public boolean isDateField() {
    return getDateStyle() != null || getTimeStyle() != null;
  }

  public boolean isCurrencyField() {
    // Currency and number formatting are exclusive. A field with both a currency code and a number
    // style, or with a non-numeric value, matches neither and shows its raw value.
    return (getCurrencyCode() != null && !getCurrencyCode().isEmpty()) && getNumberStyle() == null && isNumeric(getValue());
  }

  public boolean isNumberField() {
    return getNumberStyle() != null && (getCurrencyCode() == null || getCurrencyCode().isEmpty()) && isNumeric(getValue());
  }

  private static boolean isNumeric(String str) {
    // matches() tests the whole string: "12" and "12.50" pass, while "-3", "1,000", ".5" and "12."
    // do not.
    return str.matches("\\d+(\\.\\d+)?");  //match a number with optional '.'
  }

  public String getFormattedValue() {
    String returnString;

    try {
      // Date styles are checked first, so a field with a date or time style never reaches currency
      // or number formatting.
      if (isDateField()) {
        returnString = PassbookUtils.formatDate(this);
      } else if (isCurrencyField()) {
        returnString = PassbookUtils.formatCurrency(this);
      } else if (isNumberField()) {
        returnString = PassbookUtils.formatNumber(this);
      } else {
        returnString = getValue();
      }
    } catch (ParseException e) {
      returnString = getValue();
    }

    return returnString;
  }

  public ArrayList<DataDetectorTypes> getDataDetectorTypes() {
    return dataDetectorTypes;
  }

  public String getKey() {
    return key;
  }

  public String getLabel() {
    return label;
  }

  public TextAlignment getTextAlignment() {
    return textAlignment;
  }

  public String getValue() {
    return value;
  }

  public DateStyle getDateStyle() {
    return dateStyle;
  }

  public boolean isIgnoresTimeZone() {
    return ignoresTimeZone;
  }

  public boolean isRelative() {
    return isRelative;
  }

  public DateStyle getTimeStyle() {
    return timeStyle;
  }

  public String getCurrencyCode() {
    return currencyCode;
  }

  public NumberStyle getNumberStyle() {
    return numberStyle;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    Bundle bundle = new Bundle();

    bundle.putString(KEY_ATTRIBUTED_VALUE, getAttributedValue());
    bundle.putString(KEY_CHANGE_MESSAGE, getChangeMessage());
    // The detector list and the enums go in as Serializable values, which is why the parcel
    // constructor casts them back.
    bundle.putSerializable(KEY_DATA_DETECTOR_TYPES, getDataDetectorTypes());
    bundle.putString(KEY_KEY, getKey());
    bundle.putString(KEY_LABEL, getLabel());
    bundle.putSerializable(KEY_TEXT_ALIGNMENT, getTextAlignment());
    bundle.putString(KEY_VALUE, getValue());
    bundle.putSerializable(KEY_DATE_STYLE, getDateStyle());
    bundle.putBoolean(KEY_IGNORES_TIME_ZONE, isIgnoresTimeZone());
    bundle.putBoolean(KEY_IS_RELATIVE, isRelative());
    bundle.putSerializable(KEY_TIME_STYLE, getTimeStyle());
    bundle.putString(KEY_CURRENCY_CODE, getCurrencyCode());
    bundle.putSerializable(KEY_NUMBER_STYLE, getNumberStyle());

    dest.writeBundle(bundle);
  }

  public static Parcelable.Creator<PassbookField> CREATOR = new Parcelable.Creator<PassbookField>() {
    @Override
    public final PassbookField[] newArray(int size) {
      return new PassbookField[size];
    }

    @Override
    public final PassbookField createFromParcel(Parcel source) {
      return new PassbookField(source);
    }
  };

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o instanceof PassbookField) {
      PassbookField pass = (PassbookField) o;

      // Two fields with the same key are equal even when their values differ, so set or list
      // lookups of fields match by key alone.
      return getKey().equals(pass.getKey());
    }

    return false;
  }

  @Override
  public int hashCode() {
    // Matches equals, which also compares only the key.
    return getKey().hashCode();
  }
}
