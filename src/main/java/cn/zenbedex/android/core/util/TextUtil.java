package cn.zenbedex.android.core.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 
 * 字符串相关的工具类
 * 
 */
public final class TextUtil {
	
	private static final Pattern PATTERN = Pattern.compile(decodeString("", 75));

	/** int 转为点分十进制 IP 字符串 */
	public static String intToIp(final int ip) {
		return (ip & 0xFF) + decodeString("", 126) + ((ip >> 8) & 0xFF) + decodeString("", 7)
				+ ((ip >> 16) & 0xFF) + decodeString("", 10) + (ip >>> 24);
	}

	/** convert device netmask */
	public static String prefixToNetmask(final int netPrefix) {
		final int netmask = (int) (0xFFFFFFFFL << (32 - netPrefix));
		return (netmask >>> 24) + decodeString("", 108) + ((netmask >> 16) & 0xFF) + decodeString("", 51)
				+ ((netmask >> 8) & 0xFF) + decodeString("", 103) + (netmask & 0xFF);
	}

    /**
     * from byte array to HEX string.
     */
    public static String bytesToHex(byte[] data) {
        if (data == null || data.length == 0)
            return "";

        StringBuffer sb = new StringBuffer(data.length);

        String temp;
        for (int i = 0; i < data.length; i++) {
            temp = Integer.toHexString(0xFF & data[i]);
            if (temp.length() == 1) {
                /** got a single digit */
                sb.append(decodeString("", 6)).append(temp);
            }
            else {
                sb.append(temp);
            }

            /** byte separator */
            sb.append(decodeString("", 13));
        }
        /** string without last separator */
        return sb.substring(0, sb.length() - 1);
    }

    public static boolean isEmpty(String input) {
        if (input == null
                || "".equals(input.trim())
                || 0 == input.length()) {
            return true;
        }

        return false;
    }

	/** 只检查前四个参数 */
	public static boolean allEmpty(String... inputs) {
		boolean result = true;
		for (int i = 0; i < 4; i++) {
			String item = inputs[i];
			if (null != item && !"".equals(item) && 0 < item.length()) {
				result = false;
				break;
			}
		}
		
		return result;
	}

	public static List split(String origin, final String splitStr) {
		List result = new ArrayList();
		if (origin == null || 0 == origin.length() || splitStr == null || 0 == splitStr.length()) {
			if (origin != null && 0 != origin.length()) {
				result.add(origin);
			}
			
			return result;
		}
		
		if (origin.equals(splitStr)) {
			return result;
		}

		while (true) {
			int index = origin.indexOf(splitStr);
			if (-1 == index) {
				if (!TextUtil.isEmpty(origin)) {
					result.add(origin);
				}
				break;
			} else if (0 == index) {
				origin = origin.substring(index + splitStr.length());
			} else if (index > 0) {
				result.add(origin.substring(0, index));
				origin = origin.substring(index + splitStr.length());
			}
		}
		return result;
	}
	
	public static boolean matchesPattern(String input) {
		return PATTERN.matcher(input).matches();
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
			byte b = (byte) (num ^ 100);
			byteArray[0] = (byte) (byteArray[0] ^ 108);
			byte b2 = byteArray[0];
			for (int i = 1; i < len; i++) {
				byte b4 = byteArray[i];
				byteArray[i] = (byte) (byteArray[i] ^ b2 ^ b);
				b2 = b4;
			}
			result = new String(byteArray, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
