package cn.zenbedex.android.core.deviceinfo;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import cn.zenbedex.android.core.CoreState;
import cn.zenbedex.android.core.crypto.AesUtil;
import cn.zenbedex.android.core.util.PrefsStore;
import cn.zenbedex.android.core.util.TextUtil;
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.shell.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public final class DeviceIdManager {
    static Map idCounts;
    static final String settingsKey = decodeString("", 92);
    static final String idFileName = decodeString("", 42);
    private static int errorFlags = 0;

    static void saveToSettings(Context context, String id) {
        if (DeviceInfoCollector.hasPermission(context, "")) {
            Settings.System.putString(context.getContentResolver(), settingsKey, id);
        }
    }

    static void saveToPrefs(Context context, String id) {
        PrefsStore.putValue(context, settingsKey, id);
    }

    static String encryptId(int source, String id) {
        return encryptWithKey(source, id);
    }

    static void saveToInternalFile(Context context, String id) {
        writeIdFile(new File(context.getFilesDir().getAbsolutePath(), idFileName), id);
    }

    // Reads the stored id from settings, preferences, the internal file and the SD card,
    // and picks the most frequent one or creates a new one.
    public static String resolveDeviceId(Context context) {
        errorFlags = 0;
        String[] decryptedIds = new String[4];
        String[] storedIds = new String[4];
        if (DeviceInfoCollector.hasPermission(context, "")) {
            storedIds[0] = Settings.System.getString(context.getContentResolver(), settingsKey);
        } else {
            storedIds[0] = null;
        }
        storedIds[1] = (String) PrefsStore.getValue(context, settingsKey, "");
        if (storedIds[1].equals("")) {
            storedIds[1] = null;
        }
        storedIds[2] = readIdFile(new File(context.getFilesDir().getAbsolutePath(), idFileName));
        storedIds[3] = findSdCardId();
        // bits 0-3: no id found in that source
        for (int i = 0; i < 4; i++) {
            if (storedIds[i] == null || storedIds[i].length() == 0) {
                errorFlags |= 1 << i;
            }
        }
        decryptedIds[0] = decryptWithKey(0, storedIds[0]);
        decryptedIds[1] = decryptWithKey(1, storedIds[1]);
        decryptedIds[2] = decryptWithKey(2, storedIds[2]);
        decryptedIds[3] = decryptWithKey(3, storedIds[3]);
        String deviceId;
        if (TextUtil.allEmpty(decryptedIds)) {
            CoreState.deviceToken = UUID.randomUUID().toString();
            HelperJNI.exprot(2, 0);
            deviceId = CoreState.deviceId;
            new Thread(new InitTask(context, deviceId)).start();
        } else {
            idCounts = new HashMap();
            for (int i = 0; i < 4; i++) {
                if (!TextUtil.isEmpty(decryptedIds[i])) {
                    if (!decryptedIds[i].equals(decodeString("", 70))) {
                        if (idCounts.containsKey(decryptedIds[i])) {
                            idCounts.put(decryptedIds[i], Integer.valueOf(((Integer) idCounts.get(decryptedIds[i])).intValue() + 1));
                        } else {
                            idCounts.put(decryptedIds[i], Integer.valueOf(1));
                        }
                    }
                }
            }
            TreeMap treeMap = new TreeMap(new CountComparator());
            treeMap.putAll(idCounts);
            if (treeMap.isEmpty()) {
                CoreState.deviceToken = UUID.randomUUID().toString();
                HelperJNI.exprot(2, 0);
                deviceId = CoreState.deviceId;
            } else {
                deviceId = (String) treeMap.firstKey();
            }
            new Thread(new InitTask(context, deviceId)).start();
            int count = 0;
            // bits 8-11: that source holds an id other than the chosen one
            for (int i = 0; i < 4; i++) {
                if (decryptedIds[i] != null && decryptedIds[i].length() != 0 && !decryptedIds[i].equals(deviceId) && (i != 3 || count < 2)) {
                    errorFlags |= 256 << i;
                    count++;
                }
            }
        }
        return deviceId;
    }

    static int getErrorFlags() {
        return errorFlags;
    }

    private static String encryptWithKey(int source, String plain) {
        String result = null;
        HelperJNI.exprot(3, source);
        if (CoreState.appKey == null) {
            HelperJNI.exprot(3, source);
        }
        if (!(CoreState.appKey == null || plain == null)) {
            try {
                result = new String(AesUtil.encrypt(plain.getBytes(decodeString("", 69)), CoreState.appKey.getBytes(decodeString("", 36))), decodeString("", 67));
            } catch (Exception e) {
            }
        }
        return result;
    }

    private static String decryptWithKey(int source, String encrypted) {
        String result = null;
        HelperJNI.exprot(3, source);
        if (CoreState.appKey == null) {
            HelperJNI.exprot(3, source);
        }
        if (!(CoreState.appKey == null || encrypted == null)) {
            try {
                result = new String(AesUtil.decrypt(encrypted.getBytes(decodeString("", 16)), CoreState.appKey.getBytes(decodeString("", 82))), decodeString("", 116));
            } catch (Exception e) {
                LogUtil.d(decodeString("", 33) + CollectorError.catchErr(e));
                // bits 4-7: decryption failed for that source
                errorFlags |= 1 << (source + 4);
            }
        }
        return result;
    }

    // Returns the id found most often in the storage root and up to ten of its directories
    private static String findSdCardId() {
        int index = 0;
        Map hashMap = new HashMap();
        String externalStorageState = Environment.getExternalStorageState();
        String absolutePath = "".equals(externalStorageState) ? Environment.getExternalStorageDirectory().getAbsolutePath() : decodeString("", 4);
        File file = new File(absolutePath);
        if (file.canRead()) {
            hashMap.put(readIdFile(new File(file, idFileName)), Integer.valueOf(1));
        }
        try {
            if (file.listFiles() != null) {
                int directoryCount = 0;
                File[] listFiles = file.listFiles();
                int length = listFiles.length;
                while (index < length) {
                    File directory = listFiles[index];
                    if (directory.isDirectory()) {
                        String id = readIdFile(new File(directory, idFileName));
                        if (hashMap.containsKey(id)) {
                            hashMap.put(id, Integer.valueOf(((Integer) hashMap.get(id)).intValue() + 1));
                        } else {
                            hashMap.put(id, Integer.valueOf(1));
                        }
                        directoryCount++;
                        if (directoryCount >= 10) {
                            break;
                        }
                    }
                    index++;
                }
            }
        } catch (Exception e) {
            CollectorError.addError(CollectorError.TYPE.ERROR_SDCARD_FILE, decodeString("", 58));
        }
        String result = null;
        int maxCount = 1;
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            if (entry.getKey() != null && ((Integer) entry.getValue()).intValue() >= maxCount) {
                result = (String) entry.getKey();
                maxCount = ((Integer) entry.getValue()).intValue();
            }
        }
        return result;
    }

    private static String readIdFile(File file) {
        String result = null;
        try {
            if (file.exists() && file.canRead()) {
                FileInputStream fileInputStream = new FileInputStream(file);
                byte[] buffer = new byte[1024];
                int read;
                try {
                    read = fileInputStream.read(buffer);
                } finally {
                    fileInputStream.close();
                }
                if (read != -1) {
                    result = new String(buffer, 0, read, decodeString("", 55));
                }
            }
        } catch (Exception e) {
            LogUtil.e(decodeString("", 89) + CollectorError.catchErr(e), e);
        }
        return result;
    }

    private static boolean writeIdFile(File file, String id) {
        boolean written = true;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            if (file.canWrite()) {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    fileOutputStream.write(id.getBytes(decodeString("", 77)));
                } finally {
                    fileOutputStream.close();
                }
                if (DeviceInfoCollector.isSdkAtLeast(Build.VERSION_CODES.GINGERBREAD)) {
                    if (!file.setReadable(true, false)) {
                        Runtime.getRuntime().exec(decodeString("", 27) + file.getAbsolutePath());
                    }
                } else {
                    file.getClass().getMethod(decodeString("", 7), Boolean.TYPE, Boolean.TYPE).invoke(file, true, false);
                }
            } else {
                written = false;
            }
            return written;
        } catch (Exception e) {
            LogUtil.d(decodeString("", 88) + CollectorError.catchErr(e));
            return false;
        }
    }

    // Hex-decodes the input and undoes the chained XOR with a key derived from the given number
    public static String decodeString(String str, int i) {
        int index = 0;
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            while (index < length) {
                int charIndex = index << 1;
                bytes[index] = (byte) ("".indexOf(chars[charIndex]) << 4 | "".indexOf(chars[charIndex + 1]));
                index++;
            }
            byte key = (byte) (i ^ 126);
            bytes[0] = (byte) (bytes[0] ^ 52);
            byte previous = bytes[0];
            for (int j = 1; j < length; j++) {
                byte current = bytes[j];
                bytes[j] = (byte) ((bytes[j] ^ previous) ^ key);
                previous = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Writes the id to the storage root and to up to ten of its writable directories
    static void saveToSdCard(Context context, String id) {
        int index = 0;
        String externalStorageState = Environment.getExternalStorageState();
        String absolutePath = decodeString("", 127);
        if ("".equals(externalStorageState)) {
            absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        if (DeviceInfoCollector.hasPermission(context, "")) {
            File file = new File(absolutePath);
            if (file.canWrite()) {
                writeIdFile(new File(absolutePath, idFileName), id);
            }
            try {
                if (file.listFiles() != null) {
                    File[] listFiles = file.listFiles();
                    int length = listFiles.length;
                    int writtenCount = 0;
                    for (; index < length; index++) {
                        File directory = listFiles[index];
                        if (directory.isDirectory() && directory.canWrite()) {
                            if (writeIdFile(new File(directory, idFileName), id)) {
                                writtenCount++;
                            }
                            if (writtenCount >= 10) {
                                return;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                CollectorError.addError(CollectorError.TYPE.ERROR_SDCARD_FILE, decodeString("", 70));
            }
        }
    }
}
