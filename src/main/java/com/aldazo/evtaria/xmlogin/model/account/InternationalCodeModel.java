/*
 * Holds one country's name and dialing code as an index item. It is built either by splitting a
 * single "name,code" string or from separate values that also set the pinyin sort text.
 */
package com.aldazo.evtaria.xmlogin.model.account;

import android.text.TextUtils;

import com.aldazo.evtaria.xmlogin.veiw.bar.indexsidebar.IndexItem;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.Serializable;

/**
 * 国际化电话码模型
 */
public class InternationalCodeModel extends IndexItem implements Serializable {

    public String countryName; //国名
    public String countryCode; //电话码


    public InternationalCodeModel(String content) {
        AppMethodBeat.i(24732);
        // Both fields are filled only when the text has exactly one comma with text after it. For
        // example, "X,86" gives countryName X and countryCode 86, while "a,b,c" or "X," leaves
        // both null. This constructor never sets pinyinContent.
        if (!TextUtils.isEmpty(content) && content.contains(",")) {
            String[] split = content.split(",");
            if (split.length == 2) {
                this.countryName = split[0];
                this.countryCode = split[1];
            }
        }
        AppMethodBeat.o(24732);
    }

    public InternationalCodeModel(String countryName,String countryCode,String pinyinContent) {
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.pinyinContent = pinyinContent;
    }

}
