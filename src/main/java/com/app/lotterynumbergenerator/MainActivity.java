/*
 * Shows four daily values on the home screen: a yes/no answer and one random whole number in each
 * of three user-set ranges. It also opens other generator screens from five buttons or a
 * navigation drawer. Ranges, results and the day name they were drawn for are kept in the private
 * preferences file "SAVED_NAME_OF_DAY". loadSettings reads them, calls generateDailyResults when
 * the stored day name is "None" or differs from dayName, then copies the results and range hints
 * into the views. The settings dialog and the refresh icon both store "None" as the day name
 * before calling loadSettings, which forces a new draw. When an interstitial ad is loaded,
 * launches wait for it to close; pendingAction and selectedIndex record which screen the dismissal
 * callback should start.
 */
package com.app.lotterynumbergenerator;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own drawer item listener. onCreate must find every view field and set dayName before
 * loadSettings runs, because loadSettings writes into those views and compares the stored day
 * against dayName.
 */
public class MainActivity extends AppCompatActivity
		implements NavigationView.OnNavigationItemSelectedListener {

	/*****************************************
	 ** Daily settings range values.
	 **/
	/**** First value in each field  ****/
	String firstFieldFirstValue, secondFieldFirstValue, thirdFieldFirstValue, fourthFieldFirstValue;

	/**** Second value in each field  ****/
	String firstFieldSecondValue, secondFieldSecondValue, thirdFieldSecondValue, fourthFieldSecondValue;

	/*
	 ** Showing daily random values text.
	 *
	 */
	/**** Results in each field  ****/
	String firstFieldResult, secondFieldResult, thirdFieldResult, fourthFieldResult, dayName;

	/*
	 ** Daily settings name of day.
	 *
	 */
	String nameOfDay;
	/**
	 * Set by loadSettings and again by a delayed post from onCreate.
	 */
	TextView dayNameText;

	/**
	 * block refresh settings.
	 */
	ImageView dailyRefreshView, dailySettingsView;

	/*
	 ** Daily result fields.
	 **
	 */
	EditText yesOrNoField, field1to7, field1to10, field1to100;

	/**
	 * Wrap the three number results; loadSettings sets each hint from the from and to_small
	 * strings around the saved bounds.
	 */
	TextInputLayout layout1to7, layout1to10, layout1to100;

	/*SharedPreferences instance*/
	SharedPreferences prefs;

	// This function for displaying dialog settings.
	private void showSettingsDialog(final View view) {
		// Builds a dialog prefilled with the in-memory bounds. The OK handler checks the values in
		// a fixed order and either saves all eight or shows a toast for the first problem found.
		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
		builder.setTitle(getString(R.string.daily_lucky_numbers_settings));

		LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
		// Inflated with attachToRoot false, so the dialog takes the tree through setView below.
		View subView = inflater.inflate(R.layout.recycled_settings, view.findViewById(android.R.id.content), false);

		final EditText firstFromValueView = subView.findViewById(R.id.first_from);
		final EditText firstToValueView = subView.findViewById(R.id.first_to);

		final EditText secondFromValueView = subView.findViewById(R.id.second_from);
		final EditText secondToValueView = subView.findViewById(R.id.second_to);

		final EditText thirdFromValueView = subView.findViewById(R.id.third_from);
		final EditText thirdToValueView = subView.findViewById(R.id.third_to);

		final EditText fourthFromValueView = subView.findViewById(R.id.fourth_from);
		final EditText fourthToValueView = subView.findViewById(R.id.fourth_to);

		// Prefilled from the fields loadSettings set, so the dialog opens with the last saved
		// bounds and not with input rejected earlier.
		firstFromValueView.setText(firstFieldFirstValue);
		firstToValueView.setText(firstFieldSecondValue);

		secondFromValueView.setText(secondFieldFirstValue);
		secondToValueView.setText(secondFieldSecondValue);

		thirdFromValueView.setText(thirdFieldFirstValue);
		thirdToValueView.setText(thirdFieldSecondValue);

		fourthFromValueView.setText(fourthFieldFirstValue);
		fourthToValueView.setText(fourthFieldSecondValue);

		// Back presses and outside taps cannot close the dialog; only OK or Cancel do.
		builder.setCancelable(false);
		builder.setView(subView);
		builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {

				// String ids of the field and of its value that the message names.
				int fieldName, valueName;
				// Whether a field's first value is greater than its second value.
				boolean rangeError = false;

				// Start getting user's values from views. A number field that is not a whole int
				// counts as empty.
				/*
				// First field
				 */
				boolean isEmptyFirstFirstField = firstFromValueView.getText().toString().trim().equals("");
				// The first field's bounds default to the no and yes texts and are never parsed,
				// so they are only checked for being blank.
				boolean isEmptyFirstSecondField = firstToValueView.getText().toString().trim().equals("");
				// Second field
				boolean isEmptySecondFirstField = !WholeNumber.isValid(secondFromValueView.getText().toString().trim());
				boolean isEmptySecondSecondField = !WholeNumber.isValid(secondToValueView.getText().toString().trim());
				// Third field
				boolean isEmptyThirdFirstField = !WholeNumber.isValid(thirdFromValueView.getText().toString().trim());
				boolean isEmptyThirdSecondField = !WholeNumber.isValid(thirdToValueView.getText().toString().trim());
				// fourth field
				boolean isEmptyFourthFirstField = !WholeNumber.isValid(fourthFromValueView.getText().toString().trim());
				boolean isEmptyFourthSecondField = !WholeNumber.isValid(fourthToValueView.getText().toString().trim());
				// End getting user's values from views


				if(isEmptyFirstFirstField){
					// Only the first failing value is reported, checked from the first field's
					// first value through the fourth field's second value.
					fieldName = R.string.first_field;
					valueName = R.string.first_value;
				}else if(isEmptyFirstSecondField) {
					fieldName = R.string.first_field;
					valueName = R.string.second_value;
				}else if(isEmptySecondFirstField){
					fieldName = R.string.second_field;
					valueName = R.string.first_value;
				}else if(isEmptySecondSecondField) {
					fieldName = R.string.second_field;
					valueName = R.string.second_value;
				}else if(isEmptyThirdFirstField){
					fieldName = R.string.third_field;
					valueName = R.string.first_value;
				}else if(isEmptyThirdSecondField) {
					fieldName = R.string.third_field;
					valueName = R.string.second_value;
				}else if(isEmptyFourthFirstField){
					fieldName = R.string.fourth_field;
					valueName = R.string.first_value;
				}else if(isEmptyFourthSecondField) {
					fieldName = R.string.fourth_field;
					valueName = R.string.second_value;

				}else if(Integer.parseInt(secondFromValueView.getText().toString().trim())
						> Integer.parseInt(secondToValueView.getText().toString().trim())){
					// Reached only when all six number texts passed WholeNumber.isValid. A range
					// fails when its first value exceeds its second, e.g. 9 to 3; equal bounds
					// such as 5 to 5 pass and always draw 5. The first field has no range check.
					fieldName = R.string.second_field;
					valueName = R.string.second_value;
					rangeError = true;
				}else if(Integer.parseInt(thirdFromValueView.getText().toString().trim())
						> Integer.parseInt(thirdToValueView.getText().toString().trim())){
					fieldName = R.string.third_field;
					valueName = R.string.second_value;
					rangeError = true;
				}else if(Integer.parseInt(fourthFromValueView.getText().toString().trim())
						> Integer.parseInt(fourthToValueView.getText().toString().trim())){
					fieldName = R.string.fourth_field;
					valueName = R.string.second_value;
					rangeError = true;
				}else{

					// Writes to the same file loadSettings reads. apply updates the in-memory
					// values at once, so the loadSettings call below already sees the new bounds
					// and the "None" day.
					SharedPreferences.Editor editor = MainActivity.this.getSharedPreferences("SAVED_NAME_OF_DAY",
							Context.MODE_PRIVATE).edit();

					// Convert EditText values to simple string
					firstFieldFirstValue = firstFromValueView.getText().toString().trim();
					firstFieldSecondValue = firstToValueView.getText().toString().trim();

					secondFieldFirstValue = secondFromValueView.getText().toString().trim();
					secondFieldSecondValue = secondToValueView.getText().toString().trim();

					thirdFieldFirstValue = thirdFromValueView.getText().toString().trim();
					thirdFieldSecondValue = thirdToValueView.getText().toString().trim();

					fourthFieldFirstValue = fourthFromValueView.getText().toString().trim();
					fourthFieldSecondValue = fourthToValueView.getText().toString().trim();

					// Putting settings values into SharedPreferences
					editor.putString("FirstField_FirstValue", firstFieldFirstValue);
					editor.putString("FirstField_SecondValue", firstFieldSecondValue);

					editor.putString("SecondField_FirstValue", secondFieldFirstValue);
					editor.putString("SecondField_SecondValue", secondFieldSecondValue);

					editor.putString("ThirdField_FirstValue", thirdFieldFirstValue);
					editor.putString("ThirdField_SecondValue", thirdFieldSecondValue);

					editor.putString("FourthField_FirstValue", fourthFieldFirstValue);
					editor.putString("FourthField_SecondValue", fourthFieldSecondValue);

					// Reset name of day so new results are generated.
					editor.putString("NAME_OF_DAY", "None");
					// Save this settings.
					editor.apply();

					// Load settings to views.
					loadSettings();

					// The dialog closes only after the bounds are saved and the views reloaded;
					// return skips the error toast below.
					dialogInterface.dismiss();
					return;
				}

				// Error settings fields.
				String message;
				if (rangeError) {
					// Example: a fourth field of 50 to 10 gives the error text, then fourth field
					// second value < fourth field first value, with every part taken from string
					// resources.
					message = getString(R.string.error) + " " + getString(fieldName) + " " + getString(valueName)
							+ " < " + getString(fieldName) + " " + getString(R.string.first_value);
				} else {
					message = getString(fieldName) + " " + getString(valueName) + " " + getString(R.string.is_empty);
				}
				final Toast toast = Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				// The dialog also closes on error, which discards what was typed; reopening shows
				// the last saved bounds.
				dialogInterface.dismiss();
			}
		});
		builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Nothing is saved on cancel.
				dialogInterface.cancel();
			}
		});
		builder.show();
	}

	// Loading settings to all views in layout
	public void loadSettings(){

		// Assigns prefs and reads the bounds. On first launch the defaults give the no/yes texts
		// for the first field and the ranges 1 to 7, 1 to 10 and 1 to 100.
		prefs = getSharedPreferences("SAVED_NAME_OF_DAY", Context.MODE_PRIVATE);
		// Loading daily results values to displayers...
		// Define default values for first launch.
		firstFieldFirstValue = prefs.getString("FirstField_FirstValue", getString(R.string.no_text));
		firstFieldSecondValue = prefs.getString("FirstField_SecondValue", getString(R.string.yes_text));

		secondFieldFirstValue = prefs.getString("SecondField_FirstValue", String.valueOf(1));
		secondFieldSecondValue = prefs.getString("SecondField_SecondValue", String.valueOf(7));

		thirdFieldFirstValue = prefs.getString("ThirdField_FirstValue", String.valueOf(1));
		thirdFieldSecondValue = prefs.getString("ThirdField_SecondValue", String.valueOf(10));

		fourthFieldFirstValue = prefs.getString("FourthField_FirstValue", String.valueOf(1));
		fourthFieldSecondValue = prefs.getString("FourthField_SecondValue", String.valueOf(100));

		// Load name of day to check it
		nameOfDay = prefs.getString("NAME_OF_DAY", "None");

		// First time load configs, or the old found day != new day
		if(nameOfDay.equals("None") || !nameOfDay.equals(dayName))
			generateDailyResults();

		// Get daily lucky numbers
		firstFieldFirstValue = prefs.getString("FirstField_FirstValue", getString(R.string.no_text));
		// The bounds are read again after any new draw; generateDailyResults writes only the
		// results and the day name.
		firstFieldSecondValue = prefs.getString("FirstField_SecondValue", getString(R.string.yes_text));

		secondFieldFirstValue = prefs.getString("SecondField_FirstValue", String.valueOf(1));
		secondFieldSecondValue = prefs.getString("SecondField_SecondValue", String.valueOf(7));

		thirdFieldFirstValue = prefs.getString("ThirdField_FirstValue", String.valueOf(1));
		thirdFieldSecondValue = prefs.getString("ThirdField_SecondValue", String.valueOf(10));

		fourthFieldFirstValue = prefs.getString("FourthField_FirstValue", String.valueOf(1));
		fourthFieldSecondValue = prefs.getString("FourthField_SecondValue", String.valueOf(100));

		nameOfDay = prefs.getString("NAME_OF_DAY", "None");

		// Default results are the yes text and "0".
		firstFieldResult = prefs.getString("FIRST_FIELD_RESULT", getString(R.string.yes_text));
		secondFieldResult = prefs.getString("SECOND_FIELD_RESULT", "0");
		thirdFieldResult = prefs.getString("THIRD_FIELD_RESULT", "0");
		fourthFieldResult = prefs.getString("FOURTH_FIELD_RESULT", "0");
		// dayName now holds the stored day name. Later redraws from refresh or settings call
		// generateDailyResults, which stores this value again.
		dayName = prefs.getString("NAME_OF_DAY", "0");

		// Only fields 2 to 4 get a range hint; the yes/no field has none.
		layout1to7.setHint(getString(R.string.from) + " " +  secondFieldFirstValue + " " + getString(R.string.to_small) + " " + secondFieldSecondValue);
		layout1to10.setHint(getString(R.string.from) + " " + thirdFieldFirstValue  + " " + getString(R.string.to_small) + " " + thirdFieldSecondValue);
		layout1to100.setHint(getString(R.string.from) + " " + fourthFieldFirstValue   + " " + getString(R.string.to_small) + " " + fourthFieldSecondValue);

		yesOrNoField.setText(firstFieldResult);
		field1to7.setText(secondFieldResult);
		field1to10.setText(thirdFieldResult);
		field1to100.setText(fourthFieldResult);

		dayNameText.setText(dayName);
	}

	// Generate random value for each field [first - second]
	public void generateDailyResults(){
		// Draws one value per field by listing every candidate, shuffling the list and taking its
		// first element, then stores the four results and dayName. It reads the bounds from the
		// in-memory fields, so loadSettings must set them first.
		SharedPreferences.Editor editor = MainActivity.this.getSharedPreferences("SAVED_NAME_OF_DAY",
				Context.MODE_PRIVATE).edit();

		// Generation field 0
		List<String> firstField = new ArrayList<>();
		// Shuffling "0" and "1" gives each a one-in-two chance. "0" is stored as the no text and
		// "1" as the yes text.
		for(int i = 0; i < 2; i++)
			firstField.add(String.valueOf(i));
		Collections.shuffle(firstField);
		String[] result = firstField.toArray(new String[firstField.size()]);
		editor.putString("FIRST_FIELD_RESULT", result[0].equals("0") ? getString(R.string.no_text) : getString(R.string.yes_text));

		// Generation field 1
		List<String> secondField = new ArrayList<>();
		// Lists every value from first to second inclusive, e.g. 1 to 7 gives the seven strings
		// "1" to "7". It needs first <= second, because an empty list has no result[0]. Both
		// bounds are parsed again on each loop test.
		for(int i = Integer.parseInt(secondFieldFirstValue); i <= Integer.parseInt(secondFieldSecondValue); i++)
			secondField.add(String.valueOf(i));
		Collections.shuffle(secondField);
		// result[0] is a uniformly random member of the range, e.g. any of 1 to 10 with chance one
		// in ten.
		result = secondField.toArray(new String[secondField.size()]);
		editor.putString("SECOND_FIELD_RESULT", result[0]);

		// Generation field 2
		List<String> thirdField = new ArrayList<>();
		for(int i = Integer.parseInt(thirdFieldFirstValue); i <= Integer.parseInt(thirdFieldSecondValue); i++)
			thirdField.add(String.valueOf(i));
		Collections.shuffle(thirdField);
		result = thirdField.toArray(new String[thirdField.size()]);
		editor.putString("THIRD_FIELD_RESULT", result[0]);

		// Generation field 3
		List<String> fourthField = new ArrayList<>();
		// With the default 1 to 100, this builds and shuffles a list of 100 strings.
		for(int i = Integer.parseInt(fourthFieldFirstValue); i <= Integer.parseInt(fourthFieldSecondValue); i++)
			fourthField.add(String.valueOf(i));
		Collections.shuffle(fourthField);
		result = fourthField.toArray(new String[fourthField.size()]);
		editor.putString("FOURTH_FIELD_RESULT", result[0]);

		// Ties these results to a day, so loadSettings does not draw again until dayName differs
		// or the day is reset to "None".
		editor.putString("NAME_OF_DAY", dayName);
		// Save this Global Changes.
		editor.apply();
	}

	/******************************************
	 **
	 ** Navigation drawer methods.
	 **
	 **/
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {


		// Menu ids map to indices 0 to 9 of activityIntents. Share and send set 10, which returns
		// early without closing the drawer. An id not listed here keeps the previous
		// selectedIndex.
		int id = item.getItemId();

		if (id == R.id.five36) {selectedIndex = 0;
		} else if (id == R.id.five47) {selectedIndex = 1;
		} else if (id == R.id.six45) {selectedIndex = 2;
		} else if (id == R.id.six49) {selectedIndex = 3;
		} else if (id == R.id.six59) {selectedIndex = 4;
		} else if (id == R.id.seven49) {selectedIndex = 5;
		} else if (id == R.id.rapido) {selectedIndex = 6;
		} else if (id == R.id.twelve24) {selectedIndex = 7;
		} else if (id == R.id.four20) {selectedIndex = 8;
		} else if (id == R.id.top3) {selectedIndex = 9;
		} else if (id == R.id.nav_share) {
			// Plain-text share of the app name and its store page; the chooser lets the user pick
			// the target app.
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			String shareBody =  "\nTry this app \n\n";
			shareBody = shareBody + "https://play.google.com/store/apps/details?id=" +
					"com.app.lotterynumbergenerator" + " \n\n";
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sharingIntent, "Share via"));
			selectedIndex = 10;
		} else if (id == R.id.nav_send) {
			// message/rfc822 aims the chooser at email apps. The catch turns an
			// ActivityNotFoundException into a short toast.
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.setType("message/rfc822");
			emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"contact@mail.example"});
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Hi");
			emailIntent.putExtra(Intent.EXTRA_TEXT,"I have question about..");

			try {
				startActivity(Intent.createChooser(emailIntent, "Send .."));
			} catch ( ActivityNotFoundException ex ) {
				Toast.makeText(MainActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT ).show();
			}
			selectedIndex = 10;
		}
		if (selectedIndex == 10) return true;
		// pendingAction 1 tells the ad dismissal callback to start activityIntents[selectedIndex].
		pendingAction = 1;
		// If an ad is loaded it is shown first, and the activity starts when the ad closes;
		// otherwise the activity starts at once.
		if (interstitialAd != null) {
			interstitialAd.show(this);
		} else {
			startActivity(activityIntents[selectedIndex]);
		}
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		return true;
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open drawer; only when the drawer is closed does the default back
		// handling run.
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else {
			super.onBackPressed();
		}
	}
	/**
	 **
	 **  End Navigation drawer methods.
	 **
	 *******************************************/

	/*
	 ** Intents of activities.
	 */
	Intent singleNumberIntent, numberIntent, listIntent, diceIntent, groupIntent;
	/**
	 * Eleven slots indexed by selectedIndex: 0 to 9 hold the drawer's screens and 10 holds this
	 * activity, all filled in onCreate.
	 */
	Intent[] activityIntents = new Intent[11];

	// Index of the selected navigation item's activity (10: share or send, no activity).
	int selectedIndex;

	private AdView adView;
	private FrameLayout adContainer;

	/**
	 * Converts the screen width from pixels to density-independent pixels for the adaptive banner,
	 * e.g. 1080 px at density 2.75 gives 392.7, cast down to 392.
	 */
	private AdSize computeAdSize() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;
		int adWidth = (int) (widthPixels / density);
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MainActivity.this, adWidth);
	}

	/**
	 * The size must be set before loadAd. Called once from onCreate, after adView is placed in its
	 * container.
	 */
	private void loadBanner() {
		AdRequest adRequest = new AdRequest.Builder().build();
		AdSize adSize = computeAdSize();
		adView.setAdSize(adSize);
		adView.loadAd(adRequest);
	}

	/**
	 * ==============================
	 * InterstitialAd
	 * ==============================
	 */
	private InterstitialAd interstitialAd;
	// Which menu item (1) or button (2 - 6) asked for the interstitial ad.
	private int pendingAction = 0;

	/**
	 * Requests one interstitial. On success the ad is kept in interstitialAd, and click handlers
	 * show it instead of starting their activity. The field is cleared when the ad shows, fails to
	 * load or closes, so each ad is shown at most once and onResume requests the next.
	 */
	private void loadInterstitial() {
		AdRequest interstitialAdRequest = new AdRequest.Builder().build();
		InterstitialAd.load(MainActivity.this, "ca-app-pub-0000000000000000/0000000000", interstitialAdRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(@NonNull InterstitialAd ad) {
						interstitialAd = ad;
						interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
							@Override
							public void onAdDismissedFullScreenContent() {
								interstitialAd = null;
								Intent intentToStart = null;
								// Maps pendingAction to the target: 1 is the drawer selection and
								// 2 to 6 are the main buttons. 0, the initial value, starts
								// nothing.
								if (pendingAction == 1) {
									intentToStart = activityIntents[selectedIndex];
								} else if (pendingAction == 2) {
									intentToStart = singleNumberIntent;
								} else if (pendingAction == 3) {
									intentToStart = numberIntent;
								} else if (pendingAction == 4) {
									intentToStart = listIntent;
								} else if (pendingAction == 5) {
									intentToStart = diceIntent;
								} else if (pendingAction == 6) {
									intentToStart = groupIntent;
								}
								if (intentToStart != null) {
									startActivity(intentToStart);
								}
							}

							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								// If showing fails, the activity for that click is started as on dismissal.
								onAdDismissedFullScreenContent();
							}

							@Override
							public void onAdShowedFullScreenContent() {
								// Cleared as soon as the ad appears, so handlers fall back to
								// direct starts until a new ad loads.
								interstitialAd = null;
							}
						});
					}

					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
						// With no ad, every launch path starts its activity directly.
						interstitialAd = null;
					}
				});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		// Completion is not awaited; the banner and interstitial requests follow at once.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
			}
		});
		adContainer = findViewById(R.id.ad_view_container);
		// The banner view is created in code and added to ad_view_container before loadBanner
		// sizes it.
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
		adContainer.addView(adView);
		loadBanner();
		loadInterstitial();

		// Daily components
		layout1to7 = findViewById(R.id.main_1to7_holder);
		layout1to10 = findViewById(R.id.main_1to10_holder);
		layout1to100 = findViewById(R.id.main_1to100_holder);
		dailyRefreshView = findViewById(R.id.daily_refresh);
		dailyRefreshView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				// reset settings.
				SharedPreferences.Editor editor = MainActivity.this.getSharedPreferences("SAVED_NAME_OF_DAY",
						Context.MODE_PRIVATE).edit();
				// Storing "None" as the day makes loadSettings draw all four results again with
				// the current bounds.
				editor.putString("NAME_OF_DAY", "None");
				editor.apply();
				loadSettings();
			}
		});

		dailySettingsView = findViewById(R.id.daily_settings);
		dailySettingsView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				// The clicked icon is passed on, and the dialog's layout is inflated against it.
				showSettingsDialog(view);
			}
		});


		/** Intents of main buttons **/
		singleNumberIntent = new Intent(MainActivity.this, NumberGSingle.class);
		numberIntent = new Intent(MainActivity.this, NumberG.class);
		listIntent = new Intent(MainActivity.this, ListG.class);
		diceIntent = new Intent(MainActivity.this, DiceG.class);
		groupIntent = new Intent(MainActivity.this, GroupMakerG.class);

		/** Intent of navigation menu items.  **/
		selectedIndex = 0;
		// Built from the application context, in the same order as the indices in
		// onNavigationItemSelected.
		activityIntents[0] = new Intent(getApplicationContext(), Five36.class);
		activityIntents[1] = new Intent(getApplicationContext(), Five47.class);
		activityIntents[2] = new Intent(getApplicationContext(), Six45.class);
		activityIntents[3] = new Intent(getApplicationContext(), Six49.class);
		activityIntents[4] = new Intent(getApplicationContext(), Six59.class);
		activityIntents[5] = new Intent(getApplicationContext(), Seven49.class);
		activityIntents[6] = new Intent(getApplicationContext(), Rapido_Extra.class);
		activityIntents[7] = new Intent(getApplicationContext(), Twelve24_Extra.class);
		activityIntents[8] = new Intent(getApplicationContext(), Four20.class);
		activityIntents[9] = new Intent(getApplicationContext(), Top3.class);
		activityIntents[10] = new Intent(getApplicationContext(), MainActivity.class);
		/** Navigation drawer setup **/
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		// Ties the toolbar's drawer icon to the drawer; syncState shows the icon matching the
		// drawer's current state.
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
				this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawer.addDrawerListener(toggle);
		toggle.syncState();

		NavigationView navigationView = findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);
		/** Main View Definitions **/
		Button butt_single_number = findViewById(R.id.butt_single_number);
		Button butt_number = findViewById(R.id.butt_number);
		Button butt_list = findViewById(R.id.butt_list);
		Button butt_dice = findViewById(R.id.butt_dice);
		final Button butt_group = findViewById(R.id.butt_groupmaker);
		/** Text Views for show random key lucky **/
		yesOrNoField = findViewById(R.id.main_yesorno);
		field1to7 = findViewById(R.id.main_1to7);
		field1to10 = findViewById(R.id.main_1to10);
		field1to100 = findViewById(R.id.main_1to100);
		dayNameText = findViewById(R.id.main_nameofdate);

		Date date = new Date();
		// EEEE gives the full weekday name in the device locale, e.g. "lundi" in French, which the
		// next line turns into "Lundi". Since the stored day is compared as text, a locale change
		// also counts as a new day.
		SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.getDefault());
		dayName = sdf.format(date);
		dayName = dayName.substring(0, 1).toUpperCase() + dayName.substring(1);
		/*
		 * Set day name to TextView after finishing component.
		 */
		Handler handler = new Handler();
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				// Show name of day
				dayNameText.setText(dayName);
			}
		};
		// Runs 500 ms later on the main thread's looper; by then loadSettings below has already
		// set dayName from preferences.
		handler.postDelayed(runnable, 500);

		// Draws new results only if the stored day is "None" or differs from today's dayName.
		loadSettings();

		/** Button single number random picking **/
		butt_single_number.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// pendingAction 2 makes the dismissal callback start singleNumberIntent; the other
				// buttons use 3 to 6 the same way.
				pendingAction = 2;
				if (interstitialAd != null) {
					interstitialAd.show(MainActivity.this);
				} else {
					startActivity(singleNumberIntent);
				}
			}
		});
		/** Button number random picking **/
		butt_number.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pendingAction = 3;
				if (interstitialAd != null) {
					interstitialAd.show(MainActivity.this);
				} else {
					startActivity(numberIntent);
				}
			}
		});
		/** Button list of random numbers **/
		butt_list.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pendingAction = 4;
				if (interstitialAd != null) {
					interstitialAd.show(MainActivity.this);
				} else {
					startActivity(listIntent);
				}
			}
		});

		/** Button Dice simulator **/
		butt_dice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pendingAction = 5;
				if (interstitialAd != null) {
					interstitialAd.show(MainActivity.this);
				} else {
					startActivity(diceIntent);
				}
			}
		});
		/** Button Group maker **/
		butt_group.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pendingAction = 6;
				if (interstitialAd != null) {
					interstitialAd.show(MainActivity.this);
				} else {
					startActivity(groupIntent);
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Requests a new interstitial each time the activity comes to the foreground, including
		// right after onCreate. At launch two loads are therefore in flight, and the one whose
		// callback arrives last sets interstitialAd.
		loadInterstitial();
	}
}
