package cn.zenbedex.android.core.deviceinfo;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class RuntimeInfoSupplier implements ReflectiveSupplier {
    private static RuntimeInfoSupplier INSTANCE = new RuntimeInfoSupplier();

    RuntimeInfoSupplier() {
    }

    public static RuntimeInfoSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector.getRuntimeInfo();
    }
}
