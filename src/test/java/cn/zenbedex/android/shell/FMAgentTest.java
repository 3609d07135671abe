package cn.zenbedex.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.zenbedex.android.core.CoreState;
import cn.zenbedex.android.core.config.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FMAgentTest {

	@Test
	public void initCollectsInTheBackgroundAndOnEventAnswersThroughTheCore() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		CountDownLatch latch = new CountDownLatch(1);
		long before = System.currentTimeMillis();

		FMAgent.init(context, "partner-a", latch);

		assertTrue(FMAgent.mStartInitTime >= before);
		assertEquals(FMAgent.STATUS_COLLECTING, FMAgent.mStatus);
		assertEquals("partner-a", Config.partnerCode);
		assertNotNull(CoreState.uploadKey);
		assertTrue(latch.await(60, TimeUnit.SECONDS));

		// and onEvent takes the core's own error path on a hidden (null) key
		JSONObject answer = new JSONObject(FMAgent.onEvent(context));
		assertEquals("org.json.JSONException", answer.getString("type"));
	}
}
