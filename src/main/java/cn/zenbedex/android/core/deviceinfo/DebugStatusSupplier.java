package cn.zenbedex.android.core.deviceinfo;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class DebugStatusSupplier implements ReflectiveSupplier {
    private static DebugStatusSupplier INSTANCE = new DebugStatusSupplier();

    DebugStatusSupplier() {
    }

    public static DebugStatusSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector.getDebugStatus();
    }
}
