/*
 * Encrypts and decrypts strings with a key text; both directions build the key through keySpec, so
 * text decrypts back only under the same key text.
 */
package com.quanoto.android.common.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES text encryption: AES/ECB/PKCS5Padding under a 128-bit key made from the key text's UTF-8
 * bytes (cut or padded with zero bytes to 16), ciphertext as standard Base64 without line breaks.
 */
public class AESUtil {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /** Null or empty text is returned as it is. */
    public static String encrypt(String plain, String key) {
        if (plain == null || plain.isEmpty()) {
            return plain;
        }
        try {
            // A new Cipher is made on every call, so no cipher state is shared between calls or
            // threads.
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("AES encryption failed", e);
        }
    }

    /**
     * Null or empty text is returned as it is; so is text that is not this key's ciphertext.
     */
    public static String decrypt(String cipherText, String key) {
        if (cipherText == null || cipherText.isEmpty()) {
            return cipherText;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
            return new String(cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), UTF8);
        } catch (Exception e) {
            // Bad Base64, a wrong key and broken padding all land here and return the input
            // unchanged. By the result alone, a caller cannot tell text that was never encrypted
            // from a failed decryption.
            return cipherText;
        }
    }

    private static SecretKeySpec keySpec(String key) {
        // Key text "abc" gives 3 bytes followed by 13 zero bytes; a 20-byte key keeps its first 16
        // bytes. Two key texts alike in their first 16 bytes are therefore the same key.
        return new SecretKeySpec(Arrays.copyOf(key.getBytes(UTF8), 16), "AES");
    }
}
