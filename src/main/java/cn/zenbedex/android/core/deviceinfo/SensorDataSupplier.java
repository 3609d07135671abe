package cn.zenbedex.android.core.deviceinfo;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class SensorDataSupplier implements ReflectiveSupplier {

    private static SensorDataSupplier instance = new SensorDataSupplier();

    SensorDataSupplier() {
    }

    public static SensorDataSupplier getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return SensorDataCollector.getData();
    }

}
