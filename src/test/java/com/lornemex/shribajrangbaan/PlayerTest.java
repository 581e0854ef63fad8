/*
 * Drives the player page and checks what both lyrics pages show in step with the hymn: which pair
 * of lines, which line is lit, and the timer, through play, pause, stop, repeats and exact cue
 * times. It also checks the repeat buttons on page 3 and the lamp, bell and home buttons. Lines
 * and timers are read from static fields of EnglishLyricsFragment and HindiLyricsFragment, and the
 * hymn lasts 467 s as AppTestBase sets it.
 */
package com.lornemex.shribajrangbaan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class PlayerTest extends AppTestBase {

	/**
	 * A lit line is red, and unlit lines keep the dim colour.
	 */
	private static final int RED = Color.parseColor("#ff0000"), DIM = Color.parseColor("#ff450415");

	// The pair of lines both lyrics pages show, and which of the two is lit (0 for none)
	private void assertLyrics(int pair, int lit) {
		TextView[] lines = { EnglishLyricsFragment.line1, EnglishLyricsFragment.line2, HindiLyricsFragment.line1, HindiLyricsFragment.line2 };
		String[] prefixes = { "ce", "ce", "ch", "ch" };
		for (int k = 0; k < 4; k++) {
			int line = 2 * pair - 1 + k % 2;
			int id = ma.getResources().getIdentifier(prefixes[k] + line, "string", ma.getPackageName());
			assertEquals(ma.getString(id), lines[k].getText().toString());
			// Even k is a page's first line and odd k its second, so lit 1 reddens only first
			// lines, lit 2 only second lines, and 0 none.
			assertEquals(k % 2 + 1 == lit ? RED : DIM, lines[k].getCurrentTextColor());
		}
	}

	private void assertTimers(int visibility, String text) {
		for (TextView timer : new TextView[] { EnglishLyricsFragment.durationText, HindiLyricsFragment.durationText }) {
			assertEquals(visibility, timer.getVisibility());
			// A null text checks only visibility, as for hidden timers.
			if (text != null) {
				assertEquals(text, timer.getText().toString());
			}
		}
	}

	@Test
	public void playLightsTheLyricsLineByLineAndPauseHolds() {
		click(2, R.id.playbutton);
		assertTrue(PlayerFragment.mp.isPlaying());
		assertEquals(sound(R.raw.shri_bajrang_baan), shadowOf(PlayerFragment.mp).getDataSource());
		assertEquals(R.drawable.pause, art(PlayerFragment.playButton));
		assertEquals(View.VISIBLE, page(2).findViewById(R.id.btnStop).getVisibility());
		assertEquals(View.VISIBLE, page(2).findViewById(R.id.btnMini).getVisibility());
		idle(16000);
		assertLyrics(2, 1);
		// The timer shows plays done / plays asked, then position / length; 467000 ms gives 7 min
		// 47 s.
		assertTimers(View.VISIBLE, "1 / 1 \t\t\t\t 0:16 / 7:47");

		click(2, R.id.playbutton);
		assertFalse(PlayerFragment.mp.isPlaying());
		assertFalse(PlayerFragment.isSongPlaying);
		assertEquals(R.drawable.play, art(PlayerFragment.playButton));
		idle(5000);
		// While paused, the position stays at 16 s through five more seconds.
		assertEquals(16000, PlayerFragment.mp.getCurrentPosition());
		click(2, R.id.playbutton);
		idle(5000);
		// Play resumes from there: 16 s + 5 s = 21 s, by which time the second line of pair 2 is
		// lit.
		assertEquals(21000, PlayerFragment.mp.getCurrentPosition());
		assertEquals(R.drawable.pause, art(PlayerFragment.playButton));
		assertLyrics(2, 2);
	}

	@Test
	public void stopPutsTheFirstPairBackAndTheNextPlayStartsAtZero() {
		click(2, R.id.playbutton);
		idle(16000);
		click(2, R.id.btnStop);
		assertFalse(PlayerFragment.mp.isPlaying());
		assertEquals(R.drawable.play, art(PlayerFragment.playButton));
		assertEquals(View.INVISIBLE, page(2).findViewById(R.id.btnStop).getVisibility());
		assertLyrics(1, 0);
		assertTimers(View.INVISIBLE, null);
		// One more second shows that no late update lights a line again.
		idle(1000);
		assertLyrics(1, 0);

		click(2, R.id.playbutton);
		idle(100);
		// Play after stop starts from zero, not from where stop was pressed.
		assertTimers(View.VISIBLE, "1 / 1 \t\t\t\t 0:00 / 7:47");
	}

	@Test
	public void threeRepeatsReplayTheHymnThenResetTheDisplay() {
		// The second repeat button asks for three plays.
		click(3, R.id.btn_repeat2);
		click(2, R.id.playbutton);
		idle(HYMN_MS + 5000);
		assertTrue(PlayerFragment.mp.isPlaying());
		// 7:51 is past the hymn's 7:47, so the position counts across all plays; the total is 3 ×
		// 467 s = 1401 s, shown as 23:21.
		assertTimers(View.VISIBLE, "2 / 3 \t\t\t\t 7:51 / 23:21");
		idle(HYMN_MS);
		assertTrue(PlayerFragment.mp.isPlaying());
		assertTrue(EnglishLyricsFragment.durationText.getText().toString().startsWith("3 / 3"));
		idle(HYMN_MS);
		// After the third play nothing restarts, and the display goes back to the first pair.
		assertFalse(PlayerFragment.mp.isPlaying());
		assertFalse(PlayerFragment.isSongPlaying);
		assertEquals(R.drawable.play, art(PlayerFragment.playButton));
		assertLyrics(1, 0);
		assertTimers(View.INVISIBLE, null);
	}

	@Test
	public void repeatButtonsChooseTheCountAndTheFourthStepsThroughItsCycle() {
		View repeat = page(3);
		int[] buttons = { R.id.btn_repeat1, R.id.btn_repeat2, R.id.btn_repeat3, R.id.btn_repeat4 };
		int[] marks = { R.id.v5, R.id.v6, R.id.v7, R.id.v8 };
		// In order: the second button gives 3, the third 7, the first 1, and four presses of the
		// fourth step through 11, 21, 51 and 108 before a fifth wraps back to 11.
		int[] counts = { 3, 7, 1, 11, 21, 51, 108, 11 };
		int[] pressed = { 1, 2, 0, 3, 3, 3, 3, 3 };
		for (int step = 0; step < counts.length; step++) {
			repeat.findViewById(buttons[pressed[step]]).performClick();
			assertEquals(counts[step], PlaybackSettingsFragment.repeatTimes);
			for (int k = 0; k < 4; k++) {
				// Only the pressed button shows its mark and red text.
				assertEquals(k == pressed[step] ? View.VISIBLE : View.INVISIBLE, repeat.findViewById(marks[k]).getVisibility());
				assertEquals(k == pressed[step] ? RED : Color.BLACK, ((Button) repeat.findViewById(buttons[k])).getCurrentTextColor());
			}
		}
		assertEquals("11", ((Button) repeat.findViewById(R.id.btn_repeat4)).getText().toString());
		// another choice starts the fourth button's cycle again
		repeat.findViewById(R.id.btn_repeat4).performClick();
		repeat.findViewById(R.id.btn_repeat1).performClick();
		repeat.findViewById(R.id.btn_repeat4).performClick();
		// Without the reset, the fourth button's next value after 21 would be 51; after the first
		// button's choice it starts again at 11.
		assertEquals(11, PlaybackSettingsFragment.repeatTimes);
	}

	@Test
	public void lampWavesTheLampAndFlameRoundACircle() {
		View lamp = page(2).findViewById(R.id.lamp_icon);
		// Lighting the lamp shows the lamp and flame over the main activity and hides the page's
		// own flame.
		lamp.performClick();
		assertEquals(View.VISIBLE, MA.lampButton.getVisibility());
		assertEquals(View.VISIBLE, MA.flameButton.getVisibility());
		assertEquals(View.INVISIBLE, page(2).findViewById(R.id.flame_icon).getVisibility());
		assertEquals(R.drawable.img_lamp2, art(lamp));
		Animation wave = MA.llLampFlame.getAnimation();
		assertTrue(wave instanceof CircleAnimation);
		// One turn takes 6 s and repeats without end.
		assertEquals(6000, wave.getDuration());
		assertEquals(Animation.INFINITE, wave.getRepeatCount());
		// a quarter, a half and a whole turn of the circle of radius 200 px
		wave.setStartTime(0);
		// CircleAnimation puts the view at (r cos a − r, r sin a), so with r = 200 a quarter turn
		// gives (−200, 200) and a half turn gives (−400, 0).
		assertArrayEquals(new float[] { -200, 200 }, wavedTo(wave, 1500), 0.01f);
		assertArrayEquals(new float[] { -400, 0 }, wavedTo(wave, 3000), 0.01f);
		assertArrayEquals(new float[] { 0, 0 }, wavedTo(wave, 6000), 0.01f);

		Set<Integer> frames = new HashSet<>();
		for (int k = 0; k < 7; k++) {
			idle(100);
			frames.add(art(MA.flameButton));
		}
		// Seven samples 100 ms apart each show a different flame image, so the flame changes at
		// least every 100 ms.
		assertEquals(7, frames.size());

		lamp.performClick();
		assertEquals(View.INVISIBLE, MA.lampButton.getVisibility());
		assertEquals(View.INVISIBLE, MA.flameButton.getVisibility());
		assertNull(MA.llLampFlame.getAnimation());
		assertEquals(R.drawable.img_lamp, art(lamp));
		int frame = art(MA.flameButton);
		idle(300);
		// The flame frames stop: the image stays the same over 300 ms.
		assertEquals(frame, art(MA.flameButton));
		assertNotEquals(frame, art(page(2).findViewById(R.id.flame_icon)));
	}

	private static float[] wavedTo(Animation wave, long ms) {
		Transformation t = new Transformation();
		// With a start time of 0, adding the start offset makes ms count from when the wave
		// actually begins.
		wave.getTransformation(wave.getStartOffset() + ms, t);
		float[] values = new float[9];
		t.getMatrix().getValues(values);
		return new float[] { values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y] };
	}

	@Test
	public void bellToggleShakesTheBellAndLoopsItsRing() {
		click(2, R.id.btnBell);
		assertEquals(View.VISIBLE, MA.ivBell.getVisibility());
		assertTrue(MA.ivBell.getAnimation() != null);
		assertEquals(sound(R.raw.bell_ring), shadowOf(PlayerFragment.mpBell).getDataSource());
		assertTrue(PlayerFragment.mpBell.isPlaying());
		assertEquals(R.drawable.img_s_bell_p, art(PlayerFragment.bellButton));
		idle(2500);
		// The ring lasts 1 s in these tests, so still playing after 2.5 s shows that it loops.
		assertTrue(PlayerFragment.mpBell.isPlaying());

		click(2, R.id.btnBell);
		assertEquals(View.INVISIBLE, MA.ivBell.getVisibility());
		assertNull(MA.ivBell.getAnimation());
		assertFalse(PlayerFragment.mpBell.isPlaying());
		assertEquals(R.drawable.img_s_bell, art(PlayerFragment.bellButton));
	}

	@Test
	public void homeButtonSendsTheAppHomeAndTheHymnPlaysOn() {
		click(2, R.id.playbutton);
		click(2, R.id.btnMini);
		Intent home = shadowOf(ma).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		// The hymn keeps playing after the home screen is asked for.
		assertTrue(PlayerFragment.mp.isPlaying());
	}

	@Test
	public void aLineLightsOnlyStrictlyBetweenItsCuePointsAndThePairChangesEveryTwoCues() {
		click(2, R.id.playbutton);
		idle(100);
		// Pair 1's first line lights just after play starts.
		assertLyrics(1, 1);
		idle(8900);
		// exactly on the 9 s cue nothing changes
		assertLyrics(1, 1);
		idle(100);
		// 100 + 8900 + 100 ms put playback at 9.1 s, past the cue, where the second line lights.
		assertLyrics(1, 2);
		idle(5900);
		// exactly on the 15 s cue the pair stays
		assertLyrics(1, 2);
		idle(100);
		// At 15.1 s the next pair shows, with its first line lit.
		assertLyrics(2, 1);
	}
}
