/*
 * Holds one typed piece of notification content whose data is either a JSON object or a plain
 * string. It is built from JSON and can be written back to JSON unchanged. It crosses Android
 * parcels as a Bundle in which the data is flattened to text and parsed back on arrival.
 */
package re.notifica.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificareContent implements Parcelable {
    private static String TYPE_KEY = "type";
    private static String DATA_KEY = "data";

    /**
     * Known values of the type field; the constructor accepts any type string and does not check
     * it against this list.
     */
    public static final String CONTENT_TYPE_GIF = "re.notifica.content.GIF";
    public static final String CONTENT_TYPE_HTML = "re.notifica.content.HTML";
    public static final String CONTENT_TYPE_HTML5_VIDEO = "re.notifica.content.HTML5Video";
    public static final String CONTENT_TYPE_JPEG = "re.notifica.content.JPEG";
    public static final String CONTENT_TYPE_MARKER = "re.notifica.content.Marker";
    public static final String CONTENT_TYPE_MP4 = "re.notifica.content.MP4";
    public static final String CONTENT_TYPE_PNG = "re.notifica.content.PNG";
    public static final String CONTENT_TYPE_TEXT = "re.notifica.content.Text";
    public static final String CONTENT_TYPE_TEXT_VIEW = "re.notifica.content.TextView";
    public static final String CONTENT_TYPE_URL = "re.notifica.content.URL";
    public static final String CONTENT_TYPE_VIMEO = "re.notifica.content.Vimeo";
    public static final String CONTENT_TYPE_YOU_TUBE = "re.notifica.content.YouTube";
    public static final String CONTENT_TYPE_GOOGLE_PLAY_COLLECTION = "re.notifica.content.GooglePlayCollection";
    public static final String CONTENT_TYPE_GOOGLE_PLAY_DETAILS = "re.notifica.content.GooglePlayDetails";
    public static final String CONTENT_TYPE_GOOGLE_PLAY_DEVELOPER = "re.notifica.content.GooglePlayDeveloper";
    public static final String CONTENT_TYPE_GOOGLE_PLAY_SEARCH = "re.notifica.content.GooglePlaySearch";
    public static final String CONTENT_TYPE_DATE_PICKER = "re.notifica.content.DatePicker";
    public static final String CONTENT_TYPE_TEXT_FIELD = "re.notifica.content.TextField";
    public static final String CONTENT_TYPE_PICKER = "re.notifica.content.Picker";
    public static final String CONTENT_TYPE_SLIDER = "re.notifica.content.Slider";
    public static final String CONTENT_TYPE_STEPPER = "re.notifica.content.Stepper";
    public static final String CONTENT_TYPE_SWITCH = "re.notifica.content.Switch";

    private String type;
    private Object data;

    /**
     * type is mandatory. data is kept as a JSONObject when it is an object, and otherwise as a
     * string read through optString, so numbers or booleans also end up as text.
     */
    public NotificareContent(JSONObject json) throws JSONException {
        if (json.isNull("type")) {
            throw new JSONException("invalid content json value");
        }

        this.type = json.getString("type");

        this.data = json.optJSONObject("data");
        if (this.data == null) {
            this.data = json.optString("data");
        }
    }

    public String getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    /**
     * data is written back as it is held, so an object stays nested and a string stays a string.
     */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject object = new JSONObject();

        object.put("type", getType());
        object.put("data", getData());

        return object;
    }

    //region Parcelable

    public NotificareContent(Parcel in) {
        // writeToParcel flattened data to text, so it is parsed back as a JSONObject when possible
        // and otherwise kept as the raw string. For example, {"k":1} becomes an object while hello
        // stays a string, and any string that happens to be valid object text also returns as an
        // object.
        Bundle b = in.readBundle(NotificareContent.class.getClassLoader());

        this.type = b.getString(TYPE_KEY);
        try {
            this.data = new JSONObject(b.getString(DATA_KEY));
        } catch (JSONException e) {
            this.data = b.getString(DATA_KEY);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Bundle b = new Bundle();

        b.putString(TYPE_KEY, this.getType());
        b.putString(DATA_KEY, this.getData().toString()); // Because of the JSONObject's it's easier to parse them to string.

        out.writeBundle(b);
    }

    /**
     * Required by the Parcelable contract; Android uses it to rebuild content through the Parcel
     * constructor.
     */
    public static Parcelable.Creator<NotificareContent> CREATOR = new Parcelable.Creator<NotificareContent>() {
        public NotificareContent createFromParcel(Parcel in) {
            return new NotificareContent(in);
        }

        public NotificareContent[] newArray(int size) {
            return new NotificareContent[size];
        }
    };

    //endregion
}
