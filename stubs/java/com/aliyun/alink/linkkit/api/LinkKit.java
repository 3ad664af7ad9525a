// Stand-in for Aliyun IoT LinkKit (not on Maven Central): the device-side connection is a plain MQTT 3.1.1
// client (QoS 0 publish, subscribe, incoming publish) to the broker the "speaker.mqtt.url" property names
// (tcp://host:port; without it, the product's Aliyun host). It signs in with client id = device name,
// user = deviceName&productKey and password = device secret.
package com.aliyun.alink.linkkit.api;

import android.content.Context;
import android.util.Log;

import com.aliyun.alink.dm.api.DeviceInfo;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttPublishRequest;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttSubscribeRequest;
import com.aliyun.alink.linksdk.cmp.core.base.AMessage;
import com.aliyun.alink.linksdk.cmp.core.base.AResponse;
import com.aliyun.alink.linksdk.cmp.core.base.ConnectState;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectNotifyListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSendListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSubscribeListener;
import com.aliyun.alink.linksdk.tools.AError;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Unlike Aliyun's LinkKit, which signs in with a client id carrying securemode and signmethod
 * parameters and a password that is an HMAC signature made with the device secret, this stub sends
 * the device secret itself as the MQTT password. It also asks for a keep-alive of 0, so no ping is
 * ever sent, where Aliyun requires a keep-alive of 30 to 1200 seconds.
 */
public class LinkKit implements ILinkKit {
    private static final String TAG = "LinkKit";
    private static final LinkKit INSTANCE = new LinkKit();

    private final List<IConnectNotifyListener> pushListeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, IConnectSubscribeListener> pendingSubscribes = new ConcurrentHashMap<>();
    private final AtomicInteger packetIds = new AtomicInteger(1);
    private volatile Socket socket;
    private volatile OutputStream out;
    private volatile String connectId;

    public static LinkKit getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(Context context, LinkKitInitParams params, ILinkKitConnectListener listener) {
        new Thread(() -> connect(params, listener), "LinkKit-connect").start();
    }

    private void connect(LinkKitInitParams params, ILinkKitConnectListener listener) {
        DeviceInfo info = params == null ? null : params.deviceInfo;
        if (info == null || info.productKey == null || info.deviceName == null) {
            listener.onError(new AError(4201, "device info missing"));
            return;
        }
        String url = System.getProperty("speaker.mqtt.url",
                "tcp://" + info.productKey + ".iot-as-mqtt.cn-shanghai.aliyuncs.com:1883");
        notifyState(ConnectState.CONNECTING);
        try {
            URI uri = URI.create(url);
            Socket s = new Socket();
            s.connect(new InetSocketAddress(uri.getHost(), uri.getPort() > 0 ? uri.getPort() : 1883), 10000);
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream o = s.getOutputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            writeString(body, "MQTT");
            body.write(4);
            body.write(0x80 | 0x40 | 0x02);
            body.write(0);
            body.write(0);
            writeString(body, info.deviceName);
            writeString(body, info.deviceName + "&" + info.productKey);
            writeString(body, info.deviceSecret == null ? "" : info.deviceSecret);
            writePacket(o, 0x10, body.toByteArray());
            int type = in.readUnsignedByte();
            byte[] ack = readBody(in);
            if ((type >> 4) != 2 || ack.length < 2 || ack[1] != 0) {
                s.close();
                notifyState(ConnectState.CONNECTFAIL);
                listener.onError(new AError(ack.length > 1 ? ack[1] : -1, "connect refused"));
                return;
            }
            socket = s;
            out = o;
            connectId = info.productKey + "&" + info.deviceName;
            Thread reader = new Thread(() -> read(s, in), "LinkKit-read");
            reader.setDaemon(true);
            reader.start();
            notifyState(ConnectState.CONNECTED);
            listener.onInitDone(null);
        } catch (IOException | IllegalArgumentException e) {
            Log.w(TAG, "connect to " + url + " failed: " + e);
            notifyState(ConnectState.CONNECTFAIL);
            listener.onError(new AError(4101, String.valueOf(e.getMessage())));
        }
    }

