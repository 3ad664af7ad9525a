package com.aldazo.evtaria.speakerclient.update.appupdate;

public interface ICheckUpdateCallBack {
    /**
     *
     * 检查升级结果
     * @param bHas 是否有新版本
     * @param bForce 是否强制更新
     * @param updateVersion 最新版本号
     * @param changelog 升级日志
     * @param downloadPage 升级下载地址
     * @param md5 MD5值
     */
    void onCheckComplete(
            boolean bHas, boolean bForce,
            String updateVersion,
            String changelog,
            String downloadPage,
            String md5,
            String description);


}
