package cn.zenbedex.android.core.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.view.WindowManager;

import cn.zenbedex.android.core.model.DeviceInfo;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class CollectorTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void eachSupplierRunsIntoItsProbeResult() throws Exception {
		DeviceInfo info = new Collector(app).getDeviceInfo();

		assertTrue(info.build.flag);
		assertEquals(Build.MODEL, new JSONObject((String) info.build.data).getString("model"));
		assertEquals(app.getFilesDir().getAbsolutePath(), info.filesPath.data);
		assertEquals("", info.reserved.data);
		// no sticky battery intent here: the probe's error becomes its text
		assertFalse(info.battery.flag);
		assertEquals("java.lang.NullPointerException", new JSONObject(info.battery.text).getString("type"));
	}

	@Test
	public void packageProbesTellRootManagersAndUserApps() throws Exception {
		PackageInfo root = new PackageInfo();
		root.packageName = "com.topjohnwu.magisk";
		root.applicationInfo = new ApplicationInfo();
		PackageInfo system = new PackageInfo();
		system.packageName = "com.example.system";
		system.applicationInfo = new ApplicationInfo();
		system.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
		shadowOf(app.getPackageManager()).installPackage(root);
		shadowOf(app.getPackageManager()).installPackage(system);

		assertEquals("[\"com.topjohnwu.magisk\"]", DeviceInfoCollector.getInstalledRootApps(app));
		String apps = DeviceInfoCollector.getInstalledAppsInfo(app);
		assertTrue(apps.contains("com.topjohnwu.magisk"));
		assertFalse(apps.contains("com.example.system"));
	}

	@Test
	public void locationIsTheNewestKnownFix() throws Exception {
		LocationManager lm = app.getSystemService(LocationManager.class);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		shadowOf(lm).simulateLocation(fix(LocationManager.GPS_PROVIDER, 1000, 10.5));
		shadowOf(lm).simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 2000, 20.5));

		assertEquals(20.5, new JSONObject(DeviceInfoCollector.getLocationInfo(app, lm)).getDouble("latitude"), 0);
	}

	private static Location fix(String provider, long time, double latitude) {
		Location location = new Location(provider);
		location.setTime(time);
		location.setLatitude(latitude);
		location.setLongitude(1.5);
		return location;
	}

	@Test
	public void batteryScanResultsAndSensorsAreRead() throws Exception {
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100));
		assertEquals(42, new JSONObject(DeviceInfoCollector.getBatteryInfo(app)).getInt("level"));

		WifiManager wm = app.getSystemService(WifiManager.class);
		ScanResult result = new ScanResult();
		result.SSID = "home";
		result.BSSID = "00:11:22:33:44:55";
		result.level = -40;
		shadowOf(wm).setScanResults(Arrays.asList(result));
		JSONObject scanned = new JSONArray(DeviceInfoCollector.getWifiScanResults(app, wm)).getJSONObject(0);
		assertEquals("home", scanned.getString("ssid"));
		assertEquals(-40, scanned.getInt("level"));

		SensorManager sm = app.getSystemService(SensorManager.class);
		shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GRAVITY));
		DeviceInfoCollector.getSensorInfo(app, sm, app.getSystemService(WindowManager.class));
		assertEquals(1, shadowOf(sm).getListeners().size());
	}
}
