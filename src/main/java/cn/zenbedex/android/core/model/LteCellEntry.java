package cn.zenbedex.android.core.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 两个整数值组成的Json元素
 */
final class LteCellEntry extends JsonItem {

    private int index;

    private int value;

    public LteCellEntry(int key, int value) {
        this.index = key;
        this.value = value;
    }

    @Override
    final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(EventList.decodeString("", 103), this.index);
            json.put(EventList.decodeString("", 118), this.value);
            json.put(EventList.decodeString("", 86), EventList.decodeString("", 108));
            return json;
        } catch (JSONException e) {
            return null;
        }
    }
}
