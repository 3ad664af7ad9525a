/*
 * Runs one local-storage operation off the main thread and hands its result to a listener on the
 * main thread. The integer action picks what happens: write, read or clear through the key-based
 * storage, or read, clear or set through the SQL storage. Values are stored as Gson JSON and
 * parsed back with mType. Read results reach the listener, while write and clear actions deliver
 * null. Every listener except the SQL read's is held only weakly.
 */
package com.sdk.orion.ui.baselibrary.db.base;

import android.os.AsyncTask;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;

public class LocalTask<D> extends AsyncTask<Void, Void, D> {
    private ILocalDao mDao;
    private final int mAction;
    private final D mData;
    private final Type mType;
    private final String[] mKey;
    /**
     * Used for every action except 3; if the listener has been garbage-collected by the time the
     * task finishes, no callback is made.
     */
    private WeakReference<LocalListener<D>> mReference;
    /**
     * Strong reference that is read only for action 3, so the SQL read still reports even when the
     * caller keeps no reference to the listener.
     */
    private LocalListener<D> mLocalListener;

    /**
     * General constructor: action 0 writes, 1 reads, 2 clears the local store, 4 clears and 5 sets
     * an SQL entry.
     */
    LocalTask(int action, ILocalDao dao, D data, Type type, LocalListener<D> listener, String... key) {
        this.mAction = action;
        this.mDao = dao;
        this.mData = data;
        this.mType = type;
        this.mKey = key;
        this.mReference = new WeakReference<>(listener);
        this.mLocalListener = listener;
    }

    // SQL read task: keeps a strong reference to the listener
    LocalTask(ILocalDao dao, D data, Type type, LocalListener<D> listener, String... key) {
        this.mAction = 3;
        this.mDao = dao;
        this.mData = data;
        this.mType = type;
        this.mKey = key;
        this.mLocalListener = listener;
    }

    @Override
    protected D doInBackground(Void... voids) {
        try {
            // Locks on the key array instance, so tasks sharing one array run their DAO calls one
            // at a time; a varargs call builds a new array each time.
            synchronized (mKey) {
                switch (mAction) {
                    case 0:
                        // A null mData throws here; the outer catch swallows it and the task
                        // delivers null.
                        synchronized (mData) {
                            try {
                                mDao.setLocal(new Gson().toJson(mData), mKey);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 1:
                        // Gson returns null for a null JSON string, so a missing entry yields null
                        // rather than an exception.
                        return new Gson().fromJson(mDao.getLocal(mKey), mType);

                    case 2:
                        mDao.clearLocal();
                        break;

                    case 3:
                        // SQL actions 3 to 5 use only the first key; an empty key array throws, is
                        // caught, and gives null.
                        return new Gson().fromJson(mDao.getSQL(mKey[0]), mType);

                    case 4:
                        mDao.clearSQLLocal(mKey[0]);
                        break;

                    case 5:
                        mDao.setSQLLocal(mKey[0]);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached by every non-read action and every caught failure, so listeners must accept
        // null.
        return null;
    }

    @Override
    protected void onPostExecute(D data) {
        super.onPostExecute(data);
        // The second constructor leaves mReference null, so action 3 must take the
        // strong-reference branch.
        if (mAction != 3) {
            LocalListener<D> listener = mReference.get();
            if (listener != null) {
                listener.onLocal(data);
            }
        } else {
            if (mLocalListener != null) {
                mLocalListener.onLocal(data);
            }
        }

    }
}
