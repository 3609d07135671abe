package cn.zenbedex.android.core.deviceinfo;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class RegionInfoSupplier implements ReflectiveSupplier {

    private static RegionInfoSupplier instance = new RegionInfoSupplier();

    RegionInfoSupplier() {
    }

    public static RegionInfoSupplier getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return DeviceInfoCollector.getRegionInfo();
    }

}
