package com.galdevex.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class BackendServerTest {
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

    private JsonObject send(String method, String path, String token) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(root + path))
                .method(method, HttpRequest.BodyPublishers.noBody()).header("version", "3");
        if (token != null) {
            request.header("token", token);
        }
        String body = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(body).getAsJsonObject();
    }

    @Test
    public void callNeedingUserRefusesMissingOrUnknownToken() throws Exception {
        for (String token : new String[]{null, "no-such-token"}) {
            JsonObject answer = send("POST", "personal-center/user/queryUser", token);
            assertEquals(7003, answer.get("code").getAsInt());
            assertTrue(answer.get("message").getAsString().length() > 0);
            assertTrue(answer.get("data").isJsonNull());
        }
    }

    @Test
    public void pageSlicesByCurrentPageAndSize() {
        List<Integer> items = IntStream.rangeClosed(1, 45).boxed().collect(Collectors.toList());
        JsonObject page = BackendServer.page(items, 3, 20);
        assertEquals("[41,42,43,44,45]", page.get("records").toString());
        assertEquals(45, page.get("total").getAsInt());
        assertEquals(3, page.get("pages").getAsInt());
        assertEquals(3, page.get("current").getAsInt());
        assertEquals(20, page.get("size").getAsInt());
    }

    @Test
    public void smsLoginTakesTheSentCodeOnlyAndItsTokenNamesTheUser() throws Exception {
        String phone = "13700000003";
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            assertEquals(0, send("GET", "personal-center/SMS/sendSms?number=" + phone + "&type=2", null).get("code").getAsInt());
        } finally {
            System.setOut(console);
        }
        Matcher sent = Pattern.compile(phone + ".*: (\\d{6})").matcher(printed.toString("UTF-8"));
        assertTrue(sent.find());
        String code = sent.group(1);
        String wrong = String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000);

        assertNotEquals(0, send("POST", "personal-center/user/phoneLogin?phone=" + phone + "&code=" + wrong, null).get("code").getAsInt());
        JsonObject login = send("POST", "personal-center/user/phoneLogin?phone=" + phone + "&code=" + code, null);
        assertEquals(0, login.get("code").getAsInt());
        JsonObject user = login.getAsJsonObject("data");

        JsonObject info = send("POST", "personal-center/user/queryUser", user.get("token").getAsString());
        assertEquals(0, info.get("code").getAsInt());
        assertEquals(user.get("userId"), info.getAsJsonObject("data").get("userId"));
    }
}
