// Stand-in for the AndroidFire common library (com.jaydenxiao.common): creates an instance of a generic type argument.
package com.jaydenxiao.common.commonutils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TUtil {
    /** Instance of type argument i of the generic base class that o's class extends, or null when raw. */
    public static <T> T getT(Object o, Class<?> base, int i) {
        Class<?> c = o.getClass();
        while (c.getSuperclass() != null && c.getSuperclass() != base) {
            c = c.getSuperclass();
        }
        Type t = c.getGenericSuperclass();
        if (!(t instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) t).getActualTypeArguments()[i];
        if (!(arg instanceof Class)) {
            return null;
        }
        try {
            return (T) ((Class<?>) arg).newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
