package cn.zenbedex.android.shell.common;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 采集过程中遇到的错误
 */
public final class CollectorError {

	public enum TYPE {
		ERROR_SIZE_LIMIT(1), ERROR_SDCARD_FILE(2), ERROR_COLLECT(4);

		final int code;

		TYPE(int code) {
			this.code = code;
		}
	}

	private static int errorCode = 0;

	private static StringBuilder errorMsg = new StringBuilder();

	public static synchronized void addError(TYPE type, String msg) {
		errorCode |= type.code;
		if (errorMsg.length() > 0) {
			errorMsg.append(';');
		}
		errorMsg.append(type).append(':').append(msg);
	}

	/** 开始一次新的采集时清除之前的错误 **/
	public static synchronized void reset() {
		errorCode = 0;
		errorMsg.setLength(0);
	}

	public static synchronized int getErrorCode() {
		return errorCode;
	}

	public static synchronized String getErrorMsg() {
		return errorMsg.toString();
	}

	/**
	 * 以Json描述一个异常：类名、信息和抛出位置
	 */
	public static JSONObject catchErr(Throwable e) {
		JSONObject json = new JSONObject();
		try {
			json.put("type", e.getClass().getName());
			json.put("msg", e.getMessage());
			StackTraceElement[] trace = e.getStackTrace();
			if (trace.length > 0) {
				json.put("at", trace[0].toString());
			}
		} catch (JSONException ignored) {
		}
		return json;
	}
}
