/*
 * Models a user segment with an id, a name and a description. It is read from JSON or a Parcel and
 * written back to either with the same fields. Equality and hashCode both use only the id, so two
 * segments with the same id but different names compare equal.
 */
package re.notifica.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificareUserSegment implements Parcelable {

    public static Parcelable.Creator<NotificareUserSegment> CREATOR = new Parcelable.Creator<NotificareUserSegment>() {
        @Override
        public NotificareUserSegment[] newArray(int size) {
            return new NotificareUserSegment[size];
        }

        @Override
        public NotificareUserSegment createFromParcel(Parcel source) {
            return new NotificareUserSegment(source);
        }
    };

    private static String ID_KEY = "id";
    private static String NAME_KEY = "name";
    private static String DESCRIPTION_KEY = "description";

    private String id;
    private String name;
    private String description;

    /**
     * "_id" and "name" are required. A missing or null "description" becomes the empty string, so
     * after this constructor getDescription never returns null.
     */
    public NotificareUserSegment(JSONObject jsonObject) throws JSONException {
        if (jsonObject.isNull("_id") || jsonObject.isNull("name")) {
            throw new JSONException("invalid user segment json value");
        }

        this.id = jsonObject.getString("_id");
        this.name = jsonObject.getString("name");
        if (!jsonObject.isNull("description")) {
            this.description = jsonObject.optString("description", "");
        } else {
            this.description = "";
        }
    }

    /**
     * Unlike the JSON constructor, a missing description key here gives null rather than the empty
     * string.
     */
    public NotificareUserSegment(Parcel source) {
        Bundle bundle = source.readBundle(NotificareUserSegment.class.getClassLoader());
        this.id = bundle.getString(ID_KEY);
        this.name = bundle.getString(NAME_KEY);
        this.description = bundle.getString(DESCRIPTION_KEY);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Always writes all three keys. A description that came from JSON is at least an empty string,
     * so it is never dropped.
     */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("_id", this.getId());
        json.put("name", this.getName());
        json.put("description", this.getDescription());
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
        bundle.putString(NAME_KEY, this.getName());
        bundle.putString(DESCRIPTION_KEY, this.getDescription());
        dest.writeBundle(bundle);
    }

    /**
     * Only the ids are compared, so segments loaded at different times with edited names or
     * descriptions still match.
     */
    @Override
    public boolean equals(Object o) {
        boolean equal;

        if (this == o) {
            equal = true;
        } else if (o instanceof NotificareUserSegment) {
            NotificareUserSegment userSegment = (NotificareUserSegment) o;
            equal = this.id.equals(userSegment.id);
        } else {
            equal = false;
        }

        return equal;
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }
}
