package cn.zenbedex.android.core.deviceinfo;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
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
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.utils.LogUtil;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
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

	static String getRuntimeInfo() {
		Runtime runtime = Runtime.getRuntime();
		return json("processors", runtime.availableProcessors(), "max", runtime.maxMemory(),
				"total", runtime.totalMemory(), "free", runtime.freeMemory());
	}

	static String getKernelVersion() {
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
		return getPackageFlags(context)
				| getStackTraceFlags()
				| getProcessFileFlags();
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

	static String getCpuInfo() {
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

	/** 已加载的hook框架报告被hook的方法及其API id，无框架时为空 */
	static ApiFingerprint getHookedMethods() throws NoSuchFieldException, IllegalAccessException {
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
				"signature", getAppSignature(context),
				"assets", readAssetHash(context));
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
			if (hasSuBinary(path)) {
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
				"mac", getMacByIp(ip),
				KEY_ADDRESSES, getNetworkInfo(context, KEY_ADDRESSES));
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	static String getMacByIp(final String ip) {
		
		String macStr = "";
		try {
			NetworkInterface networkInterface = NetworkInterface.getByInetAddress(InetAddress
					.getByName(ip));
			if (networkInterface != null) {
				macStr = TextUtil.bytesToHex(networkInterface.getHardwareAddress());
			}
		} catch (Exception e) {
			LogUtil.e(decodeString("", 65) + String.valueOf(CollectorError.catchErr(e)), e);
		}
		return macStr;
	}

	static Map getNetworkInfo(final Context context, final String... payload) {

		Map networkInfo = new HashMap();
		if (hasPermission(context, "")) {
			Enumeration<NetworkInterface> nifs = null;
			String ip = "";
			String ipAll = "";
			List tempNic = new ArrayList();
			try {
				nifs = NetworkInterface.getNetworkInterfaces();
				List<NetworkInterface> networkInterfaces = Collections
						.list(nifs);
				for (NetworkInterface networkInterface : networkInterfaces) {
					String name = networkInterface.getName();
					tempNic.add(name);
					ip = "";
					List<InetAddress> inetAddresses = Collections
							.list(networkInterface.getInetAddresses());
					for (InetAddress inetAddress : inetAddresses) {
						if (!inetAddress.isLoopbackAddress()) {
							String address = inetAddress.getHostAddress();
							if (TextUtil.matchesPattern(address)) {
								ip = address;
								ipAll = ipAll
										+ ip
										+ decodeString("", 81);
							}
						}
					}
					if (name.equals(DeviceInfoCollector.PRIMARY_INTERFACE)) {
						networkInfo.put(
								DeviceInfoCollector.PRIMARY_NETMASK,
								getNetmasks(networkInterface));
						networkInfo
								.put(DeviceInfoCollector.PRIMARY_INTERFACE,
										ip);
					} else if (name
							.equals(DeviceInfoCollector.SECONDARY_INTERFACE)) {
						networkInfo.put(
								DeviceInfoCollector.SECONDARY_NETMASK,
								getNetmasks(networkInterface));
						networkInfo.put(DeviceInfoCollector.SECONDARY_INTERFACE,
								ip);
					}
				}
				if (DeviceInfoCollector.KEY_ADDRESSES
						.equals(payload[0])) {
					ipAll = TextUtil.isEmpty(ipAll) ? "" : ipAll.substring(0,
							ipAll.length() - 1);
					networkInfo
							.put(DeviceInfoCollector.KEY_ADDRESSES,
									ipAll);
				} else if (DeviceInfoCollector.KEY_INTERFACES
						.equals(payload[0])) {
					String linuxNic = tempNic.toString();
					networkInfo
							.put(DeviceInfoCollector.KEY_INTERFACES,
									linuxNic.substring(1, linuxNic.length() - 1));
				}
			} catch (SocketException e) {
				LogUtil.e(decodeString("", 14) + String.valueOf(CollectorError.catchErr(e)), e);
			}
		}
		return networkInfo;
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	private static String getNetmasks(final NetworkInterface networkInterface) {
		String netmasks = "";
		for (InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses()) {
			InetAddress address = interfaceAddress.getAddress();
			String hostAddress = address.getHostAddress();
			if (TextUtil.matchesPattern(hostAddress)) {
				netmasks = netmasks
						+ TextUtil.prefixToNetmask(interfaceAddress
								.getNetworkPrefixLength())
						+ decodeString("", 41);
			}
		}
		if (netmasks.length() > 1) {
			netmasks = netmasks.substring(0, netmasks.length() - 1);
		}
		return netmasks;
	}

	static boolean hasSuBinary(final String path) {
		boolean result = false;
		Process process = null;
		InputStreamReader inputStreamReader = null;
		try {
			process = Runtime.getRuntime().exec(decodeString("", 9) + path);
			inputStreamReader = new InputStreamReader(process.getInputStream(),
					decodeString("", 61));

			BufferedReader bufferedReader = new BufferedReader(
					inputStreamReader);

			// the fourth character of the first output line is checked for 's' or 'x'
			String line = bufferedReader.readLine();
			if (line != null) {
				if (line.length() >= 4) {
					char c = line.charAt(3);
					if (c == 's' || c == 'x') {
						result = true;
					}
				}
			}

		} catch (Exception e) {
			LogUtil.e(decodeString("", 43) + String.valueOf(CollectorError.catchErr(e)), e);
		} finally {
			try {
				inputStreamReader.close();
				if (process != null) {
					process.waitFor();
				}
			} catch (Exception e) {
				if (process != null) {
					process.destroy();
				}
				LogUtil.e(decodeString("", 78) + String.valueOf(CollectorError.catchErr(e)), e);
			}
		}

		return result;
	}

	static String getAppSignature(final Context context) {

		String sign = "";
		String packageName = context.getPackageName();
		PackageManager packageManager = context.getPackageManager();
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(
					packageName, PackageManager.GET_SIGNATURES);
			Signature signature = packageInfo.signatures[0];
			byte[] certBytes = signature.toByteArray();
			sign = CryptoHelper.digestHex(certBytes);
		} catch (Exception e) {
			LogUtil.e(decodeString("", 95) + String.valueOf(CollectorError.catchErr(e)), e);
		}

		return sign;
	}

	static String readAssetHash(final Context context) {
		String hash = "";

		try {
			AssetManager assetManager = context.getResources().getAssets();
			InputStream inputStream = assetManager.open("");

			if (null == inputStream) {
				LogUtil.d(decodeString("", 1) + ""
						+ decodeString("", 54));
			} else {
				byte[] buffer;
				try {
					buffer = new byte[inputStream.available()];
					new DataInputStream(inputStream).readFully(buffer);
				} finally {
					inputStream.close();
				}
				hash = CryptoHelper.digestHex(buffer);
			}
		} catch (IOException e) {
			LogUtil.e(decodeString("", 44) + String.valueOf(CollectorError.catchErr(e)), e);
		}

		return hash;
	}

	static int getPackageFlags(final Context context) {
		
		int flags = 0;

		String firstPackage = decodeString("", 74);
		String secondPackage = decodeString("", 117);

		final PackageManager packageManager = context.getPackageManager();

		try {
			final PackageInfo firstInfo = packageManager.getPackageInfo(
					firstPackage, 0);
			final String firstName = firstInfo.packageName;
			if (firstName.equals(firstPackage)) {
				flags = flags | 0x1;
			}
		} catch (PackageManager.NameNotFoundException ignored) {
		}

		try {
			final PackageInfo secondInfo = packageManager.getPackageInfo(
					secondPackage, 0);
			final String secondName = secondInfo.packageName;
			if (secondName.equals(secondPackage)) {
				flags = flags | 0x100;
			}
		} catch (PackageManager.NameNotFoundException ignored) {
		}

		return flags;
	}

	static int getStackTraceFlags() {
		int flags = 0;

		int count = 0;

		try {
			throw new Exception(decodeString("", 69));
		} catch (final Exception e) {
			StackTraceElement[] trace = e.getStackTrace();
			for (StackTraceElement traceElement : trace) {
				if (traceElement.getClassName().equals(decodeString("", 109))
						&& traceElement.getMethodName().equals(decodeString("", 12))) {
					flags = flags | 0x2;
				}

				if (traceElement.getClassName().equals(decodeString("", 84))
						&& traceElement.getMethodName().equals(decodeString("", 28))) {
					flags = flags | 0x4;
				}

				if (traceElement.getClassName().equals(decodeString("", 109))) {
					count++;
					if (count == 2) {
						flags = flags | 0x200;
					}
				}

				if (traceElement.getClassName().equals(decodeString("", 92))
						&& traceElement.getMethodName().equals(decodeString("", 75))) {
					flags = flags | 0x400;
				}

			}
		}

		return flags;
	}

	static int getProcessFileFlags() {

		int flags = 0;

		try {
			Set names = new HashSet();

			String path = decodeString("", 0) + android.os.Process.myPid()
					+ decodeString("", 124);
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(new FileInputStream(path),
							decodeString("", 108)));

			String line = "";
			while ((line = reader.readLine()) != null) {

				if (line.endsWith(decodeString("", 40))
						|| line.endsWith(decodeString("", 3))) {

					names.add(line.substring(line
							.lastIndexOf(decodeString("", 118)) + 1));
				}
			}
			Iterator itr = names.iterator();
			while (itr.hasNext()) {
				String name = (String) itr.next();
				if (name.toLowerCase().contains(decodeString("", 79))) {
					flags = flags | 0x8;
				}

				if (name.contains(decodeString("", 98))) {
					flags = flags | 0x800;
				}
			}

			reader.close();
		} catch (Exception e) {
			LogUtil.e(decodeString("", 123) + String.valueOf(CollectorError.catchErr(e)), e);
		}

		return flags;
	}

	static String getDirNamesHash() {
		StringBuilder builder = new StringBuilder();

		File directory = new File(decodeString("", 61));
		String suffix = decodeString("", 66);
		String[] files = directory.list();

		if (files == null) {
			return builder.toString();
		}

		for (String filename : files) {
			if ((filename != null) && filename.endsWith(suffix)) {
				if (builder.length() > 0) {
					builder.append(decodeString("", 29));
				}
				builder.append(filename.substring(0,
						filename.length() - 4));
			}
		}

		return CryptoHelper.digestStringHex(builder.toString());
	}

	static String getReflectedValue() {
		String value = null;
		try {
			Class<?> clazz = Class.forName(decodeString("", 115));
			Object o = clazz.newInstance();
			Method method = clazz.getMethod(decodeString("", 41),
					String.class, String.class);
			value = String.valueOf(method.invoke(o, decodeString("", 90), decodeString("", 8)));
		} catch (Exception e) {
			LogUtil.e(decodeString("", 1) + String.valueOf(CollectorError.catchErr(e)), e);
		}
		return value;
	}
	
	public static String getPackageVersion(Context ctx) {
		try {
			String pkg = ctx.getPackageName();
			PackageInfo pi = ctx.getPackageManager().getPackageInfo(pkg, 0);
			String pv = pi.versionName;
			return pkg + decodeString("", 65) + pv;
		} catch (Exception e) {
			LogUtil.e(decodeString("", 83) + String.valueOf(CollectorError.catchErr(e)), e);
		}
		return null;
	}
    
	// hex-decodes the input, then XORs each byte with the previous encoded byte and the key
	public static String decodeString(String string, int key) {
		String result = null;
		try {
			byte[] bytes = new byte[string.length() / 2];
			char[] chars = string.toCharArray();
			String str1 = "";
			for (int i = 0; i < bytes.length; i++) {
				int icon1 = str1.indexOf(chars[(i * 2)]) << 4;
				int icon2 = str1.indexOf(chars[(i * 2 + 1)]);
				int icon3 = icon1 | icon2;

				bytes[i] = ((byte) icon3);
			}

			byte tmp = (byte) (40 ^ key);

			bytes[0] ^= 0x42;

			byte old = bytes[0];
			for (int i = 1; i < bytes.length; i++) {
				byte encoded = bytes[i];
				bytes[i] = (byte) (old ^ bytes[i] ^ tmp);
				old = encoded;
			}
			String str = "";

			result = new String(bytes, str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/** 
     * 判断是否拥有指定的权限 
     *  
     * @param permission 
     *            权限名称 
     * @return 是否拥有 
     */  
    public static boolean hasPermission(final Context context,  
            final String permission) {  
        if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {  
            return false;  
        }  
        return true;  
    }  
    
    /** 
     * 判断是否拥有其中任一权限,只检查前两个 
     *  
     * @param permissions 
     *            权限名称 
     * @return 是否拥有 
     */  
    public static boolean hasAnyPermission(final Context context,  
            final String... permissions) {  
        boolean res = false;  
        for (int i = 0; i < 2; i++) {
            if (context.checkCallingOrSelfPermission(permissions[i]) == PackageManager.PERMISSION_GRANTED) {  
                res = true;
            }  
        }  
        return res;  
    }
    
    /** 
     * 判断安卓api是否低于此等级 
     */  
    public static boolean isSdkBelow(final int sdkversion) {  
        return Build.VERSION.SDK_INT < sdkversion;  
    }  
  
    /** 
     * 判断安卓api是否等于或高于此等级 
     */  
    public static boolean isSdkAtLeast(final int sdkversion) {  
        return Build.VERSION.SDK_INT >= sdkversion;  
    }
}
