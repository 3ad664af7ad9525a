/*
 * Holds the download URL, version, MD5 and size of an over-the-air update, and renders itself as a
 * JSON string through fastjson.
 */
package com.aliyun.alink.dm.api;

import com.alibaba.fastjson.JSON;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class OtaInfo {

    /**
     *  下载地址
     */
    public String url;

    /**
     *  版本信息
     */
    public String version;

    /**
     *  文件MD5
     */
    public String md5;

    /**
     * 文件大小
     */
    public int size;

    @Override
    public String toString() {
        // The i and o calls share one numeric id and must stay paired around the serialization.
        AppMethodBeat.i(31462);
        String JSONString = JSON.toJSONString(this);
        AppMethodBeat.o(31462);
        return JSONString;
    }
}
