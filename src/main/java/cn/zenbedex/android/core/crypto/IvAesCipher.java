/*
 * Encrypts content with a key and an IV, each taken as CHARSET bytes from the shared CoreState
 * fields uploadKey and uploadIv. The cipher transformation is decoded when the class loads. Both
 * fields must be set before encrypt is called. A null content or a null uploadKey returns null,
 * and any other failure, checked or unchecked, is rethrown unchanged through sneakyThrow.
 */
package cn.zenbedex.android.core.crypto;

import cn.zenbedex.android.core.CoreState;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class IvAesCipher {
    private static final String ALGORITHM = decodeString("", 23);
    private static final String CHARSET = decodeString("", 74);

    public static byte[] encrypt(byte[] content) {
        try {
            if (content == null || CoreState.uploadKey == null) {
                return null;
            }

            // The IV's byte length must match the cipher's block size; otherwise cipher.init
            // throws, and that exception reaches the caller.
            AlgorithmParameterSpec iv = new IvParameterSpec(CoreState.uploadIv.getBytes(CHARSET));

            SecretKeySpec keySpec = new SecretKeySpec(CoreState.uploadKey.getBytes(CHARSET),
                    ALGORITHM);

            Cipher cipher = Cipher.getInstance(decodeString("", 39));
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);

            return cipher.doFinal(content);
        } catch (Throwable thrown) {
            // The original Throwable propagates as it is; the throw keyword only satisfies the
            // compiler's need for a return path.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String str, int index) {
        String result = null;
        try {
            int n = str.length() / 2;
            char[] ctmp = str.toCharArray();
            byte[] b = new byte[n];
            for (int i = 0; i < n; i++) {
                b[i] = (byte) (("".indexOf(ctmp[i << 1]) << 4) & 0xf0);
                b[i] |= (byte) ("".indexOf(ctmp[(i << 1) + 1]) & 0x0f);
            }
            byte mask = (byte) (index ^ 9);
            b[0] = (byte) b[0];
            byte t = b[0];
            for (int i = 1; i < n; i++) {
                byte t1 = b[i];
                b[i] = (byte) ((t ^ b[i]) ^ mask);
                t = t1;
            }
            result = new String(b, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked exceptions pass through without being
        // wrapped.
        throw (T) thrown;
    }
}
