// Stand-in for the app's backend (the paths of api/ApiService.kt), written from the app's callers.
package com.galdevex.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Posts as the home feed and the search read them (home; the community uses the same
 * paths): the post list, likes, collections, follows and votes. A post of model 1 is private and
 * never listed. Post type 0 is a diary, 1 a post, 2 a vote. Likes (collectType 0 institution, 1
 * post, 2 comment), collections (collectType 0 hospital, 1 institution, 2 interpretation, 3 topic, 4 post, 5 KePu)
 * and follows toggle; each answers the state as the app reads it.
 */
class PostRoutes {
    static void register(BackendServer server) {
        Store store = server.store();

        // Type 0: the public posts; type 1: those of the users the caller follows (page 1 marks them read).
        // By keyword, stage and topic; sort: hot (reads, comments, likes), "d.start_time asc" oldest first, else newest first.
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
            String sort = call.arg("sort") == null ? "" : call.arg("sort");
            Comparator<JsonObject> order = Comparator.comparing((JsonObject p) -> Store.str(p, "startTime"));
            if (sort.contains("read_total_num")) {
                order = Comparator.comparingInt((JsonObject p) -> p.get("readTotalNum").getAsInt())
                        .thenComparingInt(p -> p.get("commentNum").getAsInt())
                        .thenComparingInt(p -> p.get("praiseNum").getAsInt()).reversed();
            } else if (!sort.toLowerCase().contains("asc")) {
                order = order.reversed();
            }
            if (type == 1 && call.intArg("currentPage", 1) == 1) {
                store.careReadTimes.put(call.user.userId, LocalDateTime.now().format(Activity.TIME));
            }
            return BackendServer.page(store.posts.stream()
                    .filter(p -> p.get("model").getAsInt() != 1
                            && (type == 0 || follows(store, call.user.userId, Store.str(p, "userId")))
                            && (HospitalRoutes.isBlank(keyword) || HomeRoutes.has(p, "title", keyword.trim()) || HomeRoutes.has(p, "content", keyword.trim()))
                            && (stage == null || stage.equals(Store.str(p, "stage")))
                            && (topicId == null || topicId.equals(Store.str(p, "topicId"))))
                    .sorted(order)
                    .map(p -> postBean(store, p, call.user)).collect(Collectors.toList()), call);
        });

        // Answers 1 when a like was taken back, 0 when one was given.
        server.route("POST", "hospital-institutions/hospitalInstitutionsPraise/addOrCancel", true, call -> {
            String id = call.need("institutionId");
            int type = call.intArg("collectType", -1);
            JsonObject counted = type == 1 ? post(store, id) : type == 2 ? reply(store, id) : null;
            boolean exists = type == 0 ? store.hospital(id) != null : counted != null;
            if (!exists) {
                throw new ApiError("点赞对象不存在");
            }
            JsonObject praise = find(store.praises, "userId", call.user.userId, "type", String.valueOf(type), "targetId", id);
            if (counted != null) {
                counted.addProperty("praiseNum", counted.get("praiseNum").getAsInt() + (praise == null ? 1 : -1));
            }
            if (praise != null) {
                store.praises.remove(praise);
                return 1;
            }
            JsonObject given = entry("userId", call.user.userId, "type", String.valueOf(type), "targetId", id);
            given.addProperty("createdTime", LocalDateTime.now().format(Activity.TIME));
            store.praises.add(given);
            return 0;
        });

        // Answers 1 when a collection was taken back, 0 when one was made.
        server.route("POST", "hospital-institutions/hospitalInstitutionsCollect/addOrCancel", true, call -> {
            String id = call.need("institutionId");
            String type = call.need("collectType");
            JsonObject counted = "4".equals(type) ? post(store, id) : "5".equals(type) ? KePuRoutes.kePu(store, id) : null;
            Hospital hospital = "0".equals(type) || "1".equals(type) ? store.hospital(id) : null;
            boolean exists = counted != null || hospital != null && String.valueOf(hospital.type).equals(type)
                    || "3".equals(type) && topic(store, id) != null
                    || "2".equals(type) && KePuRoutes.explain(store, id) != null;
            if (!exists) {
                throw new ApiError("收藏对象不存在");
            }
            JsonObject collect = find(store.collects, "userId", call.user.userId, "type", type, "targetId", id);
            if (counted != null) {
                counted.addProperty("collectNum", counted.get("collectNum").getAsInt() + (collect == null ? 1 : -1));
            }
            if (collect != null) {
                store.collects.remove(collect);
                return 1;
            }
            JsonObject made = entry("userId", call.user.userId, "type", type, "targetId", id);
            made.addProperty("createdTime", LocalDateTime.now().format(Activity.TIME));
            store.collects.add(made);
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
            JsonObject made = entry("careUserId", call.user.userId, "passiveUserId", passive);
            made.addProperty("createdTime", LocalDateTime.now().format(Activity.TIME));
            store.cares.add(made);
            return 1;
        });

        // One vote per user and post while the vote runs; the chosen option's count goes up.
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
            JsonElement left = postBean(store, post, call.user).get("surplusDay");
            if (!left.isJsonNull() && left.getAsInt() <= 0) {
                throw new ApiError("投票已结束");
            }
            item.addProperty("voteNum", item.get("voteNum").getAsInt() + 1);
            store.votes.add(entry("userId", call.user.userId, "diaryId", diaryId, "voteItemId", itemId));
            return null;
        });
    }

    /** A post as PostsItem: the author's nick and avatar, the topic's name, the caller's like, collection, follow and vote, the vote's days left. */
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
        bean.addProperty("isCollect", find(store.collects, "userId", userId, "type", "4", "targetId", id) == null ? 0 : 1);
        String day = Store.str(post, "day");
        bean.addProperty("surplusDay", day == null ? null
                : Integer.parseInt(day) - ChronoUnit.DAYS.between(LocalDateTime.parse(Store.str(post, "startTime"), Activity.TIME), LocalDateTime.now()));
        return bean;
    }

    static boolean follows(Store store, String userId, String passive) {
        return find(store.cares, "careUserId", userId, "passiveUserId", passive) != null;
    }

    static JsonObject post(Store store, String id) {
        return store.posts.stream().filter(p -> id.equals(Store.str(p, "id"))).findFirst().orElse(null);
    }

    static JsonObject reply(Store store, String id) {
        return store.replies.stream().filter(r -> id.equals(Store.str(r, "id"))).findFirst().orElse(null);
    }

    static JsonObject topic(Store store, String id) {
        return store.topics.stream().filter(t -> id.equals(Store.str(t, "id"))).findFirst().orElse(null);
    }

    /** The first entry whose fields hold the given values (name, value, name, value...). */
    static JsonObject find(List<JsonObject> list, String... pairs) {
        return list.stream().filter(o -> {
            for (int i = 0; i < pairs.length; i += 2) {
                if (!Objects.equals(pairs[i + 1], Store.str(o, pairs[i]))) {
                    return false;
                }
            }
            return true;
        }).findFirst().orElse(null);
    }

    static JsonObject entry(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.addProperty(pairs[i], pairs[i + 1]);
        }
        return o;
    }
}
