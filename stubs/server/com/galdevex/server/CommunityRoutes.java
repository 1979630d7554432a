// Stand-in for the app's backend (the paths of api/ApiService.kt), written from the app's callers.
package com.galdevex.server;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Community: post detail, comments and the author's answers to them, shares, reports,
 * topics (hot list, search, detail, new topic, posts by topic), user pages and follow/fan lists.
 * The feeds, likes, collections, follows and votes: PostRoutes; a user's posts: PublishRoutes.
 * A comment has no parentId; the post's author may answer each comment once (parentId: the
 * comment), shown as the comment's "bean". Opening a topic counts as one view of its heat.
 */
class CommunityRoutes {
    static void register(BackendServer server) {
        Store store = server.store();

        server.route("POST", "social-contact/diary/findById", false, call -> PostRoutes.postBean(store, visiblePost(store, call), call.user));

        // The comments of a post, newest first, each with the author's answer.
        server.route("POST", "social-contact/diaryReply/findListByPage", false, call -> {
            JsonObject post = visiblePost(store, call.need("diaryId"), call.user);
            List<JsonObject> comments = new ArrayList<>();
            for (int i = store.replies.size() - 1; i >= 0; i--) {
                JsonObject r = store.replies.get(i);
                if (Store.str(post, "id").equals(Store.str(r, "diaryId")) && Store.str(r, "parentId") == null) {
                    comments.add(replyBean(store, post, r, call.user));
                }
            }
            return BackendServer.page(comments, call);
        });

        server.route("POST", "social-contact/diaryReply/add", true, call -> {
            JsonObject post = visiblePost(store, call.need("diaryId"), call.user);
            String content = call.need("content").trim();
            String parentId = call.arg("parentId");
            if (parentId != null) {
                JsonObject parent = PostRoutes.reply(store, parentId);
                if (parent == null || !Store.str(post, "id").equals(Store.str(parent, "diaryId")) || Store.str(parent, "parentId") != null) {
                    throw new ApiError("评论不存在");
                }
                if (!call.user.userId.equals(Store.str(post, "userId"))) {
                    throw new ApiError("只有作者可以回复评论");
                }
                if (answer(store, parentId) != null) {
                    throw new ApiError("您已回复过该评论");
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("id", Store.nextId(store.replies));
            reply.addProperty("diaryId", post.get("id").getAsInt());
            reply.addProperty("userId", call.user.userId);
            reply.addProperty("content", content);
            reply.addProperty("parentId", parentId);
            reply.addProperty("praiseNum", 0);
            reply.addProperty("replyTime", LocalDateTime.now().format(Activity.TIME));
            store.replies.add(reply);
            post.addProperty("commentNum", post.get("commentNum").getAsInt() + 1);
            return replyBean(store, post, reply, call.user);
        });

        // The writer of a comment or the post's author deletes it, with the answer to it.
        server.route("GET", "social-contact/diaryReply/{id}", true, call -> {
            JsonObject reply = PostRoutes.reply(store, call.need("id"));
            JsonObject post = reply == null ? null : PostRoutes.post(store, Store.str(reply, "diaryId"));
            if (post == null) {
                throw new ApiError("评论不存在");
            }
            if (!call.user.userId.equals(Store.str(reply, "userId")) && !call.user.userId.equals(Store.str(post, "userId"))) {
                throw new ApiError("无权删除该评论");
            }
            List<JsonObject> gone = Stream.of(reply, answer(store, Store.str(reply, "id"))).filter(r -> r != null).collect(Collectors.toList());
            store.replies.removeAll(gone);
            for (JsonObject r : gone) {
                store.praises.removeIf(p -> "2".equals(Store.str(p, "type")) && Store.str(r, "id").equals(Store.str(p, "targetId")));
            }
            post.addProperty("commentNum", Math.max(0, post.get("commentNum").getAsInt() - gone.size()));
            return null;
        });

        server.route("GET", "social-contact/share/statistics/add", true, call -> {
            String id = call.need("shareContent");
            if (PostRoutes.post(store, id) == null) {
                throw new ApiError("帖子不存在");
            }
            JsonObject share = PostRoutes.entry("userId", call.user.userId, "shareContent", id);
            share.addProperty("createdTime", LocalDateTime.now().format(Activity.TIME));
            store.shares.add(share);
            return null;
        });

        server.route("POST", "social-contact/whistleBlowing/add", true, call -> {
            if (HospitalRoutes.isBlank(call.arg("resourceId")) && HospitalRoutes.isBlank(call.arg("passiveUserId"))) {
                throw new ApiError("举报对象不存在");
            }
            JsonObject report = call.body.deepCopy();
            report.addProperty("userId", call.user.userId);
            report.addProperty("createdTime", LocalDateTime.now().format(Activity.TIME));
            store.reports.add(report);
            return null;
        });

        // Topics by heat, by keyword in the name; skipNum leaves out the first ones (the top list shown apart).
        server.route("POST", "social-contact/topic/findListByPage", false, call -> {
            String keyword = call.arg("keyword");
            return BackendServer.page(store.topics.stream()
                    .filter(t -> HospitalRoutes.isBlank(keyword) || HomeRoutes.has(t, "name", keyword.trim()))
                    .sorted(Comparator.comparingInt((JsonObject t) -> t.get("heat").getAsInt()).reversed())
                    .skip(Math.max(0, call.intArg("skipNum", 0)))
                    .map(t -> topicBean(store, t, call.user)).collect(Collectors.toList()), call);
        });

        // A new topic; a topic of the same name is answered as it is.
        server.route("POST", "social-contact/topic/add", true, call -> {
            String name = call.need("name").trim().replaceFirst("^#", "");
            if (name.isEmpty() || name.length() > 20) {
                throw new ApiError("话题名称为1到20个字");
            }
            JsonObject topic = store.topics.stream().filter(t -> name.equals(Store.str(t, "name"))).findFirst().orElse(null);
            if (topic == null) {
                topic = new JsonObject();
                topic.addProperty("id", Store.nextId(store.topics));
                topic.addProperty("name", name);
                topic.addProperty("heat", 0);
                topic.addProperty("stage", call.user.stage == null ? 0 : call.user.stage);
                topic.addProperty("userId", call.user.userId);
                store.topics.add(topic);
            }
            return topicBean(store, topic, call.user);
        });

        server.route("POST", "social-contact/topic/findById", false, call -> {
            JsonObject topic = PostRoutes.topic(store, call.need("id"));
            if (topic == null) {
                throw new ApiError("话题不存在");
            }
            topic.addProperty("heat", topic.get("heat").getAsInt() + 1);
            return topicBean(store, topic, call.user);
        });

        // The public posts and votes that have a topic, one entry each with its topic: hottest topic first, then newest.
        server.route("POST", "social-contact/diary/topicListPage", false, call -> {
            String keyword = call.arg("keyword") == null ? "" : call.arg("keyword").trim();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject post : store.posts) {
                JsonObject topic = Store.str(post, "topicId") == null ? null : PostRoutes.topic(store, Store.str(post, "topicId"));
                int type = post.get("type").getAsInt();
                if (topic != null && post.get("model").getAsInt() != 1 && (type == 1 || type == 2)
                        && (HomeRoutes.has(topic, "name", keyword) || HomeRoutes.has(post, "title", keyword) || HomeRoutes.has(post, "content", keyword))) {
                    JsonObject info = topicBean(store, topic, call.user);
                    info.addProperty("diaryNum", Integer.parseInt(Store.str(info, "diaryNum")));
                    info.addProperty("heatNum", topic.get("heat").getAsInt());
                    info.add("diary", PostRoutes.postBean(store, post, call.user));
                    list.add(info);
                }
            }
            list.sort(Comparator.comparingInt((JsonObject i) -> i.get("heatNum").getAsInt())
                    .thenComparing(i -> Store.str(i.getAsJsonObject("diary"), "startTime")).reversed());
            return BackendServer.page(list, call);
        });

        // A user's page header (userId; the caller when absent; seeUserId is the viewer): counts, and whether the caller follows them.
        server.route("POST", "social-contact/diaryDataInfo/findByUserId", false, call -> {
            String ownerId = !HospitalRoutes.isBlank(call.arg("userId")) ? call.arg("userId") : call.user != null ? call.user.userId : call.need("userId");
            User user = store.userById(ownerId);
            if (user == null) {
                throw new ApiError("用户不存在");
            }
            String callerId = call.user == null ? "" : call.user.userId;
            String readTime = store.careReadTimes.getOrDefault(callerId, "");
            long unread = store.posts.stream().filter(p -> p.get("model").getAsInt() != 1
                    && PostRoutes.follows(store, callerId, Store.str(p, "userId")) && Store.str(p, "startTime").compareTo(readTime) > 0).count();
            JsonObject info = new JsonObject();
            info.addProperty("userId", user.userId);
            info.addProperty("nick", user.nick);
            info.addProperty("avatar", user.avatar);
            info.addProperty("sex", user.sex);
            info.addProperty("talentStatus", user.talentStatus);
            info.addProperty("careNum", store.cares.stream().filter(c -> user.userId.equals(Store.str(c, "careUserId"))).count());
            info.addProperty("fansNum", store.cares.stream().filter(c -> user.userId.equals(Store.str(c, "passiveUserId"))).count());
            info.addProperty("isCare", PostRoutes.follows(store, callerId, user.userId) ? 1 : 0);
            info.addProperty("isReadNum", user.userId.equals(callerId) ? unread : 0);
            info.addProperty("careDiaryNum", user.userId.equals(callerId) ? unread : 0);
            info.addProperty("publicDiaryNum", diaries(store, user.userId, false));
            info.addProperty("privateDiaryNum", user.userId.equals(callerId) ? diaries(store, user.userId, true) : 0);
            info.addProperty("createPoints", MineRoutes.points(store, user, "7"));
            info.addProperty("currentPoints", MineRoutes.points(store, user, null));
            return info;
        });

        // Type 0: the users the caller follows; 1: the caller's fans. Latest first.
        server.route("POST", "social-contact/care/findListByPage", true, call -> {
            int type = call.intArg("type", 0);
            String me = call.user.userId;
            List<JsonObject> list = new ArrayList<>();
            for (int i = store.cares.size() - 1; i >= 0; i--) {
                JsonObject care = store.cares.get(i);
                String other = type == 0 ? Store.str(care, "passiveUserId") : Store.str(care, "careUserId");
                User user = store.userById(other);
                if (me.equals(Store.str(care, type == 0 ? "careUserId" : "passiveUserId")) && user != null) {
                    JsonObject focus = new JsonObject();
                    focus.addProperty("userId", user.userId);
                    focus.addProperty("nick", user.nick);
                    focus.addProperty("avatar", user.avatar);
                    focus.addProperty("talentStatus", user.talentStatus);
                    focus.addProperty("isCare", PostRoutes.follows(store, me, user.userId) ? 1 : 0);
                    focus.addProperty("worksNum", store.posts.stream()
                            .filter(p -> user.userId.equals(Store.str(p, "userId")) && p.get("model").getAsInt() != 1).count());
                    list.add(focus);
                }
            }
            return BackendServer.page(list, call);
        });
    }

    /** The post named by "id", unless it is missing or another user's private post. */
    private static JsonObject visiblePost(Store store, Call call) throws ApiError {
        return visiblePost(store, call.need("id"), call.user);
    }

    static JsonObject visiblePost(Store store, String id, User caller) throws ApiError {
        JsonObject post = PostRoutes.post(store, id);
        if (post == null || post.get("model").getAsInt() == 1 && (caller == null || !caller.userId.equals(Store.str(post, "userId")))) {
            throw new ApiError("帖子不存在或已删除");
        }
        return post;
    }

    /** The post author's answer to the comment, or null. */
    private static JsonObject answer(Store store, String commentId) {
        return PostRoutes.find(store.replies, "parentId", commentId);
    }

    /** A comment as ReplyItem, with the author's answer as "bean". */
    private static JsonObject replyBean(Store store, JsonObject post, JsonObject reply, User caller) {
        JsonObject bean = reply.deepCopy();
        String writer = Store.str(reply, "userId");
        User user = store.userById(writer);
        boolean isAuthor = writer.equals(Store.str(post, "userId"));
        String callerId = caller == null ? "" : caller.userId;
        bean.addProperty("nick", user == null ? null : user.nick);
        bean.addProperty("avatar", user == null ? null : user.avatar);
        bean.addProperty("isAuthor", isAuthor ? 1 : 0);
        bean.addProperty("isAnonym", isAuthor ? post.get("isAnonym").getAsInt() : 0);
        bean.addProperty("isPraise", PostRoutes.find(store.praises, "userId", callerId, "type", "2", "targetId", Store.str(reply, "id")) == null ? 0 : 1);
        bean.addProperty("isSelf", writer.equals(callerId) ? 1 : 0);
        bean.addProperty("isDel", 0);
        bean.addProperty("status", 1);
        JsonObject answer = Store.str(reply, "parentId") == null ? answer(store, Store.str(reply, "id")) : null;
        bean.add("bean", answer == null ? null : replyBean(store, post, answer, caller));
        return bean;
    }

    /** A topic as TopicItem: its listed posts, heat, collections and the caller's collection. */
    static JsonObject topicBean(Store store, JsonObject topic, User caller) {
        String id = Store.str(topic, "id");
        JsonObject bean = new JsonObject();
        bean.add("id", topic.get("id"));
        bean.add("name", topic.get("name"));
        bean.addProperty("heatNum", Store.str(topic, "heat"));
        bean.addProperty("diaryNum", String.valueOf(store.posts.stream()
                .filter(p -> id.equals(Store.str(p, "topicId")) && p.get("model").getAsInt() != 1).count()));
        bean.addProperty("collectNum", HospitalDetailRoutes.count(store.collects, "3", id));
        bean.addProperty("isCollect", PostRoutes.find(store.collects, "userId", caller == null ? "" : caller.userId, "type", "3", "targetId", id) == null ? 0 : 1);
        return bean;
    }

    /** The user's diaries (type 0) that are private (model 1) or not. */
    private static long diaries(Store store, String userId, boolean secret) {
        return store.posts.stream().filter(p -> userId.equals(Store.str(p, "userId")) && p.get("type").getAsInt() == 0
                && (p.get("model").getAsInt() == 1) == secret).count();
    }
}
