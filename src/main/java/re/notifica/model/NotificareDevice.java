/*
 * Holds one device record, built from a JSON object with required and optional keys, written back
 * out with toJSONObject, and passed between Android components as a Parcelable by packing every
 * field into one Bundle. The JSON and Bundle forms use different key names: JSON uses camelCase
 * keys such as deviceID, while the Bundle uses the snake_case constants near the end of the class.
 * An unknown coordinate is held as NaN and an unreadable last-active time as null. Both
 * serializers skip those values rather than writing placeholders.
 */
package re.notifica.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import re.notifica.util.ISODateFormatter;

public class NotificareDevice implements Parcelable {

    private static SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    private String deviceId;
    private String userId;
    private String userName;
    private String osVersion;
    private String appVersion;
    private String sdkVersion;
    private String deviceString;
    /**
     * Read from JSON with a default of 0.0 when the key is absent or cannot be read as a number.
     */
    private double timeZoneOffset;
    /**
     * NaN marks an unknown coordinate here and in longitude; toJSONObject and writeToParcel both
     * test for it before writing.
     */
    private double latitude;
    private double longitude;
    private String country;
    /**
     * Null when the JSON or Bundle time text fails to parse, or when no time was set.
     */
    private Date lastActive;
    /**
     * Defaults to true when the JSON key or the Bundle entry is missing.
     */
    private boolean allowedUI;

