/*
 * Encrypts UTF-8 text to Base64 and back, with the key and IV supplied by the caller on every
 * call. ivKey is a separate static IV string that callers set and read; encrypt and decrypt do not
 * use it themselves.
 */
package com.talriria.tingche.baseLib.utils.encdec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding；key、iv 为 16 字节字符串，密文为 Base64
 */
public class AESUtil {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static String ivKey;

    public static void setIvKey(String iv) {
        ivKey = iv;
    }

    public static String getIvKey() {
        return ivKey;
    }

    public static String encrypt(String data, String key, String iv) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any cipher, padding or Base64 failure leaves as an unchecked IllegalStateException,
            // so a wrong key or IV fails here.
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String data, String key, String iv) {
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(data, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The key is the UTF-8 bytes of the string, so it must be 16, 24 or 32 bytes long, and the
        // IV must be exactly 16 bytes; otherwise init throws, and the caller sees the wrapped
        // exception.
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
