/*
 * Combines a ReflectiveSupplier that returns process names for a stored Context with static
 * helpers for random strings, hex conversion and message digests. The digest methods hash their
 * input, render the result as a non-negative hexadecimal number and left-pad it to at least 32
 * characters. Their algorithm names, charset, pad text and log prefixes come from the private
 * decodeLiteral helper. Failures in the digest path are logged and turn into an empty string.
 */
package cn.zenbedex.android.core.deviceinfo;

import android.content.Context;

import cn.zenbedex.android.core.reflect.ReflectiveSupplier;
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.utils.LogUtil;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public final class CryptoHelper implements ReflectiveSupplier {
    /**
     * Kept for the lifetime of the helper and passed to the collector on every get() call.
     */
    private final Context mContext;

    public CryptoHelper(Context context) {
        this.mContext = context;
    }

    @Override
    public final Object get() {
        // No result is stored in this object, so each call delegates to the collector again.
        return DeviceInfoCollector.getProcessNames(this.mContext);
    }

    /**
     * 生成36位随机字符串
     */
    public static String randomString() {

        char[] x = {};

        StringBuffer uuid = new StringBuffer();
        Random random = new Random();

        for(int i=0; i<36; i++) {
            // The long sum is reduced modulo 36 and made non-negative to give an index in 0..35;
            // for example a sum of -40 gives -40 % 36 = -4, and Math.abs turns it into 4.
            long  rnum  = Math.abs((random.nextInt() + System.nanoTime() )%36);
            if(rnum >=0 && rnum <36) {
                uuid.append(x[(int) rnum]);
            } else {
                i--;
            }
        }

        return uuid.toString();
    }

    /**
     * byte[] --> HEX
     * @param bt 字节数组
     */
    public static String bytesToHex(final byte[] bt){
        // A null array yields an empty string instead of throwing.
        String ret="";
        if(bt!=null)
        {
            StringBuffer tmp = new StringBuffer();
            for(int i = 0; i<bt.length;i++)
            {
                // Masking with 0xFF maps the signed byte into 0..255 before formatting, so a byte
                // of -1 gives "ff" rather than "ffffffff".
                String hex=Integer.toHexString(bt[i] & 0xFF);
                if(hex.length()==1)
                {
                    hex=""+hex;
                }
                tmp.append(hex.toUpperCase());
            }
            ret=tmp.toString();
        }
        return ret;
    }
    /**
     * HEX --> byte[]
     * @param str HEX
     */
    public static  byte[] hexToBytes(final  String str){
        // Null or empty input returns null, not an empty array.
        byte[] ret=null;
        if(str!=null && str.length()>0)
        {
            // Two hex characters make one byte; for an odd-length string the last character is
            // ignored because length/2 rounds down.
            ret = new byte[str.length()/2];
            for(int i=0;i<str.length()/2;i++)
            {
                // The character at 2i is the high nibble shifted left by 4, and the character at
                // 2i+1 is added as the low nibble; for example "3F" gives (3<<4)+15 = 63. A
                // non-hex character makes Integer.parseInt throw NumberFormatException, which is
                // not caught here.
                ret[i]=(byte)( (Integer.parseInt(str.substring(i<<1,(i<<1)+1 ),16)<<4)
                        + Integer.parseInt(str.substring((i<<1)+1,(i<<1)+2),16));
            }
        }
        return ret;
    }

    /**
     * 将字节数组转化为至少32位的小写十六进制摘要
     */
    public static String digestHex(byte[] bytes) {

        String hashString = "";
        // Null input returns the empty string without hashing.
        if (bytes == null)
            return hashString;
        try {
            MessageDigest mdInst = MessageDigest.getInstance(decodeLiteral("",74));
            mdInst.reset();
            mdInst.update(bytes);
            byte[] hash = mdInst.digest();
            // Signum 1 treats the digest as a non-negative number, so toString(16) has no minus
            // sign but drops leading zero nibbles; for example a digest starting with byte 0x0A
            // prints from "a".
            BigInteger n = new BigInteger(1, hash);
            hashString = n.toString(16).toLowerCase();

            // Restores the leading characters lost by the numeric conversion until the text is at
            // least 32 characters long.
            while (hashString.length() < 32)
                hashString = decodeLiteral("",95) + hashString;

        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm is logged and the method returns the empty string.
            LogUtil.e(decodeLiteral("",125) + CollectorError.catchErr(e), e);
            hashString = "";
        }
        return hashString;
    }

    /**
     * 将字符串转化为至少32位的小写十六进制摘要
     */
    public static String digestStringHex(String str) {
        String hashString = "";
        if (str == null)
            return hashString;
        try {
            // The string is encoded with a named charset before hashing, so the digest depends on
            // that encoding.
            byte[] temp = str.getBytes(decodeLiteral("",17));
            MessageDigest mdInst = MessageDigest.getInstance(decodeLiteral("",10));
            mdInst.reset();
            mdInst.update(temp);
            byte[] hash = mdInst.digest();
            BigInteger n = new BigInteger(1, hash);
            hashString = n.toString(16).toLowerCase();
            while (hashString.length() < 32)
                hashString = decodeLiteral("",55) + hashString;
        } catch (Exception e) {
            LogUtil.e(decodeLiteral("",61) + CollectorError.catchErr(e), e);
            hashString = "";
        }
        return hashString;
    }

    //hex转换为字符串
    private static String decodeLiteral(String text, int offset) {
        // Reads text as pairs of characters, each pair forming one byte from two 4-bit positions
        // looked up in a character table. The first byte is XORed with a fixed constant, and each
        // later byte is XORed with the previous raw byte and with a key derived from offset, so
        // the same text gives different results for different offsets. Any exception is printed
        // and null is returned.
        try {
            byte[] bt = new byte[text.length() / 2];
            char[] arrChar = text.toCharArray();
            for (int i = 0; i < bt.length; i++) {
                int k = i << 1;
                char s1 = arrChar[k];
                int n1 = "".indexOf(s1) << 4;
                char s2 = arrChar[k + 1];
                int n2 = "".indexOf(s2);
                byte word = (byte) (n1 | n2);
                bt[i] = word;
            }
            // For example, offset 74 gives the key 74 ^ 3 = 73.
            byte validBt = (byte) (offset ^ 3);
            bt[0] = (byte) (bt[0] ^ 8);
            byte prevBt = bt[0];
            for (int i = 1; i < bt.length; i++) {
                byte orig = bt[i];
                bt[i] = (byte) (prevBt ^ bt[i] ^ validBt);
                // The chain uses the raw input byte rather than the decoded one, so each output
                // byte depends only on its own input and the one before it.
                prevBt = orig;
            }
            return new String(bt, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
