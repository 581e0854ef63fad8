/*
 * Shows a fixed devotional text in a scrolling view with a banner ad, and slowly scrolls it while
 * music plays. onCreate builds the view, sizes the text from the smallest screen width, fills the
 * text from HTML markup and creates the Handler. onResume then starts a self-reposting 200 ms
 * tick. On each tick the runnable reads the static PlayerFragment.isSongPlaying flag and scrolls
 * one pixel when it is set. onPause, onDestroy and onBackPressed remove the tick, so it runs only
 * while the activity is in the foreground.
 */
package com.lornemex.shribajrangbaan;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Activity showing the lyrics text and scrolling it slowly while the play flag in PlayerFragment is set.
 */
public class LEA extends Activity {
	
	/**
	 * Captured in onCreate and read only by applyScreenSizeSettings, which uses its
	 * smallestScreenWidthDp.
	 */
	private Configuration config;
	/**
	 * Line counter that each tick advances and wraps within the text's line count; the scroll
	 * amount does not depend on it.
	 */
	private int currentLine;
	private TextView tvLyricsEh;
	/**
	 * Receives the HTML lyrics; its line count bounds currentLine.
	 */
	private TextView tvLyricsEd;
	private ScrollView mScrollView;
	/**
	 * Created in onCreate and needed by startScroll in onResume, so onCreate must reach its
	 * creation before the activity resumes.
	 */
	private Handler scrollHandler;
	/**
	 * One chain of ticks: each run schedules the next one 200 ms later, giving about five
	 * one-pixel scroll steps per second while playing.
	 */
	private final Runnable scrollRunnable = new Runnable() {
		
		@Override
		public void run() {
			// Example with 80 laid-out lines: from 79 the counter becomes 80, which is greater
			// than 79, so it returns to 0.
			currentLine = currentLine + 1;
			// With a line count of 0 the limit is -1, so currentLine resets to 0 on every tick.
			if (currentLine > tvLyricsEd.getLineCount() - 1) {
				currentLine = 0;
			}
			if (PlayerFragment.isSongPlaying) {
				// Scrolls one pixel per tick only while PlayerFragment.isSongPlaying is true; the timer keeps running
				// when it is false so scrolling resumes without a restart.
				mScrollView.smoothScrollBy(0, 1);
			}
			// The repost is unconditional, so the chain ends only when stopScroll removes the
			// pending callback.
			scrollHandler.postDelayed(this, 200);
		}
	};
	
