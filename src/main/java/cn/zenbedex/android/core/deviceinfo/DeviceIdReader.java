package cn.zenbedex.android.core.deviceinfo;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;

import cn.zenbedex.android.core.crypto.AesUtil;
import cn.zenbedex.android.core.util.PrefsStore;
import cn.zenbedex.android.core.util.TextUtil;
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class DeviceIdReader {

    private static final String settingsKey;
    private static final String secondaryKey;
    private static final String primaryKey;
    private static final String fileName;
    private static final String prefixZero;
    private static final String prefixOne;
    private static final String prefixTwo;
    private static final String prefixThree;

    static {
        settingsKey = decodeString("", 83);
        secondaryKey = decodeString("", 82);
        primaryKey = decodeString("", 113);
        fileName = decodeString("", 94);
        prefixZero = decodeString("", 126);
        prefixOne = decodeString("", 107);
        prefixTwo = decodeString("", 6);
        prefixThree = decodeString("", 51);
    }

    public static String readDeviceId(Context context) {
        String s = "";
        if (DeviceInfoCollector.hasPermission(context, "")) {
            s = Settings.System.getString(context.getContentResolver(), settingsKey);
        }
        // All sources are read; the first non-empty id in this order is used
        String[] candidates = {
                stripPrefix(decodeField(s == null ? "" : s, 0), 0),
                stripPrefix(decodeField((String) PrefsStore.getValue(context, settingsKey, ""), 1), 1),
                stripPrefix(decodeField(findFileInDirs(fileName), 2), 2),
                stripPrefix(decodeField(readExternalStorageFile(fileName), 3), 3)};
        String id = "";
        for (String candidate : candidates) {
            if (!TextUtil.isEmpty(candidate)) {
                id = candidate;
                break;
            }
        }
        return TextUtil.isEmpty(id)
                ? (String) PrefsStore.getValue(context, primaryKey, secondaryKey, "") : id;
    }

    public static String readStoredId() {
        String s = findFileInDirs(decodeString("", 111));
        String separator = s.length() == 0 ? "" : decodeString("", 125);
        return s + separator + readExternalStorageFile(decodeString("", 58));
    }

    private static String stripPrefix(String value, int kind) {
        if (value != null) {
            switch (kind) {
                case 0:
                    if (value.startsWith(prefixZero)) return value.substring(8);
                    break;
                case 1:
                    if (value.startsWith(prefixOne)) return value.substring(8);
                    break;
                case 2:
                    if (value.startsWith(prefixTwo)) return value.substring(8);
                    break;
                case 3:
                    if (value.startsWith(prefixThree)) return value.substring(8);
                    break;
                default:
                    break;
            }
            value = "";
        }
        return value;
    }

    private static String decodeField(String s, int field) {
        String result = "";
        if (!TextUtil.isEmpty(s)) {
            switch (field) {
                case 0:
                    result = AesUtil.decryptString(s, prefixZero);
                    break;
                case 1:
                    result = AesUtil.decryptString(s, prefixOne);
                    break;
                case 2:
                    result = AesUtil.decryptString(s, prefixTwo);
                    break;
                case 3:
                    result = AesUtil.decryptString(s, prefixThree);
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    private static String findFileInDirs(String fileName) {
        String s = "";
        File dir = new File(decodeString("", 44));
        if (dir.canWrite()) {
            File f = new File(dir, fileName);
            s = readFileText(f);
            if (!TextUtil.isEmpty(s)) {
                return s;
            }
        }
        File[] entries = new File(decodeString("", 22)).listFiles();
        if (entries == null) {
            return "";
        }
        for (File d : entries) {
            if (!d.isDirectory()) continue;
            if (decodeString("", 24).equals(d.getAbsolutePath())) continue;
            if (d.canWrite()) {
                File f = new File(d, fileName);
                s = readFileText(f);
                if (!TextUtil.isEmpty(s)) {
                    return s;
                }
            }
            if (d.listFiles() != null) {
                for (File sub : d.listFiles()) {
                    if (sub.isDirectory() && sub.canWrite()) {
                        File f = new File(sub, fileName);
                        s = readFileText(f);
                        if (!TextUtil.isEmpty(s)) {
                            return s;
                        }
                    }
                }
            }
        }
        return s;
    }

    private static String readExternalStorageFile(String fileName) {
        String data = "";
        if ("".equals(Environment.getExternalStorageState())) {
            File f = new File(Environment.getExternalStorageDirectory(), fileName);
            data = readFileText(f);
        }
        return data;
    }

    private static String readFileText(File file) {
        String s = "";
        try {
            if (file.exists() && file.canRead()) {
                FileInputStream stream = new FileInputStream(file);
                byte[] buffer = new byte[1024];
                int bytes;
                try {
                    bytes = stream.read(buffer);
                } finally {
                    stream.close();
                }
                if (bytes > 0) {
                    s = new String(buffer, 0, bytes, decodeString("", 72));
                }
            }
        } catch (IOException e) {
            LogUtil.e(decodeString("", 32) + CollectorError.catchErr(e), e);
        }
        return s;
    }

    private static String decodeString(String enc, int seed) {
        String dec = null;
        try {
            int dataLen = enc.length() / 2;
            char[] chars = enc.toCharArray();
            byte[] data = new byte[dataLen];
            int idx = 0;
            while (idx < dataLen) {
                byte b = (byte) (("".indexOf(chars[idx * 2]) << 4) | "".indexOf(chars[(idx * 2) + 1]));
                data[idx] = b;
                idx++;
            }
            byte key = (byte) (0x56 ^ seed);
            data[0] ^= 0x3b;
            byte prev = data[0];
            int j = 1;
            while (j < dataLen) {
                byte current = data[j];
                data[j] = (byte) (prev ^ data[j] ^ key);
                j++;
                prev = current;
            }
            dec = new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dec;
    }

}
