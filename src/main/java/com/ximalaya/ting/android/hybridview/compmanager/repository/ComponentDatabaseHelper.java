/*
 * Opens the SQLite file named after the given name plus ".db" and defines two tables. The main
 * table, named after the same name, holds each component's id, serialized JSON and config text; a
 * fixed records table holds a download state, card flag and timestamp per id. toContentValues and
 * readComponent convert between a Component and a main-table row, while saveRecord and hasRecord
 * write and query the records table. onCreate builds both tables, and the upgrade from version 1
 * to 2 adds the records table and backfills one record per existing main-table row.
 */
package com.ximalaya.ting.android.hybridview.compmanager.repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ximalaya.ting.android.hybridview.data.parser.ComponentParser;
import com.ximalaya.ting.android.hybridview.component.Component;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理数据库创建、升级
 *
 */
class ComponentDatabaseHelper extends SQLiteOpenHelper {

    private String name;
    private String mainTable;
    private String recordsTable;

    public ComponentDatabaseHelper(String name, Context context, int version) {
        // The database file is name plus ".db", so "comps" opens comps.db, while the main table
        // reuses the bare name.
        super(context, name + ".db", null, version);
        AppMethodBeat.i(37137);
        this.name = name;
        this.mainTable = name;
        this.recordsTable = "comps_records";
        AppMethodBeat.o(37137);
    }

    /**
     * Returns null for a null component or an empty JSON string so callers can skip the write; the
     * keys match the main table's columns.
     */
    public ContentValues toContentValues(Component comp) {
        AppMethodBeat.i(37142);
        if (comp == null || TextUtils.isEmpty(comp.getJsonString())) {
            AppMethodBeat.o(37142);
            return null;
        }

       ContentValues values = new ContentValues();
       values.put("id", comp.getCompId());
       values.put("objectJson", comp.getJsonString());
       values.put("configJson", comp.getConfigText());
        AppMethodBeat.o(37142);
       return values;
    }

    /**
     * replaceOrThrow keeps one row per id, so saving again for the same id overwrites down, isCard
     * and time with the current wall-clock millis.
     */
    public void saveRecord(SQLiteDatabase db, Component comp) {
        AppMethodBeat.i(37149);
        if(comp != null){
            ContentValues values = new ContentValues();
            values.put("id", comp.getCompId());
            values.put("down", comp.getDownloadState());
            values.put("isCard", comp.getCard());
            values.put("time", System.currentTimeMillis());

            db.replaceOrThrow(this.recordsTable, null, values);
        }
        AppMethodBeat.o(37149);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        AppMethodBeat.i(37140);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + this.mainTable + " " +
                "(id TEXT PRIMARY KEY NOT NULL, objectJson TEXT NOT NULL, configJson TEXT NOT NULL)");
        createRecordsTable(db);
        AppMethodBeat.o(37140);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        AppMethodBeat.i(37146);
        // Only the exact step from version 1 to 2 is handled; any other version pair leaves the
        // schema as it is.
        if(oldVersion == 1 && newVersion == 2){
            createRecordsTable(db);
            Cursor crs = null;
            try {
                crs = db.rawQuery("SELECT * FROM " + this.mainTable, null);
                // Each main-table row is parsed and recorded, and saveRecord ignores a null from
                // readComponent. An exception stops the backfill but is only printed, so the
                // upgrade itself still completes.
                while (crs.moveToNext()){
                    Component comp = readComponent(crs);
                    saveRecord(db, comp);
                }
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                if(crs != null){
                    crs.close();
                }
            }
        }
        AppMethodBeat.o(37146);
    }

    /**
     * Reads the row the cursor currently points at, so callers must position it first. Column 1 is
     * objectJson and column 2 is configJson, following the create order id, objectJson,
     * configJson.
     */
    public Component readComponent(Cursor crs) {
        AppMethodBeat.i(37148);
        if(crs == null){
            AppMethodBeat.o(37148);
            return null;
        }

        int columns = crs.getColumnCount();
        int rows = crs.getCount();

        // An empty result, such as a lookup by an unknown id, yields null instead of reading an
        // invalid row.
        if(columns<=0 || rows<=0){
            AppMethodBeat.o(37148);
            return null;
        }

        Component result = null;

        String objectJson = crs.getString(1);
        String configText = crs.getString(2);
        try {
            JSONObject json = new JSONObject(objectJson);
            result = ComponentParser.parseComponent(json, configText);
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }

        AppMethodBeat.o(37148);
        return result;
    }

    public boolean hasRecord(SQLiteDatabase db, Component comp) {
        AppMethodBeat.i(37150);
        if(comp == null){
            AppMethodBeat.o(37150);
            return false;
        }

        Cursor crs = null;
        try {
            // Counts the rows with this id; the result is true only when the count is above zero,
            // and false on an empty cursor or any query error.
            crs = db.query(this.recordsTable, new String[]{"count(id)"}, "id=?", new String[]{
                    comp.getCompId()
            }, null, null, null);
            if(crs.moveToNext()){
                int count = crs.getInt(0);
                AppMethodBeat.o(37150);
                return (count > 0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(crs != null){
                crs.close();
            }
        }
        AppMethodBeat.o(37150);
        return false;
    }

    private void createRecordsTable(SQLiteDatabase db) {
        AppMethodBeat.i(37156);
        // IF NOT EXISTS lets both onCreate and onUpgrade call this without failing when the table
        // already exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + this.recordsTable + " " +
                "(id TEXT PRIMARY KEY NOT NULL, down INT(3) NOT NULL, isCard INT(3) NOT NULL, time INT(10) NOT NULL)");
        AppMethodBeat.o(37156);
    }

}
