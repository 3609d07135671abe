package cn.zenbedex.android.core.model;

import org.json.JSONException;
import org.json.JSONObject;

final class RectEntry extends JsonItem {
    private int id;
    private int x;
    private int y;
    private int type;
    private int action;

    public RectEntry(int id, int type, int action, int x, int y) {
        this.id = id;
        this.type = type;
        this.action = action;
        this.x = x;
        this.y = y;
    }

    @Override
    final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EventList.decodeString("", 107), id);
            jsonObject.put(EventList.decodeString("", 119), type);
            jsonObject.put(EventList.decodeString("", 52), action);
            if (!(x == 2147483647 || y == 2147483647)) {
                jsonObject.put(EventList.decodeString("", 91), x);
                jsonObject.put(EventList.decodeString("", 62), y);
            }
            jsonObject.put(EventList.decodeString("", 42), EventList.decodeString("", 94));
            return jsonObject;
        } catch (JSONException e) {
            return null;
        }
    }
}
