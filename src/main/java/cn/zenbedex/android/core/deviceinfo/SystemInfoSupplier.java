package cn.zenbedex.android.core.deviceinfo;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class SystemInfoSupplier implements ReflectiveSupplier {

    private static SystemInfoSupplier instance = new SystemInfoSupplier();

    SystemInfoSupplier() {
    }

    public static SystemInfoSupplier getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return DeviceInfoCollector.getConfigFive();
    }

}
