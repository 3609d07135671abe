package cn.zenbedex.android.core.model;

import cn.zenbedex.android.core.annotation.Label;

/**
 * 一次采集的设备信息，每个supplier对应一个字段
 */
public final class DeviceInfo {

	@Label("memory")
	public ProbeResult memory;

	@Label("reflected")
	public ProbeResult reflected;

	@Label("proxy")
	public ProbeResult proxy;

	@Label("networkType")
	public ProbeResult networkType;

	@Label("securityFlags")
	public ProbeResult securityFlags;

	@Label("deviceIdRead")
	public ProbeResult deviceIdRead;

	@Label("rootApps")
	public ProbeResult rootApps;

	@Label("installedApps")
	public ProbeResult installedApps;

	@Label("timeZone")
	public ProbeResult timeZone;

	@Label("systemProperties")
	public ProbeResult systemProperties;

	@Label("processes")
	public ProbeResult processes;

	@Label("debug")
	public ProbeResult debug;

	@Label("reserved")
	public ProbeResult reserved;

	@Label("filesPath")
	public ProbeResult filesPath;

	@Label("cpu")
	public ProbeResult cpu;

	@Label("elapsed")
	public ProbeResult elapsed;

	@Label("time")
	public ProbeResult time;

	@Label("location")
	public ProbeResult location;

	@Label("runningTasks")
	public ProbeResult runningTasks;

	@Label("deviceId")
	public ProbeResult deviceId;

	@Label("hooks")
	public ProbeResult hooks;

	@Label("region")
	public ProbeResult region;

	@Label("runtime")
	public ProbeResult runtime;

	@Label("dirNamesHash")
	public ProbeResult dirNamesHash;

	@Label("gravity")
	public ProbeResult gravity;

	@Label("sensors")
	public ProbeResult sensors;

	@Label("settings")
	public ProbeResult settings;

	@Label("battery")
	public ProbeResult battery;

	@Label("storedId")
	public ProbeResult storedId;

	@Label("build")
	public ProbeResult build;

	@Label("storage")
	public ProbeResult storage;

	@Label("kernel")
	public ProbeResult kernel;

	@Label("root")
	public ProbeResult root;

	@Label("telephony")
	public ProbeResult telephony;

	@Label("wifiScan")
	public ProbeResult wifiScan;

	@Label("wifi")
	public ProbeResult wifi;
}
