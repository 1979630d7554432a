// Stand-in for the app's backend (the paths of api/ApiService.kt), written from the app's callers.
package com.galdevex.server;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/** A user account as stored; the app reads it as LoginUserBean (see toBean). */
public class User {
    /** Key and iv of the app's com.solvinia.utils.DESUtils, which decrypts the phone. */
    private static final String DES_KEY = "YOUR_DES_KEY";
    private static final String DES_IV = "12345678";

    public String userId;
    public String phone;
    public String password;
    public String nick;
    public String avatar;
    /** 1 male, 2 female. */
    public Integer sex;
    public String age;
    public String email;
    public String toLive;
    public String dcid;
    public String openId;
    public String wxnick;
    /** 0 ordinary user, 1 institution user. */
    public int role;
    public boolean talentStatus;
    public String token;
    public String registrationId;
    /** KePu stage (0 备孕, 1 不孕不育, 2 试管婴儿) and the answer given with it; null until set. */
    public Integer stage;
    public Integer answer;
    /** The code others give to bind this user as someone they care for (呵护); made on first ask. */
    public String carePassphrase;

    /** The fields of LoginUserBean; the phone DES-encrypted as the app expects. */
    public Map<String, Object> toBean() {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("userId", userId);
        bean.put("token", token);
        bean.put("phone", encrypt(phone));
        bean.put("nick", nick);
        bean.put("avatar", avatar);
        bean.put("sex", sex);
        bean.put("age", age);
        bean.put("email", email);
        bean.put("toLive", toLive);
        bean.put("dcid", dcid);
        bean.put("openId", openId);
        bean.put("wxnick", wxnick);
        bean.put("role", role);
        bean.put("talentStatus", talentStatus);
        return bean;
    }

    static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8))),
                    new IvParameterSpec(DES_IV.getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
