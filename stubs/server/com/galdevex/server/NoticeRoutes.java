// Stand-in for the app's backend (the paths of api/ApiService.kt), written from the app's callers.
package com.galdevex.server;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Message centre: the messages are worked out from the stored state. Comments and
 * replies: comments on the user's posts and the authors' answers to the user's comments; likes of
 * the user's posts and comments; new fans; helper messages by type (0 official: the seeded notices
 * and answers to the user's complaints; 1 activity helper: consultations (type 4) and sign-ups (5)
 * of an institution's account, the user's own sign-ups (6); 2 health helper: posts of the users
 * the user cares for; 3 an institution's new reviews). Opening a list (page 1) marks its kind
 * read; what came later counts as unread.
 */
class NoticeRoutes {
    /** The kinds of message, in the order of MapData.getNoticeMenus(). */
    static final String[] KINDS = {"cr", "like", "fans", "0", "1", "2", "3"};
    static final String[] TITLES = {"评论与回复", "收到的赞", "新增粉丝", "官方消息", "日日活动助手", "健康小管家", "机构新评论"};

    static void register(BackendServer server) {
        Store store = server.store();

        server.route("GET", "personal-center/systemMessage/query/reply", true, call -> list(store, call, "cr"));
        server.route("GET", "personal-center/systemMessage/query/praise", true, call -> list(store, call, "like"));
        server.route("GET", "personal-center/systemMessage/query/fans", true, call -> list(store, call, "fans"));
        server.route("POST", "personal-center/systemMessage/query/by/type", true, call -> {
            int type = call.intArg("type", -1);
            if (type < 0 || type > 3) {
                throw new ApiError("消息类型错误");
            }
            return list(store, call, String.valueOf(type));
        });

        server.route("GET", "personal-center/systemMessage/query/social/unread", true, call -> {
            JsonObject bean = new JsonObject();
            bean.addProperty("commentReplyUnread", unread(store, call.user, "cr"));
            bean.addProperty("likeUnread", unread(store, call.user, "like"));
            bean.addProperty("newFansUnread", unread(store, call.user, "fans"));
            return bean;
        });

        // The helper kinds (menus 3 to 6) with their unread counts.
        server.route("GET", "personal-center/systemMessage/query/fixed", true, call -> {
            List<JsonObject> list = new ArrayList<>();
            for (int i = 3; i < KINDS.length; i++) {
                JsonObject bean = new JsonObject();
                bean.addProperty("title", TITLES[i]);
                bean.addProperty("unread", unread(store, call.user, KINDS[i]));
                list.add(bean);
            }
            return list;
        });

        server.route("GET", "personal-center/systemMessage/unread", true, call -> {
            int total = 0;
            for (String kind : KINDS) {
                total += unread(store, call.user, kind);
            }
            return total;
        });

        // The latest message of each kind that has one, latest first.
        server.route("GET", "personal-center/systemMessage/query/page", true, call -> {
            List<JsonObject> list = new ArrayList<>();
            for (int i = 0; i < KINDS.length; i++) {
                List<JsonObject> items = items(store, call.user, KINDS[i]);
                if (!items.isEmpty()) {
                    JsonObject latest = items.get(0);
                    JsonObject bean = new JsonObject();
                    bean.addProperty("id", i);
                    bean.addProperty("title", TITLES[i]);
                    bean.addProperty("message", text(latest));
                    bean.addProperty("messageDate", Store.str(latest, "createdTime"));
                    list.add(bean);
                }
            }
            list.sort(Comparator.comparing((JsonObject b) -> String.valueOf(Store.str(b, "messageDate"))).reversed());
            return BackendServer.page(list, call);
        });
    }

    /** A page of one kind's messages, latest first, each with whether it was read; page 1 marks the kind read. */
    private static JsonObject list(Store store, Call call, String kind) {
        String readTime = store.noticeReads.getOrDefault(call.user.userId + "#" + kind, "");
        List<JsonObject> items = items(store, call.user, kind);
        for (JsonObject item : items) {
            if (item.has("haveRead")) {
                boolean read = at(item).compareTo(readTime) <= 0;
                item.addProperty("haveRead", read);
                item.addProperty("isRead", read);
            }
        }
        if (call.intArg("currentPage", 1) == 1) {
            store.noticeReads.put(call.user.userId + "#" + kind, LocalDateTime.now().format(Activity.TIME));
        }
        return BackendServer.page(items, call);
    }

