package cn.zenbedex.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.zenbedex.android.core.deviceinfo.Collector;
import cn.zenbedex.android.shell.common.CollectorError;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceCollectTaskTest {

	@Test
	public void aFailedCollectionIsRecordedAndStillReleasesTheLatch() {
		CollectorError.addError(CollectorError.TYPE.ERROR_SDCARD_FILE, "from an earlier collection");
		FMCore core = new FMCore();
		core.collectHandle = new Collector(RuntimeEnvironment.getApplication());
		CountDownLatch latch = new CountDownLatch(1);
		long before = System.currentTimeMillis();

		new DeviceCollectTask(core, latch, RuntimeEnvironment.getApplication()).run();

		assertEquals(0, latch.getCount());
		assertTrue(FMCore.startCollectTime >= before);
		assertEquals(4, CollectorError.getErrorCode());
		assertTrue(CollectorError.getErrorMsg().startsWith("ERROR_COLLECT:"));
		assertFalse(core.isSuc);
		assertNull(core.tokenId);
	}
}
