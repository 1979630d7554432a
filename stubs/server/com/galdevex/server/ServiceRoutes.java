// Stand-in for the app's backend (the paths of api/ApiService.kt), written from the app's callers.
package com.galdevex.server;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.LocalIMStore;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * AI robot and customer service: the robot answers from its question table
 * (robotQuestions {id, topic, answer, keywords}): the question of the same topic, else the one
 * with the most keywords in what was asked. Customer service: each user has one IM group with the
 * service; asking for service stores the message in the group's history and opens a session with
 * the first service account, who joins the IM group (the IM stand-in's LocalIMStore, which stands
 * for IM's own server); ending it closes the session and the account leaves the group; a rating is
 * kept.
 */
class ServiceRoutes {
    private static final String NO_ANSWER = "抱歉，这个问题我还没有学会，您可以点击转人工，由客服为您解答。";

    static void register(BackendServer server) {
        Store store = server.store();

        server.route("GET", "tencent-im/hotTopic/randomQuery", false, call -> {
            List<JsonObject> list = new ArrayList<>(store.robotQuestions.stream().map(ServiceRoutes::questionBean).collect(Collectors.toList()));
            Collections.shuffle(list);
            return BackendServer.page(list, 1, call.intArg("size", 5));
        });

        // The questions sharing a keyword with what is being typed, best match first.
        server.route("GET", "tencent-im/hotTopic/getQuestion", false, call -> {
            String asked = call.need("question").trim();
            return BackendServer.page(store.robotQuestions.stream().filter(q -> score(q, asked) > 0 || Store.str(q, "topic").contains(asked))
                    .sorted(Comparator.comparingInt((JsonObject q) -> score(q, asked)).reversed())
                    .map(ServiceRoutes::questionBean).collect(Collectors.toList()), call);
        });

        server.route("GET", "tencent-im/hotTopic/getAnswer", false, call -> {
            String asked = call.need("topic").trim();
            JsonObject best = store.robotQuestions.stream().filter(q -> asked.equals(Store.str(q, "topic"))).findFirst()
                    .orElse(store.robotQuestions.stream().filter(q -> score(q, asked) > 0)
                            .max(Comparator.comparingInt(q -> score(q, asked))).orElse(null));
            return best == null ? NO_ANSWER : Store.str(best, "answer");
        });

        server.route("GET", "tencent-im/GroupManagement/CreateOwner", true, call -> group(store, call.user).get("groupId").getAsString());

        // The user's message goes into the history; a session with a service account opens.
        server.route("GET", "tencent-im/newsAccount/batchSendMsg", true, call -> {
            String text = call.need("msgContent");
            JsonObject group = group(store, call.user);
            if (store.serviceAccounts.isEmpty()) {
                throw new ApiError("客服暂不在线");
            }
            String account = Store.str(store.serviceAccounts.get(0), "account");
            group.addProperty("customerId", account);
            group.addProperty("open", true);
            LocalIMStore.joinGroup(Store.str(group, "groupId"), call.user.userId);
            LocalIMStore.joinGroup(Store.str(group, "groupId"), account);
            List<JsonObject> history = store.chatMessages.stream().filter(m -> Store.str(group, "groupId").equals(Store.str(m, "groupId")))
                    .collect(Collectors.toList());
            JsonObject body = new JsonObject();
            body.addProperty("MsgType", "TIMTextElem");
            body.addProperty("Text", text);
            JsonObject message = new JsonObject();
            message.addProperty("groupId", Store.str(group, "groupId"));
            message.addProperty("From_Account", call.user.userId);
            message.addProperty("IsPlaceMsg", 0);
            message.add("MsgBody", body);
            message.addProperty("MsgPriority", "Normal");
            message.addProperty("MsgRandom", (long) text.hashCode() & 0xffffffffL);
            message.addProperty("MsgSeq", history.size() + 1);
            message.addProperty("MsgTimeStamp", System.currentTimeMillis() / 1000);
            store.chatMessages.add(message);
            return account;
        });

        // The group's messages older than msgtimestamp (seconds; all when absent or 0), newest first, size of them.
        server.route("POST", "tencent-im/imMessageHistory/queryImMessage", true, call -> {
            String groupId = call.need("groupId");
            if (!groupId.equals(group(store, call.user).get("groupId").getAsString())) {
                throw new ApiError("无权查看该会话");
            }
            long before = call.arg("msgtimestamp") == null ? 0 : Long.parseLong(call.arg("msgtimestamp"));
            List<JsonObject> list = new ArrayList<>();
            for (int i = store.chatMessages.size() - 1; i >= 0 && list.size() < Math.max(1, call.intArg("size", 20)); i--) {
                JsonObject m = store.chatMessages.get(i);
                if (groupId.equals(Store.str(m, "groupId")) && (before <= 0 || m.get("MsgTimeStamp").getAsLong() < before)) {
                    JsonObject bean = m.deepCopy();
                    bean.remove("groupId");
                    list.add(bean);
                }
            }
            return list;
        });

        server.route("GET", "tencent-im/consultingRecords/endTheSession", true, call -> {
            JsonObject group = group(store, call.user);
            if (!call.need("groupId").equals(Store.str(group, "groupId")) || !group.get("open").getAsBoolean()) {
                throw new ApiError("当前没有进行中的会话");
            }
            group.addProperty("open", false);
            LocalIMStore.leaveGroup(Store.str(group, "groupId"), Store.str(group, "customerId"));
            return null;
        });

        server.route("GET", "tencent-im/evaluationConfig/query/all", false, call -> store.chatRatingConfigs);

        server.route("POST", "tencent-im/evaluation/add", true, call -> {
            String account = call.need("customerId");
            int star = call.intArg("evaluationStar", 0);
            if (store.serviceAccounts.stream().noneMatch(a -> account.equals(Store.str(a, "account")))) {
                throw new ApiError("客服不存在");
            }
            if (star < 1 || star > 5) {
                throw new ApiError("请选择评分");
            }
            JsonObject rating = PostRoutes.entry("userId", call.user.userId, "customerId", account, "evaluationCapacity", call.arg("evaluationCapacity"));
            rating.addProperty("evaluationStar", star);
            rating.addProperty("createdTime", LocalDateTime.now().format(Activity.TIME));
            store.chatRatings.add(rating);
            return null;
        });
    }

    /** How many of the question's keywords the text holds. */
    private static int score(JsonObject question, String text) {
        int score = 0;
        for (var keyword : question.getAsJsonArray("keywords")) {
            score += text.contains(keyword.getAsString()) ? 1 : 0;
        }
        return score;
    }

    private static JsonObject questionBean(JsonObject question) {
        JsonObject bean = question.deepCopy();
        bean.remove("keywords");
        return bean;
    }

    /** The user's group with the service {groupId, userId, customerId, open}, made on first use. */
    private static JsonObject group(Store store, User user) {
        JsonObject group = PostRoutes.find(store.serviceGroups, "userId", user.userId);
        if (group == null) {
            group = PostRoutes.entry("groupId", "kf_" + user.userId, "userId", user.userId, "customerId", null);
            group.addProperty("open", false);
            store.serviceGroups.add(group);
        }
        return group;
    }
}
