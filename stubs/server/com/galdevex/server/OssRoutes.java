// Stand-in for Aliyun OSS and the backend's STS address (upload/oss/query/secret, outside
// api/ApiService.kt), written from the app's caller utils/OssHelper and the OSS client it uses.
package com.galdevex.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HexFormat;

/**
 * The video upload: the STS request (GET with ?token=, the user's token) answers temporary keys
 * in the form the OSS client's OSSAuthCredentialsProvider reads ({StatusCode, AccessKeyId,
 * AccessKeySecret, SecurityToken, Expiration}, or StatusCode and ErrorCode for an unknown token).
 * An object the client puts (PUT /bucket/key: the client puts path-style to an endpoint that is
 * an IP address) with a security token issued here and not expired is kept in the store's files
 * under bucket/key and served back at that path, the address OssHelper.getAllUrl gives.
 */
class OssRoutes {
    private static final String STS = "upload/oss/query/secret";
    private static final long LIFETIME_S = 3600;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Answers the STS request or a put and returns true; false for any other request. */
    static boolean serve(Store store, HttpExchange exchange, String path) throws IOException {
        String method = exchange.getRequestMethod();
        if (!("GET".equals(method) && STS.equals(path) || "PUT".equals(method))) {
            return false;
        }
        synchronized (store) {
            if ("PUT".equals(method)) {
                byte[] data = exchange.getRequestBody().readAllBytes();
                Instant until = store.ossTokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("x-oss-security-token")));
                if (until == null || until.isBefore(Instant.now()) || path.indexOf('/') <= 0) {
                    String error = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>InvalidSecurityToken</Code>"
                            + "<Message>The security token you provided is invalid.</Message></Error>";
                    BackendServer.send(exchange, 403, "application/xml", error.getBytes(StandardCharsets.UTF_8));
                    return true;
                }
                store.files.put(path, data);
                exchange.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
                BackendServer.send(exchange, 200, "application/xml", new byte[0]);
                return true;
            }
            User user = store.userByToken(new Call(exchange, store).arg("token"));
            JsonObject answer = new JsonObject();
            if (user == null) {
                answer.addProperty("StatusCode", 403);
                answer.addProperty("ErrorCode", "InvalidToken");
                answer.addProperty("ErrorMessage", "登录已失效，请重新登录");
            } else {
                String token = key(32);
                Instant until = Instant.now().plusSeconds(LIFETIME_S).truncatedTo(ChronoUnit.SECONDS);
                store.ossTokens.put(token, until);
                answer.addProperty("StatusCode", 200);
                answer.addProperty("AccessKeyId", "STS." + user.userId + "." + key(8));
                answer.addProperty("AccessKeySecret", key(16));
                answer.addProperty("SecurityToken", token);
                answer.addProperty("Expiration", until.toString());
            }
            BackendServer.send(exchange, 200, "application/json; charset=utf-8", BackendServer.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            return true;
        }
    }

    private static String key(int bytes) {
        byte[] key = new byte[bytes];
        RANDOM.nextBytes(key);
        return HexFormat.of().formatHex(key);
    }

    private static String md5(byte[] data) {
        try {
            return HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
