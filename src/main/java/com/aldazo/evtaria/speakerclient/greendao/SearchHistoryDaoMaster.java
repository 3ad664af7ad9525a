/*
 * Sets up the SQLite schema for the search-history store and hands out sessions over it. The
 * constructor registers SearchHistoryDao's config in the inherited config map, and each newSession
 * call passes that map on to a SearchHistoryDaoSession. OpenHelper creates the table when a
 * database is first made. DevOpenHelper, on a version change, drops the table and creates it
 * again.
 */
package com.aldazo.evtaria.speakerclient.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class SearchHistoryDaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper as the database version; a stored database with a lower version
     * triggers onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;


    public static void createAllTables(Database db, boolean ifNotExists) {
        AppMethodBeat.i(54241);
        SearchHistoryDao.createTable(db, ifNotExists);
        AppMethodBeat.o(54241);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        AppMethodBeat.i(54244);
        SearchHistoryDao.dropTable(db, ifExists);
        AppMethodBeat.o(54244);
    }

    /**
     * Drops all tables on upgrade.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Every saved search-history row is lost on upgrade, because the table is dropped and
         * onCreate then rebuilds it empty.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            AppMethodBeat.i(54231);
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
            AppMethodBeat.o(54231);
        }
    }

    /**
     * Registers SearchHistoryDao so its config is in daoConfigMap before any session is made;
     * SearchHistoryDaoSession looks that config up by class.
     */
    public SearchHistoryDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        AppMethodBeat.i(54249);
        registerDaoClass(SearchHistoryDao.class);
        AppMethodBeat.o(54249);
    }

    /**
     * Sessions made without an argument use a session-wide identity scope; the overload below
     * takes any other scope type.
     */
    @Override
    public SearchHistoryDaoSession newSession() {
        AppMethodBeat.i(54257);
        SearchHistoryDaoSession searchHistoryDaoSession = new SearchHistoryDaoSession(db, IdentityScopeType.Session, daoConfigMap);
        AppMethodBeat.o(54257);
        return searchHistoryDaoSession;
    }

    @Override
    public SearchHistoryDaoSession newSession(IdentityScopeType type) {
        AppMethodBeat.i(54255);
        SearchHistoryDaoSession searchHistoryDaoSession = new SearchHistoryDaoSession(db, type, daoConfigMap);
        AppMethodBeat.o(54255);
        return searchHistoryDaoSession;
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * Runs only for a newly made database, where the table cannot exist yet, so it creates the
         * table with ifNotExists false.
         */
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

}
