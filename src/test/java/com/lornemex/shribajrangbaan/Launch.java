/*
 * Launches the main activity with a launcher intent and prints a summary of what it shows instead
 * of asserting anything: the tab titles with the current one in brackets, the text under the scene
 * view, and the text of the current pager page. It does not extend AppTestBase, so none of that
 * class's media setup or static resets run first.
 */
package com.lornemex.shribajrangbaan;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the launcher does and prints what its main screen shows. Run by name:
 * mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		MA ma = Robolectric.buildActivity(MA.class, launcher).setup().get();
		// Two seconds of main-looper time let delayed start-up work run before anything is read,
		// such as the icons that turn visible after two seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		ViewPager pager = ma.findViewById(R.id.pager);
		StringBuilder screen = new StringBuilder("Tabs:");
		for (int k = 0; k < pager.getAdapter().getCount(); k++) {
			// With the pager on its third page this reads " English Hindi [Player] Repeat
			// Wallpaper".
			screen.append(k == pager.getCurrentItem() ? " [" : " ").append(pager.getAdapter().getPageTitle(k))
					.append(k == pager.getCurrentItem() ? "]" : "");
		}
		screen.append("\nScene:");
		words(ma.findViewById(R.id.image), screen);
		screen.append("\nPage:");
		// FragmentPagerAdapter tags each page fragment with this name, built from the pager's id
		// and the page position.
		words(ma.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + pager.getCurrentItem()).getView(), screen);
		System.out.println(screen);
	}

	// Appends the words of every visible TextView and Button under the view
	private static void words(View view, StringBuilder out) {
		// A GONE or INVISIBLE view is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Buttons extend TextView, so this one check covers them; empty texts are left out.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(" [").append(((TextView) view).getText()).append("]");
		}
		if (view instanceof ViewGroup) {
			for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
				words(((ViewGroup) view).getChildAt(k), out);
			}
		}
	}
}
