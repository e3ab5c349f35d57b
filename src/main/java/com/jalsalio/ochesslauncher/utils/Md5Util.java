/*
 * Computes MD5 digests and renders them as lowercase hex. getSN hashes the Android ID string and
 * getFileMD5 streams a file through the digest. Both use newDigest for the algorithm and hex for
 * the 32-character output.
 */
package com.jalsalio.ochesslauncher.utils;

import android.content.Context;
import android.provider.Settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 digests: the device's identifier and the check of downloaded files. */
public class Md5Util {

    /** This device's identifier for the licence server: the MD5 of its Android ID, in hex. */
    public static String getSN(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // String.valueOf turns a null Android ID into the text "null", so this always returns a
        // hash rather than throwing.
        return md5(String.valueOf(androidId).getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(byte[] bytes) {
        // Each call gets its own digest, since a MessageDigest keeps state between updates.
        MessageDigest digest = newDigest();
        digest.update(bytes);
        return hex(digest.digest());
    }

    /** The MD5 of a file's content, in hex. */
    public static String getFileMD5(File file) throws IOException {
        MessageDigest digest = newDigest();
        // Chunked reading keeps memory flat for large files; a read error reaches the caller after
        // the stream is closed.
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
        }
        return hex(digest.digest());
    }

    private static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has to provide MD5, so this is not expected to happen; the
            // wrapping keeps callers free of a checked exception.
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // %02x pads each byte to two digits and treats it as unsigned, e.g. 0x0a gives "0a"
            // and -1 gives "ff", so 16 digest bytes always give 32 characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
