/*
 * Stores components in the SQLite database built by ComponentDatabaseHelper and puts the inherited
 * in-memory map in front of it. Reads check the cache first and fall back to a query whose parsed
 * results are then cached. Writes go to the database inside a transaction, and the component is
 * cached within that transaction. findComponent, getAllComponents and isComponentPresent wrap the
 * throwing loaders and turn any failure into null or false. recordComponent and saveComponent are
 * synchronized on the instance, so writes through one repository run one at a time.
 */
package com.ximalaya.ting.android.hybridview.compmanager.repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.ximalaya.ting.android.hybridview.component.Component;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class DatabaseComponentRepository extends MemoryComponentRepository {

    private String tableName;
    private ComponentDatabaseHelper dbHelper;

    public DatabaseComponentRepository(Context context) {
        AppMethodBeat.i(37166);
        // "comps" names both the database file (comps.db) and the helper's main table, so
        // tableName matches what the helper created; version 2 makes the helper run its 1-to-2
        // upgrade on older files.
        this.tableName = "comps";
        this.dbHelper = new ComponentDatabaseHelper(this.tableName, context, 2);
        AppMethodBeat.o(37166);
    }

    // 从数据库删除该组件，成功后移出缓存
    @Override
    public boolean containsComponent(String compId) {
        AppMethodBeat.i(37179);
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        boolean result = db.delete(this.tableName, "id=?", new String[]{compId}) > 0;
        if(result){
            this.removeCached(compId);
        }
        AppMethodBeat.o(37179);
        return result;
    }

    @Override
    public Component findComponent(String compId) {
        AppMethodBeat.i(37169);
        Component result;
        // Any CompConvertException from loading is swallowed and reported as a missing component.
        try {
            result = loadById(compId);
        }catch (Exception e){
            AppMethodBeat.o(37169);
            return null;
        }
        AppMethodBeat.o(37169);
        return result;
    }

    public List<Component> loadAll() throws CompConvertException {
        AppMethodBeat.i(37175);
        // A non-empty cache is returned as it is without touching the database, so rows written to
        // the table by other means are not seen once anything is cached.
        List<Component> list = this.getAllCached();
        if(list == null || list.isEmpty()){
            list = new ArrayList<>();
        }else{
            AppMethodBeat.o(37175);
            return list;
        }

        Cursor crs = null;
        try {
            SQLiteDatabase db = this.dbHelper.getReadableDatabase();
            crs = db.rawQuery("SELECT * FROM " + this.tableName, null);
            // On an empty table moveToFirst fails and readComponent returns null for the zero-row
            // cursor, so the loop adds nothing and breaks on the first moveToNext.
            crs.moveToFirst();
            while (true){
                Component component = this.dbHelper.readComponent(crs);
                if(component != null){
                    list.add(component);
                }

                if(!crs.moveToNext()){
                    break;
                }
            }

            // Only rows that parsed are cached; rows that fail to parse are dropped without
            // notice.
            this.cacheAll(list);
        }catch (Exception ex){
            // Any database or parse error is rethrown as CompConvertException and nothing is
            // cached.
            throw new CompConvertException(ex);
        }finally {
            if(crs != null){
                crs.close();
            }

            AppMethodBeat.o(37175);
        }

        return list;
    }

    /**
     * Writes the component's download state and card flag with a fresh timestamp; failures are
     * printed and swallowed.
     */
    public synchronized void recordComponent(Component component) {
        AppMethodBeat.i(37185);
        if(component != null){
            try {
                SQLiteDatabase db = this.dbHelper.getWritableDatabase();
                this.dbHelper.saveRecord(db, component);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(37185);
    }

    public Component loadById(String compId) throws CompConvertException {
        AppMethodBeat.i(37167);
        // A cache hit returns without any query.
        Component result = this.getCached(compId);
        if(result != null){
            AppMethodBeat.o(37167);
            return result;
        }

        Cursor crs = null;
        try {
            SQLiteDatabase db = this.dbHelper.getReadableDatabase();
            crs = db.rawQuery("SELECT * FROM " + this.tableName + " WHERE id=?", new String[]{compId});

            crs.moveToFirst();
            // For an unknown id the cursor has no rows, so readComponent returns null, cache
            // ignores the null, and null is returned.
            result = this.dbHelper.readComponent(crs);

            this.cache(result);

            return result;
        }catch (Exception e){
            throw new CompConvertException(e);
        }finally {
            if(crs != null){
                crs.close();
            }
            AppMethodBeat.o(37167);
        }
    }

    @Override
    public synchronized boolean saveComponent(Component component) throws CompPersistenceException {
        AppMethodBeat.i(37181);
        if(component == null){
            AppMethodBeat.o(37181);
            return false;
        }

        // A component without JSON produces null values and is rejected with false before any
        // database work.
        ContentValues values = this.dbHelper.toContentValues(component);
        if(values == null || values.size() == 0){
            AppMethodBeat.o(37181);
            return false;
        }

        SQLiteDatabase db = null;

        try {
            db = this.dbHelper.getWritableDatabase();
            // The main-table replace and the first records-table entry commit together; leaving
            // the block without setTransactionSuccessful makes endTransaction roll both back.
            db.beginTransaction();
            long row = db.replaceOrThrow(this.tableName, null, values);
            // A record is written only the first time an id is saved, so later saves keep the
            // earlier record's time.
            if(!this.dbHelper.hasRecord(db, component)){
                this.dbHelper.saveRecord(db, component);
            }
            if(row == -1){
                CompPersistenceException exception = new CompPersistenceException();
                AppMethodBeat.o(37181);
                throw exception;
            }
            this.cache(component);
            db.setTransactionSuccessful();
            return true;
        }catch (Exception ex){
            CompPersistenceException exception = new CompPersistenceException(ex);
            AppMethodBeat.o(37181);
            throw exception;
        }finally {
            if(db != null){
                db.endTransaction();
            }
            AppMethodBeat.o(37181);
        }
    }

    @Override
    public List<Component> getAllComponents() {
        AppMethodBeat.i(37180);
        List<Component> result;
        try {
            // Any load failure is reported as null, not as an empty list.
            result = this.loadAll();
        }catch (Exception e){
            AppMethodBeat.o(37180);
            return null;
        }
        AppMethodBeat.o(37180);
        return result;
    }

    // 检查组件是否存在，出错时返回false
    @Override
    public boolean isComponentPresent(Component component) {
        AppMethodBeat.i(37184);
        boolean result;
        try {
            // Counts the main-table rows with the component's id; a null component or a query
            // error yields false.
            result = DatabaseUtils.queryNumEntries(this.dbHelper.getReadableDatabase(), this.tableName, "id=?", new String[]{component.getCompId()}) > 0;
        }catch (Exception e){
            AppMethodBeat.o(37184);
            return false;
        }
        AppMethodBeat.o(37184);
        return result;
    }


}
