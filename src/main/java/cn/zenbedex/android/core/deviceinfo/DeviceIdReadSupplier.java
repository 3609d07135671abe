package cn.zenbedex.android.core.deviceinfo;

import android.content.Context;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class DeviceIdReadSupplier implements ReflectiveSupplier {

	private final Context mContext;

	public DeviceIdReadSupplier(final Context context) {
		this.mContext = context;
	}

	@Override
	public final Object get() {
		return DeviceIdReader.readDeviceId(mContext);
	}
}
