package com.lornemex.shribajrangbaan;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

/**
 * PlaybackSettings Fragment
*/

public class PlaybackSettingsFragment extends Fragment {
     
    // Repeat Buttons
    private Button sRepeatBtn1, sRepeatBtn2, sRepeatBtn3, sRepeatBtn4;
  
    // View to highlight buttons
    private View highlightView1, highlightView2, highlightView3, highlightView4;
    
    // Tap count to switch repeat count for repeat times button
    private int tapCount = 0;
    
    // Save the play count for repeat 
 	static int repeatTimes = 1;
 	
 	// Colors for selected and unselected buttons
 	private int redColor, blackColor;

 	// Screen configuration used to pick text sizes
    private Configuration config;
    
    // Jump animation for the tapped button
    private Animation jumpAnimation;
    
    /**
     * Builds the repeat-choice page. Each tap writes the chosen play count into the static repeatTimes and
     * resets PlayerFragment.playCount, which other classes read.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	 
        // The configuration is read before inflating, because updateTextSizeForScreen needs it.
        config = getResources().getConfiguration();
        // Each new view starts with the first button red, but repeatTimes is static and keeps
        // whatever value it already held until a button is tapped.
        View rootView = inflater.inflate(R.layout.flow4, container, false);
                                   
        // If any view lookup throws, the rest of the setup, including all click listeners, is
        // skipped silently.
        try{
        	
       	// RepeatBtns
       	sRepeatBtn1 = rootView.findViewById(R.id.btn_repeat1);
       	sRepeatBtn2 = rootView.findViewById(R.id.btn_repeat2);
       	sRepeatBtn3 = rootView.findViewById(R.id.btn_repeat3);
       	sRepeatBtn4 = rootView.findViewById(R.id.btn_repeat4);
   	
	       	// View to highlight the buttons,
	       	highlightView1 = rootView.findViewById(R.id.v5);
	       	// Each highlight view matches the button with the same number. Exactly one is made
	       	// visible per tap.
	       	highlightView2 = rootView.findViewById(R.id.v6);
	       	highlightView3 = rootView.findViewById(R.id.v7);
	       	highlightView4 = rootView.findViewById(R.id.v8);
	       	
	       	// Color of the selected button is Red
	        redColor = Color.RED;
		   	 
		   	// if the button is not selected color to Black,
		   	blackColor = Color.BLACK;
		   	
		   	// Update text size for different screen sizes
            updateTextSizeForScreen();

            // Load animation
			jumpAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.jump);
        	
			// First button is selected by default
			sRepeatBtn1.setTextColor(redColor);
			
			// Chooses one play. This is the only choice that sets PlayerFragment.playCount to 1 and not 0.
			sRepeatBtn1.setOnClickListener(new View.OnClickListener() {
	            // Only this choice sets playCount to 1. The other choices set 0, and
	            // PlayerFragment's first progress tick turns 0 into 1 while showing pass 1.
	            @Override
	            public void onClick(View v) {
	               // Clear all animation
	               sRepeatBtn2.clearAnimation();
	               // jumpAnimation is a single shared instance, so the other buttons are cleared
	               // before it starts on the tapped one.
	               sRepeatBtn3.clearAnimation();
	               sRepeatBtn4.clearAnimation();
	               
	               // Animate this
	               sRepeatBtn1.startAnimation(jumpAnimation);

	               // Reset tap count & text of times button
	               	sRepeatBtn4.setText("11");
	               	// Resetting tapCount means the next tap on the fourth button starts its cycle
	               	// again at 11.
	               	tapCount =0;
	               	 
				   	// Set play count of the player
				    PlayerFragment.playCount = 1;
				 
				    // Matches the default repeatTimes of 1, which pairs with the red first button set
				    // above.
				    repeatTimes = 1;
				    
				    // Change the button color for the first button
				   	sRepeatBtn1.setTextColor(redColor);
				   	// After any tap exactly one button is red. The fourth listener gets the same
				   	// result through highlightLastButton.
				   	sRepeatBtn2.setTextColor(blackColor);
				   	sRepeatBtn3.setTextColor(blackColor);
				   	sRepeatBtn4.setTextColor(blackColor);
				   	
				   	// Highlight first button
				   	highlightView1.setVisibility(View.VISIBLE);
				   	highlightView2.setVisibility(View.INVISIBLE);
				   	highlightView3.setVisibility(View.INVISIBLE);
				   	highlightView4.setVisibility(View.INVISIBLE);
	            }
	        });
			
			// Chooses 3 plays.
			sRepeatBtn2.setOnClickListener(new View.OnClickListener() {
	           @Override
	            public void onClick(View v) {
	        	   
	        	 // Clear all animation
	               sRepeatBtn1.clearAnimation();
	               sRepeatBtn3.clearAnimation();
	               sRepeatBtn4.clearAnimation();
	               
	               // Animate this
	               sRepeatBtn2.startAnimation(jumpAnimation);
	               
	             // Reset tap count & text of times button
		           	  sRepeatBtn4.setText("11");
		           	  // Without this reset, going back to the fourth button would continue from
		           	  // its previous step and not from 11.
		           	  tapCount =0;
	                     
					 // Reset play count
					  PlayerFragment.playCount = 0;
					 
					  // Every choice other than the first one sets PlayerFragment.playCount to 0.
					  repeatTimes = 3;
					  
					 // Change the button color for the second button
					   	sRepeatBtn2.setTextColor(redColor);
					   	sRepeatBtn1.setTextColor(blackColor);
					   	sRepeatBtn3.setTextColor(blackColor);
					   	sRepeatBtn4.setTextColor(blackColor);
					   	
					   	// Highlight second button
					   	highlightView1.setVisibility(View.INVISIBLE);
					   	highlightView2.setVisibility(View.VISIBLE);
					   	highlightView3.setVisibility(View.INVISIBLE);
					   	highlightView4.setVisibility(View.INVISIBLE);
					   	
	             }

	        });
			
			// Chooses 7 plays.
			sRepeatBtn3.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	
	            	// Clear all animation
	               sRepeatBtn1.clearAnimation();
	               sRepeatBtn2.clearAnimation();
	               sRepeatBtn4.clearAnimation();
	               
	               // Animate this
	               sRepeatBtn3.startAnimation(jumpAnimation);
	               
	             // Reset tap count & text of times button
		           	  sRepeatBtn4.setText("11");
		           	  tapCount =0;
	                     
					 // Reset play count
					   PlayerFragment.playCount = 0;
					 	
					   // With a 467000 ms pass, for example, the player's total timer shows 7 ×
					   // 467000 = 3269000 ms.
					   repeatTimes = 7;
					   
					// Change the button color for the third button
					   	sRepeatBtn3.setTextColor(redColor);
					   	sRepeatBtn1.setTextColor(blackColor);
					   	sRepeatBtn2.setTextColor(blackColor);
					   	sRepeatBtn4.setTextColor(blackColor);
					   	
					   	// Highlight third button
					   	highlightView1.setVisibility(View.INVISIBLE);
					   	highlightView2.setVisibility(View.INVISIBLE);
					   	highlightView3.setVisibility(View.VISIBLE);
					   	highlightView4.setVisibility(View.INVISIBLE);
	            }
	        });
			
			// Each tap moves through 11, 21, 51, 108 and then wraps around. Tapping another button
			// resets the cycle so the next tap here gives 11.
			sRepeatBtn4.setOnClickListener(new View.OnClickListener() {
	            // Unlike the other listeners, this one advances tapCount rather than resetting it.
	            // It still resets playCount to 0 on every tap, even in the middle of a pass.
	            @Override
	            public void onClick(View v) {
	            	
	            	// Highlight Times Repeat button
				   	highlightView1.setVisibility(View.INVISIBLE);
				   	highlightView2.setVisibility(View.INVISIBLE);
				   	highlightView3.setVisibility(View.INVISIBLE);
				   	highlightView4.setVisibility(View.VISIBLE);
				   	
				   	// Reset all animation
	               sRepeatBtn1.clearAnimation();
	               sRepeatBtn2.clearAnimation();
	               sRepeatBtn3.clearAnimation();
	               
	               // Animate this
	               sRepeatBtn4.startAnimation(jumpAnimation);
	               
	               // Reset play count to increase repeat times
					  PlayerFragment.playCount = 0;
					  
					  // Increase tap count for keep track of selected times btn
					  tapCount++;
						    	
						// Change the selected play count to
						if(tapCount == 1){

							// On the first tap the label already reads 11, so only the color
							// changes.
							repeatTimes = 11;
							
							// tapCount is 1 here after a tap on another button, after the wrap
							// following 108, or in a fresh instance, since all of these leave it
							// at 0.
							sRepeatBtn4.setText("11");
							
							// Change the button color for 11 repeats
							highlightLastButton();
							
						}else if(tapCount == 2){
							
							repeatTimes = 21;
							
							// A second tap in a row selects 21 plays.
							sRepeatBtn4.setText("21");
							
							// Change the button color for 21 repeats
							   highlightLastButton();
						
						}else if(tapCount == 3){
							
							repeatTimes = 51;
							
							sRepeatBtn4.setText("51");
							
							// Change the button color for 51 repeats
							   highlightLastButton();
						
						}else if(tapCount == 4){
							
							repeatTimes = 108;
							
							// 108 is the last step, and tapCount is set back to 0 just below.
							sRepeatBtn4.setText("108");
							
							// Change the button color for 108 repeat
							   highlightLastButton();
							   
							   // After 108 the count wraps, so the next tap shows 11 again.
							   tapCount = 0;
						}
	            }
	        });
			                        
        }catch(Exception e){}    
            
        // If the try failed, this view is returned with some or all of the listeners missing.
        return rootView;
    }
   
    /**
     * Marks the fourth button as selected. It changes colors only, and the highlight views are set
     * by the caller.
     */
    private void highlightLastButton(){
    	// This repeats the color part of the other listeners, leaving only the fourth button red.
    	sRepeatBtn1.setTextColor(blackColor);
    	sRepeatBtn2.setTextColor(blackColor);
    	sRepeatBtn3.setTextColor(blackColor);
    	sRepeatBtn4.setTextColor(redColor);
    }
    
