/*
 * Holds an application's configuration: id, name, optional region and inbox configs, a table of
 * enabled services, named action categories kept as raw JSON, and user data fields keyed by field
 * key. It can be built from server-style JSON or from a Parcel. toJSONObject and writeToParcel
 * produce the matching forms. The three maps are always created by both constructors, so callers
 * can iterate them without null checks.
 */
package re.notifica.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import re.notifica.util.Log;

public class NotificareApplicationInfo implements Parcelable {

    private static final String TAG = "NotificareAppInfo";

    /**
     * Bundle keys for the Parcel form; the JSON form uses different names such as "_id",
     * "regionConfig" and "actionCategories".
     */
    private static final String ID_KEY = "id";
    private static final String NAME_KEY = "name";
    private static final String REGION_CONFIG_KEY = "region_config";
    private static final String INBOX_CONFIG_KEY = "inbox_config";
    private static final String SERVICES_KEY = "services";
    private static final String ACTION_CATEGORIES_KEY = "action_categories";
    private static final String USER_DATA_FIELDS_KEY = "userDataFields";

    /**
     * Keys that may appear in the services map and can be passed to hasServiceEnabled.
     */
    public static final String SERVICE_KEY_APNS = "apns";
    public static final String SERVICE_KEY_GCM = "gcm";
    public static final String SERVICE_KEY_INBOX = "inbox";
    public static final String SERVICE_KEY_IN_APP_PURCHASE = "inAppPurchase";
    public static final String SERVICE_KEY_OAUTH2 = "oauth2";
    public static final String SERVICE_KEY_PASSBOOK = "passbook";
    public static final String SERVICE_KEY_STORAGE = "storage";
    public static final String SERVICE_KEY_RICH_PUSH = "richPush";
    public static final String SERVICE_KEY_WEBSOCKETS = "websockets";
    public static final String SERVICE_KEY_LOCATION_SERVICES = "locationServices";

    private String id;
    private String name;
    private NotificareRegionConfig regionConfig;
    private NotificareInboxConfig inboxConfig;
    /**
     * Maps a service key to whether that service is on; only keys present in the source data
     * appear.
     */
    private Map<String, Boolean> services;
    /**
     * Keyed by each category's "name" value; the whole category JSON is kept as it arrived.
     */
    private Map<String,JSONObject> actionCategories;
    private Map<String,NotificareUserDataField> userDataFields;

    public static Parcelable.Creator<NotificareApplicationInfo> CREATOR = new Parcelable.Creator<NotificareApplicationInfo>() {
        @Override
        public NotificareApplicationInfo[] newArray(int size) {
            return new NotificareApplicationInfo[size];
        }

        @Override
        public NotificareApplicationInfo createFromParcel(Parcel source) {
            return new NotificareApplicationInfo(source);
        }
    };

    /**
     * "_id" is required, and getString throws when it is missing, while a missing name becomes an
     * empty string. Missing config sections leave the configs null, and missing service, category
     * or field lists leave their maps empty.
     */
    public NotificareApplicationInfo(JSONObject jsonObject) throws JSONException {

        this.id = jsonObject.getString("_id");
        this.name = jsonObject.optString("name");

        JSONObject regionConfigJSON = jsonObject.optJSONObject("regionConfig");
        if (regionConfigJSON != null)
            this.regionConfig = new NotificareRegionConfig(regionConfigJSON);
        else
            this.regionConfig = null;

        JSONObject inboxConfigJSON = jsonObject.optJSONObject("inboxConfig");
        if (inboxConfigJSON != null)
            this.inboxConfig = new NotificareInboxConfig(inboxConfigJSON);
        else
            this.inboxConfig = null;

        JSONObject servicesJSON = jsonObject.optJSONObject("services");
        services = new HashMap<>();
        if (servicesJSON != null) {
            Iterator<String> keys = servicesJSON.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                // getBoolean throws JSONException for any service value that cannot be read as a
                // boolean, so one bad entry aborts the whole constructor.
                this.services.put(key, servicesJSON.getBoolean(key));
            }
        }

