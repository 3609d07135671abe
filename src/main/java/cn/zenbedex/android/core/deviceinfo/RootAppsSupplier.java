package cn.zenbedex.android.core.deviceinfo;

import android.content.Context;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class RootAppsSupplier implements ReflectiveSupplier {

    private final Context mContext;

    public RootAppsSupplier(Context context) {
        this.mContext = context;
    }

    @Override
    public Object get() {
        return DeviceInfoCollector.getInstalledRootApps(mContext);
    }

}
