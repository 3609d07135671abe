package cn.zenbedex.android.shell.common;

import android.text.TextUtils;

import cn.zenbedex.android.core.CoreState;
import cn.zenbedex.android.core.config.Config;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Java replacement for the native helper: fills CoreState from its inputs.
 */
public final class HelperJNI {

	public static void exprot(int type, int arg) {
		switch (type) {
			case 2: // 设备id与token前缀
				CoreState.deviceId = digest(CoreState.deviceToken).substring(0, 32);
				CoreState.tokenPrefix = CoreState.deviceId.substring(0, 8);
				break;
			case 3: // 存储来源arg的密钥
				CoreState.appKey = digest(Config.partnerCode + arg).substring(0, 16);
				break;
			case 4: // 上传数据加密的密钥与IV
				String hash = digest(Config.partnerCode);
				CoreState.uploadKey = hash.substring(0, 16);
				CoreState.uploadIv = hash.substring(16, 32);
				break;
			case 10: // 采集服务地址与备用地址
				String path = "/" + (Config.sandboxMode ? "sandbox" : Config.envType);
				CoreState.serverUrl = TextUtils.isEmpty(Config.proxyUrl) ? null : Config.proxyUrl + path;
				CoreState.backupUrl = TextUtils.isEmpty(Config.doubleUrl) ? null : Config.doubleUrl + path;
				break;
			default:
				break;
		}
	}

	private static String digest(String text) {
		try {
			byte[] hash = MessageDigest.getInstance("SHA-256").digest(
					String.valueOf(text).getBytes(StandardCharsets.UTF_8));
			return String.format("%064x", new BigInteger(1, hash));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
