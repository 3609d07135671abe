package cn.zenbedex.android.core.deviceinfo;

import android.content.Context;
import android.location.LocationManager;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class LocationSupplier implements ReflectiveSupplier {

    private final Context mContext;
    private final LocationManager locationManager;

    public LocationSupplier(Context context, LocationManager locationManager) {
        this.mContext = context;
        this.locationManager = locationManager;
    }

    @Override
    public Object get() {
        return DeviceInfoCollector.getLocationInfo(mContext, locationManager);
    }

}
