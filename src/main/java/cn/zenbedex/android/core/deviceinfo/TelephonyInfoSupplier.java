package cn.zenbedex.android.core.deviceinfo;

import android.content.Context;
import android.telephony.TelephonyManager;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class TelephonyInfoSupplier implements ReflectiveSupplier {
    private final Context mContext;
    private final TelephonyManager telephonyManager;

    public TelephonyInfoSupplier(Context context, TelephonyManager telephonyManager) {
        this.mContext = context;
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector.getTelephonyInfo(mContext, telephonyManager);
    }
}