    static int unread(Store store, User user, String kind) {
        String readTime = store.noticeReads.getOrDefault(user.userId + "#" + kind, "");
        return (int) items(store, user, kind).stream().filter(i -> at(i).compareTo(readTime) > 0).count();
    }

    /** When the message came; "" (long ago) when not known. */
    private static String at(JsonObject item) {
        String time = Store.str(item, "createdTime");
        return time == null ? "" : time;
    }

    private static String text(JsonObject item) {
        for (String name : new String[]{"message", "response", "reply"}) {
            if (Store.str(item, name) != null) {
                return Store.str(item, name);
            }
        }
        return Store.str(item, "nick") != null ? Store.str(item, "nick") + "关注了你" : Store.str(item, "showNick") + "赞了你的作品";
    }

    /** The messages of one kind for the user, as their beans, latest first. */
    static List<JsonObject> items(Store store, User user, String kind) {
        String me = user.userId;
        List<JsonObject> list = new ArrayList<>();
        switch (kind) {
            case "cr":
                for (JsonObject r : store.replies) {
                    JsonObject post = PostRoutes.post(store, Store.str(r, "diaryId"));
                    JsonObject parent = Store.str(r, "parentId") == null ? null : PostRoutes.reply(store, Store.str(r, "parentId"));
                    if (post == null || me.equals(Store.str(r, "userId"))) {
                        continue;
                    }
                    if (parent == null && me.equals(Store.str(post, "userId"))) {
                        list.add(crBean(store, post, r, Store.str(r, "content"), null, 0));
                    } else if (parent != null && me.equals(Store.str(parent, "userId"))) {
                        list.add(crBean(store, post, r, Store.str(parent, "content"), Store.str(r, "content"), post.get("isAnonym").getAsInt()));
                    }
                }
                break;
            case "like":
                for (JsonObject p : store.praises) {
                    boolean comment = "2".equals(Store.str(p, "type"));
                    JsonObject reply = comment ? PostRoutes.reply(store, Store.str(p, "targetId")) : null;
                    JsonObject post = "1".equals(Store.str(p, "type")) ? PostRoutes.post(store, Store.str(p, "targetId"))
                            : reply == null ? null : PostRoutes.post(store, Store.str(reply, "diaryId"));
                    String owner = comment ? (reply == null ? null : Store.str(reply, "userId")) : post == null ? null : Store.str(post, "userId");
                    if (post != null && me.equals(owner) && !me.equals(Store.str(p, "userId"))) {
                        User liker = store.userById(Store.str(p, "userId"));
                        JsonObject bean = diary(post);
                        bean.addProperty("type", comment ? 1 : 0);
                        bean.addProperty("avatar", liker == null ? null : liker.avatar);
                        bean.addProperty("showNick", liker == null ? null : liker.nick);
                        bean.addProperty("createdTime", Store.str(p, "createdTime"));
                        bean.addProperty("reply", comment ? Store.str(reply, "content") : null);
                        list.add(bean);
                    }
                }
                break;
            case "fans":
                for (JsonObject c : store.cares) {
                    User fan = store.userById(Store.str(c, "careUserId"));
                    if (me.equals(Store.str(c, "passiveUserId")) && fan != null) {
                        JsonObject bean = new JsonObject();
                        bean.addProperty("userId", fan.userId);
                        bean.addProperty("nick", fan.nick);
                        bean.addProperty("avatar", fan.avatar);
                        bean.addProperty("talentStatus", fan.talentStatus);
                        bean.addProperty("isCare", PostRoutes.follows(store, me, fan.userId) ? 1 : 0);
                        bean.addProperty("worksNum", store.posts.stream().filter(p -> fan.userId.equals(Store.str(p, "userId")) && p.get("model").getAsInt() != 1).count());
                        bean.addProperty("createdTime", Store.str(c, "createdTime"));
                        list.add(bean);
                    }
                }
                break;
            case "0":
                for (JsonObject n : store.officialNotices) {
                    list.add(helper(user, "0", null, Store.str(n, "message"), Store.str(n, "createdTime"), null));
                }
                for (JsonObject c : store.complaints) {
                    if (me.equals(Store.str(c, "userId"))) {
                        list.add(helper(user, "0", null, "您的反馈「" + Store.str(c, "message") + "」已收到，我们会尽快处理。", Store.str(c, "createdTime"), null));
                    }
                }
                break;
            case "1":
                for (JsonObject c : store.consults) {
                    if (user.dcid != null && user.dcid.equals(Store.str(c, "institutionId"))) {
                        list.add(helper(user, "4", null, "您收到一条新的用户咨询：" + Store.str(c, "name"), Store.str(c, "createdTime"), null));
                    }
                }
                for (JsonObject r : store.registrations) {
                    Activity a = store.activity(Store.str(r, "activityId"));
                    if (a != null && user.dcid != null && user.dcid.equals(a.institutionsId)) {
                        list.add(helper(user, "5", null, Store.str(r, "name") + "报名了活动「" + a.title + "」", Store.str(r, "createdTime"), a.id));
                    }
                    if (a != null && me.equals(Store.str(r, "userId"))) {
                        list.add(helper(user, "6", null, "您已成功报名活动「" + a.title + "」，请留意工作人员来电", Store.str(r, "createdTime"), a.id));
                    }
                }
                break;
            case "2":
                for (JsonObject b : store.careBinds) {
                    User other = store.userById(Store.str(b, "bindUserId"));
                    if (!me.equals(Store.str(b, "userId")) || other == null) {
                        continue;
                    }
                    for (JsonObject p : store.posts) {
                        if (other.userId.equals(Store.str(p, "userId")) && p.get("model").getAsInt() != 1
                                && Store.str(p, "startTime").compareTo(Store.str(b, "createdTime")) >= 0) {
                            list.add(helper(other, "2", Store.str(b, "roleName"), "你呵护的" + Store.str(b, "roleName") + "发布了新内容", Store.str(p, "startTime"), Store.str(p, "id")));
                        }
                    }
                }
                break;
            default:
                for (JsonObject a : store.appraisals) {
                    User writer = store.userById(Store.str(a, "userId"));
                    if (user.dcid != null && a.get("commentType").getAsInt() == 0 && user.dcid.equals(Store.str(a, "institutionId"))) {
                        list.add(helper(writer == null ? user : writer, "3", null, Store.str(a, "content"), Store.str(a, "appraiseTime"), Store.str(a, "id")));
                    }
                }
        }
        list.sort(Comparator.comparing(NoticeRoutes::at).reversed());
        return list;
    }

