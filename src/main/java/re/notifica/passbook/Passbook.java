package re.notifica.passbook;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import re.notifica.util.ISODateFormatter;
import re.notifica.util.Log;

/**
 * Passbook data model.
 */
public class Passbook implements Parcelable {
    /**
     * Class TAG to help identify the source of LogCat messages.
     */
    private static final String TAG = Passbook.class.getSimpleName();

    private static final String KEY_ID = "_id";

    private static final String KEY_APPLICATION = "application";

    private static final String KEY_PASSBOOK = "passbook";

    private static final String KEY_PASS = "pass";

    private static final String KEY_DATE = "date";

    private static final String KEY_LAST_UPDATED = "lastUpdated";

    private static final String KEY_DESCRIPTION = "description";

    private static final String KEY_APP_LAUNCH_URL = "appLaunchURL";

    private static final String KEY_ASSOCIATED_STORE_IDENTIFIERS = "associatedStoreIdentifiers";

    private static final String KEY_USER_INFO = "userInfo";

    private static final String KEY_EXPIRATION_DATE = "expirationDate";

    private static final String KEY_VOIDED = "voided";

    private static final String KEY_BEACONS = "beacons";

    private static final String KEY_LOCATIONS = "locations";

    private static final String KEY_MAX_DISTANCE = "maxDistance";

    private static final String KEY_RELEVANT_DATE = "relevantDate";

    private static final String KEY_BARCODES = "barcodes";

    private static final String KEY_BARCODE = "barcode";

    private static final String KEY_BACKGROUND_COLOR = "backgroundColor";

    private static final String KEY_FOREGROUND_COLOR = "foregroundColor";

    private static final String KEY_GROUPING_IDENTIFIER = "groupingIdentifier";

    private static final String KEY_LABEL_COLOR = "labelColor";

    private static final String KEY_LOGO_TEXT = "logoText";

    private static final String KEY_SUPPRESS_STRIP_SHINE = "suppressStripShine";

    private static final String KEY_AUTHENTICATION_TOKEN = "authenticationToken";

    private static final String KEY_WEB_SERVICE_URL = "webServiceURL";

    private static final String KEY_NFC = "nfc";

    private static final String KEY_SERIAL_NUMBER = "serial";

    private static final String KEY_DATA = "data";

    private static final String KEY_PASSBOOK_TYPE = "passbookType";

    private static final String KEY_AUXILIARY_FIELDS = "auxiliaryFields";

    private static final String KEY_BACK_FIELDS = "backFields";

    private static final String KEY_HEADER_FIELDS = "headerFields";

    private static final String KEY_PRIMARY_FIELDS = "primaryFields";

    private static final String KEY_SECONDARY_FIELDS = "secondaryFields";

    private static final String KEY_TRANSIT_TYPE = "transitType";

    private static final String KEY_BACKGROUND = "background";

    private static final String KEY_THUMBNAIL = "thumbnail";

    private static final String KEY_LOGO = "logo";

    private static final String KEY_ICON = "icon";

    private static final String KEY_STRIP = "strip";

    private static final String KEY_FOOTER = "footer";

    private static final String KEY_ORIGINAL_PAYLOAD = "original_payload";


    /**
     * Identifier of the pass.
     */
    private String id;

    /**
     * Identifier of the parent application.
     */
    private String application;

    /**
     * Identifier of the current pass manifest.
     */
    private String passbook;

    /**
     * Original JSON payload.
     */
    private JSONObject originalPayload;

    /**
     * Date in which the pass was issued.
     */
    private Date date;

    /**
     * Date of last update of the pass.
     */
    private Date lastUpdated;


    /**
     * Passbook payload data model.
     */
    private String serialNumber;             // Pass serial number
    private String description;              // Pass description
    private String appLaunchURL;             // URL that should be used when the client app handling the pass is launched
    private int[] associatedStoreIdentifiers;// iTunes Store identifier of the client app to launch
    private JSONObject userInfo;                 // Additional pass data provided in the push
    private String expirationDate;           // Expiration date of the pass
    private boolean voided;                  // Flag indicating whether the pass is voided
    private ArrayList<PassbookBeacon> beacons;       // Array of beacon objects
    private ArrayList<PassbookLocation> locations;       // Array of location objects
    private Double maxDistance;              // Maximum distance in meters from a relevant location for the pass to be relevant
    private String relevantDate;             // Date and time when the pass becomes relevant
    private ArrayList<PassbookBarcode> barcodes;          // Array of barcode objects
    private String backgroundColor;          // RGB color for the background of the pass
    private String foregroundColor;          // RGB color for the foreground of the pass
    private String groupingIdentifer;
    private String labelColor;               // RGB color for the label text
    private String logoText;                 // Text displayed near the top of the pass
    private boolean suppressStripShine;      // If true, strip image is displayed without a shine effect
    private String authenticationToken;      // Authentication token to use with the web service
    private String webServiceURL;            // URL of a web service that conforms to the API described in PassKit Web Service Reference
    private PassbookNFC nfc;                     // Object for NFC information
    private PassbookType passbookType;

    private ArrayList<PassbookField> auxiliaryFields;
    private ArrayList<PassbookField> backFields;
    private ArrayList<PassbookField> headerFields;
    private ArrayList<PassbookField> primaryFields;
    private ArrayList<PassbookField> secondaryFields;
    private TransitType transitType;

    private String background;               // Image URL for the pass background image
    private String thumbnail;                // Image URL for the pass thumbnail image
    private String logo;                     // Image URL for the pass logo image
    private String icon;                     // Image URL for the pass icon image
    private String strip;                    // Image URL for the pass strip image
    private String footer;                   // Image URL for the pass footer image

    public enum PassbookType {
        BOARDING_PASS, COUPON, EVENT_TICKET, GENERIC, STORE_CARD
    }

    public enum TransitType {
        PKTransitTypeAir, PKTransitTypeBoat, PKTransitTypeBus, PKTransitTypeGeneric, PKTransitTypeTrain
    }

