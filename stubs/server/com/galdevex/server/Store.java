// Stand-in for the app's backend (the paths of api/ApiService.kt), written from the app's callers.
package com.galdevex.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The in-memory data, seeded from the data file (stubs/server/data.json, read
 * field by field into this class), plus what the running server adds: tokens, SMS codes, reports.
 */
public class Store {
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;

    /** Key of the IM user signatures. */
    public String imSecret = "";
    public List<User> users = new ArrayList<>();
    public List<Version> versions = new ArrayList<>();
    /** Web pages served as they are (path -> HTML), for the links of banners and menus. */
    public Map<String, String> pages = new HashMap<>();
    /** Home page: banners, the icon menu and the tool grid (HomeBannerBean, HomeMenuBean). */
    public List<JsonObject> banners = new ArrayList<>();
    public List<JsonObject> homeMenus = new ArrayList<>();
    public List<JsonObject> homeTools = new ArrayList<>();
    /** Hospitals and institutions, and the catalogues their filters offer. */
    public List<Hospital> hospitals = new ArrayList<>();
    public List<JsonObject> services = new ArrayList<>();
    public List<JsonObject> provinces = new ArrayList<>();
    public List<JsonObject> countries = new ArrayList<>();
    public List<Activity> activities = new ArrayList<>();
    /** Activity sign-ups, as the app sent them (ConsultInfo) plus createdTime. */
    public List<JsonObject> registrations = new ArrayList<>();
    /** KePu articles (KePuBean) and their chapters {id, stage, name, message}. */
    public List<JsonObject> kePus = new ArrayList<>();
    public List<JsonObject> kePuPieces = new ArrayList<>();
    /** Topics {id, name, heat, stage} and posts (PostsItem, nick and avatar taken from the user). */
    public List<JsonObject> topics = new ArrayList<>();
    public List<JsonObject> posts = new ArrayList<>();
    /** Likes {userId, type (collectType), targetId, createdTime}, follows {careUserId, passiveUserId, createdTime}, votes {userId, diaryId, voteItemId}. */
    public List<JsonObject> praises = new ArrayList<>();
    /** Collections {userId, type (collectType), targetId, createdTime}. */
    public List<JsonObject> collects = new ArrayList<>();
    /** Comments on posts {id, diaryId, userId, content, parentId, praiseNum, replyTime}; parentId: the comment the post's author answers. */
    public List<JsonObject> replies = new ArrayList<>();
    /** Reviews {id, commentType, institutionId, userId, content, appraiseTime}; commentType 0 a hospital or institution. */
    public List<JsonObject> appraisals = new ArrayList<>();
    /** Free consultations and reports (whistleBlowing), as the app sent them plus userId and createdTime; shares {userId, shareContent, createdTime}. */
    public List<JsonObject> consults = new ArrayList<>();
    public List<JsonObject> reports = new ArrayList<>();
    public List<JsonObject> shares = new ArrayList<>();
    /** userId -> when the user last opened the feed of followed users (yyyy-MM-dd HH:mm:ss). */
    public Map<String, String> careReadTimes = new HashMap<>();
    public List<JsonObject> cares = new ArrayList<>();
    public List<JsonObject> votes = new ArrayList<>();
    /** Days signed in: {userId, date yyyy-MM-dd}. */
    public List<JsonObject> signIns = new ArrayList<>();
    /** Usage reports, as the app sent them. */
    public List<JsonObject> aliveTimes = new ArrayList<>();
    public List<JsonObject> institutionTimes = new ArrayList<>();
    public List<JsonObject> diaryReads = new ArrayList<>();
    /** Kinds of notification {id, name}; the switches a user turned off {userId, id}. */
    public List<JsonObject> notificationKinds = new ArrayList<>();
    public List<JsonObject> notificationsOff = new ArrayList<>();
    /** Complaints {userId, message, createdTime}; account cancellations waiting for review {userId, phone, createdTime}. */
    public List<JsonObject> complaints = new ArrayList<>();
    public List<JsonObject> cancellations = new ArrayList<>();
    /** KePu labels {id, pieceId, name} (articles name theirs in labelId), comments {id, scienceId, userId, content, commentTime},
     *  the chapter each user reads last {userId, stage, pieceId}. */
    public List<JsonObject> kePuLabels = new ArrayList<>();
    public List<JsonObject> kePuComments = new ArrayList<>();
    public List<JsonObject> kePuProgress = new ArrayList<>();
    /** Report interpretation types {id, type} and interpretations (ReportExplainBean); hot question types and questions (HotQuestionBean). */
    public List<JsonObject> reportTypes = new ArrayList<>();
    public List<JsonObject> explains = new ArrayList<>();
    public List<JsonObject> hotTypes = new ArrayList<>();
    public List<JsonObject> hotQuestions = new ArrayList<>();
    /** Official notices {message, createdTime}; userId#kind (NoticeRoutes.KINDS) -> when the user last opened that list. */
    public List<JsonObject> officialNotices = new ArrayList<>();
    public Map<String, String> noticeReads = new HashMap<>();
    /** The robot's questions {id, topic, answer, keywords, createdTime, updatedTime}; service accounts {account, nick};
     *  groups with the service {groupId, userId, customerId, open}; chat history (ChatMessageBean plus groupId);
     *  rating options (ChatRatingBean) and ratings given {userId, customerId, evaluationCapacity, evaluationStar, createdTime}. */
    public List<JsonObject> robotQuestions = new ArrayList<>();
    public List<JsonObject> serviceAccounts = new ArrayList<>();
    public List<JsonObject> serviceGroups = new ArrayList<>();
    public List<JsonObject> chatMessages = new ArrayList<>();
    public List<JsonObject> chatRatingConfigs = new ArrayList<>();
    public List<JsonObject> chatRatings = new ArrayList<>();
    /** Institution listing applications (as sent, plus userId, createdTime); recharge orders {orderNo, userId, amount, type
     *  (0 WeChat, 1 Alipay, 2 refund, 3 platform), paid, createdTime, payTime}; deductions {institutionId, amount, way
     *  (0 consultation, 2 sign-up), name, avatar, createdTime}; the institutions' notes on leads {id, institutionUserId,
     *  userId, remark, status}; institution userId -> when the leads were last opened. */
    public List<JsonObject> institutionApplications = new ArrayList<>();
    public List<JsonObject> recharges = new ArrayList<>();
    public List<JsonObject> deductions = new ArrayList<>();
    public List<JsonObject> clueNotes = new ArrayList<>();
    public Map<String, String> clueReads = new HashMap<>();
    /** Care relations (呵护), one per side {id, userId, bindUserId, roleName, createdTime}. */
    public List<JsonObject> careBinds = new ArrayList<>();
    /** The points ledger {userId, name, num, type, createdTime}; today's tasks {id, name, integration, taskNum, kind, ...SignInTaskBean};
     *  the talent conditions {projectName, satisfactionNumber, kind}. */
    public List<JsonObject> points = new ArrayList<>();
    public List<JsonObject> signInTasks = new ArrayList<>();
    public List<JsonObject> talentRules = new ArrayList<>();
    /** City name -> the first letter of its pinyin, for the city list. */
    public Map<String, String> cityLetters = new HashMap<>();

