package cn.zenbedex.android.core.model;

import org.json.JSONArray;

public final class EventList extends JsonReport {
    private JSONArray events = new JSONArray();

    public final void addEvent(int type, int... args) {
        if (args[0] != 2147483647) {
            JsonItem deviceInfoPair;
            if (type == 0 && args.length == 2) {
                deviceInfoPair = new DeviceInfoPair(args[0], args[1]);
                this.events.put(deviceInfoPair.toJson());
                return;
            }
            if (type == 1 && args.length == 5) {
                RectEntry differentScrollEntry = new RectEntry(args[0], args[1], args[2], args[3], args[4]);
                this.events.put(differentScrollEntry.toJson());
                return;
            }
            if (type == 2 && args.length == 2) {
                deviceInfoPair = new NetworkInfoPair(args[0], args[1]);
                this.events.put(deviceInfoPair.toJson());
                return;
            }
            if (type == 3 && args.length == 2) {
                deviceInfoPair = new MemoryInfoPair(args[0], args[1]);
                this.events.put(deviceInfoPair.toJson());
            }
        }
    }

    @Override
    public final String toJsonString() {
        return this.events.toString();
    }

    // Decodes an obfuscated string literal; returns null on failure.
    public static String decodeString(String key, int i) {
        String result = null;
        try {
            int len = key.length() / 2;
            char[] keyChars = key.toCharArray();
            byte[] values = new byte[len];
            for (int k = 0; k < len; k++) {
                values[k] = (byte) ((byte) ((byte) ("".indexOf(keyChars[k * 2])) << 4) | (byte) "".indexOf(keyChars[(k * 2) + 1]));
            }
            byte maskByte = (byte) (i ^ 43);
            values[0] = (byte) (values[0] ^ 74);
            byte nextByte = values[0];
            for (int x = 1; x < len; x++) {
                byte curByte = values[x];
                values[x] = (byte) ((nextByte ^ values[x]) ^ maskByte);
                nextByte = curByte;
            }
            result = new String(values, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
