package cn.zenbedex.android.shell.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoxUtilTest {

	private static String longText(int length) {
		StringBuilder builder = new StringBuilder();
		while (builder.length() < length) {
			builder.append('x');
		}
		return builder.toString();
	}

	@Test
	public void dataWithinTheLimitIsKeptWhole() throws Exception {
		JSONObject data = new JSONObject().put("collect", "abc").put("cost", 12);
		assertEquals(data.toString(), BoxUtil.limitBox(data, 1000));
	}

	@Test
	public void theLongestStringIsCutUntilTheBase64Fits() throws Exception {
		JSONObject data = new JSONObject().put("collect", longText(2000)).put("pkg", "app-1.0").put("cost", 12);
		String box = BoxUtil.limitBox(data, 400);
		assertTrue(Base64.encodeToString(box.getBytes("UTF-8"), Base64.NO_WRAP).length() <= 400);
		JSONObject cut = new JSONObject(box);
		assertEquals("app-1.0", cut.getString("pkg"));
		assertEquals(12, cut.getInt("cost"));
		assertTrue(cut.getString("collect").length() > 200);
	}

	@Test
	public void fieldsAreDroppedWhenNoStringIsLeftToCut() throws Exception {
		JSONObject data = new JSONObject().put("a", 1234567890L).put("b", 1234567890L);
		String box = BoxUtil.limitBox(data, 32);
		assertTrue(Base64.encodeToString(box.getBytes("UTF-8"), Base64.NO_WRAP).length() <= 32);
		assertEquals(1, new JSONObject(box).length());
	}
}
