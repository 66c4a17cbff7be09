/*
 * Holds one account as Gson reads it, with Lombok's @Data making the getters, setters, equals and
 * hashCode, and adds derived views: full name and initials, access flags, group checks, addresses,
 * social links and the avatar. The avatar is kept twice, as JPEG bytes that are serialized and as
 * a transient Bitmap rebuilt from those bytes by getAvatar after the object is read back.
 * Parceling writes the whole object through Java serialization, so every field type, Stars and
 * Group included, must stay Serializable.
 */
package nl.valsaro.ceo.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * The signed-in user or a colleague, as read by Gson from the API (dates in seconds). It travels
 * in Bundles as a Parcelable, which writes the object in its Serializable form.
 */
@Data
public class Account implements Parcelable, Serializable {

    String id;
    @SerializedName("first_name")
    String firstName;
    @SerializedName("last_name")
    String lastName;
    String email;
    String phone;
    String bio;
    String gender;
    @SerializedName("date_of_birth")
    Date dateOfBirth;
    String street;
    @SerializedName("house_number")
    String houseNumber;
    @SerializedName("zip_code")
    String zipCode;
    String city;
    String company;
    @SerializedName("cost_center")
    String costCenter;
    @SerializedName("tmobile_id")
    String tmobileId;
    String building;
    @SerializedName("level")
    String floor;
    String department;
    @SerializedName("job_title")
    String jobTitle;
    @SerializedName("function_title")
    String functionTitle;
    @SerializedName("function_description")
    String functionDescription;
    @SerializedName("public")
    boolean profilePublic;
    /**
     * Start as empty arrays so a field missing from the JSON leaves a zero-length array rather
     * than null.
     */
    int[] expertise = new int[0];
    int[] interests = new int[0];
    @SerializedName("linked_in")
    String linkedInUrl;
    @SerializedName("facebook")
    String facebookUrl;
    @SerializedName("twitter")
    String twitterUrl;
    @SerializedName("home_page")
    String homePageUrl;
    @SerializedName("image_url")
    String imageUrl;
    /** The avatar as JPEG bytes; the Bitmap is made from them when first asked for. */
    byte[] avatarData;
    /**
     * Transient, so it is dropped when the account is serialized or parceled; getAvatar rebuilds
     * it from avatarData.
     */
    transient Bitmap avatar;
    int credits;
    @SerializedName("num_safaris")
    int numSafaris;
    @SerializedName("num_events")
    int numEvents;
    @SerializedName("num_reviews")
    int numReviews;
    @SerializedName("group")
    int groupId;
    List<Group> groups;
    @SerializedName("product_access")
    boolean productAccess;
    @SerializedName("event_access")
    boolean eventAccess;
    @SerializedName("search_access")
    boolean searchAccess;
    @SerializedName("safari_access")
    boolean safariAccess;
    @SerializedName("news_access")
    boolean newsAccess;
    @SerializedName("trial_access")
    boolean trialAccess;
    @SerializedName("teams_enabled")
    boolean teamsEnabled;
    Stars stars;

    public String getFullName() {
        // Missing parts become empty and trim removes the spare space, so only a first name "Jan"
        // gives "Jan" and neither name gives "".
        return ((firstName != null ? firstName : "") + " " + (lastName != null ? lastName : "")).trim();
    }

    /** Initials, e.g. "JS" for Jan Smit. */
    public String getShortcode() {
        // With no first name only the last initial is used; with neither name the result is "".
        String code = "";
        if (firstName != null && !firstName.isEmpty()) code += firstName.charAt(0);
        if (lastName != null && !lastName.isEmpty()) code += lastName.charAt(0);
        return code.toUpperCase();
    }

    public boolean hasProductAccess() {
        return productAccess;
    }

    public boolean hasEventAccess() {
        return eventAccess;
    }

    public boolean hasSearchAccess() {
        return searchAccess;
    }

    public boolean hasSafariAccess() {
        return safariAccess;
    }

    public boolean hasNewsAccess() {
        return newsAccess;
    }

    public boolean hasTrialAccess() {
        return trialAccess;
    }

    public boolean isTMobile() {
        // Checks only the single groupId field, not the groups list that isYT reads.
        return groupId == AccountGroup.TMOBILE.getId();
    }

