package cn.zenbedex.android.core.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class KeyValueEntry {

    private int type;
    private String key = "";
    private String value = "";

    public KeyValueEntry(String key, String value, int type) {
        this.key = key;
        this.value = value;
        this.type = type;
    }

    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(ProbeReport.decodeString("", 18), key);
            jsonObject.put(ProbeReport.decodeString("", 103), type);
            jsonObject.put(ProbeReport.decodeString("", 79), value);
            return jsonObject;
        } catch (JSONException e) {
            return null;
        }
    }
}
