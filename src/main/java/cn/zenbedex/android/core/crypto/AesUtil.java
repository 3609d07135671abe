/*
 * Encrypts and decrypts byte data with a Cipher whose key algorithm, transformations and charset
 * come from names decoded when the class loads. encrypt returns the ciphertext as hex text encoded
 * in CHARSET, and decrypt expects input in that same hex-text form. decryptString does not use its
 * key directly: it seeds a SecureRandom with the Base64-decoded key, lets a KeyGenerator draw a
 * 128-bit key from it, then decrypts hex input. encrypt and decryptString log failures and return
 * a fallback value, while decrypt passes every failure to its caller.
 */
package cn.zenbedex.android.core.crypto;

import android.os.Build;
import android.util.Base64;

import cn.zenbedex.android.core.deviceinfo.CryptoHelper;
import cn.zenbedex.android.core.deviceinfo.DeviceInfoCollector;
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.utils.LogUtil;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class AesUtil {
    /**
     * Key algorithm name, used both for SecretKeySpec and for KeyGenerator.
     */
    private static final String ALGORITHM = decodeString("", 48);
    /**
     * Charset used to convert the hex text to bytes and back, and to build decryptString's
     * plaintext.
     */
    private static final String CHARSET = decodeString("", 72);

    /**
     * Returns null when either argument is null or when any step throws. The key bytes are used
     * exactly as given, so their length must suit the algorithm.
     */
    public static byte[] encrypt(byte[] data, byte[] cipherKey) {
        byte[] result = null;
        if (data != null && cipherKey != null) {
            try {
                SecretKeySpec key = new SecretKeySpec(cipherKey, ALGORITHM);
                Cipher cipher = Cipher.getInstance(decodeString("", 116));
                cipher.init(Cipher.ENCRYPT_MODE, key);
                // The ciphertext is hex encoded before the charset conversion, which gives two
                // characters per ciphertext byte; for example, 16 bytes become 32 characters.
                result = CryptoHelper.bytesToHex(cipher.doFinal(data)).getBytes(CHARSET);
            } catch (Exception ex) {
                LogUtil.e(decodeString("", 111) + CollectorError.catchErr(ex), ex);
            }
        }
        return result;
    }

    /**
     * Unlike encrypt, this method throws charset, key and padding failures to the caller. It
     * returns null only when an argument is null.
     */
    public static byte[] decrypt(byte[] data, byte[] cipherKey)
            throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (data == null || cipherKey == null) {
            return null;
        }
        SecretKeySpec key = new SecretKeySpec(cipherKey, ALGORITHM);
        Cipher cipher = Cipher.getInstance(decodeString("", 106));
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(CryptoHelper.hexToBytes(new String(data, CHARSET)));
    }

    public static String decryptString(String data, String cipherKey) {
        try {
            if (data == null || cipherKey == null) {
                return "";
            }
            byte[] raw = Base64.decode(cipherKey, Base64.DEFAULT);
            // Guards against a null result from the Base64 decode; this is the only path that
            // returns null rather than an empty string.
            if (raw == null) {
                return null;
            }
            KeyGenerator generator = KeyGenerator.getInstance(ALGORITHM);
            SecureRandom random;
            // On API level 17 and up, the SecureRandom is requested from a named provider; on
            // older levels only the algorithm name is given.
            if (DeviceInfoCollector.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
                random = SecureRandom.getInstance(decodeString("", 31), decodeString("", 52));
            } else {
                random = SecureRandom.getInstance(decodeString("", 92));
            }
            // The seed is set before generator.init draws random bytes, so the seed shapes the
            // generated key.
            random.setSeed(raw);
            generator.init(128, random);
            SecretKeySpec key = (SecretKeySpec) generator.generateKey();
            Cipher cipher = Cipher.getInstance(decodeString("", 114));
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] targetData = CryptoHelper.hexToBytes(data);
            return new String(cipher.doFinal(targetData), CHARSET);
        } catch (Exception ex) {
            LogUtil.dev(decodeString("", 22) + CollectorError.catchErr(ex));
            return "";
        }
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String str, int index) {
        String result = null;
        try {
            int e = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] resultBytes = new byte[e];
            for (int i = 0; i < e; i += 1) {
                int t = i << 1;
                resultBytes[i] = (byte) ((byte) (("".indexOf(chars[t]) << 4) & 240) | ((byte) ("".indexOf(chars[t + 1]) & 15)));
            }
            byte k = (byte) (index ^ 63);
            byte pre = resultBytes[0];
            resultBytes[0] = (byte) (pre ^ 51);
            byte v = resultBytes[0];
            for (int i = 1; i < e; i += 1) {
                byte s = resultBytes[i];
                resultBytes[i] = (byte) ((byte) (v ^ resultBytes[i]) ^ k);
                v = s;
            }
            result = new String(resultBytes, "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
