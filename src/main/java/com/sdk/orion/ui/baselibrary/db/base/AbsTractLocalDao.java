/*
 * Implements ILocalDao over one table with a single data column and one or more key columns named
 * by subclasses. Each statement is built as text from those names, and the values are bound as ?
 * arguments. Every statement runs in its own transaction while holding a lock on the helper, and
 * the database is closed after each call and reopened on demand. setLocal first looks up an id
 * matching the keys, then either updates the data column or inserts a new row.
 */
package com.sdk.orion.ui.baselibrary.db.base;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsTractLocalDao implements ILocalDao {

    public static final String ID = "id";
    /**
     * Touched only inside synchronized(mSQLite); it is closed at the end of every call, so the
     * isOpen check reopens it for the next one.
     */
    private SQLiteDatabase mDB;
    private final SQLiteOpenHelper mSQLite;
    private final String mTableName;

    protected AbsTractLocalDao(SQLiteOpenHelper sqLiteHelper, String tableName) {
        mSQLite = sqLiteHelper;
        mTableName = tableName;
    }

    /**
     * 表名+需要要查找的字段的组合成字段+字段的值
     * @return 是否已经存在
     */
    private boolean checkExisted(String... key) {
        // Returns the id of the first row whose key columns all equal the given values, or null if
        // there is none; an exception inside syncRawQuery also yields null, which reads as not
        // existing.
        return syncRawQuery(new Holder<Integer>() {
            @Override
            public Integer handleCursor(Cursor cursor) {
                while (cursor.moveToNext()) {
                    return cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                }
                return null;
            }
        }, getSQLStr(ID, getKeyNameInTable()), key) != null;
    }

    private void createLocal(String[] mergedNameList) {
        // The bound values must be the data value followed by the key values, the same order as
        // the columns from getMergedNameInTable.
        syncExecSQL(createSQLStr(getMergedNameInTable()), mergedNameList);
    }

    /**
     * For the names json_text, sn, user_id this builds "insert into T(json_text,sn,user_id)
     * values(?,?,?)".
     */
    private String createSQLStr(String... mergedNames) {
        StringBuilder builder = new StringBuilder();
        builder.append("insert into ");
        builder.append(mTableName);
        builder.append("(");
        for (int i = 0, N = mergedNames.length; i < N; i++) {
            builder.append(mergedNames[i]);

            if (i != N - 1) {
                builder.append(",");
            }
            else {
                builder.append(")");
            }
        }
        builder.append(" values(");

        for (int i = 0, N = mergedNames.length; i < N; i++) {
            builder.append("?");

            if (i != N - 1) {
                builder.append(",");
            }
            else {
                builder.append(")");
            }
        }
        return builder.toString();
    }

    /**
     * Puts the value first and the keys after it, e.g. value "[...]" with keys "SN1", "42" gives
     * ["[...]","SN1","42"], which fits both the insert column order and update's "set data=? where
     * k1=? and k2=?".
     */
    private String[] getDataList(final String dataName, final String... keyName) {
        String[] keyValue = new String[keyName.length + 1];
        for (int i = 0, N = keyValue.length; i < N; i++) {
            if (i == 0) {
                keyValue[i] = dataName;
            }
            else {
                keyValue[i] = keyName[i - 1];
            }
        }
        return keyValue;
    }

    /**
     * Column list in the order data column, then key columns, mirroring getDataList.
     */
    private String[] getMergedNameInTable() {
        String[] mergedNameInTable = new String[getKeyNameInTable().length + 1];
        for (int i = 0, N = mergedNameInTable.length; i < N; i++) {
            if (i == 0) {
                mergedNameInTable[i] = getDataNameInTable();
            }
            else {
                mergedNameInTable[i] = getKeyNameInTable()[i - 1];
            }
        }
        return mergedNameInTable;
    }

    /**
     * 查找本地数据时创建
     */
    private String getSQLStr(final String targetName, @NonNull final String... keyNameInTable) {
        StringBuilder builder = new StringBuilder();
        builder.append("select ");
        builder.append(targetName);
        builder.append(" from ");
        builder.append(mTableName);
        builder.append(" where ");
        for (int i = 0, N = keyNameInTable.length; i < N; i++) {
            builder.append(keyNameInTable[i]);
            builder.append("=?");

            if (i != N - 1) {
                builder.append(" and ");
            }
        }
        return builder.toString();
    }

    /**
     * Any exception is printed and swallowed; the transaction then ends without being marked
     * successful, so its changes roll back and the caller gets no signal.
     */
    private void syncExecSQL(String sql, String... args) {
        synchronized (mSQLite) {
            if (mDB == null || !mDB.isOpen()) {
                mDB = mSQLite.getWritableDatabase();
            }
            mDB.beginTransaction();
            try {
                mDB.execSQL(sql, args);
                mDB.setTransactionSuccessful();
            }
            catch (SQLException e) {
                e.printStackTrace();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                mDB.endTransaction();
                mDB.close();
            }
        }
    }

    private <T> T syncRawQuery(Holder<T> h, String sql, String[] args) {
        synchronized (mSQLite) {
            T rst = null;
            // Reads also open the writable database, because the same mDB is reused for writes and
            // must support the transaction begun below.
            if (mDB == null || !mDB.isOpen()) {
                mDB = mSQLite.getWritableDatabase();
            }

            mDB.beginTransaction();
            try {
                Cursor result = mDB.rawQuery(sql, args);
                if (h != null) {
                    rst = h.handleCursor(result);
                }
                result.close();
                mDB.setTransactionSuccessful();
            }
            catch (SQLException e) {
                e.printStackTrace();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                mDB.endTransaction();
                mDB.close();
            }

            return rst;
        }
    }

    private void updateLocal(String[] mergedNameList) {
        // Bound values arrive as data then keys, matching updateSQLStr's set placeholder followed
        // by its where placeholders.
        syncExecSQL(updateSQLStr(getDataNameInTable(), getKeyNameInTable()), mergedNameList);
    }

    private String updateSQLStr(final String dataNameInTable, @NonNull final String... keyNameInTable) {

        StringBuilder builder = new StringBuilder();
        builder.append("update ");
        builder.append(mTableName);
        builder.append(" set ");
        builder.append(dataNameInTable);
        builder.append("=? where ");
        for (int i = 0, N = keyNameInTable.length; i < N; i++) {
            builder.append(keyNameInTable[i]);
            builder.append("=?");
            if (i != N - 1) {
                builder.append(" and ");
            }
        }
        return builder.toString();
    }

    @Override
    public void clearLocal() {
        // Removes every row in this DAO's table, passing no bind arguments.
        syncExecSQL("delete from " + mTableName);
    }

    @Override
    public void clearSQLLocal(String sql) {
        // The given statement runs exactly as passed, with no bind arguments.
        syncExecSQL(sql);
    }

    @Override
    public String getLocal(final String... keys) {
        // Only the first matching row is read, so if duplicate key rows exist, later ones are
        // ignored; no match gives null.
        return syncRawQuery(new Holder<String>() {
            @Override
            public String handleCursor(Cursor cursor) {
                while (cursor.moveToNext()) {
                    return cursor.getString(0);
                }
                return null;
            }
        }, getSQLStr(getDataNameInTable(), getKeyNameInTable()), keys);
    }

    @Override
    public String getSQL(String sql) {
        // Gathers column 0 of every row into a JSON array, e.g. rows "a" and "b" give ["a","b"],
        // and no rows give "[]".
        return syncRawQuery(new Holder<String>() {
            @Override
            public String handleCursor(Cursor cursor) {
                List<String> sqlList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    sqlList.add(cursor.getString(0));
                }
                return new Gson().toJson(sqlList);
            }
        }, sql, null);
    }

    @Override
    public void setLocal(String value, String... keys) {
        // An empty value or missing keys makes this call write nothing.
        if (!TextUtils.isEmpty(value) && keys != null && keys.length != 0) {
            String[] valueName = getDataList(value, keys);
            // 表名的组合+查询字段的名称组合 && 数据库查询字段的值
            if (checkExisted(keys)) { // 之前创建过该本地数据
                updateLocal(valueName);
            }
            else { // 未创建过
                createLocal(valueName);
            }
        }

    }

    @Override
    public void setSQLLocal(String sql) {
        syncExecSQL(sql);
    }

    /**
     * The order of these names sets the order in which callers must pass key values.
     */
    @NonNull
    protected abstract String[] getKeyNameInTable();
    protected abstract String getDataNameInTable();

    /**
     * Runs while the lock and transaction are still held, before the cursor is closed.
     */
    protected interface Holder<T> {
        T handleCursor(Cursor cursor);
    }
}
