// Stand-in for the app's backend (the paths of api/ApiService.kt), written from the app's callers.
package com.galdevex.server;

import com.google.gson.JsonObject;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

/** Start and app shell: update check, user info, IM signature, usage reports. */
class ShellRoutes {
    static void register(BackendServer server) {
        Store store = server.store();

        // The newest release of the asked type; the app offers it when it is newer than its own.
        server.route("GET", "personal-center/systemUpdate/update", false, call -> {
            int type = call.intArg("type", 0);
            Version latest = store.versions.stream().filter(v -> v.type == type)
                    .max(Comparator.comparingInt(v -> v.versionCode)).orElse(null);
            if (latest == null) {
                return null;
            }
            JsonObject version = BackendServer.GSON.toJsonTree(latest).getAsJsonObject();
            if (latest.url != null && !latest.url.contains("://")) {
                version.addProperty("url", "http://" + call.host + "/" + latest.url);
            }
            return version;
        });

        server.route("POST", "personal-center/user/queryUser", true, call -> call.user.toBean());

        // The IM login signature, only for the caller's own account.
        server.route("GET", "tencent-im/imAccount/getTxAccountUserSig", true, call -> {
            if (!call.user.userId.equals(call.need("userId"))) {
                throw new ApiError("无权获取该用户的签名");
            }
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(store.imSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                return Base64.getEncoder().encodeToString(mac.doFinal(call.user.userId.getBytes(StandardCharsets.UTF_8)));
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        });

        server.route("GET", "personal-center/user/modify/registrationId", true, call -> {
            call.user.registrationId = call.need("registrationId");
            return null;
        });

        // Usage reports are kept as sent, the reporting user's id filled in from the token.
        server.route("POST", "extension/tgUserAlive/aliveTime", true, call -> report(store.aliveTimes, call));
        server.route("POST", "hospital-institutions/institutionDetailTime/add", false, call -> report(store.institutionTimes, call));
        // A report with readNum (the post was opened) counts one read of the post.
        server.route("POST", "social-contact/diary/updateDiaryReadNumById", false, call -> {
            JsonObject post = call.arg("id") == null ? null : PostRoutes.post(store, call.arg("id"));
            if (post != null && call.intArg("readNum", 0) > 0) {
                post.addProperty("readTotalNum", post.get("readTotalNum").getAsInt() + 1);
            }
            return report(store.diaryReads, call);
        });
    }

    private static Object report(List<JsonObject> reports, Call call) {
        JsonObject report = call.body.deepCopy();
        if (call.user != null) {
            report.addProperty("userId", call.user.userId);
        }
        reports.add(report);
        return null;
    }
}
