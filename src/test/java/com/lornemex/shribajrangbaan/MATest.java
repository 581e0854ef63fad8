/*
 * Exercises the main activity after AppTestBase's launch: the tabs and the icons that appear after
 * two seconds, the conch and bell sounds, the flower shower and the arc its flowers fall on, the
 * touch dialog that sets wallpaper, ringtone or alarm, the options menu with and without a
 * network, and what back, resume and quit do to sounds and the wallpaper slideshow. Sounds are
 * checked through the players AppTestBase records in creation order. The slideshow is checked
 * through WallpaperFragment.wallIndex, which moves one step every 10 s while it runs.
 */
package com.lornemex.shribajrangbaan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class MATest extends AppTestBase {

	@Test
	public void startsOnThePlayerWithFiveTabsAndSlidesTheIconsIn() {
		assertEquals(5, pager.getAdapter().getCount());
		String[] titles = { "English", "Hindi", "Player", "Repeat", "Wallpaper" };
		for (int k = 0; k < 5; k++) {
			assertEquals(titles[k], pager.getAdapter().getPageTitle(k));
			assertNotNull(page(k));
		}
		// The pager opens on page 2, the player, in the middle of the five tabs.
		assertEquals(2, pager.getCurrentItem());
		// The banner ad request is already under way once launch finishes.
		assertTrue(((AdView) ma.findViewById(R.id.adView)).isLoading());
		int[] icons = { R.id.bellicon, R.id.bellicon1, R.id.shankhicon, R.id.flowericon };
		for (int id : icons) {
			assertEquals(View.INVISIBLE, ma.findViewById(id).getVisibility());
		}
		// After two seconds every icon has become visible.
		idle(2000);
		for (int id : icons) {
			assertEquals(View.VISIBLE, ma.findViewById(id).getVisibility());
		}
	}

	@Test
	public void bellsAndConchSound() {
		// The icons take two seconds to become visible and clickable.
		idle(2000);
		int[] icons = { R.id.shankhicon, R.id.bellicon, R.id.bellicon1 };
		int[] sounds = { R.raw.conch_sound, R.raw.bell, R.raw.bell };
		for (int k = 0; k < 3; k++) {
			// The first three players the app creates are the conch and the two bells, so index k
			// pairs each icon with its player.
			assertEquals(sound(sounds[k]), shadowOf(players.get(k)).getDataSource());
			assertFalse(players.get(k).isPlaying());
			ma.findViewById(icons[k]).performClick();
			assertTrue(players.get(k).isPlaying());
		}
	}

	@Test
	public void flowerShowerFallsOnAnArcAndTakesTheNextKindEachTime() {
		idle(2000);
		View icon = ma.findViewById(R.id.flowericon);
		icon.performClick();
		int shown = 0;
		// Flowers are the views fl0 to fl50, 51 in all.
		for (int k = 0; k <= 50; k++) {
			View flower = flower(k);
			if (flower.getVisibility() == View.VISIBLE) {
				shown++;
				assertEquals(R.drawable.fl1, art(flower));
			}
		}
		// the odd flowers from 17 to 33 stay hidden
		assertEquals(42, shown);
		// The hidden ones are the nine flowers 17, 19, … 33, so 51 − 9 = 42 show; flower 25,
		// mid-arc, is among them.
		assertEquals(View.INVISIBLE, flower(25).getVisibility());
		assertFallsOnTheArc();

		// A second press clears the shower and moves the icon on to the next kind, fl2, which the
		// third press then uses for the flowers.
		icon.performClick();
		for (int k = 0; k <= 50; k++) {
			assertEquals(View.INVISIBLE, flower(k).getVisibility());
		}
		assertEquals(R.drawable.fl2, art(icon));
		icon.performClick();
		assertEquals(R.drawable.fl2, art(flower(0)));
	}

	@Test
	@Config(qualifiers = "w1400dp-h2000dp")
	public void flowerArcHoldsOnALargeScreen() {
		idle(2000);
		ma.findViewById(R.id.flowericon).performClick();
		assertFallsOnTheArc();
	}

	// The arc runs from the scene's top left corner through its lowest point to the right edge
	private void assertFallsOnTheArc() {
		View scene = ma.findViewById(R.id.image);
		// xlast and ylast are the furthest a flower's top left corner can go inside the scene,
		// keeping 50 px free at the bottom.
		float xlast = scene.getWidth() - ma.getResources().getDimension(R.dimen.flower_width);
		float ylast = scene.getHeight() - ma.getResources().getDimension(R.dimen.flower_height) - 50;
		assertTrue(xlast > 0 && ylast > 0);
		// Flower 0 stays at the scene's top left corner.
		assertArrayEquals(new float[] { 0, 0 }, fallsTo(flower(0)), 1);
		float[] low = fallsTo(flower(24));
		// Flower 24 is the lowest point. Its x uses integer arithmetic on the truncated width, so
		// for xlast 500.0 it is 500 × 24 / 50 = 240. Its y may miss by one per cent plus a pixel,
		// which is 9 px when ylast is 800.
		assertEquals((int) xlast * 24 / 50, low[0], 1);
		assertEquals(ylast, low[1], ylast / 100 + 1);
		// Flower 50 ends at the right edge, level with the top.
		assertArrayEquals(new float[] { (int) xlast, 0 }, fallsTo(flower(50)), 1);
	}

	private View flower(int k) {
		// Looks the view up by resource name, so "fl" + k names flower k.
		return ma.findViewById(ma.getResources().getIdentifier("fl" + k, "id", ma.getPackageName()));
	}

	// Where the flower's fall ends
	private static float[] fallsTo(View flower) {
		Animation fall = flower.getAnimation();
		// The animation is never drawn, so it is given sizes and a start time of 0 by hand.
		// Sampling it at its duration then gives the translation it ends on.
		fall.initialize(1, 1, 1, 1);
		fall.setStartTime(0);
		Transformation end = new Transformation();
		fall.getTransformation(fall.getDuration(), end);
		float[] values = new float[9];
		end.getMatrix().getValues(values);
		return new float[] { values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y] };
	}

	/** MediaStore stand-in for the test: keeps the rows it is given and calls them audio. */
	public static class Media extends ContentProvider {
		/**
		 * Rows are kept in insertion order; the ringtone's row is read at index 0 and the alarm's
		 * at 1.
		 */
		final List<ContentValues> rows = new ArrayList<>();

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			rows.add(values);
			// The id is the row count after adding, so the first insert returns …/1 and the second
			// …/2, which the settings checks rely on.
			return ContentUris.withAppendedId(uri, rows.size());
		}

		@Override
		public String getType(Uri uri) {
			// Every uri is reported as audio.
			return "audio/mp3";
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void touchDialogSetsWallpaperRingtoneAndAlarmAndRestartsTheSlideshow() throws Exception {
		// Registered under the authority "media", which MediaStore uris use, this provider
		// receives the app's inserts.
		Media media = Robolectric.setupContentProvider(Media.class, "media");
		Dialog dialog = touchDialog();
		// While the dialog is open, 20 s pass and the slideshow index stays at 0.
		idle(20000);
		assertEquals(0, WallpaperFragment.wallIndex);
		dialog.findViewById(R.id.btnswall).performClick();
		assertFalse(dialog.isShowing());
		assertNotNull(WallpaperManager.getInstance(ma).getWallpaperFile(WallpaperManager.FLAG_SYSTEM));
		assertEquals("Wallpaper changed successfully", ShadowToast.getTextOfLatestToast());
		// Once the dialog closes the slideshow runs again, one step after 10 s.
		idle(10000);
		assertEquals(1, WallpaperFragment.wallIndex);

		InputStream in = ma.getResources().openRawResource(R.raw.shri_bajrang_baan);
		// The hymn's bytes, compared below against each saved copy.
		byte[] hymn = new byte[in.available()];
		in.read(hymn);
		String[] folders = { "ringtones", "alarm" };
		int[] buttons = { R.id.btnsrt, R.id.btnal };
		String[] settings = { Settings.System.RINGTONE, Settings.System.ALARM_ALERT };
		String[] toasts = { "Ringtone is Changed Successfully", "Alarm is Changed Successfully" };
		for (int k = 0; k < 2; k++) {
			dialog = touchDialog();
			dialog.findViewById(buttons[k]).performClick();
			// The ringtone copy goes under media/audio/ringtones and the alarm copy under
			// media/audio/alarm in external storage, both named Shri Bajrang Baan.mp3.
			File saved = new File(Environment.getExternalStorageDirectory(),
					"media/audio/" + folders[k] + "/Shri Bajrang Baan.mp3");
			assertArrayEquals(hymn, Files.readAllBytes(saved.toPath()));
			ContentValues row = media.rows.get(k);
			assertEquals(saved.getAbsolutePath(), row.getAsString(MediaStore.MediaColumns.DATA));
			assertEquals(k == 0, row.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
			assertEquals(k == 1, row.getAsBoolean(MediaStore.Audio.Media.IS_ALARM));
			// The setting holds the MediaStore uri for the file's path with the id Media.insert
			// returned: 1 for the ringtone and 2 for the alarm.
			assertEquals(MediaStore.Audio.Media.getContentUriForPath(saved.getPath()) + "/" + (k + 1),
					Settings.System.getString(ma.getContentResolver(), settings[k]));
			assertEquals(toasts[k], ShadowToast.getTextOfLatestToast());
			assertFalse(dialog.isShowing());
		}

		dialog = touchDialog();
		// Cancel closes the dialog, and the slideshow moves on again, to 2 after 10 s.
		dialog.findViewById(R.id.btncan).performClick();
		assertFalse(dialog.isShowing());
		idle(10000);
		assertEquals(2, WallpaperFragment.wallIndex);
	}

	private Dialog touchDialog() {
		// Touching the scene image opens the dialog; it is fetched as the latest dialog
		// Robolectric has seen.
		ma.findViewById(R.id.ivWallMP).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void optionsMenuOpensItsLinksOnlyWithANetwork() {
		// Wifi connected and mobile data off, so every menu item should act.
		network(true);
		// MenuBuilder gives the activity a concrete Menu to fill.
		Menu menu = new MenuBuilder(ma);
		ma.onCreateOptionsMenu(menu);
		int[] items = { R.id.rate_menu, R.id.share_menu, R.id.contact_menu, R.id.otherapps_menu };
		for (int id : items) {
			assertTrue(menu.findItem(id).isVisible());
		}
		select(menu, R.id.rate_menu);
		Intent rate = shadowOf(ma).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.shribajrangbaan", rate.getDataString());
		select(menu, R.id.share_menu);
		// Share and contact go through a chooser, and the chooser's wrapped target is read from
		// EXTRA_INTENT.
		Intent share = shadowOf(ma).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.example.shribajrangbaan"));
		select(menu, R.id.contact_menu);
		Intent mail = shadowOf(ma).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", mail.getType());
		select(menu, R.id.otherapps_menu);
		assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper",
				shadowOf(ma).getNextStartedActivity().getDataString());

		// with no app to send mail the user is told so
		shadowOf(ma.getApplication()).checkActivities(true);
		select(menu, R.id.contact_menu);
		assertEquals("There are no Email clients installed.", ShadowToast.getTextOfLatestToast());

		network(false);
		for (int id : items) {
			// The toast record is cleared each time so the check sees only a toast from this
			// selection.
			ShadowToast.reset();
			select(menu, id);
			// Offline, no menu item starts anything.
			assertNull(shadowOf(ma).getNextStartedActivity());
			assertEquals("Please enable wifi or data from settings", ShadowToast.getTextOfLatestToast());
		}
	}

	// Wifi connected or not, with mobile data off, named as a device names them
	private void network(boolean wifiConnected) {
		ShadowConnectivityManager networks = shadowOf((ConnectivityManager) ma.getSystemService(Context.CONNECTIVITY_SERVICE));
		String[] names = { "MOBILE", "WIFI" };
		int[] types = { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI };
		for (int k = 0; k < 2; k++) {
			// Only wifi can be on; mobile, at k = 0, is always disconnected.
			boolean on = k == 1 && wifiConnected;
			NetworkInfo info = ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED
					: NetworkInfo.DetailedState.DISCONNECTED, types[k], 0, true, on);
			// newInstance takes no type name, so the field is set directly to the name a device
			// reports.
			ReflectionHelpers.setField(info, "mTypeName", names[k]);
			networks.setNetworkInfo(types[k], info);
		}
	}

	private void select(Menu menu, int id) {
		ma.onOptionsItemSelected(menu.findItem(id));
	}

	@Test
	public void backStopsSoundsAndSlideshowResumeRestartsItAndQuitReleasesThePlayer() {
		idle(2000);
		int[] icons = { R.id.shankhicon, R.id.bellicon, R.id.bellicon1 };
		for (int k = 0; k < 3; k++) {
			// a player started in a state a device refuses stays silent
			shadowOf(players.get(k)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
			ma.findViewById(icons[k]).performClick();
		}
		// The bell toggle on the player page also starts the looping bell.
		click(2, R.id.btnBell);
		// Back stops all four sounds, turns the bell toggle off and opens a dialog.
		ma.onBackPressed();
		for (int k = 0; k < 3; k++) {
			assertFalse(players.get(k).isPlaying());
		}
		assertFalse(PlayerFragment.mpBell.isPlaying());
		assertFalse(PlayerFragment.isBellOn);
		assertEquals(View.INVISIBLE, MA.ivBell.getVisibility());
		assertEquals(R.drawable.img_s_bell, art(PlayerFragment.bellButton));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// While that dialog is up, the slideshow does not move, even after 20 s.
		idle(20000);
		assertEquals(0, WallpaperFragment.wallIndex);
		// Resume closes the dialog and restarts the slideshow, which moves one step after 10 s.
		dialog.findViewById(R.id.btnresume).performClick();
		assertFalse(dialog.isShowing());
		idle(10000);
		assertEquals(1, WallpaperFragment.wallIndex);
		for (int k = 0; k < 3; k++) {
			ma.findViewById(icons[k]).performClick();
			// With the device-like state checks set above, this holds only if back left each
			// player able to start again.
			assertTrue(players.get(k).isPlaying());
		}

		ma.onBackPressed();
		// Quit releases the hymn's player, leaving it in the END state.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnquit).performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(PlayerFragment.mp).getState());
	}
}
