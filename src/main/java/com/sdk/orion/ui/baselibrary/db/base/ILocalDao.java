/*
 * String-level storage operations implemented by AbsTractLocalDao and passed by AbstractLocal to
 * its tasks.
 */
package com.sdk.orion.ui.baselibrary.db.base;

public interface ILocalDao {

    void clearLocal();

    void clearSQLLocal(String sql);

    String getLocal(String... keys);

    String getSQL(String sql);

    void setLocal(String value, String... keys);

    void setSQLLocal(String sql);
}
