/*
 * Lets the user pick up to five of 36 cells, then draws five distinct cell indices that include
 * every pick, fills the rest at random, and adds one extra number from 1 to 4. CellClickListener
 * updates pickedNumbers and pickedCount on each tap. onclick636 reads them, recolours the grid
 * (orange for picks, green for random fills), shows the draw on the result buttons and appends it
 * to resultNumbers for the history grid. onclick636_reset clears picks, history, inputs and
 * colours. onCreate wires the views and loads an adaptive banner ad.
 */
package com.app.lotterynumbergenerator;

import android.annotation.SuppressLint;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

	public class Five36 extends AppCompatActivity {


	/**
	 * Static, so the adapter and grid outlive any one activity instance; onclick636 replaces the
	 * adapter on every draw.
	 */
	@SuppressLint("StaticFieldLeak")
	static Five36RowAdapter gridAdapter;
	@SuppressLint("StaticFieldLeak")
	static GridView numberGrid;
	
	/**
	 * History of draws, six entries per draw: five zero-based cell indices followed by the extra
	 * number as shown. onCreate recreates it empty.
	 */
	static ArrayList<String> resultNumbers;
	LinearLayout numberHolder;
	/**
	 * Cell i is found through buttonIds[i], and CellClickListener and pickedNumbers use the same
	 * index i.
	 */
	Button[] numberButtons = new Button[36];
	Button resultButton1, resultButton2, resultButton3, resultButton4, resultButton5, resultButtonLast;
	int[] buttonIds = new int[]{ R.id.buttonf361, R.id.buttonf362, R.id.buttonf363,
	R.id.buttonf364, R.id.buttonf365, R.id.buttonf366,
	R.id.buttonf367, R.id.buttonf368, R.id.buttonf369,
	R.id.buttonf3610, R.id.buttonf3611, R.id.buttonf3612,
	R.id.buttonf3613, R.id.buttonf3614, R.id.buttonf3615,
	R.id.buttonf3616, R.id.buttonf3617, R.id.buttonf3618,
	R.id.buttonf3619, R.id.buttonf3620, R.id.buttonf3621,
	R.id.buttonf3622, R.id.buttonf3623, R.id.buttonf3624,
	R.id.buttonf3625, R.id.buttonf3626, R.id.buttonf3627,
	R.id.buttonf3628, R.id.buttonf3629, R.id.buttonf3630,
	R.id.buttonf3631, R.id.buttonf3632, R.id.buttonf3633,
	R.id.buttonf3634, R.id.buttonf3635, R.id.buttonf3636 };
	EditText inputField1,inputField2,inputField3,inputField4,inputField5;
	/**
	 * Its parity decides what the toggle button shows next: even shows the history grid, odd shows
	 * the number holder.
	 */
	int toggleCount = 0;
	
	/**
	 * Zero-based indices, as strings, of the cells the user picked; never more than five, because
	 * CellClickListener stops adding at five.
	 */
	ArrayList<String> pickedNumbers = new ArrayList<String>();
	/**
	 * CellClickListener keeps this equal to pickedNumbers.size(), and onclick636_reset sets it
	 * back to zero.
	 */
	int pickedCount = 0;
	private FrameLayout adContainer;
	private AdView adView;


	/**
	 * Sizes the banner to the full screen width in density-independent pixels; for example, 1080
	 * px at density 2.75 gives 392 dp once the int cast drops the fraction.
	 */
	private AdSize getAdSize() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		int adWidth = (int) (widthPixels / density);

		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}


	/**
	 * Requires adView to exist already; the size is set on it before loadAd is called.
	 */
	private void loadAd() {
		AdRequest adRequest = new AdRequest.Builder().build();

		AdSize adSize = getAdSize();
		adView.setAdSize(adSize);

		adView.loadAd(adRequest);
	}



	/**
	 * The up arrow enabled in onCreate closes this screen and reports the event as handled.
	 */
	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_five36);
		if(getSupportActionBar() != null)
		{
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		// Starts an empty history for this instance, replacing any list an earlier instance left
		// in the static field.
		resultNumbers = new ArrayList<>();

		adContainer = findViewById(R.id.ad_view_container);

		// Create the AdView programmatically.
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
		// The view is added to its container before the first ad request is made.
		adContainer.addView(adView);
		loadAd();

		numberGrid = findViewById(R.id.grid_five36);
		numberHolder = findViewById(R.id.num_holder);
		resultButton1 = findViewById(R.id.result5361);
		resultButton2 = findViewById(R.id.result5362);
		resultButton3 = findViewById(R.id.result5363);
		resultButton4 = findViewById(R.id.result5364);
		resultButton5 = findViewById(R.id.result5365);
		resultButtonLast = findViewById(R.id.result536last);
		inputField1 = findViewById(R.id.textField1);
		inputField2 = findViewById(R.id.textField2);
		inputField3 = findViewById(R.id.textField3);
		inputField4 = findViewById(R.id.textField4);
		inputField5 = findViewById(R.id.textField5);

		// Gives each of the 36 cells its own listener, which carries the cell's index.
		for( int i = 0; i < 36; i++){

			numberButtons[i] = findViewById(buttonIds[i]);

			numberButtons[i].setOnClickListener(new CellClickListener(this, i));
		}
		final Button multiButton = findViewById(R.id.button636multi);
		multiButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0)
			{

			// toggleCount starts at 0, so the first tap hides the number holder and shows the
			// history grid; the next tap reverses it.
			if(toggleCount%2 == 0) {

				numberHolder.setVisibility(View.GONE);
				numberGrid.setVisibility(View.VISIBLE);
					multiButton.setText((R.string.single_title_buttn));

			} else {

				numberHolder.setVisibility(View.VISIBLE);
				numberGrid.setVisibility(View.GONE);
				
				multiButton.setText(getString(R.string.multi));

			}
			toggleCount++;

		}});
	}

	/**
	 * Draws one result. The picks take the first places and random unpicked indices make up the
	 * rest. pickedNumbers is left unchanged, so the same picks carry into the next draw.
	 */
	public void onclick636(View view) {

		ArrayList<String> remains = new ArrayList<String>();
		ArrayList<String> sift = new ArrayList<String>();

		// Collects every index not picked, so no random fill can repeat a pick.
		for (int a = 0; a < 36; a++) {

			if (!pickedNumbers.contains(String.valueOf(a)))    {
			remains.add(String.valueOf(a));
		}
		}
		Collections.shuffle(remains);
		
		// Picks come first, so the first five of the 36 entries hold every pick. For example,
		// picks 7 and 20 give 7, 20 and the first three shuffled remaining indices, and then the
		// order of the five is shuffled.
		sift.addAll(pickedNumbers);
		sift.addAll(remains);
		remains.clear();
		
		ArrayList<String> result = new ArrayList<>(sift.subList(0, 5));
		Collections.shuffle(result);
		
		// The extra number is the first of 1 to 4 after a shuffle, so each is equally likely.
		ArrayList<String> lastresult = new ArrayList<>();
		lastresult.add("1"); lastresult.add("2"); lastresult.add("3"); lastresult.add("4");
		Collections.shuffle(lastresult);
		
		// Clears every cell's colour from the previous draw or picks. Below Q these clearing
		// runnables are posted with the same delay before the tint runnables further down, so they
		// run first and do not wipe the new tints.
		for (int h = 0; h < 36; h++) {

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

				numberButtons[h].getBackground().clearColorFilter();

			} else {

				final int finalH = h;
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {

						numberButtons[finalH].getBackground().clearColorFilter();

					}
				}, 1);
			}

			numberButtons[h].setTextColor(Color.parseColor("#000000"));

		}

		// The five drawn indices as strings; each is parsed back into an index into numberButtons.
		final String range1 = result.get(0);
		final String range2 = result.get(1);
		final String range3 = result.get(2);
		final String range4 = result.get(3);
		final String range5 = result.get(4);

		// Numbers the user picked are shown orange, randomly drawn ones green.
		for(int r1 = 0; r1<1; r1++){

			// Each loop wrapping these branches runs exactly once, so every drawn cell is tinted a
			// single time, in the branch for its API level.
			if(pickedNumbers.contains(range1)){

				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){

					numberButtons[Integer.parseInt(range1)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));

				}else {

					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {

							numberButtons[Integer.parseInt(range1)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
						}
					}, 1);
				}
			} else {

				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){

					numberButtons[Integer.parseInt(range1)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));

				}else {

					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {

							numberButtons[Integer.parseInt(range1)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
						}
					}, 1);
				}
			}

			for(int r2= 0; r2<1; r2++){

				if(pickedNumbers.contains(range2)){

						if (Build.VERSION.SDK_INT<Build.VERSION_CODES.Q){

							new Handler().postDelayed(new Runnable() {

								@Override
								public void run() {

									numberButtons[Integer.parseInt(range2)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
								}
							}, 1);

						} else {

							numberButtons[Integer.parseInt(range2)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
						}

						} else {

						if (Build.VERSION.SDK_INT<Build.VERSION_CODES.Q){

							new Handler().postDelayed(new Runnable() {

								@Override
								public void run() {

									numberButtons[Integer.parseInt(range2)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
								}
							}, 1);

						} else {

							numberButtons[Integer.parseInt(range2)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
						}
					}

				for(int r3 = 0; r3<1; r3++){

					if(pickedNumbers.contains(range3)){

						if (Build.VERSION.SDK_INT<Build.VERSION_CODES.Q){

							new Handler().postDelayed(new Runnable() {

								@Override
								public void run() {

									numberButtons[Integer.parseInt(range3)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
								}
							}, 1);

						} else {

							numberButtons[Integer.parseInt(range3)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
						}

					} else {

						if (Build.VERSION.SDK_INT<Build.VERSION_CODES.Q){

							new Handler().postDelayed(new Runnable() {

								@Override
								public void run() {

									numberButtons[Integer.parseInt(range3)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
								}
							}, 1);

						} else {

							numberButtons[Integer.parseInt(range3)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
						}
					}

					for(int r4 = 0; r4<1; r4++){

						if(pickedNumbers.contains(range4)){

							if (Build.VERSION.SDK_INT<Build.VERSION_CODES.Q){

								new Handler().postDelayed(new Runnable() {

									@Override
									public void run() {

										numberButtons[Integer.parseInt(range4)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
									}
								}, 1);

							} else {

								numberButtons[Integer.parseInt(range4)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
							}
						} else {

							if (Build.VERSION.SDK_INT<Build.VERSION_CODES.Q){

								new Handler().postDelayed(new Runnable() {

									@Override
									public void run() {

										numberButtons[Integer.parseInt(range4)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
									}
								}, 1);

							} else {

								numberButtons[Integer.parseInt(range4)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
							}
						}

						if(pickedNumbers.contains(range5)){

							if (Build.VERSION.SDK_INT<Build.VERSION_CODES.Q){

								new Handler().postDelayed(new Runnable() {

									@Override
									public void run() {

										numberButtons[Integer.parseInt(range5)].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
									}
								}, 1);

							} else {

								numberButtons[Integer.parseInt(range5)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
							}
						} else {

							if (Build.VERSION.SDK_INT<Build.VERSION_CODES.Q){

								new Handler().postDelayed(new Runnable() {

									@Override
									public void run() {

										numberButtons[Integer.parseInt(range5)].getBackground().setColorFilter(Color.parseColor("#15b453"), PorterDuff.Mode.MULTIPLY);
									}
								}, 1);

							} else {

								numberButtons[Integer.parseInt(range5)].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
							}
						}

						// Gives all five drawn cells white text once their tints are set or
						// posted.
						numberButtons[Integer.parseInt(range1)].setTextColor(Color.parseColor("#ffffff"));
						numberButtons[Integer.parseInt(range2)].setTextColor(Color.parseColor("#ffffff"));
						numberButtons[Integer.parseInt(range3)].setTextColor(Color.parseColor("#ffffff"));
						numberButtons[Integer.parseInt(range4)].setTextColor(Color.parseColor("#ffffff"));
						numberButtons[Integer.parseInt(range5)].setTextColor(Color.parseColor("#ffffff"));

					}
				}
			}
		}

		// Each shown number is one more than its index, so index 0 displays as 1 and index 35 as
		// 36.
		resultButton1.setText(String.valueOf((Integer.parseInt(result.get(0)) + 1)));
		resultButton2.setText(String.valueOf((Integer.parseInt(result.get(1)) + 1)));
		resultButton3.setText(String.valueOf((Integer.parseInt(result.get(2)) + 1)));
		resultButton4.setText(String.valueOf((Integer.parseInt(result.get(3)) + 1)));
		resultButton5.setText(String.valueOf((Integer.parseInt(result.get(4)) + 1)));
		resultButtonLast.setText((lastresult.get(0)));

		// Stores the indices without the +1, unlike the result buttons; the extra number is stored
		// exactly as shown.
		resultNumbers.add(result.get(0));
		resultNumbers.add(result.get(1));
		resultNumbers.add(result.get(2));
		resultNumbers.add(result.get(3));
		resultNumbers.add(result.get(4));
		resultNumbers.add(lastresult.get(0));

		// A new adapter over the shared history list is set on every draw.
		gridAdapter = new Five36RowAdapter(this, resultNumbers);
		numberGrid.setAdapter(gridAdapter);
		// size / 6 is the number of draws so far: after three draws the list holds 18 entries and
		// the selection is 3.
		numberGrid.setSelection(resultNumbers.size() / 6);
	}
	/**
	 * Returns the screen to its starting state: clears cell colours, inputs, picks, the count, the
	 * history and the result texts, then shows a toast.
	 */
	public void onclick636_reset(View view) {

		for (int k = 0; k < 36; k++) {

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

				numberButtons[k].getBackground().clearColorFilter();
			} else {

				final int finalK = k;
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {

						numberButtons[finalK].getBackground().clearColorFilter();
					}
				}, 1);
			}
			numberButtons[k].setTextColor(Color.parseColor("#000000"));
		}

		inputField1.setText("");
		inputField2.setText("");
		inputField3.setText("");
		inputField4.setText("");
		inputField5.setText("");

		if(!resultNumbers.isEmpty()){
			resultNumbers.clear();
		}

		if (!pickedNumbers.isEmpty()) {

			pickedNumbers.clear();
		}
		pickedCount = 0;
		// gridAdapter stays null until onclick636 first runs, so the notify is skipped before any
		// draw.
		if (gridAdapter != null) {
			gridAdapter.notifyDataSetChanged();
		}
		// Rebuilds the grid's rows already on screen from the now empty list.
		numberGrid.invalidateViews();

		resultButton1.setText("");
		resultButton2.setText("");
		resultButton3.setText("");
		resultButton4.setText("");
		resultButton5.setText("");
		resultButtonLast.setText("");

		Toast toast = Toast.makeText(getApplicationContext(), R.string.Reset, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0,0);
		toast.show();

	}
}
