package cn.zenbedex.android.core.net;

import cn.zenbedex.android.shell.utils.LogUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public final class HttpUtil {

    private static String doPost(URL url, byte[] postData, String apiKey) {
        try {
            SSLContext sc = SSLContext.getInstance(decodeString("", 5));
            // Default trust managers: server certificates are validated normally.
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            HttpURLConnection urlConnection;
            if (url.getProtocol().toLowerCase().equals(decodeString("", 70))) {
                urlConnection = (HttpsURLConnection) url.openConnection(Proxy.NO_PROXY);
            } else {
                urlConnection = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
            }
            urlConnection.setRequestProperty(decodeString("", 72), apiKey);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(5000);
            urlConnection.setDoOutput(true);
            urlConnection.setRequestMethod(decodeString("", 54));
            OutputStream out = urlConnection.getOutputStream();
            out.write(postData);
            out.flush();
            StringBuilder sb;
            int responseCode = urlConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream in = urlConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, decodeString("", 49)));
                sb = new StringBuilder();
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    sb.append(line);
                }
                in.close();
                out.close();
                return sb.toString();
            }
            sb = new StringBuilder().append(decodeString("", 72)).append(responseCode);
            LogUtil.err(sb.toString());
            return sb.toString();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static String postForm(String url, Map nameValuePair, byte[] postData) throws UnsupportedEncodingException, MalformedURLException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry pair : (Set<Map.Entry>) nameValuePair.entrySet()) {
            if (pair.getValue() != null) {
                query.append((String) pair.getKey()).append(decodeString("", 107)).append(URLEncoder.encode((String) pair.getValue(), decodeString("", 49))).append(decodeString("", 2));
            }
        }
        if (query.length() > 0) {
            query.deleteCharAt(query.length() - 1);
        }
        return doPost(new URL(url + decodeString("", 41) + query.toString()), postData, decodeString("", 118));
    }

    // Decodes an obfuscated string literal; returns null on failure.
    private static String decodeString(String key, int x) {
        String result = null;
        try {
            int len = key.length() / 2;
            char[] keyChars = key.toCharArray();
            byte[] values = new byte[len];
            for (int k = 0; k < len; k++) {
                values[k] = (byte) ((byte) ((byte) ("".indexOf(keyChars[k * 2])) << 4) | (byte) "".indexOf(keyChars[(k * 2) + 1]));
            }
            byte maskByte = (byte) (x ^ 89);
            values[0] = (byte) (values[0] ^ 64);
            byte nextByte = values[0];
            for (int i = 1; i < len; i++) {
                byte curByte = values[i];
                values[i] = (byte) ((nextByte ^ values[i]) ^ maskByte);
                nextByte = curByte;
            }
            result = new String(values, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
