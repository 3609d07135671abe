/*
 * Supplies one object through get, which may fail with reflection exceptions.
 */
package cn.zenbedex.android.core.reflect;

import java.lang.reflect.InvocationTargetException;

public interface ReflectiveSupplier {
    Object get()
            throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException,
            InvocationTargetException;
}
