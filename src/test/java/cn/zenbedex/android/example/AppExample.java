package cn.zenbedex.android.example;

import android.content.Context;

import cn.zenbedex.android.shell.FMAgent;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The library's example: plays the app under Robolectric, its Android host.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

	@Test
	public void run() throws InterruptedException {
		Context context = RuntimeEnvironment.getApplication();
		CountDownLatch latch = new CountDownLatch(1);
		FMAgent.init(context, "example-partner", latch);
		latch.await(60, TimeUnit.SECONDS);
		System.out.println("blackbox: " + FMAgent.onEvent(context));
	}
}
