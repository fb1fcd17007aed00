/*
 * Hex-encodes byte arrays and computes a SHA-256 digest of a stream as lowercase hex, returning
 * null when hashing fails.
 */
package com.ixtavio.android.children.ui;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
    public static String toHex(byte[] bytes) {
        StringBuffer buff = new StringBuffer();
        for (byte b : bytes) {
            // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1, so every
            // byte gives exactly two: 0x0A becomes 266, then "10a", then "0a".
            buff.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
        }

        return buff.toString();
    }

    /**
     * Reads the stream to its end in 1 KB chunks but does not close it, so the caller keeps
     * ownership. On an IOException or a missing algorithm it logs and returns null.
     */
    public static String computeSha256Hex(InputStream in) {
        String result = null;
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            result = toHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            Log.e("IOUtils", "Requested SHA hashing alogrithm not available: " + e.getMessage());
        } catch (IOException e) {
            Log.e("IOUtils", "Error occured while computing hash: " + e.getMessage());
        }
        return result;
    }
}
