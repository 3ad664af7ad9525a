package standin.device;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.cloud.DeviceIntents;

/**
 * Stand-in for a speaker in Wi-Fi setup mode (not the real device). It hears the phone's EasySetup datagram
 * (the Neeze stand-in sends "ssid\npassword+keyMgmt+hidden" to the phone's address at the setup port the cloud
 * issued), joins the network only if its router has it on 2.4 GHz with that password, then fetches the token
 * over the phone's setup socket and reports to the cloud stand-in that it is online under the request key.
 */
public final class WifiSpeaker {

    private final String sn;
    private final String name;
    /** ssid -> {password, MHz} of the networks in reach. */
    private final Map<String, Object[]> networks = new ConcurrentHashMap<>();
    /** The network it last heard asked for, and the one it joined. */
    public volatile String heard;
    public volatile String joined;
    public volatile String token;

    public WifiSpeaker(String sn, String name) {
        this.sn = sn;
        this.name = name;
    }

    public WifiSpeaker network(String ssid, String password, int mhz) {
        networks.put(ssid, new Object[]{password, mhz});
        return this;
    }

    /** Setup mode: listens on each setup port the cloud issues. */
    public void powerOn() {
        DeviceIntents.setupListener = port -> {
            Thread t = new Thread(() -> listen(port), "wifi-speaker");
            t.setDaemon(true);
            t.start();
        };
    }

    /** Leaves setup mode: no longer listens on the setup ports the cloud issues next. */
    public void powerOff() {
        DeviceIntents.setupListener = null;
    }

    private void listen(int port) {
        try (DatagramSocket air = new DatagramSocket(port, InetAddress.getLoopbackAddress())) {
            air.setSoTimeout(90000);
            byte[] buf = new byte[512];
            while (joined == null) {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                air.receive(p);
                String[] msg = new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8).split("\n", 2);
                String password = msg.length < 2 || msg[1].length() < 2 ? "" : msg[1].substring(0, msg[1].length() - 2);
                heard = msg[0];
                Object[] net = networks.get(msg[0]);
                if (net != null && net[0].equals(password) && (int) net[1] < 4900) {
                    joined = msg[0];
                    fetchToken(p.getAddress(), port);
                    DeviceIntents.speakerOnline(msg[0] + p.getAddress().getHostAddress() + port, sn, name);
                }
            }
        } catch (Exception e) {
            // setup mode ends
        }
    }

    /** The phone's setup socket may not listen yet: retries for a while. */
    private void fetchToken(InetAddress phone, int port) throws Exception {
        for (int i = 0; i < 100 && token == null; i++) {
            try (Socket s = new Socket(phone, port)) {
                PrintWriter out = new PrintWriter(s.getOutputStream(), true);
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                out.println("#smartconfig say hello#");
                out.println("{\"type\":\"request\",\"data\":\"" + sn + "\"}");
                token = in.readLine();
            } catch (java.io.IOException e) {
                Thread.sleep(100);
            }
        }
    }
}
