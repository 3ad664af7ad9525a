/*
 * Holds the fields that IndexBuilder and PinyinComparator sort and group by.
 */
package com.aldazo.evtaria.xmlogin.veiw.bar.indexsidebar;

/**
 * 在 IndexBuilder 中使用的数据体结构
 */
public class IndexItem {
    public String pinyinContent = "";
    public String simplePinyin = "";
    public String indexTag = "";
    public boolean isNeedToPinyin = true;
}
