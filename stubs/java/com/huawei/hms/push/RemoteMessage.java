// Stand-in for Huawei HMS push (not served by Maven Central): a message pushed through HMS, read from the
// extras of the MESSAGING_EVENT intent ("message_id", "data", and "body" for a notification message).
package com.huawei.hms.push;

import android.os.Bundle;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public String getMessageId() {
        return bundle.getString("message_id");
    }

    public String getData() {
        String data = bundle.getString("data");
        return data == null ? "" : data;
    }

    public Notification getNotification() {
        String body = bundle.getString("body");
        return body == null ? null : new Notification(body);
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
