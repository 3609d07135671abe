package cn.zenbedex.android.core.deviceinfo;

import android.content.Context;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class WifiScanSupplier implements ReflectiveSupplier {
    private final Context mContext;
    private final WifiManager wifiManager;
    public WifiScanSupplier(Context context, WifiManager wifiManager) {
        this.mContext = context;
        this.wifiManager = wifiManager;
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector.getWifiScanResults(this.mContext, this.wifiManager);
    }
}
