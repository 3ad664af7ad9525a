package com.aldazo.evtaria.speakerclient.greendao.entity;

/** A search text and when it was searched: the SEARCH_HISTORY row (CacheRecord) under the search page's names. */
public class SearchHistory extends CacheRecord {

    public SearchHistory() {
    }

    public SearchHistory(Long id, String searchHistory, long searchTime) {
        super(id, searchHistory, searchTime);
    }

    public String getSearchHistory() {
        return getKey();
    }

    public void setSearchHistory(String searchHistory) {
        setKey(searchHistory);
    }

    public long getSearchTime() {
        return getTimestamp();
    }

    public void setSearchTime(long searchTime) {
        setTimestamp(searchTime);
    }
}
