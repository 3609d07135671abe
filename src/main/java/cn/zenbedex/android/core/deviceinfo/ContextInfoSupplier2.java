package cn.zenbedex.android.core.deviceinfo;

import android.content.Context;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class ContextInfoSupplier2 implements ReflectiveSupplier {
    private final Context mContext;

    public ContextInfoSupplier2(Context context) {
        this.mContext = context;
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector.getInstalledAppsInfo(this.mContext);
    }
}
