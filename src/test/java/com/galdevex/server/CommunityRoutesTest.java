package com.galdevex.server;

import com.google.gson.JsonArray;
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
import static org.junit.Assert.assertTrue;

/** Areas 6 to 8 of the backend stand-in: hospital detail, community, publishing. */
public class CommunityRoutesTest {
    private static final String ME = "seed-token-10001";
    private static final String OTHER = "seed-token-10002";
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

    private JsonObject data(JsonObject answer) {
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
        return answer.getAsJsonObject("data");
    }

    private JsonArray records(String path, String token, String body) throws Exception {
        return data(send("POST", path, token, body)).getAsJsonArray("records");
    }

    @Test
    public void hospitalReviewAndCollectChangeTheDetail() throws Exception {
        String detail = "hospital-institutions/hospitalinstitutions/query/detail";
        String review = "{\"institutionId\":\"101\",\"content\":\"环境干净，挂号快。\",\"commentType\":0}";
        assertEquals(7003, send("POST", "hospital-institutions/hospitalInstitutionsAppraise/add", null, review).get("code").getAsInt());
        assertEquals(0, send("POST", "hospital-institutions/hospitalInstitutionsAppraise/add", ME, review).get("code").getAsInt());
        assertEquals(0, send("POST", "hospital-institutions/hospitalInstitutionsCollect/addOrCancel", ME, "{\"collectType\":\"0\",\"institutionId\":\"101\"}").get("data").getAsInt());

        JsonObject info = data(send("POST", detail, ME, "{\"id\":\"101\",\"type\":\"0\"}"));
        assertEquals(2, info.get("comments").getAsInt());
        assertEquals(1, info.get("isCollect").getAsInt());
        assertEquals(1, info.get("collectionTotal").getAsInt());
        JsonArray reviews = records("hospital-institutions/hospitalInstitutionsAppraise/findListByPage", null,
                "{\"institutionId\":\"101\",\"commentType\":null,\"currentPage\":1,\"size\":20}");
        assertEquals("环境干净，挂号快。", reviews.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals("小丹", reviews.get(0).getAsJsonObject().get("userNick").getAsString());

        JsonArray partners = data(send("GET", "hospital-institutions/hospitalinstitutions/query/cooperation?currentPage=1&size=20&id=101", null, null)).getAsJsonArray("records");
        assertEquals(2, partners.size());
        assertEquals(1, partners.get(0).getAsJsonObject().get("type").getAsInt());
    }

    @Test
    public void commentRaisesTheCountAndOnlyTheAuthorAnswersIt() throws Exception {
        String add = "social-contact/diaryReply/add";
        JsonObject comment = data(send("POST", add, ME, "{\"diaryId\":\"3\",\"content\":\"我也想知道\",\"parentId\":null}"));
        String id = comment.get("id").getAsString();
        assertEquals(2, data(send("POST", "social-contact/diary/findById", null, "{\"id\":3}")).get("commentNum").getAsInt());
        assertEquals(1, send("POST", add, ME, "{\"diaryId\":\"3\",\"content\":\"自己回复\",\"parentId\":\"" + id + "\"}").get("code").getAsInt());
        assertEquals(0, send("POST", add, "seed-token-10003", "{\"diaryId\":\"3\",\"content\":\"两周左右\",\"parentId\":\"" + id + "\"}").get("code").getAsInt());
        assertEquals(0, send("POST", "hospital-institutions/hospitalInstitutionsPraise/addOrCancel", OTHER, "{\"institutionId\":\"" + id + "\",\"collectType\":2}").get("data").getAsInt());

        JsonObject first = records("social-contact/diaryReply/findListByPage", OTHER, "{\"diaryId\":3,\"currentPage\":1,\"size\":20}").get(0).getAsJsonObject();
        assertEquals("我也想知道", first.get("content").getAsString());
        assertEquals("两周左右", first.getAsJsonObject("bean").get("content").getAsString());
        assertEquals(1, first.get("praiseNum").getAsInt());
        assertEquals(1, first.get("isPraise").getAsInt());

        assertEquals(1, send("GET", "social-contact/diaryReply/" + id, OTHER, null).get("code").getAsInt());
        assertEquals(0, send("GET", "social-contact/diaryReply/" + id, ME, null).get("code").getAsInt());
        assertEquals(1, data(send("POST", "social-contact/diary/findById", null, "{\"id\":3}")).get("commentNum").getAsInt());
    }

    @Test
    public void collectTogglesIsCollectOfPostAndTopic() throws Exception {
        String collect = "hospital-institutions/hospitalInstitutionsCollect/addOrCancel";
        assertEquals(0, send("POST", collect, ME, "{\"collectType\":\"4\",\"institutionId\":\"2\"}").get("data").getAsInt());
        assertEquals(0, send("POST", collect, ME, "{\"collectType\":\"3\",\"institutionId\":\"5\"}").get("data").getAsInt());
        JsonObject post = data(send("POST", "social-contact/diary/findById", ME, "{\"id\":2}"));
        assertEquals(1, post.get("isCollect").getAsInt());
        assertEquals(1, post.get("collectNum").getAsInt());
        JsonObject topic = data(send("POST", "social-contact/topic/findById", ME, "{\"id\":5}"));
        assertEquals(1, topic.get("isCollect").getAsInt());
        assertEquals(12601, topic.get("heatNum").getAsInt());

        assertEquals(1, send("POST", collect, ME, "{\"collectType\":\"4\",\"institutionId\":\"2\"}").get("data").getAsInt());
        assertEquals(0, data(send("POST", "social-contact/diary/findById", ME, "{\"id\":2}")).get("isCollect").getAsInt());
    }

    @Test
    public void publishedPostIsListedInTopicFeedAndMinePrivateOnlyToMe() throws Exception {
        int topic = data(send("POST", "social-contact/topic/add", ME, "{\"name\":\"移植后饮食\"}")).get("id").getAsInt();
        JsonObject vote = data(send("POST", "social-contact/diary/add", ME, "{\"type\":2,\"model\":0,\"title\":\"移植后吃什么好？\",\"topicId\":" + topic
                + ",\"day\":7,\"itemList\":[{\"title\":\"清淡为主\"},{\"title\":\"多吃蛋白质\"}]}"));
        assertEquals(7, vote.get("surplusDay").getAsInt());
        data(send("POST", "social-contact/diary/add", ME, "{\"type\":0,\"model\":1,\"content\":\"今天心情不错\",\"imgUrl\":\"\"}"));

        JsonObject feed = records("social-contact/diary/findListByPage", null, "{\"type\":0,\"topicId\":" + topic + ",\"currentPage\":1,\"size\":20}").get(0).getAsJsonObject();
        assertEquals(vote.get("id"), feed.get("id"));
        assertEquals("移植后饮食", feed.get("topicName").getAsString());
        assertEquals("1", data(send("POST", "social-contact/topic/findById", null, "{\"id\":" + topic + "}")).get("diaryNum").getAsString());

        String mine = "{\"userId\":\"10001\",\"model\":null,\"types\":[0],\"currentPage\":1,\"size\":20}";
        assertEquals(3, records("social-contact/diary/findHomePage", ME, mine).size());
        assertEquals(1, records("social-contact/diary/findHomePage", OTHER, mine).size());

        assertEquals(1, send("GET", "social-contact/diary/delete/" + vote.get("id").getAsString(), OTHER, null).get("code").getAsInt());
        assertEquals(0, send("GET", "social-contact/diary/delete/" + vote.get("id").getAsString(), ME, null).get("code").getAsInt());
        assertTrue(records("social-contact/diary/findListByPage", null, "{\"type\":0,\"topicId\":" + topic + ",\"currentPage\":1,\"size\":20}").isEmpty());
    }

    @Test
    public void followShowsInBothListsAndInTheUsersCounts() throws Exception {
        assertEquals(1, send("POST", "social-contact/care/addOrCancel", ME, "{\"careUserId\":\"10001\",\"passiveUserId\":\"10003\"}").get("data").getAsInt());
        JsonObject followed = records("social-contact/care/findListByPage", ME, "{\"type\":0,\"currentPage\":1,\"size\":20}").get(0).getAsJsonObject();
        assertEquals("10003", followed.get("userId").getAsString());
        assertEquals(1, followed.get("isCare").getAsInt());
        assertEquals(2, followed.get("worksNum").getAsInt());

        JsonObject page = data(send("POST", "social-contact/diaryDataInfo/findByUserId", ME, "{\"userId\":\"10003\",\"seeUserId\":\"10001\"}"));
        assertEquals(1, page.get("fansNum").getAsInt());
        assertEquals(1, page.get("isCare").getAsInt());
        JsonObject me = data(send("POST", "social-contact/diaryDataInfo/findByUserId", ME, "{\"userId\":\"10001\",\"seeUserId\":\"10001\"}"));
        assertEquals(2, me.get("isReadNum").getAsInt());
        records("social-contact/diary/findListByPage", ME, "{\"type\":1,\"currentPage\":1,\"size\":20}");
        assertEquals(0, data(send("POST", "social-contact/diaryDataInfo/findByUserId", ME, "{\"userId\":\"10001\",\"seeUserId\":\"10001\"}")).get("isReadNum").getAsInt());
    }
}
