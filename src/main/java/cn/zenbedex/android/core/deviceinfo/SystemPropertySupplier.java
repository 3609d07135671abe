package cn.zenbedex.android.core.deviceinfo;

import android.content.Context;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class SystemPropertySupplier implements ReflectiveSupplier {

	private final Context mContext;

	public SystemPropertySupplier(final Context context) {
		this.mContext = context;
	}

	@Override
	public final Object get() {
		return DeviceInfoCollector.getSystemPropertyInfo(mContext);
	}
}