	@Override
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any exception in setup skips every step after it without a message, leaving later fields
		// null.
		try {
			config = this.getResources().getConfiguration();
			setContentView(R.layout.ale);
			mScrollView = findViewById(R.id.e_scroll);
			AdView mAdView = findViewById(R.id.adView);
			// Builds a default ad request and loads it into the banner declared in the layout.
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			tvLyricsEh = findViewById(R.id.tvLyricsEh);
			tvLyricsEd = findViewById(R.id.tvLyricsEd);
			// Must run after both text views are found, because it resizes them.
			applyScreenSizeSettings();
			// A failure while parsing or setting the text is only logged, so the scroll setup
			// below still runs.
			try {
				// The markup becomes a styled Spanned: each br tag becomes a line break, and the
				// font tags colour the section headings blue.
				Spanned txtEd = Html.fromHtml(""
					+ "<font color='#0000ff'>॥ Doha ॥</font>" + "<br><br>"
					+ "Nishchaya Prema Pratiti Te,<br>"
					+ "Binaya Karai Sanamana।<br>"
					+ "Tehi Ke Karaja Sakala Shubha,<br>"
					+ "Siddha Karai Hanuman॥<br>" + "<br>"
					+ "<font color='#0000ff'>॥ Chaupaee ॥</font>" + "<br><br>"
					+ "Jaya Hanumanta Santa Hitakari।<br>"
					+ "Suni Lijai Prabhu Araja Hamari॥<br>"
					+ "Jan Ke Kaja Vilamba Na Kijai।<br>"
					+ "Atura Dauri Maha Sukha Dijai॥<br>" + "<br>"
					+ "Jaise Kudi Sindhu Wahi Para।<br>"
					+ "Surasa Badana Paithi Bistara॥<br>"
					+ "Age Jaya Lankini Roka।<br>"
					+ "Marehu Lata Gai Sura Loka॥<br>" + "<br>"
					+ "Jaya Vibhishana Ko Sukha Dinha।<br>"
					+ "Sita Nirakhi Parama Pada Linha॥<br>"
					+ "Baga Ujari Sindhu Maham Bora।<br>"
					+ "Ati Atura Yama Katara Tora॥<br>" + "<br>"
					+ "Akshaya Kumara Mari Sanhara।<br>"
					+ "Luma Lapeti Lanka Ko Jara॥<br>"
					+ "Laha Samana Lanka Jari Gai।<br>"
					+ "Jaya Jaya Dhuni Sura Pura Maham Bhai॥<br>" + "<br>"
					+ "Aba Vilamba Kehi Karana Swami।<br>"
					+ "Kripa Karahun Ura Antaryami॥<br>"
					+ "Jaya Jaya Lakshmana Prana Ke Data।<br>"
					+ "Atura Hoi Dukha Karahun Nipata॥<br>" + "<br>"
					+ "Jai Hanuman Jayati Bal Sagara।<br>"
					+ "Sura Samuha Samaratha Bhatanagara॥<br>"
					+ "Om Hanu Hanu Hanu Hanu Hanu Hanumanta Hathile।<br>"
					+ "Bairihin Maru Bajra Ki Kile॥<br>" + "<br>"
					+ "Om Hrim Hrim Hrim Hanumanta Kapisa।<br>"
					+ "Om Hum Hum Hum Hanu Ari Ura Shisha॥<br>"
					+ "Jaya Anjani Kumara Balavanta।<br>"
					+ "Shankara Suvana Dhira Hanumanta॥<br>" + "<br>"
					+ "Badana Karala Kala Kula Ghalaka।<br>"
					+ "Rama Sahaya Sada Pratipalaka॥<br>"
					+ "Bhuta Preta Pishacha Nishachara।<br>"
					+ "Agni Baitala Kala Marimara॥<br>" + "<br>"
					+ "Inhen Maru Tohi Shapatha Rama Ki।<br>"
					+ "Rakhu Natha Marajada Nama Ki॥<br>"
					+ "Satya Hou Hari Shapatha Payake।<br>"
					+ "Ramaduta Dharu Maru Dhaya Ke॥<br>" + "<br>"
					+ "Jaya Jaya Jaya Hanumanta Agadha।<br>"
					+ "Dukha Pavata Jana Kehi Aparadha॥<br>"
					+ "Puja Japa Tapa Nema Achara।<br>"
					+ "Nahin Janata Kachhu Dasa Tumhara॥<br>" + "<br>"
					+ "Vana Upavana Maga Giri Griha Mahin।<br>"
					+ "Tumhare Bala Hama Darapata Nahin॥<br>"
					+ "Janakasuta Hari Dasa Kahavo।<br>"
					+ "Taki Shapatha Vilamba Na Lavo॥<br>" + "<br>"
					+ "Jai Jai Jai Dhuni Hota Akasha।<br>"
					+ "Sumirata Hota Dusaha Dukha Nasha॥<br>"
					+ "Charana Sharana Kari Jori Manavon।<br>"
					+ "Yahi Avasara Aba Kehi Goharavon॥<br>" + "<br>"
					+ "Uthu Uthu Chalu Tohin Rama Duhai।<br>"
					+ "Panya Paraun Kara Jori Manai॥<br>"
					+ "Om Chan Chan Chan Chan Chapala Chalanta।<br>"
					+ "Om Hanu Hanu Hanu Hanu Hanumanta॥<br>" + "<br>"
					+ "Om Han Han Hanka Deta Kapi Chanchala।<br>"
					+ "Om San San Sahama Parane Khala Dala॥<br>"
					+ "Apane Jana Ko Turata Ubaro।<br>"
					+ "Sumirata Hoya Ananda Hamaro॥<br>" + "<br>"
					+ "Yahi Bajrang Baan Jehi Marai।<br>"
					+ "Tahi Kaho Phira Kauna Ubarai॥<br>"
					+ "Patha Karai Bajrang Baan Ki।<br>"
					+ "Hanumata Raksha Karai Prana Ki॥<br>" + "<br>"
					+ "Yaha Bajrang Baan Jo Japai।<br>"
					+ "Taaso Bhuta Preta Saba Kampe॥<br>"
					+ "Dhupa Deya Jo Japai Hamesha।<br>"
					+ "Take Tana Nahin Rahe Kalesha॥<br>" + "<br>"
					+ "<font color='#0000ff'>॥ Doha ॥</font>" + "<br><br>"
					+ "Ura Pratiti Dridh Saral Bhaye,<br>"
					+ "Path Karai Dhari Dhyana।<br>"
					+ "Badha Sab Har Karai,<br>"
					+ "Sab Kaam Saphal Hanuman॥<br>");
				tvLyricsEd.setText(txtEd);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mScrollView.setSmoothScrollingEnabled(true);
			currentLine = 0;
			scrollHandler = new Handler();
			// onResume, which runs right after onCreate, starts the tick.
		} catch (Exception ignored) {
		
		}
	}
	
