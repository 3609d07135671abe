package cn.zenbedex.android.core.deviceinfo;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class DefaultInfoSupplier implements ReflectiveSupplier {

    private static DefaultInfoSupplier instance = new DefaultInfoSupplier();

    DefaultInfoSupplier() {
    }

    public static DefaultInfoSupplier getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return DeviceInfoCollector.getEmptyString();
    }

}
