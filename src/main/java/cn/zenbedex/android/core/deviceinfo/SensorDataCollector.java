package cn.zenbedex.android.core.deviceinfo;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import cn.zenbedex.android.shell.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 重力传感器数据
 */
public final class SensorDataCollector implements SensorEventListener {

    private static List readings = new ArrayList();

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_GRAVITY) {
            int x = (int) sensorEvent.values[0];
            int y = (int) sensorEvent.values[1];
            int z = (int) sensorEvent.values[2];

            if (readings.size() <= 5) {
                readings.add(String.format(decodeFormat(""), x, y, z));
            }
        }
    }

    public static String getData() {
        String readings2Str = readings.toString();
        LogUtil.dev(readings2Str);
        return readings2Str;
    }

    public static void clear() {
        readings.clear(); // 清除数据
    }

    private static String decodeFormat(String encodedFormat) {
        String s = null;
        try {
            int i = encodedFormat.length() / 2;
            char[] arr = encodedFormat.toCharArray();
            byte[] data = new byte[i];
            // convert hex pairs to byte values
            for (int index = 0; index < i; index++) {
                byte b = (byte) (("".indexOf(arr[index * 2]) << 4)
                        | "".indexOf(arr[index * 2 + 1]));
                data[index] = b;
            }

            // XOR each byte with the previous encoded byte and a fixed key
            byte xor = 0b110_1111;
            data[0] ^= 0x3c;

            byte previous = data[0];
            for (int index = 1; index < data.length; index++) {
                byte current = data[index];
                data[index] ^= previous ^ xor;
                previous = current;
            }

            String charset = "";
            s = new String(data, charset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

}
