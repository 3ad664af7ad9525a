/*
 * Derives the DES key by deleting every copy of one seed character from the seed and appending the
 * serial. That character sits at the index given by the serial's first digit, or at index 0 when
 * the serial has no digit. It then binds a free loopback port and publishes it before the accept
 * thread starts. Each connection gets its own daemon thread, and the shared ciphers are locked per
 * use. A malformed line ends only that connection. Closing stops accepting and clears the port
 * property.
 */
package standin.smarthome;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Stand-in for the speaker's LAN side of the smart-home socket, on 127.0.0.1 (the app's port is
 * set with the system property "smarthome.speaker.port"). Each line is Base64 of DES/ECB/PKCS5
 * JSON, keyed the way the phone keys it from the seed and the speaker serial. For each request it
 * answers an ack (type 2) and a response (type 1, errcode 0, data "ok:" + request data); a request
 * whose MD5 sign does not match the sign key answers errcode -10. Requests are kept for checks.
 */
public class SpeakerLanPeer implements AutoCloseable {
    public static final String PORT_PROPERTY = "smarthome.speaker.port";

    private final ServerSocket server;
    private final Cipher encrypt;
    private final Cipher decrypt;
    private final String signKey;
    private final List<JsonObject> requests = new CopyOnWriteArrayList<>();
    private volatile boolean closed;

    public SpeakerLanPeer(String seed, String speakerSn, String signKey) throws Exception {
        this.signKey = signKey;
        int digit = 0;
        for (int i = 0; i < speakerSn.length(); i++) {
            char c = speakerSn.charAt(i);
            if (c >= '0' && c <= '9') {
                digit = c - '0';
                break;
            }
        }
        String key = seed.replaceAll(String.valueOf(seed.charAt(digit)), "") + speakerSn;
        SecretKey secret = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        encrypt = Cipher.getInstance("DES/ECB/PKCS5Padding");
        encrypt.init(Cipher.ENCRYPT_MODE, secret);
        decrypt = Cipher.getInstance("DES/ECB/PKCS5Padding");
        decrypt.init(Cipher.DECRYPT_MODE, secret);
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        System.setProperty(PORT_PROPERTY, String.valueOf(server.getLocalPort()));
        Thread t = new Thread(this::acceptLoop, "speaker-lan-peer");
        t.setDaemon(true);
        t.start();
    }

    public List<JsonObject> requests() {
        return requests;
    }

    private void acceptLoop() {
        while (!closed) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "speaker-lan-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (Socket socket = s;
             BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
             BufferedWriter out = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                String json;
                synchronized (decrypt) {
                    json = new String(decrypt.doFinal(Base64.decode(line, Base64.NO_WRAP)), StandardCharsets.UTF_8);
                }
                JsonObject req = JsonParser.parseString(json).getAsJsonObject();
                requests.add(req);
                int id = req.get("id").getAsInt();
                int cmd = req.get("cmd").getAsInt();
                String data = req.has("data") && !req.get("data").isJsonNull() ? req.get("data").getAsString() : null;
                write(out, answer(id, cmd, 2, 0, null));
                boolean signed = expectedSign(req, data).equals(req.has("sign") ? req.get("sign").getAsString() : "");
                write(out, signed ? answer(id, cmd, 1, 0, "ok:" + data) : answer(id, cmd, 1, -10, "sign error"));
            }
        } catch (Exception e) {
            // connection closed by the phone
        }
    }

    private String expectedSign(JsonObject req, String data) throws Exception {
        String text = String.format(Locale.CHINA, "%scmd:%d_id:%d_data:%s_time:%d_code:%d_type:%d", signKey,
                req.get("cmd").getAsInt(), req.get("id").getAsInt(), data, req.get("time").getAsLong(),
                req.has("errcode") ? req.get("errcode").getAsInt() : 0, req.has("type") ? req.get("type").getAsInt() : 0);
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static JsonObject answer(int id, int cmd, int type, int errcode, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("cmd", cmd);
        o.addProperty("type", type);
        o.addProperty("errcode", errcode);
        o.addProperty("time", System.currentTimeMillis());
        if (data != null) {
            o.addProperty("data", data);
        }
        return o;
    }

    private void write(BufferedWriter out, JsonObject o) throws Exception {
        byte[] enc;
        synchronized (encrypt) {
            enc = encrypt.doFinal(o.toString().getBytes(StandardCharsets.UTF_8));
        }
        out.write(Base64.encodeToString(enc, Base64.NO_WRAP));
        out.write("\n");
        out.flush();
    }

    @Override
    public void close() throws IOException {
        closed = true;
        server.close();
        System.clearProperty(PORT_PROPERTY);
    }
}
