/*
 * Computes the MD5 digest of a string and returns it as 32 lowercase hex characters.
 */
package app.hash;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
    public static String md5(final String s) {
        try {// Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest depends on it for
            // non-ASCII text; a null input throws NullPointerException.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte b : messageDigest) {
                // Masking turns the signed byte into 0 to 255; for example, byte -1 becomes 255,
                // which is "ff".
                String h = Integer.toHexString(0xFF & b);
                // Pads single-digit values, so 0x0a gives "a" and then "0a", keeping every byte
                // two characters long.
                while (h.length() < 2) {
                    h = "0" + h;
                }
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            // Returns an empty string when no MD5 provider exists.
            return "";
        }
    }
}
