package cn.zenbedex.android.core.deviceinfo;

import android.content.Context;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class InstalledAppsSupplier implements ReflectiveSupplier {
    private final Context mContext;

    public InstalledAppsSupplier(Context context) {
        this.mContext = context;
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector.getInstalledAppsInfo(this.mContext);
    }
}