    /**
     * Passbook constructor with JSONObject.
     *
     * @param payload the JSONObject with the data.
     */
    public Passbook(JSONObject payload) throws JSONException {
        // get pass object
        JSONObject pass = payload.getJSONObject(KEY_PASS);

        // Kept so writeToParcel can serialize it back to a string; it must stay non-null for that
        // call.
        originalPayload = payload;

        // date from string
        try {
            // A missing "date" passes null to the parser; only a ParseException falls back to the
            // current time, so other exceptions thrown on null escape this constructor.
            date = ISODateFormatter.parse(pass.optString(KEY_DATE, null));
        } catch (ParseException e) {
            Log.e(TAG, "error parsing date from JSON", e);
            // Fall back to the current time so writeToParcel can always format a non-null date.
            date = new Date();
        }

        // last update date string
        if (pass.optString(KEY_LAST_UPDATED, null) != null) {
            try {
                lastUpdated = ISODateFormatter.parse(pass.optString(KEY_LAST_UPDATED, null));
            } catch (ParseException e) {
                Log.e(TAG, "error parsing last updated from JSON", e);
            }
        }

        // required fields
        id = pass.getString(KEY_ID);
        application = pass.getString(KEY_APPLICATION);
        passbook = pass.getString(KEY_PASSBOOK);
        serialNumber = pass.getString(KEY_SERIAL_NUMBER);

        // data object
        JSONObject data = pass.getJSONObject(KEY_DATA);

        if (data.has(KEY_DESCRIPTION) && !data.isNull(KEY_DESCRIPTION))
            description = data.getString(KEY_DESCRIPTION);
        // optString returns an empty string rather than null when the key is missing, so this
        // field is never null after JSON parsing and is always written to the parcel.
        appLaunchURL = data.optString(KEY_APP_LAUNCH_URL);

        if (data.has(KEY_ASSOCIATED_STORE_IDENTIFIERS) && !data.isNull(KEY_ASSOCIATED_STORE_IDENTIFIERS)) {
            JSONArray associatedStoreArray = data.optJSONArray(KEY_ASSOCIATED_STORE_IDENTIFIERS);

            if (associatedStoreArray != null) {
                associatedStoreIdentifiers = new int[associatedStoreArray.length()];

                for (int i = 0; i < associatedStoreArray.length(); i++) {
                    // getInt throws JSONException for an entry that cannot be read as an int,
                    // failing the whole pass.
                    associatedStoreIdentifiers[i] = associatedStoreArray.getInt(i);
                }
            }
        }

        userInfo = data.optJSONObject(KEY_USER_INFO);

        if (data.has(KEY_EXPIRATION_DATE) && !data.isNull(KEY_EXPIRATION_DATE)) {
            expirationDate = data.optString(KEY_EXPIRATION_DATE);
        }

        // Defaults to false when the key is missing or not a boolean.
        voided = data.optBoolean(KEY_VOIDED, false);

        if (data.has(KEY_BEACONS) && !data.isNull(KEY_BEACONS)) {
            JSONArray beaconsArray = data.optJSONArray(KEY_BEACONS);

            if (beaconsArray != null) {
                beacons = new ArrayList<>(beaconsArray.length());

                for (int i = 0; i < beaconsArray.length(); i++) {
                    beacons.add(new PassbookBeacon(beaconsArray.getJSONObject(i)));
                }
            }
        }

        if (data.has(KEY_LOCATIONS) && !data.isNull(KEY_LOCATIONS)) {
            JSONArray locationsArray = data.optJSONArray(KEY_LOCATIONS);

            if (locationsArray != null) {
                locations = new ArrayList<>(locationsArray.length());

                for (int i = 0; i < locationsArray.length(); i++) {
                    locations.add(new PassbookLocation(locationsArray.getJSONObject(i)));
                }
            }
        }

        if (data.has(KEY_MAX_DISTANCE) && !data.isNull(KEY_MAX_DISTANCE)) {
            // A value that is not numeric yields NaN rather than leaving the field null.
            maxDistance = data.optDouble(KEY_MAX_DISTANCE);
        }

        if (data.has(KEY_RELEVANT_DATE) && !data.isNull(KEY_RELEVANT_DATE)) {
            relevantDate = data.optString(KEY_RELEVANT_DATE);
        }

        // The single "barcode" object is used only when no "barcodes" key exists; if both keys are
        // present the array below wins. The serial number is passed along, so the required fields
        // must be read before this point.
        if (data.has(KEY_BARCODE) && !data.has(KEY_BARCODES)) {
            barcodes = new ArrayList<>();
            barcodes.add(new PassbookBarcode(data.getJSONObject(KEY_BARCODE), getSerialNumber()));
        }

        // Replaces any list built above. A "barcodes" value that is not an array leaves an empty
        // list rather than null, unlike the other array fields.
        if (data.has(KEY_BARCODES) && !data.isNull(KEY_BARCODES)) {
            barcodes = new ArrayList<>();
            JSONArray barcodesArray = data.optJSONArray(KEY_BARCODES);

            if (barcodesArray != null) {
                for (int i = 0; i < barcodesArray.length(); i++) {
                    barcodes.add(new PassbookBarcode(barcodesArray.getJSONObject(i), getSerialNumber()));
                }
            }
        }

        if (data.has(KEY_BACKGROUND_COLOR) && !data.isNull(KEY_BACKGROUND_COLOR)) {
            backgroundColor = data.optString(KEY_BACKGROUND_COLOR);
        }

        if (data.has(KEY_FOREGROUND_COLOR) && !data.isNull(KEY_FOREGROUND_COLOR)) {
            foregroundColor = data.optString(KEY_FOREGROUND_COLOR);
        }

        if (data.has(KEY_GROUPING_IDENTIFIER) && !data.isNull(KEY_GROUPING_IDENTIFIER)) {
            groupingIdentifer = data.optString(KEY_GROUPING_IDENTIFIER);
        }

        if (data.has(KEY_LABEL_COLOR) && !data.isNull(KEY_LABEL_COLOR)) {
            labelColor = data.optString(KEY_LABEL_COLOR);
        }

        if (data.has(KEY_LOGO_TEXT) && !data.isNull(KEY_LOGO_TEXT)) {
            logoText = data.optString(KEY_LOGO_TEXT);
        }

        suppressStripShine = data.optBoolean(KEY_SUPPRESS_STRIP_SHINE, false);

        // Token and URL are read together: a "webServiceURL" key without "authenticationToken"
        // makes the whole constructor throw JSONException.
        if (data.has(KEY_WEB_SERVICE_URL)) {
            authenticationToken = data.getString(KEY_AUTHENTICATION_TOKEN);
            webServiceURL = data.getString(KEY_WEB_SERVICE_URL);
        }

        if (data.has(KEY_NFC) && !data.isNull(KEY_NFC)) {
            nfc = new PassbookNFC(data.getJSONObject(KEY_NFC));
        }

        if (data.has(KEY_AUXILIARY_FIELDS) && !data.isNull(KEY_AUXILIARY_FIELDS)) {
            JSONArray auxiliaryArray = data.optJSONArray(KEY_AUXILIARY_FIELDS);

            if (auxiliaryArray != null) {
                auxiliaryFields = new ArrayList<>(auxiliaryArray.length());

                for (int i = 0; i < auxiliaryArray.length(); i++) {
                    auxiliaryFields.add(new PassbookField(auxiliaryArray.getJSONObject(i)));
                }
            }
        }

        if (data.has(KEY_BACK_FIELDS) && !data.isNull(KEY_BACK_FIELDS)) {
            JSONArray backArray = data.optJSONArray(KEY_BACK_FIELDS);

            if (backArray != null) {
                backFields = new ArrayList<>(backArray.length());

                for (int i = 0; i < backArray.length(); i++) {
                    backFields.add(new PassbookField(backArray.getJSONObject(i)));
                }
            }
        }

        if (data.has(KEY_HEADER_FIELDS) && !data.isNull(KEY_HEADER_FIELDS)) {
            JSONArray headerArray = data.optJSONArray(KEY_HEADER_FIELDS);

            if (headerArray != null) {
                headerFields = new ArrayList<>(headerArray.length());

                for (int i = 0; i < headerArray.length(); i++) {
                    headerFields.add(new PassbookField(headerArray.getJSONObject(i)));
                }
            }
        }

        if (data.has(KEY_PRIMARY_FIELDS) && !data.isNull(KEY_PRIMARY_FIELDS)) {
            JSONArray primaryArray = data.optJSONArray(KEY_PRIMARY_FIELDS);

            if (primaryArray != null) {
                primaryFields = new ArrayList<>(primaryArray.length());

                for (int i = 0; i < primaryArray.length(); i++) {
                    primaryFields.add(new PassbookField(primaryArray.getJSONObject(i)));
                }
            }
        }

        if (data.has(KEY_SECONDARY_FIELDS) && !data.isNull(KEY_SECONDARY_FIELDS)) {
            JSONArray secondaryArray = data.optJSONArray(KEY_SECONDARY_FIELDS);

            if (secondaryArray != null) {
                secondaryFields = new ArrayList<>(secondaryArray.length());

                for (int i = 0; i < secondaryArray.length(); i++) {
                    secondaryFields.add(new PassbookField(secondaryArray.getJSONObject(i)));
                }
            }
        }

        if (data.has(KEY_TRANSIT_TYPE) && !data.isNull(KEY_TRANSIT_TYPE)) {
            // valueOf needs an exact constant name, for example "PKTransitTypeAir"; any other
            // string throws IllegalArgumentException, which is not caught here.
            transitType = TransitType.valueOf(data.getString(KEY_TRANSIT_TYPE));
        }

        if (data.has(KEY_BACKGROUND) && !data.isNull(KEY_BACKGROUND)) {
            background = data.getString(KEY_BACKGROUND);
        }

        if (data.has(KEY_THUMBNAIL) && !data.isNull(KEY_THUMBNAIL)) {
            thumbnail = data.getString(KEY_THUMBNAIL);
        }

        if (data.has(KEY_LOGO) && !data.isNull(KEY_LOGO)) {
            logo = data.getString(KEY_LOGO);
        }

        if (data.has(KEY_ICON) && !data.isNull(KEY_ICON)) {
            icon = data.getString(KEY_ICON);
        }

        if (data.has(KEY_STRIP) && !data.isNull(KEY_STRIP)) {
            strip = data.getString(KEY_STRIP);
        }

        if (data.has(KEY_FOOTER) && !data.isNull(KEY_FOOTER)) {
            footer = data.getString(KEY_FOOTER);
        }
    }

