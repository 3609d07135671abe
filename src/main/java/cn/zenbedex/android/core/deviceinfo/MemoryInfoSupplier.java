package cn.zenbedex.android.core.deviceinfo;

import android.app.ActivityManager;
import android.content.Context;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class MemoryInfoSupplier implements ReflectiveSupplier {

    private final ActivityManager activityManager;

    public MemoryInfoSupplier(Context context, ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    @Override
    public Object get() {
        return DeviceInfoCollector.getMemoryInfo(activityManager);
    }
}
