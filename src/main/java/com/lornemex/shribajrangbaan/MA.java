package com.lornemex.shribajrangbaan;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Main screen: picks a layout by screen width, sets up the tabs and ads, and drives the bell,
 * conch and flower effects and the exit and wallpaper dialogs. Nearly every step sits in a try
 * block with an empty catch, so a failure skips the rest of that step and shows nothing to the
 * user.
 */
public class MA extends ActionBarActivity {

	//////////////////// View objects - declarations ////////////////////////

	private Button shankhButton, bellButton1, bellButton2, flowerButton;
	public static Button lampButton, flameButton;
	private float flowerWidth, flowerHeight;

	//// Views ////

	private RelativeLayout imageLayout;
	public static ImageView ivWallMP, ivBell;
	public static LinearLayout llLampFlame;

	////////////////////// Animation objects - declaration ////////////////////

	private Animation shankhAnimation, bellAnimation1, bellAnimation2, flowerAnimation;
	private Animation bellSlideAnimation1, bellSlideAnimation2;
	private Animation[] flowerAnimations = new Animation[51];
	private Button[] flowerButtons = new Button[51];
	private boolean flowerActive = false;
	private int flowerType = 0;
	///////////////////////// Media players /////////////////////////////////

	private MediaPlayer conchPlayer, bellPlayer1, bellPlayer2;

	///////////////////////// Miscellaneous declarations ///////////////////////////

	private Handler handler;
	private int xlast, ylast, screenWidth = 0, screenHeight = 0;

	///////////////////// Interstitial Ads Initializations for Back Key ///////////////
	private InterstitialAd interstitialAd1, interstitialAd2;

	////////////////////// Dialog boxes objects - declarations //////////////////////

	private Dialog backDialog, touchDialog;

	///////////////// Counter of flower animation steps //////////////////

	private int flowerStep;

	private Configuration config;

	////////////// Folder and file name of the saved sound /////////////////
	private String folderPath, fileName;

