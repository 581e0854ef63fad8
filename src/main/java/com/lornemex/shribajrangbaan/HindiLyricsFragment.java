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
 * Hindi Lyrics Fragment 
 */

public class HindiLyricsFragment extends Fragment {

    // Declare TextViews of Hindi Lyrics,
    public static TextView line1, line2, durationText;
    
    // Declare button for lyrics activity,
 	private Button btnHLyrics;
 	
 	// Screen configuration used to pick text sizes,
    private Configuration config;

    /**
     * Builds the Hindi lyrics page and publishes its TextViews through static fields, so other
     * classes can fill them in. Each new view replaces the earlier references.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Initialize Configuration,
        config = getResources().getConfiguration();
        
        // Inflate flow2 layout for Hindi Lyrics fragment,
        View rootView = inflater.inflate(R.layout.flow2, container, false);

        // Any failure here is swallowed and the view is still returned, possibly with no listener
        // on the lyrics button.
        try{
        	// Initialise TextView of Hindi Lyrics,
            line1 = rootView.findViewById(R.id.txt_h1);
            // Both Hindi lyric views always share one size.
            line2 = rootView.findViewById(R.id.txt_h2);

            // Display Total & current Duration,
            durationText = rootView.findViewById(R.id.tc_h);
            
            // Initialize button,
         	btnHLyrics = rootView.findViewById(R.id.hlyrics_btn);
              	
            // Update text size for different screen sizes
            updateTextSizeForScreen();      
            
         	// Check Button click event for go to the Hindi Lyrics screen,
         	btnHLyrics.setOnClickListener(new View.OnClickListener() {
         		 @Override
                 public void onClick(View arg0) {
         			// Opens LHA, and a new screen is started on every tap.
         			Intent intent = new Intent(getActivity(), LHA.class);
               	 	// Only the class is set on the intent, so LHA receives no extras.
               	 	startActivity(intent);
         		 }});
         	
        }catch(Exception e){}

        // The static line1, line2 and durationText now point into this view, so PlayerFragment
        // writes into the Hindi page built most recently.
        return rootView;
    }

    /**
     * Uses the same dp bands as the English page, so the two pages change size category at the
     * same widths. Below 320 and from 360 to 479 the layout sizes stay.
     */
    private void updateTextSizeForScreen() {
    	// A width of 600 picks setLargeTextSize, which gives 24 sp here against 23 on the English
    	// page. A width of 411 falls in the band that keeps the layout sizes.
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
    	// Sizes are in sp. The values match the English page in the small and medium bands.
    	try{
    	 // Set Text size for Hindi Lyrics
       line1.setTextSize(16);
       // The duration text is 7 sp below the lyrics here.
       line2.setTextSize(16);
    	 
       // Set Text size for current & total duration,
       durationText.setTextSize(9);
    	
    	}catch(Exception e){}
    }
  
    // Method to Set text size for Large screen (medium size)
    private void setMediumTextSize(){
    	// Used for 480 to 599 dp.
    	try{
    		  // Set Text size for Hindi Lyrics
        line1.setTextSize(20);
        // There is an 8 sp gap between the lyrics and the duration text in this band.
        line2.setTextSize(20);
    	 
        // Set Text size for current & total duration,
        durationText.setTextSize(12);
    	
    	}catch(Exception e){}
    }

    // Method to Set text size for XLarge screen (Large size)
    private void setLargeTextSize(){
    	// Uses 24 here where the English page uses 23, so the two pages are not identical at this
    	// size.
    	try{
    		  // Set Text size for Hindi Lyrics
        line1.setTextSize(24);
        // The gap stays at 8 sp here, one more than on the English page.
        line2.setTextSize(24);
    	 
        // Set Text size for current & total duration,
        durationText.setTextSize(16);
    	
    	}catch(Exception e){}
    }
    
    // Method to Set text size for XXLarge Screen (XLarge size)
    private void setXLargeTextSize(){
    	// Uses 28 here where the English page uses 26.
    	try{
    		// Set Text size for Hindi Lyrics
       line1.setTextSize(28);
       // The gap is still 8 sp, while the English page has 6 at this size.
       line2.setTextSize(28);
       
       // Set Text size for current & total duration,
       durationText.setTextSize(20);
    	}catch(Exception e){}
    }
    
}
