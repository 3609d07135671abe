package cn.zenbedex.android.core.deviceinfo;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class RuntimeInfoSupplier2 implements ReflectiveSupplier {
    private static RuntimeInfoSupplier2 INSTANCE = new RuntimeInfoSupplier2();

    RuntimeInfoSupplier2() {
    }

    public static RuntimeInfoSupplier2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector.getConfigThree();
    }
}