	//// Play Bajrang Baan and Set Ringtone and Alarm////
	private int [] ringtoneResIds = {R.raw.shri_bajrang_baan};
	private int currentSound= 0;
	private String [] soundTitles = {"Shri Bajrang Baan"};
	//// Interface for Tabs ////
	ViewPager viewPager;
	int counter = 0;
	int tabColor = Color.rgb(0x93, 0xd, 0x1c); 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try{

			/////////////////// Retrieve configuration object from resources ////////////
			config = getResources().getConfiguration();

			// A smallestScreenWidthDp under 320 takes the smallest layout.
			if(config.smallestScreenWidthDp>=320 && config.smallestScreenWidthDp<360)
				setContentView(R.layout.amn_a);
			else if(config.smallestScreenWidthDp>=360 && config.smallestScreenWidthDp<480)
				setContentView(R.layout.amn_b);
			else if(config.smallestScreenWidthDp>=480 && config.smallestScreenWidthDp<600)
				setContentView(R.layout.amn_c);
			else if(config.smallestScreenWidthDp>=600 && config.smallestScreenWidthDp<720)
				setContentView(R.layout.amn_d);
			else if(config.smallestScreenWidthDp>=720)
				setContentView(R.layout.amn_e);
			else
				setContentView(R.layout.amn_a);
			///////////////// Interface For Tabs ////////
			// Locate the ViewPager in the layout
			viewPager = findViewById(R.id.pager);
			// Set the ViewPagerAdapter into ViewPager
			viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
			// Set center position
			viewPager.setCurrentItem(2);
			// A limit of 4 keeps every page next to the current one alive. Starting on item 2
			// means pages on both sides are built at once.
			viewPager.setOffscreenPageLimit(4);
			// Defining and Setting Pager Tab Strip
			PagerTabStrip pageTabStrip = findViewById(R.id.pager_title_strip);
			pageTabStrip.setDrawFullUnderline(true);
			pageTabStrip.setTabIndicatorColor(tabColor);	
			//////////////////// Ad Mob /////////////////////////////
			interstitialAd1 = new InterstitialAd(this);
			interstitialAd1.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_1");
			interstitialAd2 = new InterstitialAd(this);
			interstitialAd2.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_2");
			// Look up the AdView as a resource and load a request.
			AdView mAdView = this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			interstitialAd1.loadAd(adRequest);
			interstitialAd2.loadAd(adRequest);
			//////////////////////// Binding Objects /////////////////////////////

			Resources res = getResources();
			imageLayout = findViewById(R.id.image);
			flowerButton = findViewById(R.id.flowericon);
			flowerWidth = res.getDimension(R.dimen.flower_width);
			flowerHeight = res.getDimension(R.dimen.flower_height);
			shankhButton = findViewById(R.id.shankhicon);
			bellButton1 = findViewById(R.id.bellicon);
			bellButton2 = findViewById(R.id.bellicon1);
			ivBell = findViewById(R.id.ivBell);
			llLampFlame = findViewById(R.id.ll_lampflame);
			lampButton = findViewById(R.id.lamp);
			flameButton = findViewById(R.id.flame);
			ivWallMP = findViewById(R.id.ivWallMP);
			bindFlowerButtons();

			////////////////////////// Initializing Media Player ///////////////////////////

			conchPlayer = MediaPlayer.create(this, R.raw.conch_sound);
			bellPlayer1 = MediaPlayer.create(this, R.raw.bell);
			bellPlayer2 = MediaPlayer.create(this, R.raw.bell);

			////////////////////////////// Calling Bell and Shankh Intro //////////////////////////

			startBellAndShankhIntro();

			//////////////////////////////// Binding Change Wall Button ////////////////

			ivWallMP.setOnClickListener(new View.OnClickListener() {


				public void onClick(View v) {
					try{

						showTouchDialog();

					}
					catch(Exception e)
					{

					}
				}
			});

			//////////////////////////////// Binding Bell Button 1 /////////////////////////

			bellAnimation1 = AnimationUtils.loadAnimation(this, R.anim.bell_anim);

			bellButton1.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					try{
						bellButton1.startAnimation(bellAnimation1);

						bellPlayer1.start();

					}

					catch(Exception e)
					{

					}

				}
			});

			//////////////////////////////// Binding Bell Button 2 /////////////////////////

			bellAnimation2 = AnimationUtils.loadAnimation(this, R.anim.bell_anim);

			bellButton2.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					try{
						bellButton2.startAnimation(bellAnimation2);

						bellPlayer2.start();
					}

					catch(Exception e)
					{

					}

				}
			});

			//////////////////////////////// Binding Shankh Button //////////////////////

			shankhAnimation = AnimationUtils.loadAnimation(this, R.anim.shankh_flower_anim);

			shankhButton.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					try{
						shankhButton.startAnimation(shankhAnimation);

						conchPlayer.start();
					}

					catch(Exception e)
					{

					}

				}
			});

			//////////////////////////////// Binding Flower Button //////////////////////

			flowerAnimation = AnimationUtils.loadAnimation(this, R.anim.shankh_flower_anim );

			flowerButton.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					try{
						if(!flowerActive){
							flowerButton.startAnimation(flowerAnimation);
							flowerActive = true;

							/** Calling Flower animation function */
							startFlowerShape();
							// startFlowerShape has already used the old value, so the type moves on
							// for the next shower: 0, 1, 2, then back to 0.
							flowerType++;
							if(flowerType==3)
								flowerType = 0;
						}
						else{
							flowerActive = false;

							/** Calling Flower Stop function */
							stopFlowerShape();
						}
					}

					catch(Exception e)
					{

					}

				}
			});


		}

		catch(Exception e)
		{

		}

	} 

	@Override
	public void onDestroy()
	{

		super.onDestroy();
		if(conchPlayer!=null) conchPlayer.release();
		if(bellPlayer1!=null) bellPlayer1.release();
		if(bellPlayer2!=null) bellPlayer2.release();

	}

	@Override
	protected void onPause()
	{
		super.onPause();		 

	}

	@Override
	protected void onResume()
	{
		super.onResume();						
	}	 	

	@Override
	public void onBackPressed() 
	{

		// Stops the PlayerFragment bell and the WallpaperFragment callbacks before the exit dialog opens. The Resume button
		// posts WallpaperFragment.wallFrameUpdate again.
		stopOnBack();  //// Stoping Animations and Slideshow on Backpressed ////

		///// Stoping Bell Media Player if Playing on backpressed /////////
		// Paused and rewound, not stopped: a stopped player would not start again on the next press.
		if(bellPlayer1!=null && bellPlayer1.isPlaying()){
			bellPlayer1.pause(); bellPlayer1.seekTo(0);
		}
		if(bellPlayer2!=null && bellPlayer2.isPlaying()){
			bellPlayer2.pause(); bellPlayer2.seekTo(0);
		}

		///// Stoping Conch Media Player if Playing on backpressed ///////////
		if(conchPlayer!=null && conchPlayer.isPlaying()){
			conchPlayer.pause(); conchPlayer.seekTo(0);
		}

		///// For Exit Dialog Implementation /////
		showBackDialog();
		
		/** Show Ads on Back Press of Quit Dialog */
		displayInterstitial();
		displayInterstitial2();

	}

	public void displayInterstitial(){
		// Only an ad that has finished loading is shown. Otherwise this press shows no ad, and the
		// ad is not reloaded here.
		if (interstitialAd1.isLoaded()) {
			interstitialAd1.show();
		} 
	}

	public void displayInterstitial2(){
		if (interstitialAd2.isLoaded()) {
			interstitialAd2.show();

		} 
	}



	////////////////////////// Options Menu Implementation ///////////////////////////

	//// Options Menu to SetVisible true for Rate, Share, Feedback and More Apps ////
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		menu.findItem(R.id.rate_menu).setVisible(true);
		menu.findItem(R.id.share_menu).setVisible(true);
		menu.findItem(R.id.contact_menu).setVisible(true);
		menu.findItem(R.id.otherapps_menu).setVisible(true);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here; anything else goes to the superclass.
		int id = item.getItemId();

		switch(id)
		{     

		case R.id.rate_menu:

			rate();

			return true;

		case R.id.share_menu:

			share();

			return true;

		case R.id.contact_menu:

			sendmail();

			return true;

		case R.id.otherapps_menu:

			otherApps();

			return true;

		default:
			return super.onOptionsItemSelected(item);
		}

	}

	//// For rate function ////
	public void rate()
	{

		try{
			/** if connected to Wi-Fi or data then open app on Playstore */

			if(isConnected()){
				// Each menu action opens a link only when isConnected reports a network. Otherwise
				// a Toast asks the user to turn one on.
				String myUrl = "https://play.google.com/store/apps/details?id=com.example.shribajrangbaan";
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));

				/** else if Wi Fi not connected or data not enable then show Toast for enabling wi fi or data */
			}
			else{
				Toast.makeText(this, "Please enable wifi or data from settings" , Toast.LENGTH_SHORT).show();
			}
		}

		catch(Exception e)
		{

		}

	}

	//// For share code ////
	public void share()
	{

		try{

			/** if connected to Wi-Fi or data then perform Sharing System Play Store link of the app*/

			if (isConnected()){

				Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Shri Bajrang Baan App");
				shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "\n" + "\n" +"https://play.google.com/store/apps/details?id=com.example.shribajrangbaan");
				startActivity(Intent.createChooser(shareIntent,  "Please, share this to friends..."));

				/** else if Wi Fi not connected or data not enable then show Toast for enabling wi fi or data */				
			}
			else{
				Toast.makeText(this, "Please enable wifi or data from settings" , Toast.LENGTH_SHORT).show();
			}
		}

		catch(Exception e)
		{

		}


	}

	///////////////////////////// Implementing sendmail ////////////////////////////////

	public void sendmail()
	{

		try{

			/** if connected to Wi-Fi or data then perform System Mail */

			if(isConnected()){
				Intent mailIntent = new Intent(Intent.ACTION_SEND);
				mailIntent.setType("message/rfc822");
				mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
				mailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback from Shri Bajrang Baan App");
				mailIntent.putExtra(Intent.EXTRA_TEXT, "Please write here.....");
				// This inner catch shows its own message when no app can take the chooser intent.
				// Other errors fall through to the outer empty catch.
				try {
					startActivity(Intent.createChooser(mailIntent, "Send mail..."));
				} catch (ActivityNotFoundException ex) {
					Toast.makeText(this, "There are no Email clients installed.", Toast.LENGTH_SHORT).show();
				}

				/** else if Wi Fi not connected or data not enable then show Toast for enabling wi fi or data */				
			}
			else{
				Toast.makeText(this, "Please enable wifi or data from settings" , Toast.LENGTH_SHORT).show();
			}
		}
		catch(Exception e)
		{

		}


	}

	//// For More Apps ////
	public void otherApps()
	{

		try{

			/** if connected to Wi-Fi or data then open all apps on Playstore */

			if(isConnected()){
				String myUrl = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));

				/** else if Wi Fi not connected or data not enable then show Toast for enabling wi fi or data */	
			}
			else{
				Toast.makeText(this, "Please enable wifi or data from settings" , Toast.LENGTH_SHORT).show();
			}

		}

		catch(Exception e)
		{

		}

	}

	/////////////////////// Function for binding flowers buttons in an array //////////////////////

	private void bindFlowerButtons(){

		try{
			flowerButtons[0] = findViewById(R.id.fl0);
			flowerButtons[1] = findViewById(R.id.fl1);
			flowerButtons[2] = findViewById(R.id.fl2);
			flowerButtons[3] = findViewById(R.id.fl3);
			flowerButtons[4] = findViewById(R.id.fl4);
			flowerButtons[5] = findViewById(R.id.fl5);
			flowerButtons[6] = findViewById(R.id.fl6);
			flowerButtons[7] = findViewById(R.id.fl7);
			flowerButtons[8] = findViewById(R.id.fl8);
			flowerButtons[9] = findViewById(R.id.fl9);
			flowerButtons[10] = findViewById(R.id.fl10);
			flowerButtons[11] = findViewById(R.id.fl11);
			flowerButtons[12] = findViewById(R.id.fl12);
			flowerButtons[13] = findViewById(R.id.fl13);
			flowerButtons[14] = findViewById(R.id.fl14);
			flowerButtons[15] = findViewById(R.id.fl15);
			flowerButtons[16] = findViewById(R.id.fl16);
			flowerButtons[17] = findViewById(R.id.fl17);
			flowerButtons[18] = findViewById(R.id.fl18);
			flowerButtons[19] = findViewById(R.id.fl19);
			flowerButtons[20] = findViewById(R.id.fl20);
			flowerButtons[21] = findViewById(R.id.fl21);
			flowerButtons[22] = findViewById(R.id.fl22);
			flowerButtons[23] = findViewById(R.id.fl23);
			flowerButtons[24] = findViewById(R.id.fl24);
			flowerButtons[25] = findViewById(R.id.fl25);
			flowerButtons[26] = findViewById(R.id.fl26);
			flowerButtons[27] = findViewById(R.id.fl27);
			flowerButtons[28] = findViewById(R.id.fl28);
			flowerButtons[29] = findViewById(R.id.fl29);
			flowerButtons[30] = findViewById(R.id.fl30);
			flowerButtons[31] = findViewById(R.id.fl31);
			flowerButtons[32] = findViewById(R.id.fl32);
			flowerButtons[33] = findViewById(R.id.fl33);
			flowerButtons[34] = findViewById(R.id.fl34);
			flowerButtons[35] = findViewById(R.id.fl35);
			flowerButtons[36] = findViewById(R.id.fl36);
			flowerButtons[37] = findViewById(R.id.fl37);
			flowerButtons[38] = findViewById(R.id.fl38);
			flowerButtons[39] = findViewById(R.id.fl39);
			flowerButtons[40] = findViewById(R.id.fl40);
			flowerButtons[41] = findViewById(R.id.fl41);
			flowerButtons[42] = findViewById(R.id.fl42);
			flowerButtons[43] = findViewById(R.id.fl43);
			flowerButtons[44] = findViewById(R.id.fl44);
			flowerButtons[45] = findViewById(R.id.fl45);
			flowerButtons[46] = findViewById(R.id.fl46);
			flowerButtons[47] = findViewById(R.id.fl47);
			flowerButtons[48] = findViewById(R.id.fl48);
			flowerButtons[49] = findViewById(R.id.fl49);
			flowerButtons[50] = findViewById(R.id.fl50);
		}

		catch(Exception e)
		{

		}

	}

	/////////////////////// Function for intro of bell and shankh buttons //////////////////	

	private void startBellAndShankhIntro(){

		try{
			/** Handler for bell and shankh intro */
			handler = new Handler();
			// This runs 2000 ms after onCreate. Each icon slides in over 500 ms from one button
			// width away: the first bell and the conch from the left, the second bell and the
			// flower from the right.
			Runnable job = new Runnable (){
				public void run() {
					/** To slide bell icon */
					bellSlideAnimation1 = new TranslateAnimation(-(getResources().getDimension(R.dimen.btn_bell_icon_w)), 0.0f, 0.0f, 0.0f);
					bellSlideAnimation1.setDuration(500);
					bellSlideAnimation1.setInterpolator(new AccelerateDecelerateInterpolator());        
					bellButton1.startAnimation(bellSlideAnimation1);
					// Fill is set after startAnimation. It still applies because the animation has
					// not begun drawing yet.
					bellSlideAnimation1.setFillEnabled(true);
					bellSlideAnimation1.setFillAfter(true);

					/** To slide Bell 2 of icon */
					bellSlideAnimation2 = new TranslateAnimation((getResources().getDimension(R.dimen.btn_bell_icon_w)), 0.0f, 0.0f, 0.0f);
					bellSlideAnimation2.setDuration(500);
					bellSlideAnimation2.setInterpolator(new AccelerateDecelerateInterpolator());        
					bellButton2.startAnimation(bellSlideAnimation2);
					bellSlideAnimation2.setFillEnabled(true);
					bellSlideAnimation2.setFillAfter(true);

					/** To slide Shankh icon */
					Animation shankhSlideAnimation = new TranslateAnimation(-(getResources().getDimension(R.dimen.btn_shankh_icon_w)), 0.0f, 0.0f, 0.0f);
					shankhSlideAnimation.setDuration(500);
					shankhSlideAnimation.setInterpolator(new AccelerateDecelerateInterpolator());        
					shankhButton.startAnimation(shankhSlideAnimation);
					shankhSlideAnimation.setFillEnabled(true);
					shankhSlideAnimation.setFillAfter(true);

					/**
					 *  To slide Flower icon
					 */
					Animation flowerSlideAnimation = new TranslateAnimation((getResources().getDimension(R.dimen.btn_fl_icon_w)), 0.0f, 0.0f, 0.0f);
					flowerSlideAnimation.setDuration(500);
					flowerSlideAnimation.setInterpolator(new AccelerateDecelerateInterpolator());        
					flowerButton.startAnimation(flowerSlideAnimation);
					flowerSlideAnimation.setFillEnabled(true);
					flowerSlideAnimation.setFillAfter(true);

					/**
					 * After starting the slides these below statements set the buttons Visible
					 */

					//////////////// Bell Button //////////////////

					bellButton1.setVisibility(View.VISIBLE);
					bellButton2.setVisibility(View.VISIBLE);
					///////////////// Shankh Button ///////////////

					shankhButton.setVisibility(View.VISIBLE);

					//////////////// Flower Button ///////////////////

					flowerButton.setVisibility(View.VISIBLE);
				}
			};
			handler.postDelayed(job, 2000);
		}

		catch(Exception e)
		{

		}

	}

	///////////////////////// Function for flower shape ////////////////////////////////
	private void startFlowerShape()
	{
		try{
			/** Setting the image of all flower buttons */

			for(int i=0;i<flowerButtons.length;i++){
				 if(flowerType == 0){
					 flowerButtons[i].setBackgroundResource(R.drawable.fl1);
				 }else if(flowerType == 1){
					 flowerButtons[i].setBackgroundResource(R.drawable.fl2);
				 }else if(flowerType == 2){
					 flowerButtons[i].setBackgroundResource(R.drawable.fl3);
				 }
			}

			/**  Setting absolute values of Xlast and Ylast i.e Max values of X and Y co-ordinates */        

			if(flowerStep%2==0){
				xlast = (int)( imageLayout.getWidth() - flowerWidth );
				ylast = (int)( imageLayout.getHeight() - flowerHeight - 50);
			}

			for(int i=0;i<flowerButtons.length;i++)
			{
				flowerStep++;

				/** Skip buttons 16 to 34 here; the even ones among them are animated below */

				if(i<16 || i>34)                
				{
					/**
					 * Calculating X and Y for the flower on a parabola through (0, 0) and (xlast, 0)
					 * whose top is ylast at xlast/2.
					 */   

					int xt = ((xlast * i)/50);        
					// Worked example with xlast 500 and ylast 300. For flower 0, xt is 0 and yt is
					// -(4*300*250*250)/250000 + 300 = 0. For flower 25, xt is 250 and yt is 300, the top
					// of the arc. The product is taken in long math, as 4*ylast*(xt-xlast/2)^2
					// passes the int range on a large screen.
					int yt = (int)(-(4L*ylast*(xt-xlast/2)*(xt-xlast/2))/(xlast*xlast)) + ylast;        

					/** 
					 * Now using TranslateAnimation for moving the flower from its start to its end position
					 */

					flowerAnimations[i] = new TranslateAnimation(TranslateAnimation.ABSOLUTE, xt, TranslateAnimation.ABSOLUTE, xt , TranslateAnimation.ABSOLUTE, 0.0f , TranslateAnimation.ABSOLUTE, yt );        
					flowerAnimations[i].setDuration(3500);        
					flowerButtons[i].startAnimation(flowerAnimations[i]);
					// Fill-after keeps each flower at its end point until stopFlowerShape clears the
					// animation.
					flowerAnimations[i].setFillAfter(true);

					/** 
					 * After setting animation the flower is set to Visible
					 */

					flowerButtons[i].setVisibility(View.VISIBLE);        
					}
				// An even index outside 16 to 34 passes both blocks. Its second TranslateAnimation
				// has the same end point and replaces the first.
				if((i)%2==0)
				{

					/**
					 * Calculating X and Y for the flower on a parabola through (0, 0) and (xlast, 0)
					 * whose top is ylast at xlast/2.
					 */   

					int xt = ((xlast * i)/50);        
					int yt = (int)(-(4L*ylast*(xt-xlast/2)*(xt-xlast/2))/(xlast*xlast)) + ylast;        

					/** 
					 * Now using TranslateAnimation for moving the flower from its start to its end position
					 */

					flowerAnimations[i] = new TranslateAnimation(TranslateAnimation.ABSOLUTE, xt, TranslateAnimation.ABSOLUTE, xt , TranslateAnimation.ABSOLUTE, 0.0f , TranslateAnimation.ABSOLUTE, yt );        
					flowerAnimations[i].setDuration(3500);        
					flowerButtons[i].startAnimation(flowerAnimations[i]);
					flowerAnimations[i].setFillAfter(true);

					/** 
					 * After setting animation the flower is set to Visible
					 */

					flowerButtons[i].setVisibility(View.VISIBLE);        
					}        
				  }

		}
		catch(Exception e)
		{

		}
	}

	///////////////////////// Function for stop flower shape ////////////////////////////////

	private void stopFlowerShape(){
		try{
			for(int i=0;i<flowerButtons.length;i++)
			{
				/** Clearing animation */        
				flowerButtons[i].clearAnimation();    

				/** Setting Flower Buttons Invisible */        
				flowerButtons[i].setVisibility(View.INVISIBLE);    
			}
			// flowerType has already moved on by now, so the icon shows the image the next shower
			// will use.
			if(flowerType == 0){
				flowerButton.setBackgroundResource(R.drawable.fl1);
			}else if(flowerType == 1){
				flowerButton.setBackgroundResource(R.drawable.fl2);
			}else if(flowerType == 2){
				flowerButton.setBackgroundResource(R.drawable.fl3);
			}
		}
		catch(Exception e)
		{

		}
	}

	private boolean isConnected() {
		//check for connectivity
		boolean status = false;
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if(cm!=null) {
			NetworkInfo[] netInfo = cm.getAllNetworkInfo();
			// Only WIFI or MOBILE entries that are both connected and available count. Every other
			// network type is ignored.
			for (NetworkInfo ni : netInfo) {
				// getTypeName is compared without regard to case.
				if (ni.getTypeName().equalsIgnoreCase("WIFI") || ni.getTypeName().equalsIgnoreCase("MOBILE")) {
					if (ni.isConnected() && ni.isAvailable()){
						status = true;
					}
				}
			}
		}
		return status;

	}

	//////////////// Function to Change Wallpaper Images ///////////

	private void changeWallpaper(){

		try{
			/** Creating object of WallpaperManager class to set wallpaper */
			WallpaperManager myWallpaperManager = WallpaperManager
					.getInstance(getApplicationContext());
			Display display = getWindowManager().getDefaultDisplay();
			Point size = new Point();
			int width = 0;
			int height = 0;

			try {
				// Display.getSize needs API level 11. Older versions fall back to getWidth and
				// getHeight.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					display.getSize(size);
					width = size.x;
					height = size.y;
				} else {

					width = display.getWidth(); // deprecated

					height = display.getHeight(); // deprecated

				}
				screenWidth = width;
				screenHeight = height;
			} catch (Exception e) {
			}
			// The image comes from WallpaperFragment.wallIds at WallpaperFragment.wallIndex. If screenWidth or screenHeight is
			// still 0, createScaledBitmap throws and the outer catch ends the call with no Toast.
			Bitmap bit = BitmapFactory.decodeResource(getResources(),
					WallpaperFragment.wallIds[WallpaperFragment.wallIndex]);
			Bitmap myBitmap = Bitmap.createScaledBitmap(bit, screenWidth,
					screenHeight, true);
			myWallpaperManager.setWallpaperOffsetSteps(1, 1);
			myWallpaperManager.suggestDesiredDimensions(screenWidth,
					screenHeight);

			try {
				/** Setting mybitmap to wallpaper */
				myWallpaperManager.setBitmap(myBitmap);

				/** Show a Toast Message if changing wallpaper is successful  */
				Toast.makeText(this,
						"Wallpaper changed successfully",
						Toast.LENGTH_SHORT).show();

			} catch (IOException e) {

			}
		}

		catch(Exception e)
		{

		}

	}

	//////////// Function to Set Device Ringtone ///////////

	private boolean setRingtone(int index){

		// The sound is chosen by currentSound, and index does not affect it. The same position in
		// soundTitles gives the file name.
		int recid = ringtoneResIds[currentSound];              //get specified sound

		InputStream rawwavein;

		byte[] rawdata = null;                                 //for sound data

		try

		{

			rawwavein = getBaseContext().getResources().openRawResource(recid); //read in sound

			// The whole raw resource is read in one buffer sized by available().
			int size = rawwavein.available();

			rawdata = new byte[size];                          // size elements of rawdata

			rawwavein.read(rawdata);                           // read the sound into memory

			rawwavein.close();                                 // close the resource

		}

		catch (IOException e)

		{

			return false; }
		// Order matters here: the file is written, the media scanner is told about it, and only
		// then is a MediaStore row inserted and set as the default ringtone.
		folderPath = Environment.getExternalStorageDirectory().getPath() + "/media/audio/ringtones/";
		fileName = soundTitles[currentSound] + ".mp3";

		File f = new File(folderPath);
		// Creates the whole folder path when it is missing. mkdirs failing is not checked, and the
		// FileOutputStream below then fails and returns false.
		if (!f.exists()) {
			f.mkdirs();
		}

		try (FileOutputStream out = new FileOutputStream(folderPath + fileName)) {

			out.write(rawdata);

			out.flush();

		}

		catch (FileNotFoundException e)

		{ return false; } catch (IOException e)

		{ return false; }

		this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.parse("file://" + folderPath + fileName)));


		/////// Now Get the stored file from Sd-Card and set as Ringtone ////////


		File soundFile = new File(folderPath, fileName);

		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, soundFile.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, fileName);
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		values.put(MediaStore.Audio.Media.IS_ALARM, false);
		values.put(MediaStore.Audio.Media.IS_MUSIC, false);
		// Insert it into the database
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(soundFile.getAbsolutePath());
		Uri newUri = this.getContentResolver().insert(uri, values);
		// newUri is null if the insert fails, and it is passed to setActualDefaultRingtoneUri as
		// is.
		RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);

		return true;
	}

	/////////////////////// Function to set Alarm////////////////////////////////////////////

	private boolean setAlarm(int index){

		int recid = ringtoneResIds[currentSound];               //get specified sound

		InputStream rawwavein;

		byte[] rawdata = null;                                 //for sound data

		try

		{

			rawwavein = getBaseContext().getResources().openRawResource(recid); //read in sound

			int size = rawwavein.available();

			rawdata = new byte[size];                          // size elements of rawdata

			rawwavein.read(rawdata);                           // read the sound into memory

			rawwavein.close();                                 // close the resource

		}

		catch (IOException e)

		{

			return false; }

		folderPath = Environment.getExternalStorageDirectory().getPath() + "/media/audio/alarm/";
		fileName = soundTitles[currentSound] + ".mp3";

		File f = new File(folderPath);
		if(!f.exists()) {
			f.mkdirs();
		}

		try (FileOutputStream out = new FileOutputStream(folderPath + fileName)) {

			out.write(rawdata);

			out.flush();

		}

		catch (FileNotFoundException e)

		{ return false; } catch (IOException e)

		{ return false; }

		this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.parse("file://" + folderPath + fileName)));


		/////// Now Get the stored file from Sd-Card and set as Alarm Sound ////////


		File soundFile = new File(folderPath, fileName);

		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, soundFile.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, fileName);
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
		values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
		values.put(MediaStore.Audio.Media.IS_ALARM, true);
		values.put(MediaStore.Audio.Media.IS_MUSIC, false);
		// Insert it into the database
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(soundFile.getAbsolutePath());
		Uri newUri = this.getContentResolver().insert(uri, values);
		// Works like setRingtone, but writes to the alarm folder, flags the row IS_ALARM and sets
		// TYPE_ALARM.
		RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, newUri);

		return true;
	}

	///////////////////////// Show Dialog Box on Backpress Function ///////////////////////////////

	private void showBackDialog() {

		backDialog = new Dialog(this);
		backDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		backDialog.setContentView(R.layout.dlg_back);
		backDialog.setTitle("");
		// The dialog cannot be cancelled with back or an outside touch, so only its buttons close
		// it. Rate, Share, Feedback and More leave it open.
		backDialog.setCanceledOnTouchOutside(false);
		backDialog.setCancelable(false);
		backDialog.show();

		///////////////////// Resume Button ///////////////////////////////

		Button btnresume = backDialog.findViewById(R.id.btnresume);
		btnresume.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try{
					resumeWallpaper();

					backDialog.dismiss();
				}
				catch(Exception e)
				{

				}
			}
		});

		//// Rating Button ////

		Button btnrate = backDialog.findViewById(R.id.btnrate);
		btnrate.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try{
					//// For Rate Function on Playstore ////////

					rate();
				}
				catch(Exception e)
				{

				}
			}
		});

		/////////////////////////// Share Button //////////////////////////

		Button btnshare = backDialog.findViewById(R.id.btnshare);
		btnshare.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				/////// For Sharing Function ////////

				try{
					share();
				}
				catch(Exception e)
				{

				}
			}
		});

		////////////////////////////// Feedback Button ///////////////////////////

		Button btnfeed = backDialog.findViewById(R.id.btnfeed);
		btnfeed.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try{
					sendmail();
				}
				catch(Exception e)
				{

				}
			}
		});

		////////////////////////// More Button ///////////////

		Button btnmore = backDialog.findViewById(R.id.btnmore);
		btnmore.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try{

					otherApps();

				}
				catch(Exception e)
				{

				}
			}
		});

		/////////////////// Quit Button //////////////////////

		Button btnquit = backDialog.findViewById(R.id.btnquit);
		btnquit.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try{

					quit();
					backDialog.dismiss();
				}
				catch(Exception e)
				{

				}
			}
		});

	}


	//////////////////////// Quit Function /////////////////////////

	private void quit() {
		PlayerFragment.mp.release();
		// The process is killed before finish, so finish and anything after it may never run.
		// PlayerFragment.mp must be non-null here or the exception is caught and the process stays alive.
		int pid = android.os.Process.myPid();
		android.os.Process.killProcess(pid);
		finish();
	}

	///////////////////////////// Resume Wallpaper ////////////////////////////
	private void resumeWallpaper(){
		WallpaperFragment.wallFrame.postDelayed(WallpaperFragment.wallFrameUpdate, 
				WallpaperFragment.wallDelayMs);

	}

	//////////////////////// Stop Animation and Slideshow on Backpressed //////////////////////
	private void stopOnBack(){
		ivBell.clearAnimation();
		ivBell.setVisibility(View.INVISIBLE);

		///// Stoping Bell Media Player if Playing /////////
		if(PlayerFragment.mpBell!=null && PlayerFragment.mpBell.isPlaying()){
			PlayerFragment.mpBell.pause();
		}
		PlayerFragment.bellButton.setBackgroundResource(R.drawable.img_s_bell);
		PlayerFragment.isBellOn = false;

		/////////////// For Wallpaper Slideshow ///////////

		WallpaperFragment.wallFrame.removeCallbacks(WallpaperFragment.wallFrameUpdate);
		WallpaperFragment.wallFrame.removeCallbacksAndMessages(0);

	}
	/////////////////////////// for Touch Wallpaper Dialog Box Show //////////////////////////////////

	private void showTouchDialog(){
		//// For Wallpaper Slideshow ////
		WallpaperFragment.wallFrame.removeCallbacks(WallpaperFragment.wallFrameUpdate);
		WallpaperFragment.wallFrame.removeCallbacksAndMessages(0);

		touchDialog = new Dialog(this);
		touchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		touchDialog.setContentView(R.layout.dlg_touch);
		touchDialog.setTitle("");
		touchDialog.setCanceledOnTouchOutside(false);
		touchDialog.setCancelable(false);
		touchDialog.show();

		//// Switch Wallpaper Button ////

		Button btnswall = touchDialog.findViewById(R.id.btnswall);
		btnswall.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try{
					//////////////////// Change Wallpaper on Touch Button Click ///////////////////
					changeWallpaper();
					touchDialog.dismiss();
					WallpaperFragment.wallFrame.postDelayed(WallpaperFragment.wallFrameUpdate, 
							WallpaperFragment.wallDelayMs);
				}
				catch(Exception e)
				{

				}
			}
		});

		//// Set Ringtone Button ////

		Button btnsrt = touchDialog.findViewById(R.id.btnsrt);
		btnsrt.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try{
					// The Toast shows only when setRingtone returns true. The dialog closes and
					// WallpaperFragment restarts either way, unless an exception skips both.
					if( setRingtone(ringtoneResIds[currentSound]) ) {
						Toast.makeText(getApplicationContext(), "Ringtone is Changed Successfully", Toast.LENGTH_SHORT).show();
					}

					touchDialog.dismiss();
					WallpaperFragment.wallFrame.postDelayed(WallpaperFragment.wallFrameUpdate, 
							WallpaperFragment.wallDelayMs);
				}
				catch(Exception e)
				{

				}
			}
		});

		//// Set Alarm Button ////

		Button btnal = touchDialog.findViewById(R.id.btnal);
		btnal.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try{
					if( setAlarm(ringtoneResIds[currentSound]) ) {
						Toast.makeText(getApplicationContext(), "Alarm is Changed Successfully", Toast.LENGTH_SHORT).show();
					}

					touchDialog.dismiss();
					WallpaperFragment.wallFrame.postDelayed(WallpaperFragment.wallFrameUpdate, 
							WallpaperFragment.wallDelayMs);
				}
				catch(Exception e)
				{

				}
			}
		});

		//// Cancel Button ////

		Button btncan = touchDialog.findViewById(R.id.btncan);
		btncan.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try{
					touchDialog.dismiss();
					WallpaperFragment.wallFrame.postDelayed(WallpaperFragment.wallFrameUpdate, 
							WallpaperFragment.wallDelayMs);
				}
				catch(Exception e)
				{

				}
			}
		});

	}

}
