package cn.zenbedex.android.core.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProbeReport extends JsonReport {

    /**
     * 输出为Json数组的元素列表
     */
    public List items = new ArrayList();

    /**
     * 返回Json格式的字符串
     */
    @Override
    public final String toJsonString() {
        JSONArray array = new JSONArray();
        Iterator iterator = items.iterator();

        while (iterator.hasNext()) {
            KeyValueEntry item = (KeyValueEntry) iterator.next();
            JSONObject json = item.toJson();
            array.put(json);
        }

        return array.toString();
    }

    /**
     * 解混淆算法
     * 1) 每两个字符合成一个字节
     * 2) 首字节与固定值异或
     * 3) 其后每个字节与前一个密文字节及key派生值异或
     *
     * @param src 待反混淆密文
     * @param key 反混淆秘钥
     */
    public static String decodeString(String src, int key) {
        String result = null;

        try {
            int length = src.length() / 2;
            char[] cipherChars = src.toCharArray();
            byte[] cipherBytes = new byte[length];

            for (int i = 0; i < length; ++i) {
                int j = i << 1;
                int lower = "".indexOf(cipherChars[j + 1]);
                cipherBytes[i] = (byte) (("".indexOf(cipherChars[j]) << 4) | lower);
            }

            byte keyByte = (byte) (key ^ 61);
            cipherBytes[0] = (byte) (cipherBytes[0] ^ 60);
            byte dis = cipherBytes[0];

            byte temp;
            for (int i = 1; i < length; ++i) {
                temp = cipherBytes[i];
                cipherBytes[i] = (byte) (cipherBytes[i] ^ dis ^ keyByte);
                dis = temp;
            }

            result = new String(cipherBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
