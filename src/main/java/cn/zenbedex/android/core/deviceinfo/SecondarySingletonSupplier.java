package cn.zenbedex.android.core.deviceinfo;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class SecondarySingletonSupplier implements ReflectiveSupplier {
	
	private static SecondarySingletonSupplier instance = new SecondarySingletonSupplier();
	SecondarySingletonSupplier() {
		
	}
	public static SecondarySingletonSupplier getInstance() {
		return instance;
	}
	@Override
	public final Object get() {
		return DeviceInfoCollector.getConfigTwo();
	}
}
