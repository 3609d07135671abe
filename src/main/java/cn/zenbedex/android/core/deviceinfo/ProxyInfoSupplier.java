package cn.zenbedex.android.core.deviceinfo;

import android.content.Context;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class ProxyInfoSupplier implements ReflectiveSupplier {
    private final Context mContext;

    public ProxyInfoSupplier(Context context) {
        this.mContext = context;
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector.getProxyInfo(this.mContext);
    }
}
