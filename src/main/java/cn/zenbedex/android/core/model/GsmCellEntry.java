package cn.zenbedex.android.core.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 两个整数值组成的Json元素
 */
final class GsmCellEntry extends JsonItem {

    private int index;

    private int value;

    public GsmCellEntry(int index, int value) {
        this.index = index;
        this.value = value;
    }

    @Override
    final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(EventList.decodeString("", 70), this.index);
            json.put(EventList.decodeString("", 67), this.value);
            json.put(EventList.decodeString("", 84), EventList.decodeString("", 100));
            return json;
        } catch (JSONException e) {
            return null;
        }
    }
}