    private void read(Socket s, DataInputStream in) {
        try {
            while (true) {
                int header = in.readUnsignedByte();
                byte[] body = readBody(in);
                int type = header >> 4;
                if (type == 3) {
                    int topicLength = ((body[0] & 0xff) << 8) | (body[1] & 0xff);
                    String topic = new String(body, 2, topicLength, StandardCharsets.UTF_8);
                    int start = 2 + topicLength + (((header >> 1) & 3) > 0 ? 2 : 0);
                    byte[] payload = new byte[body.length - start];
                    System.arraycopy(body, start, payload, 0, payload.length);
                    if (((header >> 1) & 3) > 0) {
                        writePacket(out, 0x40, new byte[]{body[2 + topicLength], body[3 + topicLength]});
                    }
                    for (IConnectNotifyListener l : pushListeners) {
                        if (l.shouldHandle(connectId, topic)) {
                            AMessage message = new AMessage();
                            message.data = payload;
                            l.onNotify(connectId, topic, message);
                        }
                    }
                } else if (type == 9) {
                    int id = ((body[0] & 0xff) << 8) | (body[1] & 0xff);
                    IConnectSubscribeListener l = pendingSubscribes.remove(id);
                    if (l != null) {
                        if ((body[2] & 0xff) == 0x80) {
                            l.onFailure(new AError(0x80, "subscribe refused"));
                        } else {
                            l.onSuccess();
                        }
                    }
                }
            }
        } catch (IOException e) {
            if (socket == s) {
                socket = null;
                notifyState(ConnectState.DISCONNECTED);
            }
        }
    }

    @Override
    public void registerOnPushListener(IConnectNotifyListener listener) {
        if (listener != null && !pushListeners.contains(listener)) {
            pushListeners.add(listener);
        }
    }

    @Override
    public void unRegisterOnPushListener(IConnectNotifyListener listener) {
        pushListeners.remove(listener);
    }

    @Override
    public void subscribe(MqttSubscribeRequest request, IConnectSubscribeListener listener) {
        if (out == null || request == null || request.topic == null) {
            listener.onFailure(new AError(4102, "not connected"));
            return;
        }
        int id = packetIds.getAndIncrement() & 0xffff;
        pendingSubscribes.put(id, listener);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(id >> 8);
        body.write(id & 0xff);
        try {
            writeString(body, request.topic);
            if (request.isSubscribe) {
                body.write(0);
            }
            writePacket(out, request.isSubscribe ? 0x82 : 0xA2, body.toByteArray());
            if (!request.isSubscribe) {
                pendingSubscribes.remove(id);
                listener.onSuccess();
            }
        } catch (IOException e) {
            pendingSubscribes.remove(id);
            listener.onFailure(new AError(4103, String.valueOf(e.getMessage())));
        }
    }

    @Override
    public void publish(MqttPublishRequest request, IConnectSendListener listener) {
        if (out == null || request == null || request.topic == null) {
            if (listener != null) {
                listener.onFailure(request, new AError(4102, "not connected"));
            }
            return;
        }
        byte[] payload = request.payloadObj instanceof byte[] ? (byte[]) request.payloadObj
                : String.valueOf(request.payloadObj).getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            writeString(body, request.topic);
            body.write(payload);
            // This is always a QoS 0 publish, whatever request.qos holds, and onResponse below
            // echoes the request's own payload as soon as the bytes are written, whether or not
            // isRPC is set. The SDK itself honours qos and answers an RPC request with the reply
            // that comes back.
            writePacket(out, 0x30, body.toByteArray());
            if (listener != null) {
                AResponse response = new AResponse();
                response.data = request.payloadObj;
                listener.onResponse(request, response);
            }
        } catch (IOException e) {
            if (listener != null) {
                listener.onFailure(request, new AError(4103, String.valueOf(e.getMessage())));
            }
        }
    }

    @Override
    public void deinit() {
        Socket s = socket;
        socket = null;
        out = null;
        if (s != null) {
            try {
                writePacket(s.getOutputStream(), 0xE0, new byte[0]);
                s.close();
            } catch (IOException ignored) {
                // already closed
            }
            notifyState(ConnectState.DISCONNECTED);
        }
    }

    private void notifyState(ConnectState state) {
        for (IConnectNotifyListener l : pushListeners) {
            l.onConnectStateChange(connectId, state);
        }
    }

    private static void writeString(ByteArrayOutputStream out, String s) throws IOException {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        out.write(b.length >> 8);
        out.write(b.length & 0xff);
        out.write(b);
    }

    private static synchronized void writePacket(OutputStream out, int header, byte[] body) throws IOException {
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        packet.write(header);
        int length = body.length;
        do {
            int digit = length % 128;
            length /= 128;
            packet.write(length > 0 ? digit | 0x80 : digit);
        } while (length > 0);
        packet.write(body);
        out.write(packet.toByteArray());
        out.flush();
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