    public boolean isYT() {
        // Looks up the form key that getGroupMap builds, so a matching entry in the groups list
        // makes this true whatever groupId holds.
        return getGroupMap().containsKey("groups[" + AccountGroup.YT.getId() + "]");
    }

    /** The account's groups as update form fields: "groups[id]" to id; a new map on each call. */
    public Map<String, String> getGroupMap() {
        Map<String, String> map = new HashMap<>();
        if (groups != null) {
            for (Group group : groups) {
                // A repeated group id overwrites the same key, so each id appears once.
                map.put("groups[" + group.getId() + "]", String.valueOf(group.getId()));
            }
        }
        return map;
    }

    public String getOneLineAddress() {
        // Missing street or house number is left out and the spare space trimmed.
        return ((street != null ? street : "") + " " + (houseNumber != null ? houseNumber : "")).trim();
    }

    /** True when street, zip code and city are all known. */
    public boolean hasTwoLineAddress() {
        return !isEmpty(street) && !isEmpty(zipCode) && !isEmpty(city);
    }

    public String getTwoLineAddress() {
        // Meant to follow a true hasTwoLineAddress; otherwise a missing zip code or city prints as
        // "null".
        return getOneLineAddress() + "\n" + zipCode + " " + city;
    }

    public boolean hasLinkedInUrl() {
        return !isEmpty(linkedInUrl);
    }

    public boolean hasFacebookUrl() {
        return !isEmpty(facebookUrl);
    }

    /** The profile name at the end of the URL, e.g. "jan" for https://www.linkedin.com/in/jan/. */
    public String getLinkedInDisplay() {
        return lastPathPart(linkedInUrl);
    }

    public String getFacebookDisplay() {
        return lastPathPart(facebookUrl);
    }

    /** The twitter name as entered, e.g. "@jan". */
    public String getTwitterDisplay() {
        return twitterUrl;
    }

    public String getTwitterUrl() {
        // Null, empty or already http-prefixed values come back as they are; otherwise one leading
        // @ is dropped and the twitter.com profile prefix added, so "@jan" and "jan" give the same
        // URL ending in /jan.
        return isEmpty(twitterUrl) || twitterUrl.startsWith("http") ? twitterUrl
                : "https://twitter.com/" + twitterUrl.replaceFirst("^@", "");
    }

    public Bitmap getAvatar() {
        // Decodes once and caches the result; if decoding fails BitmapFactory gives null, nothing
        // is cached, and the next call tries again.
        if (avatar == null && avatarData != null) {
            avatar = BitmapFactory.decodeByteArray(avatarData, 0, avatarData.length);
        }
        return avatar;
    }

    public void setAvatar(Bitmap avatar) {
        this.avatar = avatar;
        if (avatar != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // JPEG at quality 90; the bitmap passed in becomes the cached one, while only the
            // bytes survive serialization.
            avatar.compress(Bitmap.CompressFormat.JPEG, 90, out);
            avatarData = out.toByteArray();
        } else {
            avatarData = null;
        }
    }

    public void setAvatarData(byte[] avatarData) {
        this.avatarData = avatarData;
        // Drops the cached Bitmap so the next getAvatar decodes the new bytes.
        this.avatar = null;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String lastPathPart(String url) {
        // Null and empty values are returned as they are.
        if (isEmpty(url)) return url;
        // One trailing slash is dropped first, so ".../in/jan/" and ".../in/jan" both give "jan";
        // a value without any slash comes back whole.
        String path = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole object as one Serializable; CREATOR reads it back the same way, so the
        // two must change together.
        dest.writeSerializable(this);
    }

    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel in) {
            return (Account) in.readSerializable();
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };

    /**
     * Star counts of an account; deleted stars are counted apart from the live ones.
     */
    public static class Stars implements Serializable {
        public int available;
        public int received;
        @SerializedName("received_deleted")
        public int receivedDeleted;
        public int given;
        @SerializedName("given_deleted")
        public int givenDeleted;

        public void addStarsReceived(int stars) {
            // Changes only the live received count, not the deleted one.
            received += stars;
        }
    }

    /**
     * A group the account or an event belongs to; see AccountGroup for the known ids.
     */
    @Data
    public static class Group implements Serializable {
        int id;
        String name;
    }
}
