package com.lornemex.shribajrangbaan;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Tabs of the main screen: English and Hindi lyrics, the player in the centre, the repeat count
 * and the wallpaper slideshow.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

	// Tab titles, in page order
	private String[] tabTitles = { "English", "Hindi", "Player", "Repeat", "Wallpaper" };

	public ViewPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		return tabTitles.length;
	}

	@Override
	public Fragment getItem(int position) {
		// Cases follow the tabTitles order, and any position from 4 up yields the wallpaper page,
		// so a new tab needs both a title and a case.
		switch (position) {
		case 0:
			return new EnglishLyricsFragment();
		case 1:
			return new HindiLyricsFragment();
		case 2:
			return new PlayerFragment();
		case 3:
			return new PlaybackSettingsFragment();
		default:
			return new WallpaperFragment();
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return tabTitles[position];
	}
}
