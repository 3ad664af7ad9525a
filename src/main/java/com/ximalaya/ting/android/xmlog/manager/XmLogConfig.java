/*
 * Holds log writing and upload settings and is created only through Builder, whose setters change
 * one shared instance that build returns. canUpload and canUploadSync ask the upload handler and
 * return false when none is set. LogFileObserver reads canUpload, getUploadHandler and
 * isWritFileEnable to decide whether logs are moved and uploaded.
 */
package com.ximalaya.ting.android.xmlog.manager;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmlog.action.IUploadHandler;
import com.ximalaya.ting.android.xmlog.debug.ILogDebugListener;

public class XmLogConfig {
    private String appVersion;
    private IUploadHandler uploadHandler;
    private ILogDebugListener logDebugListener;
    /**
     * The default is 15 * 1024 * 1024 = 15,728,640 bytes.
     */
    private int cacheMax = 15 * 1024 * 1024;
    private String pubKey = null;//公钥
    private boolean writFileEnable = true;//默认写文件
    private boolean syncEnable = true;//默认开启
    private boolean encryptEnable = false;//默认不加密
    private boolean singleLogDebug;
    private boolean isNewUser;//是否是新用户
    private boolean isDebug;
    private IExpendInquiry expendInquiry;

    private IUploadXlogFileFullHandler iUploadDataHandler;

    public void setWritFileEnable(boolean writFileEnable) {
        this.writFileEnable = writFileEnable;
    }

    public void setSyncEnable(boolean syncEnable) {
        this.syncEnable = syncEnable;
    }

    public void setSingleLogDebug(boolean singleLogDebug) {
        this.singleLogDebug = singleLogDebug;
    }

    public ILogDebugListener getLogDebugListener() {
        return logDebugListener;
    }

    public void setLogDebugListener(ILogDebugListener logDebugListener) {
        this.logDebugListener = logDebugListener;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public boolean isSingleLogDebug() {
        return singleLogDebug;
    }

    public void setPubKey(String pubKey) {
        this.pubKey = pubKey;
    }

    public boolean isWritFileEnable() {
        return writFileEnable;
    }

    public void setEncryptEnable(boolean encryptEnable) {
        this.encryptEnable = encryptEnable;
    }

    public IUploadHandler getUploadHandler() {
        return uploadHandler;
    }

    public void setUploadHandler(IUploadHandler uploadHandler) {
        this.uploadHandler = uploadHandler;
    }

    public String getPubKey() {
        return pubKey;
    }

    public boolean canUpload() {
        // Both a handler and its own canUpdate answer are required.
        return uploadHandler != null && uploadHandler.canUpdate();
    }

    public boolean canUploadSync() {
        return uploadHandler != null && uploadHandler.canUploadSyncLog();
    }

    public boolean isEncryptEnable() {
        return encryptEnable;
    }

    public boolean isSyncEnable() {
        return syncEnable;
    }

    public int getCacheMax() {
        return cacheMax;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public IExpendInquiry getExpendInquiry() {
        return expendInquiry;
    }

    public IUploadXlogFileFullHandler getUploadDataHandler() {
        return iUploadDataHandler;
    }

    /**
     * Private so instances come only from Builder.
     */
    private XmLogConfig() {

    }

    /**
     * Each Builder wraps one config; build returns that same object every time, so setters called
     * after build still change it.
     */
    public static class Builder {
        private XmLogConfig config;

        public Builder() {
            config = new XmLogConfig();
        }

        public Builder setPubKey(String pubKey) {
            config.setPubKey(pubKey);
            return this;
        }

        public Builder setUploadHandler(IUploadHandler uploadHandler) {
            config.setUploadHandler(uploadHandler);
            return this;
        }

        public Builder setWritFileEnable(boolean writeFileEnable) {
            config.setWritFileEnable(writeFileEnable);
            return this;
        }

        public Builder setSyncEnable(boolean syncEnable) {
            config.setSyncEnable(syncEnable);
            return this;
        }

        public Builder setEncryptEnable(boolean encryptEnable) {
            config.setEncryptEnable(encryptEnable);
            return this;
        }

        public Builder setCacheMax(int maxSize) {
            config.cacheMax = maxSize;
            return this;
        }

        /**
         * Must come before setAppVersion, because the version checks read isDebug when they run.
         */
        public Builder setDebug(boolean isDebug) {
            config.isDebug = isDebug;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            // In debug an empty version throws; otherwise it leads to a null appVersion.
            if (TextUtils.isEmpty(appVersion) && config.isDebug) {
                throw new NullPointerException("版本号不能为空");
            }
            // Keeps leading all-digit segments and stops at the first other one: "1.2.3.test"
            // gives "1.2.3", "1.2a.3" gives "1". An empty segment passes isNumber, so "1..2" stays
            // "1..2".
            String[] versionStrList = TextUtils.isEmpty(appVersion) ? new String[0] : appVersion.split("\\.");
            StringBuilder stringBuilder = null;
            for (int i = 0; i < versionStrList.length; i++) {
                String temp = versionStrList[i];
                if (!Util.isNumber(temp)) {
                    break;
                }
                if (stringBuilder == null) {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(temp);
                } else {
                    stringBuilder.append(".").append(temp);
                }
            }
            // Reached when the first segment is not numeric, e.g. "test.1"; outside debug
            // appVersion becomes null.
            if (stringBuilder == null && config.isDebug) {
                throw new NullPointerException("版本号不能全部为字符串，需要有数字字段，比如：1.2.3.test");
            }
            config.appVersion = stringBuilder == null ? null : stringBuilder.toString();
            return this;
        }

        public Builder setExpendInquiry(IExpendInquiry expendInquiry) {
            config.expendInquiry = expendInquiry;
            return this;
        }

        public Builder setLogDebugListener(ILogDebugListener logDebugListener) {
            config.setLogDebugListener(logDebugListener);
            return this;
        }

        public Builder setNewUser(boolean isNewUser) {
            config.isNewUser = isNewUser;
            return this;
        }

        public Builder setUploadDataHander(IUploadXlogFileFullHandler iUploadXLogDataHandler) {
            config.iUploadDataHandler = iUploadXLogDataHandler;
            return this;
        }

        public XmLogConfig build() {
            return this.config;
        }
    }
}
