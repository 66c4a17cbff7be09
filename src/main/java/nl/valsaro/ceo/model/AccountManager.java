/*
 * Keeps the signed-in user's state in one private SharedPreferences file: a login token, a PIN
 * hash with a failed-attempt counter, a StarHS password and two counters, plus the current Account
 * held in memory. The PIN is hashed with PBKDF2 using the token as salt, so changing or clearing
 * the token also drops the PIN hash and fail count. Avatars are JPEG files on external storage
 * named by account id, and setAccount loads the avatar into each account it is given.
 */
package nl.valsaro.ceo.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.Serializable;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.apache.commons.codec.binary.Hex;

/**
 * Account manager is used to manage the account associated with the application.
 * It is responsible for storing and clearing user credentials.
 */
public class AccountManager implements Serializable {
    /**
     * All keys below live in this single file, which is opened in private mode on every access
     * rather than cached.
     */
    private static final String PREFERENCES_FILE = "prefs";

    private static final String PREFERENCES_LOGIN_TOKEN = "token";
    private static final String PREFERENCES_PIN_HASH = "pin_hash";
    private static final String PREFERENCES_PIN_FAIL = "pin_fail";

    private static final String PREFERENCES_STARHS_PASSWORD = "starhs password";
    private static final String PREFERENCES_NUMBER_COMPLAINTS = "complaints";
    private static final String PREFERENCES_NUMBER_SOLD_PROODUCTS = "products";
    private static final String PREFERENCES_NUMBER_SAFARIS = "safaris";
    private static final String PREFERENCES_NUMBER_EVENTS = "events";
    private static final String PREFERENCES_NUMBER_REVIEWS = "reviews";

    private final Context context;
    private Account account;

    public AccountManager(Context context) {
        this.context = context;
    }

    /**
     * Removing the token also wipes the PIN hash and fail count through updateToken; the null
     * account is harmless because its avatar lookup fails inside its own catch.
     */
    public void clear() {
        // Remove token and the current account
        removeToken();

        setAccount(null);
    }

