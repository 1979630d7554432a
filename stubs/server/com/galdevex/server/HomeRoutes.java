// Stand-in for the app's backend (the paths of api/ApiService.kt), written from the app's callers.
package com.galdevex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Home tab, user-side activities, global search: banners, menus, KePu stage and
 * recommendations, recommended topics, sign-in state, activities and sign-ups, the KePu search
 * (the post list and search: PostRoutes; hospital search: HospitalRoutes). Banner type 0 opens the activity jumpId, type 1 the
 * web page url. Menu urlAndroid: "mainTab:N", a web address, or an activity class of the app;
 * needLogin 0 asks for a login. A link starting with "/" is a page of this server (Store.pages), a
 * picture starting with "/" one of its pictures (pics/).
 */
class HomeRoutes {
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");

    static void register(BackendServer server) {
        Store store = server.store();

        // Activity banners only while their activity runs.
        server.route("GET", "home-features/banner/query/front", false, call -> {
            List<JsonObject> banners = new ArrayList<>();
            for (JsonObject banner : store.banners) {
                Activity activity = store.activity(Store.str(banner, "jumpId"));
                if (banner.get("type").getAsInt() == 0 && (activity == null || activity.status() != 1)) {
                    continue;
                }
                banners.add(withLink(banner, call, "url", "bannerPic"));
            }
            return banners;
        });

        // type null: the icon menu; 1: the tool grid. Status 1 entries, by orderBy.
        server.route("GET", "home-features/iconmanagement/query/front", false, call -> {
            List<JsonObject> menus = call.intArg("type", 0) == 1 ? store.homeTools : store.homeMenus;
            return menus.stream().filter(m -> m.get("status").getAsInt() == 1)
                    .sorted(Comparator.comparingInt(m -> m.get("orderBy").getAsInt()))
                    .map(m -> withLink(m, call, "urlAndroid", "iconPic")).collect(Collectors.toList());
        });

        server.route("GET", "social-contact/diaryDataInfo/getStageByUserId", true, call -> {
            if (call.user.stage == null) {
                return null;
            }
            JsonObject stage = new JsonObject();
            stage.addProperty("stage", call.user.stage);
            stage.addProperty("answer", call.user.answer == null ? 0 : call.user.answer);
            return stage;
        });

        server.route("POST", "social-contact/diaryDataInfo/updateStageOrAnswerByUserId", true, call -> {
            int stage = call.intArg("stage", -1);
            if (stage < 0 || stage > 2) {
                throw new ApiError("阶段错误");
            }
            call.user.stage = stage;
            if (call.arg("answer") != null) {
                call.user.answer = call.intArg("answer", 0);
            }
            return null;
        });

        server.route("GET", "social-contact/sign-in/query/status", true, call -> {
            String today = LocalDate.now().toString();
            return store.signIns.stream().anyMatch(s -> call.user.userId.equals(Store.str(s, "userId")) && today.equals(Store.str(s, "date")));
        });

        server.route("GET", "social-contact/topicStage/findRecommendTopic", false, call -> {
            int stage = call.intArg("stage", 0);
            return store.topics.stream().filter(t -> t.get("stage").getAsInt() == stage)
                    .sorted(Comparator.comparingInt((JsonObject t) -> t.get("heat").getAsInt()).reversed())
                    .map(t -> {
                        JsonObject topic = new JsonObject();
                        topic.add("id", t.get("id"));
                        topic.add("name", t.get("name"));
                        topic.add("heat", t.get("heat"));
                        return topic;
                    }).collect(Collectors.toList());
        });

        // The stage's articles not yet read (scienceIds: those read), those of the chapter read last first, by sort, and the chapter of the first.
        server.route("POST", "home-features/popularScience/findRecommendListByPage", false, call -> {
            int stage = call.intArg("stage", 0);
            Set<Integer> read = KePuRoutes.ids(call.body.get("scienceIds"));
            List<JsonObject> unread = store.kePus.stream()
                    .filter(k -> k.get("stage").getAsInt() == stage && !read.contains(k.get("id").getAsInt()))
                    .sorted(Comparator.comparing((JsonObject k) -> !Store.str(k, "pieceId").equals(KePuRoutes.lastPiece(store, call.user, stage)))
                            .thenComparingInt(k -> k.get("sort").getAsInt()))
                    .map(k -> KePuRoutes.kePuBean(store, k, call.user, read)).collect(Collectors.toList());
            JsonArray list = BackendServer.page(unread, call).getAsJsonArray("records");
            JsonObject piece = list.isEmpty()
                    ? store.kePuPieces.stream().filter(p -> p.get("stage").getAsInt() == stage).findFirst().orElse(null)
                    : Store.byId(store.kePuPieces, list.get(0).getAsJsonObject().get("pieceId").getAsInt());
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            JsonObject wiki = null;
            if (piece != null) {
                wiki = new JsonObject();
                wiki.add("id", piece.get("id"));
                wiki.add("name", piece.get("name"));
                wiki.add("message", piece.get("message"));
            }
            answer.add("wiki", wiki);
            return answer;
        });

        server.route("POST", "home-features/popularScience/findSearchListByPage", false, call -> {
            String keyword = call.need("keyword").trim();
            return BackendServer.page(store.kePus.stream()
                    .filter(k -> has(k, "title", keyword) || has(k, "synopsis", keyword))
                    .map(k -> KePuRoutes.kePuBean(store, k, call.user, Set.of())).collect(Collectors.toList()), call);
        });

        // The running activities, highest bid first.
        server.route("GET", "home-features/activity/query/hot", false, call -> BackendServer.page(store.activities.stream()
                .filter(a -> a.status() == 1).sorted(Comparator.comparingInt((Activity a) -> a.bid).reversed())
                .map(a -> a.toBean(store, call.user, call)).collect(Collectors.toList()), call));

        server.route("GET", "home-features/activity/query/hot/detail", false, call -> {
            Activity activity = store.activity(call.need("id"));
            if (activity == null) {
                throw new ApiError("活动不存在");
            }
            return activity.toBean(store, call.user, call);
        });

        // A free sign-up (ConsultInfo with activityId) takes one place of a running activity.
        server.route("POST", "home-features/activityregistration/add", true, call -> {
            Activity activity = store.activity(call.need("activityId"));
            String name = call.need("name");
            if (!PHONE.matcher(call.need("phone")).matches()) {
                throw new ApiError("请输入正确的手机号");
            }
            if (activity == null || activity.status() != 1) {
                throw new ApiError("活动未在进行中");
            }
            if (activity.registeredBy(store, call.user)) {
                throw new ApiError("您已报名该活动");
            }
            if (activity.remainder(store) <= 0) {
                throw new ApiError("名额已满");
            }
            JsonObject registration = call.body.deepCopy();
            registration.addProperty("name", name.trim());
            registration.addProperty("userId", call.user.userId);
            registration.addProperty("institutionId", activity.institutionsId);
            registration.addProperty("createdTime", LocalDateTime.now().format(Activity.TIME));
            registration.addProperty("id", Store.nextId(store.registrations));
            store.registrations.add(registration);
            InstitutionRoutes.charge(store, activity.institutionsId, 2, activity.bid, activity.title, call.user);
            return "报名成功";
        });

        // The activities the caller signed up for, latest sign-up first.
        server.route("POST", "home-features/activityregistration/query/myactivity", true, call -> {
            List<JsonObject> mine = new ArrayList<>();
            for (int i = store.registrations.size() - 1; i >= 0; i--) {
                JsonObject r = store.registrations.get(i);
                Activity activity = store.activity(Store.str(r, "activityId"));
                if (call.user.userId.equals(Store.str(r, "userId")) && activity != null) {
                    mine.add(activity.toBean(store, call.user, call));
                }
            }
            return BackendServer.page(mine, call);
        });
    }

    /** A copy of the entry whose links, when they start with "/", point at a page or picture of this server. */
    static JsonObject withLink(JsonObject entry, Call call, String... names) {
        JsonObject bean = entry.deepCopy();
        for (String name : names) {
            String url = Store.str(entry, name);
            if (url != null && url.startsWith("/")) {
                bean.addProperty(name, link(url, call));
            }
        }
        return bean;
    }

    /** The link, when it starts with "/", as the address of that page or picture of this server. */
    static String link(String url, Call call) {
        return url != null && url.startsWith("/") ? "http://" + call.host + url : url;
    }

    static boolean has(JsonObject o, String name, String word) {
        String text = Store.str(o, name);
        return text != null && text.contains(word);
    }
}
