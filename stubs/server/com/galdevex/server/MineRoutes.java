// Stand-in for the app's backend (the paths of api/ApiService.kt), written from the app's callers.
package com.galdevex.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Mine tab and personal extras: counts, collection lists, care relations (呵护),
 * consultation history, points, daily sign-in and today's tasks, talent (达人) application and
 * statistics, the invitation code. Points are a ledger {userId, name, num, type, createdTime}
 * (types as MapData.integralData, 13 sign-in, 7 talent creation). Day i (0..6) of a run of
 * sign-ins earns 5 * (i + 1) points. A talent needs the counts of talentRules; one who applies
 * with them met is a talent at once.
 */
class MineRoutes {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM.dd");
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer server) {
        Store store = server.store();

        // Totals over the user's posts; served at the root too (the app sends it with a leading slash).
        server.route("GET", "social-contact/diary/getSummaryByUserId", false, call -> {
            List<JsonObject> posts = posts(store, call.need("userId"));
            JsonObject bean = new JsonObject();
            bean.addProperty("commentTotal", posts.stream().mapToInt(p -> p.get("commentNum").getAsInt()).sum());
            bean.addProperty("collectTotal", posts.stream().mapToInt(p -> p.get("collectNum").getAsInt()).sum());
            bean.addProperty("praiseTotal", posts.stream().mapToInt(p -> p.get("praiseNum").getAsInt()).sum());
            return bean;
        });

        server.route("GET", "social-contact/diaryDataInfo/getFollowers", false, call -> {
            String userId = call.need("userId");
            JsonObject bean = new JsonObject();
            bean.addProperty("careNum", store.cares.stream().filter(c -> userId.equals(Store.str(c, "careUserId"))).count());
            bean.addProperty("fansNum", store.cares.stream().filter(c -> userId.equals(Store.str(c, "passiveUserId"))).count());
            return bean;
        });

        // The caller's collections of one collectType, by keyword, latest first.
        server.route("POST", "hospital-institutions/hospitalInstitutionsCollect/findListByPage", true, call -> {
            String type = call.need("collectType");
            String keyword = call.arg("keyword") == null ? "" : call.arg("keyword").trim();
            List<JsonObject> list = new ArrayList<>();
            for (int i = store.collects.size() - 1; i >= 0; i--) {
                JsonObject c = store.collects.get(i);
                JsonObject bean = call.user.userId.equals(Store.str(c, "userId")) && type.equals(Store.str(c, "type"))
                        ? collected(store, c, call) : null;
                if (bean != null && (keyword.isEmpty() || HomeRoutes.has(bean, "name", keyword) || HomeRoutes.has(bean, "title", keyword)
                        || HomeRoutes.has(bean, "content", keyword))) {
                    list.add(bean);
                }
            }
            return BackendServer.page(list, call);
        });

        server.route("GET", "personal-center/myCare/passwordQuery", true, call -> {
            if (call.user.carePassphrase == null) {
                do {
                    call.user.carePassphrase = String.format("%06d", RANDOM.nextInt(1_000_000));
                } while (store.users.stream().filter(u -> u != call.user).anyMatch(u -> call.user.carePassphrase.equals(u.carePassphrase)));
            }
            return call.user.carePassphrase;
        });

        // Binds the user whose passphrase was given, both ways (each side names the other).
        server.route("POST", "personal-center/myCare/newLove", true, call -> {
            String passphrase = call.need("passphrase").trim();
            String roleName = call.need("roleName").trim();
            User other = store.users.stream().filter(u -> passphrase.equals(u.carePassphrase)).findFirst().orElse(null);
            if (other == null) {
                throw new ApiError("口令不存在");
            }
            if (other == call.user) {
                throw new ApiError("不能和自己建立呵护关系");
            }
            if (PostRoutes.find(store.careBinds, "userId", call.user.userId, "bindUserId", other.userId) != null) {
                throw new ApiError("已建立呵护关系");
            }
            store.careBinds.add(careBind(store, call.user.userId, other.userId, roleName));
            store.careBinds.add(careBind(store, other.userId, call.user.userId, call.user.nick == null ? "呵护对象" : call.user.nick));
            return null;
        });

        server.route("GET", "personal-center/myCare/myCareQuery", true, call -> store.careBinds.stream()
                .filter(b -> call.user.userId.equals(Store.str(b, "userId"))).map(b -> {
                    User other = store.userById(Store.str(b, "bindUserId"));
                    JsonObject bean = new JsonObject();
                    bean.add("id", b.get("id"));
                    bean.addProperty("bindUserId", Store.str(b, "bindUserId"));
                    bean.addProperty("avatar", other == null ? null : other.avatar);
                    bean.addProperty("passphrase", other == null ? null : other.carePassphrase);
                    bean.addProperty("roleName", Store.str(b, "roleName"));
                    bean.addProperty("numberDays", ChronoUnit.DAYS.between(LocalDate.parse(Store.str(b, "createdTime").substring(0, 10)), LocalDate.now()) + 1);
                    return bean;
                }).collect(Collectors.toList()));

        server.route("GET", "personal-center/myCare/careToModify", true, call -> {
            String roleName = call.need("roleName").trim();
            ownCareBind(store, call).addProperty("roleName", roleName);
            return null;
        });

        server.route("POST", "personal-center/myCare/removeBind", true, call -> {
            JsonObject bind = ownCareBind(store, call);
            String other = Store.str(bind, "bindUserId");
            store.careBinds.remove(bind);
            store.careBinds.removeIf(b -> other.equals(Store.str(b, "userId")) && call.user.userId.equals(Store.str(b, "bindUserId")));
            return null;
        });

        // Role 0: the consultations the caller sent; otherwise those sent to the caller's institution (dcid). Latest first.
        server.route("GET", "hospital-institutions/consult/person/query", true, call ->
                BackendServer.page(consults(store, c -> call.user.userId.equals(Store.str(c, "userId"))), call));
        server.route("GET", "hospital-institutions/consult/query", true, call ->
                BackendServer.page(consults(store, c -> call.user.dcid != null && call.user.dcid.equals(Store.str(c, "institutionId"))), call));

        server.route("GET", "social-contact/diaryDataInfo/getIntegralBalance", true, call -> points(store, call.user, null));
        server.route("GET", "social-contact/diaryDataInfo/create/point", true, call -> points(store, call.user, "7"));

        // The caller's points entries by type and month (yyyy-MM), latest first.
        server.route("POST", "social-contact/integral/details/query", true, call -> {
            String type = call.arg("type");
            String month = call.arg("month");
            List<JsonObject> list = new ArrayList<>();
            for (int i = store.points.size() - 1; i >= 0; i--) {
                JsonObject p = store.points.get(i);
                if (call.user.userId.equals(Store.str(p, "userId")) && (type == null || type.equals(Store.str(p, "type")))
                        && (month == null || Store.str(p, "createdTime").startsWith(month))) {
                    list.add(p);
                }
            }
            return BackendServer.page(list, call);
        });

        // The seven days of the current run of sign-ins, with the points each earns.
        server.route("GET", "social-contact/sign-in/query", true, call -> {
            LocalDate start = LocalDate.now().minusDays(dayOfRun(store, call.user));
            int run = run(store, call.user);
            List<JsonObject> days = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                LocalDate day = start.plusDays(i);
                JsonObject bean = new JsonObject();
                bean.addProperty("duration", run);
                bean.addProperty("haveSignedIn", signedIn(store, call.user, day));
                bean.addProperty("integration", 5 * (i + 1));
                bean.addProperty("signInDate", day.format(DAY));
                days.add(bean);
            }
            return days;
        });

        server.route("GET", "social-contact/sign-in/add", true, call -> {
            if (signedIn(store, call.user, LocalDate.now())) {
                throw new ApiError("今天已经签到过了");
            }
            int points = 5 * (dayOfRun(store, call.user) + 1);
            store.signIns.add(PostRoutes.entry("userId", call.user.userId, "date", LocalDate.now().toString()));
            addPoints(store, call.user, "签到", points, "13");
            return true;
        });

        // Today's tasks with what the caller did today (kind: post, reply, share, signIn).
        server.route("GET", "social-contact/todays/task/query", true, call -> store.signInTasks.stream().map(t -> {
            JsonObject bean = t.deepCopy();
            int goal = t.get("taskNum").getAsInt();
            int done = (int) Math.min(goal, today(store, call.user, Store.str(t, "kind")));
            bean.remove("kind");
            bean.addProperty("completeNum", done);
            bean.addProperty("isComplete", done >= goal);
            return bean;
        }).collect(Collectors.toList()));

        server.route("GET", "social-contact/talent/approval/data/query", true, call -> talentConditions(store, call.user));

        // 1 a talent, 0 not (2, an application waiting, does not arise: there is no review).
        server.route("GET", "social-contact/talent/approval/query/status", true, call -> call.user.talentStatus ? 1 : 0);

        server.route("GET", "social-contact/talent/approval/talentIn", true, call -> {
            if (call.user.talentStatus) {
                throw new ApiError("您已是达人");
            }
            if (talentConditions(store, call.user).stream().anyMatch(c -> c.get("currentNumber").getAsInt() < c.get("satisfactionNumber").getAsInt())) {
                throw new ApiError("暂未满足达人申请条件");
            }
            call.user.talentStatus = true;
            return null;
        });

        // Totals of the caller's works, changeNumber the part of the last day (those without times: 0).
        server.route("GET", "social-contact/talent/data/query", true, call -> {
            List<JsonObject> list = new ArrayList<>();
            for (int type = 1; type <= 6; type++) {
                JsonObject bean = new JsonObject();
                bean.addProperty("name", TALENT_STATS[type - 1]);
                bean.addProperty("number", workCount(store, call.user, type, null));
                bean.addProperty("changeNumber", workCount(store, call.user, type, LocalDate.now()));
                list.add(bean);
            }
            return list;
        });

        // One of the stats per day over the last seven days (type 1..6 as TALENT_STATS).
        server.route("POST", "social-contact/talent/data/count", true, call -> {
            int type = call.intArg("type", 0);
            if (type < 1 || type > 6) {
                throw new ApiError("统计类型错误");
            }
            List<JsonObject> data = new ArrayList<>();
            int total = 0;
            for (int i = 6; i >= 0; i--) {
                LocalDate day = LocalDate.now().minusDays(i);
                int number = (int) workCount(store, call.user, type, day);
                total += number;
                JsonObject point = new JsonObject();
                point.addProperty("number", number);
                point.addProperty("time", day.format(DAY));
                data.add(point);
            }
            JsonObject chart = new JsonObject();
            chart.addProperty("totalCount", total);
            chart.add("data", BackendServer.GSON.toJsonTree(data));
            return chart;
        });

        // The link of the user's invitation mini-program code: a placeholder picture of this server (no WeChat here).
        server.route("GET", "social-contact/invite/newusers/suncode", true, call -> {
            if (store.userById(call.arg("userId")) == null) {
                throw new ApiError("用户不存在");
            }
            return HomeRoutes.link("/pics/suncode.png", call);
        });
    }

    private static final String[] TALENT_STATS = {"主页访问", "作品阅读", "作品获赞", "作品评论", "作品分享", "作品收藏"};

    /** The user's public posts. */
    private static List<JsonObject> posts(Store store, String userId) {
        return store.posts.stream().filter(p -> userId.equals(Store.str(p, "userId")) && p.get("model").getAsInt() != 1)
                .collect(Collectors.toList());
    }

    /** A collection as its list reads it: CollectInfo (0, 1), CollectExplainInfo (2), CollectTopicBean (3), PostsItem (4), KePuBean (5); null when its item is gone. */
    private static JsonObject collected(Store store, JsonObject collect, Call call) {
        String id = Store.str(collect, "targetId");
        switch (Store.str(collect, "type")) {
            case "0":
            case "1": {
                Hospital h = store.hospital(id);
                if (h == null) {
                    return null;
                }
                JsonObject bean = new JsonObject();
                bean.addProperty("id", id);
                bean.addProperty("hospitalInstitutionsId", id);
                bean.addProperty("name", h.name);
                bean.addProperty("logo", h.logo);
                bean.addProperty("address", h.address);
                bean.addProperty("price", h.price == null ? null : String.valueOf(h.price));
                bean.addProperty("serviceScope", String.join(",", h.serviceNames(store)));
                bean.add("serviceScopeSet", BackendServer.GSON.toJsonTree(h.serviceNames(store)));
                bean.addProperty("createdTime", Store.str(collect, "createdTime"));
                return bean;
            }
            case "2": {
                JsonObject explain = KePuRoutes.explain(store, id);
                if (explain == null) {
                    return null;
                }
                JsonObject bean = new JsonObject();
                bean.addProperty("reportId", id);
                bean.addProperty("title", Store.str(explain, "reportName"));
                bean.addProperty("report", HomeRoutes.link(Store.str(explain, "report"), call));
                bean.addProperty("content", Store.str(explain, "content"));
                bean.add("labelList", BackendServer.GSON.toJsonTree(Store.str(explain, "label") == null ? List.of() : List.of(Store.str(explain, "label").split(";"))));
                return bean;
            }
            case "3": {
                JsonObject topic = PostRoutes.topic(store, id);
                if (topic == null) {
                    return null;
                }
                JsonObject bean = new JsonObject();
                bean.add("id", topic.get("id"));
                bean.add("name", topic.get("name"));
                bean.addProperty("collectTime", Store.str(collect, "createdTime"));
                return bean;
            }
            case "4": {
                JsonObject post = PostRoutes.post(store, id);
                return post == null ? null : PostRoutes.postBean(store, post, call.user);
            }
            case "5": {
                JsonObject kePu = KePuRoutes.kePu(store, id);
                return kePu == null ? null : KePuRoutes.kePuBean(store, kePu, call.user, Set.of());
            }
            default:
                return null;
        }
    }

    private static JsonObject careBind(Store store, String userId, String bindUserId, String roleName) {
        JsonObject bind = PostRoutes.entry("userId", userId, "bindUserId", bindUserId, "roleName", roleName);
        bind.addProperty("id", Store.nextId(store.careBinds));
        bind.addProperty("createdTime", LocalDateTime.now().format(Activity.TIME));
        return bind;
    }

    private static JsonObject ownCareBind(Store store, Call call) throws ApiError {
        JsonObject bind = PostRoutes.find(store.careBinds, "id", call.need("id"), "userId", call.user.userId);
        if (bind == null) {
            throw new ApiError("呵护关系不存在");
        }
        return bind;
    }

    /** Consultations as ConsultQueryInfo, with the institution's name, latest first. */
    static List<JsonObject> consults(Store store, Predicate<JsonObject> which) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = store.consults.size() - 1; i >= 0; i--) {
            JsonObject c = store.consults.get(i);
            if (which.test(c)) {
                JsonObject bean = c.deepCopy();
                Hospital h = store.hospital(Store.str(c, "institutionId"));
                bean.addProperty("institutionName", h == null ? null : h.name);
                bean.addProperty("status", Store.str(c, "status") == null ? "0" : Store.str(c, "status"));
                list.add(bean);
            }
        }
        return list;
    }

    /** The sum of the user's points (of one type when given). */
    static int points(Store store, User user, String type) {
        return store.points.stream().filter(p -> user.userId.equals(Store.str(p, "userId")) && (type == null || type.equals(Store.str(p, "type"))))
                .mapToInt(p -> p.get("num").getAsInt()).sum();
    }

    static void addPoints(Store store, User user, String name, int num, String type) {
        JsonObject entry = PostRoutes.entry("userId", user.userId, "name", name, "type", type);
        entry.addProperty("num", num);
        entry.addProperty("createdTime", LocalDateTime.now().format(Activity.TIME));
        store.points.add(entry);
    }

    private static boolean signedIn(Store store, User user, LocalDate day) {
        return PostRoutes.find(store.signIns, "userId", user.userId, "date", day.toString()) != null;
    }

    /** Days signed in a row, up to today (or up to yesterday when today is not signed yet). */
    private static int run(Store store, User user) {
        LocalDate day = signedIn(store, user, LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        int run = 0;
        while (signedIn(store, user, day.minusDays(run))) {
            run++;
        }
        return run;
    }

    /** Today's place (0..6) in the current seven days of sign-ins. */
    private static int dayOfRun(Store store, User user) {
        int run = run(store, user);
        return signedIn(store, user, LocalDate.now()) ? (run - 1) % 7 : run % 7;
    }

    /** How often the user did the task's kind of thing today. */
    private static long today(Store store, User user, String kind) {
        String today = LocalDate.now().toString();
        List<JsonObject> list = "post".equals(kind) ? store.posts : "reply".equals(kind) ? store.replies
                : "share".equals(kind) ? store.shares : List.of();
        String time = "post".equals(kind) ? "startTime" : "reply".equals(kind) ? "replyTime" : "createdTime";
        if ("signIn".equals(kind)) {
            return signedIn(store, user, LocalDate.now()) ? 1 : 0;
        }
        return list.stream().filter(o -> user.userId.equals(Store.str(o, "userId")) && String.valueOf(Store.str(o, time)).startsWith(today)).count();
    }

    /** The talent conditions {projectName, satisfactionNumber} with the user's currentNumber: kind posts, fans or praises. */
    private static List<JsonObject> talentConditions(Store store, User user) {
        return store.talentRules.stream().map(r -> {
            JsonObject bean = r.deepCopy();
            String kind = Store.str(r, "kind");
            bean.remove("kind");
            List<JsonObject> posts = posts(store, user.userId);
            bean.addProperty("currentNumber", "posts".equals(kind) ? posts.size()
                    : "fans".equals(kind) ? store.cares.stream().filter(c -> user.userId.equals(Store.str(c, "passiveUserId"))).count()
                    : posts.stream().mapToInt(p -> p.get("praiseNum").getAsInt()).sum());
            return bean;
        }).collect(Collectors.toList());
    }

    /** One of TALENT_STATS (type 1..6) over the user's works, on the given day or in all. */
    private static long workCount(Store store, User user, int type, LocalDate day) {
        List<JsonObject> posts = posts(store, user.userId);
        List<String> ids = posts.stream().map(p -> Store.str(p, "id")).collect(Collectors.toList());
        String on = day == null ? null : day.toString();
        switch (type) {
            case 2:
                return on != null ? 0 : posts.stream().mapToInt(p -> p.get("readTotalNum").getAsInt()).sum();
            case 3:
                return on != null ? 0 : posts.stream().mapToInt(p -> p.get("praiseNum").getAsInt()).sum();
            case 4:
                return store.replies.stream().filter(r -> ids.contains(Store.str(r, "diaryId")) && !user.userId.equals(Store.str(r, "userId"))
                        && (on == null || Store.str(r, "replyTime").startsWith(on))).count();
            case 5:
                return store.shares.stream().filter(s -> ids.contains(Store.str(s, "shareContent"))
                        && (on == null || Store.str(s, "createdTime").startsWith(on))).count();
            case 6:
                return store.collects.stream().filter(c -> "4".equals(Store.str(c, "type")) && ids.contains(Store.str(c, "targetId"))
                        && (on == null || String.valueOf(Store.str(c, "createdTime")).startsWith(on))).count();
            default:
                return 0;
        }
    }
}
