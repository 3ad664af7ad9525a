/* Stand-in for Broadcom's EasySetup "Neeze" Wi-Fi provisioning library (not served by Maven Central): one send puts
 * the network name and password in a UDP datagram to the phone's address (ip, little-endian int) at the given port. */
package com.broadcom.neeze;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

public class Neeze {
    public static void send(String ssid, String password, int ip, int port) {
        byte[] data = ((ssid == null ? "" : ssid) + "\n" + (password == null ? "" : password)).getBytes(StandardCharsets.UTF_8);
        byte[] addr = {(byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)};
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByAddress(addr), port));
        } catch (Exception ignored) {
        }
    }
}
