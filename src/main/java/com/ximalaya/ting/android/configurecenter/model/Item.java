/*
 * Holds one named configuration entry as a raw string plus a type code, and converts that string
 * into the type the caller asks for. metaType decides which accessor may read the value: 1
 * boolean, 2 int, 3 float, 6 list and 7 map. On a mismatch the scalar accessors throw
 * CastException, while the list and map accessors return null. The one-argument getters wrap the
 * strict ones and fall back to the caller's default on any exception. update replaces this entry's
 * content in place from a fresher copy. Every AppMethodBeat.i call is matched by an o call with
 * the same number before each return or throw.
 */
package com.ximalaya.ting.android.configurecenter.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ximalaya.ting.android.configurecenter.base.ConfigValue;
import com.ximalaya.ting.android.configurecenter.exception.CastException;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Item implements ConfigValue {
    public String name;
    /**
     * Raw text, parsed again on every accessor call; no converted result is cached.
     */
    public String value;
    public int metaType;
    /**
     * Read only by getListOrMap, where it picks the element type of the parsed collection.
     */
    public int metaSubType;

    public Item() {
    }

    public String getValue() {
        return value;
    }

    /**
     * Copies the value and both type codes but keeps name, so the entry keeps its identity while
     * its content changes. A null item throws NullPointerException.
     */
    public void update(Item item) throws Exception{
        this.value = item.value;
        this.metaType = item.metaType;
        this.metaSubType = item.metaSubType;
    }

    @Override
    public boolean getBool() throws Exception {
        AppMethodBeat.i(6304);
        // A wrong type code raises CastException rather than a parsed guess. Boolean.valueOf then
        // yields true only for "true" in any letter case, so "1" or "yes" read as false.
        if (metaType != 1) {
            CastException castException = new CastException();
            AppMethodBeat.o(6304);
            throw castException;
        }
        boolean bool = Boolean.valueOf(value);
        AppMethodBeat.o(6304);
        return bool;
    }

    @Override
    public float getFloat() throws Exception {
        AppMethodBeat.i(6309);
        if (metaType != 3) {
            CastException castException = new CastException();
            AppMethodBeat.o(6309);
            throw castException;
        }
        // Float.valueOf throws NumberFormatException for text such as "abc" and
        // NullPointerException for a null value; neither is caught here.
        float f = Float.valueOf(value);
        AppMethodBeat.o(6309);
        return f;
    }

    @Override
    public int getInt() throws Exception {
        AppMethodBeat.i(6306);
        if (metaType != 2) {
            CastException castException = new CastException();
            AppMethodBeat.o(6306);
            throw castException;
        }
        // Integer.valueOf accepts only a decimal integer within int range: "42" gives 42, while
        // "4.2" or "3000000000" throw NumberFormatException.
        int i = Integer.valueOf(value);
        AppMethodBeat.o(6306);
        return i;
    }

    @Override
    public String getString() throws Exception {
        AppMethodBeat.i(6310);
        // Throws only when both conditions hold. With metaType 4 any value, even an empty one, is
        // returned. With another metaType a non-empty value is returned as it is: metaType 2 with
        // "5" gives "5", while metaType 2 with "" throws.
        if (metaType != 4 && TextUtils.isEmpty(value)) {
            CastException castException = new CastException();
            AppMethodBeat.o(6310);
            throw castException;
        }
        String str = value;
        AppMethodBeat.o(6310);
        return str;
    }

    @Override
    public Enum getEnum() throws Exception {
        return null;
    }

    @Override
    public String getJson() throws Exception {
        return value;
    }

    @Override
    public List getList() throws Exception {
        AppMethodBeat.i(6297);
        // Unlike the scalar getters, a mismatched type yields null instead of CastException, so
        // callers must check for null.
        if (metaType != 6) {
            AppMethodBeat.o(6297);
            return null;
        }
        List list = (List) getListOrMap(6);
        AppMethodBeat.o(6297);
        return list;
    }

    @Override
    public Map getMap() throws Exception {
        AppMethodBeat.i(6300);
        if (metaType != 7) {
            AppMethodBeat.o(6300);
            return null;
        }
        Map map = (Map) getListOrMap(7);
        AppMethodBeat.o(6300);
        return map;
    }

    @Override
    public boolean getBool(boolean z) throws Exception {
        AppMethodBeat.i(6255);
        try {
            // If getBool throws, z still holds the caller's default and the catch returns it; for
            // example, metaType 2 with getBool(true) returns true. Nothing escapes despite the
            // throws clause.
            z = getBool();
            AppMethodBeat.o(6255);
            return z;
        } catch (Exception e) {
            AppMethodBeat.o(6255);
            return z;
        }
    }

    @Override
    public float getFloat(float f) throws Exception {
        AppMethodBeat.i(6259);
        try {
            // Same pattern: a value of "abc" with metaType 3 makes Float.valueOf throw, and the
            // default f is returned.
            f = getFloat();
            AppMethodBeat.o(6259);
            return f;
        } catch (Exception e) {
            AppMethodBeat.o(6259);
            return f;
        }
    }

    @Override
    public int getInt(int i) throws Exception {
        AppMethodBeat.i(6257);
        try {
            // Value "7" with metaType 2 returns 7, while "7.5" throws inside getInt and the
            // default i comes back.
            i = getInt();
            AppMethodBeat.o(6257);
            return i;
        } catch (Exception e) {
            AppMethodBeat.o(6257);
            return i;
        }
    }

    @Override
    public String getString(String str) throws Exception {
        AppMethodBeat.i(6295);
        try {
            // The default comes back only when getString throws, which happens for an empty value
            // with a metaType other than 4.
            str = getString();
            AppMethodBeat.o(6295);
            return str;
        } catch (Exception e) {
            AppMethodBeat.o(6295);
            return str;
        }
    }


    /**
     * 按 metaSubType 的元素类型把 value 解析为列表(6)或映射(7)
     */
    private Object getListOrMap(int metaType) {
        AppMethodBeat.i(6323);
        Object parsed = null;
        try {
            // metaSubType picks the element type: 1 Boolean, 2 Integer, 3 Float, 4 String. Any
            // other code leaves parsed null, and so does a metaType other than 6 or 7.
            switch (metaSubType) {
                case 1:
                    if (metaType == 6) {
                        // Each anonymous TypeToken captures the full generic type, so elements
                        // come out as Boolean, Integer, Float or String instead of Gson's default
                        // Double numbers and LinkedTreeMap objects.
                        parsed = new Gson().fromJson(value, new TypeToken<ArrayList<Boolean>>() {
                        }.getType());
                    } else if (metaType == 7) {
                        parsed = new Gson().fromJson(value, new TypeToken<HashMap<String, Boolean>>() {
                        }.getType());
                    }
                    break;
                case 2:
                    if (metaType == 6) {
                        parsed = new Gson().fromJson(value, new TypeToken<ArrayList<Integer>>() {
                        }.getType());
                    } else if (metaType == 7) {
                        parsed = new Gson().fromJson(value, new TypeToken<HashMap<String, Integer>>() {
                        }.getType());
                    }
                    break;
                case 3:
                    if (metaType == 6) {
                        parsed = new Gson().fromJson(value, new TypeToken<ArrayList<Float>>() {
                        }.getType());
                    } else if (metaType == 7) {
                        parsed = new Gson().fromJson(value, new TypeToken<HashMap<String, Float>>() {
                        }.getType());
                    }
                    break;
                case 4:
                    if (metaType == 6) {
                        parsed = new Gson().fromJson(value, new TypeToken<ArrayList<String>>() {
                        }.getType());
                    } else if (metaType == 7) {
                        parsed = new Gson().fromJson(value, new TypeToken<HashMap<String, String>>() {
                        }.getType());
                    }
                    break;
            }
        } catch (Exception e) {
            // Malformed JSON, or elements that don't fit the chosen type, are printed and
            // swallowed, so the caller gets null, the same as for an unknown metaSubType.
            e.printStackTrace();
        }
        AppMethodBeat.o(6323);
        return parsed;
    }
}
