package cn.zenbedex.android.core.deviceinfo;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class SingletonInfoSupplier implements ReflectiveSupplier {
    private static SingletonInfoSupplier INSTANCE = new SingletonInfoSupplier();

    SingletonInfoSupplier() {
    }

    public static SingletonInfoSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector.getConfigFour();
    }
}
