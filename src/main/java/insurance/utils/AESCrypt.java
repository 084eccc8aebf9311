/*
 * Gives static encrypt and decrypt methods that turn a UTF-8 string into Base64 cipher text and
 * back, under a key derived from a password string. decrypt needs the same password and a string
 * that encrypt produced.
 */
package insurance.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the remembered login kept in SharedPrefs. The key is the SHA-256 hash of the password
 * (AES-256), the mode CBC with an all-zero IV and PKCS#5/7 padding, and the cipher text is Base64
 * without line wraps.
 */
public class AESCrypt {

    private static final String CIPHER = "AES/CBC/PKCS5Padding";
    private static final byte[] IV = new byte[16];

    private static SecretKeySpec generateKey(String password) throws GeneralSecurityException {
        // SHA-256 always yields 32 bytes, so a password of any length gives the 256-bit key that
        // AES-256 needs.
        byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(key, "AES");
    }

    public static String encrypt(final String password, String message) throws GeneralSecurityException {
        // Each call creates its own Cipher, so the static methods share no cipher state between
        // threads.
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(Cipher.ENCRYPT_MODE, generateKey(password), new IvParameterSpec(IV));
        byte[] cipherText = cipher.doFinal(message.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(cipherText, Base64.NO_WRAP);
    }

    public static String decrypt(final String password, String base64CipherText) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(Cipher.DECRYPT_MODE, generateKey(password), new IvParameterSpec(IV));
        // A wrong password or altered text normally fails the padding check in doFinal and throws
        // a GeneralSecurityException. Text that is not valid Base64 makes Base64.decode throw
        // IllegalArgumentException instead.
        byte[] message = cipher.doFinal(Base64.decode(base64CipherText, Base64.NO_WRAP));
        return new String(message, StandardCharsets.UTF_8);
    }
}
