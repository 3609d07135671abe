/*
 * Pairs a ReflectiveSupplier that returns battery information for a stored Context with a static
 * helper that runs a command line through Runtime.exec and collects its standard output. Output
 * lines are joined with a separator from the private decodeLiteral helper, which also supplies the
 * reader charset and log prefixes. That decoder follows the same pair-then-XOR-chain steps as the
 * one in CryptoHelper, but with its own constants.
 */
package cn.zenbedex.android.core.deviceinfo;

import android.content.Context;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;
import cn.zenbedex.android.core.util.TextUtil;
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.utils.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class ShellCommandSupplier implements ReflectiveSupplier {
    private final Context mContext;

    public ShellCommandSupplier(Context context) {
        this.mContext = context;
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector.getBatteryInfo(this.mContext);
    }

    /**
     * 执行shell 命令
     * @param cmd 命令
     */
    public static String execCommand(String cmd) {
        StringBuilder buffer = new StringBuilder();
        Process process = null;
        // A null or empty command skips execution and returns an empty string.
        if (!TextUtil.isEmpty(cmd)) {
            try {
                process = Runtime.getRuntime().exec(cmd);
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(),decodeLiteral("",18)));
                String line = null;
                // Blank lines are dropped, and a separator is added only before a kept line that
                // follows another, so the result never starts or ends with one.
                while ((line = reader.readLine()) != null) {
                    if (!TextUtil.isEmpty(line)) {
                        if (buffer.length() > 0) {
                            buffer.append(decodeLiteral("",86));
                        }
                        buffer.append(line);
                    }
                }
            } catch (IOException e) {
                LogUtil.e(decodeLiteral("",125) + CollectorError.catchErr(e), e);
            } finally {
                // Runs whether reading succeeded or failed: it waits for the process to exit and
                // then destroys it. Standard error is never read.
                if (process != null) {
                    try {
                        process.waitFor();
                    } catch (InterruptedException e) {
                        // An interruption is only logged, and destroy() still runs afterwards.
                        LogUtil.e(decodeLiteral("",9) + CollectorError.catchErr(e), e);
                    }
                    process.destroy();
                }
            }
        }
        return buffer.toString();
    }

    //hex转换为字符串
    private static String decodeLiteral(String text, int offset) {
        try {
            byte[] bt = new byte[text.length() / 2];
            char[] arrChar = text.toCharArray();
            for (int i = 0; i < bt.length; i++) {
                int k = i << 1;
                char s1 = arrChar[k];
                int n1 = "".indexOf(s1) << 4;
                char s2 = arrChar[k + 1];
                int n2 = "".indexOf(s2);
                byte word = (byte)(n1 | n2);
                bt[i] = word;
            }
            // Here the key is offset ^ 61 and the first byte is XORed with 21; for example, offset
            // 18 gives 18 ^ 61 = 47.
            byte validBt = (byte) (offset ^ 61);
            bt[0] =(byte)(bt[0] ^ 21);
            byte prevBt = bt[0];
            for (int i = 1; i < bt.length; i++) {
                byte orig = bt[i];
                bt[i] = (byte)((prevBt ^ bt[i] ^ validBt));
                prevBt = orig;
            }
            return new String(bt,"");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
