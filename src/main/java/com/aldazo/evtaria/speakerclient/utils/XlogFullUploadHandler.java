/*
 * Logs the received message at info level and passes it to ErrorReporter, both under the
 * xlogfilefull tag, so it shows up in the local log and in the error reports.
 */
package com.aldazo.evtaria.speakerclient.utils;

import com.ximalaya.ting.android.xdeviceframework.image.ErrorReporter;
import com.ximalaya.ting.android.xmlog.manager.IUploadXlogFileFullHandler;
import com.ximalaya.ting.android.xmutil.Logger;

/**
 * Desc:日志文件超过大小会主动调一下，我们也做日志上报
 */

class XlogFullUploadHandler implements IUploadXlogFileFullHandler {
    @Override
    public void uploadData(String s) {
        Logger.i("xlogfilefull", s);
        ErrorReporter.reportError("xlogfilefull",
                s);
    }
}
