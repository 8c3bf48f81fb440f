/*
 * Computes lowercase hexadecimal MD5 digests of strings and byte arrays through one MessageDigest
 * created when the class loads. md5 encodes its string as UTF-8 and passes the bytes to
 * computeMd5. computeMd5 is synchronized because the shared digest holds state between update and
 * digest. Any failure, including a digest that could not be created, returns null.
 */
package com.smart.app.jijia.weather.utils;

import com.smart.app.jijia.weather.DebugLogUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    private static char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private static MessageDigest messageDigest = null;

    static {
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            DebugLogUtil.d("MD5Util", "MD5FileUtil messagedigest initialize failed");
            e.printStackTrace();
        }

    }

    private static String toHexString(byte[] bytes) {
        return bytesToHex(bytes, 0, bytes.length);
    }

    private static String bytesToHex(byte[] bytes, int from, int length) {
        StringBuffer buffer = new StringBuffer(length * 2);
        int end = length + from;

        // The length parameter is reused as the loop index. Each byte yields two characters, high
        // nibble first, so a 16-byte digest becomes 32 characters.
        for (length = from; length < end; ++length) {
            // Masking avoids sign extension: byte -85 (0xAB) gives 0xA0 >> 4 = 10, which is 'a',
            // and 0x0B = 11, which is 'b'.
            char high = HEX_DIGITS[(bytes[length] & 240) >> 4];
            char low = HEX_DIGITS[bytes[length] & 15];
            buffer.append(high);
            buffer.append(low);
        }

        return buffer.toString();
    }

    /**
     * 对string进行md5
     */
    public static String md5(String input) {
        String result = null;
        try {
            byte[] bytes = input.getBytes(StandardCharsets.UTF_8);
            result = computeMd5(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static synchronized String computeMd5(byte[] buffer) {
        String result = null;

        try {
            messageDigest.update(buffer);
            // digest() also resets the digest, so the next call starts from an empty state.
            byte[] digest = messageDigest.digest();
            result = toHexString(digest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
