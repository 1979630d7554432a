package com.galdevex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Areas 4 and 5 of the backend stand-in: home page, activities, search, hospital browse. */
public class HomeHospitalRoutesTest {
    private static final String TOKEN = "seed-token-10001";
    private BackendServer server;
    private String root;

    @Before
    public void start() throws Exception {
        server = new BackendServer(Store.load(Path.of("stubs/server/data.json")));
        root = "http://127.0.0.1:" + server.start(0) + "/gateway/";
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject send(String method, String path, String token, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(root + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (token != null) {
            request.header("token", token);
        }
        String answer = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(answer).getAsJsonObject();
    }

    private JsonArray records(JsonObject answer) {
        assertEquals(0, answer.get("code").getAsInt());
        return answer.getAsJsonObject("data").getAsJsonArray("records");
    }

    @Test
    public void hospitalListFiltersByCityAndPriceAndPages() throws Exception {
        String path = "hospital-institutions/hospitalinstitutions/query/front";
        JsonObject page2 = send("POST", path, null, "{\"type\":0,\"city\":\"杭州\",\"currentPage\":2,\"size\":1}");
        JsonArray hangzhou = records(page2);
        assertEquals(2, page2.getAsJsonObject("data").get("total").getAsInt());
        assertEquals(1, hangzhou.size());
        assertEquals("杭州市", hangzhou.get(0).getAsJsonObject().get("city").getAsString());
        assertEquals(0, hangzhou.get(0).getAsJsonObject().get("type").getAsInt());

        JsonArray cheap = records(send("POST", path, null, "{\"type\":1,\"minimum\":0,\"maximum\":10,\"orderByPrice\":1}"));
        assertEquals(3, cheap.size());
        double last = Double.MAX_VALUE;
        for (JsonElement e : cheap) {
            double price = e.getAsJsonObject().get("price").getAsDouble();
            assertTrue(price <= 10 && price <= last);
            last = price;
        }
    }

    @Test
    public void searchFindsOnlyWhatHoldsTheKeyword() throws Exception {
        JsonArray hospitals = records(send("POST", "hospital-institutions/hospitalinstitutions/query/front", null, "{\"type\":1,\"keyWords\":\"泰国\"}"));
        assertEquals(1, hospitals.size());
        assertEquals("4", hospitals.get(0).getAsJsonObject().get("id").getAsString());
        JsonArray kePu = records(send("POST", "home-features/popularScience/findSearchListByPage", null, "{\"keyword\":\"造影\",\"currentPage\":1,\"size\":20}"));
        assertEquals(1, kePu.size());
        JsonArray posts = records(send("POST", "social-contact/diary/findListByPage", null, "{\"keyword\":\"促排\",\"type\":0,\"currentPage\":1,\"size\":20}"));
        assertEquals(1, posts.size());
        assertEquals("糖糖妈妈", posts.get(0).getAsJsonObject().get("nick").getAsString());
    }

    @Test
    public void chosenStageDrivesTheKePuRecommendation() throws Exception {
        String stagePath = "social-contact/diaryDataInfo/updateStageOrAnswerByUserId";
        assertEquals(7003, send("POST", stagePath, null, "{\"stage\":1}").get("code").getAsInt());
        assertEquals(0, send("POST", stagePath, TOKEN, "{\"stage\":2}").get("code").getAsInt());
        JsonObject stage = send("GET", "social-contact/diaryDataInfo/getStageByUserId?userId=10001", TOKEN, null).getAsJsonObject("data");
        assertEquals(2, stage.get("stage").getAsInt());

        JsonObject recommend = send("POST", "home-features/popularScience/findRecommendListByPage", null,
                "{\"currentPage\":1,\"size\":2,\"stage\":2,\"scienceIds\":[6]}").getAsJsonObject("data");
        JsonArray list = recommend.getAsJsonArray("list");
        assertEquals(2, list.size());
        for (JsonElement e : list) {
            assertEquals(2, e.getAsJsonObject().get("stage").getAsInt());
            assertFalse(e.getAsJsonObject().get("id").getAsInt() == 6);
        }
        assertEquals("试管流程", recommend.getAsJsonObject("wiki").get("name").getAsString());
    }

    @Test
    public void likeAndFollowToggleAndShowInTheCallersFeed() throws Exception {
        String like = "hospital-institutions/hospitalInstitutionsPraise/addOrCancel";
        String feed = "social-contact/diary/findListByPage";
        assertEquals(0, send("POST", like, TOKEN, "{\"institutionId\":\"2\",\"collectType\":1}").get("data").getAsInt());
        assertEquals(1, send("POST", "social-contact/care/addOrCancel", TOKEN, "{\"passiveUserId\":\"10003\"}").get("data").getAsInt());
        JsonArray followed = records(send("POST", feed, TOKEN, "{\"type\":1,\"keyword\":\"促排\",\"currentPage\":1,\"size\":20}"));
        JsonObject post = followed.get(0).getAsJsonObject();
        assertEquals(29, post.get("praiseNum").getAsInt());
        assertEquals(1, post.get("isPraise").getAsInt());
        assertEquals(1, post.get("isCare").getAsInt());

        assertEquals(1, send("POST", like, TOKEN, "{\"institutionId\":\"2\",\"collectType\":1}").get("data").getAsInt());
        post = records(send("POST", feed, null, "{\"type\":0,\"keyword\":\"促排\",\"currentPage\":1,\"size\":20}")).get(0).getAsJsonObject();
        assertEquals(28, post.get("praiseNum").getAsInt());
        assertEquals(0, post.get("isPraise").getAsInt());
    }

    @Test
    public void signUpTakesOnePlaceOnceAndListsTheActivityAsMine() throws Exception {
        String detail = "home-features/activity/query/hot/detail?id=2&userId=10001";
        String form = "{\"activityId\":\"2\",\"name\":\"小丹\",\"phone\":\"13800000001\"}";
        assertEquals(10, send("GET", detail, TOKEN, null).getAsJsonObject("data").get("remainder").getAsInt());
        assertEquals(0, send("POST", "home-features/activityregistration/add", TOKEN, form).get("code").getAsInt());
        assertEquals(1, send("POST", "home-features/activityregistration/add", TOKEN, form).get("code").getAsInt());

        JsonObject after = send("GET", detail, TOKEN, null).getAsJsonObject("data");
        assertEquals(9, after.get("remainder").getAsInt());
        assertTrue(after.get("registered").getAsBoolean());
        JsonArray mine = records(send("POST", "home-features/activityregistration/query/myactivity?userId=10001&currentPage=1&size=20", TOKEN, null));
        assertEquals(1, mine.size());
        assertEquals("2", mine.get(0).getAsJsonObject().get("id").getAsString());
    }
}
