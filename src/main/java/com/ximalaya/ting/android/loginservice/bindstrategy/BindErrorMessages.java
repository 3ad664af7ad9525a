/*
 * Fixed table from bind error codes 1 to 10 to their Chinese messages, covering a null activity,
 * QQ, WeChat and Weibo failures, and failed or cancelled authorization.
 */
package com.ximalaya.ting.android.loginservice.bindstrategy;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public interface BindErrorMessages {
    /**
     * Filled once by an instance initializer; get on an unlisted code returns null.
     */
    Map<Integer, String> errorMessages = new HashMap<Integer, String>() {
        {
            AppMethodBeat.i(1715);
            put(1, "activity不能为空");
            put(2, "获取QQ信息失败，请稍候再试！");
            put(3, "解析QQ信息失败，请稍候再试！");
            put(4, "授权失败");
            put(5, "取消授权");
            put(6, "启动QQ失败");
            put(7, "获取微博信息失败");
            put(8, "请安装微信");
            put(9, "微信版本过低");
            put(10, "请安装微博");
            AppMethodBeat.o(1715);
        }
    };
}
