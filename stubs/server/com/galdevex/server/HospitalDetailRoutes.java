// Stand-in for the app's backend (the paths of api/ApiService.kt), written from the app's callers.
package com.galdevex.server;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Hospital / institution detail: the detail with the caller's like and collection and
 * the counts, visits, services with prices, partners, the running activity, reviews (commentType
 * 0; other types are the KePu articles, stored alike) and free consultations. Likes and
 * collections themselves: PostRoutes.
 */
class HospitalDetailRoutes {
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");

    static void register(BackendServer server) {
        Store store = server.store();

        server.route("POST", "hospital-institutions/hospitalinstitutions/query/detail", false, call -> {
            Hospital h = hospital(store, call.need("id"));
            String userId = call.user == null ? "" : call.user.userId;
            String id = h.id;
            JsonObject bean = h.toBean(store, HospitalRoutes.number(call, "latitude"), HospitalRoutes.number(call, "longitude"));
            bean.addProperty("type", String.valueOf(h.type));
            bean.addProperty("banner", h.banners.isEmpty() ? null : String.join(",", h.banners));
            bean.addProperty("serviceScope", String.join(",", h.serviceNames(store)));
            bean.add("experts", null);
            bean.addProperty("video", h.video);
            bean.addProperty("isPraise", PostRoutes.find(store.praises, "userId", userId, "type", "0", "targetId", id) == null ? 0 : 1);
            bean.addProperty("praiseNum", count(store.praises, "0", id));
            String collectType = String.valueOf(h.type);
            bean.addProperty("isCollect", PostRoutes.find(store.collects, "userId", userId, "type", collectType, "targetId", id) == null ? 0 : 1);
            bean.addProperty("collectionTotal", count(store.collects, collectType, id));
            bean.addProperty("comments", reviews(store, id, 0).size());
            bean.add("queryExpertsResponseList", BackendServer.GSON.toJsonTree(h.doctors.stream().map(d -> {
                JsonObject doctor = d.deepCopy();
                doctor.addProperty("hospitalInstitutionsId", Integer.valueOf(id));
                return doctor;
            }).collect(Collectors.toList())));
            return bean;
        });

        // A visit: the count behind the "hot" order goes up.
        server.route("GET", "hospital-institutions/hospitalinstitutions/add/time", false, call -> {
            Hospital h = hospital(store, call.need("id"));
            h.times++;
            return String.valueOf(h.times);
        });

        // The services offered, with their prices in units of 10,000 yuan.
        server.route("GET", "hospital-institutions/serverPrice/query/institution", false, call -> {
            Hospital h = hospital(store, call.need("id"));
            List<JsonObject> list = new ArrayList<>();
            for (Hospital.ServicePrice s : h.services) {
                JsonObject service = store.service(s.serviceId);
                if (service != null) {
                    JsonObject scope = service.deepCopy();
                    scope.addProperty("institutionsId", Integer.valueOf(h.id));
                    scope.addProperty("price", s.price);
                    list.add(scope);
                }
            }
            return list;
        });

        server.route("GET", "hospital-institutions/hospitalinstitutions/query/cooperation", false, call -> {
            Hospital h = hospital(store, call.need("id"));
            return BackendServer.page(h.partners(store).stream().map(p -> p.toBean(store, null, null)).collect(Collectors.toList()), call);
        });

        // The institution's running activity with the highest bid; null when it has none.
        server.route("GET", "home-features/activity/query/by/institutionId", false, call -> {
            String id = call.need("institutionId");
            return store.activities.stream().filter(a -> id.equals(a.institutionsId) && a.status() == 1)
                    .max(Comparator.comparingInt(a -> a.bid)).map(a -> {
                        JsonObject item = new JsonObject();
                        item.addProperty("id", a.id);
                        item.addProperty("picture", a.picture == null ? null : HomeRoutes.link(a.picture.split(",")[0], call));
                        return item;
                    }).orElse(null);
        });

        // Reviews of a hospital (commentType 0 or none) or of another kind of item, newest first.
        server.route("POST", "hospital-institutions/hospitalInstitutionsAppraise/findListByPage", false, call -> {
            String id = call.need("institutionId");
            List<JsonObject> list = reviews(store, id, call.intArg("commentType", 0));
            List<JsonObject> beans = new ArrayList<>();
            for (int i = list.size() - 1; i >= 0; i--) {
                JsonObject bean = list.get(i).deepCopy();
                User author = store.userById(Store.str(bean, "userId"));
                bean.addProperty("userNick", author == null ? null : author.nick);
                bean.addProperty("userAvatar", author == null ? null : author.avatar);
                bean.addProperty("appraiseTime", Store.str(bean, "appraiseTime").replace(' ', 'T'));
                bean.addProperty("createdTime", Store.str(bean, "appraiseTime"));
                bean.addProperty("updatedTime", Store.str(bean, "appraiseTime"));
                bean.addProperty("status", 1);
                beans.add(bean);
            }
            return BackendServer.page(beans, call);
        });

        server.route("POST", "hospital-institutions/hospitalInstitutionsAppraise/add", true, call -> {
            String id = call.need("institutionId");
            int type = call.intArg("commentType", 0);
            if (type == 0) {
                hospital(store, id);
            } else if (type == 1 && KePuRoutes.explain(store, id) == null) {
                throw new ApiError("报告解读不存在");
            }
            String content = call.need("content").trim();
            if (content.length() > 500) {
                throw new ApiError("评价不能超过500字");
            }
            JsonObject review = new JsonObject();
            review.addProperty("id", String.valueOf(Store.nextId(store.appraisals)));
            review.addProperty("commentType", type);
            review.addProperty("institutionId", id);
            review.addProperty("userId", call.user.userId);
            review.addProperty("content", content);
            review.addProperty("appraiseTime", LocalDateTime.now().format(Activity.TIME));
            store.appraisals.add(review);
            return "评价成功";
        });

        // Free consultation (ConsultView sends hospitalInstitutionsId, ConsultInfo institutionId).
        server.route("POST", "hospital-institutions/consult/add", true, call -> {
            String id = call.arg("hospitalInstitutionsId") != null ? call.arg("hospitalInstitutionsId") : call.need("institutionId");
            hospital(store, id);
            String name = call.need("name").trim();
            if (!PHONE.matcher(call.need("phone")).matches()) {
                throw new ApiError("请输入正确的手机号");
            }
            JsonObject consult = call.body.deepCopy();
            consult.addProperty("institutionId", id);
            consult.addProperty("name", name);
            consult.addProperty("userId", call.user.userId);
            consult.addProperty("createdTime", LocalDateTime.now().format(Activity.TIME));
            consult.addProperty("id", Store.nextId(store.consults));
            store.consults.add(consult);
            InstitutionRoutes.charge(store, id, 0, store.hospital(id).bidAmount, name, call.user);
            return "提交成功，稍后将有专人与您联系";
        });
    }

    private static Hospital hospital(Store store, String id) throws ApiError {
        Hospital h = store.hospital(id);
        if (h == null) {
            throw new ApiError("医院或机构不存在");
        }
        return h;
    }

    /** The reviews of the item of this commentType, oldest first. */
    static List<JsonObject> reviews(Store store, String id, int type) {
        return store.appraisals.stream()
                .filter(a -> id.equals(Store.str(a, "institutionId")) && a.get("commentType").getAsInt() == type)
                .collect(Collectors.toList());
    }

    static long count(List<JsonObject> list, String type, String id) {
        return list.stream().filter(o -> type.equals(Store.str(o, "type")) && id.equals(Store.str(o, "targetId"))).count();
    }
}
