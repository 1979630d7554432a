// Stand-in for the app's backend (the paths of api/ApiService.kt), written from the app's callers.
package com.galdevex.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Institution side, for an institution's account (role 1; its institution is dcid):
 * listing applications, the ranking bid, balance, recharges and deductions, its activities
 * (publish, edit, off/on line, sign-ups and their remarks, statistics) and its leads (the
 * consultations sent to it, grouped by user, with the institution's note on each user).
 * The balance is the paid recharges less the deductions: each consultation costs the
 * institution its bidAmount, each sign-up the activity's bid (never more than is left).
 * Recharge orders (WeChat Pay, Alipay) are made unpaid; nothing here marks them paid.
 * Statistics: type 1 the last seven days, 2 this month, 3 start to end (yyyy-MM-dd), 4 today's count.
 */
class InstitutionRoutes {
    static void register(BackendServer server) {
        Store store = server.store();

        // Blank: none; WAIT_APPROVAL: sent, not yet reviewed; APPROVAL: the account is an institution's.
        server.route("GET", "hospital-institutions/hospitalinstitutions/query/status", true, call -> call.user.role == 1 ? "APPROVAL"
                : PostRoutes.find(store.institutionApplications, "userId", call.user.userId) != null ? "WAIT_APPROVAL" : "");

        server.route("POST", "hospital-institutions/hospitalinstitutions/enter", true, call -> {
            if (call.user.role == 1 || PostRoutes.find(store.institutionApplications, "userId", call.user.userId) != null) {
                throw new ApiError("已提交过入驻申请");
            }
            for (String name : new String[]{"name", "province", "city", "address", "contactName", "contactPhone", "businessLicense"}) {
                call.need(name);
            }
            JsonObject application = call.body.deepCopy();
            application.addProperty("userId", call.user.userId);
            application.addProperty("createdTime", LocalDateTime.now().format(Activity.TIME));
            store.institutionApplications.add(application);
            return null;
        });

        server.route("GET", "hospital-institutions/pricelist/queryBalance", true, call -> balance(store, own(store, call)));

        // The institution's bid and its place among the institutions, highest bid first.
        server.route("GET", "hospital-institutions/pricelist/query", true, call -> {
            Hospital h = own(store, call);
            JsonObject bean = new JsonObject();
            bean.addProperty("id", Integer.valueOf(h.id));
            bean.addProperty("name", h.name);
            bean.addProperty("logo", h.logo);
            bean.addProperty("bidAmount", String.valueOf(h.bidAmount));
            bean.addProperty("balance", balance(store, h).toPlainString());
            bean.addProperty("index", 1 + store.hospitals.stream().filter(o -> o.type == 1 && o.bidAmount > h.bidAmount).count());
            return bean;
        });

        server.route("GET", "hospital-institutions/pricelist/offer", true, call -> {
            Hospital h = own(store, call);
            int amount = call.intArg("bidAmount", 0);
            if (amount <= 0) {
                throw new ApiError("请输入正确的出价");
            }
            if (balance(store, h).compareTo(BigDecimal.valueOf(amount)) < 0) {
                throw new ApiError("余额不足，请先充值");
            }
            h.bidAmount = amount;
            return null;
        });

        server.route("POST", "payment/payment/alipay", true, call -> {
            JsonObject order = order(store, call, "totalAmount", "1");
            JsonObject info = new JsonObject();
            info.addProperty("orderNo", Store.str(order, "orderNo"));
            // The body carries only the trade number, amount and subject as a plain query string,
            // with no app_id, method, biz_content or sign, so it is not a signed Alipay
            // app-payment order string of the kind the Alipay SDK expects.
            info.addProperty("body", "out_trade_no=" + Store.str(order, "orderNo") + "&total_amount=" + Store.str(order, "amount") + "&subject=账户充值");
            return info;
        });

        server.route("POST", "payment/weixin/pay", true, call -> {
            JsonObject order = order(store, call, "amount", "0");
            String no = Store.str(order, "orderNo");
            JsonObject info = new JsonObject();
            // In this stub, appId, partnerId and sign are sent empty, and the prepayId and
            // nonceStr are made from the order number. WeChat Pay's app payment instead expects
            // the app id, the merchant id, a prepay id issued by WeChat Pay and a signature over
            // these fields.
            info.addProperty("appId", "");
            info.addProperty("partnerId", "");
            info.addProperty("prepayId", "prepay_" + no);
            info.addProperty("package", "Sign=WXPay");
            info.addProperty("packageValue", "Sign=WXPay");
            info.addProperty("nonceStr", Integer.toHexString(no.hashCode()));
            info.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            info.addProperty("sign", "");
            info.addProperty("out_trade_no", no);
            return info;
        });

        // An order's state: true when it was marked paid, false while it is not.
        server.route("POST", "payment/payment/queryAli", true, call -> paid(store, call, call.need("outTradeNo")));
        server.route("GET", "payment/weixin/query", true, call -> paid(store, call, call.need("orderNo")));

        // Paid recharges (type: the way, 0 WeChat, 1 Alipay, 2 refund, 3 platform), by month (queryDate yyyy-MM), latest first.
        server.route("POST", "payment/transaction/query", true, call -> {
            String way = call.arg("type");
            String month = call.arg("queryDate");
            return BackendServer.page(latest(store.recharges, r -> call.user.userId.equals(Store.str(r, "userId")) && r.get("paid").getAsBoolean()
                    && (way == null || way.equals(Store.str(r, "type"))) && (month == null || Store.str(r, "payTime").startsWith(month))).stream().map(r -> {
                        JsonObject bean = new JsonObject();
                        bean.addProperty("amount", Store.str(r, "amount"));
                        bean.addProperty("payTime", Store.str(r, "payTime"));
                        bean.addProperty("type", Store.str(r, "type"));
                        return bean;
                    }).collect(Collectors.toList()), call);
        });

        // Deductions (type 0 consultations, 1 sign-ups: way 0 and 2), by month and name, latest first.
        server.route("POST", "hospital-institutions/deduction/query", true, call -> {
            Hospital h = own(store, call);
            String way = call.arg("type") == null ? null : "1".equals(call.arg("type")) ? "2" : call.arg("type");
            String month = call.arg("queryDate");
            String name = call.arg("name");
            return BackendServer.page(latest(store.deductions, d -> h.id.equals(Store.str(d, "institutionId"))
                    && (way == null || way.equals(Store.str(d, "way"))) && (month == null || Store.str(d, "createdTime").startsWith(month))
                    && (HospitalRoutes.isBlank(name) || HomeRoutes.has(d, "name", name.trim()))).stream().map(d -> {
                        JsonObject bean = d.deepCopy();
                        bean.remove("institutionId");
                        return bean;
                    }).collect(Collectors.toList()), call);
        });

        // The institution's activities of one status (0 not started, 1 running, 2 ended, 3 off line), latest first.
        server.route("GET", "home-features/activity/query", true, call -> {
            Hospital h = own(store, call);
            int type = call.intArg("type", -1);
            List<Activity> list = store.activities.stream().filter(a -> h.id.equals(a.institutionsId) && a.status() == type)
                    .collect(Collectors.toList());
            list.sort(Comparator.comparing((Activity a) -> a.createdTime).reversed());
            return BackendServer.page(list.stream().map(a -> a.toBean(store, null, call)).collect(Collectors.toList()), call);
        });

        server.route("GET", "home-features/activity/query/detail", true, call -> ownActivity(store, call, call.need("id")).toBean(store, null, call));

        server.route("POST", "home-features/activity/add", true, call -> {
            Hospital h = own(store, call);
            Activity a = new Activity();
            a.id = String.valueOf(store.activities.stream().mapToInt(o -> Integer.parseInt(o.id)).max().orElse(0) + 1);
            a.institutionsId = h.id;
            a.createdTime = LocalDateTime.now().format(Activity.TIME);
            fill(a, call);
            store.activities.add(a);
            return null;
        });

        // Fields not sent stay as they were.
        server.route("POST", "home-features/activity/modify", true, call -> {
            Activity a = ownActivity(store, call, call.need("id"));
            fill(a, call);
            return null;
        });

        server.route("GET", "home-features/activity/offline", true, call -> {
            Activity a = ownActivity(store, call, call.need("activityId"));
            if (a.offline) {
                throw new ApiError("活动已下线");
            }
            a.offline = true;
            return "活动已下线";
        });

        server.route("GET", "home-features/activity/online", true, call -> {
            Activity a = ownActivity(store, call, call.need("activityId"));
            a.offline = false;
            if (a.status() == 2) {
                a.offline = true;
                throw new ApiError("活动已结束，无法上线");
            }
            return "活动已上线";
        });

        // A new bid for a running activity (the order of the hot list).
        BackendServer.Handler offer = call -> {
            Activity a = ownActivity(store, call, call.need("id"));
            int bid = call.intArg("bid", 0);
            if (bid <= 0) {
                throw new ApiError("请输入正确的出价");
            }
            if (balance(store, store.hospital(a.institutionsId)).compareTo(BigDecimal.valueOf(bid)) < 0) {
                throw new ApiError("余额不足，请先充值");
            }
            a.bid = bid;
            return null;
        };
        server.route("GET", "home-features/activity/offer", true, offer);
        server.route("GET", "home-features/activity/again", true, offer);

        // The institution's running activity with the highest bid, and its place among the running ones.
        server.route("GET", "home-features/activity/query/bid", true, call -> {
            Hospital h = own(store, call);
            List<Activity> running = store.activities.stream().filter(a -> a.status() == 1)
                    .sorted(Comparator.comparingInt((Activity a) -> a.bid).reversed()).collect(Collectors.toList());
            for (int i = 0; i < running.size(); i++) {
                Activity a = running.get(i);
                if (h.id.equals(a.institutionsId)) {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("id", a.id);
                    bean.addProperty("title", a.title);
                    bean.addProperty("picture", HomeRoutes.link(a.picture, call));
                    bean.addProperty("bid", String.valueOf(a.bid));
                    bean.addProperty("balance", balance(store, h).toPlainString());
                    bean.addProperty("index", String.valueOf(i + 1));
                    return bean;
                }
            }
            return null;
        });

        server.route("GET", "home-features/activity/query/bid/detail", true, call -> BackendServer.page(store.activities.stream()
                .filter(a -> a.status() == 1).sorted(Comparator.comparingInt((Activity a) -> a.bid).reversed())
                .map(a -> a.toBean(store, null, call)).collect(Collectors.toList()), call));

        // The sign-ups of one of the institution's activities, latest first.
        server.route("GET", "home-features/activityregistration/query", true, call -> {
            Activity a = ownActivity(store, call, call.need("activityId"));
            return BackendServer.page(latest(store.registrations, r -> a.id.equals(Store.str(r, "activityId"))).stream()
                    .map(r -> lead(store, r)).collect(Collectors.toList()), call);
        });

        server.route("POST", "home-features/activityregistration/modify", true, call -> {
            Hospital h = own(store, call);
            JsonObject r = PostRoutes.find(store.registrations, "id", call.need("id"));
            if (r == null || !h.id.equals(Store.str(r, "institutionId"))) {
                throw new ApiError("报名记录不存在");
            }
            r.addProperty("institutionRemark", call.arg("institutionRemark") == null ? "" : call.arg("institutionRemark").trim());
            return "备注成功";
        });

        // The sign-ups to all the institution's activities from start to end, latest first.
        server.route("GET", "home-features/activityregistration/query/definite", true, call -> {
            Hospital h = own(store, call);
            String[] range = range(call, 3);
            return BackendServer.page(latest(store.registrations, r -> h.id.equals(Store.str(r, "institutionId")) && within(r, range))
                    .stream().map(r -> lead(store, r)).collect(Collectors.toList()), call);
        });

        server.route("GET", "home-features/activityregistration/query/chart", true, call -> {
            Hospital h = own(store, call);
            return chart(store.registrations, r -> h.id.equals(Store.str(r, "institutionId")), call);
        });

        // Type 4: today's number of consultations; else the chart.
        server.route("GET", "hospital-institutions/consult/query/chart", true, call -> {
            Hospital h = own(store, call);
            Predicate<JsonObject> mine = c -> h.id.equals(Store.str(c, "institutionId"));
            if (call.intArg("type", 0) == 4) {
                String today = LocalDate.now().toString();
                return (int) store.consults.stream().filter(c -> mine.test(c) && Store.str(c, "createdTime").startsWith(today)).count();
            }
            return chart(store.consults, mine, call);
        });

        // Leads: the users who consulted the institution from start to end, each with their
        // consultations and the institution's note; by nick or name, phone and note status. Marks the leads read.
        server.route("POST", "hospital-institutions/consult/query/definite", true, call -> {
            Hospital h = own(store, call);
            String[] range = range(call, 3);
            String nick = call.arg("nick");
            String phone = call.arg("phone");
            String status = call.arg("status");
            List<JsonObject> consults = latest(store.consults, c -> h.id.equals(Store.str(c, "institutionId")) && within(c, range));
            List<JsonObject> items = new ArrayList<>();
            for (String userId : consults.stream().map(c -> Store.str(c, "userId")).distinct().collect(Collectors.toList())) {
                User user = store.userById(userId);
                List<JsonObject> own = consults.stream().filter(c -> userId.equals(Store.str(c, "userId"))).collect(Collectors.toList());
                JsonObject note = PostRoutes.find(store.clueNotes, "institutionUserId", call.user.userId, "userId", userId);
                String noteStatus = note == null ? "0" : Store.str(note, "status");
                if (!HospitalRoutes.isBlank(nick) && !(user != null && user.nick != null && user.nick.contains(nick.trim()))
                        && own.stream().noneMatch(c -> HomeRoutes.has(c, "name", nick.trim()))
                        || !HospitalRoutes.isBlank(phone) && own.stream().noneMatch(c -> HomeRoutes.has(c, "phone", phone.trim()))
                        || status != null && !status.equals(noteStatus)) {
                    continue;
                }
                JsonObject item = new JsonObject();
                JsonObject clueUser = new JsonObject();
                clueUser.addProperty("userId", userId);
                clueUser.addProperty("nick", user == null ? null : user.nick);
                clueUser.addProperty("avatar", user == null ? null : user.avatar);
                item.add("user", clueUser);
                item.add("consultList", BackendServer.GSON.toJsonTree(own.stream().map(c -> lead(store, c)).collect(Collectors.toList())));
                item.add("myClueNote", note);
                items.add(item);
            }
            store.clueReads.put(call.user.userId, LocalDateTime.now().format(Activity.TIME));
            return BackendServer.page(items, call);
        });

        // All consultations of one user to the caller's institution, latest first.
        server.route("GET", "hospital-institutions/consult/query/more", true, call -> {
            Hospital h = own(store, call);
            String userId = call.need("userId");
            return BackendServer.page(latest(store.consults, c -> h.id.equals(Store.str(c, "institutionId")) && userId.equals(Store.str(c, "userId")))
                    .stream().map(c -> lead(store, c)).collect(Collectors.toList()), call);
        });

        // Whether consultations came in the last week or month after the leads were last opened.
        server.route("GET", "hospital-institutions/consult/query/messageRead", true, call -> {
            Hospital h = own(store, call);
            String read = store.clueReads.getOrDefault(call.user.userId, "");
            JsonObject bean = new JsonObject();
            for (int days : new int[]{7, 30}) {
                String from = LocalDateTime.now().minusDays(days).format(Activity.TIME);
                bean.addProperty(days == 7 ? "isWeekUnread" : "isMonthUnread", store.consults.stream().anyMatch(c -> h.id.equals(Store.str(c, "institutionId"))
                        && Store.str(c, "createdTime").compareTo(from) >= 0 && Store.str(c, "createdTime").compareTo(read) > 0));
            }
            return bean;
        });

        // The institution's note on a lead (one per user): remark and status (MapData.remarkData: 0 none, 1 following up, 2 matched, 3 ignored).
        server.route("POST", "hospital-institutions/myClueNote/addOrModify", true, call -> {
            own(store, call);
            String userId = call.need("userId");
            String status = call.arg("status");
            if (status != null && !status.matches("[0-3]")) {
                throw new ApiError("状态错误");
            }
            JsonObject note = PostRoutes.find(store.clueNotes, "institutionUserId", call.user.userId, "userId", userId);
            if (note == null) {
                note = PostRoutes.entry("id", String.valueOf(store.clueNotes.size() + 1), "institutionUserId", call.user.userId, "userId", userId, "status", "0");
                store.clueNotes.add(note);
            }
            if (call.arg("remark") != null) {
                note.addProperty("remark", call.arg("remark").trim());
            }
            if (status != null) {
                note.addProperty("status", status);
            }
            JsonObject bean = note.deepCopy();
            bean.remove("institutionUserId");
            return bean;
        });
    }

    /** The caller's institution; refused for other accounts. */
    private static Hospital own(Store store, Call call) throws ApiError {
        Hospital h = call.user.role == 1 && call.user.dcid != null ? store.hospital(call.user.dcid) : null;
        if (h == null) {
            throw new ApiError("仅机构账号可用");
        }
        return h;
    }

    private static Activity ownActivity(Store store, Call call, String id) throws ApiError {
        Hospital h = own(store, call);
        Activity a = store.activity(id);
        if (a == null || !h.id.equals(a.institutionsId)) {
            throw new ApiError("活动不存在");
        }
        return a;
    }

    /** Sets the activity's fields that were sent, after checking them. */
    private static void fill(Activity a, Call call) throws ApiError {
        String title = call.arg("title") != null ? call.arg("title").trim() : a.title;
        String start = call.arg("startTime") != null ? time(call.arg("startTime")) : a.startTime;
        String end = call.arg("endTime") != null ? time(call.arg("endTime")) : a.endTime;
        int number = call.arg("number") != null ? call.intArg("number", 0) : a.number;
        int bid = call.arg("bid") != null ? call.intArg("bid", 0) : a.bid;
        if (HospitalRoutes.isBlank(title)) {
            throw new ApiError("请输入活动标题");
        }
        if (start == null || end == null || start.compareTo(end) >= 0) {
            throw new ApiError("结束时间需晚于开始时间");
        }
        if (number <= 0 || bid <= 0) {
            throw new ApiError("请输入正确的人数和价格");
        }
        a.title = title;
        a.startTime = start;
        a.endTime = end;
        a.number = number;
        a.bid = bid;
        a.rules = call.arg("rules") != null ? call.arg("rules") : a.rules;
        a.subtext = call.arg("subtext") != null ? call.arg("subtext") : a.subtext;
        a.introduce = call.arg("introduction") != null ? call.arg("introduction") : a.introduce;
        a.picture = call.arg("picture") != null ? call.arg("picture") : a.picture;
        a.video = call.arg("video") != null ? call.arg("video") : a.video;
    }

    /** "yyyy-MM-dd HH:mm[:ss]" as the stored form; null when it is not a time. */
    private static String time(String text) {
        String t = text.trim().length() == 16 ? text.trim() + ":00" : text.trim();
        try {
            return LocalDateTime.parse(t, Activity.TIME).format(Activity.TIME);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Paid recharges less deductions of the institution's account. */
    static BigDecimal balance(Store store, Hospital h) {
        BigDecimal total = BigDecimal.ZERO;
        for (User u : store.users) {
            if (h.id.equals(u.dcid)) {
                for (JsonObject r : store.recharges) {
                    if (u.userId.equals(Store.str(r, "userId")) && r.get("paid").getAsBoolean()) {
                        total = total.add(new BigDecimal(Store.str(r, "amount")));
                    }
                }
            }
        }
        for (JsonObject d : store.deductions) {
            if (h.id.equals(Store.str(d, "institutionId"))) {
                total = total.subtract(new BigDecimal(Store.str(d, "amount")));
            }
        }
        return total;
    }

    /** Charges the institution for a lead (way 0 a consultation, 2 a sign-up), no more than its balance. */
    static void charge(Store store, String institutionId, int way, int amount, String name, User from) {
        Hospital h = store.hospital(institutionId);
        BigDecimal cost = h == null ? BigDecimal.ZERO : BigDecimal.valueOf(amount).min(balance(store, h));
        if (cost.signum() > 0) {
            JsonObject d = PostRoutes.entry("institutionId", institutionId, "amount", cost.toPlainString(), "name", name, "avatar", from.avatar);
            d.addProperty("way", way);
            d.addProperty("createdTime", LocalDateTime.now().format(Activity.TIME));
            store.deductions.add(d);
        }
    }

    /** A new unpaid recharge order of the amount sent (yuan). */
    private static JsonObject order(Store store, Call call, String amountName, String way) throws ApiError {
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.need(amountName).trim());
        } catch (NumberFormatException e) {
            throw new ApiError("请输入正确的充值金额");
        }
        if (amount.signum() <= 0 || amount.scale() > 2) {
            throw new ApiError("请输入正确的充值金额");
        }
        own(store, call);
        String now = LocalDateTime.now().format(Activity.TIME);
        JsonObject order = PostRoutes.entry("orderNo", now.replaceAll("\\D", "") + (store.recharges.size() + 1), "userId", call.user.userId,
                "amount", amount.toPlainString(), "type", way, "createdTime", now, "payTime", null);
        order.addProperty("paid", false);
        store.recharges.add(order);
        return order;
    }

    private static Object paid(Store store, Call call, String orderNo) throws ApiError {
        JsonObject order = PostRoutes.find(store.recharges, "orderNo", orderNo, "userId", call.user.userId);
        if (order == null) {
            throw new ApiError("订单不存在");
        }
        return order.get("paid").getAsBoolean();
    }

    private static List<JsonObject> latest(List<JsonObject> list, Predicate<JsonObject> which) {
        List<JsonObject> found = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (which.test(list.get(i))) {
                found.add(list.get(i));
            }
        }
        return found;
    }

    /** A consultation or sign-up as ClueBean / ActJoinBean. */
    private static JsonObject lead(Store store, JsonObject entry) {
        JsonObject bean = entry.deepCopy();
        Hospital h = store.hospital(Store.str(entry, "institutionId"));
        bean.addProperty("institutionId", h == null ? null : Integer.valueOf(h.id));
        bean.addProperty("institutionName", h == null ? null : h.name);
        bean.addProperty("age", Store.str(entry, "age") != null && Store.str(entry, "age").matches("\\d{1,3}") ? Integer.valueOf(Store.str(entry, "age")) : null);
        bean.addProperty("ageBand", Store.str(entry, "ageBand") != null && Store.str(entry, "ageBand").matches("\\d+") ? Integer.valueOf(Store.str(entry, "ageBand")) : null);
        bean.addProperty("status", Store.str(entry, "status") == null ? 0 : Integer.parseInt(Store.str(entry, "status")));
        return bean;
    }

    /** [from, to] as yyyy-MM-dd from the type (see the class) or start and end; null bounds are open. */
    private static String[] range(Call call, int absentType) {
        LocalDate today = LocalDate.now();
        switch (call.intArg("type", absentType)) {
            case 1:
                return new String[]{today.minusDays(6).toString(), today.toString()};
            case 2:
                return new String[]{today.withDayOfMonth(1).toString(), today.toString()};
            case 4:
                return new String[]{today.toString(), today.toString()};
            default:
                String start = call.arg("start");
                String end = call.arg("end");
                return new String[]{HospitalRoutes.isBlank(start) ? null : start.trim(), HospitalRoutes.isBlank(end) ? null : end.trim()};
        }
    }

    private static boolean within(JsonObject entry, String[] range) {
        String day = Store.str(entry, "createdTime").substring(0, 10);
        return (range[0] == null || day.compareTo(range[0]) >= 0) && (range[1] == null || day.compareTo(range[1]) <= 0);
    }

    /** ClueChartData: the entries per day of the range (type 1, 2, or 3 with start and end). */
    private static JsonObject chart(List<JsonObject> list, Predicate<JsonObject> which, Call call) throws ApiError {
        String[] range = range(call, 1);
        if (range[0] == null || range[1] == null || range[0].compareTo(range[1]) > 0) {
            throw new ApiError("请选择正确的日期范围");
        }
        List<Integer> counts = new ArrayList<>();
        for (LocalDate d = LocalDate.parse(range[0]); !d.isAfter(LocalDate.parse(range[1])); d = d.plusDays(1)) {
            String day = d.toString();
            counts.add((int) list.stream().filter(o -> which.test(o) && Store.str(o, "createdTime").startsWith(day)).count());
        }
        JsonObject data = new JsonObject();
        data.add("yValue", BackendServer.GSON.toJsonTree(counts));
        return data;
    }
}
