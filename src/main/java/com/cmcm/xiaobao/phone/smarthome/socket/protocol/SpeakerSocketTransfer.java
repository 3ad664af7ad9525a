/*
 * Bottom of the transfer chain: create opens a RetryLayer socket, send wraps each command in a
 * signed JSON SocketBean with a fresh id and stores the caller's callback under that id, and
 * handleSocketMsg matches incoming beans back by id. A type 2 bean is an ACK: it cancels the ACK
 * timer and calls onAck, keeping the callback. A type 1 bean removes the callback and reports
 * onSend, or onFailed when errcode is -10, also telling mReceiveListener. Send, reply handling,
 * timeouts and discard share the instance lock around the callback map.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.protocol;

import com.cmcm.xiaobao.phone.commons.log.LogUtil;
import com.cmcm.xiaobao.phone.smarthome.socket.base.BaseSocketListener;
import com.cmcm.xiaobao.phone.smarthome.socket.encrypt.SignUtils;
import com.cmcm.xiaobao.phone.smarthome.socket.transmission.BaseSocketTimeOutProcessor;
import com.cmcm.xiaobao.phone.smarthome.socket.transmission.OnSendCallBack;
import com.cmcm.xiaobao.phone.smarthome.socket.transmission.RetryLayer;
import com.cmcm.xiaobao.phone.smarthome.socket.transmission.SocketBean;
import com.google.gson.Gson;

/**
 * 音响的数据传输接口类，{@link #mCmd} = 0 时所有指令的回包都回调给 mReceiveListener
 */
public class SpeakerSocketTransfer implements IDataTransfer {

    private static final int INIT_NUMBER = 0;
    /**
     * Pre-incremented in send, so the first bean id is 1.
     */
    private int id = INIT_NUMBER;
    private ISocket mSocket; // RetryLayer 对象
    private OnReceiveListener mReceiveListener;
    /**
     * Pending callbacks by bean id; removed by a type 1 reply, the ACK timeout, discard or
     * destroy.
     */
    private SparseArrayExt<OnSendCallBack> mSendCallbacks = new SparseArrayExt<>();
    private Gson mGson = new Gson();
    /**
     * 0 sends every reply to mReceiveListener; any other value passes only replies with that cmd.
     */
    private int mCmd;
    private BaseSocketTimeOutProcessor mTimeOutProcessor = new BaseSocketTimeOutProcessor() {
        @Override
        public void onTimeOut(int id) {
            synchronized (SpeakerSocketTransfer.this) {
                // poll removes the entry, so a reply arriving after the timeout no longer reaches
                // this callback.
                OnSendCallBack innerCallback = mSendCallbacks.poll(id);
                if (innerCallback != null) {
                    innerCallback.onFailed(103,
                            new Exception("ERR_SOCKET_TIMEOUT"));
                }
            }
        }
    };

    @Override
    public void create(String ipAddress, ISocket.OnSocketListener listener) {
        // The old socket is destroyed before replacement; pending callbacks survive.
        if (mSocket != null) {
            // Stay Safe
            mSocket.destroy();
        }

        mSocket = new RetryLayer(ipAddress);
        mSocket.setSocketListener(new OnSocketListener(listener));
    }

    /**
     * 设置读取回调
     * @param receiveListener
     */
    public void setReceiveListener(OnReceiveListener receiveListener) {
        // mCmd is left as it was, so a filter set by the two-argument form still applies.
        this.mReceiveListener = receiveListener;
    }

    /**
     * 允许设置接收回调，但是只允许一个
     * @param cmd
     * @param receiveListener
     */
    public void setReceiveListener(int cmd, OnReceiveListener receiveListener) {
        this.mCmd = cmd;
        this.mReceiveListener = receiveListener;
    }

    /**
     * 需要显示的释放掉 mSocket
     */
    @Override
    public void destroy() {
        if (mSocket != null) {
            mSocket.destroy();
        }
        // With the map cleared, late replies reach no sender callback.
        mSendCallbacks.clear();
        mTimeOutProcessor.destroy();
    }

