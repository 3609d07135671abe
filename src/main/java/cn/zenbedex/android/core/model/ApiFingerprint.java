package cn.zenbedex.android.core.model;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Debug;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;

import cn.zenbedex.android.shell.utils.LogUtil;

import java.io.File;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * 按类名、方法名和参数类型匹配的API条目
 */
public final class ApiFingerprint {

    /**
     * API id
     */
    private int apiId;

    /**
     * API 所属类名
     */
    private String className;

    /**
     * API 方法名
     */
    private String methodName;

    /**
     * API
     * 参数类型列表
     */
    private Class[] paramTypes;

    /**
     * toString 时以Json输出的键值集合
     */
    public Map infoMap = new HashMap();

    private static List<ApiFingerprint> entries = new ArrayList<>();

    static {
        entries.add(new ApiFingerprint(0, Settings.System.class.getName(), deobfuscate("", 51), new Class[]{ContentResolver.class, String.class}));
        entries.add(new ApiFingerprint(1, SharedPreferences.Editor.class.getName(), deobfuscate("", 57), new Class[]{String.class, String.class}));
        entries.add(new ApiFingerprint(2, deobfuscate("", 118), deobfuscate("", 34), new Class[]{String.class, String.class}));
        entries.add(new ApiFingerprint(3, TelephonyManager.class.getName(), deobfuscate("", 6), new Class[]{}));
        entries.add(new ApiFingerprint(4, TelephonyManager.class.getName(), deobfuscate("", 124), new Class[]{}));
        entries.add(new ApiFingerprint(5, TelephonyManager.class.getName(), deobfuscate("", 122), new Class[]{}));
        entries.add(new ApiFingerprint(6, TelephonyManager.class.getName(), deobfuscate("", 85), new Class[]{}));
        entries.add(new ApiFingerprint(7, TelephonyManager.class.getName(), deobfuscate("", 94), new Class[]{}));
        entries.add(new ApiFingerprint(8, TelephonyManager.class.getName(), deobfuscate("", 22), new Class[]{}));
        entries.add(new ApiFingerprint(9, TelephonyManager.class.getName(), deobfuscate("", 23), new Class[]{}));
        entries.add(new ApiFingerprint(10, TelephonyManager.class.getName(), deobfuscate("", 7), new Class[]{}));
        entries.add(new ApiFingerprint(11, TelephonyManager.class.getName(), deobfuscate("", 121), new Class[]{}));
        entries.add(new ApiFingerprint(12, TelephonyManager.class.getName(), deobfuscate("", 79), new Class[]{}));
        entries.add(new ApiFingerprint(13, TelephonyManager.class.getName(), deobfuscate("", 24), new Class[]{}));
        entries.add(new ApiFingerprint(14, TelephonyManager.class.getName(), deobfuscate("", 118), new Class[]{}));
        entries.add(new ApiFingerprint(15, WifiInfo.class.getName(), deobfuscate("", 95), new Class[]{}));
        entries.add(new ApiFingerprint(16, WifiInfo.class.getName(), deobfuscate("", 9), new Class[]{}));
        entries.add(new ApiFingerprint(17, WifiInfo.class.getName(), deobfuscate("", 77), new Class[]{}));
        entries.add(new ApiFingerprint(18, WifiInfo.class.getName(), deobfuscate("", 111), new Class[]{}));
        entries.add(new ApiFingerprint(19, WifiManager.class.getName(), deobfuscate("", 4), new Class[]{}));
        entries.add(new ApiFingerprint(20, WifiManager.class.getName(), deobfuscate("", 98), new Class[]{}));
        entries.add(new ApiFingerprint(21, WifiManager.class.getName(), deobfuscate("", 7), new Class[]{}));
        entries.add(new ApiFingerprint(22, NetworkInterface.class.getName(), deobfuscate("", 36), new Class[]{}));
        entries.add(new ApiFingerprint(23, Proxy.class.getName(), deobfuscate("", 23), new Class[]{Context.class}));
        entries.add(new ApiFingerprint(24, Proxy.class.getName(), deobfuscate("", 108), new Class[]{Context.class}));
        entries.add(new ApiFingerprint(25, System.class.getName(), deobfuscate("", 84), new Class[]{String.class}));
        entries.add(new ApiFingerprint(26, PackageManager.class.getName(), deobfuscate("", 71), new Class[]{String.class}));
        entries.add(new ApiFingerprint(27, PackageManager.class.getName(), deobfuscate("", 10), new Class[]{String.class, int.class}));
        entries.add(new ApiFingerprint(28, PackageManager.class.getName(), deobfuscate("", 50), new Class[]{int.class}));
        entries.add(new ApiFingerprint(29, File.class.getName(), deobfuscate("", 59), new Class[]{}));
        entries.add(new ApiFingerprint(30, ActivityManager.class.getName(), deobfuscate("", 0), new Class[]{int.class}));
        entries.add(new ApiFingerprint(31, ComponentName.class.getName(), deobfuscate("", 33), new Class[]{}));
        entries.add(new ApiFingerprint(32, Modifier.class.getName(), deobfuscate("", 4), new Class[]{int.class}));
        entries.add(new ApiFingerprint(33, Debug.class.getName(), deobfuscate("", 11), new Class[]{}));
        entries.add(new ApiFingerprint(34, android.os.Process.class.getName(), deobfuscate("", 113), new Class[]{}));
        entries.add(new ApiFingerprint(35, TimeZone.class.getName(), deobfuscate("", 61), new Class[]{}));
        entries.add(new ApiFingerprint(36, TimeZone.class.getName(), deobfuscate("", 49), new Class[]{}));
        entries.add(new ApiFingerprint(37, Locale.class.getName(), deobfuscate("", 127), new Class[]{}));
        entries.add(new ApiFingerprint(38, Intent.class.getName(), deobfuscate("", 93), new Class[]{String.class}));
        entries.add(new ApiFingerprint(39, Intent.class.getName(), deobfuscate("", 106), new Class[]{String.class}));
        entries.add(new ApiFingerprint(40, Intent.class.getName(), deobfuscate("", 86), new Class[]{String.class, boolean.class}));
        entries.add(new ApiFingerprint(41, Intent.class.getName(), deobfuscate("", 57), new Class[]{String.class, byte.class}));
        entries.add(new ApiFingerprint(42, Intent.class.getName(), deobfuscate("", 120), new Class[]{String.class, short.class}));
        entries.add(new ApiFingerprint(43, Intent.class.getName(), deobfuscate("", 48), new Class[]{String.class, char.class}));
        entries.add(new ApiFingerprint(44, Intent.class.getName(), deobfuscate("", 59), new Class[]{String.class, int.class}));
        entries.add(new ApiFingerprint(45, Intent.class.getName(), deobfuscate("", 21), new Class[]{String.class, long.class}));
        entries.add(new ApiFingerprint(46, Intent.class.getName(), deobfuscate("", 48), new Class[]{String.class, float.class}));
        entries.add(new ApiFingerprint(47, Intent.class.getName(), deobfuscate("", 7), new Class[]{String.class, double.class}));
        entries.add(new ApiFingerprint(48, Intent.class.getName(), deobfuscate("", 44), new Class[]{String.class}));
        entries.add(new ApiFingerprint(49, Display.class.getName(), deobfuscate("", 56), new Class[]{}));
        entries.add(new ApiFingerprint(50, Display.class.getName(), deobfuscate("", 7), new Class[]{}));
        entries.add(new ApiFingerprint(51, BluetoothAdapter.class.getName(), deobfuscate("", 28), new Class[]{}));
        entries.add(new ApiFingerprint(52, Settings.Secure.class.getName(), deobfuscate("", 76), new Class[]{ContentResolver.class, String.class}));
        entries.add(new ApiFingerprint(53, ActivityManager.class.getName(), deobfuscate("", 3), new Class[]{ActivityManager.MemoryInfo.class}));
        entries.add(new ApiFingerprint(54, StatFs.class.getName(), deobfuscate("", 119), new Class[]{}));
        entries.add(new ApiFingerprint(55, StatFs.class.getName(), deobfuscate("", 60), new Class[]{}));
        entries.add(new ApiFingerprint(56, StatFs.class.getName(), deobfuscate("", 17), new Class[]{}));
        entries.add(new ApiFingerprint(57, StatFs.class.getName(), deobfuscate("", 32), new Class[]{}));
        entries.add(new ApiFingerprint(58, StatFs.class.getName(), deobfuscate("", 89), new Class[]{}));
        entries.add(new ApiFingerprint(59, StatFs.class.getName(), deobfuscate("", 42), new Class[]{}));
        entries.add(new ApiFingerprint(60, Location.class.getName(), deobfuscate("", 99), new Class[]{}));
        entries.add(new ApiFingerprint(61, Location.class.getName(), deobfuscate("", 105), new Class[]{}));
        entries.add(new ApiFingerprint(62, InetAddress.class.getName(), deobfuscate("", 117), new Class[]{}));
        entries.add(new ApiFingerprint(63, deobfuscate("", 21), deobfuscate("", 38), new Class[]{String.class}));
    }

