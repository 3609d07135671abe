package cn.zenbedex.android.core.deviceinfo;

import android.content.Context;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class WifiSupplier implements ReflectiveSupplier {

    private final Context mContext;
    private final WifiManager wifiManager;

    public WifiSupplier(Context context, WifiManager wifiManager) {
        this.mContext = context;
        this.wifiManager = wifiManager;
    }

    @Override
    public Object get() {
        return DeviceInfoCollector.getWifiInfo(mContext, wifiManager);
    }

}
