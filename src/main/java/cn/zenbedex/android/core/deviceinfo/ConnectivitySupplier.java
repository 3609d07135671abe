package cn.zenbedex.android.core.deviceinfo;

import android.content.Context;
import android.net.ConnectivityManager;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;
import cn.zenbedex.android.core.util.TextUtil;
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.utils.LogUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConnectivitySupplier implements ReflectiveSupplier {
    private final Context mContext;
    private final ConnectivityManager connectivityManager;

    public ConnectivitySupplier(Context context, ConnectivityManager connectivityManager) {
        this.mContext = context;
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector.getNetworkType(mContext, connectivityManager);
    }

    // Without a separator, maps each key to the whole line containing it;
    // with one, maps the trimmed first field to the trimmed second field.
    public static Map readMatchingLines(String path, List keys, String separator) {
        Map hashMap = new HashMap();
        if (path != null && new File(path).exists()) {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(path), decodeString("", 112)));
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    if (TextUtil.isEmpty(separator)) {
                        for (String key : (List<String>) keys) {
                            if (line.contains(key)) {
                                hashMap.put(key, line);
                            }
                        }
                    } else {
                        List fields = TextUtil.split(line, separator);
                        if (!fields.isEmpty()) {
                            String key = ((String) fields.get(0)).trim();
                            if (key.length() != 0 && keys.contains(key) && fields.size() > 1) {
                                hashMap.put(key, ((String) fields.get(1)).trim());
                            }
                        }
                    }
                }
                bufferedReader.close();
            } catch (Exception e) {
                LogUtil.e(decodeString("", 99) + CollectorError.catchErr(e), e);
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                    }
                }
            }
            return hashMap;
        }
        return hashMap;
    }

    public static String readFileText(String path) {
        File file = new File(path);
        String text = null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        if (file.exists() && file.canRead()) {
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                byte[] bytes = byteArrayOutputStream.toByteArray();
                fileInputStream.close();
                byteArrayOutputStream.close();
                if (bytes == null || bytes.length == 0) {
                    return "";
                }
                return new String(bytes, decodeString("", 79)).replaceAll(decodeString("", 92), "").replaceAll(decodeString("", 63), "");
            } catch (Exception e) {
                LogUtil.e(decodeString("", 98) + CollectorError.catchErr(e), e);
            }
        }
        return text;
    }

    // Hex-decodes the input and undoes the chained XOR with a key derived from the given number
    private static String decodeString(String str, int i) {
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
            byte key = (byte) (i ^ 106);
            bytes[0] = (byte) (bytes[0] ^ 91);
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
}
