/*
 * Reads the "id" field from a JSON message text, returning null for null or empty input instead of
 * trying to parse it.
 */
package com.aliyun.alink.linksdk.channel.core.persistent.mqtt.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Description:从json字符串中获取 messageId
 */

public class MessageIdParser {

    /**
     * 从json字符串中获取 messageId
     *
     * @param msgString json string
     * @return json key["id"]
     */
    public static String parseMessageId(String msgString) {
        AppMethodBeat.i(65092);
        if (TextUtils.isEmpty(msgString)) {
            String parseString = null;
            AppMethodBeat.o(65092);
            return parseString;
        }
        // fastjson returns the field as a string, so {"id":123} yields "123", and it gives null
        // when the key is absent.
        String parseMessageId = JSON.parseObject(msgString).getString("id");
        AppMethodBeat.o(65092);
        return parseMessageId;
    }

}
