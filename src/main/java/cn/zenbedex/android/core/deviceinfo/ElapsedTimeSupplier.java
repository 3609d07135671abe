package cn.zenbedex.android.core.deviceinfo;

import cn.zenbedex.android.core.FMCore;
import cn.zenbedex.android.core.reflect.ReflectiveSupplier;
import cn.zenbedex.android.shell.utils.LogUtil;

public final class ElapsedTimeSupplier implements ReflectiveSupplier {
    private static ElapsedTimeSupplier INSTANCE = new ElapsedTimeSupplier();

    ElapsedTimeSupplier() {
    }

    public static ElapsedTimeSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        long currentTimeMillis = System.currentTimeMillis() - FMCore.startCollectTime;
        LogUtil.dev(Collector.decodeString("", 51) + currentTimeMillis);
        return Long.valueOf(currentTimeMillis);
    }
}
