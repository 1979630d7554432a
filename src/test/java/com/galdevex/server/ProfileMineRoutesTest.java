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
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;

/** Areas 3 and 10 of the backend stand-in: profile and settings, the mine tab. */
public class ProfileMineRoutesTest {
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
        HttpRequest request = HttpRequest.newBuilder(URI.create(root + path)).header("token", ME)
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body)).build();
        JsonObject answer = JsonParser.parseString(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
        return answer.get("data");
    }

    @Test
    public void switchingANotificationFlipsItAndAComplaintIsKept() throws Exception {
        String list = "personal-center/notification/settings/query?userId=10001";
        assertEquals(true, send("GET", list, null).getAsJsonArray().get(1).getAsJsonObject().get("notificationSwitch").getAsBoolean());
        send("GET", "personal-center/notification/settings/modify?id=2", null);
        assertEquals(false, send("GET", list, null).getAsJsonArray().get(1).getAsJsonObject().get("notificationSwitch").getAsBoolean());

        send("POST", "personal-center/complaintsSuggestions/messageAdd", "{\"message\":\"希望增加夜间模式\"}");
        assertEquals("希望增加夜间模式", Store.str(server.store().complaints.get(0), "message"));
    }

    @Test
    public void aCollectionIsListedAndSigningInEarnsTheDaysPoints() throws Exception {
        send("POST", "hospital-institutions/hospitalInstitutionsCollect/addOrCancel", "{\"collectType\":\"5\",\"institutionId\":\"6\"}");
        JsonArray kePus = send("POST", "hospital-institutions/hospitalInstitutionsCollect/findListByPage",
                "{\"collectType\":5,\"currentPage\":1,\"size\":20,\"keyword\":\"试管\"}").getAsJsonObject().getAsJsonArray("records");
        assertEquals(1, kePus.size());
        assertEquals(6, kePus.get(0).getAsJsonObject().get("id").getAsInt());

        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("MM.dd"));
        int before = send("GET", "social-contact/diaryDataInfo/getIntegralBalance?userId=10001", null).getAsInt();
        JsonObject day = null;
        for (JsonElement d : send("GET", "social-contact/sign-in/query?userId=10001", null).getAsJsonArray()) {
            day = today.equals(d.getAsJsonObject().get("signInDate").getAsString()) ? d.getAsJsonObject() : day;
        }
        assertEquals(false, day.get("haveSignedIn").getAsBoolean());
        send("GET", "social-contact/sign-in/add?userId=10001", null);
        assertEquals(before + day.get("integration").getAsInt(), send("GET", "social-contact/diaryDataInfo/getIntegralBalance?userId=10001", null).getAsInt());
    }
}
