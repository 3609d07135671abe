package cn.zenbedex.android.core.deviceinfo;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class RootFilesSupplier implements ReflectiveSupplier {
    private static RootFilesSupplier INSTANCE = new RootFilesSupplier();

    RootFilesSupplier() {
    }

    public static RootFilesSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector.hasRootFiles();
    }
}
