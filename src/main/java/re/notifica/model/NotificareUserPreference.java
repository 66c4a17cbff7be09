/*
 * Models a user preference with an id, a label, a type string, an ordered list of options and an
 * index position. Besides the list, it keeps a map from segment id to the same option objects, so
 * selectSegment and deselectSegment flip an option's flag by segment id, and toJSONObject and
 * writeToParcel then emit the changed flag. The map is never parcelled. The Parcel constructor
 * rebuilds it from the list. Equality and hashCode depend only on the id.
 */
package re.notifica.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificareUserPreference implements Parcelable {

    /**
     * These are the known preference type values. The constructor stores whatever string the JSON
     * holds without comparing it to these.
     */
    public static String PREFERENCE_TYPE_SINGLE = "single";
    public static String PREFERENCE_TYPE_CHOICE = "choice";
    public static String PREFERENCE_TYPE_SELECT = "select";

    public static Parcelable.Creator<NotificareUserPreference> CREATOR = new Parcelable.Creator<NotificareUserPreference>() {
        @Override
        public NotificareUserPreference[] newArray(int size) {
            return new NotificareUserPreference[size];
        }

        @Override
        public NotificareUserPreference createFromParcel(Parcel source) {
            return new NotificareUserPreference(source);
        }
    };

    private static String ID_KEY = "id";
    private static String LABEL_KEY = "label";
    private static String PREFERENCE_TYPE_KEY = "preference_type";
    private static String PREFERENCE_OPTIONS_KEY = "preference_options";
    private static String INDEX_POSITION_KEY = "index_position";

    private String id;
    private String label;
    private String preferenceType;
    private ArrayList<NotificareUserPreferenceOption> preferenceOptions;
    private int indexPosition;
    /**
     * Holds references to the same option objects as preferenceOptions, not copies, which is why a
     * change made through the map shows up in the list.
     */
    private Map<String, NotificareUserPreferenceOption> preferenceOptionsBySegmentId;

    /**
     * "_id", "label" and "preferenceType" must be non-null. "preferenceOptions" is read with
     * getJSONArray and "indexPosition" with getInt, so a missing array or a non-numeric position
     * also throws JSONException.
     */
    public NotificareUserPreference(JSONObject jsonObject) throws JSONException {
        if (jsonObject.isNull("_id") || jsonObject.isNull("label") || jsonObject.isNull("preferenceType")) {
            throw new JSONException("invalid user preference json value");
        }

        this.id = jsonObject.getString("_id");
        this.label = jsonObject.getString("label");
        this.preferenceType = jsonObject.getString("preferenceType");
        this.preferenceOptions = new ArrayList<NotificareUserPreferenceOption>();
        this.preferenceOptionsBySegmentId = new HashMap<String, NotificareUserPreferenceOption>();

        JSONArray preferenceOptionsJson = jsonObject.getJSONArray("preferenceOptions");
        for (int i = 0; i < preferenceOptionsJson.length(); i++) {
            // Any option missing its label or segment throws JSONException from the option
            // constructor, which aborts building the whole preference.
            NotificareUserPreferenceOption preferenceOption = new NotificareUserPreferenceOption(preferenceOptionsJson.getJSONObject(i));

            this.preferenceOptions.add(preferenceOption);
            // If two options share a segment id, the later one replaces the earlier in the map.
            // selectSegment for that id then reaches only the last one, while the list still holds
            // both.
            this.preferenceOptionsBySegmentId.put(preferenceOption.getUserSegmentId(), preferenceOption);
        }

        this.indexPosition = jsonObject.getInt("indexPosition");
    }

    public NotificareUserPreference(Parcel source) {
        Bundle bundle = source.readBundle(NotificareUserPreference.class.getClassLoader());
        this.id = bundle.getString(ID_KEY);
        this.label = bundle.getString(LABEL_KEY);
        this.preferenceType = bundle.getString(PREFERENCE_TYPE_KEY);
        this.preferenceOptions = bundle.getParcelableArrayList(PREFERENCE_OPTIONS_KEY);
        this.indexPosition = bundle.getInt(INDEX_POSITION_KEY);

        // Rebuild the segment lookup, which is not part of the parcel
        this.preferenceOptionsBySegmentId = new HashMap<String, NotificareUserPreferenceOption>();
        // getParcelableArrayList returns null when the key is absent, so the index is built only
        // when a list exists and stays empty otherwise.
        if (this.preferenceOptions != null) {
            for (NotificareUserPreferenceOption preferenceOption : this.preferenceOptions) {
                this.preferenceOptionsBySegmentId.put(preferenceOption.getUserSegmentId(), preferenceOption);
            }
        }
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getPreferenceType() {
        return preferenceType;
    }

    public ArrayList<NotificareUserPreferenceOption> getPreferenceOptions() {
        return preferenceOptions;
    }

    public int getIndexPosition() {
        return indexPosition;
    }

    /**
     * Compares by segment id only, and a null segment throws NullPointerException when getId is
     * called.
     */
    public Boolean containsUserSegment(NotificareUserSegment userSegment) {
        return this.containsUserSegment(userSegment.getId());
    }

    public Boolean containsUserSegment(String userSegmentId) {
        return this.preferenceOptionsBySegmentId.containsKey(userSegmentId);
    }

    /**
     * An id with no matching option is ignored. For example, with options for segments A and B,
     * selectSegment("C") changes nothing.
     */
    public void selectSegment(String userSegmentId) {
        if (this.preferenceOptionsBySegmentId.containsKey(userSegmentId)) {
            this.preferenceOptionsBySegmentId.get(userSegmentId).setSelected(true);
        }
    }

    /**
     * Like selectSegment, an unknown id is ignored, and only the option indexed under the id is
     * changed.
     */
    public void deselectSegment(String userSegmentId) {
        if (this.preferenceOptionsBySegmentId.containsKey(userSegmentId)) {
            this.preferenceOptionsBySegmentId.get(userSegmentId).setSelected(false);
        }
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("_id", this.getId());
        json.put("label", this.getLabel());
        json.put("preferenceType", this.getPreferenceType());
        // Each option is converted through its own toJSONObject into a JSON array.
        if (this.getPreferenceOptions() != null) {
            JSONArray preferenceOptionsJson = new JSONArray();
            for (NotificareUserPreferenceOption preferenceOption : this.getPreferenceOptions()) {
                preferenceOptionsJson.put(preferenceOption.toJSONObject());
            }
            json.put("preferenceOptions", preferenceOptionsJson);
        }
        json.put("indexPosition", this.getIndexPosition());
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle bundle = new Bundle();
        bundle.putString(ID_KEY, this.getId());
        bundle.putString(LABEL_KEY, this.getLabel());
        bundle.putString(PREFERENCE_TYPE_KEY, this.getPreferenceType());
        // Only the list is written. The segment map is rebuilt from it in the Parcel constructor.
        bundle.putParcelableArrayList(PREFERENCE_OPTIONS_KEY, this.getPreferenceOptions());
        bundle.putInt(INDEX_POSITION_KEY, this.getIndexPosition());
        dest.writeBundle(bundle);
    }

    /**
     * Two preferences are equal when their ids are equal, whatever their options or selections. A
     * set of preferences therefore keeps one entry per id.
     */
    @Override
    public boolean equals(Object o) {
        boolean equal;

        if (this == o) {
            equal = true;
        } else if (o instanceof NotificareUserPreference) {
            NotificareUserPreference userPreference = (NotificareUserPreference) o;
            equal = this.id.equals(userPreference.id);
        } else {
            equal = false;
        }

        return equal;
    }

    /**
     * Uses the same id as equals, which keeps hash-based collections consistent with equality.
     */
    @Override
    public int hashCode() {
        return this.id.hashCode();
    }
}
