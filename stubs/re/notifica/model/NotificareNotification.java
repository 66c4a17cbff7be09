// Stand-in for the Notificare SDK's notification model: the notification JSON and its id.
package re.notifica.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificareNotification implements Parcelable {
    private static String JSON_KEY = "json";

    private JSONObject json;

    public NotificareNotification(JSONObject json) throws JSONException {
        if (json.isNull("_id")) {
            throw new JSONException("invalid notification json value");
        }
        this.json = json;
    }

    public String getNotificationId() {
        return json.optString("_id");
    }

    /**
     * The actions of the notification's "actions" array; an unreadable one is left out.
     */
    public ArrayList<NotificareAction> getActions() {
        ArrayList<NotificareAction> actions = new ArrayList<>();
        JSONArray array = json.optJSONArray("actions");
        for (int i = 0; array != null && i < array.length(); i++) {
            try {
                actions.add(new NotificareAction(array.getJSONObject(i)));
            } catch (JSONException e) {
                // not an action
            }
        }
        return actions;
    }

    public JSONObject toJSONObject() throws JSONException {
        return new JSONObject(json.toString());
    }

    //region Parcelable

    public NotificareNotification(Parcel in) {
        Bundle b = in.readBundle(NotificareNotification.class.getClassLoader());
        try {
            this.json = new JSONObject(b.getString(JSON_KEY));
        } catch (JSONException e) {
            this.json = new JSONObject();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Bundle b = new Bundle();
        b.putString(JSON_KEY, json.toString());
        out.writeBundle(b);
    }

    public static Parcelable.Creator<NotificareNotification> CREATOR = new Parcelable.Creator<NotificareNotification>() {
        public NotificareNotification createFromParcel(Parcel in) {
            return new NotificareNotification(in);
        }

        public NotificareNotification[] newArray(int size) {
            return new NotificareNotification[size];
        }
    };

    //endregion
}
