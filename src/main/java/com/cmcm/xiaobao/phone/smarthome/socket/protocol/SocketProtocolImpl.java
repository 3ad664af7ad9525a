/*
 * Sends commands as signed JSON over a RetrySocket and matches replies to callbacks by request id.
 * send numbers each request, stores its Callback2 in pendingRequests and starts a timeout;
 * incoming text passes through MessageListener to dispatchMessage, and TimeoutWatcher fails
 * requests left unanswered. send, dispatchMessage and the timeout handler share this object's
 * monitor, so a reply and a timeout for the same id cannot both get its callback. connect must run
 * before send.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.protocol;

import com.cmcm.xiaobao.phone.smarthome.forwarding.CallbackForwarder;
import com.cmcm.xiaobao.phone.smarthome.security.SocketSigner;
import com.cmcm.xiaobao.phone.smarthome.socket.transmission.Callback2;
import com.cmcm.xiaobao.phone.smarthome.socket.transmission.RetrySocket;
import com.cmcm.xiaobao.phone.smarthome.socket.transmission.SocketBean;
import com.cmcm.xiaobao.phone.smarthome.socket.transmission.TimeoutScheduler;
import com.google.gson.Gson;
import app.log.LogUtil;

/**
 *
 * 包含了：收发依赖Connection、鉴权实现
 *
 * 维护了请求id与Callback2的映射
 */
public class SocketProtocolImpl implements SocketProtocol {
    /**
     * Optional observer of type 1 replies; cmdFilter 0 passes every command, any other value only
     * replies whose cmd equals it.
     */
    private ResponseCallback listener;
    private int cmdFilter;

    /** socket原生请求 */
    private SocketConnection connection;

    /** socket通信消息计数 */
    private int requestCounter = 0;
    PendingRequestMap<Callback2> pendingRequests = new PendingRequestMap<>();

    private Gson gson = new Gson();

    @Override
    public void destroy() {
        if (connection != null) {
            connection.destroy();
        }
        // Pending callbacks are dropped without being notified, and their timeouts are cancelled.
        pendingRequests.clear();
        timeoutWatcher.cancelAll();
    }

    @Override
    public void connect(String host, SocketConnection.ConnectionListener listener) {
        // The previous socket is destroyed first, so at most one connection is live.
        if (connection != null) connection.destroy();

        connection = new RetrySocket(host);
        connection.setListener(new MessageListener(listener));
    }

    /** 向服务端发送数据 */
    @Override
    public synchronized Cancellable send(int cmd, String data, Callback2 callback) {
        // Before connect the caller gets failure 104 and a null Cancellable; SpeakerSocketProtocol
        // treats 104 as a reason to reconnect.
        if (connection == null) {
            callback.onFailure(104, new NullPointerException("Socket didn't create!"));
            return null;
        }

        // Pre-increment under the send lock gives ids 1, 2, 3 and so on, unique per instance.
        final int id = ++requestCounter;
        try {
            final SocketBean bean = new SocketBean(id, cmd, data);
            SocketSigner.sign(bean);
            String message = gson.toJson(bean);
            // The callback and timeout are registered before sending, so a fast reply finds its
            // entry.
            pendingRequests.put(id, callback);
            timeoutWatcher.schedule(id);
            // cmd 4 is the ping HeartbeatProtocol sends, kept out of the log.
            if (cmd != 4) {
                LogUtil.log(SpeakerSocketProtocol.TAG, "We send : " + bean);
            }
            connection.send(message, callback);
        } catch (Exception e) {
            // Failures in signing, serializing or sending are only printed; a canceller for the id
            // is still returned.
            e.printStackTrace();
        }

        return new RequestCanceller(this, id);
    }

    /**
     * @param json json-type msg
     */
    private synchronized void dispatchMessage(String json) {
        SocketBean bean = gson.fromJson(json, SocketBean.class);

        if (bean.getCmd() != 4) {
            LogUtil.log(SpeakerSocketProtocol.TAG, "We recv : " + bean);
        }

        switch (bean.getType()) {
            case 1:
                // Type 1 is a final reply: take removes the callback, so if the timeout still
                // fires for this id it finds nothing to report.
                Callback2 callback = pendingRequests.take(bean.getId());
                // Only errcode -10 is a failure; every other code, nonzero ones included, goes to
                // onReceive with the data.
                if (bean.getErrcode() != -10) {
                    if (callback != null) {
                        callback.onReceive(bean.getErrcode(), bean.getData());
                    }
                    if (listener != null) {
                        if (cmdFilter == 0) {
                            listener.onSuccess(bean.getCmd(), bean.getData());
                        } else if (cmdFilter == bean.getCmd()) {
                            listener.onSuccess(bean.getCmd(), bean.getData());
                        }
                    }
                } else {
                    // IllegalState: 服务端返回错误码-10
                    if (callback != null) {
                        callback.onFailure(bean.getErrcode(), new IllegalStateException(bean.getData()));
                    }
                    if (listener != null) {
                        if (cmdFilter == 0) {
                            listener.onError(bean.getErrcode(), new IllegalStateException(bean.getData()));
                        } else if (cmdFilter == bean.getCmd()) {
                            listener.onError(bean.getErrcode(), new IllegalStateException(bean.getData()));
                        }
                    }
                }

                break;

            // Type 2 stops the timeout and calls onSuccess but leaves the callback registered, so
            // a later type 1 reply with the same id can still take it.
            case 2:
                // 此处与timeoutWatcher 的线程同步
                timeoutWatcher.cancel(bean.getId());
                Callback2 pending = pendingRequests.get(bean.getId());
                if (pending != null) pending.onSuccess();
                break;

            default:
                LogUtil.log(SpeakerSocketProtocol.TAG, "discarded " + bean);
                break;
        }
    }

    /**
     * 消息处理,连接状态
     */
    private class MessageListener extends CallbackForwarder {
        MessageListener(SocketConnection.ConnectionListener listener) {
            super(listener);
        }

        @Override
        public void onMessage(String message) {
            super.onMessage(message);
            // Parse or callback exceptions are logged here so they do not propagate into the
            // connection.
            try {
                dispatchMessage(message);
            } catch (Exception e) {
                // 避免异常终结执行
                LogUtil.logError(SpeakerSocketProtocol.TAG, "handle message error", e);
            }
        }
    }

    /**
     * Package-visible so RequestCanceller can cancel a timeout by id.
     */
    TimeoutScheduler timeoutWatcher = new TimeoutWatcher(this);
}