    /**
     * Passbook constructor with Parcel.
     *
     * @param in the parcel with the data.
     */
    public Passbook(Parcel in) {
        // restore bundle
        Bundle bundle = in.readBundle(Passbook.class.getClassLoader());

        // set properties
        try {
            // A JSONException leaves originalPayload null, and a later writeToParcel on this
            // instance would then throw.
            originalPayload = new JSONObject(bundle.getString(KEY_ORIGINAL_PAYLOAD));
        } catch (JSONException e) {
            Log.e(TAG, "Error parsing original payload back to JSONObject.", e);
        }

        try {
            // The date was always written by writeToParcel, so the fallback only applies to
            // unreadable content.
            date = ISODateFormatter.parse(bundle.getString(KEY_DATE));
        } catch (ParseException e) {
            Log.e(TAG, "error parsing date from parcel", e);
            date = new Date();
        }

        // The key is absent when lastUpdated was null on the writing side.
        if (bundle.getString(KEY_LAST_UPDATED) != null) {
            try {
                lastUpdated = ISODateFormatter.parse(bundle.getString(KEY_LAST_UPDATED));
            } catch (ParseException e) {
                Log.e(TAG, "error parsing last updated from parcel", e);
            }
        }

        id = bundle.getString(KEY_ID);
        application = bundle.getString(KEY_APPLICATION);
        passbook = bundle.getString(KEY_PASSBOOK);
        serialNumber = bundle.getString(KEY_SERIAL_NUMBER);
        description = bundle.getString(KEY_DESCRIPTION);

        // Each optional key was written only when non-null, so containsKey mirrors the null checks
        // in writeToParcel.
        if (bundle.containsKey(KEY_APP_LAUNCH_URL)) {
            appLaunchURL = bundle.getString(KEY_APP_LAUNCH_URL);
        }

        if (bundle.containsKey(KEY_ASSOCIATED_STORE_IDENTIFIERS)) {
            associatedStoreIdentifiers = bundle.getIntArray(KEY_ASSOCIATED_STORE_IDENTIFIERS);
        }

        if (bundle.containsKey(KEY_USER_INFO)) {
            try {
                // userInfo was stored as its JSON string form and is parsed back here.
                userInfo = new JSONObject(bundle.getString(KEY_USER_INFO));
            } catch (JSONException e) {
                Log.w(TAG, "Error parsing userInfo string to JSON", e);
            }
        }

        if (bundle.containsKey(KEY_EXPIRATION_DATE)) {
            expirationDate = bundle.getString(KEY_EXPIRATION_DATE);
        }

        voided = bundle.getBoolean(KEY_VOIDED, false);

        if (bundle.containsKey(KEY_BEACONS)) {
            beacons = bundle.getParcelableArrayList(KEY_BEACONS);
        }

        if (bundle.containsKey(KEY_LOCATIONS)) {
            locations = bundle.getParcelableArrayList(KEY_LOCATIONS);
        }

        if (bundle.containsKey(KEY_MAX_DISTANCE)) {
            maxDistance = bundle.getDouble(KEY_MAX_DISTANCE);
        }

        if (bundle.containsKey(KEY_RELEVANT_DATE)) {
            relevantDate = bundle.getString(KEY_RELEVANT_DATE);
        }

        if (bundle.containsKey(KEY_BARCODES)) {
            barcodes = bundle.getParcelableArrayList(KEY_BARCODES);
        }

        if (bundle.containsKey(KEY_BACKGROUND_COLOR)) {
            backgroundColor = bundle.getString(KEY_BACKGROUND_COLOR);
        }

        if (bundle.containsKey(KEY_FOREGROUND_COLOR)) {
            foregroundColor = bundle.getString(KEY_FOREGROUND_COLOR);
        }

        if (bundle.containsKey(KEY_GROUPING_IDENTIFIER)) {
            groupingIdentifer = bundle.getString(KEY_GROUPING_IDENTIFIER);
        }

        if (bundle.containsKey(KEY_LABEL_COLOR)) {
            labelColor = bundle.getString(KEY_LABEL_COLOR);
        }

        if (bundle.containsKey(KEY_LOGO_TEXT)) {
            logoText = bundle.getString(KEY_LOGO_TEXT);
        }

        // Defaults to false if the key is absent.
        suppressStripShine = bundle.getBoolean(KEY_SUPPRESS_STRIP_SHINE);

        if (bundle.containsKey(KEY_AUTHENTICATION_TOKEN)) {
            authenticationToken = bundle.getString(KEY_AUTHENTICATION_TOKEN);
        }

        if (bundle.containsKey(KEY_WEB_SERVICE_URL)) {
            webServiceURL = bundle.getString(KEY_WEB_SERVICE_URL);
        }

        if (bundle.containsKey(KEY_NFC)) {
            nfc = bundle.getParcelable(KEY_NFC);
        }

        // passbookType is never set from JSON; it only travels through the parcel or the setter.
        if (bundle.containsKey(KEY_PASSBOOK_TYPE)) {
            passbookType = (PassbookType) bundle.getSerializable(KEY_PASSBOOK_TYPE);
        }

        if (bundle.containsKey(KEY_AUXILIARY_FIELDS)) {
            auxiliaryFields = bundle.getParcelableArrayList(KEY_AUXILIARY_FIELDS);
        }

        if (bundle.containsKey(KEY_BACK_FIELDS)) {
            backFields = bundle.getParcelableArrayList(KEY_BACK_FIELDS);
        }

        if (bundle.containsKey(KEY_HEADER_FIELDS)) {
            headerFields = bundle.getParcelableArrayList(KEY_HEADER_FIELDS);
        }

        if (bundle.containsKey(KEY_PRIMARY_FIELDS)) {
            primaryFields = bundle.getParcelableArrayList(KEY_PRIMARY_FIELDS);
        }

        if (bundle.containsKey(KEY_SECONDARY_FIELDS)) {
            secondaryFields = bundle.getParcelableArrayList(KEY_SECONDARY_FIELDS);
        }

        if (bundle.containsKey(KEY_TRANSIT_TYPE)) {
            transitType = (TransitType) bundle.getSerializable(KEY_TRANSIT_TYPE);
        }

        if (bundle.containsKey(KEY_BACKGROUND)) {
            background = bundle.getString(KEY_BACKGROUND);
        }

        if (bundle.containsKey(KEY_THUMBNAIL)) {
            thumbnail = bundle.getString(KEY_THUMBNAIL);
        }

        if (bundle.containsKey(KEY_LOGO)) {
            logo = bundle.getString(KEY_LOGO);
        }

        if (bundle.containsKey(KEY_ICON)) {
            icon = bundle.getString(KEY_ICON);
        }

        if (bundle.containsKey(KEY_STRIP)) {
            strip = bundle.getString(KEY_STRIP);
        }

        if (bundle.containsKey(KEY_FOOTER)) {
            footer = bundle.getString(KEY_FOOTER);
        }
    }

