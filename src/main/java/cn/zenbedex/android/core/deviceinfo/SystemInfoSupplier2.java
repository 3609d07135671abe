package cn.zenbedex.android.core.deviceinfo;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class SystemInfoSupplier2 implements ReflectiveSupplier {
    private static SystemInfoSupplier2 INSTANCE = new SystemInfoSupplier2();

    SystemInfoSupplier2() {
    }

    public static SystemInfoSupplier2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector.hasRootFiles();
    }
}
