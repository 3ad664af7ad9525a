/*
 * Holds the one SearchHistoryDao for a session. The constructor clones the config registered by
 * SearchHistoryDaoMaster, gives the copy the requested identity scope, builds the DAO on it and
 * registers it for CacheRecord.
 */
package com.aldazo.evtaria.speakerclient.greendao;

import com.aldazo.evtaria.speakerclient.greendao.entity.CacheRecord;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class SearchHistoryDaoSession extends AbstractDaoSession {

    private final DaoConfig config;
    private final SearchHistoryDao dao;

    public SearchHistoryDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            configMap) {
        super(db);
        AppMethodBeat.i(54263);
        // Cloning keeps the identity scope per session rather than on the master's shared config;
        // a missing registration would make get return null and throw here.
        config = configMap.get(SearchHistoryDao.class).clone();
        config.initIdentityScope(type);

        dao = new SearchHistoryDao(config, this);

        registerDao(CacheRecord.class, dao);
        AppMethodBeat.o(54263);
    }

    public SearchHistoryDao getDao(){
        return dao;
    }

}