    /**
     * Get method for the {@link #id} property.
     *
     * @return the id for this pass.
     */
    public String getId() {
        return id;
    }

    /**
     * Set method for the {@link #id} property.
     *
     * @param id the id for this pass.
     */
    protected void setId(String id) {
        this.id = id;
    }

    /**
     * Get method for the {@link #application} property.
     *
     * @return the application identifier for this pass.
     */
    public String getApplication() {
        return application;
    }

    /**
     * Set method for the {@link #application} property.
     *
     * @param application the application identifier for this pass.
     */
    protected void setApplication(String application) {
        this.application = application;
    }

    /**
     * Get method for the  {@link #passbook} property.
     *
     * @return the passbook identifier for this pass.
     */
    public String getPassbook() {
        return passbook;
    }

    /**
     * Set method for the  {@link #passbook} property.
     *
     * @param passbook the passbook identifier for this pass.
     */
    protected void setPassbook(String passbook) {
        this.passbook = passbook;
    }

    /**
     * Get method for the  {@link #originalPayload} property.
     *
     * @return the original payload for this pass.
     */
    public JSONObject getOriginalPayload() {
        return originalPayload;
    }

    /**
     * Set method for the  {@link #originalPayload} property.
     *
     * @param originalPayload the original payload for this pass.
     */
    protected void setOriginalPayload(JSONObject originalPayload) {
        this.originalPayload = originalPayload;
    }

