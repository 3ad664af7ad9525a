package standin.upload;

// Stand-in for the block upload service that com.ximalaya.ting.android.upload talks to (not rebuilt): an HTTP
// server on 127.0.0.1 that hands out upload tokens (clamper-token/token/upload), takes blocks under a valid token
// (clamper-server/mkblk/: answers the block's context and MD5) and joins the listed blocks into a file
// (clamper-server/mkfile/<size>/ext/<ext>/, body ctxList=...; the size must match). State in memory. Point the
// code at it with the system property upload.url (= url()); blocks and files go to host() (the task's source key).

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class UploadStandIn {
    public final Map<Long, byte[]> files = new ConcurrentHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, byte[]> blocks = new ConcurrentHashMap<>();
    private HttpServer server;
    private long next = 1;

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/clamper-token/token/upload", ex -> {
            String token = "tok-" + id();
            tokens.add(token);
            answer(ex, 200, "{\"ret\":0,\"token\":\"" + token + "\"}");
        });
        server.createContext("/clamper-server/", ex -> {
            byte[] body = ex.getRequestBody().readAllBytes();
            if (!tokens.contains(ex.getRequestHeaders().getFirst("XimaAuthorization"))) {
                answer(ex, 401, "{\"ret\":401,\"msg\":\"bad token\"}");
                return;
            }
            String path = ex.getRequestURI().getPath();
            if (path.contains("/mkblk/")) {
                String ctx = "ctx-" + id();
                blocks.put(ctx, body);
                answer(ex, 200, "{\"ret\":0,\"ctx\":\"" + ctx + "\",\"md5\":\"" + md5(body) + "\",\"serverIp\":\"127.0.0.1\"}");
                return;
            }
            String[] parts = path.split("/"); // "", clamper-server, mkfile, size, ext, suffix
            long size = Long.parseLong(parts[3]);
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            for (String ctx : new String(body, StandardCharsets.UTF_8).substring("ctxList=".length()).split(",")) {
                byte[] b = blocks.get(ctx);
                if (b != null) file.write(b);
            }
            if (file.size() != size) {
                answer(ex, 200, "{\"ret\":-1,\"msg\":\"size mismatch\"}");
                return;
            }
            long uploadId = id();
            files.put(uploadId, file.toByteArray());
            answer(ex, 200, "{\"ret\":0,\"uploadId\":" + uploadId + ",\"fileExtName\":\"" + parts[5] + "\"}");
        });
        server.start();
    }

    public String url() {
        return "http://" + host() + "/";
    }

    public String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized long id() {
        return next++;
    }

    private static void answer(HttpExchange ex, int code, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(data)) s.append(String.format("%02x", x));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
