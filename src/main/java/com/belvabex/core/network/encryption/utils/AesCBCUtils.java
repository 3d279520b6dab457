/*
 * Encrypts and decrypts strings with AES in CBC mode and carries the cipher text as Base64; the
 * key and IV are the given strings' bytes in charset.
 */
package com.belvabex.core.network.encryption.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES/CBC/PKCS5Padding; the cipher text travels as Base64 (no line breaks). */
public class AesCBCUtils {

    private static final AesCBCUtils INSTANCE = new AesCBCUtils();

    public static AesCBCUtils getInstance() {
        return INSTANCE;
    }

    public String encrypt(String plain, String charset, String key, String iv) throws Exception {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, charset, key, iv).doFinal(plain.getBytes(charset)), Base64.NO_WRAP);
    }

    public String decrypt(String text, String charset, String key, String iv) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, charset, key, iv).doFinal(Base64.decode(text, Base64.NO_WRAP)), charset);
    }

    /**
     * A new Cipher is made on each call, so the single instance keeps no state between calls; init
     * throws unless the key is 16, 24 or 32 bytes and the IV is 16.
     */
    private static Cipher cipher(int mode, String charset, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(charset), "AES"), new IvParameterSpec(iv.getBytes(charset)));
        return cipher;
    }
}
