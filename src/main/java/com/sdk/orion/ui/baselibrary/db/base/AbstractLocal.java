/*
 * Turns each ILocal call into a LocalTask built from the action code, the DAO, the Gson target
 * type, an optional listener and the keys, then calls execute on it. For the SQL actions the SQL
 * string is passed as the single key. Results come back only through the listener, which is null
 * for the clear and set calls.
 */
package com.sdk.orion.ui.baselibrary.db.base;

import java.lang.reflect.Type;

public abstract class AbstractLocal<D> implements ILocal<D, String> {

    private final ILocalDao mDao;
    private final Type mType;

    public AbstractLocal(ILocalDao dao, Type type) {
        mDao = dao;
        mType = type;
    }

    private void createAsyncTask(int action, D data, LocalListener<D> listener, String... keys) {
        // ACTION_GET_SQL uses the LocalTask constructor without an action code; every other action
        // passes its code.
        if (ACTION_GET_SQL != action) {
            new LocalTask<>(action, mDao, data, mType, listener, keys).execute();
        }
        else {
            new LocalTask<>(mDao, data, mType, listener, keys).execute();
        }
    }

    @Override
    public void clear(String sql) {
        createAsyncTask(ACTION_DEL_SQL, null, null, sql);
    }

    @Override
    public void clearAll() {
        createAsyncTask(ACTION_CLEAR, null, null);
    }

    @Override
    public void getSQL(LocalListener<D> onLocal, String sql) {
        createAsyncTask(ACTION_GET_SQL, null, onLocal, sql);
    }

    @Override
    public void setSQL(String sql) {
        createAsyncTask(ACTION_SET_SQL, null, null, sql);
    }

    @Override
    public void get(LocalListener<D> listener, String... key) {
        createAsyncTask(ACTION_GET, null, listener, key);
    }

    @Override
    public void set(D data, String... key) {
        // The data object goes to the task, which is handed the type and DAO to store it under the
        // given keys.
        createAsyncTask(ACTION_SET, data, null, key);
    }

}