    public NotificareDevice(JSONObject json) throws JSONException {
        // isNull is true both for an absent key and for an explicit JSON null, so construction
        // fails if any of these five required fields is missing, before any field is assigned.
        if (json.isNull("deviceID") || json.isNull("osVersion") || json.isNull("appVersion") || json.isNull("sdkVersion") || json.isNull("deviceString")) {
            throw new JSONException("invalid device json value");
        }

        this.deviceId = json.getString("deviceID");

        // Optional strings are read only when present and non-null, so userId, userName and
        // country stay null when the key is missing or JSON null.
        if (!json.isNull("userID")) {
            this.userId = json.optString("userID", null);
        }

        if (!json.isNull("userName")) {
            this.userName = json.optString("userName", null);
        }

        this.osVersion = json.getString("osVersion");
        this.appVersion = json.getString("appVersion");
        this.sdkVersion = json.getString("sdkVersion");
        this.deviceString = json.getString("deviceString");
        this.timeZoneOffset = json.optDouble("timeZoneOffset", 0.0);
        // optDouble without a default yields NaN when latitude or longitude is absent, which is
        // the unknown-coordinate marker both serializers check for.
        this.latitude = json.optDouble("latitude");
        this.longitude = json.optDouble("longitude");

        if (!json.isNull("country")) {
            this.country = json.optString("country", null);
        }

        try {
            // optString passes an empty string when the key is missing; if parsing throws
            // ParseException the device is still built, with lastActive null, instead of the whole
            // constructor failing.
            this.lastActive = ISODateFormatter.parse(json.optString("lastActive"));
        } catch (ParseException e) {
            this.lastActive = null;
        }

        this.allowedUI = json.optBoolean("allowedUI", true);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userID) {
        this.userId = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getDeviceString() {
        return deviceString;
    }

    public void setDeviceString(String deviceString) {
        this.deviceString = deviceString;
    }

    public double getTimeZoneOffset() {
        return timeZoneOffset;
    }

    public void setTimeZoneOffset(double timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Date getLastActive() {
        return lastActive;
    }

    public void setLastActive(Date lastActive) {
        this.lastActive = lastActive;
    }

    public boolean getAllowedUI() {
        return allowedUI;
    }

    public void setAllowedUI(boolean allowedUI) {
        this.allowedUI = allowedUI;
    }

    /**
     * Uses the same camelCase keys the JSON constructor reads, so a result can be passed back into
     * that constructor, and formats the time with the same ISODateFormatter used for parsing.
     */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("deviceID", getDeviceId());
        json.put("userID", getUserId());
        json.put("userName", getUserName());
        json.put("osVersion", getOsVersion());
        json.put("appVersion", getAppVersion());
        json.put("sdkVersion", getSdkVersion());
        json.put("deviceString", getDeviceString());
        json.put("timeZoneOffset", getTimeZoneOffset());
        // Double.compare treats NaN as equal to NaN, so it returns 0 only for an unknown
        // coordinate and the key is then left out; a plain != NaN test would be true for every
        // value, NaN included.
        if (Double.compare(Double.NaN, getLatitude()) != 0) {
            json.put("latitude", getLatitude());
        }
        if (Double.compare(Double.NaN, getLongitude()) != 0) {
            json.put("longitude", getLongitude());
        }
        json.put("country", getCountry());
        // A null lastActive leaves the key out of the JSON.
        if (getLastActive() != null) {
            json.put("lastActive", ISODateFormatter.format(getLastActive()));
        }
        json.put("allowedUI", getAllowedUI());

        return json;
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Every field goes into a single Bundle written as one parcel entry, so reading back
        // depends only on matching key names and not on the order of the put calls.
        Bundle bundle = new Bundle();

        bundle.putString(DEVICE_ID_KEY, this.getDeviceId());
        bundle.putString(USER_ID_KEY, this.getUserId());
        bundle.putString(USER_NAME_KEY, this.getUserName());
        bundle.putString(OS_VERSION_KEY, this.getOsVersion());
        bundle.putString(APP_VERSION_KEY, this.getAppVersion());
        bundle.putString(SDK_VERSION_KEY, this.getSdkVersion());
        bundle.putString(DEVICE_STRING_KEY, this.getDeviceString());
        bundle.putDouble(TIME_ZONE_OFFSET_KEY, this.getTimeZoneOffset());
        // NaN coordinates are not stored; the Parcel constructor reads a missing entry back as NaN
        // through its default, so an unknown position round-trips unchanged.
        if (Double.compare(Double.NaN, this.getLatitude()) != 0) {
            bundle.putDouble(LATITUDE_KEY, this.getLatitude());
        }
        if (Double.compare(Double.NaN, this.getLongitude()) != 0) {
            bundle.putDouble(LONGITUDE_KEY, this.getLongitude());
        }
        bundle.putString(COUNTRY_KEY, this.getCountry());
        if (this.getLastActive() != null) {
            bundle.putString(LAST_ACTIVE_KEY, ISODateFormatter.format(this.getLastActive()));
        }
        bundle.putBoolean(ALLOWED_UI_KEY, this.getAllowedUI());

        parcel.writeBundle(bundle);
    }

    /**
     * Android uses this to rebuild instances from a Parcel; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static Creator<NotificareDevice> CREATOR = new Creator<NotificareDevice>() {
        public NotificareDevice createFromParcel(Parcel parcel) {
            return new NotificareDevice(parcel);
        }

        public NotificareDevice[] newArray(int size) {
            return new NotificareDevice[size];
        }
    };

    public NotificareDevice(Parcel parcel) {
        // Reads back the single Bundle written by writeToParcel, using this class's class loader.
        Bundle bundle = parcel.readBundle(NotificareDevice.class.getClassLoader());

        this.deviceId = bundle.getString(DEVICE_ID_KEY);
        this.userId = bundle.getString(USER_ID_KEY);
        this.userName = bundle.getString(USER_NAME_KEY);
        this.osVersion = bundle.getString(OS_VERSION_KEY);
        this.appVersion = bundle.getString(APP_VERSION_KEY);
        this.sdkVersion = bundle.getString(SDK_VERSION_KEY);
        this.deviceString = bundle.getString(DEVICE_STRING_KEY);
        // getDouble without a default yields 0.0 for a missing entry, the same default the JSON
        // constructor uses.
        this.timeZoneOffset = bundle.getDouble(TIME_ZONE_OFFSET_KEY);
        this.latitude = bundle.getDouble(LATITUDE_KEY, Double.NaN);
        this.longitude = bundle.getDouble(LONGITUDE_KEY, Double.NaN);
        this.country = bundle.getString(COUNTRY_KEY);
        try {
            // The entry is absent when lastActive was null at write time; a ParseException sets
            // lastActive to null.
            this.lastActive = ISODateFormatter.parse(bundle.getString(LAST_ACTIVE_KEY));
        } catch (ParseException e) {
            this.lastActive = null;
        }
        // Defaults to true for a missing entry, matching the JSON constructor.
        this.allowedUI = bundle.getBoolean(ALLOWED_UI_KEY, true);
    }

    /**
     * These Bundle keys are the contract between writeToParcel and the Parcel constructor;
     * renaming one on one side only makes that field read back as its default.
     */
    private static String DEVICE_ID_KEY = "device_id";

    private static String USER_ID_KEY = "user_id";

    private static String USER_NAME_KEY = "user_name";

    private static String OS_VERSION_KEY = "os_version";

    private static String APP_VERSION_KEY = "app_version";

    private static String SDK_VERSION_KEY = "sdk_version";

    private static String DEVICE_STRING_KEY = "device_string";

    private static String TIME_ZONE_OFFSET_KEY = "time_zone_offset";

    private static String LATITUDE_KEY = "latitude";

    private static String LONGITUDE_KEY = "longitude";

    private static String COUNTRY_KEY = "country";

    private static String LAST_ACTIVE_KEY = "last_active";

    private static String ALLOWED_UI_KEY = "allowed_ui";

    // Parcelable end

    @Override
    public String toString() {
        // Uses only the device id, so two devices with the same id print identically.
        return getDeviceId();
    }

}
