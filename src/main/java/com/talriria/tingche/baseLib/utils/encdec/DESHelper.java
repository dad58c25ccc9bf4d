/*
 * Encrypts and decrypts strings with the single DES key held in the class and returns Base64 text.
 * Instances hold no state, and each call builds a new Cipher.
 */
package com.talriria.tingche.baseLib.utils.encdec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * SharedPreferences 键值加解密：DES/ECB/PKCS5Padding，固定密钥，同一明文总得同一密文(Base64)
 */
public class DESHelper {

    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";
    /**
     * DES needs exactly 8 key bytes, so this string must encode to 8 UTF-8 bytes.
     */
    private static final byte[] KEY = "tcSpK3y8".getBytes(StandardCharsets.UTF_8);

    public String encryptStr(String str) {
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(str.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String decryptStr(String str) {
        try {
            // Input that encryptStr did not produce fails at Base64 decoding or at padding, and
            // comes out as an IllegalStateException.
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(str, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY, "DES"));
        return cipher;
    }
}
