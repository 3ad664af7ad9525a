/*
 * Holds the task cloud's shared constants, chiefly the H5 page URLs. The base URL is chosen once,
 * when the class loads, from the environment value. The task, help and wallet URLs are built from
 * that base by appending a path.
 */
package com.sdk.orion.lib.taskcloud.utils;

import com.sdk.orion.utils.Constant;

/**
 * 任务云的参数
 */
public class TaskCloudParams {

    public static final String BACK_CALLBACK_SUCCESS = "200";

    //titlebar 样式
    public static final int TITLE_BAR_EFAULT = 1;
    public static final int TITLE_BAR_BLACK = 2;


    /***********************************************
     * H5
     **********************************************/
    private static final String BLOCK_CHAIN_BASE_URL = getBlockChainBaseUrl();
    public static final String URL_TASK_H5 = BLOCK_CHAIN_BASE_URL;
    public static final String URL_TASK_HELP_H5 = BLOCK_CHAIN_BASE_URL + "/help";
    public static final String URL_WALLET_H5 = BLOCK_CHAIN_BASE_URL + "/wallet";

    private static final String BLOCK_CHAIN_URL_DEBUG = "http://10.102.4.37:8094/1.0.0";
    private static final String BLOCK_CHAIN_URL_DEBUG_BACKUP = "http://10.52.10.37:8094/1.0.0";
    private static final String BLOCK_CHAIN_URL_RELEASE = "https://chain.example/2.0.0";
    private static final String BLOCK_CHAIN_URL_RELEASE_BACKUP = "https://chain-backup.example/1.0.0";
    //2.0.0
    private static final String BLOCK_CHAIN_URL_V2_DEBUG = "http://10.102.4.37:8094/2.0.0";


    public static final String URL_KEY = "url";

    /**
     * Environment 1 or 2 selects the release base, while 0 or any other value selects the 2.0.0
     * debug base. For example, env 2 makes URL_WALLET_H5 the release base plus /wallet. The result
     * is kept in a static field, so a later environment change does not alter these URLs.
     */
    private static String getBlockChainBaseUrl() {
        String base = BLOCK_CHAIN_URL_V2_DEBUG;
        int env = Constant.getEnvironment();
        switch (env) {
            case 1:
            case 2:
                //正式试用环境
                base = BLOCK_CHAIN_URL_RELEASE;
                break;
            case 0:
            default:
                //测试环境
                base = BLOCK_CHAIN_URL_V2_DEBUG;
                break;
        }
        return base;
    }

}
