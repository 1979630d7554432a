// Stand-in for the app's backend (the paths of api/ApiService.kt), written from the app's callers.
package com.galdevex.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * KePu articles, report interpretation, hot questions: chapters (kePuPieces) and their
 * labels (the category tree), article lists (a chapter's contents, hot, by label), the article,
 * its comments, the chapter a user reads; interpretations by type (collectType 2, comments as
 * reviews of commentType 1); hot questions by type. Opening an interpretation or question counts
 * a view. The app keeps what was read (readIds / scienceIds), which marks isRead.
 */
class KePuRoutes {
    static void register(BackendServer server) {
        Store store = server.store();

        server.route("GET", "home-features/polularScienceWiki/getPopularizationOfScienceByStage", false, call ->
                pieces(store, call.intArg("stage", 0)).stream().map(p -> chapter(p, null)).collect(Collectors.toList()));

        // The chapters with their labels as children.
        server.route("GET", "home-features/polularScienceWiki/getThree", false, call -> pieces(store, call.intArg("stage", 0)).stream()
                .map(p -> chapter(p, store.kePuLabels.stream().filter(l -> Store.str(p, "id").equals(Store.str(l, "pieceId")))
                        .map(l -> chapter(l, null)).collect(Collectors.toList())))
                .collect(Collectors.toList()));

        // The chapter the caller reads; the home recommendation starts from it.
        server.route("POST", "home-features/polularUserStagePiece/add", true, call -> {
            String stage = call.need("stage");
            JsonObject piece = Store.byId(store.kePuPieces, call.intArg("pieceId", -1));
            if (piece == null || !stage.equals(Store.str(piece, "stage"))) {
                throw new ApiError("章节不存在");
            }
            store.kePuProgress.removeIf(p -> call.user.userId.equals(Store.str(p, "userId")) && stage.equals(Store.str(p, "stage")));
            store.kePuProgress.add(PostRoutes.entry("userId", call.user.userId, "stage", stage, "pieceId", Store.str(piece, "id")));
            return null;
        });

        // A chapter's articles by sort.
        server.route("POST", "home-features/popularScience/findContentsListByPage", false, call -> {
            String pieceId = call.need("pieceId");
            Set<Integer> read = ids(call.body.get("readIds"));
            return store.kePus.stream().filter(k -> pieceId.equals(Store.str(k, "pieceId")))
                    .sorted(Comparator.comparingInt(k -> k.get("sort").getAsInt()))
                    .map(k -> kePuBean(store, k, call.user, read)).collect(Collectors.toList());
        });

        // The stage's articles, most collected, commented and shared first.
        server.route("POST", "home-features/popularScience/findHeatListByPage", false, call -> {
            int stage = call.intArg("stage", 0);
            Set<Integer> read = ids(call.body.get("scienceIds"));
            return BackendServer.page(store.kePus.stream().filter(k -> k.get("stage").getAsInt() == stage)
                    .sorted(Comparator.comparingInt((JsonObject k) -> k.get("collectNum").getAsInt() + k.get("commentNum").getAsInt()
                            + k.get("shareNum").getAsInt()).reversed())
                    .map(k -> kePuBean(store, k, call.user, read)).collect(Collectors.toList()), call);
        });

        server.route("POST", "home-features/popularScience/findLabelListByPage", false, call -> {
            String labelId = call.need("labelId");
            return BackendServer.page(store.kePus.stream().filter(k -> labelId.equals(Store.str(k, "labelId")))
                    .sorted(Comparator.comparingInt(k -> k.get("sort").getAsInt()))
                    .map(k -> kePuBean(store, k, call.user, Set.of())).collect(Collectors.toList()), call);
        });

        server.route("GET", "home-features/popularScience/get", false, call -> kePuBean(store, need(kePu(store, call.need("id"))), call.user, Set.of()));

        server.route("POST", "home-features/popularScienceComment/findListByPage", false, call -> {
            String id = Store.str(need(kePu(store, call.need("scienceId"))), "id");
            List<JsonObject> list = new ArrayList<>();
            for (int i = store.kePuComments.size() - 1; i >= 0; i--) {
                if (id.equals(Store.str(store.kePuComments.get(i), "scienceId"))) {
                    list.add(commentBean(store, store.kePuComments.get(i)));
                }
            }
            return BackendServer.page(list, call);
        });

        server.route("POST", "home-features/popularScienceComment/add", true, call -> {
            JsonObject kePu = need(kePu(store, call.need("scienceId")));
            String content = call.need("content").trim();
            if (content.length() > 500) {
                throw new ApiError("评论不能超过500字");
            }
            JsonObject comment = PostRoutes.entry("scienceId", Store.str(kePu, "id"), "userId", call.user.userId, "content", content);
            comment.addProperty("id", Store.nextId(store.kePuComments));
            comment.addProperty("commentTime", LocalDateTime.now().format(Activity.TIME));
            store.kePuComments.add(comment);
            kePu.addProperty("commentNum", kePu.get("commentNum").getAsInt() + 1);
            return commentBean(store, comment);
        });

        server.route("GET", "home-features/reportType/rtTypeList", false, call -> store.reportTypes);
        server.route("GET", "home-features/hotType/hotTypeList", false, call -> store.hotTypes);

        // Interpretations of a type (all when absent) by keyword in name, report or content.
        server.route("POST", "home-features/interpretationReport/rtTypeQuery", false, call -> {
            String type = call.arg("typeId");
            String key = call.arg("keyParam") == null ? "" : call.arg("keyParam").trim();
            return BackendServer.page(store.explains.stream().filter(e -> (type == null || type.equals(Store.str(e, "type")))
                            && (HomeRoutes.has(e, "reportName", key) || HomeRoutes.has(e, "report", key) || HomeRoutes.has(e, "content", key)))
                    .map(e -> HomeRoutes.withLink(explainBean(store, e, call.user), call, "report")).collect(Collectors.toList()), call);
        });

        // The most viewed interpretations.
        server.route("GET", "home-features/interpretationReport/rtHomePage", false, call -> BackendServer.page(store.explains.stream()
                .sorted(Comparator.comparingInt((JsonObject e) -> e.get("views").getAsInt()).reversed())
                .map(e -> HomeRoutes.withLink(explainBean(store, e, call.user), call, "report")).collect(Collectors.toList()), call));

        server.route("GET", "home-features/interpretationReport/rtProblemQuery", false, call -> {
            JsonObject explain = explain(store, call.need("reportId"));
            if (explain == null) {
                throw new ApiError("报告解读不存在");
            }
            explain.addProperty("views", explain.get("views").getAsInt() + 1);
            return HomeRoutes.withLink(explainBean(store, explain, call.user), call, "report");
        });

        server.route("GET", "home-features/hotIssue/hotTypeQuery", false, call -> {
            String type = call.arg("typeId");
            String key = call.arg("keyParam") == null ? "" : call.arg("keyParam").trim();
            return BackendServer.page(store.hotQuestions.stream().filter(q -> (type == null || type.equals(Store.str(q, "type")))
                            && (HomeRoutes.has(q, "problem", key) || HomeRoutes.has(q, "replyContent", key)))
                    .map(q -> questionBean(store, q)).collect(Collectors.toList()), call);
        });

        server.route("GET", "home-features/hotIssue/hotHomePage", false, call -> BackendServer.page(store.hotQuestions.stream()
                .sorted(Comparator.comparingInt((JsonObject q) -> q.get("views").getAsInt()).reversed())
                .map(q -> questionBean(store, q)).collect(Collectors.toList()), call));

        server.route("GET", "home-features/hotIssue/hotProblemQuery", false, call -> {
            JsonObject question = store.hotQuestions.stream().filter(q -> call.arg("hotIssueId") != null && call.arg("hotIssueId").equals(Store.str(q, "id")))
                    .findFirst().orElseThrow(() -> new ApiError("问题不存在"));
            question.addProperty("views", question.get("views").getAsInt() + 1);
            return questionBean(store, question);
        });
    }

    /** The id of the chapter of the stage the user read last; "" when none. */
    static String lastPiece(Store store, User user, int stage) {
        JsonObject last = user == null ? null : PostRoutes.find(store.kePuProgress, "userId", user.userId, "stage", String.valueOf(stage));
        return last == null ? "" : Store.str(last, "pieceId");
    }

    private static List<JsonObject> pieces(Store store, int stage) {
        return store.kePuPieces.stream().filter(p -> p.get("stage").getAsInt() == stage).collect(Collectors.toList());
    }

    /** A chapter or label as KePuChapterBean. */
    private static JsonObject chapter(JsonObject entry, List<JsonObject> children) {
        JsonObject bean = new JsonObject();
        bean.add("id", entry.get("id"));
        bean.add("name", entry.get("name"));
        bean.add("child", children == null ? null : BackendServer.GSON.toJsonTree(children));
        return bean;
    }

    static JsonObject kePu(Store store, String id) {
        return store.kePus.stream().filter(k -> id.equals(Store.str(k, "id"))).findFirst().orElse(null);
    }

    private static JsonObject need(JsonObject kePu) throws ApiError {
        if (kePu == null) {
            throw new ApiError("文章不存在");
        }
        return kePu;
    }

    /** An article as KePuBean: whether it was read (of the ids given) and whether the caller collected it. */
    static JsonObject kePuBean(Store store, JsonObject kePu, User caller, Set<Integer> read) {
        JsonObject bean = kePu.deepCopy();
        bean.addProperty("isRead", read.contains(kePu.get("id").getAsInt()) ? 1 : 0);
        bean.addProperty("isCollect", collected(store, caller, "5", Store.str(kePu, "id")) ? 1 : 0);
        return bean;
    }

    private static JsonObject commentBean(Store store, JsonObject comment) {
        JsonObject bean = comment.deepCopy();
        User user = store.userById(Store.str(comment, "userId"));
        bean.addProperty("nick", user == null ? null : user.nick);
        bean.addProperty("avatar", user == null ? null : user.avatar);
        return bean;
    }

    static JsonObject explain(Store store, String id) {
        return store.explains.stream().filter(e -> id.equals(Store.str(e, "id"))).findFirst().orElse(null);
    }

    /** An interpretation as ReportExplainBean: its type's name, the caller's collection, collections and comments. */
    static JsonObject explainBean(Store store, JsonObject explain, User caller) {
        JsonObject bean = explain.deepCopy();
        String id = Store.str(explain, "id");
        JsonObject type = Store.byId(store.reportTypes, explain.get("type").getAsInt());
        bean.addProperty("typeName", type == null ? null : Store.str(type, "type"));
        bean.addProperty("collectState", collected(store, caller, "2", id) ? 1 : 0);
        bean.addProperty("collectionTotal", HospitalDetailRoutes.count(store.collects, "2", id));
        bean.addProperty("comments", HospitalDetailRoutes.reviews(store, id, 1).size());
        return bean;
    }

    private static JsonObject questionBean(Store store, JsonObject question) {
        JsonObject bean = question.deepCopy();
        JsonObject type = Store.byId(store.hotTypes, question.get("type").getAsInt());
        bean.addProperty("typeName", type == null ? null : Store.str(type, "type"));
        return bean;
    }

    private static boolean collected(Store store, User caller, String type, String id) {
        return caller != null && PostRoutes.find(store.collects, "userId", caller.userId, "type", type, "targetId", id) != null;
    }

    static Set<Integer> ids(JsonElement list) {
        Set<Integer> ids = new HashSet<>();
        if (list != null && list.isJsonArray()) {
            list.getAsJsonArray().forEach(e -> ids.add(e.getAsInt()));
        }
        return ids;
    }
}
