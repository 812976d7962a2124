/*
 * Encrypts UTF-8 text with AES in ECB mode with PKCS5 padding, keyed by the key string's UTF-8
 * bytes, and returns unwrapped Base64.
 */
package xs.weishuitang.book.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding 加密，结果 Base64
 */
public class AESUtils {

    /**
     * @param key 16/24/32 字节的密钥；无效时返回空串
     */
    public static String encrypt(String content, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // A key whose UTF-8 byte length is not 16, 24 or 32 throws here and ends in the catch.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure is printed and returned as an empty string.
            return "";
        }
    }
}
