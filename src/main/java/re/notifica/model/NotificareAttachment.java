/*
 * Models a notification attachment made of a MIME type and a URI string. It is built from JSON or
 * a Parcel and written back to JSON or a Parcel, with the Parcel form storing both values in one
 * Bundle.
 */
package re.notifica.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificareAttachment implements Parcelable {

    /**
     * In the Bundle the MIME type is stored under "type", while the JSON form uses "mimeType".
     */
    private static String MIME_TYPE_KEY = "type";
    private static String URI_KEY = "uri";

    private String mimeType;
    private String uri;

    public static Parcelable.Creator<NotificareAttachment> CREATOR = new Parcelable.Creator<NotificareAttachment>() {
        @Override
        public NotificareAttachment[] newArray(int size) {
            return new NotificareAttachment[size];
        }

        @Override
        public NotificareAttachment createFromParcel(Parcel source) {
            return new NotificareAttachment(source);
        }
    };

    /**
     * Both values are required; a missing or null mimeType or uri throws before either field is
     * set.
     */
    public NotificareAttachment(JSONObject jsonObject) throws JSONException {
        if(jsonObject.isNull("mimeType") || jsonObject.isNull("uri"))
            throw new JSONException("invalid attachment json value");

        this.mimeType = jsonObject.getString("mimeType");
        this.uri = jsonObject.getString("uri");
    }

    public NotificareAttachment(Parcel source) {
        Bundle bundle = source.readBundle(NotificareAttachment.class.getClassLoader());
        this.mimeType = bundle.getString(MIME_TYPE_KEY);
        this.uri = bundle.getString(URI_KEY);

    }

    public String getMimeType() {
        return mimeType;
    }

    public String getUri() {
        return uri;
    }

    /*
     * Utility Methods
     */

    public JSONObject toJSONObject() throws JSONException {
        // Uses the same field names the JSON constructor reads, so the output parses back into an
        // equal attachment.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mimeType", getMimeType());
        jsonObject.put("uri", getUri());
        return jsonObject;
    }

    /*
     * Parcelable Methods
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle bundle = new Bundle();
        bundle.putString(MIME_TYPE_KEY, getMimeType());
        bundle.putString(URI_KEY, getUri());

        dest.writeBundle(bundle);
    }
}
