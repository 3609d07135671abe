package cn.zenbedex.android.shell.utils;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * blackbox大小限制工具类
 */
public final class BoxUtil {

	/**
	 * 返回数据的Json字符串，其Base64长度不超过sizeLimit；超出时截短最长的字符串值，无可截短时去掉字段
	 */
	public static String limitBox(JSONObject data, int sizeLimit) throws JSONException {
		int maxBytes = sizeLimit / 4 * 3;
		String box = data.toString();
		int excess;
		while ((excess = box.getBytes(StandardCharsets.UTF_8).length - maxBytes) > 0 && data.length() > 0) {
			String longest = null;
			Iterator<String> keys = data.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				Object value = data.get(key);
				if (value instanceof String && ((String) value).length() > 0
						&& (longest == null || ((String) value).length() > data.getString(longest).length())) {
					longest = key;
				}
			}
			if (longest == null) {
				data.remove(data.keys().next());
			} else {
				String value = data.getString(longest);
				data.put(longest, value.substring(0, Math.max(0, value.length() - excess)));
			}
			box = data.toString();
		}
		return box;
	}
}