	/**
	 * Posts the first tick; calling this twice without stopScroll in between would run two chains
	 * and double the scroll rate, which is why onResume is paired with onPause.
	 */
	private void startScroll() {
		scrollHandler.postDelayed(scrollRunnable, 200);
	}
	
	/**
	 * The second call clears every pending callback and message on this Handler, so it also covers
	 * anything the first call removes.
	 */
	private void stopScroll() {
		scrollHandler.removeCallbacks(scrollRunnable);
		scrollHandler.removeCallbacksAndMessages(null);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// After onPause has already stopped the tick, this finds nothing pending and has no
		// further effect.
		stopScroll();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		stopScroll();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		startScroll();
	}
	
	@Override
	public void onBackPressed() {
		// The superclass call finishes the activity; the tick is removed here instead of waiting
		// for onPause.
		super.onBackPressed();
		stopScroll();
	}
	
	/**
	 * Example: a smallest width of 600 dp selects the large sizes, 27 and 24. Widths of 360 to 479
	 * dp, and widths under 320 dp (which pass the outer test but match no inner branch), keep the
	 * layout's sizes.
	 */
	private void applyScreenSizeSettings() {
		try {
			if (config.smallestScreenWidthDp >= 320
				&& config.smallestScreenWidthDp < 360) {
				applySmallLayout();
			} else if (config.smallestScreenWidthDp < 360
				|| config.smallestScreenWidthDp >= 480) {
				// widths from 360 to 479 dp keep the layout's own sizes
				if (config.smallestScreenWidthDp >= 480
					&& config.smallestScreenWidthDp < 600) {
					applyMediumLayout();
				} else if (config.smallestScreenWidthDp >= 600
					&& config.smallestScreenWidthDp < 720) {
					applyLargeLayout();
				} else if (config.smallestScreenWidthDp >= 720) {
					applyXLargeLayout();
				}
			}
		} catch (Exception ignored) {
		
		}
	}
	
	/**
	 * Sizes passed to setTextSize are in scaled pixels; the heading view stays three units larger
	 * than the lyrics.
	 */
	private void applySmallLayout() {
		try {
			tvLyricsEh.setTextSize(19);
			tvLyricsEd.setTextSize(16);
		} catch (Exception ignored) {
		
		}
	}
	
	private void applyMediumLayout() {
		try {
			tvLyricsEh.setTextSize(23);
			tvLyricsEd.setTextSize(20);
		} catch (Exception ignored) {
		
		}
	}
	
	private void applyLargeLayout() {
		try {
			tvLyricsEh.setTextSize(27);
			tvLyricsEd.setTextSize(24);
		} catch (Exception ignored) {
		
		}
	}
	
	private void applyXLargeLayout() {
		try {
			tvLyricsEh.setTextSize(30);
			tvLyricsEd.setTextSize(28);
		} catch (Exception ignored) {
		
		}
	}
}
