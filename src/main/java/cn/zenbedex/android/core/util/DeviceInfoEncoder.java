package cn.zenbedex.android.core.util;

import cn.zenbedex.android.core.CoreState;
import cn.zenbedex.android.core.annotation.Label;
import cn.zenbedex.android.core.deviceinfo.CryptoHelper;
import cn.zenbedex.android.core.model.DeviceInfo;
import cn.zenbedex.android.core.model.JsonReport;
import cn.zenbedex.android.core.model.ProbeResult;
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.shell.utils.LogUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把信息编码为字节数组的工具类
 */
public final class DeviceInfoEncoder {

	public final static String MODE_ENCRYPT = decodeString("", 36);

	public final static String MODE_LIMIT = decodeString("", 65);

	private static final String[] TRIM_FIELDS = { decodeString("", 110), decodeString("", 78),
		decodeString("", 66), decodeString("", 48), decodeString("", 52), decodeString("", 104), decodeString("", 20),
		decodeString("", 25), decodeString("", 19), decodeString("", 119), decodeString("", 22)};

	private static final String PLACEHOLDER = decodeString("", 68);

	/**
	 * 根据模式把信息进行编码，返回字节数组
	 */
	public static byte[] encode(DeviceInfo info, String mode, int sizeLimit) {
		try {
			// 新建储存采集信息的json
			JSONObject infoJ = new JSONObject();
			// 新建错误信息的json
			JSONObject errJ = new JSONObject();
			// 写入infoJ与errJ信息
			for (Field field : info.getClass().getDeclaredFields()) {
				if (field.isAnnotationPresent(Label.class)) {
					field.setAccessible(true);
					Label annotation = field.getAnnotation(Label.class);
					ProbeResult result = (ProbeResult) field.get(info);
					if (result == null) {
						infoJ.put(annotation.value(), null);
					} else if (result.flag) {
						if (result.data instanceof JsonReport) {
							String json = ((JsonReport) result.data)
									.toJsonString();
							if (null != json) {
								infoJ.put(annotation.value(), json);
							}
						} else if (result.data instanceof String) { // 传入对象是String则直通该String;
							infoJ.put(annotation.value(),
									(String) result.data);
						} else if (result.data instanceof Map) { // 传入对象是map
							String limitValue = (String) ((Map) result.data)
									.get(MODE_LIMIT);
							String encryptValue = (String) ((Map) result.data)
									.get(MODE_ENCRYPT);
							String key = annotation.value();
							if (!mode.equals(MODE_LIMIT)) {
								limitValue = encryptValue;
							}
							infoJ.put(key, limitValue);
						} else if (result.data != null) {
							infoJ.put(annotation.value(), result.data);
						}
					} else if (!TextUtil.isEmpty(result.text)) {
						errJ.put(annotation.value(), result.text);
					}
				}
			}

			errJ.put(decodeString("", 101), CollectorError.getErrorMsg());
			infoJ.put(decodeString("", 58), errJ.toString());
			String content = infoJ.toString();
			if (mode.equals(MODE_LIMIT)) {
				// 若获取的数据大于预设的限制值则处理之
				content = limitSize(infoJ, sizeLimit);
			}

			byte[] bytes;
			if (mode.equals(MODE_ENCRYPT)) {
				CoreState.deviceToken = CryptoHelper.randomString();
				HelperJNI.exprot(2, 0);
				String prefix = CoreState.tokenPrefix
						+ System.currentTimeMillis();
				int len = prefix.length();
				String fullPrefix = prefix + decodeString("", 114) + len;
				bytes = (content + fullPrefix).getBytes(decodeString("", 13));
			} else {
				bytes = content.getBytes(decodeString("", 105));
			}

			return bytes;
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	private static String limitSize(JSONObject infoJ, final int sizeLimit) {
		try {
			int charLen = (int) ((((3 * sizeLimit / 4 - 1024) * 3 / 4) - 16) / 0.7);
			if (charLen < 1024) {
				charLen = 1024;
			}

			if (infoJ.toString().length() < charLen) {
				return infoJ.toString();
			}

			Iterator itr = infoJ.keys();
			List fields = new ArrayList();
			while (itr.hasNext()) {
				fields.add((String) itr.next());
			}

			for (String field : TRIM_FIELDS) {
				if (infoJ.toString().length() < charLen) {
					LogUtil.dev(decodeString("", 19) + infoJ.toString().length());
					break;
				}
				if (fields.contains(field)) {
					LogUtil.dev(decodeString("", 8) + field);
					if (field.equals(decodeString("", 122))) {
						JSONArray result = trimArray(new JSONArray(infoJ.getString(field)));
						infoJ.put(field, result.toString());
					} else if (field.equals(decodeString("", 120))) {
						String originData = infoJ.getString(field);
						if (originData.contains(decodeString("", 59))) {
							String[] appsList = originData.trim().split(decodeString("", 81));
							JSONArray result = trimArray(new JSONArray(
									appsList[0] + decodeString("", 85)));
							JSONArray temp = trimArray(new JSONArray(
									decodeString("", 87) + appsList[1]));
							infoJ.put(field, result.toString() + decodeString("", 66)
									+ temp.toString());
						} else {
							JSONArray result = trimArray(new JSONArray(infoJ.getString(field)));
							infoJ.put(field, result.toString());
						}
					} else {
						infoJ.put(field, PLACEHOLDER);
					}
				}
			}

			if (infoJ.toString().length() > charLen) {
				String errInfo = decodeString("", 111) + sizeLimit;
				CollectorError.addError(CollectorError.TYPE.ERROR_SIZE_LIMIT,
						errInfo);
				infoJ = new JSONObject();
				LogUtil.err(errInfo);
			}
			return infoJ.toString();
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	private static JSONArray trimArray(JSONArray array) throws JSONException {
		JSONArray result = new JSONArray();
		for (int idx = 0; (idx < array.length()) && (idx < 3); ++idx) {
			result.put(array.get(idx));
		}
		return result;
	}

	private static String decodeString(String str, int num) {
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
			byte b = (byte) (num ^ 2);
			byteArray[0] = (byte) (byteArray[0] ^ 21);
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
	
	private static <T extends Throwable> RuntimeException rethrow(
			Throwable x) throws T {
		throw (T) x;
	}

}
