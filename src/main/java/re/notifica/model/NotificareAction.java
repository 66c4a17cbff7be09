/*
 * Models a single notification action (a type, a label, an optional target and two on/off flags)
 * that can be read from JSON, written back to JSON, and passed between Android components as a
 * Parcelable. Each form holds the same five values, and the Parcel form packs them into one
 * Bundle.
 */
package re.notifica.model;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import re.notifica.Notificare;

public class NotificareAction implements Parcelable {

    /**
     * Bundle keys for parceling, shared by writeToParcel and the Parcel constructor, so both sides
     * must keep using the same names.
     */
    private static String TYPE_KEY = "type";
    private static String LABEL_KEY = "label";
    private static String TARGET_KEY = "target";
    private static String KEYBOARD_KEY = "keyboard";
    private static String CAMERA_KEY = "camera";

    public static String ACTION_TYPE_CALLBACK = "re.notifica.action.Callback";
    public static String ACTION_TYPE_TELEPHONE = "re.notifica.action.Telephone";
    public static String ACTION_TYPE_SMS = "re.notifica.action.SMS";
    public static String ACTION_TYPE_MAIL = "re.notifica.action.Mail";
    public static String ACTION_TYPE_BROWSER = "re.notifica.action.Browser";
    public static String ACTION_TYPE_APP = "re.notifica.action.App";
    public static String ACTION_TYPE_CUSTOM = "re.notifica.action.Custom";


    private String type;
    private String label;
    private String target;

    /**
     * These are boxed, but both constructors always set them from a primitive default of false, so
     * they are never null after construction.
     */
    private Boolean keyboard;
    private Boolean camera;

    public static Parcelable.Creator<NotificareAction> CREATOR = new Parcelable.Creator<NotificareAction>() {
        @Override
        public NotificareAction[] newArray(int size) {
            return new NotificareAction[size];
        }

        @Override
        public NotificareAction createFromParcel(Parcel source) {
            return new NotificareAction(source);
        }
    };

    /**
     * Type and label are required: isNull is true both when a key is missing and when it holds
     * JSON null, and either case throws. Target stays null unless it is present and non-null.
     */
    public NotificareAction(JSONObject jsonObject) throws JSONException {
        if(jsonObject.isNull("type") || jsonObject.isNull("label"))
            throw new JSONException("invalid action json value");

        this.type = jsonObject.getString("type");
        this.label = jsonObject.getString("label");

        if (!jsonObject.isNull("target"))
            this.target = jsonObject.optString("target", null);

        this.keyboard = jsonObject.optBoolean("keyboard", false);
        this.camera = jsonObject.optBoolean("camera", false);
    }

    public NotificareAction(Parcel source) {
        // The class loader lets the Bundle rebuild its contents; the values are read by key, so
        // their order in the Bundle does not matter.
        Bundle bundle = source.readBundle(NotificareAction.class.getClassLoader());

        this.type = bundle.getString(TYPE_KEY);
        this.label = bundle.getString(LABEL_KEY);
        this.target = bundle.getString(TARGET_KEY);

        // getBoolean returns false when the key is absent, which matches the JSON constructor's
        // default.
        this.keyboard = bundle.getBoolean(KEYBOARD_KEY);
        this.camera = bundle.getBoolean(CAMERA_KEY);

    }

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Looks up a string resource whose name is the optional shared prefix plus the raw label. For
     * example, prefix "action_" and label "open" look up "action_open". getIdentifier returns 0
     * when no such resource exists, and then the raw label is returned unchanged.
     */
    public String getLocalizedLabel(Context context) {

        String internalLabel;
        if(Notificare.shared().getLocalizedActionLabelPrefix() != null)
            internalLabel = Notificare.shared().getLocalizedActionLabelPrefix() + getLabel();
        else
            internalLabel = getLabel();

        int resId = context.getResources().getIdentifier(internalLabel, "string", context.getPackageName());
        String ans = resId == 0 ? getLabel() : context.getString(resId);
        return ans;

    }

    public String getTarget() {

        return target;
    }

    public Boolean getKeyboard() {
        return keyboard;
    }

    public Boolean getCamera() {
        return camera;
    }


    /*
     * Utility Methods
     */

    public JSONObject toJSONObject() throws JSONException {
        // Uses the same JSON field names the JSON constructor reads, so the output can be parsed
        // back into an equal action. Putting a null target removes that key instead of writing
        // JSON null.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", getType());
        jsonObject.put("label", getLabel());
        jsonObject.put("target", getTarget());
        jsonObject.put("keyboard", getKeyboard());
        jsonObject.put("camera", getCamera());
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
        // Each field goes under its Bundle key; the two Boolean flags unbox here, which is safe
        // because the constructors never leave them null.
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_KEY, getType());
        bundle.putString(LABEL_KEY, getLabel());
        bundle.putString(TARGET_KEY, getTarget());
        bundle.putBoolean(KEYBOARD_KEY, getKeyboard());
        bundle.putBoolean(CAMERA_KEY, getCamera());

        dest.writeBundle(bundle);
    }
}
