package cn.zenbedex.android.shell;

import android.content.Context;

import cn.zenbedex.android.core.FMCore;
import cn.zenbedex.android.shell.inter.FMInter;
import cn.zenbedex.android.shell.settings.Constants;

import java.util.concurrent.CountDownLatch;

/**
 * 应用调用的入口类
 */
public final class FMAgent {

	public static final int STATUS_COLLECTING = 1;

	public static volatile int mStatus = 0;

	/** 调用init的时间 **/
	public static long mStartInitTime = 0;

	private static FMInter core;

	/**
	 * 开始采集，采集结束时latch计数减一
	 */
	public static void init(Context context, String partnerCode, CountDownLatch latch) {
		mStartInitTime = System.currentTimeMillis();
		core = new FMCore();
		core.init(context, Constants.DEFAULT_ENV_TYPE, partnerCode, false,
				Constants.DEFAULT_DOUBLE_URL, Constants.DEFAULT_PROXY_URL,
				false, false, latch, Integer.MAX_VALUE);
	}

	/**
	 * 返回blackbox字符串
	 */
	public static String onEvent(Context context) {
		return core.onEvent(context);
	}
}