    /**
     * Clears the running animations and resets the cycle when the fragment is destroyed. The
     * static repeatTimes is kept across instances.
     */
    @Override
    public void onDestroy(){
      super.onDestroy();

      // Each button's jump is cleared so none keeps animating after the fragment is gone.
      sRepeatBtn1.clearAnimation();
      sRepeatBtn2.clearAnimation();
      sRepeatBtn3.clearAnimation();
      sRepeatBtn4.clearAnimation();
      tapCount =0;
    }
        
    /**
     * Uses the same dp bands as the lyrics pages. Below 320 and from 360 to 479 the layout sizes
     * stay.
     */
    private void updateTextSizeForScreen() {
    	// A width of 500 dp picks setMediumTextSize, which gives 26 sp. A width of 400 dp leaves
    	// the layout's size.
    	try{
        // Check for smallestScreenWidthDp to determine the size category
        if (config.smallestScreenWidthDp >= 320 && config.smallestScreenWidthDp < 360) {
        	// Small screen size
            setSmallTextSize();
            
        }else if (config.smallestScreenWidthDp >= 360 && config.smallestScreenWidthDp < 480) {
        	 // Normal screen size keeps the layout's text size
            
        }else if (config.smallestScreenWidthDp >= 480 && config.smallestScreenWidthDp < 600) {
        	// Large Screen size
            setMediumTextSize();
            
        }else if (config.smallestScreenWidthDp >= 600 && config.smallestScreenWidthDp < 720) {
        	// X Large Screen size
            setLargeTextSize();
            
        }else if (config.smallestScreenWidthDp >= 720) {
        	// XX Large size
            setXLargeTextSize();
            
        }
        }catch(Exception e){}
    }

