/*
 * Static helpers over the search-history table, reached through SpeakerApp.daoSession, which must
 * be set before any call. The batch insert adds every row as given. The single insert keeps one
 * row per search text by refreshing the time on an existing match. The queries return rows newest
 * first by searchTime.
 */
package com.aldazo.evtaria.speakerclient.greendao;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.greendao.entity.SearchHistory;

import java.util.List;

public class DaoManager {

    /**
     * 存储多个搜索记录
     */
    public static void insertSearchHistory(List<SearchHistory> histories) {
        SearchHistoryDao searchHistoryDao = SpeakerApp.daoSession.getDao();
        // Each list element becomes its own row; unlike insertSingleSearchHistory, texts already
        // stored are not merged.
        for (SearchHistory history : histories) {
            new SearchHistory(null, history.getSearchHistory(), history.getSearchTime());
            searchHistoryDao.insert(history);
        }
    }

    /**
     * 存储单条搜索历史
     */
    public static void insertSingleSearchHistory(SearchHistory history) {
        SearchHistoryDao searchHistoryDao = SpeakerApp.daoSession.getDao();
        new SearchHistory(null, history.getSearchHistory(), history.getSearchTime());
        // Several rows may share a text; one of them is taken, and unique() gives null when none exists.
        SearchHistory historyTemp = (SearchHistory) searchHistoryDao.queryBuilder()
                .where(SearchHistoryDao.Properties.searchHistory.eq(history.getSearchHistory()))
                .limit(1)
                .unique();
        // Example: searching the same text again updates the stored row's searchTime rather than
        // adding a row, so that text moves to the top of queryLatestSearchHistory.
        if (historyTemp != null) {
            historyTemp.setSearchTime(history.getSearchTime());
            searchHistoryDao.insertOrReplace(historyTemp);
        } else {
            searchHistoryDao.insertOrReplace(history);
        }
    }

    /**
     * 查询搜索历史记录，最多查询前10条
     *
     * @return 一串数据库对象，按时间进行排序
     */
    public static List<SearchHistory> queryLatestSearchHistory() {
        // Newest first, at most 10 rows; fewer if the table holds fewer.
        SearchHistoryDao searchHistoryDao = SpeakerApp.daoSession.getDao();
        //查询以时间为关键字排序的数据库对象列表，前10条
        List<SearchHistory> list = (List) searchHistoryDao.queryBuilder()
                .orderDesc(SearchHistoryDao.Properties.searchTime)
                .limit(10)
                .list();
        return list;
    }

    /**
     * 查询最新的1条搜索历史
     *
     * @return 最新的搜索记录
     */
    public static SearchHistory querySingleLatestHistory() {
        SearchHistoryDao searchHistoryDao = SpeakerApp.daoSession.getDao();
        // Returns null when the table is empty.
        SearchHistory history = (SearchHistory) searchHistoryDao.queryBuilder()
                .orderDesc(SearchHistoryDao.Properties.searchTime)
                .limit(1)
                .unique();
        return history;
    }

    public static void deleteAllSearchHistory() {
        // Removes every search-history row, with no filter.
        SearchHistoryDao searchHistoryDao = SpeakerApp.daoSession.getDao();
        searchHistoryDao.deleteAll();
    }
}
