package cn.zenbedex.android.core.deviceinfo;

import android.content.Context;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class ContextSupplier implements ReflectiveSupplier {

    private final Context mContext;

    public ContextSupplier(Context context) {
        this.mContext = context;
    }

    @Override
    public Object get() {
        return DeviceInfoCollector.getTimeZoneInfo(mContext);
    }

}
