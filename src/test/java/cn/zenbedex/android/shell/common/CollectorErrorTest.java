package cn.zenbedex.android.shell.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

public class CollectorErrorTest {

	@Test
	public void addedErrorsCombineTheirCodesAndMessagesUntilReset() {
		CollectorError.reset();
		CollectorError.addError(CollectorError.TYPE.ERROR_SIZE_LIMIT, "too big");
		CollectorError.addError(CollectorError.TYPE.ERROR_SDCARD_FILE, "no card");
		assertEquals(3, CollectorError.getErrorCode());
		assertEquals("ERROR_SIZE_LIMIT:too big;ERROR_SDCARD_FILE:no card", CollectorError.getErrorMsg());

		CollectorError.reset();
		assertEquals(0, CollectorError.getErrorCode());
		assertEquals("", CollectorError.getErrorMsg());
	}

	@Test
	public void catchErrDescribesTheThrowable() throws Exception {
		JSONObject json = CollectorError.catchErr(new IllegalStateException("broken"));
		assertEquals("java.lang.IllegalStateException", json.getString("type"));
		assertEquals("broken", json.getString("msg"));
		assertTrue(json.getString("at").contains("catchErrDescribesTheThrowable"));
	}
}
