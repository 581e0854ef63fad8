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
 * Activity showing the Hindi lyrics text and scrolling it slowly while the play flag in FT3 is set.
 */
public class LHA extends Activity {
	
	private Configuration config;
	/**
	 * Counts lines 0..lineCount-1 and wraps; it does not drive the scroll position.
	 */
	private int cur;
	private TextView tvLyricsHh;
	private TextView tvLyricsHd;
	private ScrollView mScrollView;
	private Handler scrollHandler;
	private final Runnable scrollRunnable = new Runnable() {
		
		@Override
		@SuppressWarnings("IfCanBeSwitch")
		public void run() {
			cur = cur + 1;
			// With a line count of 0 the limit is -1, so cur resets to 0 on every tick.
			if (cur > tvLyricsHd.getLineCount() - 1) {
				cur = 0;
			}
			if (FT3.isP) {
				// Scrolls one pixel per tick only while FT3.isP is true; the timer keeps running
				// when it is false so scrolling resumes without a restart.
				mScrollView.smoothScrollBy(0, 1);
			}
			// Ticks every 200 ms, so scrolling runs at 5 pixels per second.
			scrollHandler.postDelayed(this, 200);
		}
	};
	
	@Override
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			config = this.getResources().getConfiguration();
			// Layout must be set before any findViewById below, or all lookups return null.
			setContentView(R.layout.alh);
			mScrollView = (ScrollView) findViewById(R.id.h_scroll);
			AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			tvLyricsHh = (TextView) findViewById(R.id.tvLyricsHh);
			tvLyricsHd = (TextView) findViewById(R.id.tvLyricsHd);
			applyScreenSizeSettings();
			try {
				// HTML is used so the headings can be coloured and line breaks kept with <br>.
				Spanned txtHd = Html.fromHtml(""
					+ "<font color='#0000ff'>॥ दोहा ॥</font>" + "<br><br>"
					+ "निश्चय प्रेम प्रतीति ते,<br>"
					+ "बिनय करैं सनमान।<br>"
					+ "तेहि के कारज सकल शुभ,<br>"
					+ "सिद्ध करैं हनुमान॥<br>" + "<br>"
					+ "<font color='#0000ff'>॥ चौपाई ॥</font>" + "<br><br>"
					+ "जय हनुमंत संत हितकारी।<br>"
					+ "सुनि लीजै प्रभु अरज हमारी॥<br>"
					+ "जन के काज बिलंब न कीजै।<br>"
					+ "आतुर दौरि महा सुख दीजै॥<br>" + "<br>"
					+ "जैसे कूदि सिंधु वहि पारा।<br>"
					+ "सुरसा बदन पैठि बिस्तारा॥<br>"
					+ "आगे जाय लंकिनी रोका।<br>"
					+ "मारेहु लात गई सुर लोका॥<br>" + "<br>"
					+ "जाय बिभीषन को सुख दीन्हा।<br>"
					+ "सीता निरखि परम पद लीन्हा॥<br>"
					+ "बाग उजारि सिंधु महँ बोरा।<br>"
					+ "अति आतुर जम कातर तोरा॥<br>" + "<br>"
					+ "अक्षय कुमार मारि संहारा।<br>"
					+ "लूम लपेटि लंक को जारा॥<br>"
					+ "लाह समान लंक जरि गई।<br>"
					+ "जय जय धुनि सुर पुर महँ भई॥<br>" + "<br>"
					+ "अब बिलंब केहि कारन स्वामी।<br>"
					+ "कृपा करहु उर अंतरयामी॥<br>"
					+ "जय जय लक्ष्मण प्रान के दाता।<br>"
					+ "आतुर होइ दुख करहु निपाता॥<br>" + "<br>"
					+ "जै हनुमान जयति बल सागर।<br>"
					+ "सुर समूह समरथ भटनागर॥<br>"
					+ "ॐ हनु हनु हनु हनु हनु हनुमंत हठीले।<br>"
					+ "बैरिहिं मारु बज्र की कीले॥<br>" + "<br>"
					+ "ॐ ह्रीं ह्रीं ह्रीं हनुमंत कपीसा।<br>"
					+ "ॐ हुं हुं हुं हनु अरि उर सीसा॥<br>"
					+ "जय अंजनि कुमार बलवंता।<br>"
					+ "शंकर सुवन धीर हनुमंता॥<br>" + "<br>"
					+ "बदन कराल काल कुल घालक।<br>"
					+ "राम सहाय सदा प्रतिपालक॥<br>"
					+ "भूत प्रेत पिसाच निसाचर।<br>"
					+ "अगिन बैताल काल मारीमर॥<br>" + "<br>"
					+ "इन्हें मारु तोहि सपथ राम की।<br>"
					+ "राखु नाथ मरजाद नाम की॥<br>"
					+ "सत्य होउ हरि सपथ पाइ कै।<br>"
					+ "रामदूत धरु मारु धाइ कै॥<br>" + "<br>"
					+ "जय जय जय हनुमंत अगाधा।<br>"
					+ "दुख पावत जन केहि अपराधा॥<br>"
					+ "पूजा जप तप नेम अचारा।<br>"
					+ "नहिं जानत कछु दास तुम्हारा॥<br>" + "<br>"
					+ "बन उपबन मग गिरि गृह माहीं।<br>"
					+ "तुम्हरे बल हम डरपत नाहीं॥<br>"
					+ "जनकसुता हरि दास कहावौ।<br>"
					+ "ताकी सपथ बिलंब न लावौ॥<br>" + "<br>"
					+ "जै जै जै धुनि होत अकासा।<br>"
					+ "सुमिरत होत दुसह दुख नासा॥<br>"
					+ "चरन सरन करि जोरि मनावौं।<br>"
					+ "यहि अवसर अब केहि गोहरावौं॥<br>" + "<br>"
					+ "उठु उठु चलु तोहि राम दुहाई।<br>"
					+ "पायँ परौं कर जोरि मनाई॥<br>"
					+ "ॐ चं चं चं चं चपल चलंता।<br>"
					+ "ॐ हनु हनु हनु हनु हनुमंता॥<br>" + "<br>"
					+ "ॐ हं हं हाँक देत कपि चंचल।<br>"
					+ "ॐ सं सं सहमि पराने खल दल॥<br>"
					+ "अपने जन को तुरत उबारौ।<br>"
					+ "सुमिरत होय आनंद हमारौ॥<br>" + "<br>"
					+ "यहि बजरंग बाण जेहि मारै।<br>"
					+ "ताहि कहो फिरि कौन उबारै॥<br>"
					+ "पाठ करै बजरंग बाण की।<br>"
					+ "हनुमत रक्षा करै प्रान की॥<br>" + "<br>"
					+ "यह बजरंग बाण जो जापै।<br>"
					+ "तासों भूत प्रेत सब कापैं॥<br>"
					+ "धूप देय जो जपै हमेसा।<br>"
					+ "ताके तन नहिं रहै कलेसा॥<br>" + "<br>"
					+ "<font color='#0000ff'>॥ दोहा ॥</font>" + "<br><br>"
					+ "उर प्रतीति दृढ़ सरल भये,<br>"
					+ "पाठ करै धरि ध्यान।<br>"
					+ "बाधा सब हर करैं,<br>"
					+ "सब काम सफल हनुमान॥<br>");
				tvLyricsHd.setText(txtHd);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mScrollView.setSmoothScrollingEnabled(true);
			cur = 0;
			scrollHandler = new Handler();
			// onResume, which runs right after onCreate, starts the tick.
		} catch (Exception ignored) {
		
		}
	}
	
	private void startScroll() {
		scrollHandler.postDelayed(scrollRunnable, 200);
	}
	
	private void stopScroll() {
		scrollHandler.removeCallbacks(scrollRunnable);
		// Removes every pending message on this handler, which only carries the scroll runnable.
		scrollHandler.removeCallbacksAndMessages(null);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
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
		super.onBackPressed();
		stopScroll();
	}
	
	private void applyScreenSizeSettings() {
		try {
			// Same width buckets as the wallpaper fragment; 360-479 dp and below 320 keep the
			// layout's text sizes.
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
	
	private void applySmallLayout() {
		try {
			tvLyricsHh.setTextSize(19);
			// Heading text is kept 3 sp larger than the body at this size.
			tvLyricsHd.setTextSize(16);
		} catch (Exception ignored) {
		
		}
	}
	
	private void applyMediumLayout() {
		try {
			tvLyricsHh.setTextSize(23);
			tvLyricsHd.setTextSize(20);
		} catch (Exception ignored) {
		
		}
	}
	
	private void applyLargeLayout() {
		try {
			tvLyricsHh.setTextSize(27);
			tvLyricsHd.setTextSize(24);
		} catch (Exception ignored) {
		
		}
	}
	
	private void applyXLargeLayout() {
		try {
			tvLyricsHh.setTextSize(30);
			tvLyricsHd.setTextSize(28);
		} catch (Exception ignored) {
		
		}
	}
}
