/*
 * Runs a wallpaper slideshow that sets MA.ivWallMP's background from a fixed list of drawables,
 * using one static Handler and Runnable shared by every instance of the fragment. Buttons 1 to 3
 * restart the slideshow with delays of 1, 3 and 5 seconds. Button 4 steps through 10 to 60 seconds
 * on repeated presses, and its eighth press stops the slideshow. The panel under the chosen button
 * becomes visible and its text turns red. onPause removes the pending tick and onResume posts a
 * new one, so the slideshow advances only while the fragment is resumed.
 */
package com.lornemex.shribajrangbaan;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

public class WallpaperFragment extends Fragment {
	
	/**
	 * Order sets the cycle order of the slideshow.
	 */
	public static int[] wallIds = { R.drawable.wall01, R.drawable.wall02,
		R.drawable.wall03, R.drawable.wall04, R.drawable.wall05,
		R.drawable.wall06, R.drawable.wall07, R.drawable.wall08,
		R.drawable.wall09, R.drawable.wall10, R.drawable.wall11,
		R.drawable.wall12, R.drawable.wall13, R.drawable.wall14,
		R.drawable.wall15
	};
	/**
	 * Static, so it survives fragment recreation; onCreateView shows wallIds[0] without resetting
	 * this index, so the first tick continues from the stored position.
	 */
	public static int wallIndex = 0;
	/**
	 * Read each time a tick is posted; it starts at 10 seconds, matching button 4's initial "10".
	 */
	public static long wallDelayMs = 10000;
	
	/**
	 * Created when the class loads and shared by all instances, so any instance's stop clears the
	 * slideshow for all of them.
	 */
	static Handler wallFrame = new Handler();
	static Runnable wallFrameUpdate = new Runnable() {
		
		@Override
		public void run() {
			
			// Advances then wraps: from the last index it goes to wallIds.length and is reset to 0,
			// so index 0 is reached again after a full cycle.
			if (wallIndex < wallIds.length) {
				wallIndex++;
				if (wallIndex == wallIds.length) {
					wallIndex = 0;
				}
				// Writes straight to the activity's static image view, so that view must exist
				// whenever a tick fires.
				MA.ivWallMP.setBackgroundResource(wallIds[wallIndex]);
			}
			// Reposts with the current wallDelayMs, so a delay changed between ticks applies from
			// the next repost.
			wallFrame.postDelayed(wallFrameUpdate, wallDelayMs);
		}
	};
	
