/*
 * Checks how AccountManager stores the PIN. A PIN set without a token is not kept. With a token,
 * the stored hash is 64 characters long, only the right PIN matches, and the failed-attempt count
 * is reset to zero. A new token drops the PIN, and the same PIN under that token hashes
 * differently.
 */
package nl.valsaro.ceo.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    @Test
    public void pinIsKeptAsAHashSaltedWithTheTokenAndGoesWithIt() {
        AccountManager accounts = new AccountManager(RuntimeEnvironment.getApplication());
        accounts.updatePin("12345");
        // Without a token, updatePin leaves no PIN behind.
        assertFalse("no PIN without a token", accounts.hasPin());

        accounts.updateToken("token-a");
        // The count is set to 3 first so the test can see that setting a PIN resets it to 0.
        accounts.updatePinFailedCount(3);
        accounts.updatePin("12345");
        String hash = accounts.getPreferences().getString("pin_hash", null);
        // 64 characters is the hex length of a 256-bit digest.
        assertEquals(64, hash.length());
        assertTrue(accounts.isCorrectPin("12345"));
        assertFalse(accounts.isCorrectPin("12346"));
        assertEquals(0, accounts.getPinFailedCount());

        accounts.updateToken("token-b");
        // Changing the token discards the PIN set under the old one.
        assertFalse(accounts.hasPin());
        accounts.updatePin("12345");
        // The same PIN under another token gives a different hash, which shows that the token
        // salts it.
        assertNotEquals(hash, accounts.getPreferences().getString("pin_hash", null));
    }
}
