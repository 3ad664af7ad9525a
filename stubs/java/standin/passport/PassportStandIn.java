package standin.passport;

// Stand-in for the passport login service (not rebuilt): a small HTTP server on 127.0.0.1 that keeps
// accounts, nonces, sent SMS codes and sessions in memory. Point the code at it with the system
// property passport.url (see baseUrl()). Paths and answers follow the loginservice callers:
//   GET  mobile/nonce/{ts}                 -> {ret:0, nonce}
//   POST mobile/login/pwd/v3               account, password, nonce -> login info (uid, token...)
//   POST mobile/sms/v3/send                mobile, sendType, nonce -> {ret:0}; code kept per mobile
//   POST mobile/sms/v2/verify              mobile, code, nonce -> {ret:0, bizKey}
//   POST mobile/login/quick/v2             mobile, code|smsKey, nonce -> login info (account made on first login)
//   POST mobile/login/mobile/validate/v1   same as quick login
//   POST mobile/password/set               mobile|bizKey, password -> {ret:0}
//   POST mobile/password/modify            bizKey|smsKey, password|newPwd (forgot password) -> {ret:0}
//   GET  mobile/login/check/{ts}           token -> {ret:0, login}
//   POST mobile/token/exchange             sso_code "uid&token" of a session -> access_token, refresh_token, expires_in, uid
// Values the client encrypts (account, password, mobile) arrive as the login_encrypt stand-in writes
// them; decode() reads Base64 text and takes anything else as plain text.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class PassportStandIn {
    public static class Account {
        public final long uid;
        public final String mobile;
        public volatile String password;
        Account(long uid, String mobile, String password) {
            this.uid = uid;
            this.mobile = mobile;
            this.password = password;
        }
    }

    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, String> bizKeys = new ConcurrentHashMap<>();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final Map<String, Boolean> nonces = new ConcurrentHashMap<>();
    private final AtomicLong nextUid = new AtomicLong(100001);
    private HttpServer server;
    /** The SMS code the next send gives out (a real service texts a random one). */
    public volatile String nextSmsCode = "123456";

    public static String baseUrl(String original) {
        return System.getProperty("passport.url", original);
    }

    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("passport.url", url);
        return url;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public Account addAccount(String mobile, String password) {
        Account account = new Account(nextUid.getAndIncrement(), mobile, password);
        accounts.put(mobile, account);
        return account;
    }

    public Account account(String mobile) {
        return accounts.get(mobile);
    }

    /** The code last sent to this mobile, or null. */
    public String sentCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** A session a finished login left (its token, of this uid). */
    public void session(long uid, String token) {
        tokens.put(token, uid);
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            String body = read(ex.getRequestBody());
            if (body.trim().startsWith("{")) {
                try {
                    JSONObject json = new JSONObject(body);
                    for (java.util.Iterator<String> it = json.keys(); it.hasNext(); ) {
                        String key = it.next();
                        p.put(key, json.optString(key));
                    }
                } catch (org.json.JSONException e) {
                    p.put("nonce", null);
                }
            } else {
                parse(body, p);
            }
        }
        String path = ex.getRequestURI().getPath();
        Answer answer;
        try {
            answer = route(path, p);
        } catch (RuntimeException e) {
            answer = error(500, String.valueOf(e.getMessage()));
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Answer route(String path, Map<String, String> p) {
        if (path.startsWith("/mobile/nonce/")) {
            String nonce = UUID.randomUUID().toString().replace("-", "");
            nonces.put(nonce, Boolean.TRUE);
            return ok().put("nonce", nonce);
        }
        if (path.startsWith("/mobile/login/check")) {
            String token = p.get("token");
            return ok().put("login", token != null && tokens.containsKey(token));
        }
        if (path.equals("/mobile/token/exchange")) {
            // the app trades its session ("uid&token") for an access token of the open platform
            String[] code = String.valueOf(p.get("sso_code")).split("&", 2);
            Long uid = code.length == 2 ? tokens.get(code[1]) : null;
            if (uid == null || !String.valueOf(uid).equals(code[0])) {
                return error(1006, "登录已失效");
            }
            return ok().put("uid", String.valueOf(uid)).put("access_token", UUID.randomUUID().toString().replace("-", ""))
                    .put("refresh_token", UUID.randomUUID().toString().replace("-", ""))
                    .put("expires_in", 7200).put("scope", "basic").put("device_id", String.valueOf(p.get("device_id")));
        }
        // the login and SMS calls carry a nonce from mobile/nonce, usable once
        String nonce = p.get("nonce");
        if (!path.startsWith("/mobile/password/") && (nonce == null || nonces.remove(nonce) == null)) {
            return error(1001, "nonce invalid");
        }
        switch (path) {
            case "/mobile/login/pwd/v3": {
                Account account = accounts.get(decode(p.get("account")));
                if (account == null || account.password == null || !account.password.equals(decode(p.get("password")))) {
                    return error(20003, "账号或密码错误");
                }
                return login(account);
            }
            case "/mobile/sms/v3/send": {
                String mobile = decode(p.get("mobile"));
                if (mobile == null || !mobile.matches("[0-9-]{5,20}")) {
                    return error(1002, "手机号格式错误");
                }
                smsCodes.put(mobile, nextSmsCode);
                return ok();
            }
            case "/mobile/sms/v2/verify": {
                String mobile = decode(p.get("mobile"));
                if (!checkCode(mobile, p.get("code"))) {
                    return error(1003, "验证码错误");
                }
                String bizKey = UUID.randomUUID().toString();
                bizKeys.put(bizKey, mobile);
                return ok().put("bizKey", bizKey);
            }
            case "/mobile/login/quick/v2":
            case "/mobile/login/mobile/validate/v1": {
                String mobile = decode(p.get("mobile"));
                String viaKey = p.get("smsKey") != null ? bizKeys.remove(p.get("smsKey")) : null;
                if (!(mobile != null && mobile.equals(viaKey)) && !checkCode(mobile, p.get("code"))) {
                    return error(1003, "验证码错误");
                }
                Account account = accounts.get(mobile);
                boolean first = account == null;
                if (first) {
                    account = addAccount(mobile, null);
                }
                return login(account).put("isFirst", first).put("toSetPwd", account.password == null);
            }
            case "/mobile/password/set":
            case "/mobile/password/modify": {
                // the forgot-password page sends the verified SMS key as smsKey and the password as newPwd
                String key = p.get("bizKey") != null ? p.get("bizKey") : p.get("smsKey");
                String mobile = key != null ? bizKeys.remove(key) : decode(p.get("mobile"));
                Account account = mobile == null ? null : accounts.get(mobile);
                String password = decode(p.get("password") != null ? p.get("password") : p.get("newPwd"));
                if (account == null) {
                    return error(1004, "账号不存在");
                }
                if (password == null || password.length() < 6) {
                    return error(1005, "密码至少6位");
                }
                account.password = password;
                return ok();
            }
            default:
                return error(404, "no such path " + path);
        }
    }

    private boolean checkCode(String mobile, String code) {
        // a code is good once: a right answer uses it up
        return mobile != null && code != null && smsCodes.remove(mobile, code);
    }

    private Answer login(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.uid);
        String masked = account.mobile.length() > 7
                ? account.mobile.substring(0, 3) + "****" + account.mobile.substring(account.mobile.length() - 4) : account.mobile;
        return ok().put("uid", account.uid).put("token", token).put("mobileMask", masked)
                .put("nickname", "user" + account.uid).put("loginType", "phone");
    }

    static String decode(String value) {
        if (value == null) {
            return null;
        }
        try {
            String plain = new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
            if (!plain.isEmpty() && Base64.getEncoder().encodeToString(plain.getBytes(StandardCharsets.UTF_8)).equals(value)
                    && plain.chars().noneMatch(Character::isISOControl)) {
                return plain;
            }
        } catch (IllegalArgumentException ignored) {
            // plain text
        }
        return value;
    }

    private static Answer ok() {
        return new Answer().put("ret", 0).put("msg", "ok");
    }

    private static Answer error(int ret, String msg) {
        return new Answer().put("ret", ret).put("msg", msg);
    }

    /** A flat JSON object (string, number and boolean values). */
    static final class Answer {
        private final Map<String, Object> values = new java.util.LinkedHashMap<>();

        Answer put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<String, Object> e : values.entrySet()) {
                if (sb.length() > 1) {
                    sb.append(',');
                }
                sb.append(JSONObject.quote(e.getKey())).append(':');
                Object v = e.getValue();
                sb.append(v instanceof String ? JSONObject.quote((String) v) : String.valueOf(v));
            }
            return sb.append('}').toString();
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(key, value);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
