// Stand-in for the app's backend (the paths of api/ApiService.kt), written from the app's callers.
package com.galdevex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Publishing: new diaries (type 0), posts (1) and votes (2), editing, visibility (model 0
 * public, 1 private, 2 呵护), deleting, and a user's publications (also the community's user pages).
 * Image paths (imgUrl, comma separated) are listed as links on this server (imgList). A vote runs
 * "day" days from publishing (no limit when absent).
 */
class PublishRoutes {
    static void register(BackendServer server) {
        Store store = server.store();

        server.route("POST", "social-contact/diary/add", true, call -> {
            JsonObject post = new JsonObject();
            post.addProperty("id", Store.nextId(store.posts));
            post.addProperty("userId", call.user.userId);
            int type = call.intArg("type", -1);
            if (type < 0 || type > 2) {
                throw new ApiError("发布类型错误");
            }
            post.addProperty("type", type);
            post.addProperty("stage", call.user.stage);
            post.addProperty("startTime", LocalDateTime.now().format(Activity.TIME));
            for (String count : new String[]{"praiseNum", "commentNum", "readTotalNum", "collectNum"}) {
                post.addProperty(count, 0);
            }
            fill(store, post, call);
            store.posts.add(post);
            return PostRoutes.postBean(store, post, call.user);
        });

        // Only the author edits; the type stays.
        server.route("POST", "social-contact/diary/update", true, call -> {
            fill(store, own(store, call), call);
            return null;
        });

        server.route("POST", "social-contact/diary/updateModelById", true, call -> {
            JsonObject post = own(store, call);
            int model = call.intArg("model", -1);
            if (model < 0 || model > 2) {
                throw new ApiError("可见范围错误");
            }
            post.addProperty("model", model);
            return null;
        });

        // Only the author deletes; the post's comments, likes, collections and votes go with it.
        server.route("GET", "social-contact/diary/delete/{id}", true, call -> {
            JsonObject post = own(store, call);
            String id = Store.str(post, "id");
            Set<String> replies = store.replies.stream().filter(r -> id.equals(Store.str(r, "diaryId")))
                    .map(r -> Store.str(r, "id")).collect(Collectors.toSet());
            store.posts.remove(post);
            store.replies.removeIf(r -> replies.contains(Store.str(r, "id")));
            store.praises.removeIf(p -> "1".equals(Store.str(p, "type")) && id.equals(Store.str(p, "targetId"))
                    || "2".equals(Store.str(p, "type")) && replies.contains(Store.str(p, "targetId")));
            store.collects.removeIf(c -> "4".equals(Store.str(c, "type")) && id.equals(Store.str(c, "targetId")));
            store.votes.removeIf(v -> id.equals(Store.str(v, "diaryId")));
            return null;
        });

        // A user's posts (userId; the caller when absent; seeUserId is the viewer) of the given types and model, by keyword, newest first.
        // Another user's private posts are left out.
        server.route("POST", "social-contact/diary/findHomePage", false, call -> {
            String ownerId = !HospitalRoutes.isBlank(call.arg("userId")) ? call.arg("userId")
                    : call.user != null ? call.user.userId : call.need("userId");
            boolean self = call.user != null && call.user.userId.equals(ownerId);
            Set<Integer> types = new HashSet<>();
            JsonElement asked = call.body.get("types");
            if (asked != null && asked.isJsonArray()) {
                asked.getAsJsonArray().forEach(t -> types.add(t.getAsInt()));
            }
            String model = call.arg("model");
            String keyword = call.arg("keyword") == null ? "" : call.arg("keyword").trim();
            List<JsonObject> list = store.posts.stream()
                    .filter(p -> ownerId.equals(Store.str(p, "userId"))
                            && (types.isEmpty() || types.contains(p.get("type").getAsInt()))
                            && (model == null || model.equals(Store.str(p, "model")))
                            && (self || p.get("model").getAsInt() != 1)
                            && (HomeRoutes.has(p, "title", keyword) || HomeRoutes.has(p, "content", keyword)))
                    .sorted((a, b) -> Store.str(b, "startTime").compareTo(Store.str(a, "startTime")))
                    .map(p -> PostRoutes.postBean(store, p, call.user)).collect(Collectors.toList());
            return BackendServer.page(list, call);
        });
    }

    /** The caller's own post named by "id". */
    private static JsonObject own(Store store, Call call) throws ApiError {
        JsonObject post = PostRoutes.post(store, call.need("id"));
        if (post == null) {
            throw new ApiError("帖子不存在或已删除");
        }
        if (!call.user.userId.equals(Store.str(post, "userId"))) {
            throw new ApiError("只能修改自己发布的内容");
        }
        return post;
    }

