package cn.zenbedex.android.core.deviceinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import cn.zenbedex.android.core.model.DeviceInfo;
import cn.zenbedex.android.core.model.ProbeResult;
import cn.zenbedex.android.core.reflect.ReflectiveSupplier;
import cn.zenbedex.android.core.util.DeviceInfoEncoder;
import cn.zenbedex.android.shell.common.CollectorError;

import java.nio.charset.StandardCharsets;

/**
 * 数据采集器：为DeviceInfo的每个字段运行一个supplier
 */
public final class Collector {

	private final Context mContext;
	private final ActivityManager activityManager;
	private final ConnectivityManager connectivityManager;
	private final LocationManager locationManager;
	private final SensorManager sensorManager;
	private final WindowManager windowManager;
	private final TelephonyManager telephonyManager;
	private final WifiManager wifiManager;

	public Collector(Context context) {
		this.mContext = context;
		this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	/**
	 * 采集并按大小限制编码为文本
	 */
	public String collect(int sizeLimit) {
		return new String(DeviceInfoEncoder.encode(getDeviceInfo(), DeviceInfoEncoder.MODE_LIMIT, sizeLimit),
				StandardCharsets.UTF_8);
	}

	public DeviceInfo getDeviceInfo() {
		DeviceInfo info = new DeviceInfo();
		info.memory = probe(new MemoryInfoSupplier(mContext, activityManager));
		info.reflected = probe(ReflectedValueSupplier.getInstance());
		info.proxy = probe(new ProxyInfoSupplier(mContext));
		info.networkType = probe(new ConnectivitySupplier(mContext, connectivityManager));
		info.securityFlags = probe(new SecurityFlagsSupplier(mContext));
		info.deviceIdRead = probe(new DeviceIdReadSupplier(mContext));
		info.rootApps = probe(new RootAppsSupplier(mContext));
		info.installedApps = probe(new InstalledAppsSupplier(mContext));
		info.timeZone = probe(new TimeZoneSupplier(mContext));
		info.systemProperties = probe(new SystemPropertySupplier(mContext));
		info.processes = probe(new CryptoHelper(mContext));
		info.debug = probe(DebugStatusSupplier.getInstance());
		info.reserved = probe(DefaultInfoSupplier.getInstance());
		info.filesPath = probe(new FilesPathSupplier(mContext));
		info.cpu = probe(CpuInfoSupplier.getInstance());
		info.time = probe(TimeInfoSupplier.getInstance());
		info.location = probe(new LocationSupplier(mContext, locationManager));
		info.runningTasks = probe(new RunningTasksSupplier(mContext, activityManager));
		info.deviceId = probe(new DeviceIdSupplier(mContext));
		info.hooks = probe(HookedMethodsSupplier.getInstance());
		info.region = probe(RegionInfoSupplier.getInstance());
		info.runtime = probe(RuntimeInfoSupplier.getInstance());
		info.dirNamesHash = probe(DirNamesHashSupplier.getInstance());
		info.sensors = probe(new SensorWindowSupplier(mContext, sensorManager, windowManager));
		info.gravity = probe(SensorDataSupplier.getInstance());
		info.settings = probe(new SettingsSupplier(mContext));
		info.battery = probe(new ShellCommandSupplier(mContext));
		info.storedId = probe(StoredIdSupplier.getInstance());
		info.build = probe(BuildInfoSupplier.getInstance());
		info.storage = probe(StorageInfoSupplier.getInstance());
		info.kernel = probe(KernelVersionSupplier.getInstance());
		info.root = probe(RootFilesSupplier.getInstance());
		info.telephony = probe(new TelephonyInfoSupplier(mContext, telephonyManager));
		info.wifiScan = probe(new WifiScanSupplier(mContext, wifiManager));
		info.wifi = probe(new WifiSupplier(mContext, wifiManager));
		info.elapsed = probe(ElapsedTimeSupplier.getInstance());
		return info;
	}

	private static ProbeResult probe(ReflectiveSupplier supplier) {
		ProbeResult result = new ProbeResult();
		try {
			result.data = supplier.get();
			result.flag = true;
		} catch (Throwable e) {
			result.text = CollectorError.catchErr(e).toString();
		}
		return result;
	}

	// Hex-decodes the input and undoes the chained XOR with a key derived from the given number
	public static String decodeString(String str, int i) {
		int index = 0;
		try {
			int length = str.length() / 2;
			char[] chars = str.toCharArray();
			byte[] bytes = new byte[length];
			while (index < length) {
				int charIndex = index << 1;
				bytes[index] = (byte) ("".indexOf(chars[charIndex]) << 4 | "".indexOf(chars[charIndex + 1]));
				index++;
			}
			byte key = (byte) (i ^ 87);
			bytes[0] = (byte) (bytes[0] ^ 29);
			byte previous = bytes[0];
			for (int j = 1; j < length; j++) {
				byte current = bytes[j];
				bytes[j] = (byte) ((bytes[j] ^ previous) ^ key);
				previous = current;
			}
			return new String(bytes, "");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
