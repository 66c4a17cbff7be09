/*
 * Represents a signed-in user: an id, a name, an optional access token and a list of segment ids.
 * It is built from JSON or from a Parcel and written back to either through the same field set.
 * The segment list can be changed in place with addSegment and removeSegment, and both
 * toJSONObject and writeToParcel emit the list as it is at that moment.
 */
package re.notifica.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificareUser implements Parcelable {

    public static Parcelable.Creator<NotificareUser> CREATOR = new Parcelable.Creator<NotificareUser>() {
        @Override
        public NotificareUser[] newArray(int size) {
            return new NotificareUser[size];
        }

        @Override
        public NotificareUser createFromParcel(Parcel source) {
            return new NotificareUser(source);
        }
    };

    private static String USER_ID_KEY = "user_id";
    private static String USER_NAME_KEY = "user_name";
    private static String ACCESS_TOKEN_KEY = "access_token";
    private static String SEGMENTS_KEY = "segments";

    private String userId;
    private String userName;
    private String accessToken;
    private ArrayList<String> segments;

    /**
     * "userID" must be present and non-null. "userName" is read with getString, so it must also be
     * present or a JSONException follows.
     */
    public NotificareUser(JSONObject jsonObject) throws JSONException {
        if (jsonObject.isNull("userID")) {
            throw new JSONException("invalid user json value");
        }

        this.userId = jsonObject.getString("userID");
        this.userName = jsonObject.getString("userName");
        // A missing or JSON-null "accessToken" leaves the token null instead of a string.
        if (!jsonObject.isNull("accessToken")) {
            this.accessToken = jsonObject.optString("accessToken", null);
        }

        // After this constructor the list is never null. A missing or non-array "segments" leaves
        // it empty.
        this.segments = new ArrayList<String>();
        JSONArray segmentsJson = jsonObject.optJSONArray("segments");
        if (segmentsJson != null) {
            for (int i = 0; i < segmentsJson.length(); i++) {
                this.segments.add(segmentsJson.optString(i));
            }
        }
    }

    /**
     * A Bundle without the segments key gives a null list here, unlike the JSON constructor.
     */
    public NotificareUser(Parcel source) {
        Bundle bundle = source.readBundle(NotificareUser.class.getClassLoader());
        this.userId = bundle.getString(USER_ID_KEY);
        this.userName = bundle.getString(USER_NAME_KEY);
        this.accessToken = bundle.getString(ACCESS_TOKEN_KEY);
        this.segments = bundle.getStringArrayList(SEGMENTS_KEY);
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Returns the live list, so a caller's changes alter this user and its later JSON and parcel
     * output.
     */
    public ArrayList<String> getSegments() {
        return segments;
    }

    /**
     * Skips ids already present, so the list holds no duplicates added through this method. For
     * example, with [a, b], adding a leaves [a, b] and adding c gives [a, b, c].
     */
    public void addSegment(String segmentId) {
        if (this.segments.indexOf(segmentId) == -1) {
            this.segments.add(segmentId);
        }
    }

    /**
     * A String argument resolves to remove(Object), which drops the first equal element. An absent
     * id changes nothing.
     */
    public void removeSegment(String segmentId) {
        this.segments.remove(segmentId);
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("userID", this.getUserId());
        json.put("userName", this.getUserName());
        // org.json's put with a null value removes the key, so a user with no token is written
        // without "accessToken", and the JSON constructor reads that back as null.
        json.put("accessToken", this.getAccessToken());
        json.put("segments", new JSONArray(this.getSegments()));
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID_KEY, this.getUserId());
        bundle.putString(USER_NAME_KEY, this.getUserName());
        bundle.putString(ACCESS_TOKEN_KEY, this.getAccessToken());
        bundle.putStringArrayList(SEGMENTS_KEY, this.getSegments());
        dest.writeBundle(bundle);
    }
}