    /** Sets the fields the app sends on publishing or editing (on editing, a field not sent stays), after checking them. */
    private static void fill(Store store, JsonObject post, Call call) throws ApiError {
        int type = post.get("type").getAsInt();
        String title = value(call, post, "title");
        String content = value(call, post, "content");
        String model = value(call, post, "model");
        if (model != null && !model.matches("[0-2]")) {
            throw new ApiError("可见范围错误");
        }
        if (type == 0 && HospitalRoutes.isBlank(content)) {
            throw new ApiError("请输入日记内容");
        }
        if (type == 1 && HospitalRoutes.isBlank(title) && HospitalRoutes.isBlank(content)) {
            throw new ApiError("请输入标题或内容");
        }
        String topicId = value(call, post, "topicId");
        if (topicId != null && PostRoutes.topic(store, topicId) == null) {
            throw new ApiError("话题不存在");
        }
        String day = value(call, post, "day");
        if (day != null && !day.matches("\\d{1,4}")) {
            throw new ApiError("投票天数错误");
        }
        JsonArray items = null;
        if (type == 2) {
            if (HospitalRoutes.isBlank(title)) {
                throw new ApiError("请输入投票标题");
            }
            items = call.body.has("itemList") ? voteItems(store, post, call.body.get("itemList")) : post.getAsJsonArray("voteItemList");
        }
        post.addProperty("title", title == null ? null : title.trim());
        post.addProperty("content", content == null ? null : content.trim());
        post.addProperty("model", model == null ? 0 : Integer.parseInt(model));
        String anonym = value(call, post, "isAnonym");
        post.addProperty("isAnonym", (model == null || "0".equals(model)) && "1".equals(anonym) ? 1 : 0);
        post.addProperty("topicId", topicId == null ? null : Integer.valueOf(topicId));
        if (call.body.has("imgUrl") || !post.has("imgUrl")) {
            String imgUrl = call.arg("imgUrl");
            JsonArray imgList = new JsonArray();
            if (!HospitalRoutes.isBlank(imgUrl)) {
                for (String path : imgUrl.split(",")) {
                    imgList.add(path.contains("://") ? path : "http://" + call.host + "/" + path);
                }
            }
            post.addProperty("imgUrl", HospitalRoutes.isBlank(imgUrl) ? null : imgUrl);
            post.add("imgList", imgList);
        }
        post.add("voteItemList", items);
        post.addProperty("day", type == 2 && day != null && Integer.parseInt(day) > 0 ? Integer.valueOf(day) : null);
    }

    /** The value sent for the field, else (not sent) the stored one. */
    private static String value(Call call, JsonObject post, String name) {
        return call.body.has(name) || call.query.containsKey(name) ? call.arg(name) : Store.str(post, name);
    }

    /**
     * The vote's options from the sent list (VoteInfo): at least two titles. An option sent with the
     * id of one the post has keeps its count; the others are new. Votes for dropped options go.
     */
    private static JsonArray voteItems(Store store, JsonObject post, JsonElement sent) throws ApiError {
        JsonArray old = post.has("voteItemList") && post.get("voteItemList").isJsonArray() ? post.getAsJsonArray("voteItemList") : new JsonArray();
        int next = store.posts.stream().filter(p -> p.has("voteItemList") && p.get("voteItemList").isJsonArray())
                .flatMap(p -> p.getAsJsonArray("voteItemList").asList().stream())
                .mapToInt(i -> Integer.parseInt(Store.str(i.getAsJsonObject(), "id"))).max().orElse(0) + 1;
        JsonArray items = new JsonArray();
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) {
                String title = e.isJsonObject() ? Store.str(e.getAsJsonObject(), "title") : null;
                if (HospitalRoutes.isBlank(title)) {
                    continue;
                }
                String id = Store.str(e.getAsJsonObject(), "id");
                JsonObject kept = null;
                for (JsonElement o : old) {
                    if (id != null && id.equals(Store.str(o.getAsJsonObject(), "id"))) {
                        kept = o.getAsJsonObject();
                    }
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", kept == null ? String.valueOf(next++) : id);
                item.addProperty("diaryId", Store.str(post, "id"));
                item.addProperty("title", title.trim());
                item.addProperty("voteNum", kept == null ? 0 : kept.get("voteNum").getAsInt());
                items.add(item);
            }
        }
        if (items.size() < 2) {
            throw new ApiError("请至少填写两个选项");
        }
        Set<String> ids = items.asList().stream().map(i -> Store.str(i.getAsJsonObject(), "id")).collect(Collectors.toSet());
        String postId = Store.str(post, "id");
        store.votes.removeIf(v -> postId.equals(Store.str(v, "diaryId")) && !ids.contains(Store.str(v, "voteItemId")));
        return items;
    }
}
