// Stand-in for the app's backend (the paths of api/ApiService.kt), written from the app's callers.
package com.galdevex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * Profile and settings: editing the profile, the city list, changing the phone,
 * notification switches, account cancellation, complaints, the WeChat binding. Cancelling an
 * ordinary user's account (role 0) deletes it at once; an institution's (role 1) waits for review
 * (account status 0) and may be withdrawn. The code WeChat hands the app stands for a WeChat
 * account (AccountRoutes): binding keeps it as the user's openId.
 * An avatar sent as an uploaded file's name (UploadRoutes) is kept as its address on this server.
 */
class ProfileRoutes {
    static void register(BackendServer server) {
        Store store = server.store();

        // Only the fields sent with a value change.
        server.route("POST", "personal-center/user/updateUser", true, call -> {
            User user = call.user;
            String nick = call.arg("nick");
            if (nick != null && (nick.isBlank() || nick.trim().length() > 16)) {
                throw new ApiError("昵称为1到16个字");
            }
            String sex = call.arg("sex");
            if (sex != null && !sex.matches("[12]")) {
                throw new ApiError("性别错误");
            }
            String email = call.arg("email");
            if (email != null && !email.isBlank() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new ApiError("请输入正确的邮箱");
            }
            user.nick = nick == null ? user.nick : nick.trim();
            user.sex = sex == null ? user.sex : Integer.valueOf(sex);
            user.email = email == null ? user.email : email.trim();
            user.age = call.arg("age") == null ? user.age : call.arg("age");
            String avatar = call.arg("avatar");
            user.avatar = avatar == null ? user.avatar : avatar.isBlank() || avatar.contains("://") ? avatar : "http://" + call.host + "/" + avatar;
            user.toLive = call.arg("toLive") == null ? user.toLive : call.arg("toLive");
            return null;
        });

        // The cities (by keyword) grouped by first letter, and the cities with the most hospitals as the hot ones.
        server.route("GET", "hospital-institutions/city/provincesCitiesQuery", false, call -> {
            String keyword = call.arg("keyword") == null ? "" : call.arg("keyword").trim();
            Map<String, JsonArray> byLetter = new TreeMap<>();
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject province : store.provinces) {
                for (var c : province.getAsJsonArray("cityResponse")) {
                    String city = Store.str(c.getAsJsonObject(), "city");
                    JsonObject bean = new JsonObject();
                    bean.addProperty("province", Store.str(province, "province"));
                    bean.addProperty("city", city);
                    all.add(bean);
                    if (city.contains(keyword)) {
                        byLetter.computeIfAbsent(store.cityLetters.getOrDefault(city, "#"), k -> new JsonArray()).add(bean);
                    }
                }
            }
            JsonObject answer = new JsonObject();
            JsonArray pages = new JsonArray();
            byLetter.forEach((letter, cities) -> {
                JsonObject group = new JsonObject();
                group.addProperty("firstLetter", letter);
                group.add("provincesCities", cities);
                pages.add(group);
            });
            answer.add("cityPage", pages);
            answer.add("hot", BackendServer.GSON.toJsonTree(keyword.isEmpty() ? all.stream()
                    .sorted(Comparator.comparingLong((JsonObject c) -> store.hospitals.stream()
                            .filter(h -> Store.str(c, "city").equals(h.city)).count()).reversed())
                    .limit(6).collect(Collectors.toList()) : List.of()));
            return answer;
        });

        // The new phone, with the code of type 5 sent to it.
        server.route("GET", "personal-center/user/updatePhone", true, call -> {
            String phone = call.need("phone");
            if (!phone.matches("1[3-9]\\d{9}")) {
                throw new ApiError("请输入正确的手机号");
            }
            User other = store.userByPhone(phone);
            if (other != null) {
                throw new ApiError(other == call.user ? "新手机号与当前手机号相同" : "该手机号已注册");
            }
            if (!store.useCode(phone, 5, call.need("code"))) {
                throw new ApiError("验证码错误或已过期");
            }
            call.user.phone = phone;
            return null;
        });

        // Every kind of notification, on unless the user switched it off.
        server.route("GET", "personal-center/notification/settings/query", true, call -> store.notificationKinds.stream().map(k -> {
            JsonObject bean = k.deepCopy();
            bean.addProperty("notificationSwitch", !notificationOff(store, call.user, Store.str(k, "id")));
            return bean;
        }).collect(Collectors.toList()));

        server.route("GET", "personal-center/notification/settings/modify", true, call -> {
            String id = call.need("id");
            if (store.notificationKinds.stream().noneMatch(k -> id.equals(Store.str(k, "id")))) {
                throw new ApiError("通知类型不存在");
            }
            if (!store.notificationsOff.removeIf(o -> call.user.userId.equals(Store.str(o, "userId")) && id.equals(Store.str(o, "id")))) {
                store.notificationsOff.add(PostRoutes.entry("userId", call.user.userId, "id", id));
            }
            return null;
        });

        server.route("POST", "personal-center/complaintsSuggestions/messageAdd", true, call -> {
            String message = call.need("message").trim();
            if (message.length() > 500) {
                throw new ApiError("内容不能超过500字");
            }
            JsonObject complaint = PostRoutes.entry("userId", call.user.userId, "message", message);
            complaint.addProperty("createdTime", LocalDateTime.now().format(Activity.TIME));
            store.complaints.add(complaint);
            return "提交成功，感谢您的反馈";
        });

        // 0: a cancellation waits for review; 1: none.
        server.route("GET", "personal-center/user/toTrackStatusTheUser", true, call -> cancellation(store, call.user) == null ? 1 : 0);

        server.route("POST", "personal-center/user/accountCancellation", true, call -> {
            String phone = call.need("phone");
            if (!phone.equals(call.user.phone)) {
                throw new ApiError("手机号与当前账号不符");
            }
            if (cancellation(store, call.user) != null) {
                throw new ApiError("注销申请审核中");
            }
            if (!store.useCode(phone, 6, call.need("code"))) {
                throw new ApiError("验证码错误或已过期");
            }
            if (call.user.role == 0) {
                store.users.remove(call.user);
                return "账号已注销";
            }
            JsonObject application = PostRoutes.entry("userId", call.user.userId, "phone", phone);
            application.addProperty("createdTime", LocalDateTime.now().format(Activity.TIME));
            store.cancellations.add(application);
            return "注销申请已提交，请等待审核";
        });

        // Withdraws the cancellation waiting for review.
        server.route("GET", "personal-center/user/cancelApplication", true, call -> {
            JsonObject application = cancellation(store, call.user);
            if (application == null) {
                throw new ApiError("没有待审核的注销申请");
            }
            store.cancellations.remove(application);
            return "已撤销注销申请";
        });

        server.route("GET", "personal-center/wechatphone/wechatBind", true, call -> {
            String code = call.need("code");
            if (store.userByOpenId(code) != null) {
                throw new ApiError("该微信已绑定");
            }
            call.user.openId = code;
            call.user.wxnick = AccountRoutes.WX_NICK;
            return null;
        });

        server.route("GET", "personal-center/wechatphone/removeBind", true, call -> {
            if (HospitalRoutes.isBlank(call.user.openId)) {
                throw new ApiError("未绑定微信");
            }
            call.user.openId = null;
            call.user.wxnick = null;
            return null;
        });
    }

    static boolean notificationOff(Store store, User user, String id) {
        return PostRoutes.find(store.notificationsOff, "userId", user.userId, "id", id) != null;
    }

    private static JsonObject cancellation(Store store, User user) {
        return PostRoutes.find(store.cancellations, "userId", user.userId);
    }
}
