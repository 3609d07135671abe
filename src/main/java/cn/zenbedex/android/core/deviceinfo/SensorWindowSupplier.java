package cn.zenbedex.android.core.deviceinfo;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.WindowManager;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class SensorWindowSupplier implements ReflectiveSupplier {

    private final Context mContext;
    private final SensorManager sensorManager;

    private final WindowManager windowManager;

    public SensorWindowSupplier(Context context,
            SensorManager sensorManager, WindowManager windowManager) {
        this.mContext = context;
        this.sensorManager = sensorManager;
        this.windowManager = windowManager;
    }

    @Override
    public Object get() {
        return DeviceInfoCollector.getSensorInfo(mContext, sensorManager, windowManager);
    }
}
