package cn.zenbedex.android.shell.utils;

import android.util.Log;

import cn.zenbedex.android.core.config.Config;

/**
 * 日志工具类，debug级别只在Config.debugMode时输出
 */
public final class LogUtil {

	private static final String TAG = "FMAgent";

	public static void d(String msg) {
		if (Config.debugMode) {
			Log.d(TAG, String.valueOf(msg));
		}
	}

	public static void dev(String msg) {
		d(msg);
	}

	public static void dev(String format, Object... args) {
		if (Config.debugMode) {
			d(String.format(String.valueOf(format), args));
		}
	}

	public static void info(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void e(String msg, Throwable e) {
		Log.e(TAG, String.valueOf(msg), e);
	}

	public static void err(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}
}
