package com.norvovel.android.tuba40.utils;

import java.util.Collection;

/**
 * @Description 集合工具类。
 */
public class CollectionUtils {

    /**
     * 集合判空。
     *
     * @param collection 要判断的集合。
     * @return 是否为空。
     */
    public static boolean isEmpty(Collection collection) {
        // A null collection counts as empty.
        return collection == null || collection.isEmpty();
    }
}
