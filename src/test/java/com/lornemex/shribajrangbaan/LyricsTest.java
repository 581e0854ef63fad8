/*
 * Opens the English and Hindi lyrics screens from buttons on their pager pages, checks their text,
 * and checks that their scroll moves only while the hymn plays from the main activity's player
 * page. A last test checks the text and button sizes taken on screens at least 600 dp wide.
 */
package com.lornemex.shribajrangbaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

public class LyricsTest extends AppTestBase {

	// Opens the lyrics screen from its page and checks its text and its scrolling with the hymn
	private void lyricsScreen(int page, int button, Class<? extends Activity> screen, int scroll, int body,
			String first, String last) {
		click(page, button);
		// The click only records the intent, so the lyrics activity is built from it by hand.
		Intent intent = shadowOf(ma).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		Activity lyrics = Robolectric.buildActivity(screen, intent).setup().get();
		String text = ((TextView) lyrics.findViewById(body)).getText().toString();
		assertTrue(text, text.contains(first) && text.endsWith(last + "\n"));
		// three headings and 72 lines
		assertEquals(75, text.split("\n+").length);

		ScrollView scroller = lyrics.findViewById(scroll);
		idle(2000);
		assertEquals(0, scroller.getScrollY());
		// Page 2 is the player in the main activity; the lyrics screen scrolls from that playback.
		click(2, R.id.playbutton);
		idle(2000);
		int scrolled = scroller.getScrollY();
		// one pixel each fifth of a second
		assertTrue("scrolled " + scrolled, scrolled >= 9 && scrolled <= 10);
		// A second press pauses, and the scroll must then hold its place.
		click(2, R.id.playbutton);
		idle(2000);
		assertEquals(scrolled, scroller.getScrollY());
	}

	@Test
	public void englishLyricsScrollWhileTheHymnPlays() {
		lyricsScreen(0, R.id.elyrics_btn, LEA.class, R.id.e_scroll, R.id.tvLyricsEd, "Nishchaya Prema Pratiti Te,",
				"Sab Kaam Saphal Hanuman॥");
	}

	@Test
	public void hindiLyricsScrollWhileTheHymnPlays() {
		// The Hindi screen uses the same scroll and text view ids as the English one.
		lyricsScreen(1, R.id.hlyrics_btn, LHA.class, R.id.e_scroll, R.id.tvLyricsEd, "निश्चय प्रेम प्रतीति ते,",
				"सब काम सफल हनुमान॥");
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void widerScreensTakeTheirStepsTextAndButtonSizes() {
		assertEquals(600, ma.getResources().getConfiguration().smallestScreenWidthDp);
		float sp = ma.getResources().getDisplayMetrics().scaledDensity;
		TextView[] texts = { EnglishLyricsFragment.line1, EnglishLyricsFragment.durationText, HindiLyricsFragment.line1, HindiLyricsFragment.durationText,
				(TextView) page(3).findViewById(R.id.btn_repeat1), (TextView) page(4).findViewById(R.id.btn_imageswitch1) };
		int[] sizes = { 23, 16, 24, 16, 28, 28 };
		for (int k = 0; k < texts.length; k++) {
			// Sizes are in sp, so expected pixels are sp times scaledDensity: 16 sp at a
			// scaledDensity of 2 is 32 px.
			assertEquals(sizes[k] * sp, texts[k].getTextSize(), 0.01);
		}
		assertEquals(ma.getResources().getDimensionPixelSize(R.dimen.btn_play_width3), PlayerFragment.playButton.getLayoutParams().width);
		assertEquals(ma.getResources().getDimensionPixelSize(R.dimen.btn_bell_height3), PlayerFragment.bellButton.getLayoutParams().height);
		// Built without an intent, LEA still sizes its lyrics at 24 sp here.
		Activity lyrics = Robolectric.buildActivity(LEA.class).setup().get();
		assertEquals(24 * sp, ((TextView) lyrics.findViewById(R.id.tvLyricsEd)).getTextSize(), 0.01);
	}
}
