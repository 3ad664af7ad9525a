package standin.smarthome;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the smart-home cloud (the /SmartHome/* and /Speaker/getSpeakerInfo calls the app
 * signs with data/appid/params/sign), on 127.0.0.1. The app's smart-home base URL is pointed at
 * it with the system property "smarthome.url" (it also answers under /h5/smarthome, the path the
 * speaker cloud base URL "speaker.cloud.url" gives the smart-home calls). State is kept in memory: third-party platform
 * accounts (login binds a platform, logout unbinds it and drops its devices), the devices of
 * bound platforms (list, detail, rename, type), infrared button configs and feedback. Answers use
 * the speaker cloud envelope {"err":0,"msg":"","data":...}; a bad request answers err 1 with a
 * code and message.
 */
public class SmartHomeServer {
    public static final String PROPERTY = "smarthome.url";
    /** the smart-home path under the speaker cloud base URL (Urls.getSmartHomeUrl) */
    public static final String PREFIX = "/h5/smarthome";
    /** a platform account the stand-in accepts: user name and password */
    public static final String GOOD_USER = "user@example.com";
    public static final String GOOD_PASSWORD = "secret123";

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, Boolean> boundPlatforms = new LinkedHashMap<>();
    private final List<JsonObject> devices = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, JsonArray> buttons = new LinkedHashMap<>();
    private final Map<String, JsonArray> buttonTypes = new LinkedHashMap<>();
    private String speakerIp = "127.0.0.1";
    private String speakerSecret = "speaker-sign-key";

    public SmartHomeServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the server and points the app at it. */
    public SmartHomeServer start() {
        server.start();
        System.setProperty(PROPERTY, baseUrl());
        return this;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty(PROPERTY);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void setSpeaker(String ip, String secret) {
        this.speakerIp = ip;
        this.speakerSecret = secret;
    }

    /** Adds a device of a platform, shown once the platform is bound. */
    public synchronized void addDevice(String platformId, String equipId, String name, String typeName) {
        JsonObject d = new JsonObject();
        d.addProperty("skill_platform_id", platformId);
        d.addProperty("equip_id", equipId);
        d.addProperty("equip_name", name);
        d.addProperty("nick_name", name);
        d.addProperty("equip_rename", name);
        d.addProperty("equip_type_name", typeName);
        d.addProperty("brand_name", brandName(platformId));
        d.addProperty("is_online", 1);
        d.addProperty("platform_id", 1);
        d.addProperty("sh_id", devices.size() + 1);
        d.addProperty("sh_equip_type_id", "1");
        d.addProperty("sh_equip_type_id_txt", typeName);
        devices.add(d);
    }

    /** The brand's name as the speaker cloud's brand list names the platform (none for a platform it doesn't list). */
    private static String brandName(String platformId) {
        for (String[] b : standin.cloud.SkillCenterIntents.BRANDS) if (b[7].equals(platformId)) return b[1];
        return "";
    }

    public synchronized JsonObject device(String equipId) {
        for (JsonObject d : devices) {
            if (equipId.equals(d.get("equip_id").getAsString()) || equipId.equals(d.get("sh_id").getAsString())) {
                return d;
            }
        }
        return null;
    }

    public synchronized boolean isBound(String platformId) {
        return Boolean.TRUE.equals(boundPlatforms.get(platformId));
    }

    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), form);
        parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), form);
        JsonObject data;
        try {
            String raw = form.get("data");
            JsonElement el = raw == null || raw.isEmpty() ? new JsonObject() : JsonParser.parseString(raw);
            data = el.isJsonObject() ? el.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            reply(ex, error(400, "data is not JSON"));
            return;
        }
        String reply;
        // Only the presence of a non-empty sign is checked. Its value is never compared with data,
        // appid or params, so a request with a wrong signature is still routed.
        if (form.get("sign") == null || form.get("sign").isEmpty()) {
            reply = error(401, "unsigned request");
        } else {
            synchronized (this) {
                String path = ex.getRequestURI().getPath();
                reply = route(path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path, data);
            }
        }
        reply(ex, reply);
    }

    private String route(String path, JsonObject data) {
        switch (path) {
            case "/Speaker/getSpeakerInfo": {
                JsonObject o = new JsonObject();
                o.addProperty("ip", speakerIp);
                o.addProperty("secret_key", speakerSecret);
                return ok(o);
            }
            case "/SmartHome/thirdPlatformUserRegister": {
                String platform = str(data, "skill_platform_id");
                JsonObject inner = new JsonObject();
                // Every platform accepts the same single fixed account, GOOD_USER with
                // GOOD_PASSWORD, compared as plain text. A successful login only marks the
                // platform as bound.
                if (GOOD_USER.equals(str(data, "account")) && GOOD_PASSWORD.equals(str(data, "password")) && !platform.isEmpty()) {
                    boundPlatforms.put(platform, true);
                    inner.addProperty("status", 200);
                    inner.addProperty("msg", "ok");
                } else {
                    inner.addProperty("status", 403);
                    inner.addProperty("msg", "wrong account or password");
                }
                return ok(inner);
            }
            case "/SmartHome/checkBindThirdPartyInfo": {
                JsonArray out = new JsonArray();
                JsonElement ids = data.get("skill_platform_ids");
                if (ids != null && ids.isJsonArray()) {
                    for (JsonElement id : ids.getAsJsonArray()) {
                        JsonObject o = new JsonObject();
                        o.addProperty("skill_platform_id", id.getAsString());
                        o.addProperty("is_bind", isBound(id.getAsString()) ? 1 : 0);
                        out.add(o);
                    }
                }
                return ok(out);
            }
            case "/SmartHome/removeAccount":
            case "/SmartHome/removeMideaAccount": {
                String platform = str(data, "skill_platform_id");
                if (boundPlatforms.remove(platform) == null) {
                    return error(404, "platform not bound");
                }
                return ok(new JsonObject());
            }
            case "/SmartHome/shGetUserAllEquipList": {
                JsonArray out = new JsonArray();
                String only = str(data, "skill_platform_id");
                for (JsonObject d : devices) {
                    String p = d.get("skill_platform_id").getAsString();
                    if (isBound(p) && (only.isEmpty() || only.equals(p))) {
                        out.add(d);
                    }
                }
                return ok(out);
            }
            case "/SmartHome/userEquipDetail": {
                JsonObject d = device(data.has("sh_id") ? str(data, "sh_id") : str(data, "equip_id"));
                if (d == null) {
                    return error(404, "no such device");
                }
                // the detail names the device's fields iot_*
                JsonObject o = d.deepCopy();
                o.add("iot_equip_id", d.get("equip_id"));
                o.add("iot_equip_name", d.get("equip_name"));
                o.add("iot_equip_rename", d.get("equip_rename"));
                o.addProperty("iot_equip_location", str(d, "equip_rename_location"));
                o.add("iot_equip_subtype_name", d.get("equip_type_name"));
                return ok(o);
            }
            case "/SmartHome/shEquipRename": {
                JsonObject d = device(data.has("iot_equip_id") ? str(data, "iot_equip_id") : str(data, "equip_id"));
                String name = str(data, "equip_rename");
                if (d == null) {
                    return error(404, "no such device");
                }
                if (name.isEmpty()) {
                    return error(400, "empty name");
                }
                d.addProperty("equip_rename", name);
                d.addProperty("equip_rename_location", str(data, "equip_rename_location"));
                d.addProperty("equip_rename_device", str(data, "equip_rename_device"));
                return ok(new JsonObject());
            }
            case "/SmartHome/shGetRenameList": {
                JsonObject o = new JsonObject();
                JsonArray common = new JsonArray();
                common.add("客厅");
                common.add("卧室");
                common.add("厨房");
                JsonArray extra = new JsonArray();
                extra.add("灯");
                extra.add("空调");
                o.add("common", common);
                o.add("extra", extra);
                o.addProperty("type_img_url", "");
                return ok(o);
            }
            case "/SmartHome/editEquipType": {
                JsonObject d = device(str(data, "iot_equip_id"));
                if (d == null) {
                    return error(404, "no such device");
                }
                d.addProperty("sh_equip_type_id", str(data, "iot_equip_type_id"));
                return ok(new JsonObject());
            }
            case "/SmartHome/getEquipButtonList": {
                // [{"button_list": the learned buttons}, {"type_function": the actions they can be set to}]
                JsonArray list = buttons.get(str(data, "iot_equip_id"));
                if (list == null) {
                    return ok(new JsonArray());
                }
                JsonArray page = new JsonArray();
                JsonObject o = new JsonObject();
                o.add("button_list", list);
                page.add(o);
                o = new JsonObject();
                JsonArray types = buttonTypes.get(str(data, "iot_equip_id"));
                o.add("type_function", types == null ? new JsonArray() : types);
                page.add(o);
                return ok(page);
            }
            case "/SmartHome/editButtonFunction": {
                JsonElement list = data.get("button_list");
                if (list == null || !list.isJsonArray()) {
                    return error(400, "no button_list");
                }
                buttons.put(str(data, "iot_equip_id"), list.getAsJsonArray());
                return ok(new JsonObject());
            }
            case "/SmartHome/broadLinkFeedbackProblem": {
                if (str(data, "equip_type").isEmpty()) {
                    return error(400, "equip_type missing");
                }
                feedback.add(data);
                return ok(new JsonObject());
            }
            case "/SmartHome/syncUserAllDevices":
            case "/SmartHome/syncUserSinglePlatformDevices": {
                JsonObject o = new JsonObject();
                o.addProperty("sync_count", devices.size());
                return ok(o);
            }
            case "/SmartHome/getSHGuideInfo":
                // the platforms of this stand-in have no guide pages: the app goes on to their login
                return ok(new JsonArray());
            default:
                return error(404, "unknown path " + path);
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private String ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("err", 0);
        o.addProperty("msg", "");
        o.add("data", data);
        return gson.toJson(o);
    }

    private String error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("err", 1);
        o.addProperty("code", code);
        o.addProperty("message", message);
        return gson.toJson(o);
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static SmartHomeServer sOnCloud;
    private static Object sCloud;

    /**
     * The stand-in answering under the speaker cloud stand-in's /h5/smarthome (where the app sends
     * the smart-home calls), mounted once per cloud and emptied.
     */
    public static synchronized SmartHomeServer onCloud(standin.cloud.CloudServer cloud) throws IOException {
        if (sCloud != cloud) {
            sOnCloud = new SmartHomeServer();
            cloud.context(PREFIX, sOnCloud::handle);
            sCloud = cloud;
        }
        synchronized (sOnCloud) {
            sOnCloud.boundPlatforms.clear();
            sOnCloud.devices.clear();
            sOnCloud.feedback.clear();
            sOnCloud.buttons.clear();
            sOnCloud.buttonTypes.clear();
        }
        return sOnCloud;
    }

    /**
     * An infrared device's learned buttons (objects with id, name and function) and the actions
     * they can be set to (objects with function, name, text and img).
     */
    public synchronized void infraredButtons(String equipId, JsonArray buttonList, JsonArray typeFunction) {
        buttons.put(equipId, buttonList);
        buttonTypes.put(equipId, typeFunction);
    }

    /** The device's buttons as last saved (editButtonFunction's button_list), or null. */
    public synchronized JsonArray infraredButtons(String equipId) {
        return buttons.get(equipId);
    }

    /** A platform account the user linked before. */
    public synchronized void bind(String platformId) {
        boundPlatforms.put(platformId, true);
    }
}
