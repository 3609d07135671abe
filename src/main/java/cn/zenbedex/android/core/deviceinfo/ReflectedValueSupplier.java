package cn.zenbedex.android.core.deviceinfo;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class ReflectedValueSupplier implements ReflectiveSupplier {
    private static ReflectedValueSupplier INSTANCE = new ReflectedValueSupplier();

    ReflectedValueSupplier() {
    }

    public static ReflectedValueSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector.getReflectedValue();
    }
}
