package com.lornemex.shribajrangbaan;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as the launcher does, with Robolectric's media player told how long each raw
 * sound lasts (the hymn 467 s, the others 1 s) and which sound each player holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestBase.DeviceMediaPlayer.class)
public abstract class AppTestBase {

	/**
	 * On a device, start() on a player that has never had a data source does nothing; Robolectric's
	 * player instead starts with no media and throws.
	 */
	@Implements(MediaPlayer.class)
	public static class DeviceMediaPlayer extends ShadowMediaPlayer {
		/**
		 * Robolectric's player starts with no media and throws, so this start runs only when a
		 * source was set; otherwise it does nothing, as on a device.
		 */
		@Implementation
		@Override
		protected void start() {
			if (getDataSource() != null) {
				super.start();
			}
		}
	}

	static final long HYMN_MS = 467000;

	MA ma;
	ViewPager pager;
	// Players in the order the app creates them: conch, bell, bell in MA, then the pages'
	final List<MediaPlayer> players = new ArrayList<>();

	@Before
	public void startApp() throws IOException {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		// MediaPlayer.create names a sound by its resource address; a file descriptor gets the same name
		Map<Long, String> sounds = new HashMap<>();
		for (int id : new int[] { R.raw.bell, R.raw.bell_ring, R.raw.conch_sound, R.raw.shri_bajrang_baan }) {
			try (AssetFileDescriptor afd = res.openRawResourceFd(id)) {
				// The key is the sound's start offset in the packaged resources, so two sounds at
				// one offset would share one name.
				sounds.put(afd.getStartOffset(), "android.resource://" + res.getResourcePackageName(id) + "/" + id);
			}
		}
		// A descriptor whose offset is not in the map gets no name.
		DataSource.setFileDescriptorTransform((fd, offset) -> sounds.get(offset));
		ShadowMediaPlayer.setMediaInfoProvider(
				source -> new ShadowMediaPlayer.MediaInfo(source.equals(sound(R.raw.shri_bajrang_baan)) ? (int) HYMN_MS : 1000, 0));
		// Runs for every player made during the test, so indexes in players follow creation order.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// Statics outlive an activity: each test starts from a fresh launch
		WallpaperFragment.wallIndex = 0;
		WallpaperFragment.wallDelayMs = 10000;
		PlayerFragment.isBellOn = false;
		PlayerFragment.isSongPlaying = false;
		PlayerFragment.playCount = 0;
		// These counters are set by reflection, reset like the statics above.
		for (String counter : new String[] { "positionMs", "offsetMs", "totalPositionMs" }) {
			ReflectionHelpers.setStaticField(PlayerFragment.class, counter, 0L);
		}
		ma = Robolectric.buildActivity(MA.class).setup().get();
		// From here animation frames wait for the clock instead of moving it on, so timed work runs on time
		ShadowChoreographer.setPaused(true);
		pager = ma.findViewById(R.id.pager);
	}

	static DataSource sound(int id) {
		// This equals the address built in startApp only while the resource package is
		// com.lornemex.shribajrangbaan.
		return DataSource.toDataSource("android.resource://com.lornemex.shribajrangbaan/" + id);
	}

	// Moves the clock on a tenth of a second at a time, as a device's clock runs
	static void idle(long ms) {
		// The last step may be shorter: idle(250) moves 100, 100, then 50 ms.
		for (long left = ms; left > 0; left -= 100) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, left)));
		}
	}

	View page(int position) {
		// The view is found by the tag the pager's adapter gives its page fragments.
		return ma.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
	}

	void click(int position, int id) {
		page(position).findViewById(id).performClick();
	}

	static int art(View view) {
		// The resource id the background was made from, which tells which picture a view shows.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}
}
