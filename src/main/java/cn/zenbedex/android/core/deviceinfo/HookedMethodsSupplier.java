package cn.zenbedex.android.core.deviceinfo;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

import java.lang.reflect.InvocationTargetException;

public final class HookedMethodsSupplier implements ReflectiveSupplier {

    private static HookedMethodsSupplier instance = new HookedMethodsSupplier();

    HookedMethodsSupplier() {
    }

    public static HookedMethodsSupplier getInstance() {
        return instance;
    }

    @Override
    public Object get() throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException,
            InvocationTargetException {
        return DeviceInfoCollector.getHookedMethods();
    }

}
