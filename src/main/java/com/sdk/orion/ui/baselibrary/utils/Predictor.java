package com.sdk.orion.ui.baselibrary.utils;

import android.text.TextUtils;

import java.util.Collection;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Predictor {

    // Null-safe equality: two nulls are equal, one null never is.
    public static boolean equals(Object a, Object b) {
        if (a == null && b == null) {
            return true;
        }
        return a != null && b != null && a.equals(b);
    }

    public static int getLength(CharSequence cs) {
        return cs != null ? cs.length() : 0;
    }

    /**
     * 获取集合元素个数
     *
     * @param list 集合
     * @return 集合元素个数
     */
    public static int getListSize(Collection list) {
        return list != null ? list.size() : 0;
    }

    /**
     * 判断数据是否为 Null 或是 无元素 状态
     * 注意：数据为 Null 或是 无元素 时，返回 true。
     *
     * @param data 数据
     * @param <T>  泛型
     * @return boolean
     */
    public static <T> boolean isEmpty(T data) {
        // Only null or a zero-length CharSequence counts as empty here. Overloads are chosen at
        // compile time, so a collection, map or array typed as Object lands here and counts as
        // non-empty even with no elements.
        if (isNull(data)) {
            return true;
        }
        if (data instanceof CharSequence) {
            return ((CharSequence) data).length() == 0;
        } return isNull(data);
    }

    /**
     * 判断数据是否非 Null 且 有元素 状态
     * 注意：数据非 Null 且 有元素 时，返回 true。
     *
     * @param data 数据
     * @param <T>  泛型
     * @return boolean
     */
    public static <T> boolean isNotEmpty(T data) {
        // The mirror of isEmpty(T). An empty collection typed as Object returns true.
        if (isNull(data)) {
            return false;
        }
        if (data instanceof CharSequence) {
            return ((CharSequence) data).length() != 0;
        } return isNotNull(data);
    }

    /**
     * 判断数据是否非 Null 状态
     * 注意：数据非 Null 时，返回 true。
     *
     * @param data 数据
     * @param <T>  泛型
     * @return boolean
     */
    public static <T> boolean isNotNull(T data) {
        return !isNull(data);
    }

    /**
     * 判断数据是否 Null
     * 注意：数据为 Null 时，返回 true。
     *
     * @param data 数据
     * @param <T>  泛型
     * @return boolean
     */
    public static <T> boolean isNull(T data) {
        return data == null;
    }

    /**
     * 判断字符串是否为空或只含空白字符
     * 注意：字符串为空或只含空白字符时，返回 true。
     *
     * @param data 数据
     * @return 是否为空
     */
    public static boolean isStringEmpty(String data) {
        // Null or "" is empty.
        if (TextUtils.isEmpty(data)) {
            return true;
        }
        int stringLength = data.length();
        for (int i = 0; i < stringLength; i++) {
            // 判断字符串中是否存在非空字符
            char ch = data.charAt(i);
            // Control characters and space (up to ' '), the full-width space U+3000 and no-break
            // space 160 count as blank. Any other character makes the string non-empty.
            if (ch > ' ' && ch != '　' && ch != 160) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断集合是否为 Null 或是 无元素
     * 注意：集合为Null 或是 无元素 时，返回 true。
     *
     * @param collection 集合
     * @param <T>        泛型
     * @return boolean
     */
    public static <T> boolean isEmpty(Collection<T> collection) {
        return isNull(collection) || collection.size() == 0;
    }

    /**
     * 判断集合非为 Null 且 有元素
     * 注意：集合非 Null 且 有元素 时，返回 true。
     *
     * @param collection 集合
     * @param <T>        泛型
     * @return boolean
     */
    public static <T> boolean isNotEmpty(Collection<T> collection) {
        return isNotNull(collection) && collection.size() != 0;
    }

    /**
     * 判断集合是否为 Null 或是 无元素
     * 注意：集合为Null 或是 无元素 时，返回 true。
     *
     * @param map 集合
     * @return boolean
     */
    public static boolean isEmpty(Map map) {
        return isNull(map) || map.size() == 0;
    }

    /**
     * 判断集合非为 Null 且 有元素
     * 注意：集合非 Null 且 有元素 时，返回 true。
     *
     * @param map 集合
     * @return boolean
     */
    public static boolean isNotEmpty(Map map) {
        return isNotNull(map) && map.size() != 0;
    }

    /**
     * 判断数组是否为 Null 或是 无元素
     * 注意：数组为Null 或是 无元素 时，返回 true。
     *
     * @param array 数组
     * @param <T>   泛型
     * @return boolean
     */
    public static <T> boolean isEmpty(T[] array) {
        return isNull(array) || array.length == 0;
    }

    /**
     * 判断数组非为 Null 且 有元素
     * 注意：数组非 Null 且 有元素 时，返回 true。
     *
     * @param array 数组
     * @param <T>   泛型
     * @return boolean
     */
    public static <T> boolean isNotEmpty(T[] array) {
        return isNotNull(array) && array.length != 0;
    }
}
