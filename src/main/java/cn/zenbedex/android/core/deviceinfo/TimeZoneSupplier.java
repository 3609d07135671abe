package cn.zenbedex.android.core.deviceinfo;

import android.content.Context;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class TimeZoneSupplier implements ReflectiveSupplier {

    private final Context mContext;

    public TimeZoneSupplier(Context context) {
        this.mContext = context;
    }

    @Override
    public Object get() {
        return DeviceInfoCollector.getTimeZoneInfo(mContext);
    }

}
