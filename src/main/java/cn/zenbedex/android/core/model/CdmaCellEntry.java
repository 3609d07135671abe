package cn.zenbedex.android.core.model;

import org.json.JSONException;
import org.json.JSONObject;

final class CdmaCellEntry extends JsonItem {
    private int networkId;
    private int latitude;
    private int longitude;
    private int systemId;
    private int baseStationId;

    public CdmaCellEntry(int networkId, int systemId, int baseStationId, int latitude, int longitude) {
        this.networkId = networkId;
        this.systemId = systemId;
        this.baseStationId = baseStationId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EventList.decodeString("", 107), networkId);
            jsonObject.put(EventList.decodeString("", 119), systemId);
            jsonObject.put(EventList.decodeString("", 52), baseStationId);
            if (!(latitude == Integer.MAX_VALUE || longitude == Integer.MAX_VALUE)) {
                jsonObject.put(EventList.decodeString("", 91), latitude);
                jsonObject.put(EventList.decodeString("", 62), longitude);
            }
            jsonObject.put(EventList.decodeString("", 42), EventList.decodeString("", 94));
            return jsonObject;
        } catch (JSONException e) {
            return null;
        }
    }
}
