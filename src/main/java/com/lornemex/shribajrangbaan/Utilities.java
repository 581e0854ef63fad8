package com.lornemex.shribajrangbaan;

/**
 * Turns playback times into the clock text of the timer lines.
 */
public class Utilities {

	/**
	 * Milliseconds as minutes and two-digit seconds ("7:47"), with hours in front when there are
	 * any ("1:02:05").
	 */
	public String milliSecondsToTimer(long milliseconds) {
		long hours = milliseconds / 3600000;
		// Minutes come from the remainder after whole hours, so 3,725,000 ms gives 2 minutes, not
		// 62.
		long minutes = (milliseconds % 3600000) / 60000;
		long seconds = (milliseconds % 60000) / 1000;
		String secondsText = (seconds < 10 ? ":0" : ":") + seconds;
		if (hours > 0) {
			return hours + (minutes < 10 ? ":0" : ":") + minutes + secondsText;
		}
		return minutes + secondsText;
	}
}
