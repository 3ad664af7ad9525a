package com.ximalaya.ting.android.configurecenter.base;

import java.util.List;
import java.util.Map;

/** A configuration value read as the type its item declares; a read of the wrong type throws. */
public interface ConfigValue {
    boolean getBool() throws Exception;
    float getFloat() throws Exception;
    int getInt() throws Exception;
    String getString() throws Exception;
    Enum getEnum() throws Exception;
    String getJson() throws Exception;
    List getList() throws Exception;
    Map getMap() throws Exception;
    boolean getBool(boolean defaultValue) throws Exception;
    float getFloat(float defaultValue) throws Exception;
    int getInt(int defaultValue) throws Exception;
    String getString(String defaultValue) throws Exception;
}
