package cn.zenbedex.android.core.deviceinfo;

import android.app.ActivityManager;
import android.content.Context;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class RunningTasksSupplier implements ReflectiveSupplier {

	private final Context mContext;
	private final ActivityManager activityManager;

	public RunningTasksSupplier(final Context context,
							   final ActivityManager activityManager) {
		this.mContext = context;
		this.activityManager = activityManager;
	}

	@Override
	public final Object get() {
		return DeviceInfoCollector.getRunningTasksInfo(mContext, activityManager);
	}
}
