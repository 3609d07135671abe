package cn.zenbedex.android.shell.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.zenbedex.android.core.CoreState;
import cn.zenbedex.android.core.config.Config;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelperJNITest {

	@Test
	public void deviceIdAndTokenPrefixFollowTheDeviceToken() {
		CoreState.deviceToken = "token-1";
		HelperJNI.exprot(2, 0);
		String first = CoreState.deviceId;
		HelperJNI.exprot(2, 0);
		assertEquals(first, CoreState.deviceId);
		assertEquals(32, first.length());
		assertTrue(first.startsWith(CoreState.tokenPrefix));

		CoreState.deviceToken = "token-2";
		HelperJNI.exprot(2, 0);
		assertNotEquals(first, CoreState.deviceId);
	}

	@Test
	public void eachStorageSourceHasItsOwnKey() {
		Config.partnerCode = "partner-a";
		HelperJNI.exprot(3, 1);
		String source1 = CoreState.appKey;
		HelperJNI.exprot(3, 2);
		assertNotEquals(source1, CoreState.appKey);
		assertEquals(16, source1.length());
	}

	@Test
	public void cipherKeyAndIvFitAes() throws Exception {
		Config.partnerCode = "partner-a";
		HelperJNI.exprot(4, 0);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(CoreState.uploadKey.getBytes("UTF-8"), "AES"),
				new IvParameterSpec(CoreState.uploadIv.getBytes("UTF-8")));
		assertEquals(16, cipher.doFinal(new byte[1]).length);
	}

	@Test
	public void serverUrlsComeFromProxyDoubleUrlAndEnvironment() {
		Config.proxyUrl = "http://localhost:8080";
		Config.doubleUrl = "";
		Config.envType = "test";
		Config.sandboxMode = false;
		HelperJNI.exprot(10, 0);
		assertEquals("http://localhost:8080/test", CoreState.serverUrl);
		assertNull(CoreState.backupUrl);

		Config.doubleUrl = "http://localhost:8081";
		Config.sandboxMode = true;
		HelperJNI.exprot(10, 0);
		assertEquals("http://localhost:8080/sandbox", CoreState.serverUrl);
		assertEquals("http://localhost:8081/sandbox", CoreState.backupUrl);

		Config.proxyUrl = "";
		HelperJNI.exprot(10, 0);
		assertNull(CoreState.serverUrl);
	}
}
