/*
 * Opens the SDK's SQLite database using the SDK client's context and defines three tables. The
 * first holds JSON text keyed by sn and user_id, the second holds a response keyed by url, and the
 * third holds item keys. One shared instance is created by the holder class the first time
 * getInstance is called. When the stored version is older than DB_VERSION, every table is dropped
 * and recreated, so stored rows are lost on upgrade.
 */
package com.sdk.orion.ui.baselibrary.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalrovo.Logger;
import com.sdk.orion.orion.OrionClient;

public class OrionSdkSQLiteHelper extends SQLiteOpenHelper {

    // 数据库版本号
    public static final int DB_VERSION = 4;

    // 数据库名
    public static final String DB_NAME = "orion_sdk.db";

    /**
     * Package-private so the Local classes in this package can hand these names to their DAOs.
     */
    static final String TABLE_SPEAKER_HISTORY_LOCAL = "speaker_history_local";
    static final String TABLE_SKILL_DETAIL_LOCAL = "skill_detail_local";
    static final String TABLE_SEARCH_HISTORY = "search_history";

    /**
     * The holder class is only loaded on the first getInstance call, so the instance, and the
     * OrionClient context it reads, are fetched then rather than when this outer class loads.
     */
    private static class OrionSdkSQLiteHelperHolder {
        private static OrionSdkSQLiteHelper INSTANCE = new OrionSdkSQLiteHelper();
    }

    public static OrionSdkSQLiteHelper getInstance() {
        return OrionSdkSQLiteHelperHolder.INSTANCE;
    }

    public OrionSdkSQLiteHelper() {
        super(OrionClient.getOrionContext(), DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createSpeakerHistoryTable(db);
        createSkillDetailTable(db);
        createSearchHistoryTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping all three tables before onCreate discards every cached row rather than
        // migrating it.
        dropTable(db, TABLE_SPEAKER_HISTORY_LOCAL);
        dropTable(db, TABLE_SKILL_DETAIL_LOCAL);
        dropTable(db, TABLE_SEARCH_HISTORY);
        onCreate(db);
    }

    private void dropTable(SQLiteDatabase db, String tableName) {
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
    }

    /**
     * 建表
     */
    private void createSpeakerHistoryTable(SQLiteDatabase db) {
        // IF NOT EXISTS plus the catch let onCreate continue with the next table even if this one
        // exists or fails.
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_SPEAKER_HISTORY_LOCAL +
                    "(id integer primary key autoincrement," +
                    "user_id varchar(60)," +
                    "sn varchar(60)," +
                    "json_text TEXT" +
                    ")");
        } catch (SQLiteException e) {
            Logger.d("createSpeakerHistoryLocalTable SQLiteException !" + e.getMessage());
        }
    }

    private void createSkillDetailTable(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_SKILL_DETAIL_LOCAL +
                    "(id integer primary key autoincrement," +
                    "url TEXT," +
                    "response TEXT" +
                    ")");
        } catch (SQLiteException e) {
            Logger.d("createSkillDetailLocalTable SQLiteException !" + e.getMessage());
        }
    }

    private void createSearchHistoryTable(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_SEARCH_HISTORY +
                    "(id integer primary key autoincrement," +
                    "item_key TEXT" +
                    ")");
        } catch (SQLiteException e) {
            Logger.d("createSkillDetailLocalTable SQLiteException !" + e.getMessage());
        }
    }
}
