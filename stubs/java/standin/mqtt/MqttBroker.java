// Stand-in for the speaker cloud's MQTT push broker (the Aliyun IoT broker the app's LinkKit connects to):
// a small MQTT 3.1.1 broker on 127.0.0.1. Clients connect (any id; a user name is required), subscribe
// (exact topics and + / # wildcards, granted QoS 0), publish (QoS 0 and 1) and get what others publish on
// their topics. It keeps every published message; publish() sends one as the speaker side would.
package standin.mqtt;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MqttBroker {
    public static final String PROPERTY = "speaker.mqtt.url";
    private static MqttBroker instance;

    private final ServerSocket server;
    private final Map<Session, List<String>> subscriptions = new ConcurrentHashMap<>();
    private final List<String[]> published = new CopyOnWriteArrayList<>();

    /** Starts the broker (once) and answers its URL, tcp://127.0.0.1:port. */
    public static synchronized String start() throws IOException {
        if (instance == null) {
            instance = new MqttBroker(new ServerSocket(0, 50, InetAddress.getLoopbackAddress()));
        }
        return "tcp://127.0.0.1:" + instance.server.getLocalPort();
    }

    public static synchronized MqttBroker get() throws IOException {
        start();
        return instance;
    }

    private MqttBroker(ServerSocket server) {
        this.server = server;
        Thread t = new Thread(this::accept, "MqttBroker");
        t.setDaemon(true);
        t.start();
    }

    /** Sends payload on topic to every client subscribed to it; answers how many got it. */
    public int publish(String topic, String payload) {
        published.add(new String[]{topic, payload, ""});
        int delivered = 0;
        for (Map.Entry<Session, List<String>> e : subscriptions.entrySet()) {
            for (String filter : e.getValue()) {
                if (matches(filter, topic)) {
                    if (e.getKey().send(topic, payload.getBytes(StandardCharsets.UTF_8))) {
                        delivered++;
                    }
                    break;
                }
            }
        }
        return delivered;
    }

    /** Messages published so far as {topic, payload, client id}, oldest first. */
    public List<String[]> published() {
        return new ArrayList<>(published);
    }

    /** Client ids of the connected clients subscribed to a filter matching topic. */
    public List<String> subscribers(String topic) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<Session, List<String>> e : subscriptions.entrySet()) {
            for (String filter : e.getValue()) {
                if (matches(filter, topic)) {
                    ids.add(e.getKey().clientId);
                    break;
                }
            }
        }
        return ids;
    }

    static boolean matches(String filter, String topic) {
        String[] f = filter.split("/", -1);
        String[] t = topic.split("/", -1);
        for (int i = 0; i < f.length; i++) {
            // A # filter here also matches topics that begin with $, such as $SYS/x. MQTT 3.1.1
            // keeps those topics out of any filter whose first level is # or +.
            if (f[i].equals("#")) {
                return true;
            }
            if (i >= t.length || !(f[i].equals("+") || f[i].equals(t[i]))) {
                return false;
            }
        }
        return f.length == t.length;
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> new Session(s).run(), "MqttBroker-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private final class Session {
        final Socket socket;
        String clientId = "";

        Session(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    int header = in.readUnsignedByte();
                    byte[] body = readBody(in);
                    int type = header >> 4;
                    int[] pos = {0};
                    if (type == 1) {
                        readString(body, pos);
                        pos[0] += 1;
                        int flags = body[pos[0]++] & 0xff;
                        // The keep-alive bytes are skipped, so a silent client is never dropped.
                        // MQTT 3.1.1 has the server close a client that sends nothing for one and
                        // a half keep-alive periods.
                        pos[0] += 2;
                        clientId = readString(body, pos);
                        String user = (flags & 0x80) != 0 ? readString(body, pos) : "";
                        boolean ok = !user.isEmpty();
                        write(0x20, new byte[]{0, (byte) (ok ? 0 : 4)});
                        if (!ok) {
                            socket.close();
                            return;
                        }
                        // A second client with the same id gets its own session here, while MQTT
                        // 3.1.1 disconnects the older one. Subscriptions always end with the
                        // connection, whatever the clean-session flag says.
                        subscriptions.put(this, new CopyOnWriteArrayList<>());
                    } else if (type == 8 || type == 10) {
                        int id0 = body[0], id1 = body[1];
                        pos[0] = 2;
                        ByteArrayOutputStream codes = new ByteArrayOutputStream();
                        codes.write(id0);
                        codes.write(id1);
                        while (pos[0] < body.length) {
                            String filter = readString(body, pos);
                            if (type == 8) {
                                pos[0]++;
                                subscriptions.get(this).add(filter);
                                codes.write(0);
                            } else {
                                subscriptions.get(this).remove(filter);
                            }
                        }
                        write(type == 8 ? 0x90 : 0xB0, codes.toByteArray());
                    } else if (type == 3) {
                        String topic = readString(body, pos);
                        int qos = (header >> 1) & 3;
                        if (qos > 0) {
                            // Every QoS above 0 is answered with PUBACK, QoS 2 included. MQTT
                            // 3.1.1 answers QoS 2 with PUBREC, followed by the PUBREL/PUBCOMP
                            // exchange.
                            write(0x40, new byte[]{body[pos[0]], body[pos[0] + 1]});
                            pos[0] += 2;
                        }
                        String payload = new String(body, pos[0], body.length - pos[0], StandardCharsets.UTF_8);
                        // The retain flag is never read and nothing is kept for later subscribers.
                        // MQTT 3.1.1 hands the last retained message to each new matching
                        // subscription.
                        published.add(new String[]{topic, payload, clientId});
                        for (Map.Entry<Session, List<String>> e : subscriptions.entrySet()) {
                            // The publisher never gets its own message back, even when one of its
                            // filters matches. MQTT 3.1.1 has no such rule and would deliver it.
                            if (e.getKey() == this) {
                                continue;
                            }
                            for (String filter : e.getValue()) {
                                if (matches(filter, topic)) {
                                    e.getKey().send(topic, payload.getBytes(StandardCharsets.UTF_8));
                                    break;
                                }
                            }
                        }
                    } else if (type == 12) {
                        write(0xD0, new byte[0]);
                    } else if (type == 14) {
                        break;
                    }
                }
            } catch (IOException | RuntimeException e) {
                // the client went away
            } finally {
                subscriptions.remove(this);
                try {
                    socket.close();
                } catch (IOException ignored) {
                    // closed
                }
            }
        }

        boolean send(String topic, byte[] payload) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] t = topic.getBytes(StandardCharsets.UTF_8);
            body.write(t.length >> 8);
            body.write(t.length & 0xff);
            body.write(t, 0, t.length);
            body.write(payload, 0, payload.length);
            try {
                write(0x30, body.toByteArray());
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        synchronized void write(int header, byte[] body) throws IOException {
            ByteArrayOutputStream packet = new ByteArrayOutputStream();
            packet.write(header);
            int length = body.length;
            do {
                int digit = length % 128;
                length /= 128;
                packet.write(length > 0 ? digit | 0x80 : digit);
            } while (length > 0);
            packet.write(body, 0, body.length);
            OutputStream out = socket.getOutputStream();
            out.write(packet.toByteArray());
            out.flush();
        }
    }

    private static String readString(byte[] body, int[] pos) {
        int length = ((body[pos[0]] & 0xff) << 8) | (body[pos[0] + 1] & 0xff);
        String s = new String(body, pos[0] + 2, length, StandardCharsets.UTF_8);
        pos[0] += 2 + length;
        return s;
    }

    private static byte[] readBody(DataInputStream in) throws IOException {
        int length = 0;
        int multiplier = 1;
        int digit;
        do {
            digit = in.readUnsignedByte();
            length += (digit & 127) * multiplier;
            multiplier *= 128;
        } while ((digit & 128) != 0);
        byte[] body = new byte[length];
        in.readFully(body);
        return body;
    }
}
