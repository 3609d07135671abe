package cn.zenbedex.android.core.deviceinfo;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class DeviceSummarySupplier implements ReflectiveSupplier {
    private static DeviceSummarySupplier INSTANCE = new DeviceSummarySupplier();

    DeviceSummarySupplier() {
    }

    public static DeviceSummarySupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector.getDeviceSummary();
    }
}