    /**
     * Get method for the {@link #date} property.
     *
     * @return the date in which the pass was issued.
     */
    public Date getDate() {
        return date;
    }

    /**
     * Set method for the {@link #date} property.
     *
     * @param date the date in which the pass was issued.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Get method for the {@link #lastUpdated} property.
     *
     * @return the date of last update of the pass.
     */
    public Date getLastUpdated() {
        return lastUpdated;
    }

    /**
     * Set method for the {@link #lastUpdated} property.
     *
     * @param lastUpdated the date of last update of the pass.
     */
    public void setLastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    /**
     * Get method for the {@link #serialNumber} property.
     *
     * @return the Pass serial number.
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Set method for the {@link #serialNumber} property.
     *
     * @param serialNumber the Pass serial number.
     */
    protected void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Get method for the {@link #description} property.
     *
     * @return the Pass description.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Set method for the {@link #description} property.
     *
     * @param description the Pass description.
     */
    protected void setDescription(String description) {
        this.description = description;
    }

    /**
     * Get method for the {@link #appLaunchURL} property.
     *
     * @return the URL to be used when the client app handling the pass is launched.
     */
    public String getAppLaunchURL() {
        return appLaunchURL;
    }

    /**
     * Set method for the {@link #appLaunchURL} property.
     *
     * @param appLaunchURL the URL to be used when the client app handling the pass is launched.
     */
    protected void setAppLaunchURL(String appLaunchURL) {
        this.appLaunchURL = appLaunchURL;
    }

    /**
     * Get method for the {@link #associatedStoreIdentifiers} property.
     *
     * @return the iTunes Store identifiers of the client app to use for this pass.
     */
    public int[] getAssociatedStoreIdentifiers() {
        return associatedStoreIdentifiers;
    }

    /**
     * Set method for the {@link #associatedStoreIdentifiers} property.
     *
     * @param associatedStoreIdentifiers the iTunes Store identifiers of the client app to use for this pass.
     */
    protected void setAssociatedStoreIdentifiers(int[] associatedStoreIdentifiers) {
        this.associatedStoreIdentifiers = associatedStoreIdentifiers;
    }

    /**
     * Get method for the {@link #userInfo} property.
     *
     * @return the additional pass data provided in the push.
     */
    public JSONObject getUserInfo() {
        return userInfo;
    }

    /**
     * Set method for the {@link #userInfo} property.
     *
     * @param userInfo the additional pass data provided in the push.
     */
    protected void setUserInfo(JSONObject userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Get method for the {@link #expirationDate} property.
     *
     * @return the expiration date of the pass.
     */
    public String getExpirationDate() {
        return expirationDate;
    }

    /**
     * Set method for the {@link #expirationDate} property.
     *
     * @param expirationDate the expiration date of the pass.
     */
    protected void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * Get method for the {@link #voided} property.
     *
     * @return true if the pass is voided, false otherwise.
     */
    public boolean isVoided() {
        return voided;
    }

    /**
     * Set method for the {@link #voided} property.
     *
     * @param voided true if the pass is voided, false otherwise.
     */
    protected void setVoided(boolean voided) {
        this.voided = voided;
    }

    /**
     * Get method for the {@link #beacons} property.
     *
     * @return the array of Beacons objects.
     */
    public ArrayList<PassbookBeacon> getBeacons() {
        return beacons;
    }

    /**
     * Set method for the {@link #beacons} property.
     *
     * @param beacons the array of Beacons objects.
     */
    protected void setBeacons(ArrayList<PassbookBeacon> beacons) {
        this.beacons = beacons;
    }

    /**
     * Get method for the {@link #locations} property.
     *
     * @return the array of Locations objects.
     */
    public ArrayList<PassbookLocation> getLocations() {
        return locations;
    }

    /**
     * Set method for the {@link #locations} property.
     *
     * @param locations the array of Locations objects.
     */
    protected void setLocations(ArrayList<PassbookLocation> locations) {
        this.locations = locations;
    }

    /**
     * Get method for the {@link #maxDistance} property.
     *
     * @return the Maximum distance in meters from a relevant location for the pass to be relevant.
     */
    public Double getMaxDistance() {
        return maxDistance;
    }

    /**
     * Set method for the {@link #maxDistance} property.
     *
     * @param maxDistance the Maximum distance in meters from a relevant location for the pass to be relevant.
     */
    protected void setMaxDistance(Double maxDistance) {
        this.maxDistance = maxDistance;
    }

    /**
     * Get method for the {@link #relevantDate} property.
     *
     * @return the date and time when the pass becomes relevant.
     */
    public String getRelevantDate() {
        return relevantDate;
    }

    /**
     * Set method for the {@link #relevantDate} property.
     *
     * @param relevantDate the date and time when the pass becomes relevant.
     */
    protected void setRelevantDate(String relevantDate) {
        this.relevantDate = relevantDate;
    }

    /**
     * Get method for the {@link #barcodes} property.
     *
     * @return the array of Barcode objects.
     */
    public ArrayList<PassbookBarcode> getBarcodes() {
        return barcodes;
    }

    /**
     * Set method for the {@link #barcodes} property.
     *
     * @param barcodes the array of Barcode objects.
     */
    protected void setBarcodes(ArrayList<PassbookBarcode> barcodes) {
        this.barcodes = barcodes;
    }

    /**
     * Get method for the {@link #backgroundColor} property.
     *
     * @return the RGB color for the background of the pass.
     */
    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Set method for the {@link #backgroundColor} property.
     *
     * @param backgroundColor the RGB color for the background of the pass.
     */
    protected void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Get method for the {@link #foregroundColor} property.
     *
     * @return the RGB color for the foreground of the pass.
     */
    public String getForegroundColor() {
        return foregroundColor;
    }

    /**
     * Set method for the {@link #foregroundColor} property.
     *
     * @param foregroundColor the RGB color for the foreground of the pass.
     */
    protected void setForegroundColor(String foregroundColor) {
        this.foregroundColor = foregroundColor;
    }

    /**
     * Get method for the {@link #groupingIdentifer} property.
     *
     * @return the identifier used to group related passes.
     */
    public String getGroupingIdentifer() {
        return groupingIdentifer;
    }

    /**
     * Set method for the {@link #groupingIdentifer} property.
     *
     * @param groupingIdentifer the identifier used to group related passes.
     */
    protected void setGroupingIdentifer(String groupingIdentifer) {
        this.groupingIdentifer = groupingIdentifer;
    }

    /**
     * Get method for the {@link #labelColor} property.
     *
     * @return the RGB color for the label text.
     */
    public String getLabelColor() {
        return labelColor;
    }

    /**
     * Set method for the {@link #labelColor} property.
     *
     * @param labelColor the RGB color for the label text.
     */
    protected void setLabelColor(String labelColor) {
        this.labelColor = labelColor;
    }

    /**
     * Get method for the {@link #logoText} property.
     *
     * @return the text to be displayed near the top of the pass.
     */
    public String getLogoText() {
        return logoText;
    }

    /**
     * Set method for the {@link #logoText} property.
     *
     * @param logoText the text to be displayed near the top of the pass.
     */
    protected void setLogoText(String logoText) {
        this.logoText = logoText;
    }

    /**
     * Get method for the {@link #suppressStripShine} property.
     *
     * @return true if the strip image is displayed without a shine effect, false otherwise.
     */
    public boolean isSuppressStripShine() {
        return suppressStripShine;
    }

    /**
     * Set method for the {@link #suppressStripShine} property.
     *
     * @param suppressStripShine true if the strip image is displayed without a shine effect, false otherwise.
     */
    protected void setSuppressStripShine(boolean suppressStripShine) {
        this.suppressStripShine = suppressStripShine;
    }

    /**
     * Get method for the {@link #authenticationToken} property.
     *
     * @return the authentication token to use with the web service.
     */
    public String getAuthenticationToken() {
        return authenticationToken;
    }

    /**
     * Set method for the {@link #authenticationToken} property.
     *
     * @param authenticationToken the authentication token to use with the web service.
     */
    protected void setAuthenticationToken(String authenticationToken) {
        this.authenticationToken = authenticationToken;
    }

    /**
     * Get method for the {@link #webServiceURL} property.
     *
     * @return the URL of a web service that conforms to the API described in PassKit Web Service Reference.
     */
    public String getWebServiceURL() {
        return webServiceURL;
    }

    /**
     * Set method for the {@link #webServiceURL} property.
     *
     * @param webServiceURL the URL of a web service that conforms to the API described in PassKit Web Service Reference.
     */
    protected void setWebServiceURL(String webServiceURL) {
        this.webServiceURL = webServiceURL;
    }

    /**
     * Get method for the {@link #nfc} property.
     *
     * @return the NFC Object for NFC information.
     */
    public PassbookNFC getNfc() {
        return nfc;
    }

    /**
     * Set method for the {@link #nfc} property.
     *
     * @param nfc the NFC Object for NFC information.
     */
    protected void setNfc(PassbookNFC nfc) {
        this.nfc = nfc;
    }

    /**
     * Get method for the {@link #passbookType} property.
     *
     * @return the Passbook type for this pass.
     */
    public PassbookType getPassbookType() {
        return passbookType;
    }

    /**
     * Set method for the {@link #passbookType} property.
     *
     * @param passbookType the Passbook type for this pass.
     */
    public void setPassbookType(PassbookType passbookType) {
        this.passbookType = passbookType;
    }

    /**
     * Shared by the compare*Field methods. Finding the match relies on PassbookField.equals, and
     * then the stored value is compared with the given field's value; true only when a stored
     * field matches and its value is non-null and equal.
     */
    private boolean compareField(List<PassbookField> fieldArray, PassbookField field) {
        // Get index of field if exists
        int indexField = fieldArray != null ? fieldArray.indexOf(field) : -1;
        // Stays false when the list holds no matching field or the stored value is null.
        boolean compare = false;

        if (indexField >= 0) {
            // Field exists, compare values
            PassbookField pField = fieldArray.get(indexField);

            if (pField.getValue() != null) {
                // A null value on the field passed in throws a NullPointerException here once the
                // stored field's value is non-null.
                if (field.getValue().equals(pField.getValue())) {
                    compare = true;
                }
            }
        }

        return compare;
    }

    /**
     * Get method for the {@link #auxiliaryFields} property.
     *
     * @return the array of PKField for auxiliary fields.
     */
    public ArrayList<PassbookField> getAuxiliaryFields() {
        return auxiliaryFields;
    }

    /**
     * Compares an auxiliary field var passbookField and return the result.
     *
     * @param passbookField the auxiliary field PKField.
     * @return true if they are the same, false otherwise.
     */
    public boolean compareAuxiliaryField(PassbookField passbookField) {
        return compareField(this.auxiliaryFields, passbookField);
    }

    /**
     * Set method for the {@link #auxiliaryFields} property.
     *
     * @param auxiliaryFields the array of PKField for auxiliary fields.
     */
    protected void setAuxiliaryFields(ArrayList<PassbookField> auxiliaryFields) {
        this.auxiliaryFields = auxiliaryFields;
    }

    /**
     * Get method for the {@link #backFields} property.
     *
     * @return the array of PKField for back fields.
     */
    public ArrayList<PassbookField> getBackFields() {
        return backFields;
    }

    /**
     * Compares a back field var passbookField and return the result.
     *
     * @param passbookField the back field PKField.
     * @return true if they are the same, false otherwise.
     */
    public boolean compareBackField(PassbookField passbookField) {
        return compareField(this.backFields, passbookField);
    }

    /**
     * Set method for the {@link #backFields} property.
     *
     * @param backFields the array of PKField for back fields.
     */
    protected void setBackFields(ArrayList<PassbookField> backFields) {
        this.backFields = backFields;
    }

    /**
     * Get method for the {@link #headerFields} property.
     *
     * @return the array of PKField for header fields.
     */
    public ArrayList<PassbookField> getHeaderFields() {
        return headerFields;
    }

    /**
     * Compares a header field var passbookField and return the result.
     *
     * @param passbookField the header field PKField.
     * @return true if they are the same, false otherwise.
     */
    public boolean compareHeaderField(PassbookField passbookField) {
        return compareField(this.headerFields, passbookField);
    }

    /**
     * Set method for the {@link #headerFields} property.
     *
     * @param headerFields the array of PKField for header fields.
     */
    protected void setHeaderFields(ArrayList<PassbookField> headerFields) {
        this.headerFields = headerFields;
    }

    /**
     * Get method for the {@link #primaryFields} property.
     *
     * @return the array of PKField for primary fields.
     */
    public ArrayList<PassbookField> getPrimaryFields() {
        return primaryFields;
    }

    /**
     * Compares a primary field var passbookField and return the result.
     *
     * @param passbookField the primary field PKField.
     * @return true if they are the same, false otherwise.
     */
    public boolean comparePrimaryField(PassbookField passbookField) {
        return compareField(this.primaryFields, passbookField);
    }

    /**
     * Set method for the {@link #primaryFields} property.
     *
     * @param primaryFields the array of PKField for primary fields.
     */
    protected void setPrimaryFields(ArrayList<PassbookField> primaryFields) {
        this.primaryFields = primaryFields;
    }

    /**
     * Get method for the {@link #secondaryFields} property.
     *
     * @return the array of PKField for secondary fields.
     */
    public ArrayList<PassbookField> getSecondaryFields() {
        return secondaryFields;
    }

    /**
     * Compares a secondary field var passbookField and return the result.
     *
     * @param passbookField the secondary field PKField.
     * @return true if they are the same, false otherwise.
     */
    public boolean compareSecondaryField(PassbookField passbookField) {
        return compareField(this.secondaryFields, passbookField);
    }

    /**
     * Set method for the {@link #secondaryFields} property.
     *
     * @param secondaryFields the array of PKField for secondary fields.
     */
    protected void setSecondaryFields(ArrayList<PassbookField> secondaryFields) {
        this.secondaryFields = secondaryFields;
    }

    /**
     * Get method for the {@link #transitType} property.
     *
     * @return the PKTransitType of the boarding pass.
     */
    public TransitType getTransitType() {
        return transitType;
    }

    /**
     * Set method for the {@link #transitType} property.
     *
     * @param transitType the PKTransitType of the boarding pass.
     */
    protected void setTransitType(TransitType transitType) {
        this.transitType = transitType;
    }

    /**
     * Get method for the {@link #background} property.
     *
     * @return the URL for the pass background image.
     */
    public String getBackground() {
        return background;
    }

    /**
     * Set method for the {@link #background} property.
     *
     * @param background the URL for the pass background image.
     */
    protected void setBackground(String background) {
        this.background = background;
    }

    /**
     * Get method for the {@link #thumbnail} property.
     *
     * @return the URL for the pass thumbnail image.
     */
    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * Set method for the {@link #thumbnail} property.
     *
     * @param thumbnail the URL for the pass thumbnail image.
     */
    protected void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Get method for the {@link #logo} property.
     *
     * @return the URL for the pass logo image.
     */
    public String getLogo() {
        return logo;
    }

    /**
     * Set method for the {@link #logo} property.
     *
     * @param logo the URL for the pass logo image.
     */
    protected void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Get method for the {@link #icon} property.
     *
     * @return the URL for the pass icon image.
     */
    public String getIcon() {
        return icon;
    }

    /**
     * set method for the {@link #icon} property.
     *
     * @param icon the URL for the pass icon image.
     */
    protected void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Get method for the {@link #strip} property.
     *
     * @return the URL for the pass strip image.
     */
    public String getStrip() {
        return strip;
    }

    /**
     * Set method for the {@link #strip} property.
     *
     * @param strip the URL for the pass strip image.
     */
    protected void setStrip(String strip) {
        this.strip = strip;
    }

    /**
     * Get method for the {@link #footer} property.
     *
     * @return the URL for the pass footer image.
     */
    public String getFooter() {
        return footer;
    }

    /**
     * Set method for the {@link #footer} property.
     *
     * @param footer the URL for the pass footer image.
     */
    protected void setFooter(String footer) {
        this.footer = footer;
    }


    /**
     * Describe the kinds of special objects contained in this Parcelable's marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshaled by this Parcelable object instance.
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }


    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  the Parcel in which the object should be written.
     * @param flags additional flags about how the object should be written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // create new bundle
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, getId());
        bundle.putString(KEY_APPLICATION, getApplication());
        bundle.putString(KEY_PASSBOOK, getPassbook());
        // Throws if originalPayload is null, so instances restored from a parcel with an
        // unparseable payload cannot be written again.
        bundle.putString(KEY_ORIGINAL_PAYLOAD, getOriginalPayload().toString());
        // Requires a non-null date; both constructors guarantee one unless setDate(null) was
        // called.
        bundle.putString(KEY_DATE, ISODateFormatter.format(getDate()));
        if (getLastUpdated() != null)
            bundle.putString(KEY_LAST_UPDATED, ISODateFormatter.format(getLastUpdated()));
        bundle.putString(KEY_SERIAL_NUMBER, getSerialNumber());
        // Written even when null, which the reading side tolerates because getString returns null.
        bundle.putString(KEY_DESCRIPTION, getDescription());
        if (getAppLaunchURL() != null)
            bundle.putString(KEY_APP_LAUNCH_URL, getAppLaunchURL());
        if (getAssociatedStoreIdentifiers() != null)
            bundle.putIntArray(KEY_ASSOCIATED_STORE_IDENTIFIERS, getAssociatedStoreIdentifiers());
        if (getUserInfo() != null)
            bundle.putString(KEY_USER_INFO, getUserInfo().toString());
        if (getExpirationDate() != null)
            bundle.putString(KEY_EXPIRATION_DATE, getExpirationDate());
        // Booleans are always written, so the reading side needs no containsKey check.
        bundle.putBoolean(KEY_VOIDED, isVoided());
        if (getBeacons() != null)
            bundle.putParcelableArrayList(KEY_BEACONS, getBeacons());
        if (getLocations() != null)
            bundle.putParcelableArrayList(KEY_LOCATIONS, getLocations());
        if (getMaxDistance() != null)
            bundle.putDouble(KEY_MAX_DISTANCE, getMaxDistance());
        if (getRelevantDate() != null)
            bundle.putString(KEY_RELEVANT_DATE, getRelevantDate());
        if (getBarcodes() != null)
            bundle.putParcelableArrayList(KEY_BARCODES, getBarcodes());
        if (getBackgroundColor() != null)
            bundle.putString(KEY_BACKGROUND_COLOR, getBackgroundColor());
        if (getForegroundColor() != null)
            bundle.putString(KEY_FOREGROUND_COLOR, getForegroundColor());
        if (getGroupingIdentifer() != null)
            bundle.putString(KEY_GROUPING_IDENTIFIER, getGroupingIdentifer());
        if (getLabelColor() != null)
            bundle.putString(KEY_LABEL_COLOR, getLabelColor());
        if (getLogoText() != null)
            bundle.putString(KEY_LOGO_TEXT, getLogoText());
        bundle.putBoolean(KEY_SUPPRESS_STRIP_SHINE, isSuppressStripShine());
        if (getAuthenticationToken() != null)
            bundle.putString(KEY_AUTHENTICATION_TOKEN, getAuthenticationToken());
        if (getWebServiceURL() != null)
            bundle.putString(KEY_WEB_SERVICE_URL, getWebServiceURL());
        if (getNfc() != null)
            bundle.putParcelable(KEY_NFC, getNfc());
        if (passbookType != null)
            bundle.putSerializable(KEY_PASSBOOK_TYPE, getPassbookType());
        // Pass the stored list directly; the four lists below are copied into new ArrayLists
        // before being stored.
        if (getAuxiliaryFields() != null)
            bundle.putParcelableArrayList(KEY_AUXILIARY_FIELDS, getAuxiliaryFields());
        if (getBackFields() != null)
            bundle.putParcelableArrayList(KEY_BACK_FIELDS, new ArrayList<>(getBackFields()));
        if (getHeaderFields() != null)
            bundle.putParcelableArrayList(KEY_HEADER_FIELDS, new ArrayList<>(getHeaderFields()));
        if (getPrimaryFields() != null)
            bundle.putParcelableArrayList(KEY_PRIMARY_FIELDS, new ArrayList<>(getPrimaryFields()));
        if (getSecondaryFields() != null)
            bundle.putParcelableArrayList(KEY_SECONDARY_FIELDS, new ArrayList<>(getSecondaryFields()));
        if (getTransitType() != null)
            bundle.putSerializable(KEY_TRANSIT_TYPE, getTransitType());
        if (getBackground() != null)
            bundle.putString(KEY_BACKGROUND, getBackground());
        if (getThumbnail() != null)
            bundle.putString(KEY_THUMBNAIL, getThumbnail());
        if (getLogo() != null)
            bundle.putString(KEY_LOGO, getLogo());
        if (getIcon() != null)
            bundle.putString(KEY_ICON, getIcon());
        if (getStrip() != null)
            bundle.putString(KEY_STRIP, getStrip());
        if (getFooter() != null)
            bundle.putString(KEY_FOOTER, getFooter());

        // write bundle to parcel
        dest.writeBundle(bundle);
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     *
     * @param o the reference object with which to compare.
     * @return true if this object is the same as the obj argument; false otherwise.
     */
    @Override
    public boolean equals(Object o) {
        // Two passes are equal when their serial numbers match, whatever their other fields hold.
        boolean equals = (this == o);

        // check if the passed object is a pass
        if (!equals && o instanceof Passbook) {
            Passbook pass = (Passbook) o;

            // compare serial numbers
            equals = serialNumber.equals(pass.serialNumber);
        }

        // return result
        return equals;
    }

    /**
     * Returns a hash code value for this object.
     *
     * @return a hash code value for this object.
     */
    @Override
    public int hashCode() {
        // hash of the serial number
        return serialNumber.hashCode();
    }

    /**
     * Static Creator object.
     */
    public static Creator<Passbook> CREATOR = new Creator<Passbook>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it from the given Parcel whose data had previously been written by writeToParcel.
         *
         * @param in the Parcel to read previously written data from.
         * @return a new instance of the Parcelable class.
         */
        @Override
        public Passbook createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which must read keys in the format
            // writeToParcel produced.
            return new Passbook(in);
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size size of the array.
         * @return an array of the Parcelable class, with every entry initialized to null.
         */
        @Override
        public Passbook[] newArray(int size) {
            return new Passbook[size];
        }
    };
}
