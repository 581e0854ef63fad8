/*
 * Plays one bundled song a chosen number of times, loops a bell sound, animates a flame and a
 * lamp, and keeps two lyrics views in step with playback. A tap on play loads the song through
 * playSong, which posts updateTimeTask; that task samples the player every 100 ms, writes the pass
 * and time text and calls highlightLyricsAt, which picks the current couplet and lights one of its
 * two lines from fixed cue times. onCompletion either replays the song, carrying the elapsed time
 * forward in offsetMs, or resets the display once the pass count reaches
 * PlaybackSettingsFragment.repeatTimes. Two handler loops share frameIndex to animate a small or a
 * large flame, chosen by isLampOn, and the lifecycle methods stop, restart or cancel them. Several
 * public static fields are shared with other classes, and the static text views of
 * HindiLyricsFragment and EnglishLyricsFragment are written directly, so they must exist before
 * the first playback tick.
 */
package com.lornemex.shribajrangbaan;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.LinearLayout.LayoutParams;

import java.io.IOException;

/**
 * This class manages every functionality like play, pause and play button etc.
 *
 */

public class PlayerFragment extends Fragment implements	OnCompletionListener {

	/**
	 * Found in onCreateView; the apply layout methods resize all four, so they must be assigned
	 * before applyScreenLayout runs.
	 */
	private Button flameButton, lampButton, stopButton, miniButton;
	/**
	 * A fresh instance is built on every lamp-on tap, and the off branch stops it by clearing the
	 * animation on the view it runs on.
	 */
	private CircleAnimation myAnim;

	/**
	 * Static, so every new fragment overwrites them in onCreateView, and other classes read the
	 * buttons of the latest instance.
	 */
	public static Button playButton, bellButton;
	/**
	 * mp plays the song and is created in the idle state, while mpBell holds the bell sound; both
	 * are replaced on each onCreateView and released in onDestroy.
	 */
	public static MediaPlayer mp, mpBell;
	/**
	 * Used only to turn millisecond values into the time text written by updateTimeTask.
	 */
	private Utilities utils;
	/**
	 * Each animation object is shared by the mini and stop buttons, which are started together so
	 * they run in step.
	 */
	private Animation fadeOutAnim, fadeInAnim;
	/**
	 * Written on each play, pause, stop and final completion, and public static so other classes
	 * can read the current state.
	 */
	public static boolean isSongPlaying;
	/**
	 * Static, so the bell state outlives a fragment instance and a recreated fragment's first bell
	 * tap follows the stored value.
	 */
	public static boolean isBellOn = false;

	/**
	 * Read once in onCreateView and used only by applyScreenLayout to choose button sizes.
	 */
	private Configuration config;

	// Counter Variables
	static int playCount = 0;
	/**
	 * Last in-pass position sampled by updateTimeTask; onCompletion multiplies it by the pass
	 * count to get the time already played.
	 */
	private static long positionMs = 0;
	/**
	 * Time of all finished passes, added to the in-pass position so the shown elapsed time keeps
	 * growing across repeats.
	 */
	private static long offsetMs = 0;
	/**
	 * Elapsed time across passes as shown on screen; stop and the final completion reset it, along
	 * with the two above, to 0.
	 */
	private static long totalPositionMs = 0;

	// Cue Points for highlighting Lyrics
	int cuePoint01Ms = 10, cuePoint02Ms = 9000, cuePoint03Ms = 15000,
			cuePoint04Ms = 20000, cuePoint05Ms = 26000, cuePoint06Ms = 37000,
			cuePoint07Ms = 43000, cuePoint08Ms = 48000, cuePoint09Ms = 58000,
			cuePoint10Ms = 64000, cuePoint11Ms = 69000, cuePoint12Ms = 75000,
			cuePoint13Ms = 79000, cuePoint14Ms = 85000, cuePoint15Ms = 91000,
			cuePoint16Ms = 96000, cuePoint17Ms = 106000, cuePoint18Ms = 111000,
			cuePoint19Ms = 116000, cuePoint20Ms = 122000, cuePoint21Ms = 127000,
			cuePoint22Ms = 132000, cuePoint23Ms = 138000, cuePoint24Ms = 143000,
			cuePoint25Ms = 154000, cuePoint26Ms = 159000, cuePoint27Ms = 164000,
			cuePoint28Ms = 170000, cuePoint29Ms = 175000, cuePoint30Ms = 180000,
			cuePoint31Ms = 185000, cuePoint32Ms = 191000, cuePoint33Ms = 201000,
			cuePoint34Ms = 207000, cuePoint35Ms = 212000, cuePoint36Ms = 217000,
			cuePoint37Ms = 222000, cuePoint38Ms = 228000, cuePoint39Ms = 233000,
			cuePoint40Ms = 238000, cuePoint41Ms = 248000, cuePoint42Ms = 254000,
			cuePoint43Ms = 259000, cuePoint44Ms = 265000, cuePoint45Ms = 270000,
			cuePoint46Ms = 275000, cuePoint47Ms = 280000, cuePoint48Ms = 286000,
			cuePoint49Ms = 296000, cuePoint50Ms = 302000, cuePoint51Ms = 307000,
			cuePoint52Ms = 312000, cuePoint53Ms = 317000, cuePoint54Ms = 322000,
			cuePoint55Ms = 328000, cuePoint56Ms = 333000, cuePoint57Ms = 344000,
			cuePoint58Ms = 349000, cuePoint59Ms = 354000, cuePoint60Ms = 360000,
			cuePoint61Ms = 365000, cuePoint62Ms = 371000, cuePoint63Ms = 376000,
			cuePoint64Ms = 381000, cuePoint65Ms = 391000, cuePoint66Ms = 397000,
			cuePoint67Ms = 402000, cuePoint68Ms = 407000, cuePoint69Ms = 422000,
			cuePoint70Ms = 428000, cuePoint71Ms = 437000, cuePoint72Ms = 444000,
			cuePoint73Ms = 467000;

	// HTML color codes for Fonts
	private String redColorHex = "#ff0000", dimColorHex = "#ff450415";

	// Audio song
	private int[] songResIds = new int[] { R.raw.shri_bajrang_baan };

	// Handler for the timer and lyric updates
	private Handler progressHandler = new Handler();
	/**
	 * Written only by highlightLyricsAt as the int form of the sampled position, and compared
	 * there against every cue point.
	 */
	private static int currentPositionMs;

	// Flag for play button
	private boolean isSongStarted = false;
	/**
	 * Chooses which flame loop runs: true means the large flame loop on flameHandler, false the
	 * small one on flameHandler2; onResume reads it to restart the matching loop.
	 */
	private boolean isLampOn = false;

	/**
	 * Shared by both flame runnables, of which one runs at a time. Range is 0..6.
	 */
	private int frameIndex = 0;

	/**
	 * Seven frames; both flame runnables advance frameIndex before drawing, so a loop started from
	 * 0 first shows f2, and a full cycle of seven ticks at 100 ms takes 700 ms.
	 */
	private int[] flameFrameIds = { R.drawable.f1, R.drawable.f2, R.drawable.f3,
			R.drawable.f4, R.drawable.f5, R.drawable.f6, R.drawable.f7 };

