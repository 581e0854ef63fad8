/*
 * Checks the wallpaper slideshow page. The first three buttons set a 1, 3 or 5 second interval,
 * and the fourth cycles from 10 to 60 seconds and then to a pause. A marker view shows which
 * button is active. Timing is checked by idling just short of each interval and then past it.
 */
package com.lornemex.shribajrangbaan;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;

import org.junit.Test;

public class SlideshowTest extends AppTestBase {

	private View slideshow;

	// Waits one step short of the interval, then the last step: the wallpaper changes only then
	private void assertNextWallAfter(long ms) {
		int shown = WallpaperFragment.wallIndex;
		idle(ms - 100);
		assertEquals(shown, WallpaperFragment.wallIndex);
		idle(100);
		// The index wraps over fifteen wallpapers, so 14 is followed by 0.
		assertEquals((shown + 1) % 15, WallpaperFragment.wallIndex);
		assertEquals(WallpaperFragment.wallIds[WallpaperFragment.wallIndex], art(MA.ivWallMP));
	}

	private void press(int button, int mark) {
		slideshow.findViewById(button).performClick();
		// Only the marker at position mark may be visible, and the other three must stay
		// invisible.
		int[] marks = { R.id.v1, R.id.v2, R.id.v3, R.id.v4 };
		for (int k = 0; k < 4; k++) {
			assertEquals(k == mark ? View.VISIBLE : View.INVISIBLE, slideshow.findViewById(marks[k]).getVisibility());
		}
	}

	@Test
	public void wallpaperChangesAtTheChosenIntervalAndTheFourthButtonStepsToAPause() {
		slideshow = page(4);
		assertEquals(R.drawable.wall01, art(MA.ivWallMP));
		assertNextWallAfter(10000);
		assertEquals(R.drawable.wall02, art(MA.ivWallMP));

		int[] buttons = { R.id.btn_imageswitch1, R.id.btn_imageswitch2, R.id.btn_imageswitch3 };
		int[] seconds = { 1, 3, 5 };
		for (int k = 0; k < 3; k++) {
			press(buttons[k], k);
			assertNextWallAfter(seconds[k] * 1000);
		}
		// fifteen wallpapers, then the first again
		press(R.id.btn_imageswitch1, 0);
		int shown = WallpaperFragment.wallIndex;
		idle(15000);
		assertEquals(shown, WallpaperFragment.wallIndex);

		Button fourth = slideshow.findViewById(R.id.btn_imageswitch4);
		// Each press moves to the next step, shown as the button text, and the pause comes after
		// 60.
		int[] steps = { 10, 15, 20, 30, 40, 50, 60 };
		for (int step : steps) {
			press(R.id.btn_imageswitch4, 3);
			assertEquals(String.valueOf(step), fourth.getText().toString());
			assertNextWallAfter(step * 1000);
		}
		press(R.id.btn_imageswitch4, 3);
		assertEquals("||", fourth.getText().toString());
		shown = WallpaperFragment.wallIndex;
		// This wait is far longer than any interval, so an unchanged index shows the slideshow is
		// paused.
		idle(700000);
		assertEquals(shown, WallpaperFragment.wallIndex);
		press(R.id.btn_imageswitch4, 3);
		assertEquals("10", fourth.getText().toString());
		assertNextWallAfter(10000);
	}
}
