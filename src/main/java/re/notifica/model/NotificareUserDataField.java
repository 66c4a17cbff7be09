/*
 * Describes one user data field as a display label paired with its data key. It is read from JSON,
 * where both fields are required, or from a Parcel, and written back to JSON with the same names
 * or to a single Bundle.
 */
package re.notifica.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificareUserDataField implements Parcelable {

    public static Parcelable.Creator<NotificareUserDataField> CREATOR = new Parcelable.Creator<NotificareUserDataField>() {
        @Override
        public NotificareUserDataField[] newArray(int size) {
            return new NotificareUserDataField[size];
        }

        @Override
        public NotificareUserDataField createFromParcel(Parcel source) {
            return new NotificareUserDataField(source);
        }
    };

    private static String LABEL_KEY = "label";
    private static String KEY_KEY = "key";

    private String label;
    private String key;

    /**
     * Both "label" and "key" must be present and non-null, or a JSONException is raised before any
     * field is set.
     */
    public NotificareUserDataField(JSONObject jsonObject) throws JSONException {
        if (jsonObject.isNull("label") || jsonObject.isNull("key")) {
            throw new JSONException("invalid user data field json value");
        }

        this.label = jsonObject.getString("label");
        this.key = jsonObject.getString("key");
    }

    /**
     * Reads the Bundle written by writeToParcel. A missing key gives a null field.
     */
    public NotificareUserDataField(Parcel source) {
        Bundle bundle = source.readBundle(NotificareUserDataField.class.getClassLoader());
        this.label = bundle.getString(LABEL_KEY);
        this.key = bundle.getString(KEY_KEY);
    }

    public String getLabel() {
        return label;
    }

    public String getKey() {
        return key;
    }

    /**
     * Uses the same JSON names the constructor reads, so the output can be parsed back into an
     * equal field.
     */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("label", this.getLabel());
        json.put("key", this.getKey());
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle bundle = new Bundle();
        bundle.putString(LABEL_KEY, this.getLabel());
        bundle.putString(KEY_KEY, this.getKey());
        dest.writeBundle(bundle);
    }
}
