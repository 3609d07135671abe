package cn.zenbedex.android.core;

/**
 * 保存全局变量的类
 */
public class CoreState {

	public static String uploadIv;

	public static String tokenPrefix;

	public static byte[] keyBytes = null;

	public static String deviceId;

	public static String sessionId;

	public static String deviceToken;

	public static String serverUrl;

	public static String backupUrl;

	public static String appName;

	public static String uploadKey;

	public static String appKey;

	public static String emptyValue = "";

}
