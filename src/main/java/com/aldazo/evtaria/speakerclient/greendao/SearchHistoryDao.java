/*
 * Maps CacheRecord objects to rows of the SEARCH_HISTORY SQLite table for greenDAO. Properties
 * fixes the column order, createTable and dropTable manage the schema, bindValues writes an entity
 * into a statement, and the read methods build or refill entities from a cursor row. Every write
 * and read path shares the column positions 0, 1 and 2 (_id, search_history, search_time), so they
 * must change together. Each public override delegates to a helper, and each method is wrapped in
 * AppMethodBeat.i and AppMethodBeat.o calls with the same number, with o called before every
 * return.
 */
package com.aldazo.evtaria.speakerclient.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.aldazo.evtaria.speakerclient.greendao.entity.CacheRecord;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Keyed by the nullable Long _id, where a null key means the record has no row yet.
 */
public class SearchHistoryDao extends AbstractDao<CacheRecord, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY";

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Ordinals 0 to 2 equal the cursor offsets read below. Bind positions are these ordinals plus
     * one, because SQLite statement parameters start at 1.
     */
    public static class Properties {
        public final static Property id;
        public final static Property searchHistory;
        public final static Property searchTime;

        static {
            AppMethodBeat.i(54265);
            // Only id is flagged as the primary key, and it is stored in the _id column. The other
            // two columns are plain values.
            id = new Property(0, Long.class, "id", true, "_id");
            searchHistory = new Property(1, String.class, "searchHistory", false, "search_history");
            searchTime = new Property(2, long.class, "searchTime", false, "search_time");
            AppMethodBeat.o(54265);
        }
    }


    public SearchHistoryDao(DaoConfig config, SearchHistoryDaoSession daoSession) {
        super(config, daoSession);
    }


    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(54271);
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "SEARCH_HISTORY",
        // so running it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // search_time is NOT NULL to match the primitive long timestamp. _id uses AUTOINCREMENT,
        // so SQLite picks the key when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"search_history\" TEXT," +
                "\"search_time\" INTEGER NOT NULL );");
        AppMethodBeat.o(54271);
    }


    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(54272);
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY\"";
        db.execSQL(sql);
        AppMethodBeat.o(54272);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CacheRecord entity) {
        AppMethodBeat.i(54274);
        // Clearing first matters because null fields are skipped below. Without it, a reused
        // statement would keep the value bound for the previous entity in that slot.
        stmt.clearBindings();

        Long id = entity.getRecordId();
        // A null id leaves parameter 1 as NULL, which lets SQLite assign the next _id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String searchHistory = entity.getKey();
        if (searchHistory != null) {
            stmt.bindString(2, searchHistory);
        }
        // The timestamp is primitive, so it is always bound, matching the NOT NULL column.
        stmt.bindLong(3, entity.getTimestamp());
        AppMethodBeat.o(54274);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CacheRecord entity) {
        AppMethodBeat.i(54273);
        // Same binding as the SQLiteStatement overload above, and the two must stay identical.
        stmt.clearBindings();

        Long id = entity.getRecordId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String searchHistory = entity.getKey();
        if (searchHistory != null) {
            stmt.bindString(2, searchHistory);
        }
        stmt.bindLong(3, entity.getTimestamp());
        AppMethodBeat.o(54273);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(54289);
        Long aLong = readKeyValue (cursor, offset);
        AppMethodBeat.o(54289);
        return aLong;
    }

        public Long readKeyValue(Cursor cursor, int offset) {
            AppMethodBeat.i(54275);
            Long aLong;
            // offset is where this entity's columns begin in the row, and offset + 0 is the _id
            // column.
            aLong= cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
            AppMethodBeat.o(54275);
            return aLong;
        }

    @Override
    public CacheRecord readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(54291);
        CacheRecord cacheRecord;
        cacheRecord= readCacheRecord(cursor,offset);
        AppMethodBeat.o(54291);
        return cacheRecord;
    }

    public CacheRecord readCacheRecord(Cursor cursor, int offset) {
        AppMethodBeat.i(54276);
        CacheRecord cacheRecord;
        // Reads the three columns in Properties order. search_time is read without a null check
        // because the column is NOT NULL.
        cacheRecord= new com.aldazo.evtaria.speakerclient.greendao.entity.SearchHistory(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // searchHistory
                cursor.getLong(offset + 2) // searchTime
        );
        AppMethodBeat.o(54276);
        return cacheRecord;
    }
     
    @Override
    public void readEntity(Cursor cursor, CacheRecord entity, int offset) {
        AppMethodBeat.i(54288);
        fillEntity(cursor, entity, offset);
        AppMethodBeat.o(54288);
    }
    
    public void fillEntity(Cursor cursor, CacheRecord entity, int offset){
        AppMethodBeat.i(54277);
        // Overwrites all three fields of the given instance, so a NULL column clears the old id or
        // key instead of keeping it.
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimestamp(cursor.getLong(offset + 2));
        AppMethodBeat.o(54277);
    }

    @Override
    protected Long updateKeyAfterInsert(CacheRecord entity, long rowId) {
        AppMethodBeat.i(54284);
        Long aLong=assignKey(entity, rowId);
        AppMethodBeat.o(54284);
        return aLong;
    }

         protected final Long assignKey(CacheRecord entity,long rowId){
         AppMethodBeat.i(54279);
         // For an INTEGER PRIMARY KEY column, SQLite's rowid is the _id value, so storing rowId
         // gives the entity its database key.
         entity.setRecordId(rowId);
         Long aLong = rowId;
         AppMethodBeat.o(54279);
         return aLong;
         }
    
    @Override
    public Long getKey(CacheRecord entity) {
        AppMethodBeat.i(54283);
        Long aLong=keyOf(entity);
        AppMethodBeat.o(54283);
        return aLong;
    }

        public Long keyOf(CacheRecord entity) {
            AppMethodBeat.i(54280);
            Long aLong;
            // A null entity yields a null key instead of throwing.
            aLong= entity != null ? entity.getRecordId() : null;
            AppMethodBeat.o(54280);
            return aLong;
        }
        
    @Override
    public boolean hasKey(CacheRecord entity) {
        AppMethodBeat.i(54282);
        boolean result;
        result=hasId(entity);
        AppMethodBeat.o(54282);
        return result;
    }

        public boolean hasId(CacheRecord entity) {
            AppMethodBeat.i(54281);
            boolean result;
            // Unlike keyOf, this reads from entity directly, so the argument must be non-null.
            // True means the record already has an _id.
            result= entity.getRecordId() != null;
            AppMethodBeat.o(54281);
            return result;
        }
}
