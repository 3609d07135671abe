package cn.zenbedex.android.core.deviceinfo;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class CpuInfoSupplier implements ReflectiveSupplier {
    private static CpuInfoSupplier INSTANCE = new CpuInfoSupplier();

    CpuInfoSupplier() {
    }

    public static CpuInfoSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector.getCpuInfo();
    }
}