        actionCategories = new HashMap<String, JSONObject>();
        JSONArray actionCategoriesArray = jsonObject.optJSONArray("actionCategories");
        if (actionCategoriesArray != null) {
            for (int i = 0; i < actionCategoriesArray.length(); i++) {
                JSONObject jsonAC = actionCategoriesArray.getJSONObject(i);
                // If two categories share a name, the later one replaces the earlier in the map.
                actionCategories.put(jsonAC.getString("name"), jsonAC);
            }
        }

        userDataFields = new HashMap<String, NotificareUserDataField>();
        JSONArray userDataFieldsArray = jsonObject.optJSONArray("userDataFields");
        if (userDataFieldsArray != null) {
            for (int i = 0; i < userDataFieldsArray.length(); i++) {
                NotificareUserDataField userDataField = new NotificareUserDataField(userDataFieldsArray.getJSONObject(i));
                // Fields are keyed by getKey(); a repeated key keeps only the last field with that
                // key.
                userDataFields.put(userDataField.getKey(), userDataField);
            }
        }


    }

    /**
     * Reads back exactly what writeToParcel stored, under the same Bundle keys.
     */
    public NotificareApplicationInfo(Parcel source) {
        Bundle bundle = source.readBundle(NotificareApplicationInfo.class.getClassLoader());
        this.id = bundle.getString(ID_KEY);
        this.name = bundle.getString(NAME_KEY);

        this.regionConfig = bundle.getParcelable(REGION_CONFIG_KEY);
        this.inboxConfig = bundle.getParcelable(INBOX_CONFIG_KEY);

        services = new HashMap<>();
        // A missing services Bundle leaves the map empty rather than null.
        Bundle servicesBundle = bundle.getBundle(SERVICES_KEY);

        if (servicesBundle != null) {
            Set<String> serviceKeys = servicesBundle.keySet();
            for (String serviceKey : serviceKeys) {
                services.put(serviceKey, servicesBundle.getBoolean(serviceKey));
            }
        }

        actionCategories = new HashMap<String, JSONObject>();
        Bundle actionCategoriesBundle = bundle.getBundle(ACTION_CATEGORIES_KEY);
        if (actionCategoriesBundle != null) {
            // The try encloses the whole loop, so a category string that fails to parse stops the
            // loop, but categories parsed before it stay in the map. A null category Bundle,
            // written when serialising failed, leaves the map empty.
            try {
                for (String serviceKey : actionCategoriesBundle.keySet()) {
                    actionCategories.put(serviceKey, new JSONObject(actionCategoriesBundle.getString(serviceKey)));
                }
            } catch (JSONException e) {
                Log.e(TAG, "unable to parse actionCategories from parcel: " + e.getMessage(), e);
            }
        }

        userDataFields = new HashMap<String, NotificareUserDataField>();

        // Null when the key was never written; in that case the field map stays empty.
        List<NotificareUserDataField> userDataFieldsList = bundle.getParcelableArrayList(USER_DATA_FIELDS_KEY);

        if (userDataFieldsList != null) {
            for (NotificareUserDataField notificareUserDataField : userDataFieldsList) {
                userDataFields.put(notificareUserDataField.getKey(), notificareUserDataField);
            }
        }

    }


    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public NotificareRegionConfig getRegionConfig() {
        return regionConfig;
    }

    public NotificareInboxConfig getInboxConfig() {
        return inboxConfig;
    }

    public Map<String, Boolean> getServices() {
        return services;
    }

    /**
     * True only when the key is present and mapped to true. For example, with services {gcm: true,
     * inbox: false}, "gcm" gives true, while "inbox" and an absent "storage" both give false.
     * Values from either constructor are never null, so the unboxing here cannot fail.
     */
    public Boolean hasServiceEnabled(String serviceKey) {
        return (services != null && services.containsKey(serviceKey) && services.get(serviceKey));
    }

    public Map<String, JSONObject> getActionCategories() {
        return actionCategories;
    }

    public Map<String, NotificareUserDataField> getUserDataFields() {
        return userDataFields;
    }

    /*
     * Utility Methods
     */

    public JSONObject toJSONObject() throws JSONException {
        // Writes the JSON field names the JSON constructor reads, so the result can rebuild an
        // equivalent object. Categories and fields come out as arrays in HashMap iteration order,
        // which is not the order they were read in.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("_id", getId());
        jsonObject.put("name", getName());
        // Either config can be null when its JSON section was absent, and a null config is left
        // out.
        if (getRegionConfig() != null)
            jsonObject.put("regionConfig", getRegionConfig().toJSONObject());
        if (getInboxConfig() != null)
            jsonObject.put("inboxConfig", getInboxConfig().toJSONObject());
        // The Map constructor copies the current service entries into a new JSON object.
        jsonObject.put("services", new JSONObject(getServices()));

        JSONArray actionCategoriesJSONArray = new JSONArray();

        Iterator<JSONObject> it = getActionCategories().values().iterator();
        while (it.hasNext()) {
            actionCategoriesJSONArray.put(it.next());
        }

        jsonObject.put("actionCategories", actionCategoriesJSONArray);

        JSONArray notificareUserDataFieldJSONArray = new JSONArray();

        Iterator<NotificareUserDataField> userDataFieldsIterator = getUserDataFields().values().iterator();
        while (userDataFieldsIterator.hasNext()) {
            notificareUserDataFieldJSONArray.put(userDataFieldsIterator.next().toJSONObject());
        }

        jsonObject.put("userDataFields", notificareUserDataFieldJSONArray);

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
        // Both configs may be null, and are then stored as null entries that the Parcel
        // constructor reads back as null.
        Bundle bundle = new Bundle();
        bundle.putString(ID_KEY, getId());
        bundle.putString(NAME_KEY, getName());
        bundle.putParcelable(REGION_CONFIG_KEY, getRegionConfig());
        bundle.putParcelable(INBOX_CONFIG_KEY, getInboxConfig());

        // Services
        Bundle servicesBundle = new Bundle();

        // Services are flattened into a nested Bundle of booleans, one entry per service key.
        Set<String> servicesKeys = getServices().keySet();
        for (String servicesKey : servicesKeys) {
            servicesBundle.putBoolean(servicesKey, getServices().get(servicesKey));
        }

        bundle.putBundle(SERVICES_KEY, servicesBundle);

        Bundle actionCategoriesBundle = new Bundle();

        try {
            Iterator<JSONObject> it = getActionCategories().values().iterator();
            while (it.hasNext()) {
                JSONObject jsonAC = it.next();
                // Each category is stored as its JSON text under its own "name" value. This is the
                // same key the map uses when the category came from the JSON constructor.
                actionCategoriesBundle.putString(jsonAC.getString("name"), jsonAC.toString());
            }
        } catch (JSONException e) {
            // discard what has been stored until now
            actionCategoriesBundle = null;
        }

        // When the loop failed, this stores a null Bundle, and the Parcel constructor then leaves
        // the categories empty.
        bundle.putBundle(ACTION_CATEGORIES_KEY, actionCategoriesBundle);

        // putParcelableArrayList needs an ArrayList, so the map's values are copied into one; the
        // Parcel constructor re-keys them by getKey().
        ArrayList<NotificareUserDataField> userDataFieldsList = new ArrayList<NotificareUserDataField>();

        Iterator<NotificareUserDataField> userDataFieldsIterator = getUserDataFields().values().iterator();
        while (userDataFieldsIterator.hasNext()) {
            userDataFieldsList.add(userDataFieldsIterator.next());
        }

        bundle.putParcelableArrayList(USER_DATA_FIELDS_KEY, userDataFieldsList);

        dest.writeBundle(bundle);
    }
}
