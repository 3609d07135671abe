package cn.zenbedex.android.core;

import android.content.Context;

import cn.zenbedex.android.core.config.Config;
import cn.zenbedex.android.core.crypto.IvAesCipher;
import cn.zenbedex.android.core.net.HttpUtil;
import cn.zenbedex.android.core.util.DeviceInfoEncoder;
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * 采集线程：采集、加密并上传设备信息，结束时latch计数减一
 */
final class DeviceCollectTask implements Runnable {

	private final FMCore core;
	private final CountDownLatch latch;

	DeviceCollectTask(FMCore core, CountDownLatch latch, Context context) {
		this.core = core;
		this.latch = latch;
	}

	@Override
	public void run() {
		CollectorError.reset();
		FMCore.startCollectTime = System.currentTimeMillis();
		try {
			byte[] data = IvAesCipher.encrypt(DeviceInfoEncoder.encode(core.collectHandle.getDeviceInfo(),
					DeviceInfoEncoder.MODE_ENCRYPT, Config.sizeLimit));
			Map params = new HashMap();
			params.put("partnerCode", Config.partnerCode);
			core.startPostTime = System.currentTimeMillis();
			String answer = HttpUtil.postForm(CoreState.serverUrl, params, data);
			core.costPostTime = System.currentTimeMillis() - core.startPostTime;
			core.tokenId = answer;
			core.isSuc = answer != null && answer.length() > 0;
		} catch (Throwable e) {
			CollectorError.addError(CollectorError.TYPE.ERROR_COLLECT, CollectorError.catchErr(e).toString());
			LogUtil.e("collection failed", e);
		} finally {
			latch.countDown();
		}
	}
}
