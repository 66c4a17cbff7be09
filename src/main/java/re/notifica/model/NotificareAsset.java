/*
 * Models a content asset: a title, optional description, free-form extra JSON, a storage key, an
 * optional button (label and action) and file metadata (content type, length, original file name).
 * The JSON constructor flattens the nested "button" and "metaData" objects into plain fields.
 * toJSONObject nests them again. The Parcel form stores every value flat in one Bundle, and getUrl
 * derives a download URL from the key.
 */
package re.notifica.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import re.notifica.Notificare;

public class NotificareAsset implements Parcelable {

    /**
     * Bundle keys for the Parcel form, used by both writeToParcel and the Parcel constructor.
     */
    private static String TITLE_KEY = "title";
    private static String DESCRIPTION_KEY = "description";
    private static String EXTRA_KEY = "extra";
    private static String KEY_KEY = "key";
    private static String BUTTON_LABEL_KEY = "buttonLabel";
    private static String BUTTON_ACTION_KEY = "buttonAction";
    private static String CONTENT_TYPE_KEY = "contentType";
    private static String CONTENT_LENGTH_KEY = "contentLength";
    private static String ORIGINAL_FILE_NAME_KEY = "originalFileName";
    private String title;
    private String description;
    private JSONObject extra;
    private String key;
    private String buttonLabel;
    private String buttonAction;
    private String contentType;
    /**
     * Zero when there was no metadata or no readable length; it is a primitive, so it is never
     * null.
     */
    private int contentLength;
    private String originalFileName;

    public static final Parcelable.Creator<NotificareAsset> CREATOR = new Parcelable.Creator<NotificareAsset>() {
        @Override
        public NotificareAsset createFromParcel(Parcel in) {
            return new NotificareAsset(in);
        }

        @Override
        public NotificareAsset[] newArray(int size) {
            return new NotificareAsset[size];
        }
    };

    /**
     * Extra travels as JSON text because a Bundle cannot hold a JSONObject; text that fails to
     * parse leaves extra null instead of failing.
     */
    protected NotificareAsset(Parcel in) {
        Bundle bundle = in.readBundle(NotificareAsset.class.getClassLoader());
        this.title = bundle.getString(TITLE_KEY);
        this.description = bundle.getString(DESCRIPTION_KEY);

        String jsonExtra = bundle.getString(EXTRA_KEY);
        if (jsonExtra != null) {
            try {
                this.extra = new JSONObject(jsonExtra);
            } catch (JSONException e) {
                this.extra = null;
            }

        }

        this.key = bundle.getString(KEY_KEY);
        this.buttonLabel = bundle.getString(BUTTON_LABEL_KEY);
        this.buttonAction = bundle.getString(BUTTON_ACTION_KEY);
        this.contentType = bundle.getString(CONTENT_TYPE_KEY);
        this.contentLength = bundle.getInt(CONTENT_LENGTH_KEY);
        this.originalFileName = bundle.getString(ORIGINAL_FILE_NAME_KEY);
    }

    /**
     * Only the title is required, and a missing or null title throws. Every other field stays null
     * unless present and non-null in the JSON.
     */
    public NotificareAsset(JSONObject jsonObject) throws JSONException {
        if(jsonObject.isNull("title"))
            throw new JSONException("invalid asset json value");

        this.title = jsonObject.getString("title");

        if(!jsonObject.isNull("description"))
            this.description = jsonObject.optString("description");

        if(!jsonObject.isNull("extra"))
            this.extra = jsonObject.optJSONObject("extra");

        if(!jsonObject.isNull("key"))
            this.key = jsonObject.optString("key");

        // The nested button object is optional; its label and action become two separate fields.
        JSONObject button = jsonObject.optJSONObject("button");
        if (button != null) {
            if (!button.isNull("label"))
                this.buttonLabel = button.optString("label");

            if (!button.isNull("action"))
                this.buttonAction = button.optString("action");
        }

        JSONObject metaData = jsonObject.optJSONObject("metaData");
        if (metaData != null) {
            if (!metaData.isNull("contentType"))
                contentType = metaData.optString("contentType");

            // optInt yields 0 when the length is missing or not numeric.
            this.contentLength = metaData.optInt("contentLength");

            if (!metaData.isNull("originalFileName"))
                this.originalFileName = metaData.optString("originalFileName");
        }
    }


    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public String getKey() {
        return key;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    public String getButtonAction() {
        return buttonAction;
    }

    public String getContentType() {
        return contentType;
    }

    public int getContentLength() {
        return contentLength;
    }

    public String getOriginalFileName() {
        return originalFileName;
    }

    /**
     * The result is the push API base URL followed by "/asset/file/" and the key, so key "abc"
     * ends in "/asset/file/abc". It returns null when the key is null or empty, or when the
     * combined string is not a valid URL.
     */
    public URL getUrl() {
        if (key != null && !key.isEmpty()) {
            URL url = null;
            try {

                url = new URL(Notificare.shared().getPushApiBaseUrl() + "/asset/file/" + key);

            } catch (MalformedURLException e) { /* ignore */ }
            return url;
        } else {
            return null;
        }
    }

    /*
     * Utility Methods
     */

    public JSONObject toJSONObject() throws JSONException {
        // Produces the nested layout the JSON constructor reads. Putting a null value drops that
        // key, so absent fields are omitted. "button" is always written, as an empty object when
        // it has no label or action. "metaData" always carries contentLength, even when it is 0.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("title", getTitle());
        jsonObject.put("description", getDescription());
        jsonObject.put("extra", getExtra());
        jsonObject.put("key", getKey());

        JSONObject button = new JSONObject();
        button.putOpt("label", getButtonLabel());
        button.putOpt("action", getButtonAction());
        jsonObject.putOpt("button", button);

        JSONObject metaData = new JSONObject();
        metaData.putOpt("contentLength", getContentLength());
        metaData.putOpt("contentType", getContentType());
        metaData.putOpt("originalFileName", getOriginalFileName());

        jsonObject.put("metaData", metaData);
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

        bundle.putString(TITLE_KEY, getTitle());
        bundle.putString(DESCRIPTION_KEY, getDescription());
        // Skipped when extra is null, so the Parcel constructor finds no string and leaves extra
        // null.
        if(getExtra() != null)
            bundle.putString(EXTRA_KEY, getExtra().toString());
        bundle.putString(KEY_KEY, getKey());
        bundle.putString(BUTTON_LABEL_KEY, getButtonLabel());
        bundle.putString(BUTTON_ACTION_KEY, getButtonAction());
        bundle.putString(CONTENT_TYPE_KEY, getContentType());
        bundle.putInt(CONTENT_LENGTH_KEY, getContentLength());
        bundle.putString(ORIGINAL_FILE_NAME_KEY, getOriginalFileName());

        dest.writeBundle(bundle);
    }
}