    /** The post's fields a message shows: type, id, text and first picture. */
    private static JsonObject diary(JsonObject post) {
        JsonObject bean = new JsonObject();
        bean.add("diaryType", post.get("type"));
        bean.add("diaryId", post.get("id"));
        bean.addProperty("diaryContent", Store.str(post, "title") != null ? Store.str(post, "title") : Store.str(post, "content"));
        bean.addProperty("diaryPicture", post.has("imgList") && post.get("imgList").isJsonArray() && !post.getAsJsonArray("imgList").isEmpty()
                ? post.getAsJsonArray("imgList").get(0).getAsString() : null);
        return bean;
    }

    private static JsonObject crBean(Store store, JsonObject post, JsonObject reply, String text, String response, int anonym) {
        User writer = store.userById(Store.str(reply, "userId"));
        JsonObject bean = diary(post);
        bean.addProperty("userId", Store.str(reply, "userId"));
        bean.addProperty("nick", writer == null ? null : writer.nick);
        bean.addProperty("avatar", writer == null ? null : writer.avatar);
        bean.addProperty("reply", text);
        bean.addProperty("response", response);
        bean.addProperty("isAnonym", anonym);
        bean.addProperty("createdTime", Store.str(reply, "replyTime"));
        return bean;
    }

    /** A helper message as NoticeHelperBean; the user it names (nick, avatar) and "other" (what it opens). */
    private static JsonObject helper(User about, String type, String nick, String message, String time, String other) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", Math.abs((type + message + time).hashCode()));
        bean.addProperty("userId", about.userId);
        bean.addProperty("nick", nick != null ? nick : about.nick);
        bean.addProperty("avatar", about.avatar);
        bean.addProperty("type", type);
        bean.addProperty("message", message);
        bean.addProperty("messageDate", time);
        bean.addProperty("createdTime", time);
        bean.addProperty("updatedTime", time);
        bean.addProperty("other", other);
        bean.addProperty("haveRead", false);
        bean.addProperty("isRead", false);
        return bean;
    }
}
