package cn.zenbedex.android.core.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 两个整数值组成的Json元素
 */
final class WcdmaCellEntry extends JsonItem {

    private int key;

    private int value;

    public WcdmaCellEntry(int index, int value) {
        this.key = index;
        this.value = value;
    }

    @Override
    final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(EventList.decodeString("", 9), this.key);
            json.put(EventList.decodeString("", 33), this.value);
            json.put(EventList.decodeString("", 76), EventList.decodeString("", 92));
            return json;
        } catch (JSONException e) {
            return null;
        }
    }
}
