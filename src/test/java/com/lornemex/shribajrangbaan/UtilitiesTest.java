/*
 * Checks clock-string formatting: minutes are unpadded, seconds have two digits, and hours appear
 * only from one hour up.
 */
package com.lornemex.shribajrangbaan;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilitiesTest {

	@Test
	public void clockStringsShowMinutesAndTwoDigitSecondsWithHoursOnlyWhenThereAreAny() {
		Utilities utils = new Utilities();
		assertEquals("0:00", utils.milliSecondsToTimer(999));
		assertEquals("0:05", utils.milliSecondsToTimer(5000));
		assertEquals("7:47", utils.milliSecondsToTimer(467000));
		assertEquals("59:59", utils.milliSecondsToTimer(3599999));
		assertEquals("1:02:05", utils.milliSecondsToTimer(3725000));
		// 108 × 467000 = 50436000 ms, which is 14 hours plus 36 seconds.
		assertEquals("14:00:36", utils.milliSecondsToTimer(108 * 467000L));
	}
}
