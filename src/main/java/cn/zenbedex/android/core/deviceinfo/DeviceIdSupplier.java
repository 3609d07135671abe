package cn.zenbedex.android.core.deviceinfo;

import android.content.Context;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class DeviceIdSupplier implements ReflectiveSupplier {
    private final Context mContext;

    public DeviceIdSupplier(Context context) {
        this.mContext = context;
    }

    @Override
    public final Object get() {
        return DeviceIdManager.resolveDeviceId(this.mContext);
    }
}
