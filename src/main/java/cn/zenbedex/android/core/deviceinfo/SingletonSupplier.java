package cn.zenbedex.android.core.deviceinfo;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class SingletonSupplier implements ReflectiveSupplier {

	private static SingletonSupplier instance = new SingletonSupplier();
	SingletonSupplier() {
		
	}
	public static SingletonSupplier getInstance() {
		return instance;
	}
	@Override
	public final Object get() {
		return DeviceInfoCollector.getBuildInfo();
	}
}
