/*
 * Checks phone login credentials. The password is stored as a salted MD5 whose expected value the
 * test computes itself, with the salt taken from the phone number's last digits. Credentials made
 * without a password are invalid. A JSON round trip restores a PhoneAuthCredentials with the same
 * params, and an unknown stored type throws JSONException.
 */
package drug.vokrug.system.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The phone login's credentials: the password goes to the server as an MD5 salted with the phone's
 * last five digits, and stored credentials come back from JSON as the same type.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneAuthCredentialsTest {

    @Test
    public void passwordIsSentAsMd5SaltedWithTheLastFivePhoneDigitsShiftedByTen() throws Exception {
        // For "79161234567" the salt comes from the last five digits "34567".
        AuthCredentials credentials = AuthCredentials.createPhoneCredentialsWithHash("79161234567", "secret", "RU");
        // digits 3,4,5,6,7 shifted by 10 are '=', '>', '?', '@', 'A'
        byte[] md5 = MessageDigest.getInstance("MD5").digest("secret=>?@A".getBytes(StandardCharsets.UTF_8));
        // %032x pads the hex to 32 characters, so a digest that starts with zero bytes keeps its
        // leading zeros.
        String expected = String.format("%032x", new BigInteger(1, md5));

        assertEquals(5, credentials.type);
        // Params go phone, hashed password, region, and the plain password never appears.
        assertArrayEquals(new String[] {"79161234567", expected, "RU"}, credentials.getParams());
        assertEquals(expected, PhoneAuthCredentials.hashPassword("79161234567", "secret"));
        assertTrue(credentials.isValid());
    }

    @Test
    public void credentialsWithoutPasswordAreNotValid() {
        assertFalse(AuthCredentials.createPhoneCredentials("79161234567", "RU").isValid());
    }

    @Test
    public void storedCredentialsComeBackFromJson() throws Exception {
        AuthCredentials stored = AuthCredentials.createPhoneCredentialsWithHash("79161234567", "secret", "RU");
        // Going through a string makes the test read the serialized form, not the live object;
        // fromJson picks the subclass from the stored type.
        AuthCredentials restored = AuthCredentials.fromJson(new JSONObject(stored.toJson().toString()));

        assertTrue(restored instanceof PhoneAuthCredentials);
        assertArrayEquals(stored.getParams(), restored.getParams());
    }

    @Test(expected = JSONException.class)
    public void unknownStoredTypeIsRefused() throws Exception {
        // Type 7 matches no credentials class, so fromJson throws instead of returning something.
        AuthCredentials.fromJson(new JSONObject("{\"type\":7,\"cmdParams\":[\"a\"]}"));
    }
}
