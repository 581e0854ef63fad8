package com.lornemex.shribajrangbaan;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * English Lyrics Fragment 
 */

public class EnglishLyricsFragment extends Fragment {

    // Declare TextViews of English Lyrics,
    public static TextView line1, line2, durationText;
    
    // Declare button for lyrics activity,
 	private Button btnELyrics;
 	
 	// Screen configuration used to pick text sizes,
    private Configuration config;

    /**
     * Builds the English lyrics page and publishes its TextViews through static fields, so other
     * classes can write lyric text and durations into them. Each new view replaces the earlier
     * references.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Initialize Configuration,
        config = getResources().getConfiguration();
        
        // Inflate flow1 layout for English Lyrics fragment,
        View rootView = inflater.inflate(R.layout.flow1, container, false);

        // Any failure while binding views or sizing text is swallowed, and the inflated view is
        // still returned, possibly without a click listener.
        try {
        	// Initialise TextView of English Lyrics,
            line1 = rootView.findViewById(R.id.txt_eng1);
            // The two lyric TextViews always get the same text size in every size category.
            line2 = rootView.findViewById(R.id.txt_eng2);

            // Display Total & current Duration,
            durationText = rootView.findViewById(R.id.tc_e);
            
            // Initialize button,
         	btnELyrics = rootView.findViewById(R.id.elyrics_btn);
             	
            // Update text size for different screen sizes
            updateTextSizeForScreen();
            
         	// Check Button click event for go to the English Lyrics screen,
         	btnELyrics.setOnClickListener(new View.OnClickListener() {
         		 @Override
                 public void onClick(View arg0) {
         			// Opens LEA from the hosting activity, and a new screen is started on every
         			// tap.
         			Intent intent = new Intent(getActivity(), LEA.class);
               	 	// Only the class is set on the intent, so LEA receives no extras.
               	 	startActivity(intent);
         		 }});
        }catch(Exception e){}

        // The static line1, line2 and durationText now point into this view, so PlayerFragment
        // writes lyrics and timer text into the English page built most recently.
        return rootView;
    }

    /**
     * Picks a text size by smallestScreenWidthDp, which stays the same when the device rotates.
     * Widths below 320 and widths from 360 to 479 keep the sizes set in the layout. For example,
     * 411 keeps the layout size, while 600 selects 23 and 16.
     */
    private void updateTextSizeForScreen() {
    	// The bands do not overlap and are checked from small to large, so at most one setter
    	// runs. A width of 319 matches none, and 320 picks setSmallTextSize.
    	try{
    	// Check for smallestScreenWidthDp to determine the size category
        if (config.smallestScreenWidthDp >= 320 && config.smallestScreenWidthDp < 360) {
        	// Small Screen size
           setSmallTextSize();
           
        }else if (config.smallestScreenWidthDp >= 360 && config.smallestScreenWidthDp < 480) {
        	// Normal Screen size keeps the layout's text size
           
       }else if (config.smallestScreenWidthDp >= 480 && config.smallestScreenWidthDp < 600) {
    	   // Large Screen size
           setMediumTextSize();
           
       }else if (config.smallestScreenWidthDp >= 600 && config.smallestScreenWidthDp < 720) {
    	   // X Large size
           setLargeTextSize();
           
       }else if (config.smallestScreenWidthDp >= 720) {
    	   // XX Large Screen size
           setXLargeTextSize();
           
       }
       
    	}catch(Exception e){}
    }
    
    // Method to Set text size for low resolution screen (small size)
    private void setSmallTextSize(){
    	// Sizes here are in scaled pixels, because single-argument setTextSize uses sp. The
    	// duration line stays smaller than the lyrics.
    	try{
    		// Set Text size for English Lyrics
    	 
    	line1.setTextSize(16);
    	// This runs before the click listener is attached, so an exception here skips that
    	// listener entirely.
    	line2.setTextSize(16);

		// Set Text size for current & total duration,
		durationText.setTextSize(9);
    	
    	}catch(Exception e){}
    }
  
    // Method to Set text size for Large screen (medium size)
    private void setMediumTextSize(){
    	// Used for 480 to 599 dp.
    	try{
    		// Set Text size for English Lyrics
    	 
    	line1.setTextSize(20);
    	// line2 always matches line1. In this band the duration text is 8 sp smaller than the
    	// lyrics.
    	line2.setTextSize(20);

		// Set Text size for current & total duration,
		durationText.setTextSize(12);
    	
    	}catch(Exception e){}
    }

    // Method to Set text size for XLarge screen (Large size)
    private void setLargeTextSize(){
    	// Used for 600 to 719 dp.
    	try{
    		// Set Text size for English Lyrics
    	 
    	line1.setTextSize(23);
    	// Here the gap between the lyrics and the duration text is 7 sp.
    	line2.setTextSize(23);

		// Set Text size for current & total duration,
		durationText.setTextSize(16);
    	
    	}catch(Exception e){}
    }
    
    // Method to Set text size for XXLarge Screen (XLarge size)
    private void setXLargeTextSize(){
    	// Used for 720 dp and up, and it is the largest step.
    	try{
    		// Set Text size for English Lyrics
    	 
    	line1.setTextSize(26);
    	// The gap narrows to 6 sp here, because in the upper bands the duration text grows faster
    	// than the lyrics.
    	line2.setTextSize(26);

		// Set Text size for current & total duration,
		durationText.setTextSize(20);
    	
    	}catch(Exception e){}
    }
    
}
