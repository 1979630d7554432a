// Stand-in for the app's backend (the paths of api/ApiService.kt), written from the app's callers.
package com.galdevex.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One request as the handlers read it: query parameters, the JSON body, and the
 * user whose token the header "token" carries (null when absent or unknown).
 */
public class Call {
    public final Map<String, String> query = new HashMap<>();
    public final JsonObject body;
    /** The body as sent, and its Content-Type (a multipart upload is not read as JSON). */
    public final byte[] raw;
    public final String contentType;
    public final User user;
    /** Host and port the request was sent to, for links back to this server. */
    public final String host;

    Call(HttpExchange exchange, Store store) {
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        try {
            this.raw = exchange.getRequestBody().readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String text = contentType != null && contentType.startsWith("multipart/") ? "" : new String(this.raw, StandardCharsets.UTF_8);
        JsonElement json = text.isBlank() ? null : JsonParser.parseString(text);
        body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        user = store.userByToken(exchange.getRequestHeaders().getFirst("token"));
        host = exchange.getRequestHeaders().getFirst("Host");
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** The named value from the query, else from the JSON body; null when absent or null. */
    public String arg(String name) {
        if (query.containsKey(name)) {
            return query.get(name);
        }
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** As arg, but a blank or missing value refuses the call. */
    public String need(String name) throws ApiError {
        String value = arg(name);
        if (value == null || value.isBlank()) {
            throw new ApiError("缺少参数：" + name);
        }
        return value;
    }

    public int intArg(String name, int absent) {
        String value = arg(name);
        try {
            return value == null || value.isBlank() ? absent : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return absent;
        }
    }
}
