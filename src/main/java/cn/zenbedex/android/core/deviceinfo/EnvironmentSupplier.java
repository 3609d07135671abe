package cn.zenbedex.android.core.deviceinfo;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class EnvironmentSupplier implements ReflectiveSupplier {

    private static EnvironmentSupplier instance = new EnvironmentSupplier();

    EnvironmentSupplier() {
    }

    public static EnvironmentSupplier getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return DeviceInfoCollector.getTimeInfo();
    }

}
