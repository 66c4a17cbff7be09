/*
 * Represents one choice within a preference: a label, the id of the user segment it stands for,
 * and whether it is selected. The selected flag is the only mutable field and is changed through
 * setSelected, including by NotificareUserPreference when selecting by segment id. JSON and Parcel
 * forms carry all three fields.
 */
package re.notifica.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificareUserPreferenceOption implements Parcelable {

    public static Parcelable.Creator<NotificareUserPreferenceOption> CREATOR = new Parcelable.Creator<NotificareUserPreferenceOption>() {
        @Override
        public NotificareUserPreferenceOption[] newArray(int size) {
            return new NotificareUserPreferenceOption[size];
        }

        @Override
        public NotificareUserPreferenceOption createFromParcel(Parcel source) {
            return new NotificareUserPreferenceOption(source);
        }
    };

    private static String LABEL_KEY = "label";
    private static String USER_SEGMENT_ID_KEY = "user_segment_id";
    private static String SELECTED_KEY = "selected";

    private String label;
    private String userSegmentId;
    /**
     * A boxed Boolean, so setSelected can store null. writeToParcel unboxes it through putBoolean,
     * so it must be non-null by the time the option is parceled.
     */
    private Boolean selected;

    /**
     * "label" and "userSegment" are required. A missing "selected" defaults to false, so a freshly
     * parsed option is unselected unless the JSON says otherwise.
     */
    public NotificareUserPreferenceOption(JSONObject jsonObject) throws JSONException {
        if (jsonObject.isNull("label") || jsonObject.isNull("userSegment")) {
            throw new JSONException("invalid user preference option json value");
        }

        this.label = jsonObject.getString("label");
        this.userSegmentId = jsonObject.getString("userSegment");
        this.selected = jsonObject.optBoolean("selected", false);
    }

    /**
     * getBoolean returns false for a missing key, which matches the JSON default.
     */
    public NotificareUserPreferenceOption(Parcel source) {
        Bundle bundle = source.readBundle(NotificareUserPreferenceOption.class.getClassLoader());
        this.label = bundle.getString(LABEL_KEY);
        this.userSegmentId = bundle.getString(USER_SEGMENT_ID_KEY);
        this.selected = bundle.getBoolean(SELECTED_KEY);
    }

    public String getLabel() {
        return label;
    }

    public String getUserSegmentId() {
        return userSegmentId;
    }

    public Boolean isSelected() {
        return this.selected;
    }

    /**
     * Stores the value as given, with no check for null.
     */
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    /**
     * Writes "userSegment" under the same name the constructor reads, so the output parses back to
     * the same segment id.
     */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("label", this.getLabel());
        json.put("userSegment", this.getUserSegmentId());
        json.put("selected", this.isSelected());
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
        bundle.putString(USER_SEGMENT_ID_KEY, this.getUserSegmentId());
        bundle.putBoolean(SELECTED_KEY, this.isSelected());
        dest.writeBundle(bundle);
    }
}
