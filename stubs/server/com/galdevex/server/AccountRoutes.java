// Stand-in for the app's backend (the paths of api/ApiService.kt), written from the app's callers.
package com.galdevex.server;

import java.util.regex.Pattern;

/**
 * Account: SMS codes, logins, register, passwords. There is no SMS
 * gateway: a code sent is printed on the console. A plain WeChat sign-in stand-in: the code
 * WeChat hands the app stands for a WeChat account (kept as the user's openId).
 * SMS types: 1 register / WeChat bind, 2 login, 3 forgot password, 4 change password,
 * 5 change phone, 6 account cancellation.
 */
class AccountRoutes {
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    /** The nickname a WeChat account shows; the stand-in has no WeChat profile. */
    static final String WX_NICK = "微信用户";

    static void register(BackendServer server) {
        Store store = server.store();

        server.route("GET", "personal-center/SMS/sendSms", false, call -> {
            String phone = phone(call, "number");
            int type = call.intArg("type", 0);
            if (type < 1 || type > 6) {
                throw new ApiError("验证码类型错误");
            }
            if ((type == 3 || type == 4) && store.userByPhone(phone) == null) {
                throw new ApiError("该手机号未注册");
            }
            String code = store.sendCode(phone, type);
            System.out.println("短信验证码 " + phone + " (type " + type + "): " + code);
            return null;
        });

        server.route("GET", "personal-center/SMS/VerificationCode", false, call -> {
            if (!store.checkCode(phone(call, "phone"), call.intArg("type", 0), call.need("verifyCode"))) {
                throw new ApiError("验证码错误或已过期");
            }
            return null;
        });

        // Logs in, or registers the phone on its first login.
        server.route("POST", "personal-center/user/phoneLogin", false, call -> {
            String phone = phone(call, "phone");
            if (!store.useCode(phone, 2, call.need("code"))) {
                throw new ApiError("验证码错误或已过期");
            }
            User user = store.userByPhone(phone);
            if (user == null) {
                user = store.addUser(phone, null);
            }
            store.login(user);
            return user.toBean();
        });

        server.route("POST", "personal-center/user/passwordLogin", false, call -> {
            User user = store.userByPhone(call.need("phone"));
            if (user != null && user.password == null) {
                throw new ApiError("该账号未设置密码，请使用验证码登录");
            }
            if (user == null || !user.password.equals(call.need("password"))) {
                throw new ApiError("账号或密码错误");
            }
            store.login(user);
            return user.toBean();
        });

        // Answers the new user's id.
        server.route("POST", "personal-center/user/register", false, call -> {
            String phone = phone(call, "phone");
            String password = password(call);
            if (store.userByPhone(phone) != null) {
                throw new ApiError("该手机号已注册");
            }
            if (!store.useCode(phone, 1, call.need("authCode"))) {
                throw new ApiError("验证码错误或已过期");
            }
            return store.addUser(phone, password).userId;
        });

        // Forgot password: step 2, after the code of type 3 was checked.
        server.route("POST", "personal-center/user/havePassword", false, call -> {
            String phone = phone(call, "phone");
            String password = password(call);
            User user = store.userByPhone(phone);
            if (user == null) {
                throw new ApiError("该手机号未注册");
            }
            if (!store.useCheckedCode(phone, 3)) {
                throw new ApiError("请先验证手机号");
            }
            user.password = password;
            return null;
        });

        // Change password (settings): the user's own phone, after the code of type 4 was checked.
        server.route("GET", "personal-center/user/updatePassword", true, call -> {
            String phone = phone(call, "phone");
            String password = password(call);
            if (!phone.equals(call.user.phone)) {
                throw new ApiError("手机号与当前账号不符");
            }
            if (!store.useCheckedCode(phone, 4)) {
                throw new ApiError("请先验证手机号");
            }
            call.user.password = password;
            return null;
        });

        // A bound WeChat account logs in (answers a token); an unbound one answers none, and the app asks for a phone.
        server.route("GET", "personal-center/wechatphone/appWeChatLogin", false, call -> {
            User user = store.userByOpenId(call.need("code"));
            return user == null ? null : store.login(user);
        });

        // Binds the WeChat account to the phone (with the code of type 1), registering the phone on its first use.
        server.route("GET", "personal-center/wechatphone/appWechatRegister", false, call -> {
            String code = call.need("code");
            String phone = phone(call, "phone");
            User user = store.userByPhone(phone);
            if (store.userByOpenId(code) != null || user != null && !HospitalRoutes.isBlank(user.openId)) {
                throw new ApiError("该微信或手机号已绑定");
            }
            if (!store.useCode(phone, 1, call.need("verificationCode"))) {
                throw new ApiError("验证码错误或已过期");
            }
            if (user == null) {
                user = store.addUser(phone, null);
            }
            user.openId = code;
            user.wxnick = WX_NICK;
            return store.login(user);
        });
    }

    private static String phone(Call call, String name) throws ApiError {
        String phone = call.need(name);
        if (!PHONE.matcher(phone).matches()) {
            throw new ApiError("请输入正确的手机号");
        }
        return phone;
    }

    private static String password(Call call) throws ApiError {
        String password = call.need("password");
        if (password.length() < 6) {
            throw new ApiError("密码不能少于6位");
        }
        return password;
    }
}