    /**
     * All four buttons share one size, in sp.
     */
    private void setSmallTextSize(){
    	try{
    	 // 22 sp, which is 4 below the medium band.
    	 sRepeatBtn1.setTextSize(22);
    	 sRepeatBtn2.setTextSize(22);
    	 sRepeatBtn3.setTextSize(22);
    	 sRepeatBtn4.setTextSize(22);
    	}catch(Exception e){}
    }
    
    /**
     * Used for 480 to 599 dp.
     */
    private void setMediumTextSize(){
    	try{
    	 // 26 sp, which is 2 below the large band.
    	 sRepeatBtn1.setTextSize(26);
    	 sRepeatBtn2.setTextSize(26);
    	 sRepeatBtn3.setTextSize(26);
    	 sRepeatBtn4.setTextSize(26);
    	}catch(Exception e){}
    }
    
    /**
     * Used for 600 to 719 dp.
     */
    private void setLargeTextSize(){
    	try{
    	 // 28 sp, which is 4 below the largest band.
    	 sRepeatBtn1.setTextSize(28);
    	 sRepeatBtn2.setTextSize(28);
    	 sRepeatBtn3.setTextSize(28);
    	 sRepeatBtn4.setTextSize(28);
    	}catch(Exception e){}
    }
    
    /**
     * Used for 720 dp and up, and it is the largest step.
     */
    private void setXLargeTextSize(){
    	try{
    	 // 32 sp is the largest size, applied to all four buttons, including the longest label,
    	 // 108.
    	 sRepeatBtn1.setTextSize(32);
    	 sRepeatBtn2.setTextSize(32);
    	 sRepeatBtn3.setTextSize(32);
    	 sRepeatBtn4.setTextSize(32);
    	}catch(Exception e){}
    }
    
}
