/*
 * Keeps user data as a map from field key to string value. JSON values are converted to strings on
 * read. For parceling, each map entry becomes its own key in a Bundle with no wrapper, so the
 * Parcel constructor reads every key in the Bundle back as a value. getValue and setValue read and
 * replace single entries, and toJSONObject emits the whole map.
 */
package re.notifica.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificareUserData implements Parcelable {

    public static Parcelable.Creator<NotificareUserData> CREATOR = new Parcelable.Creator<NotificareUserData>() {
        @Override
        public NotificareUserData[] newArray(int size) {
            return new NotificareUserData[size];
        }

        @Override
        public NotificareUserData createFromParcel(Parcel source) {
            return new NotificareUserData(source);
        }
    };

    private Map<String, String> values;

    public NotificareUserData() {
        this.values = new HashMap<String, String>();
    }

    /**
     * A null JSON object gives an empty map. getString turns non-string values into text, so
     * {"age":30} is stored as "30".
     */
    public NotificareUserData(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            this.values = new HashMap<String, String>(jsonObject.length());

            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                this.values.put(key, jsonObject.getString(key));
            }
        } else {
            this.values = new HashMap<String, String>();
        }
    }

    /**
     * Every Bundle key becomes a map entry, which relies on writeToParcel having put only string
     * entries and nothing else into the Bundle.
     */
    public NotificareUserData(Parcel source) {
        Bundle bundle = source.readBundle(NotificareUserData.class.getClassLoader());
        this.values = new HashMap<String, String>(bundle.size());

        Set<String> bundleKeys = bundle.keySet();
        for (String key : bundleKeys) {
            this.values.put(key, bundle.getString(key));
        }
    }

    /**
     * Returns null both for a missing key and for a key stored with a null value.
     */
    public String getValue(String key) {
        if (values.containsKey(key)) {
            return values.get(key);
        }

        return null;
    }

    /**
     * An existing key is overwritten, so a key holds at most one value.
     */
    public void setValue(String key, String value) {
        this.values.put(key, value);
    }

    /**
     * org.json's put drops a key whose value is null, so entries stored with null values do not
     * appear in the output.
     */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();

        for (String key : this.values.keySet()) {
            json.put(key, this.values.get(key));
        }

        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle bundle = new Bundle();
        for (String key : this.values.keySet()) {
            bundle.putString(key, this.values.get(key));
        }
        dest.writeBundle(bundle);
    }
}
