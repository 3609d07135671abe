package cn.zenbedex.android.core.deviceinfo;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class KernelVersionSupplier implements ReflectiveSupplier {

    private static KernelVersionSupplier instance = new KernelVersionSupplier();

    KernelVersionSupplier() {
    }

    public static KernelVersionSupplier getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return DeviceInfoCollector.getKernelVersion();
    }

}