	// Override Methods
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Taken before applyScreenLayout, which reads smallestScreenWidthDp from it.
		config = getResources().getConfiguration();

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.flow3, container, false);

		// Any exception in the setup below skips every later step, such as the remaining
		// listeners, but the inflated view is still returned.
		try {

			// The buttons are found before applyScreenLayout, which would otherwise change the
			// layout params of null views and end in its own catch.
			playButton = rootView.findViewById(R.id.playbutton);
			flameButton = rootView.findViewById(R.id.flame_icon);
			lampButton = rootView.findViewById(R.id.lamp_icon);
			bellButton = rootView.findViewById(R.id.btnBell);
			miniButton = rootView.findViewById(R.id.btnMini);
			stopButton = rootView.findViewById(R.id.btnStop);

			// Resizes the buttons according to the smallest screen width; at widths from 360 to
			// 479 dp it leaves the XML sizes as they are.
			applyScreenLayout();

			// Played on the mini and stop buttons when the first play tap reveals them.
			fadeOutAnim = AnimationUtils.loadAnimation(getActivity(),
					R.anim.btn_anim_out);
			// Played on the mini and stop buttons when stop hides them again.
			fadeInAnim = AnimationUtils.loadAnimation(getActivity(),
					R.anim.btn_anim_in);

			// MediaPlayer.create returns an already prepared player, so the bell can start on the
			// first tap; if it returns null, the setOnCompletionListener call below throws and the
			// outer catch skips the mini and stop listeners.
			mpBell = MediaPlayer.create(getActivity(), R.raw.bell_ring);

			// Left in the idle state here; playSong gives it its data source and prepares it on
			// the first play tap.
			mp = new MediaPlayer();
			// Built here because updateTimeTask calls it on every tick once the song is playing.
			utils = new Utilities();

			// Listeners
			mp.setOnCompletionListener(this);

			// Play toggles pause and resume on mp; only the first tap after creation or after stop
			// goes through playSong to load and start the song from the beginning.
			playButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					try {
						// isPlaying decides the branch: while the song plays this tap pauses it,
						// otherwise it resumes or first starts it.
						if (mp.isPlaying()) {

							if (mp != null) {
								// pause keeps the position, so the next tap's mp.start continues
								// from the same point, and updateTimeTask keeps ticking with a
								// frozen position.
								mp.pause();

								isSongPlaying = false;

								// Changing button image to play button
								playButton
										.setBackgroundResource(R.drawable.play);
							}

						} else {

							// Resume song
							if (mp != null) {
								// On a resumed player this continues from the paused point; on the
								// first tap the player has no data yet and playSong below does the
								// real start.
								mp.start();
								isSongPlaying = true;

								// Changing button image to pause button
								playButton
										.setBackgroundResource(R.drawable.pause);

								// These static views belong to the lyrics fragments; if they are
								// not yet set, the exception lands in the catch before the
								// first-start block below runs.
								HindiLyricsFragment.durationText
										.setVisibility(View.VISIBLE);
								EnglishLyricsFragment.durationText
										.setVisibility(View.VISIBLE);
							}

							// isSongStarted is false on the first tap and after stop, so this
							// block calls playSong(0), which resets mp and starts from 0 ms.
							if (!isSongStarted) {
								playSong(0);

								// The mini and stop buttons are hidden until the song first
								// starts, and become visible here before their animation begins.
								miniButton.setVisibility(View.VISIBLE);
								stopButton.setVisibility(View.VISIBLE);

								miniButton.startAnimation(fadeOutAnim);
								stopButton.startAnimation(fadeOutAnim);
								// Set last, so if playSong or the animations throw, the next tap
								// tries the first start again.
								isSongStarted = true;
							}
						}

					} catch (Exception e) {
					}

				}
			});

			// The lamp button switches between two states: lamp off shows the small flickering
			// flame, lamp on hides it, starts the circle animation and flickers the large flame
			// instead.
			lampButton.setOnClickListener(new View.OnClickListener() {

				// Both branches stop the loop of the state being left before starting the loop of
				// the new state, so only one runnable advances the shared frameIndex at a time.
				@Override
				public void onClick(View v) {

					try {

						// On entry isLampOn still holds the old state, and this branch turns the
						// lamp on.
						if (!isLampOn) {

							// Shows the lit lamp image and hides the small flame view while the
							// large flame takes over.
							lampButton.setBackgroundResource(R.drawable.img_lamp2);
							flameButton.setVisibility(View.INVISIBLE);

							// Stops the small flame loop; removeCallbacksAndMessages(null) then
							// drops everything else queued on flameHandler2 as well.
							flameHandler2
									.removeCallbacks(flameUpdate2);
							flameHandler2.removeCallbacksAndMessages(null);

							// Waves MA.llLampFlame round a circle with a radius of 200 px.
							myAnim = new CircleAnimation(
									MA.llLampFlame,
									200.0f);
							// The listener methods are empty, so the animation needs no callbacks
							// to keep running; it stops only through clearAnimation in the off
							// branch.
							myAnim.setAnimationListener(new AnimationListener() {
								@Override
								public void onAnimationEnd(Animation paramAnimation) {

								}

								@Override
								public void onAnimationRepeat(
										Animation paramAnimation) {
								}

								@Override
								public void onAnimationStart(
										Animation paramAnimation) {
								}
							});

							// One cycle lasts 6000 ms, repeated until clearAnimation in the off
							// branch.
							myAnim.setDuration(6000);
							myAnim.setStartOffset(-10L);
							// Fill after keeps the last transformation applied once a cycle ends,
							// and setFillEnabled makes that fill setting take effect.
							myAnim.setFillAfter(true);
							myAnim.setFillEnabled(true);
							// Animation.INFINITE makes the cycle repeat without end, as the cycle
							// comment above requires.
							myAnim.setRepeatCount(Animation.INFINITE);
							myAnim.setRepeatMode(-1);
							// A linear interpolator moves at constant speed, so the motion has no
							// easing at the ends of each cycle.
							myAnim.setInterpolator(new LinearInterpolator());

							// These views are made visible before the animation starts, so the
							// first frame of the animation is drawn on them.
							MA.lampButton.setVisibility(View.VISIBLE);
							MA.flameButton
									.setVisibility(View.VISIBLE);

							// setAnimation attaches the animation and startAnimation starts it at
							// once on the same view.
							MA.llLampFlame
									.setAnimation(myAnim);
							MA.llLampFlame
									.startAnimation(myAnim);

							// The first large flame frame is drawn after 100 ms, and flameUpdate
							// then reposts itself every 100 ms until it is removed.
							flameHandler.postDelayed(flameUpdate, 100);

							// Set only after every step succeeded; if one throws, the flag stays
							// false and the next tap runs this branch again.
							isLampOn = true;
						} else {

							// Turning the lamp off reverses the on branch: stop the animation and
							// the large flame loop, hide their views, then restart the small flame
							// loop.
							MA.llLampFlame
									.clearAnimation();
							// Cancels the large flame loop so it stops drawing on its view and
							// advancing frameIndex while the small loop runs.
							flameHandler.removeCallbacks(flameUpdate);
							flameHandler.removeCallbacksAndMessages(null);
							MA.lampButton
									.setVisibility(View.INVISIBLE);
							MA.flameButton
									.setVisibility(View.INVISIBLE);
							// The unlit lamp image returns and the small flame view shows again
							// before its loop restarts.
							lampButton.setBackgroundResource(R.drawable.img_lamp);
							flameButton.setVisibility(View.VISIBLE);
							// frameIndex is not reset, so the small loop continues from whatever
							// frame the large loop last drew.
							flameHandler2
									.postDelayed(flameUpdate2, 100);
							isLampOn = false;

						}

					} catch (Exception e) {
					}

				}
			});

			// The bell button toggles the looping bell sound and the shaking bell image together,
			// keyed on the static isBellOn.
			bellButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					try {

						// When the bell is off, this branch shows the bell image, starts its shake
						// and starts the sound.
						if (isBellOn == false) {
							MA.ivBell
									.setVisibility(View.VISIBLE);

							// A new shake animation is loaded on each on-tap, so each start begins
							// from its first frame.
							Animation shake = AnimationUtils.loadAnimation(
									getActivity(), R.anim.shaking_bell);
							MA.ivBell
									.startAnimation(shake);

							// mpBell is prepared by MediaPlayer.create, so start plays at once;
							// after an earlier pause it resumes from the paused point.
							mpBell.start();
							bellButton.setBackgroundResource(R.drawable.img_s_bell_p);
							isBellOn = true;
						} else {

							// Stops the shake before the image is hidden, so no running animation
							// stays attached to the view.
							MA.ivBell.clearAnimation();
							MA.ivBell
									.setVisibility(View.INVISIBLE);

							// pause rather than stop leaves mpBell prepared, so the next on-tap
							// can start it again without another prepare.
							if (mpBell.isPlaying() && mpBell != null) {
								mpBell.pause();
							}

							// The unpressed bell image is restored, matching isBellOn going back
							// to false.
							bellButton.setBackgroundResource(R.drawable.img_s_bell);
							isBellOn = false;
						}

					} catch (Exception e) {
					}

				}
			});

			// Each time the bell sound ends it starts again, so it keeps looping until the off
			// branch pauses it.
			mpBell.setOnCompletionListener(new OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer player) {

					// Starting a player that has completed plays it again from the beginning.
					mpBell.start();
				}

			});

			// The mini button sends the user to the home screen; the song keeps playing, because
			// onPause stops only the flame loops.
			miniButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					try {
						// ACTION_MAIN with CATEGORY_HOME opens the home screen, and
						// FLAG_ACTIVITY_NEW_TASK starts it in its own task apart from this app.
						Intent i = new Intent(Intent.ACTION_MAIN);
						i.addCategory(Intent.CATEGORY_HOME);
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(i);

					} catch (Exception e) {
					}

				}
			});

			// Stop pauses the song and returns the player screen and both lyrics views to their
			// starting state, without releasing mp.
			stopButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					try {

						// Clearing this makes the next play tap call playSong(0), which resets mp
						// and plays from 0 ms instead of resuming.
						isSongStarted = false;

						// Only a playing song is paused; if it was already paused, the button
						// image is left as it is.
						if (mp.isPlaying() && mp != null) {
							mp.pause();
							isSongPlaying = false;
							playButton.setBackgroundResource(R.drawable.play);
						}

						// The hide animation is started and the views are made invisible in the
						// same pass, so hiding does not wait for the animation to end.
						miniButton.startAnimation(fadeInAnim);
						stopButton.startAnimation(fadeInAnim);
						miniButton.setVisibility(View.INVISIBLE);
						stopButton.setVisibility(View.INVISIBLE);
						// Ends the progress loop; removeCallbacksAndMessages(null) also drops any
						// extra copies of updateTimeTask queued by repeated playSong calls.
						progressHandler.removeCallbacks(updateTimeTask);
						progressHandler.removeCallbacksAndMessages(null);

						// Puts back the first couplet, the same text highlightLyricsAt shows
						// between 10 and 15000 ms.
						HindiLyricsFragment.line1
								.setText(R.string.ch1);
						HindiLyricsFragment.line2
								.setText(R.string.ch2);
						EnglishLyricsFragment.line1
								.setText(R.string.ce1);
						EnglishLyricsFragment.line2
								.setText(R.string.ce2);

						// Both lines of both languages are dimmed, so no line stays lit after
						// stop.
						HindiLyricsFragment.line1.setTextColor(Color
								.parseColor(dimColorHex));
						HindiLyricsFragment.line2.setTextColor(Color
								.parseColor(dimColorHex));

						EnglishLyricsFragment.line1
								.setTextColor(Color.parseColor(dimColorHex));
						EnglishLyricsFragment.line2
								.setTextColor(Color.parseColor(dimColorHex));

						// The pass and time text is hidden until the next play or resume shows it
						// again.
						HindiLyricsFragment.durationText
								.setVisibility(View.INVISIBLE);
						EnglishLyricsFragment.durationText
								.setVisibility(View.INVISIBLE);

						// Resetting these makes the next run count its time from 0 instead of
						// adding earlier passes.
						positionMs = 0;
						offsetMs = 0;
						totalPositionMs = 0;

						// With playCount at 0, the next tick shows pass 1 and sets it to 1, as on
						// a first start.
						playCount = 0;
						isSongPlaying = false;

					} catch (Exception e) {
					}

				}
			});

		} catch (Exception e) {
		}

		// Returned even when setup threw, so the screen still shows but may lack some listeners or
		// layout sizes.
		return rootView;
	}

	/**
	 * Loads the song at songIndex into mp, starts it and begins the progress ticks; songResIds has
	 * one entry, so only index 0 is valid, and any other index throws
	 * ArrayIndexOutOfBoundsException outside the try, which reaches the caller.
	 */
	public void playSong(int songIndex) {

		// Play song
		AssetFileDescriptor afd = getResources().openRawResourceFd(
				songResIds[songIndex]);

		// Only the three checked exception types below are caught; any other exception reaches the
		// caller.
		try {
			// reset returns mp to the idle state, which setDataSource requires, whether it was
			// idle, paused or completed.
			mp.reset();
			// The offset and declared length limit playback to this resource's bytes inside the
			// package file that the descriptor points into.
			mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
					afd.getDeclaredLength());
			// Closing is allowed once setDataSource has returned, because the player keeps its own
			// reference to the file.
			afd.close();
			// prepare is synchronous, so playback can start on the next line; it blocks the
			// calling thread while it loads.
			mp.prepare();
			mp.start();
			// If any step above throws, these state changes and the tick start are skipped, and
			// the button keeps its current image.
			isSongPlaying = true;

			// Changing button image to pause button
			playButton.setBackgroundResource(R.drawable.pause);
			// Called on each playSong, including every repeat started from onCompletion.
			startTimeUpdates();

		} catch (IllegalArgumentException e1) {
			e1.printStackTrace();
		} catch (IllegalStateException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

	}

	/**
	 * Schedules the first tick 100 ms later; the task itself posts each following tick.
	 */
	public void startTimeUpdates() {
		progressHandler.postDelayed(updateTimeTask, 100);
	}

	/**
	 * Called when one pass of the song ends. It repeats until the pass count reaches PlaybackSettingsFragment.repeatTimes, then
	 * resets the display.
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		// playCount is set to 1 by the first progress tick, so passes are numbered from 1. With
		// PlaybackSettingsFragment.repeatTimes = 3 the song plays for playCount 1, 2 and 3, then this branch is false.
		if (playCount < PlaybackSettingsFragment.repeatTimes) {

			// Example: if the last tick of pass 1 saw 466900 ms, offsetMs becomes 466900, and
			// 20000 ms into pass 2 the shown elapsed time is 486900 ms; after pass 2 it becomes
			// 466900 times 2.
			offsetMs = positionMs * playCount;
			// Counts the pass just started, so the tick text reads 2 / 3 during the second of
			// three passes.
			playCount++;
			// Restarts the same song from 0 ms through reset and prepare, and posts another tick
			// start.
			playSong(0);

		} else {

			// The final pass has ended, so the button shows play and the lyrics go back to the
			// first couplet with both lines dimmed.
			playButton.setBackgroundResource(R.drawable.play);

			HindiLyricsFragment.line1.setText(R.string.ch1);
			HindiLyricsFragment.line2.setText(R.string.ch2);
			EnglishLyricsFragment.line1.setText(R.string.ce1);
			EnglishLyricsFragment.line2.setText(R.string.ce2);

			HindiLyricsFragment.line1.setTextColor(Color
					.parseColor(dimColorHex));
			HindiLyricsFragment.line2.setTextColor(Color
					.parseColor(dimColorHex));

			EnglishLyricsFragment.line1.setTextColor(Color
					.parseColor(dimColorHex));
			EnglishLyricsFragment.line2.setTextColor(Color
					.parseColor(dimColorHex));

			// The pass and time text is hidden, as on stop.
			HindiLyricsFragment.durationText.setVisibility(View.INVISIBLE);
			EnglishLyricsFragment.durationText
					.setVisibility(View.INVISIBLE);

			// The counters return to 0 so the next start counts time from 0 again.
			positionMs = 0;
			offsetMs = 0;
			totalPositionMs = 0;

			// isSongStarted is not cleared here, so the next play tap calls mp.start on the
			// completed player rather than going through playSong.
			playCount = 0;
			isSongPlaying = false;

		}

	}

	/**
	 * Stops both flame loops while hidden; onResume restarts the one for the lamp's state.
	 */
	@Override
	public void onPause() {
		// Removing both loops is harmless when one is not queued, so the lamp state need not be
		// checked here.
		super.onPause();

		flameHandler.removeCallbacks(flameUpdate);
		flameHandler.removeCallbacksAndMessages(null);

		flameHandler2.removeCallbacks(flameUpdate2);
		flameHandler2.removeCallbacksAndMessages(null);

	}

	/**
	 * Restarts the flame loop matching the lamp state and resets the repeat settings for the next
	 * play.
	 */
	@Override
	public void onResume() {
		// Each resume posts a fresh first frame, since onPause removed all queued flame callbacks.
		super.onResume();

		// Only the flame loop of the lamp's state restarts.
		if (isLampOn)
			flameHandler.postDelayed(flameUpdate, 100);
		else
			flameHandler2.postDelayed(flameUpdate2, 100);

		// Resets the pass counter and sets PlaybackSettingsFragment.repeatTimes to 1 on every resume, so a repeat count chosen
		// elsewhere must be set again after this.
		playCount = 0;
		// A repeat count of 1 means onCompletion resets after the first full pass, once a tick has
		// set playCount to 1.
		PlaybackSettingsFragment.repeatTimes = 1;

	}

	/**
	 * Releases the song and bell players and cancels every posted runnable so none touches released
	 * players or views afterwards.
	 */
	@Override
	public void onDestroy() {
		// Stops both players and frees them, then cancels every handler loop and resets the shared
		// repeat values.
		super.onDestroy();

		// Pausing first also restores the play image on the static playButton, which may still be
		// on screen in another instance's layout.
		if (mp.isPlaying() && mp != null) {
			mp.pause();
			isSongPlaying = false;
			playButton.setBackgroundResource(R.drawable.play);
		}

		// After release mp can no longer be used; the static field still points to it until the
		// next onCreateView replaces it.
		mp.release();

		// stop before release ends bell playback at once; mpBell is released whether it was
		// playing or not.
		if (mpBell.isPlaying() && mpBell != null) {
			mpBell.stop();
		}
		mpBell.release();

		// The progress handler loop is cancelled here so no tick runs later on the released mp.
		progressHandler.removeCallbacks(updateTimeTask);
		progressHandler.removeCallbacksAndMessages(null);

		flameHandler.removeCallbacks(flameUpdate);
		flameHandler.removeCallbacksAndMessages(null);

		flameHandler2.removeCallbacks(flameUpdate2);
		flameHandler2.removeCallbacksAndMessages(null);

		// These static values are reset so a later fragment starts from pass 0 with one repeat.
		playCount = 0;
		PlaybackSettingsFragment.repeatTimes = 1;

	}

	// Runnable that updates the progress text and lyrics highlighting
	private Runnable updateTimeTask = new Runnable() {
		// Each tick reads the song length and position, updates the lyric highlight and writes
		// pass and time text to both lyrics views, then posts itself again.
		@Override
		public void run() {

			// An exception anywhere here also skips the repost at the end, which ends the tick
			// loop until playSong or startTimeUpdates posts it again.
			try {

				// getDuration is the length of one pass, and getCurrentPosition the position
				// inside the current pass only.
				long totalDuration = mp.getDuration();
				long currentDuration = mp.getCurrentPosition();

				// The cue points are times within one pass, so the raw in-pass position is passed,
				// not the total across passes.
				highlightLyricsAt(currentDuration);

				// The total shown is the length of all passes: a 470000 ms song with repeatTimes 3
				// shows a total of 1410000 ms.
				totalDuration *= PlaybackSettingsFragment.repeatTimes;

				// Stored each tick so onCompletion can use the last sample, up to about 100 ms
				// short of the true end, as the pass length.
				positionMs = currentDuration;
				// On the first pass offsetMs is 0, so this equals the in-pass position.
				totalPositionMs = (offsetMs + currentDuration);

				// Playing first time so just show the play progress
				if (playCount == 0) {

					// The first tick of a run shows pass 1 with the in-pass position; the text is
					// pass, slash, repeat count, tab spaces, elapsed time, slash, total.
					HindiLyricsFragment.durationText.setText(1 + " / "
							+ PlaybackSettingsFragment.repeatTimes + " \t\t\t\t "
							+ utils.milliSecondsToTimer(currentDuration)
							+ " / "
							+ utils.milliSecondsToTimer(totalDuration));

					// Marks the first pass as counted; onCompletion compares this value with
					// PlaybackSettingsFragment.repeatTimes.
					playCount = 1;

				}
				// Repeating case, total position is (offsetMs + currentDuration)
				else {
					// From the second tick on, the elapsed part is offsetMs plus the in-pass
					// position, for example 2 / 3 with 486900 ms elapsed.
					HindiLyricsFragment.durationText
							.setText(playCount + " / " + PlaybackSettingsFragment.repeatTimes
									+ " \t\t\t\t "
									+ utils.milliSecondsToTimer(totalPositionMs)
									+ " / "
									+ utils.milliSecondsToTimer(totalDuration));

				}

				// Written after the branch above, so on the first tick it already shows pass 1 and
				// the same elapsed time as the Hindi text.
				EnglishLyricsFragment.durationText.setText(playCount + " / "
						+ PlaybackSettingsFragment.repeatTimes + " \t\t\t\t "
						+ utils.milliSecondsToTimer(totalPositionMs) + " / "
						+ utils.milliSecondsToTimer(totalDuration));

				// Runs again after 100 milliseconds
				progressHandler.postDelayed(this, 100);

			} catch (Exception e) {

			}
		}
	};

	/**
	 * Runs the large flame loop, which is posted while the lamp is on.
	 */
	private Handler flameHandler = new Handler();

	// Runnable for flickering flame after the lamp is on
	private Runnable flameUpdate = new Runnable() {
		// Steps the large flame through the frames every 100 ms. frameIndex always wraps back
		// below the frame count, so the check is always true.
		@Override
		public void run() {

			// Example: with frameIndex at 6 it becomes 7, equals the length, resets to 0 and draws
			// f1; from 0 it becomes 1 and draws f2.
			if (frameIndex < flameFrameIds.length) {
				frameIndex++;

				if (frameIndex == flameFrameIds.length) {
					frameIndex = 0;
				}

				MA.flameButton.setBackgroundResource(flameFrameIds[frameIndex]);
			}
			// Reposts unconditionally, so the loop ends only when its callbacks are removed from
			// flameHandler.
			flameHandler.postDelayed(this, 100);
		}
	};

	/**
	 * A separate handler for the small flame, so each loop can be cancelled without touching the
	 * other.
	 */
	private Handler flameHandler2 = new Handler();

	// Runnable for flickering flame before the lamp is on
	private Runnable flameUpdate2 = new Runnable() {
		// Same stepping as flameUpdate, drawn on the small flame button.
		@Override
		public void run() {

			// Shares frameIndex with flameUpdate, so switching loops continues the frame sequence
			// rather than starting over.
			if (frameIndex < flameFrameIds.length) {
				frameIndex++;

				if (frameIndex == flameFrameIds.length) {
					frameIndex = 0;
				}

				// Draws on this fragment's own flame button, which the lamp-on branch hides.
				flameButton.setBackgroundResource(flameFrameIds[frameIndex]);

			}
			// Reposts on flameHandler2 every 100 ms until onPause, onDestroy or the lamp-on branch
			// removes it.
			flameHandler2.postDelayed(this, 100);

		}
	};

	// Create Custom Methods
	private void highlightLyricsAt(long position) {
		// An exception, such as a null lyrics view, stops the rest of the color and text updates
		// for this tick only.
		try {

			// Positions fit easily in an int, since the last cue point is 467000 ms.
			currentPositionMs = (int) position;

			// Odd-numbered intervals light the first line (line1). Even-numbered ones light the
			// second. Each branch also dims the other line.
			if ((currentPositionMs > cuePoint01Ms)
					&& (currentPositionMs < cuePoint02Ms)) {
				// Between 10 and 9000 ms, for example at 4000 ms, the first line of the opening
				// couplet is lit; at 10 ms or below no branch matches and the colors stay as they
				// were.
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			// The bounds are strict, so a sample exactly on a cue time such as 9000 ms matches no
			// branch and keeps the previous tick's colors.
			if ((currentPositionMs > cuePoint02Ms)
					&& (currentPositionMs < cuePoint03Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			// Example: at 16000 ms this branch lights line1, and the text block further down shows
			// ch3 and ch4 for the same interval.
			if ((currentPositionMs > cuePoint03Ms)
					&& (currentPositionMs < cuePoint04Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint04Ms)
					&& (currentPositionMs < cuePoint05Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			// This interval runs 11000 ms, from 26000 to 37000, longer than most of the roughly
			// 5000 to 6000 ms intervals around it.
			if ((currentPositionMs > cuePoint05Ms)
					&& (currentPositionMs < cuePoint06Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint06Ms)
					&& (currentPositionMs < cuePoint07Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint07Ms)
					&& (currentPositionMs < cuePoint08Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint08Ms)
					&& (currentPositionMs < cuePoint09Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint09Ms)
					&& (currentPositionMs < cuePoint10Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint10Ms)
					&& (currentPositionMs < cuePoint11Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint11Ms)
					&& (currentPositionMs < cuePoint12Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint12Ms)
					&& (currentPositionMs < cuePoint13Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			// The intervals are disjoint, so at most one color branch matches a given position.
			if ((currentPositionMs > cuePoint13Ms)
					&& (currentPositionMs < cuePoint14Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint14Ms)
					&& (currentPositionMs < cuePoint15Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint15Ms)
					&& (currentPositionMs < cuePoint16Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint16Ms)
					&& (currentPositionMs < cuePoint17Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint17Ms)
					&& (currentPositionMs < cuePoint18Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint18Ms)
					&& (currentPositionMs < cuePoint19Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint19Ms)
					&& (currentPositionMs < cuePoint20Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint20Ms)
					&& (currentPositionMs < cuePoint21Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint21Ms)
					&& (currentPositionMs < cuePoint22Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint22Ms)
					&& (currentPositionMs < cuePoint23Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint23Ms)
					&& (currentPositionMs < cuePoint24Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint24Ms)
					&& (currentPositionMs < cuePoint25Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			// Example: at 154500 ms this branch lights line1 of the couplet that the text block
			// for 154000 to 164000 ms shows as ch25 and ch26.
			if ((currentPositionMs > cuePoint25Ms)
					&& (currentPositionMs < cuePoint26Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint26Ms)
					&& (currentPositionMs < cuePoint27Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint27Ms)
					&& (currentPositionMs < cuePoint28Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint28Ms)
					&& (currentPositionMs < cuePoint29Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint29Ms)
					&& (currentPositionMs < cuePoint30Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint30Ms)
					&& (currentPositionMs < cuePoint31Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint31Ms)
					&& (currentPositionMs < cuePoint32Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint32Ms)
					&& (currentPositionMs < cuePoint33Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint33Ms)
					&& (currentPositionMs < cuePoint34Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint34Ms)
					&& (currentPositionMs < cuePoint35Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint35Ms)
					&& (currentPositionMs < cuePoint36Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint36Ms)
					&& (currentPositionMs < cuePoint37Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint37Ms)
					&& (currentPositionMs < cuePoint38Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint38Ms)
					&& (currentPositionMs < cuePoint39Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint39Ms)
					&& (currentPositionMs < cuePoint40Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint40Ms)
					&& (currentPositionMs < cuePoint41Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint41Ms)
					&& (currentPositionMs < cuePoint42Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint42Ms)
					&& (currentPositionMs < cuePoint43Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint43Ms)
					&& (currentPositionMs < cuePoint44Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint44Ms)
					&& (currentPositionMs < cuePoint45Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint45Ms)
					&& (currentPositionMs < cuePoint46Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint46Ms)
					&& (currentPositionMs < cuePoint47Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint47Ms)
					&& (currentPositionMs < cuePoint48Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint48Ms)
					&& (currentPositionMs < cuePoint49Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint49Ms)
					&& (currentPositionMs < cuePoint50Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint50Ms)
					&& (currentPositionMs < cuePoint51Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint51Ms)
					&& (currentPositionMs < cuePoint52Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint52Ms)
					&& (currentPositionMs < cuePoint53Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint53Ms)
					&& (currentPositionMs < cuePoint54Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint54Ms)
					&& (currentPositionMs < cuePoint55Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint55Ms)
					&& (currentPositionMs < cuePoint56Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint56Ms)
					&& (currentPositionMs < cuePoint57Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint57Ms)
					&& (currentPositionMs < cuePoint58Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint58Ms)
					&& (currentPositionMs < cuePoint59Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint59Ms)
					&& (currentPositionMs < cuePoint60Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint60Ms)
					&& (currentPositionMs < cuePoint61Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint61Ms)
					&& (currentPositionMs < cuePoint62Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint62Ms)
					&& (currentPositionMs < cuePoint63Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint63Ms)
					&& (currentPositionMs < cuePoint64Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint64Ms)
					&& (currentPositionMs < cuePoint65Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint65Ms)
					&& (currentPositionMs < cuePoint66Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint66Ms)
					&& (currentPositionMs < cuePoint67Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint67Ms)
					&& (currentPositionMs < cuePoint68Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			// This interval lights line2 from 407000 to 422000 ms, one of the longest spans in the
			// list.
			if ((currentPositionMs > cuePoint68Ms)
					&& (currentPositionMs < cuePoint69Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint69Ms)
					&& (currentPositionMs < cuePoint70Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint70Ms)
					&& (currentPositionMs < cuePoint71Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			if ((currentPositionMs > cuePoint71Ms)
					&& (currentPositionMs < cuePoint72Ms)) {
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(dimColorHex));
			}
			// The last interval, from 444000 to 467000 ms; after 467000 ms no branch matches and
			// line2 stays lit until completion or stop resets the colors.
			if ((currentPositionMs > cuePoint72Ms)
					&& (currentPositionMs < cuePoint73Ms)) {
				HindiLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				HindiLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
				EnglishLyricsFragment.line2.setTextColor(Color.parseColor(redColorHex));
				EnglishLyricsFragment.line1.setTextColor(Color.parseColor(dimColorHex));
			}
			// The text blocks each cover two color intervals, from one odd cue point to the next
			// odd one, so the text changes only when line1 becomes lit.
			if ((currentPositionMs > cuePoint01Ms)
					&& (currentPositionMs < cuePoint03Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch1);
				HindiLyricsFragment.line2.setText(R.string.ch2);
				EnglishLyricsFragment.line1.setText(R.string.ce1);
				EnglishLyricsFragment.line2.setText(R.string.ce2);
			}
			// Example: at 16000 ms, 15000 is below and 26000 above, so the lines read ch3 and ch4
			// in Hindi and ce3 and ce4 in English.
			if ((currentPositionMs > cuePoint03Ms)
					&& (currentPositionMs < cuePoint05Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch3);
				HindiLyricsFragment.line2.setText(R.string.ch4);
				EnglishLyricsFragment.line1.setText(R.string.ce3);
				EnglishLyricsFragment.line2.setText(R.string.ce4);
			}
			if ((currentPositionMs > cuePoint05Ms)
					&& (currentPositionMs < cuePoint07Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch5);
				HindiLyricsFragment.line2.setText(R.string.ch6);
				EnglishLyricsFragment.line1.setText(R.string.ce5);
				EnglishLyricsFragment.line2.setText(R.string.ce6);
			}
			if ((currentPositionMs > cuePoint07Ms)
					&& (currentPositionMs < cuePoint09Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch7);
				HindiLyricsFragment.line2.setText(R.string.ch8);
				EnglishLyricsFragment.line1.setText(R.string.ce7);
				EnglishLyricsFragment.line2.setText(R.string.ce8);
			}
			if ((currentPositionMs > cuePoint09Ms)
					&& (currentPositionMs < cuePoint11Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch9);
				HindiLyricsFragment.line2.setText(R.string.ch10);
				EnglishLyricsFragment.line1.setText(R.string.ce9);
				EnglishLyricsFragment.line2.setText(R.string.ce10);
			}
			if ((currentPositionMs > cuePoint11Ms)
					&& (currentPositionMs < cuePoint13Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch11);
				HindiLyricsFragment.line2.setText(R.string.ch12);
				EnglishLyricsFragment.line1.setText(R.string.ce11);
				EnglishLyricsFragment.line2.setText(R.string.ce12);
			}
			if ((currentPositionMs > cuePoint13Ms)
					&& (currentPositionMs < cuePoint15Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch13);
				HindiLyricsFragment.line2.setText(R.string.ch14);
				EnglishLyricsFragment.line1.setText(R.string.ce13);
				EnglishLyricsFragment.line2.setText(R.string.ce14);
			}
			if ((currentPositionMs > cuePoint15Ms)
					&& (currentPositionMs < cuePoint17Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch15);
				HindiLyricsFragment.line2.setText(R.string.ch16);
				EnglishLyricsFragment.line1.setText(R.string.ce15);
				EnglishLyricsFragment.line2.setText(R.string.ce16);
			}
			if ((currentPositionMs > cuePoint17Ms)
					&& (currentPositionMs < cuePoint19Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch17);
				HindiLyricsFragment.line2.setText(R.string.ch18);
				EnglishLyricsFragment.line1.setText(R.string.ce17);
				EnglishLyricsFragment.line2.setText(R.string.ce18);
			}
			if ((currentPositionMs > cuePoint19Ms)
					&& (currentPositionMs < cuePoint21Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch19);
				HindiLyricsFragment.line2.setText(R.string.ch20);
				EnglishLyricsFragment.line1.setText(R.string.ce19);
				EnglishLyricsFragment.line2.setText(R.string.ce20);
			}
			if ((currentPositionMs > cuePoint21Ms)
					&& (currentPositionMs < cuePoint23Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch21);
				HindiLyricsFragment.line2.setText(R.string.ch22);
				EnglishLyricsFragment.line1.setText(R.string.ce21);
				EnglishLyricsFragment.line2.setText(R.string.ce22);
			}
			if ((currentPositionMs > cuePoint23Ms)
					&& (currentPositionMs < cuePoint25Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch23);
				HindiLyricsFragment.line2.setText(R.string.ch24);
				EnglishLyricsFragment.line1.setText(R.string.ce23);
				EnglishLyricsFragment.line2.setText(R.string.ce24);
			}
			if ((currentPositionMs > cuePoint25Ms)
					&& (currentPositionMs < cuePoint27Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch25);
				HindiLyricsFragment.line2.setText(R.string.ch26);
				EnglishLyricsFragment.line1.setText(R.string.ce25);
				EnglishLyricsFragment.line2.setText(R.string.ce26);
			}
			if ((currentPositionMs > cuePoint27Ms)
					&& (currentPositionMs < cuePoint29Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch27);
				HindiLyricsFragment.line2.setText(R.string.ch28);
				EnglishLyricsFragment.line1.setText(R.string.ce27);
				EnglishLyricsFragment.line2.setText(R.string.ce28);
			}
			if ((currentPositionMs > cuePoint29Ms)
					&& (currentPositionMs < cuePoint31Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch29);
				HindiLyricsFragment.line2.setText(R.string.ch30);
				EnglishLyricsFragment.line1.setText(R.string.ce29);
				EnglishLyricsFragment.line2.setText(R.string.ce30);
			}
			if ((currentPositionMs > cuePoint31Ms)
					&& (currentPositionMs < cuePoint33Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch31);
				HindiLyricsFragment.line2.setText(R.string.ch32);
				EnglishLyricsFragment.line1.setText(R.string.ce31);
				EnglishLyricsFragment.line2.setText(R.string.ce32);
			}
			if ((currentPositionMs > cuePoint33Ms)
					&& (currentPositionMs < cuePoint35Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch33);
				HindiLyricsFragment.line2.setText(R.string.ch34);
				EnglishLyricsFragment.line1.setText(R.string.ce33);
				EnglishLyricsFragment.line2.setText(R.string.ce34);
			}
			if ((currentPositionMs > cuePoint35Ms)
					&& (currentPositionMs < cuePoint37Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch35);
				HindiLyricsFragment.line2.setText(R.string.ch36);
				EnglishLyricsFragment.line1.setText(R.string.ce35);
				EnglishLyricsFragment.line2.setText(R.string.ce36);
			}
			if ((currentPositionMs > cuePoint37Ms)
					&& (currentPositionMs < cuePoint39Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch37);
				HindiLyricsFragment.line2.setText(R.string.ch38);
				EnglishLyricsFragment.line1.setText(R.string.ce37);
				EnglishLyricsFragment.line2.setText(R.string.ce38);
			}
			if ((currentPositionMs > cuePoint39Ms)
					&& (currentPositionMs < cuePoint41Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch39);
				HindiLyricsFragment.line2.setText(R.string.ch40);
				EnglishLyricsFragment.line1.setText(R.string.ce39);
				EnglishLyricsFragment.line2.setText(R.string.ce40);
			}
			if ((currentPositionMs > cuePoint41Ms)
					&& (currentPositionMs < cuePoint43Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch41);
				HindiLyricsFragment.line2.setText(R.string.ch42);
				EnglishLyricsFragment.line1.setText(R.string.ce41);
				EnglishLyricsFragment.line2.setText(R.string.ce42);
			}
			if ((currentPositionMs > cuePoint43Ms)
					&& (currentPositionMs < cuePoint45Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch43);
				HindiLyricsFragment.line2.setText(R.string.ch44);
				EnglishLyricsFragment.line1.setText(R.string.ce43);
				EnglishLyricsFragment.line2.setText(R.string.ce44);
			}
			if ((currentPositionMs > cuePoint45Ms)
					&& (currentPositionMs < cuePoint47Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch45);
				HindiLyricsFragment.line2.setText(R.string.ch46);
				EnglishLyricsFragment.line1.setText(R.string.ce45);
				EnglishLyricsFragment.line2.setText(R.string.ce46);
			}
			if ((currentPositionMs > cuePoint47Ms)
					&& (currentPositionMs < cuePoint49Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch47);
				HindiLyricsFragment.line2.setText(R.string.ch48);
				EnglishLyricsFragment.line1.setText(R.string.ce47);
				EnglishLyricsFragment.line2.setText(R.string.ce48);
			}
			if ((currentPositionMs > cuePoint49Ms)
					&& (currentPositionMs < cuePoint51Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch49);
				HindiLyricsFragment.line2.setText(R.string.ch50);
				EnglishLyricsFragment.line1.setText(R.string.ce49);
				EnglishLyricsFragment.line2.setText(R.string.ce50);
			}
			if ((currentPositionMs > cuePoint51Ms)
					&& (currentPositionMs < cuePoint53Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch51);
				HindiLyricsFragment.line2.setText(R.string.ch52);
				EnglishLyricsFragment.line1.setText(R.string.ce51);
				EnglishLyricsFragment.line2.setText(R.string.ce52);
			}
			if ((currentPositionMs > cuePoint53Ms)
					&& (currentPositionMs < cuePoint55Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch53);
				HindiLyricsFragment.line2.setText(R.string.ch54);
				EnglishLyricsFragment.line1.setText(R.string.ce53);
				EnglishLyricsFragment.line2.setText(R.string.ce54);
			}
			if ((currentPositionMs > cuePoint55Ms)
					&& (currentPositionMs < cuePoint57Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch55);
				HindiLyricsFragment.line2.setText(R.string.ch56);
				EnglishLyricsFragment.line1.setText(R.string.ce55);
				EnglishLyricsFragment.line2.setText(R.string.ce56);
			}
			if ((currentPositionMs > cuePoint57Ms)
					&& (currentPositionMs < cuePoint59Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch57);
				HindiLyricsFragment.line2.setText(R.string.ch58);
				EnglishLyricsFragment.line1.setText(R.string.ce57);
				EnglishLyricsFragment.line2.setText(R.string.ce58);
			}
			if ((currentPositionMs > cuePoint59Ms)
					&& (currentPositionMs < cuePoint61Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch59);
				HindiLyricsFragment.line2.setText(R.string.ch60);
				EnglishLyricsFragment.line1.setText(R.string.ce59);
				EnglishLyricsFragment.line2.setText(R.string.ce60);
			}
			if ((currentPositionMs > cuePoint61Ms)
					&& (currentPositionMs < cuePoint63Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch61);
				HindiLyricsFragment.line2.setText(R.string.ch62);
				EnglishLyricsFragment.line1.setText(R.string.ce61);
				EnglishLyricsFragment.line2.setText(R.string.ce62);
			}
			if ((currentPositionMs > cuePoint63Ms)
					&& (currentPositionMs < cuePoint65Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch63);
				HindiLyricsFragment.line2.setText(R.string.ch64);
				EnglishLyricsFragment.line1.setText(R.string.ce63);
				EnglishLyricsFragment.line2.setText(R.string.ce64);
			}
			if ((currentPositionMs > cuePoint65Ms)
					&& (currentPositionMs < cuePoint67Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch65);
				HindiLyricsFragment.line2.setText(R.string.ch66);
				EnglishLyricsFragment.line1.setText(R.string.ce65);
				EnglishLyricsFragment.line2.setText(R.string.ce66);
			}
			if ((currentPositionMs > cuePoint67Ms)
					&& (currentPositionMs < cuePoint69Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch67);
				HindiLyricsFragment.line2.setText(R.string.ch68);
				EnglishLyricsFragment.line1.setText(R.string.ce67);
				EnglishLyricsFragment.line2.setText(R.string.ce68);
			}
			if ((currentPositionMs > cuePoint69Ms)
					&& (currentPositionMs < cuePoint71Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch69);
				HindiLyricsFragment.line2.setText(R.string.ch70);
				EnglishLyricsFragment.line1.setText(R.string.ce69);
				EnglishLyricsFragment.line2.setText(R.string.ce70);
			}
			// The last couplet stays on screen after 467000 ms, since no later block matches.
			if ((currentPositionMs > cuePoint71Ms)
					&& (currentPositionMs < cuePoint73Ms)) {
				HindiLyricsFragment.line1.setText(R.string.ch71);
				HindiLyricsFragment.line2.setText(R.string.ch72);
				EnglishLyricsFragment.line1.setText(R.string.ce71);
				EnglishLyricsFragment.line2.setText(R.string.ce72);
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Chooses one of four size sets by smallestScreenWidthDp; widths below 320 dp and from 360 to
	 * 479 dp keep the sizes from the XML.
	 */
	private void applyScreenLayout() {

		// Each apply method has its own catch, so this one only guards reading config.
		try {

			// Pick button sizes by the smallest screen width

			if (config.smallestScreenWidthDp >= 320
					&& config.smallestScreenWidthDp < 360) {
				// Example: a smallest width of 340 dp falls in 320 to 359 and uses the dimension
				// set ending in 1.
				applySmallLayout();
			} else if (config.smallestScreenWidthDp >= 360
					&& config.smallestScreenWidthDp < 480) {
				// Default layout, nothing to do
			} else if (config.smallestScreenWidthDp >= 480
					&& config.smallestScreenWidthDp < 600) {
				// Example: a smallest width of 533 dp falls in 480 to 599 and uses the dimension
				// set ending in 2.
				applyMediumLayout();
			} else if (config.smallestScreenWidthDp >= 600
					&& config.smallestScreenWidthDp < 720) {
				// Example: a smallest width of 600 dp uses the dimension set ending in 3.
				applyLargeLayout();
			} else if (config.smallestScreenWidthDp >= 720) {
				// Any smallest width of 720 dp or more uses the dimension set ending in 4.
				applyXLargeLayout();
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Sets width and height of all six buttons from the set ending in 1; a failure on one button
	 * skips the buttons after it.
	 */
	private void applySmallLayout() {

		try {

			// New LinearLayout.LayoutParams replace those from the XML, so margins, weight and
			// gravity set there fall back to their defaults.
			playButton.setLayoutParams(new LayoutParams(getResources()
					.getDimensionPixelSize(R.dimen.btn_play_width1),
					getResources().getDimensionPixelSize(R.dimen.btn_play_height1)));

			stopButton.setLayoutParams(new LayoutParams(getResources()
					.getDimensionPixelSize(R.dimen.btn_stop_width1),
					getResources().getDimensionPixelSize(R.dimen.btn_stop_height1)));

			flameButton.setLayoutParams(new LayoutParams(getResources()
					.getDimensionPixelSize(R.dimen.btn_flame_width1),
					getResources().getDimensionPixelSize(R.dimen.btn_flame_height1)));

			lampButton.setLayoutParams(new LayoutParams(getResources()
					.getDimensionPixelSize(R.dimen.btn_lamp_icon_width1),
					getResources().getDimensionPixelSize(
							R.dimen.btn_lamp_icon_height1)));

			bellButton.setLayoutParams(new LayoutParams(getResources()
					.getDimensionPixelSize(R.dimen.btn_bell_width1),
					getResources().getDimensionPixelSize(R.dimen.btn_bell_height1)));

			miniButton.setLayoutParams(new LayoutParams(getResources()
					.getDimensionPixelSize(R.dimen.btn_mini_width1),
					getResources().getDimensionPixelSize(R.dimen.btn_mini_height1)));

		} catch (Exception e) {
		}

	}

	/**
	 * Same steps as applySmallLayout, with the dimension set ending in 2.
	 */
	private void applyMediumLayout() {

		try {

			// getDimensionPixelSize converts the stored dimension to whole pixels for the current
			// screen density.
			playButton.setLayoutParams(new LayoutParams(getResources()
					.getDimensionPixelSize(R.dimen.btn_play_width2),
					getResources().getDimensionPixelSize(R.dimen.btn_play_height2)));

			stopButton.setLayoutParams(new LayoutParams(getResources()
					.getDimensionPixelSize(R.dimen.btn_stop_width2),
					getResources().getDimensionPixelSize(R.dimen.btn_stop_height2)));

			flameButton.setLayoutParams(new LayoutParams(getResources()
					.getDimensionPixelSize(R.dimen.btn_flame_width2),
					getResources().getDimensionPixelSize(R.dimen.btn_flame_height2)));

			lampButton.setLayoutParams(new LayoutParams(getResources()
					.getDimensionPixelSize(R.dimen.btn_lamp_icon_width2),
					getResources().getDimensionPixelSize(
							R.dimen.btn_lamp_icon_height2)));

			bellButton.setLayoutParams(new LayoutParams(getResources()
					.getDimensionPixelSize(R.dimen.btn_bell_width2),
					getResources().getDimensionPixelSize(R.dimen.btn_bell_height2)));

			miniButton.setLayoutParams(new LayoutParams(getResources()
					.getDimensionPixelSize(R.dimen.btn_mini_width2),
					getResources().getDimensionPixelSize(R.dimen.btn_mini_height2)));

		} catch (Exception e) {
		}

	}

	/**
	 * Same steps as applySmallLayout, with the dimension set ending in 3.
	 */
	private void applyLargeLayout() {

		try {

			playButton.setLayoutParams(new LayoutParams(getResources()
					.getDimensionPixelSize(R.dimen.btn_play_width3),
					getResources().getDimensionPixelSize(R.dimen.btn_play_height3)));

			stopButton.setLayoutParams(new LayoutParams(getResources()
					.getDimensionPixelSize(R.dimen.btn_stop_width3),
					getResources().getDimensionPixelSize(R.dimen.btn_stop_height3)));

			flameButton.setLayoutParams(new LayoutParams(getResources()
					.getDimensionPixelSize(R.dimen.btn_flame_width3),
					getResources().getDimensionPixelSize(R.dimen.btn_flame_height3)));

			lampButton.setLayoutParams(new LayoutParams(getResources()
					.getDimensionPixelSize(R.dimen.btn_lamp_icon_width3),
					getResources().getDimensionPixelSize(
							R.dimen.btn_lamp_icon_height3)));

			bellButton.setLayoutParams(new LayoutParams(getResources()
					.getDimensionPixelSize(R.dimen.btn_bell_width3),
					getResources().getDimensionPixelSize(R.dimen.btn_bell_height3)));

			miniButton.setLayoutParams(new LayoutParams(getResources()
					.getDimensionPixelSize(R.dimen.btn_mini_width3),
					getResources().getDimensionPixelSize(R.dimen.btn_mini_height3)));

		} catch (Exception e) {
		}

	}

	/**
	 * Same steps as applySmallLayout, with the dimension set ending in 4.
	 */
	private void applyXLargeLayout() {

		try {

			playButton.setLayoutParams(new LayoutParams(getResources()
					.getDimensionPixelSize(R.dimen.btn_play_width4),
					getResources().getDimensionPixelSize(R.dimen.btn_play_height4)));

			stopButton.setLayoutParams(new LayoutParams(getResources()
					.getDimensionPixelSize(R.dimen.btn_stop_width4),
					getResources().getDimensionPixelSize(R.dimen.btn_stop_height4)));

			flameButton.setLayoutParams(new LayoutParams(getResources()
					.getDimensionPixelSize(R.dimen.btn_flame_width4),
					getResources().getDimensionPixelSize(R.dimen.btn_flame_height4)));

			lampButton.setLayoutParams(new LayoutParams(getResources()
					.getDimensionPixelSize(R.dimen.btn_lamp_icon_width4),
					getResources().getDimensionPixelSize(
							R.dimen.btn_lamp_icon_height4)));

			bellButton.setLayoutParams(new LayoutParams(getResources()
					.getDimensionPixelSize(R.dimen.btn_bell_width4),
					getResources().getDimensionPixelSize(R.dimen.btn_bell_height4)));

			miniButton.setLayoutParams(new LayoutParams(getResources()
					.getDimensionPixelSize(R.dimen.btn_mini_width4),
					getResources().getDimensionPixelSize(R.dimen.btn_mini_height4)));

		} catch (Exception e) {
		}
	}

}
