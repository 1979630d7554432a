package com.solvinia.utils;

import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.DES;

public class DESUtils {
    private static String iv = "12345678";
    private static String key = "YOUR_DES_KEY";

    private static DES getDES() {
        DES des = new DES(Mode.CBC, Padding.PKCS5Padding, key.getBytes(), iv.getBytes());
        return des;
    }

    public static String encrypt(String showPwd) {
        return getDES().encryptBase64(showPwd);
    }

    // Returns the input unchanged when it cannot be decrypted.
    public static String decrypt(String showPwd) {
        try {
            return getDES().decryptStr(showPwd);
        } catch (Exception e) {

        }
        return showPwd;
    }
}
