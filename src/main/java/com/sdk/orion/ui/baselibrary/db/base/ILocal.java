package com.sdk.orion.ui.baselibrary.db.base;

/**
 * 本地数据操作接口
 */
public interface ILocal<D, K> {

    /**
     * Action codes that AbstractLocal hands to LocalTask. Each value must stay distinct, since the
     * code selects the operation.
     */
    int ACTION_SET = 0;
    int ACTION_GET = 1;
    int ACTION_CLEAR = 2;
    int ACTION_GET_SQL = 3;
    int ACTION_DEL_SQL = 4;
    int ACTION_SET_SQL = 5;

    void clear(String sql);

    void clearAll();

    /**
     * 查询数据
     * @param onLocal 查询的回调
     * @param key 入参
     */
    void get(LocalListener<D> onLocal, K... key);

    /**
     * 查找
     * @param onLocal 查询的回调
     * @param sql sql语句
     */
    void getSQL(LocalListener<D> onLocal, String sql);

    /**
     * 设置本地数据
     */
    void set(D data, K... key);

    /**
     * 设置本地数据
     */
    void setSQL(String sql);
}
