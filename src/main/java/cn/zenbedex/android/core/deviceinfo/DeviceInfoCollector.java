package cn.zenbedex.android.core.deviceinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.zenbedex.android.core.model.ApiFingerprint;
import cn.zenbedex.android.core.model.KeyValueEntry;
import cn.zenbedex.android.core.model.ProbeReport;
import cn.zenbedex.android.core.util.TextUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 各supplier调用的设备信息采集方法
 */
public final class DeviceInfoCollector {

	static final String PRIMARY_INTERFACE = "wlan0";

	static final String SECONDARY_INTERFACE = "rmnet0";

	static final String PRIMARY_NETMASK = "wlan0_netmask";

	static final String SECONDARY_NETMASK = "rmnet0_netmask";

	static final String KEY_ADDRESSES = "addresses";

	static final String KEY_INTERFACES = "interfaces";

	private static final String[] ROOT_PACKAGES = {"com.topjohnwu.magisk",
			"eu.chainfire.supersu", "com.koushikdutta.superuser",
			"com.noshufou.android.su", "me.phh.superuser"};

	private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su"};

	/** 键值对依次给出 */
	private static Map map(Object... keyValues) {
		Map map = new LinkedHashMap();
		for (int i = 0; i < keyValues.length; i += 2) {
			map.put(keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	private static String json(Object... keyValues) {
		return new JSONObject(map(keyValues)).toString();
	}

	static String getMemoryInfo(ActivityManager am) {
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(info);
		return json("total", info.totalMem, "available", info.availMem);
	}

	static String getBuildInfo() {
		return json("brand", Build.BRAND, "manufacturer", Build.MANUFACTURER,
				"model", Build.MODEL, "device", Build.DEVICE, "product", Build.PRODUCT,
				"board", Build.BOARD, "hardware", Build.HARDWARE, "fingerprint", Build.FINGERPRINT,
				"release", Build.VERSION.RELEASE, "sdk", Build.VERSION.SDK_INT,
				"incremental", Build.VERSION.INCREMENTAL);
	}

	static String getConfigOne() {
		return DeviceInfoCollector2.getReflectedValue();
	}

	static String getConfigTwo() {
		return DeviceInfoCollector2.getDirNamesHash();
	}

	static String getConfigThree() {
		Runtime runtime = Runtime.getRuntime();
		return json("processors", runtime.availableProcessors(), "max", runtime.maxMemory(),
				"total", runtime.totalMemory(), "free", runtime.freeMemory());
	}

	static String getConfigFour() {
		return DeviceIdReader.readStoredId();
	}

	static String getConfigFive() {
		return ConnectivitySupplier.readFileText("/proc/version");
	}

	static String getProxyInfo(Context context) {
		return json("host", Proxy.getHost(context), "port", Proxy.getPort(context));
	}

	static String getNetworkType(Context context, ConnectivityManager cm) {
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info == null ? "" : info.getTypeName();
	}

	static int getSecurityFlags(Context context) {
		return DeviceInfoCollector2.getPackageFlags(context)
				| DeviceInfoCollector2.getStackTraceFlags()
				| DeviceInfoCollector2.getProcessFileFlags();
	}

	static String getInstalledRootApps(Context context) {
		JSONArray found = new JSONArray();
		for (String name : ROOT_PACKAGES) {
			try {
				context.getPackageManager().getPackageInfo(name, 0);
				found.put(name);
			} catch (PackageManager.NameNotFoundException ignored) {
			}
		}
		return found.toString();
	}

	static String getInstalledAppsInfo(Context context) {
		JSONArray apps = new JSONArray();
		for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
			if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				apps.put(info.packageName);
			}
		}
		return apps.toString();
	}

	static String getTimeZoneInfo(Context context) {
		TimeZone zone = TimeZone.getDefault();
		return json("id", zone.getID(), "offset", zone.getOffset(System.currentTimeMillis()));
	}

	static ProbeReport getSystemPropertyInfo(Context context) {
		ProbeReport report = new ProbeReport();
		for (String key : new String[]{"http.agent", "java.vm.version", "os.arch"}) {
			report.items.add(new KeyValueEntry(key, System.getProperty(key), 0));
		}
		for (String key : new String[]{"ro.product.cpu.abi", "ro.build.tags"}) {
			report.items.add(new KeyValueEntry(key, ShellCommandSupplier.execCommand("getprop " + key), 1));
		}
		return report;
	}

	static String getProcessNames(Context context) {
		JSONArray names = new JSONArray();
		List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo process : processes) {
				names.put(process.processName);
			}
		}
		return names.toString();
	}

	static Boolean getDebugStatus() {
		return Debug.isDebuggerConnected() || Debug.waitingForDebugger();
	}

	static String getEmptyString() {
		return "";
	}

	static String getFilesPath(Context context) {
		return context.getFilesDir().getAbsolutePath();
	}

	static String getDeviceSummary() {
		return new JSONObject(ConnectivitySupplier.readMatchingLines("/proc/cpuinfo",
				Arrays.asList("Processor", "Hardware", "model name", "CPU architecture"), ":")).toString();
	}

	static String getTimeInfo() {
		long uptime = SystemClock.elapsedRealtime();
		return json("boot", System.currentTimeMillis() - uptime, "uptime", uptime);
	}

	static String getLocationInfo(Context context, LocationManager lm) {
		Location last = null;
		for (String provider : lm.getProviders(true)) {
			Location location = lm.getLastKnownLocation(provider);
			if (location != null && (last == null || location.getTime() > last.getTime())) {
				last = location;
			}
		}
		return last == null ? "" : json("latitude", last.getLatitude(), "longitude", last.getLongitude());
	}

	static String getRunningTasksInfo(Context context, ActivityManager am) {
		JSONArray names = new JSONArray();
		for (ActivityManager.RunningTaskInfo task : am.getRunningTasks(10)) {
			names.put(task.baseActivity.getPackageName());
		}
		return names.toString();
	}

	static String getStoredValue(Context context) {
		return DeviceIdManager.resolveDeviceId(context);
	}

	/** 已加载的hook框架报告被hook的方法及其API id，无框架时为空 */
	static ApiFingerprint getClassLoaderInfo() throws NoSuchFieldException, IllegalAccessException {
		ApiFingerprint fingerprint = new ApiFingerprint();
		Class<?> bridge;
		try {
			bridge = ClassLoader.getSystemClassLoader().loadClass("de.robv.android.xposed.XposedBridge");
		} catch (ClassNotFoundException e) {
			return fingerprint;
		}
		Field hooked = bridge.getDeclaredField("sHookedMethodCallbacks");
		hooked.setAccessible(true);
		for (Object method : ((Map) hooked.get(null)).keySet()) {
			fingerprint.infoMap.put(method.toString(), ApiFingerprint.findApiId(method.toString()));
		}
		return fingerprint;
	}

	static String getRegionInfo() {
		Locale locale = Locale.getDefault();
		return json("country", locale.getCountry(), "language", locale.getLanguage());
	}

	static String getSensorInfo(Context context, SensorManager sm, WindowManager wm) {
		sm.registerListener(new SensorDataCollector(), sm.getDefaultSensor(Sensor.TYPE_GRAVITY),
				SensorManager.SENSOR_DELAY_NORMAL);
		List names = new ArrayList();
		for (Sensor sensor : sm.getSensorList(Sensor.TYPE_ALL)) {
			names.add(sensor.getName());
		}
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getRealMetrics(metrics);
		return json("sensors", names, "width", metrics.widthPixels, "height", metrics.heightPixels);
	}

	static String getContextInfo(Context context) {
		return json("androidId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID),
				"signature", DeviceInfoCollector2.getAppSignature(context),
				"assets", DeviceInfoCollector2.readAssetHash(context));
	}

	static String getBatteryInfo(Context context) {
		Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		return json("level", battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1),
				"scale", battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1),
				"status", battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1),
				"plugged", battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1));
	}

	static Boolean hasRootFiles() {
		for (String path : SU_PATHS) {
			if (DeviceInfoCollector2.hasSuBinary(path)) {
				return true;
			}
		}
		return false;
	}

	static String getStorageInfo() {
		StatFs data = new StatFs(Environment.getDataDirectory().getPath());
		StatFs external = new StatFs(Environment.getExternalStorageDirectory().getPath());
		return json("dataTotal", data.getTotalBytes(), "dataAvailable", data.getAvailableBytes(),
				"externalTotal", external.getTotalBytes(), "externalAvailable", external.getAvailableBytes());
	}

	static String getTelephonyInfo(Context context, TelephonyManager tm) {
		return new JSONObject(SimInfoCollector.collectPhoneInfo(context, tm)).toString();
	}

	static String getWifiScanResults(Context context, WifiManager wm) {
		List results = new ArrayList();
		for (ScanResult result : wm.getScanResults()) {
			results.add(map("ssid", result.SSID, "bssid", result.BSSID, "level", result.level));
		}
		return new JSONArray(results).toString();
	}

	static String getWifiInfo(Context context, WifiManager wm) {
		WifiInfo info = wm.getConnectionInfo();
		String ip = TextUtil.intToIp(info.getIpAddress());
		return json("ssid", info.getSSID(), "bssid", info.getBSSID(), "ip", ip,
				"mac", DeviceInfoCollector2.getMacByIp(ip),
				KEY_ADDRESSES, DeviceInfoCollector2.getNetworkInfo(context, KEY_ADDRESSES));
	}
}