    /**
     * 真正发送数据的地方
     * @param cmd cmd
     * @param data data message
     * @param callBack send callback
     * @return 发送响应控制
     */
    @Override
    public synchronized ResponseControl send(int cmd, String data, OnSendCallBack callBack) {
        // Without create, the callback gets 104 at once and null comes back instead of a
        // ResponseControl.
        if (mSocket == null) {
            callBack.onFailed(104,
                    new NullPointerException("Socket didn't create!"));
            return null;
        }

        final int beanId = ++id;
        try {
            SocketBean bean = new SocketBean(beanId, cmd, data);
            SignUtils.updateBeanSign(bean);
            String message = mGson.toJson(bean);
            // 缓存后去去寻找回调
            mSendCallbacks.put(beanId, callBack);
            // If no type 2 bean for this id arrives in time, onTimeOut fails the callback with
            // 103.
            mTimeOutProcessor.deployRecvAckTimeOut(beanId); // 等待 ACK 会超时的
            if (cmd != 4) {
                LogUtil.d("XPhoneSocket", "We send : " + bean);
            }
            // 先放入 mSendCallbacks，再发送
            mSocket.sendMessage(message, callBack);
        } catch (Exception e) {
            // Exceptions are only printed: thrown by sendMessage, the armed ACK timer later
            // reports 103; thrown before the callback is stored, the callback is never called.
            e.printStackTrace();
        }
        // After discard, replies for this id still reach mReceiveListener but not the callback.
        return new ResponseControl() {
            @Override
            public void discard() {
                synchronized (SpeakerSocketTransfer.this) {
                    mSendCallbacks.remove(beanId);
                }
                mTimeOutProcessor.removeAckTimeOut(beanId);
            }
        };
    }

    /**
     * 收包处理程序，注意收包完毕需要将 cache 数据清理掉
     * @param message socket建立成功，接收到的socket数据
     */
    private synchronized void handleSocketMsg(String message) {
        // Malformed JSON throws here and is caught and logged by OnSocketListener.
        SocketBean bean = mGson.fromJson(message, SocketBean.class);
        if (bean.getCmd() != 4) {
            LogUtil.d("XPhoneSocket", "We recv : " + bean);
        }
        switch (bean.getType()) {
            case 1:
                int id = bean.getId();
                final OnSendCallBack innerCallback = mSendCallbacks.poll(id);
                // Only -10 counts as failure; any other errcode, e.g. 0 or 5, goes to onSend with
                // the data.
                if (bean.getErrcode() == -10) {
                    if (innerCallback != null) {
                        innerCallback.onFailed(bean.getErrcode(),
                                new IllegalStateException(bean.getData()));
                    }

                    if (mReceiveListener != null) {
                        if (mCmd == 0) {
                            // 如果没指定CMD，只要有任何方法失败了，就会掉这个回调
                            mReceiveListener.onFailed(bean.getErrcode(),
                                    new IllegalStateException(bean.getData()));
                        } else if (mCmd == bean.getCmd()) {
                            // 如果指定了CMD，那么会严格匹配这个指令
                            mReceiveListener.onFailed(bean.getErrcode(),
                                    new IllegalStateException(bean.getData()));
                        }
                    }
                } else {
                    // 成功情况下的回调
                    if (innerCallback != null) {
                        innerCallback.onSend(bean.getErrcode(), bean.getData());
                    }

                    if (mReceiveListener != null) {
                        if (mCmd == 0) {
                            mReceiveListener.onSuccess(bean.getCmd(), bean.getData());
                        } else if (mCmd == bean.getCmd()) {
                            mReceiveListener.onSuccess(bean.getCmd(), bean.getData());
                        }
                    }
                }
                break;

            case 2:
                // Reuses the id variable declared in case 1, since switch cases share one scope.
                id = bean.getId();
                mTimeOutProcessor.removeAckTimeOut(id);
                // get, not poll: the callback stays until a type 1 reply, discard or destroy
                // removes it.
                final OnSendCallBack innerAckCallback = mSendCallbacks.get(id);
                if (innerAckCallback != null) {
                    innerAckCallback.onAck();
                }
                break;

            default:
                LogUtil.d("XPhoneSocket", "discarded " + bean);
                break;
        }
    }

    /**
     * Hands each message to super, then parses it; exceptions from parsing or callbacks are
     * logged, not rethrown.
     */
    private class OnSocketListener extends BaseSocketListener {

        OnSocketListener(ISocket.OnSocketListener innerListener) {
            super(innerListener);
        }

        @Override
        public void onSocketGetMessage(String message) {
            /**
             * 当收到socket消息的回调
             * 1. 其实是透传了，不过使用了try catch，免得出错
             * 2. 处理 target 的回调
             */
            super.onSocketGetMessage(message);
            try {
                handleSocketMsg(message);
            } catch (Exception e) {
                LogUtil.e("XPhoneSocket", "handle message error", e);
            }
        }
    }
}
