package cn.zenbedex.android.core.deviceinfo;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class TimeInfoSupplier implements ReflectiveSupplier {

    private static TimeInfoSupplier instance = new TimeInfoSupplier();

    TimeInfoSupplier() {
    }

    public static TimeInfoSupplier getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return DeviceInfoCollector.getTimeInfo();
    }

}
