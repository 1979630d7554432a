// Stand-in for the app's backend (the paths of api/ApiService.kt), written from the app's callers.
package com.galdevex.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Posts as the home feed and the search read them (area 4; the community of area 7 uses the same
 * paths): the post list, likes, follows and votes. A post of model 1 is private and never listed.
 * Likes (collectType 0 institution, 1 post) and follows toggle; each answers the state as the app
 * reads it.
 */
class PostRoutes {
    static void register(BackendServer server) {
        Store store = server.store();

        // Type 0: the public posts; type 1: those of the users the caller follows. Newest first, by keyword, stage and topic.
        server.route("POST", "social-contact/diary/findListByPage", false, call -> {
            int type = call.intArg("type", 0);
            if (type == 1 && call.user == null) {
                throw new ApiError(BackendServer.AUTH_ERROR, "登录已失效，请重新登录");
            }
            if (type != 0 && type != 1) {
                throw new ApiError("列表类型错误");
            }
            String keyword = call.arg("keyword");
            String stage = call.arg("stage");
            String topicId = call.arg("topicId");
            return BackendServer.page(store.posts.stream()
                    .filter(p -> p.get("model").getAsInt() != 1
                            && (type == 0 || follows(store, call.user.userId, Store.str(p, "userId")))
                            && (HospitalRoutes.isBlank(keyword) || HomeRoutes.has(p, "title", keyword.trim()) || HomeRoutes.has(p, "content", keyword.trim()))
                            && (stage == null || stage.equals(Store.str(p, "stage")))
                            && (topicId == null || topicId.equals(Store.str(p, "topicId"))))
                    .sorted(Comparator.comparing((JsonObject p) -> Store.str(p, "startTime")).reversed())
                    .map(p -> postBean(store, p, call.user)).collect(Collectors.toList()), call);
        });

        // Answers 1 when a like was taken back, 0 when one was given.
        server.route("POST", "hospital-institutions/hospitalInstitutionsPraise/addOrCancel", true, call -> {
            String id = call.need("institutionId");
            int type = call.intArg("collectType", -1);
            JsonObject post = type == 1 ? post(store, id) : null;
            boolean exists = type == 0 ? store.hospital(id) != null : type == 1 && post != null;
            if (!exists) {
                throw new ApiError("点赞对象不存在");
            }
            JsonObject praise = find(store.praises, "userId", call.user.userId, "type", String.valueOf(type), "targetId", id);
            if (post != null) {
                post.addProperty("praiseNum", post.get("praiseNum").getAsInt() + (praise == null ? 1 : -1));
            }
            if (praise != null) {
                store.praises.remove(praise);
                return 1;
            }
            store.praises.add(entry("userId", call.user.userId, "type", String.valueOf(type), "targetId", id));
            return 0;
        });

        // Answers 1 when the caller now follows the user, 0 when the follow was taken back.
        server.route("POST", "social-contact/care/addOrCancel", true, call -> {
            String passive = call.need("passiveUserId");
            if (store.userById(passive) == null) {
                throw new ApiError("用户不存在");
            }
            if (passive.equals(call.user.userId)) {
                throw new ApiError("不能关注自己");
            }
            JsonObject care = find(store.cares, "careUserId", call.user.userId, "passiveUserId", passive);
            if (care != null) {
                store.cares.remove(care);
                return 0;
            }
            store.cares.add(entry("careUserId", call.user.userId, "passiveUserId", passive));
            return 1;
        });

        // One vote per user and post; the chosen option's count goes up.
        server.route("POST", "social-contact/voteRecord/add", true, call -> {
            String diaryId = call.need("diaryId");
            String itemId = call.need("voteItemId");
            JsonObject post = post(store, diaryId);
            JsonObject item = null;
            if (post != null && post.get("voteItemList").isJsonArray()) {
                for (JsonElement e : post.getAsJsonArray("voteItemList")) {
                    if (itemId.equals(Store.str(e.getAsJsonObject(), "id"))) {
                        item = e.getAsJsonObject();
                    }
                }
            }
            if (item == null) {
                throw new ApiError("投票选项不存在");
            }
            if (find(store.votes, "userId", call.user.userId, "diaryId", diaryId) != null) {
                throw new ApiError("您已投过票");
            }
            item.addProperty("voteNum", item.get("voteNum").getAsInt() + 1);
            store.votes.add(entry("userId", call.user.userId, "diaryId", diaryId, "voteItemId", itemId));
            return null;
        });
    }

    /** A post as PostsItem: the author's nick and avatar, the topic's name, the caller's like, follow and vote. */
    static JsonObject postBean(Store store, JsonObject post, User caller) {
        JsonObject bean = post.deepCopy();
        String authorId = Store.str(post, "userId");
        User author = store.userById(authorId);
        bean.addProperty("nick", author == null ? null : author.nick);
        bean.addProperty("avatar", author == null ? null : author.avatar);
        bean.addProperty("talentStatus", author != null && author.talentStatus);
        String topicId = Store.str(post, "topicId");
        JsonObject topic = topicId == null ? null : Store.byId(store.topics, Integer.parseInt(topicId));
        bean.addProperty("topicName", topic == null ? null : Store.str(topic, "name"));
        String userId = caller == null ? "" : caller.userId;
        String id = Store.str(post, "id");
        bean.addProperty("isPraise", find(store.praises, "userId", userId, "type", "1", "targetId", id) == null ? 0 : 1);
        bean.addProperty("isCare", follows(store, userId, authorId) ? 1 : 0);
        JsonObject vote = find(store.votes, "userId", userId, "diaryId", id);
        bean.addProperty("voteItemId", vote == null ? null : Store.str(vote, "voteItemId"));
        bean.addProperty("isCollect", 0);
        return bean;
    }

    private static boolean follows(Store store, String userId, String passive) {
        return find(store.cares, "careUserId", userId, "passiveUserId", passive) != null;
    }

    private static JsonObject post(Store store, String id) {
        return store.posts.stream().filter(p -> id.equals(Store.str(p, "id"))).findFirst().orElse(null);
    }

    /** The first entry whose fields hold the given values (name, value, name, value...). */
    private static JsonObject find(List<JsonObject> list, String... pairs) {
        return list.stream().filter(o -> {
            for (int i = 0; i < pairs.length; i += 2) {
                if (!Objects.equals(pairs[i + 1], Store.str(o, pairs[i]))) {
                    return false;
                }
            }
            return true;
        }).findFirst().orElse(null);
    }

    private static JsonObject entry(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.addProperty(pairs[i], pairs[i + 1]);
        }
        return o;
    }
}
