/*
 * Template for preparing IndexItem lists for an index side bar. Subclasses implement processItems
 * and convertItems, and sortItems runs setup, then conversion, then an in-place PinyinComparator
 * sort. collectIndexTags then gathers each distinct indexTag in list order. Every method returns
 * this for chaining and does nothing on a null or empty list.
 */
package com.aldazo.evtaria.xmlogin.veiw.bar.indexsidebar;

import java.util.Collections;
import java.util.List;

public abstract class IndexBuilder {

    /**
     * 设置数据列表
     */
    public IndexBuilder setupItems(List<? extends IndexItem> items) {
        if (items == null || items.size() == 0) {
            return this;
        }
        processItems(items);
        return this;
    }

    /**
     * 对数据列表 items 按照拼音排序
     */
    public IndexBuilder sortItems(List<? extends IndexItem> items) {
        if (items == null || items.size() == 0) {
            return this;
        }
        setupItems(items);
        convertItems(items);
        Collections.sort(items, new PinyinComparator(this));
        return this;
    }

    /**
     * 把 items 中每个 TAG 都收集到 tags 中
     */
    public IndexBuilder collectIndexTags(List<? extends IndexItem> items, List<String> tags) {
        // A null or empty list leaves tags untouched, not cleared.
        if (items == null || items.size() == 0) {
            return this;
        }

        tags.clear();

        int totalCount = items.size();
        for (int i = 0; i < totalCount; i++) {
            IndexItem item = items.get(i);
            String tag = item.indexTag;
            if (!tags.contains(tag)) {
                tags.add(tag);
            }
        }
        return this;
    }

    /**
     * 对 items 进行具体的处理
     */
    protected abstract void processItems(List<? extends IndexItem> items);

    public abstract IndexBuilder convertItems(List<? extends IndexItem> items);

}
