/*
 * Exposes the device build information from DeviceInfoCollector through the ReflectiveSupplier
 * interface, using one eagerly created shared instance whose get() delegates on each call.
 */
package cn.zenbedex.android.core.deviceinfo;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class BuildInfoSupplier implements ReflectiveSupplier {

	private static BuildInfoSupplier instance = new BuildInfoSupplier();
	BuildInfoSupplier() {
		
	}
	public static BuildInfoSupplier getInstance() {
		return instance;
	}
	@Override
	public final Object get() {
		return DeviceInfoCollector.getBuildInfo();
	}
}
