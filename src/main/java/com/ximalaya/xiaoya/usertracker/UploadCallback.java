/*
 * Receives a batch upload's response and, when it is not empty, forwards it to
 * CommonRequest2.postJson, printing any exception instead of letting it escape.
 */
package com.ximalaya.xiaoya.usertracker;

import app.device.ByteUtil;
import app.device.JsonPostTask;
import evtaria.commonrequest.CommonRequest2;

class UploadCallback implements JsonPostTask.Callback2 {
    final EventBatcher owner;

    UploadCallback(EventBatcher owner) {
        this.owner = owner;
    }

    @Override
    public void execute(String response) {
        try {
            if (!ByteUtil.isEmpty(response)){
                CommonRequest2.postJson(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
