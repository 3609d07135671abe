package cn.zenbedex.android.core.model;

import org.json.JSONArray;

public final class EventList extends JsonReport {
    private JSONArray events = new JSONArray();

    public final void addEvent(int type, int... args) {
        if (args[0] != Integer.MAX_VALUE) {
            if (type == 0 && args.length == 2) {
                this.events.put(new GsmCellEntry(args[0], args[1]).toJson());
                return;
            }
            if (type == 1 && args.length == 5) {
                this.events.put(new CdmaCellEntry(args[0], args[1], args[2], args[3], args[4]).toJson());
                return;
            }
            if (type == 2 && args.length == 2) {
                this.events.put(new LteCellEntry(args[0], args[1]).toJson());
                return;
            }
            if (type == 3 && args.length == 2) {
                this.events.put(new WcdmaCellEntry(args[0], args[1]).toJson());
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
