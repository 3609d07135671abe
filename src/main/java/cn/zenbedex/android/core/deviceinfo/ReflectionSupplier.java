package cn.zenbedex.android.core.deviceinfo;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

import java.lang.reflect.InvocationTargetException;

public final class ReflectionSupplier implements ReflectiveSupplier {

    private static ReflectionSupplier instance = new ReflectionSupplier();

    ReflectionSupplier() {
    }

    public static ReflectionSupplier getInstance() {
        return instance;
    }

    @Override
    public Object get() throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException,
            InvocationTargetException {
        return DeviceInfoCollector.getClassLoaderInfo();
    }

}
