package cn.zenbedex.android.core.deviceinfo;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class StoredIdSupplier implements ReflectiveSupplier {
    private static StoredIdSupplier INSTANCE = new StoredIdSupplier();

    StoredIdSupplier() {
    }

    public static StoredIdSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return DeviceIdReader.readStoredId();
    }
}