    private ApiFingerprint(int apiId, String className, String methodName, Class[] paramTypes) {
        this.apiId = apiId;
        this.className = className;
        this.methodName = methodName;
        this.paramTypes = paramTypes;
    }

    public ApiFingerprint() {
    }

    @Override
    public final String toString() {
        JSONObject json = new JSONObject(infoMap);
        LogUtil.dev(json.toString());
        return json.toString();
    }

    /**
     * 返回文本中同时含有类名、方法名和参数类型列表的第一个条目的id，无匹配时返回-1
     */
    public static int findApiId(String message) {
        for (ApiFingerprint api : entries) {
            if (!message.contains(api.className) || !message.contains(api.methodName)) {
                continue;
            }

            Class[] paramTypes = api.paramTypes;
            StringBuilder buffer = new StringBuilder();
            for (Class clazz : paramTypes) {
                if (buffer.length() > 0) {
                    buffer.append(deobfuscate("", 89));
                }

                buffer.append(clazz.getName());
            }

            if (message.contains(buffer.toString())) {
                return api.apiId;
            }
        }

        return -1;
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
    private static String deobfuscate(String src, int key) {
        String result;
        try {
            int length = src.length() / 2;
            char[] cipherChars = src.toCharArray();
            byte[] cipherBytes = new byte[length];

            for (int i = 0; i < length; ++i) {
                int j = i << 1;
                int lower = "".indexOf(cipherChars[j + 1]);
                cipherBytes[i] = (byte) (("".indexOf(cipherChars[j]) << 4) | lower);
            }

            byte keyByte = (byte) (key ^ 77);
            cipherBytes[0] = (byte) (cipherBytes[0] ^ 80);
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
            result = null;
        }

        return result;
    }
}
