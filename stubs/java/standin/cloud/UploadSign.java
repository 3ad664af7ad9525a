package standin.cloud;

import com.google.gson.JsonObject;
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
 * Stand-in for the speaker service's upload signature (spkapi/tools/qcosSignature): hands out one
 * signature per request for the given fileId (the log upload's folder), and remembers it.
 */
public final class UploadSign {
    static final String PATH = "/spkapi/tools/qcosSignature";
    /** signature -> fileId it was issued for. */
    private static final Map<String, String> ISSUED = new ConcurrentHashMap<>();

    private UploadSign() {
    }

    public static String fileIdOf(String sign) {
        return ISSUED.get(sign);
    }

    static void install(CloudServer server) {
        server.context(PATH, exchange -> answer(server, exchange));
    }

    private static void answer(CloudServer server, HttpExchange exchange) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) != -1) buffer.write(b, 0, n);
        }
        Map<String, String> form = CloudServer.parseForm(new String(buffer.toByteArray(), StandardCharsets.UTF_8));
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) form.putAll(CloudServer.parseForm(query));
        String fileId = form.getOrDefault("fileId", "");
        JsonObject body = new JsonObject();
        int status = 200;
        if (fileId.isEmpty()) {
            status = 400;
            body.addProperty("error_code", 400002);
            body.addProperty("error", "missing fileId");
        } else {
            String sign = UUID.randomUUID().toString().replace("-", "");
            ISSUED.put(sign, fileId);
            JsonObject data = new JsonObject();
            data.addProperty("sign", sign);
            body.addProperty("code", "200");
            body.add("data", data);
        }
        byte[] bytes = server.gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
