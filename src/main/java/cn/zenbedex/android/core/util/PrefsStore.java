package cn.zenbedex.android.core.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore {

	private static final String PREFS_NAME = decodeString("");

	public static void putValue(final Context context,
			final String key, final Object value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).edit();
		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else if (value instanceof String) {
			editor.putString(key, (String) value);
		}

		editor.commit();
	}

	public static Object getValue(final Context context,
			final String prefsName, final String key, final Object defaultValue) {
		SharedPreferences prefs = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		Object retVal = null;
		if (defaultValue instanceof Boolean) {
			retVal = Boolean.valueOf(prefs.getBoolean(key,
					(Boolean) defaultValue));
		} else if (defaultValue instanceof Integer) {
			retVal = Integer
					.valueOf(prefs.getInt(key, (Integer) defaultValue));
		} else if (defaultValue instanceof Float) {
			retVal = Float.valueOf(prefs.getFloat(key, (Float) defaultValue));
		} else if (defaultValue instanceof Long) {
			retVal = Long.valueOf(prefs.getLong(key, (Long) defaultValue));
		} else if (defaultValue instanceof String) {
			retVal = prefs.getString(key, (String) defaultValue);
		}

		return retVal;
	}

	public static Object getValue(final Context context,
			final String key, final Object defaultValue) {
		return getValue(context, PREFS_NAME, key, defaultValue);
	}

	private static String decodeString(String str) {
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
			byteArray[0] = (byte) (byteArray[0] ^ 68);
			byte b2 = byteArray[0];
			for (int i = 1; i < len; i++) {
				byte b4 = byteArray[i];
				byteArray[i] = (byte) (byteArray[i] ^ b2 ^ 104);
				b2 = b4;
			}
			result = new String(byteArray, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
