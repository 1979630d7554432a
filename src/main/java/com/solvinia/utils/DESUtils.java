/*
 * Encrypts strings with DES in CBC mode and PKCS5 padding, returning Base64, and decrypts them
 * back using the same static key and iv.
 */
package com.solvinia.utils;

import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.DES;

public class DESUtils {
    private static String iv = "12345678";
    private static String key = "YOUR_DES_KEY";

    /**
     * Builds a fresh cipher on each call from the bytes of the two static strings.
     */
    private static DES getDES() {
        return new DES(Mode.CBC, Padding.PKCS5Padding, key.getBytes(), iv.getBytes());
    }

    public static String encrypt(String plainText) {
        return getDES().encryptBase64(plainText);
    }

    // Returns the input unchanged when it cannot be decrypted.
    public static String decrypt(String cipherText) {
        try {
            return getDES().decryptStr(cipherText);
        } catch (Exception e) {

        }
        return cipherText;
    }
}
