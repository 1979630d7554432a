package com.galdevex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Areas 9, 11 and 12 of the backend stand-in: KePu and knowledge, messages, institution business. */
public class KnowledgeNoticeBusinessRoutesTest {
    private static final String ME = "seed-token-10001";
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

    /** The data of a successful answer. */
    private JsonElement send(String method, String path, String body) throws Exception {
        return send(ME, method, path, body);
    }

    private JsonElement send(String token, String method, String path, String body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(root + path)).header("token", token)
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body)).build();
        JsonObject answer = JsonParser.parseString(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
        return answer.get("data");
    }

    @Test
    public void aKePuCommentIsListedAndCounted() throws Exception {
        send("POST", "home-features/popularScienceComment/add", "{\"scienceId\":\"2\",\"content\":\"讲得很清楚，已经开始吃了\"}");
        JsonObject comment = send("POST", "home-features/popularScienceComment/findListByPage", "{\"scienceId\":\"2\",\"currentPage\":1,\"size\":20}")
                .getAsJsonObject().getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("讲得很清楚，已经开始吃了", comment.get("content").getAsString());
        assertEquals("小丹", comment.get("nick").getAsString());
        assertEquals(10, send("GET", "home-features/popularScience/get?id=2", null).getAsJsonObject().get("commentNum").getAsInt());
    }

    @Test
    public void aLikeIsUnreadUntilItsListIsOpenedAndTheRobotAnswersByKeyword() throws Exception {
        String unread = "personal-center/systemMessage/query/social/unread?userId=10001";
        send("seed-token-10003", "POST", "hospital-institutions/hospitalInstitutionsPraise/addOrCancel", "{\"collectType\":1,\"institutionId\":\"1\"}");
        assertEquals(1, send("GET", unread, null).getAsJsonObject().get("likeUnread").getAsInt());
        JsonObject like = send("GET", "personal-center/systemMessage/query/praise?userId=10001&currentPage=1&size=20", null)
                .getAsJsonObject().getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("糖糖妈妈", like.get("showNick").getAsString());
        assertEquals(0, send("GET", unread, null).getAsJsonObject().get("likeUnread").getAsInt());

        assertTrue(send("GET", "tencent-im/hotTopic/getAnswer?topic=" + URLEncoder.encode("移植以后能上班吗", StandardCharsets.UTF_8), null)
                .getAsString().startsWith("移植后正常作息"));
    }

    @Test
    public void aPublishedActivityIsListedAndALeadRemarkIsReturned() throws Exception {
        String ins = "seed-token-10002";
        send(ins, "POST", "home-features/activity/add", "{\"title\":\"新年备孕讲座\",\"rules\":\"每人限报一次\",\"number\":\"40\",\"bid\":\"50\","
                + "\"startTime\":\"2030-01-01 09:00\",\"endTime\":\"2030-01-31 18:00\",\"userId\":\"10002\",\"picture\":null,\"id\":null}");
        JsonObject activity = send(ins, "GET", "home-features/activity/query?userId=10002&type=0&currentPage=1&size=20", null)
                .getAsJsonObject().getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("新年备孕讲座", activity.get("title").getAsString());
        assertEquals("40", activity.get("remainder").getAsString());

        send(ins, "POST", "hospital-institutions/myClueNote/addOrModify", "{\"id\":null,\"institutionUserId\":\"10002\",\"remark\":\"已电话沟通\",\"status\":\"1\",\"userId\":\"10001\"}");
        JsonObject lead = send(ins, "POST", "hospital-institutions/consult/query/definite", "{\"currentPage\":1,\"size\":20,\"start\":null,\"end\":null,"
                + "\"userId\":\"10002\",\"nick\":null,\"phone\":null,\"status\":1}").getAsJsonObject().getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("10001", lead.getAsJsonObject("user").get("userId").getAsString());
        assertEquals("已电话沟通", lead.getAsJsonObject("myClueNote").get("remark").getAsString());
    }
}
