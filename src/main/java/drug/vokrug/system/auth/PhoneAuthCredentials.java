/*
 * Holds phone credentials: the phone, an MD5-hashed password and a salt, sent in that order as
 * login params. hashPassword derives the hash from the password and the last five characters of
 * the phone.
 */
package drug.vokrug.system.auth;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PhoneAuthCredentials extends AuthCredentials {
    public final String phone;
    public final String password;
    public final String salt;

    PhoneAuthCredentials(String phone, String password, String salt) {
        super(5);
        this.phone = phone;
        this.password = password;
        this.salt = salt;
    }

    /**
     * Used by fromJson for types 0 and 5, and params needs at least three entries.
     */
    public PhoneAuthCredentials(int type, String[] params) {
        super(type);
        this.phone = params[0];
        this.password = params[1];
        this.salt = params[2];
    }

    @Override
    public String[] getParams() {
        return new String[]{phone, password, salt};
    }

    /**
     * Credentials built without a password, as createPhoneCredentials builds them with "", are not
     * valid.
     */
    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(password);
    }

    public static String hashPassword(String phone, String password) {
        return buildHash(phone, password);
    }

    private static String buildHash(String number, String input) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(input);
        int len = number.length();
        // number needs at least five characters, or charAt gets a negative index and throws. Each
        // of the last five characters is shifted up ten code points, so phone digits 34567 with
        // password pw hash the string pw=>?@A.
        for (int i = len - 5; i < len; i++) {
            stringBuilder.append((char) (number.charAt(i) + 10));
        }
        return md5Hex(stringBuilder);
    }

    private static String md5Hex(StringBuilder input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset.
            digest.update(input.toString().getBytes());
            byte messageDigest[] = digest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF stops negative bytes from sign-extending, so each byte gives
                // exactly two lowercase hex digits, 32 in all.
                hexString.append(String.format("%02x", 0xFF & aMessageDigest));
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