    /**
     * Get the application preferences object
     *
     * @return Preferences object
     */
    public SharedPreferences getPreferences() {
        return context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    public String getToken() {
        return getPreferences().getString(PREFERENCES_LOGIN_TOKEN, null);
    }

    /**
     * The PIN hash is salted with the token, so a new or removed token would leave a hash that can
     * no longer be checked; both PIN entries are therefore removed in the same edit, even when the
     * token is only replaced.
     */
    public void updateToken(String token) {
        SharedPreferences.Editor editor = getPreferences().edit();

        // Update token
        if (token != null) {
            editor.putString(PREFERENCES_LOGIN_TOKEN, token);
        } else {
            editor.remove(PREFERENCES_LOGIN_TOKEN);
        }

        // Remove PIN hash and failed PIN count
        editor.remove(PREFERENCES_PIN_HASH);
        editor.remove(PREFERENCES_PIN_FAIL);

        editor.apply();
    }

    public void removeToken() {
        updateToken(null);
    }

    public boolean hasPin() {
        return getPreferences().contains(PREFERENCES_PIN_HASH);
    }

    /**
     * Get hashed pin value create from given hash
     *
     * @param pin  Pin value
     * @param hash Hash value
     * @return PIN hash or null of PIN hash could not be created
     */
    private String getHashedPin(String pin, String hash) {
        String result = null;

        try {
            // Create PBKDF2 from pin and hash
            PBEKeySpec spec = new PBEKeySpec(pin.toCharArray(), hash.getBytes(), 1000, 256);
            // PBKDF2 with HMAC-SHA1, 1000 iterations and a 256-bit output, salted with the bytes
            // of the token passed by callers; hex encoding turns the 32 bytes into a 64-character
            // string.
            SecretKeyFactory f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            result = new String(Hex.encodeHex(f.generateSecret(spec).getEncoded()));
        } catch (Exception e) {
            e.toString();
        }

        // Null when key derivation throws, for example on a null pin.
        return result;
    }

    /**
     * False for a null pin or when the stored hash or token is missing; otherwise the hash is
     * recomputed with the current token and compared as a string.
     */
    public boolean isCorrectPin(String pin) {
        boolean result = false;

        if (pin != null) {
            SharedPreferences prefs = getPreferences();

            // Get stored hash and token
            String hash = prefs.getString(PREFERENCES_PIN_HASH, null);
            String token = prefs.getString(PREFERENCES_LOGIN_TOKEN, null);

            if (hash != null && token != null) {
                result = hash.equals(getHashedPin(pin, token));
            }
        }

        return result;
    }

    public void updatePin(String pin) {
        SharedPreferences prefs = getPreferences();
        SharedPreferences.Editor editor = prefs.edit();

        // Get stored token
        String token = prefs.getString(PREFERENCES_LOGIN_TOKEN, null);

        // Without a token there is no salt, so no PIN can be stored and any old hash is removed
        // instead.
        if (pin != null && token != null) {
            editor.putString(PREFERENCES_PIN_HASH, getHashedPin(pin, token));
        } else {
            editor.remove(PREFERENCES_PIN_HASH);
        }

        // Remove failed PIN count
        editor.remove(PREFERENCES_PIN_FAIL);
        // Any PIN change also resets the failed-attempt count.
        editor.apply();
    }

    public void removePin() {
        updatePin(null);
    }

    public int getPinFailedCount() {
        return getPreferences().getInt(PREFERENCES_PIN_FAIL, 0);
    }

    /**
     * Updates the pin failed counter
     *
     * @param count A new number of pin attempts
     */
    public void updatePinFailedCount(int count) {
        // Only stores the value; nothing in this class compares it to a limit or acts on it.
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(PREFERENCES_PIN_FAIL, count);
        editor.apply();
    }

    public Account getAccount() {
        return this.account;
    }

    public void setAccount(Account account) {
        this.account = account;
        // Loads the avatar file into the account object in place; the returned account is the same
        // object, so the result is not needed.
        getAccountAvatar(this.account);

    }

    public static void saveAccountAvatar(Account account, Bitmap bitmap) {
        if (account != null) {
            try {
                account.setAvatar(bitmap);
                byte[] imageData = account.getAvatarData();

                // No separator follows "avatar", so for id 42 the file is avatar42.jpg in the
                // external storage root, the same path getAccountAvatar reads.
                String avatarPathPrefix = Environment.getExternalStorageDirectory().getAbsolutePath() +
                        File.separator +"avatar";

                String fileName = account.getId() + ".jpg";
                File avatarFile = new File(avatarPathPrefix +  fileName);

                //write the bytes in file
                if (imageData != null) {
                    if (avatarFile.exists()){
                        avatarFile.delete();
                    }
                    FileOutputStream outputStream = new FileOutputStream(avatarFile.getPath());
                    outputStream.write(imageData);
                    outputStream.flush();
                    outputStream.close();
                }
                else
                {   if (avatarFile.exists()){
                    // With no image data, any existing file is deleted so a later load finds
                    // nothing.
                    avatarFile.delete();
                }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Reads the whole avatar file into the account's avatar data and returns the same account; a
     * missing file leaves it unchanged, and a null account makes getId throw inside the try, so
     * null is returned.
     */
    public static Account getAccountAvatar(Account account) {
        try {
            String avatarPathPrefix = Environment.getExternalStorageDirectory().getAbsolutePath() +
                    File.separator +"avatar";

            String fileName = account.getId() + ".jpg";
            "Loc:".concat(avatarPathPrefix).concat(fileName);

            File avatarFile = new File(avatarPathPrefix +  fileName);
            if (avatarFile.exists()) {
                FileInputStream inputStream = new FileInputStream(avatarFile.getPath());
                // available() serves as the file size, and a single read fills the buffer.
                byte[] avatarData = new byte[inputStream.available()];
                inputStream.read(avatarData);
                inputStream.close();
                account.setAvatarData(avatarData);
            }
        }
        catch (Exception ex) {

        }
        return account;
    }

    /**
     * Both counters are plain ints in the preferences file and read back as 0 until first set.
     */
    public void setNumComplaints(int num) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(PREFERENCES_NUMBER_COMPLAINTS, num);
        editor.apply();
    }

    public void setNumSoldProducts(int num) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(PREFERENCES_NUMBER_SOLD_PROODUCTS, num);
        editor.apply();
    }
    public int getNumComplaints() {
        return getPreferences().getInt(PREFERENCES_NUMBER_COMPLAINTS, 0);
    }
    public int getNumSoldProducts() {
        return getPreferences().getInt(PREFERENCES_NUMBER_SOLD_PROODUCTS, 0);
    }


    /**
     * Get the stored StarHS password
     * @return password or null if none is stored
     */
    public String getStarHsPassword() {
        return getPreferences().getString(PREFERENCES_STARHS_PASSWORD, null);
    }

    /**
     * Store the StarHS password
     * @param password password
     */
    public void setStarhsPassword(String password) {
        // commit writes synchronously, unlike the apply calls elsewhere, so the value is on disk
        // when this returns.
        getPreferences().edit().putString(PREFERENCES_STARHS_PASSWORD, password).commit();
    }

}
