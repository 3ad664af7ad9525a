package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the cloud's link to the audio-content account (xm/token/info): the signed-in user
 * (osAccessToken) has one content account, made on first ask; the answer is its current token and
 * uid, which the content stand-in takes as the caller's uid. BizAccount getXmlyAccessToken answers
 * the same account's fresh token (a pay that found its token expired asks for it).
 */
public final class ContentToken {
    static final String PATH = "/xm/token/info";
    private static final Map<String, String> UIDS = new ConcurrentHashMap<>();

    private ContentToken() {
    }

    /** The content uid linked to this speaker-cloud token. */
    public static String uidOf(String osAccessToken) {
        return UIDS.computeIfAbsent(osAccessToken, k -> String.valueOf(10001 + UIDS.size()));
    }

    static void install(CloudServer server) {
        server.context(PATH, exchange -> answer(server, exchange));
        server.register("BizAccount", "getXmlyAccessToken", call -> {
            Map<String, Object> token = new java.util.LinkedHashMap<>();
            token.put("access_token", UUID.randomUUID().toString().replace("-", ""));
            token.put("expires_in", 7200);
            token.put("xmly_userid", uidOf(CloudServer.str(call.params, "osAccessToken")));
            return token;
        });
    }

    private static void answer(CloudServer server, HttpExchange exchange) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(buffer);
        }
        Map<String, String> form = CloudServer.parseForm(new String(buffer.toByteArray(), StandardCharsets.UTF_8));
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) form.putAll(CloudServer.parseForm(query));
        String params = form.getOrDefault("params", "{}");
        // the story machine's third-info GET encodes its params JSON itself before the query does
        if (params.startsWith("%")) params = java.net.URLDecoder.decode(params, StandardCharsets.UTF_8);
        String token = CloudServer.str(JsonParser.parseString(params).getAsJsonObject(), "osAccessToken");
        JsonObject body = new JsonObject();
        int status = 200;
        if (token.isEmpty()) {
            status = 401;
            body.addProperty("error_code", 401001);
            body.addProperty("error", "not signed in");
        } else {
            JsonObject item = new JsonObject();
            item.addProperty("ptfId", form.getOrDefault("ptfId", ""));
            item.addProperty("thirdAccessToken", UUID.randomUUID().toString().replace("-", ""));
            item.addProperty("thirdExpiresIn", 7200);
            item.addProperty("thirdUserId", uidOf(token));
            item.addProperty("thirdOpenId", uidOf(token));
            JsonArray list = new JsonArray();
            list.add(item);
            body.add("list", list);
        }
        byte[] bytes = server.gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
