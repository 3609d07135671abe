package cn.zenbedex.android.core.deviceinfo;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class RuntimeInfoSupplier implements ReflectiveSupplier {

    private static RuntimeInfoSupplier instance = new RuntimeInfoSupplier();

    RuntimeInfoSupplier() {
    }

    public static RuntimeInfoSupplier getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return DeviceInfoCollector.getRegionInfo();
    }

}
