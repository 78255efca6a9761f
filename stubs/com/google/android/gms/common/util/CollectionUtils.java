package com.google.android.gms.common.util;

import java.util.Collection;

/**
 * Stand-in for Play services' CollectionUtils: only isEmpty.
 */
public final class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
