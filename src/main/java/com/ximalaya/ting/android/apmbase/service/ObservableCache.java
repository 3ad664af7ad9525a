/*
 * Wraps another ICache, forwarding each call to it once attach has supplied it, and lets
 * registered observers intercept string writes. Until attach is called, writes are dropped,
 * getString returns an empty string and getStringSet returns a new empty set. Only putString
 * consults observers; set operations and clears go straight to the base store.
 */
package com.ximalaya.ting.android.apmbase.service;

import android.content.Context;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashSet;
import java.util.Set;

public class ObservableCache implements ICache {
    /**
     * Set by attach and replaceable at any time; null means there is no backing store.
     */
    private ICache base;
    /**
     * A HashSet, so observers are asked in no fixed order and the same observer is held once.
     */
    private Set<Observer> observers;

    public void attach(ICache base) {
        this.base = base;
    }

    public ObservableCache() {
        AppMethodBeat.i(38090);
        observers = new HashSet<>();
        AppMethodBeat.o(38090);
    }

    public void addObserver(Observer observer) {
        AppMethodBeat.i(38112);
        observers.add(observer);
        AppMethodBeat.o(38112);
    }

    public void appendStringSet(String key, String value) {
        AppMethodBeat.i(38104);
        if (base != null) {
            base.appendStringSet(key, value);
        }
        AppMethodBeat.o(38104);
    }

    public void clearString(String key) {
        AppMethodBeat.i(38111);
        if (base != null) {
            base.clearString(key);
        }
        AppMethodBeat.o(38111);
    }

    public void clearStringSet(String key) {
        AppMethodBeat.i(38106);
        if (base != null) {
            base.clearStringSet(key);
        }
        AppMethodBeat.o(38106);
    }

    public String getString(String key) {
        AppMethodBeat.i(38110);
        if (base != null) {
            String string = base.getString(key);
            AppMethodBeat.o(38110);
            return string;
        } else {
            AppMethodBeat.o(38110);
            return "";
        }
    }

    public Set<String> getStringSet(String key) {
        AppMethodBeat.i(38100);
        if (base != null) {
            Set<String> stringSet = base.getStringSet(key);
            AppMethodBeat.o(38100);
            return stringSet;
        } else {
            Set<String> set = new HashSet<>();
            AppMethodBeat.o(38100);
            return set;
        }
    }

    /**
     * Observers are asked in turn until one returns true; that one consumes the write and the base
     * store is not updated. With no observers, or none intercepting, the value goes to base;
     * without a base, observers are not asked at all.
     */
    public void putString(String key, String value) {
        AppMethodBeat.i(38109);
        if (base != null) {
            boolean flag = false;
            for (Observer observer : observers) {
                // flag is checked before asking the next observer, so the loop stops right after
                // the first interceptor.
                if (flag) {
                    break;
                }
                flag = observer.interceptPutString(key, value);
            }
            if (!flag) {
                base.putString(key, value);
            }
        }
        AppMethodBeat.o(38109);
    }

    public void putStringSet(String key, Set<String> values) {
        AppMethodBeat.i(38103);
        if (base != null) {
            base.putStringSet(key, values);
        }
        AppMethodBeat.o(38103);
    }

    public void removeObserver(Observer observer) {
        AppMethodBeat.i(38115);
        observers.remove(observer);
        AppMethodBeat.o(38115);
    }

    /**
     * The context is not used; this behaves the same as the no-argument constructor.
     */
    public ObservableCache(Context context) {
        AppMethodBeat.i(38096);
        observers = new HashSet<>();
        AppMethodBeat.o(38096);
    }

    public void clearStringSet(String key, Set<String> values) {
        AppMethodBeat.i(38108);
        if (base != null) {
            base.clearStringSet(key, values);
        }
        AppMethodBeat.o(38108);
    }

    public interface Observer {
        boolean interceptPutString(String key, String value);
    }
}