    /** Uploaded files and the pictures in pics/ beside the data file (path -> bytes), served back at that path. */
    public final transient Map<String, byte[]> files = new HashMap<>();
    /** OSS security tokens issued (OssRoutes) -> until when they hold. */
    public final transient Map<String, Instant> ossTokens = new HashMap<>();

    /** token -> userId; seeded from the users' token fields. */
    private final transient Map<String, String> tokens = new HashMap<>();
    /** "phone#type" -> the code sent last. */
    private final transient Map<String, SmsCode> codes = new HashMap<>();
    private final transient SecureRandom random = new SecureRandom();

    private static class SmsCode {
        final String code;
        final long expiresAt;
        boolean checked;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    public static Store load(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            Store store = BackendServer.GSON.fromJson(reader, Store.class);
            for (User user : store.users) {
                if (user.token != null) {
                    store.tokens.put(user.token, user.userId);
                }
            }
            Path pics = file.resolveSibling("pics");
            if (Files.isDirectory(pics)) {
                try (var list = Files.list(pics)) {
                    for (Path pic : (Iterable<Path>) list::iterator) {
                        store.files.put("pics/" + pic.getFileName(), Files.readAllBytes(pic));
                    }
                }
            }
            return store;
        }
    }

    public Hospital hospital(String id) {
        return hospitals.stream().filter(h -> h.id.equals(id)).findFirst().orElse(null);
    }

    public Activity activity(String id) {
        return activities.stream().filter(a -> a.id.equals(id)).findFirst().orElse(null);
    }

    public JsonObject service(int id) {
        return byId(services, id);
    }

    /** The entry of the list whose "id" is the given number. */
    public static JsonObject byId(List<JsonObject> list, int id) {
        return list.stream().filter(o -> o.get("id").getAsInt() == id).findFirst().orElse(null);
    }

    /** One more than the highest "id" of the list (1 for an empty list). */
    public static int nextId(List<JsonObject> list) {
        return list.stream().mapToInt(o -> o.get("id").getAsInt()).max().orElse(0) + 1;
    }

    /** A field of a stored entry as text; null when absent or null. */
    public static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    public User userById(String userId) {
        return users.stream().filter(u -> u.userId.equals(userId)).findFirst().orElse(null);
    }

    public User userByPhone(String phone) {
        return users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    public User userByOpenId(String openId) {
        return users.stream().filter(u -> openId.equals(u.openId)).findFirst().orElse(null);
    }

    public User userByToken(String token) {
        return token == null ? null : userById(tokens.get(token));
    }

    public User addUser(String phone, String password) {
        long max = users.stream().mapToLong(u -> Long.parseLong(u.userId)).max().orElse(10000);
        User user = new User();
        user.userId = String.valueOf(max + 1);
        user.phone = phone;
        user.password = password;
        users.add(user);
        return user;
    }

    /** A fresh token for the user; earlier tokens stay valid (other devices). */
    public String login(User user) {
        user.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(user.token, user.userId);
        return user.token;
    }

    /** A new 6-digit code for this phone and SMS type, replacing the one sent before. */
    public String sendCode(String phone, int type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone + "#" + type, new SmsCode(code, System.currentTimeMillis() + CODE_LIFETIME_MS));
        return code;
    }

    /** Whether the code is the live one for this phone and type; if so, it counts as checked. */
    public boolean checkCode(String phone, int type, String code) {
        SmsCode sent = codes.get(phone + "#" + type);
        boolean ok = sent != null && sent.expiresAt > System.currentTimeMillis() && sent.code.equals(code);
        if (ok) {
            sent.checked = true;
        }
        return ok;
    }

    /** As checkCode, and the code is used up. */
    public boolean useCode(String phone, int type, String code) {
        return checkCode(phone, type, code) && codes.remove(phone + "#" + type) != null;
    }

    /** Whether a code of this type was checked for the phone (and not expired); it is used up. */
    public boolean useCheckedCode(String phone, int type) {
        SmsCode sent = codes.get(phone + "#" + type);
        boolean ok = sent != null && sent.checked && sent.expiresAt > System.currentTimeMillis();
        if (ok) {
            codes.remove(phone + "#" + type);
        }
        return ok;
    }
}
