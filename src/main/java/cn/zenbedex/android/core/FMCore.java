package cn.zenbedex.android.core;

import android.content.Context;
import android.util.Base64;

import cn.zenbedex.android.core.config.Config;
import cn.zenbedex.android.core.deviceinfo.Collector;
import cn.zenbedex.android.core.deviceinfo.DeviceInfoCollector;
import cn.zenbedex.android.shell.FMAgent;
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.shell.inter.FMInter;
import cn.zenbedex.android.shell.utils.BoxUtil;
import cn.zenbedex.android.shell.utils.LogUtil;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

/**
 * 
 * 启动数据采集的核心类
 */
public class FMCore implements FMInter {
	
	String tokenId;

	/** 开启Collect线程时间 **/
	public static long startCollectTime = 0;
	
	long startPostTime = 0;
	
	long costPostTime = 0;
	
	/** 是否成功上传数据标志位 **/
	boolean isSuc = false;
	
	/** 数据采集器 **/
	Collector collectHandle;
	
	/**
	 * 对应客户码的dataCollect的初始化方法
	 */
	@Override
	public void init(Context context, String envType, String partnerCode,
			boolean debugMode, String doubleUrl, String proxyUrl,
			boolean sandboxMode, boolean forceMode, CountDownLatch latch,
			int sizeLimit) {
		isSuc = false;// 初始化时重置为false
		collectHandle = new Collector(context);
		FMAgent.mStatus = FMAgent.STATUS_COLLECTING;
		Config.envType = envType;
		Config.debugMode = debugMode;
		Config.doubleUrl = doubleUrl;
		Config.proxyUrl = proxyUrl;
		Config.partnerCode = partnerCode; // 客户码
		Config.sandboxMode = sandboxMode;
		Config.forceMode = forceMode;
		Config.sizeLimit = sizeLimit; // 限制大小
		// jni code exprot
		HelperJNI.exprot(3, 4);
		HelperJNI.exprot(4, 0);
		HelperJNI.exprot(10, 0);
		new Thread(new DeviceCollectTask(this, latch,context)).start();
		LogUtil.info(FMCore.decodeString("", 11));
	}

	/**
	 * collect消息传递方法
	 */
	public String onEvent(final Context context) {
		JSONObject data = new JSONObject();
		try {
			long initCost = System.currentTimeMillis()
					- FMAgent.mStartInitTime;
			LogUtil.d(FMCore.decodeString("", 46)
					+ initCost);
			data.put(FMCore.decodeString("", 58), "");
			data.put(FMCore.decodeString("", 77), "");
			data.put(FMCore.decodeString("", 23),
					DeviceInfoCollector.getPackageVersion(context));
			data.put(FMCore.decodeString("", 114), costPostTime);
			data.put(FMCore.decodeString("", 118), initCost);
			String boxJson;
			if (!isSuc) {
				String collect = collectHandle.collect(Config.sizeLimit);
				JSONObject error = new JSONObject();
				error.put(FMCore.decodeString("", 14), CollectorError.getErrorCode());
				error.put(FMCore.decodeString("", 34), CollectorError.getErrorMsg());
				data.put(FMCore.decodeString("", 88), error);
				data.put(FMCore.decodeString("", 60), collect);
				boxJson = BoxUtil.limitBox(data, Config.sizeLimit);
			} else {
				data.put(FMCore.decodeString("", 73), tokenId);
				boxJson = data.toString();
			}
			String boxData = Base64.encodeToString(
					boxJson.getBytes(FMCore.decodeString("", 71)),
					Base64.DEFAULT).replaceAll(FMCore.decodeString("", 92), "").replaceAll(
					FMCore.decodeString("", 115),
					"");
			LogUtil.info(FMCore.decodeString("", 55));
			LogUtil.dev(FMCore.decodeString("", 70), data.toString()
					.length(), boxData.length());
			return boxData;
		} catch (Throwable e) {
			JSONObject catchErr = CollectorError.catchErr(e);
			LogUtil.e(FMCore.decodeString("", 120) + catchErr, e);
			return catchErr.toString();
		}
	}

	public static String decodeString(String str, int num) {
		byte[] byteArray = null;
		int n = 0;
		String result = null;
		try {
			int len = str.length() / 2;
			char[] chars = str.toCharArray();
			byteArray = new byte[len];
			for (; n < len; n++) {
				byteArray[n] = (byte) (("".indexOf(chars[n << 1])<<4) | "".indexOf(chars[1 + (n << 1)]));
			}
			byte b = (byte) (num ^ 41);
			byteArray[0] = (byte) (byteArray[0] ^ 35);
			byte b2 = byteArray[0];
			for (int i = 1; i < len; i++) {
				byte b3;
				byte b4 = byteArray[i];
				byteArray[i] = (byte) (byteArray[i] ^ b2 ^ b);
				b3 = b4;
				b2 = b3;
			}
			result = new String(byteArray, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
