package cn.zenbedex.android.core.deviceinfo;

import android.content.Context;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class FilesPathSupplier implements ReflectiveSupplier {

	private final Context mContext;

	public FilesPathSupplier(final Context context) {
		this.mContext = context;
	}

	@Override
	public final Object get() {
		return DeviceInfoCollector.getFilesPath(mContext);
	}
}
