/*
 * Hashes UTF-8 text with SHA-256 and turns the digest into hex.
 */
package com.belvabex.core.network.encryption.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha256Util {

    public static byte[] eccryptSHA256(String text) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Lowercase hex, two digits a byte. */
    public static String hexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // For a negative byte, %02x prints its unsigned value, so -1 becomes "ff"; a 32-byte
            // digest gives 64 characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
