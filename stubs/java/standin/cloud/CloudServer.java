package standin.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the speaker cloud's HTTP API (not the real service): a small server on 127.0.0.1
 * that answers the XYOS "intent" calls (POST /intent/invoke with form fields params, session,
 * intent) from an in-memory state per speaker. start() points the SDK at it through the system
 * property speaker.cloud.url.
 *
 * Intents are served by handlers in a registry keyed "domain/intent": the handler files of this
 * package install the SDK's; other parts add theirs with register(...) from their own files.
 * An answer is {"version","code":"200","desc","response":{"data":..},"data":..,"skillData":..} (the
 * SDK's readers take the data from one of the three places). A handler returns the answer's data (any object Gson can write) or throws CloudError, which
 * goes out as HTTP 400 with {"error_code":..,"error":..} like the cloud's errors. An intent
 * nobody handles is answered 404.
 */
public class CloudServer {

    private static CloudServer sInstance;

    private final HttpServer server;
    private final Map<String, IntentHandler> handlers = new ConcurrentHashMap<>();
    private final Map<String, Speaker> speakers = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    /** The last intent each speaker's app sent, for checks of what went out. */
    private final Map<String, JsonObject> lastIntent = new ConcurrentHashMap<>();

    private CloudServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/intent/invoke", this::onInvoke);
        server.start();
    }

    /**
     * The running stand-in (started on first use, with every handler of this package), with
     * speaker.cloud.url pointing at it. Its state is emptied by reset().
     */
    public static synchronized CloudServer start() {
        if (sInstance == null) {
            try {
                sInstance = new CloudServer();
            } catch (IOException e) {
                throw new IllegalStateException("cloud stand-in did not start", e);
            }
            Intents.installAll(sInstance);
        }
        System.setProperty("speaker.cloud.url", sInstance.baseUrl());
        System.setProperty("speaker.ota.speaker.url", sInstance.baseUrl() + SpeakerOta.PATH);
        System.setProperty("speaker.service.url", sInstance.baseUrl());
        System.setProperty("train.listen.url", sInstance.baseUrl() + AlarmContentIntents.PATH);
        return sInstance;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Forgets every speaker's state. */
    public void reset() {
        speakers.clear();
        lastIntent.clear();
    }

    /** Serves another API of the cloud's hosts (e.g. the speaker OTA) under this path of the server. */
    public void context(String path, com.sun.net.httpserver.HttpHandler handler) {
        server.createContext(path, handler);
    }

    public void register(String domain, String intent, IntentHandler handler) {
        handlers.put(domain + "/" + intent, handler);
    }

    /** The speaker with this serial number, created empty on first use. */
    public Speaker speaker(String sn) {
        return speakers.computeIfAbsent(sn == null ? "" : sn, Speaker::new);
    }

    public JsonObject lastIntent(String sn) {
        return lastIntent.get(sn == null ? "" : sn);
    }

    public Gson gson() {
        return gson;
    }

    private void onInvoke(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> form = form(exchange);
            JsonObject params = parseObject(form.get("params"));
            JsonObject intent = parseObject(form.get("intent"));
            if (intent == null) {
                reply(exchange, 400, error(400001, "missing intent"));
                return;
            }
            String key = str(intent, "domain") + "/" + str(intent, "intent");
            IntentHandler handler = handlers.get(key);
            if (handler == null) {
                reply(exchange, 404, error(404001, "unknown intent " + key));
                return;
            }
            // the app's older requests (utils.ParamsUtils, subs.net) name the token union_access_token, the speaker speaker_sn
            if (params != null && str(params, "osAccessToken").isEmpty()) params.addProperty("osAccessToken", str(params, "union_access_token"));
            if (params == null || str(params, "osAccessToken").isEmpty()) {
                reply(exchange, 401, error(401001, "not signed in"));
                return;
            }
            JsonElement slots = intent.get("slots");
            String sn = str(params, "sn");
            if (sn.isEmpty() && slots != null && slots.isJsonObject()) sn = str(slots.getAsJsonObject(), "speaker_sn");
            if (sn.isEmpty()) sn = str(params, "speaker_sn");
            lastIntent.put(sn, intent);
            Speaker speaker = speaker(sn);
            Object data;
            synchronized (speaker) {
                data = handler.handle(new IntentCall(this, speaker, params,
                        slots != null && slots.isJsonObject() ? slots.getAsJsonObject() : new JsonObject(), slots));
            }
            JsonObject response = new JsonObject();
            response.add("data", data == null ? null : gson.toJsonTree(data));
            response.addProperty("shouldEndSession", true);
            JsonObject body = new JsonObject();
            body.addProperty("version", "1.0");
            body.addProperty("code", "200");
            body.addProperty("desc", "ok");
            body.add("response", response);
            // the families of answer readers: response.data (XYOS), data (OVS), skillData (skills)
            body.add("data", response.get("data"));
            body.add("skillData", response.get("data"));
            reply(exchange, 200, gson.toJson(body));
        } catch (CloudError e) {
            reply(exchange, 400, error(e.code, e.getMessage()));
        } catch (RuntimeException e) {
            reply(exchange, 500, error(500001, String.valueOf(e)));
        }
    }

    private String error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error_code", code);
        error.addProperty("error", message);
        return gson.toJson(error);
    }

    /** A request's form: its body's fields, then its query's. */
    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(readBody(exchange.getRequestBody()));
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) form.putAll(parseForm(query));
        return form;
    }

    static void reply(HttpExchange exchange, int code, String body) throws IOException {
        reply(exchange, code, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void reply(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        if (body == null || body.isEmpty()) return form;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private static JsonObject parseObject(String json) {
        if (json == null) return null;
        JsonElement element = JsonParser.parseString(json);
        if (element.isJsonArray() && element.getAsJsonArray().size() > 0) element = element.getAsJsonArray().get(0);
        return element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
