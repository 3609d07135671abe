package cn.zenbedex.android.shell.inter;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

/**
 * 数据采集核心的接口
 */
public interface FMInter {

	void init(Context context, String envType, String partnerCode,
			boolean debugMode, String doubleUrl, String proxyUrl,
			boolean sandboxMode, boolean forceMode, CountDownLatch latch,
			int sizeLimit);

	String onEvent(Context context);
}
