// Stand-in for com.ligo.libcommon.utils.TUtil of the maker's libcommon library (not served by any
// registry), written from its callers in this app.
package com.ligo.libcommon.utils;

import java.lang.reflect.ParameterizedType;

public class TUtil {
    /**
     * Creates an instance of type argument i of o's generic superclass, through its no-arg
     * constructor (e.g. the repository R of a view model declared as "extends BaseVM<R>").
     * Returns null when the superclass names no such type argument or it cannot be instantiated.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getNewInstance(Object o, int i) {
        try {
            ParameterizedType type = (ParameterizedType) o.getClass().getGenericSuperclass();
            return ((Class<T>) type.getActualTypeArguments()[i]).newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
