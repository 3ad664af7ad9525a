/*
 * Static helpers that save, list and clear search history through the session held in
 * SpeakerApp.daoSession. Each call reads that field afresh. While it is null, save and clear do
 * nothing, and loadRecent returns null rather than an empty list.
 */
package com.aldazo.evtaria.speakerclient.greendao;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.greendao.entity.CacheRecord;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SearchHistoryRepository {



    public static void save(CacheRecord cacheRecord){
        AppMethodBeat.i(54219);
        SearchHistoryDaoSession daoSession = SpeakerApp.daoSession;
        if (daoSession != null){
            SearchHistoryDao dao = daoSession.getDao();
            // Built with a null id, so the caller's record and its id are never written; it is
            // only stored when no row matches the key.
            CacheRecord cacheRecord1 = new CacheRecord(null, cacheRecord.getKey(), cacheRecord.getTimestamp());
            // Several rows may share a key; one of them is taken.
            CacheRecord record = dao.queryBuilder().where(SearchHistoryDao.Properties.searchHistory.
                    eq(cacheRecord.getKey())).limit(1).unique();
            // A match keeps its row and only takes the new timestamp, so saving an already stored
            // key adds no row.
            if (record != null){
                record.setTimestamp(cacheRecord.getTimestamp());
                dao.insertOrReplace(record); // update
            } else {
                dao.insertOrReplace(cacheRecord1);
            }
        }

        AppMethodBeat.o(54219);
    }

    public static List<CacheRecord> loadRecent(){
        AppMethodBeat.i(54221);
        SearchHistoryDaoSession daoSession = SpeakerApp.daoSession;
        if (daoSession != null){
            QueryBuilder<CacheRecord> queryBuilder = daoSession.getDao().queryBuilder();
            // Largest searchTime first, capped at 10: with 15 rows stored, only the 10 with the
            // largest values come back.
            List<CacheRecord> captionEntities1 = queryBuilder.orderDesc(SearchHistoryDao.Properties.searchTime)
                    .limit(10).list();
            AppMethodBeat.o(54221);
            return captionEntities1;
        }
        AppMethodBeat.o(54221);
        return null;
    }

    public static void clear(){
        AppMethodBeat.i(54225);
        SearchHistoryDaoSession daoSession = SpeakerApp.daoSession;
        if (daoSession != null){
            SearchHistoryDao dao = daoSession.getDao();
            // Removes every row of the table, not only the recent ones.
            dao.deleteAll();
        }
        AppMethodBeat.o(54225);
    }
}
