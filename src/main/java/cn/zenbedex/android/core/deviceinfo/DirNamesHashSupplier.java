package cn.zenbedex.android.core.deviceinfo;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;

public final class DirNamesHashSupplier implements ReflectiveSupplier {
	
	private static DirNamesHashSupplier instance = new DirNamesHashSupplier();
	DirNamesHashSupplier() {
		
	}
	public static DirNamesHashSupplier getInstance() {
		return instance;
	}
	@Override
	public final Object get() {
		return DeviceInfoCollector.getDirNamesHash();
	}
}