	private Animation rotateAnim;
	private Button imgSwitchBtn1;
	private Button imgSwitchBtn2;
	private Button imgSwitchBtn3;
	private Button imgSwitchBtn4;
	private Configuration config;
	private View panel1, panel2, panel3, panel4;
	/**
	 * Presses of button 4 since the last reset, from 0 to 8; buttons 1 to 3 and onDestroy set it
	 * back to 0.
	 */
	private int clickCount = 0;
	private int colorRed, colorBlack;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
		config = this.getResources().getConfiguration();
		View view = inflater.inflate(R.layout.flow5, container, false);
		try {
			imgSwitchBtn1 = view.findViewById(R.id.btn_imageswitch1);
			imgSwitchBtn2 = view.findViewById(R.id.btn_imageswitch2);
			imgSwitchBtn3 = view.findViewById(R.id.btn_imageswitch3);
			imgSwitchBtn4 = view.findViewById(R.id.btn_imageswitch4);
			panel1 = view.findViewById(R.id.v1);
			panel2 = view.findViewById(R.id.v2);
			panel3 = view.findViewById(R.id.v3);
			panel4 = view.findViewById(R.id.v4);
			colorRed = Color.RED;
			colorBlack = Color.BLACK;
			applyScreenSizeSettings();
			rotateAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
			// Button 4 starts red because the default 10 second delay belongs to it.
			imgSwitchBtn4.setTextColor(colorRed);
			imgSwitchBtn1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Clears the pending tick and resets button 4 to "10" with a count of 0, so
					// the next press of button 4 starts again at 10 seconds; the new delay is
					// posted with button 4 dimmed.
					resetWallTimer();
					wallDelayMs = 1000;
					startWallTimerDimmed();
					imgSwitchBtn2.clearAnimation();
					imgSwitchBtn3.clearAnimation();
					imgSwitchBtn4.clearAnimation();
					// The single rotate animation is shared, so the other buttons are cleared
					// before this one starts it.
					imgSwitchBtn1.startAnimation(rotateAnim);
					imgSwitchBtn1.setTextColor(colorRed);
					imgSwitchBtn2.setTextColor(colorBlack);
					imgSwitchBtn3.setTextColor(colorBlack);
					panel1.setVisibility(View.VISIBLE);
					panel2.setVisibility(View.INVISIBLE);
					panel3.setVisibility(View.INVISIBLE);
					panel4.setVisibility(View.INVISIBLE);
				}
			});
			imgSwitchBtn2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					resetWallTimer();
					wallDelayMs = 3000;
					startWallTimerDimmed();
					imgSwitchBtn1.clearAnimation();
					imgSwitchBtn3.clearAnimation();
					imgSwitchBtn4.clearAnimation();
					imgSwitchBtn2.startAnimation(rotateAnim);
					imgSwitchBtn2.setTextColor(colorRed);
					imgSwitchBtn1.setTextColor(colorBlack);
					imgSwitchBtn3.setTextColor(colorBlack);
					panel1.setVisibility(View.INVISIBLE);
					panel2.setVisibility(View.VISIBLE);
					panel3.setVisibility(View.INVISIBLE);
					panel4.setVisibility(View.INVISIBLE);
				}
			});
			imgSwitchBtn3.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					resetWallTimer();
					wallDelayMs = 5000;
					startWallTimerDimmed();
					imgSwitchBtn1.clearAnimation();
					imgSwitchBtn2.clearAnimation();
					imgSwitchBtn4.clearAnimation();
					imgSwitchBtn3.startAnimation(rotateAnim);
					imgSwitchBtn3.setTextColor(colorRed);
					imgSwitchBtn1.setTextColor(colorBlack);
					imgSwitchBtn2.setTextColor(colorBlack);
					panel1.setVisibility(View.INVISIBLE);
					panel2.setVisibility(View.INVISIBLE);
					panel3.setVisibility(View.VISIBLE);
					panel4.setVisibility(View.INVISIBLE);
				}
			});
			imgSwitchBtn4.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					panel1.setVisibility(View.INVISIBLE);
					panel2.setVisibility(View.INVISIBLE);
					panel3.setVisibility(View.INVISIBLE);
					panel4.setVisibility(View.VISIBLE);
					imgSwitchBtn1.clearAnimation();
					imgSwitchBtn2.clearAnimation();
					imgSwitchBtn3.clearAnimation();
					imgSwitchBtn4.startAnimation(rotateAnim);
					// Trace: the first press gives 10 s, then 15, 20, 30, 40, 50 and 60 s on the
					// following presses; the eighth press stops the slideshow.
					clickCount++;
					if (clickCount == 1) {
						stopWallTimer();
						imgSwitchBtn4.setText("10");
						wallDelayMs = 10000;
						startWallTimer();
						resetTextColors();
					} else if (clickCount == 2) {
						wallDelayMs = 15000;
						stopWallTimer();
						imgSwitchBtn4.setText("15");
						startWallTimer();
						resetTextColors();
					} else if (clickCount == 3) {
						wallDelayMs = 20000;
						stopWallTimer();
						imgSwitchBtn4.setText("20");
						startWallTimer();
						resetTextColors();
					} else if (clickCount == 4) {
						wallDelayMs = 30000;
						stopWallTimer();
						imgSwitchBtn4.setText("30");
						startWallTimer();
						resetTextColors();
					} else if (clickCount == 5) {
						wallDelayMs = 40000;
						stopWallTimer();
						imgSwitchBtn4.setText("40");
						startWallTimer();
						resetTextColors();
					} else if (clickCount == 6) {
						wallDelayMs = 50000;
						stopWallTimer();
						imgSwitchBtn4.setText("50");
						startWallTimer();
						resetTextColors();
					} else if (clickCount == 7) {
						wallDelayMs = 60000;
						stopWallTimer();
						imgSwitchBtn4.setText("60");
						startWallTimer();
						resetTextColors();
					} else if (clickCount == 8) {
						// The timer is not restarted here, but the stored 600000 means a later
						// onResume posts a tick ten minutes out. The count returns to 0, so the
						// next press restarts at 10 seconds.
						wallDelayMs = 600000;
						stopWallTimer();
						imgSwitchBtn4.setText("||");
						clickCount = 0;
						resetTextColors();
					}
				}
			});
			// Shows the first image at once instead of waiting a full delay for the first tick.
			MA.ivWallMP.setBackgroundResource(wallIds[0]);
		} catch (Exception ignored) {
		
		}
		return view;
	}
	
	/**
	 * Starts a tick while button 4's delay is active, marking button 4 red.
	 */
	private void startWallTimer() {
		wallFrame.postDelayed(wallFrameUpdate, wallDelayMs);
		imgSwitchBtn4.setTextColor(colorRed);
	}
	
	/**
	 * Starts a tick for the delay of buttons 1 to 3, dimming button 4 to show that its delay is
	 * not in use.
	 */
	private void startWallTimerDimmed() {
		wallFrame.postDelayed(wallFrameUpdate, wallDelayMs);
		imgSwitchBtn4.setTextColor(colorBlack);
	}
	
	private void stopWallTimer() {
		wallFrame.removeCallbacks(wallFrameUpdate);
		// Clears every pending message on the shared static Handler, not only the slideshow tick.
		wallFrame.removeCallbacksAndMessages(null);
	}
	
	/**
	 * Stops the slideshow and returns button 4's label, colour and press count to their starting
	 * values.
	 */
	private void resetWallTimer() {
		wallFrame.removeCallbacks(wallFrameUpdate);
		wallFrame.removeCallbacksAndMessages(null);
		imgSwitchBtn4.setText("10");
		imgSwitchBtn4.setTextColor(colorBlack);
		clickCount = 0;
	}
	
	/**
	 * Marks button 4 as the active choice and dims the other three.
	 */
	private void resetTextColors() {
		imgSwitchBtn1.setTextColor(colorBlack);
		imgSwitchBtn2.setTextColor(colorBlack);
		imgSwitchBtn3.setTextColor(colorBlack);
		imgSwitchBtn4.setTextColor(colorRed);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Also resets the shared press count and button 4's label before the animations are
		// cleared.
		resetWallTimer();
		imgSwitchBtn1.clearAnimation();
		imgSwitchBtn2.clearAnimation();
		imgSwitchBtn3.clearAnimation();
		imgSwitchBtn4.clearAnimation();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		stopWallTimer();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Posts without clearing first and relies on onPause having removed the previous tick; on
		// first display the delay is whatever value the static field holds.
		wallFrame.postDelayed(wallFrameUpdate, wallDelayMs);
	}
	
	/**
	 * Same width bands as the lyrics screen: 320 to 359 dp small, 480 to 599 medium, 600 to 719
	 * large, 720 and up extra large; other widths keep the layout's sizes.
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
	
	private void applySmallLayout() {
		try {
			imgSwitchBtn1.setTextSize(23);
			imgSwitchBtn2.setTextSize(23);
			imgSwitchBtn3.setTextSize(23);
			imgSwitchBtn4.setTextSize(23);
			// Only the small band also gives the four panels a minimum height, taken in pixels
			// from a dimension resource.
			panel1.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.v1_h));
			panel2.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.v1_h));
			panel3.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.v1_h));
			panel4.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.v1_h));
		} catch (Exception ignored) {
		
		}
	}
	
	private void applyMediumLayout() {
		try {
			imgSwitchBtn1.setTextSize(26);
			imgSwitchBtn2.setTextSize(26);
			imgSwitchBtn3.setTextSize(26);
			imgSwitchBtn4.setTextSize(26);
		} catch (Exception ignored) {
		
		}
	}
	
	private void applyLargeLayout() {
		try {
			imgSwitchBtn1.setTextSize(28);
			imgSwitchBtn2.setTextSize(28);
			imgSwitchBtn3.setTextSize(28);
			imgSwitchBtn4.setTextSize(28);
		} catch (Exception ignored) {
		
		}
	}
	
	private void applyXLargeLayout() {
		try {
			imgSwitchBtn1.setTextSize(32);
			imgSwitchBtn2.setTextSize(32);
			imgSwitchBtn3.setTextSize(32);
			imgSwitchBtn4.setTextSize(32);
		} catch (Exception ignored) {
		
		}
	}
}
