package cn.zenbedex.android.core.deviceinfo;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class StorageInfoSupplier implements ReflectiveSupplier {
    private static StorageInfoSupplier INSTANCE = new StorageInfoSupplier();

    StorageInfoSupplier() {
    }

    public static StorageInfoSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector.getStorageInfo();
    }
}
