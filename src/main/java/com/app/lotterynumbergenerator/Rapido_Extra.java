/*
 * Shows an adaptive banner ad and generates rows of nine numbers into a grid. onCreate builds and
 * loads the ad view, then wires two buttons. Each generate press appends eight distinct numbers
 * from 1 to 20 and one number from 1 to 4 to the shared selectedNumbers list, then rebuilds the
 * adapter over that list, so earlier rows stay on screen. Reset clears the list and refreshes the
 * grid. The grid, adapter and list are static, so every instance of this activity shares them.
 */
package com.app.lotterynumbergenerator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;

import androidx.appcompat.app.AppCompatActivity;

public class Rapido_Extra extends AppCompatActivity {

    @SuppressLint("StaticFieldLeak")
    static GridView gridView;
    @SuppressLint("StaticFieldLeak")
    static LotteryRow9Adapter adapter;
    Button generateButton;
    Button resetButton;
    /**
     * Grows by nine entries per generate press. Each onCreate replaces it with an empty list, so a
     * newly created screen starts with no rows.
     */
    static ArrayList<String> selectedNumbers;
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Converts the display width from pixels to density-independent pixels. For example, 1080 px
     * at density 2.75 gives 392.7, which is truncated to 392. The ads library turns that width
     * into an anchored adaptive size for the current orientation.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        final float widthPixels = outMetrics.widthPixels;
        final float density = outMetrics.density;

        final int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * adView must already exist, because the size is set on the view before the request is loaded.
     */
    private void loadAd() {
        final AdRequest adRequest = new AdRequest.Builder().build();
        final AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing the activity returns to the screen that launched it, and returning true marks
        // the up navigation as handled.
        Rapido_Extra.this.finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rapido__extra);


        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        adContainer = findViewById(R.id.ad_view_container);

        // The ad view is created in code and added to the container before loadAd sets its size
        // and starts the request.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainer.addView(adView);
        loadAd();

        selectedNumbers = new ArrayList<>();
        gridView = findViewById(R.id.grid_rapido);
        resetButton = findViewById(R.id.reset_rapido);
        generateButton = findViewById(R.id.rapido_extra_but);

        generateButton.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {

                                                  // Shuffling the whole range 1 to 20 and taking the
                                                  // first eight entries gives eight distinct numbers,
                                                  // so a row never repeats among these eight.
                                                  ArrayList<String> numbersList1 = new ArrayList<>();
                                                  for (int i1 = 1; i1 < 21; i1++) {
                                                      numbersList1.add(Integer.toString(i1));
                                                  }
                                                  Collections.shuffle(numbersList1);
                                                  String[] finalNumberArray1 = numbersList1.toArray(new String[numbersList1.size()]);

                                                  // A separate pool from 1 to 4 supplies the ninth
                                                  // value. Because the two pools overlap, this value
                                                  // may equal one of the eight above.
                                                  ArrayList<String> numbersList = new ArrayList<>();
                                                  for (int i = 1; i < 5; i++) {
                                                      numbersList.add(Integer.toString(i));
                                                  }
                                                  Collections.shuffle(numbersList);
                                                  String[] finalNumberArray = numbersList.toArray(new String[numbersList.size()]);

                                                  selectedNumbers.add(finalNumberArray1[0]);
                                                  selectedNumbers.add(finalNumberArray1[1]);
                                                  selectedNumbers.add(finalNumberArray1[2]);
                                                  selectedNumbers.add(finalNumberArray1[3]);
                                                  selectedNumbers.add(finalNumberArray1[4]);
                                                  selectedNumbers.add(finalNumberArray1[5]);
                                                  selectedNumbers.add(finalNumberArray1[6]);
                                                  selectedNumbers.add(finalNumberArray1[7]);
                                                  selectedNumbers.add(finalNumberArray[0]);

                                                  // Each press builds a fresh adapter over the whole
                                                  // accumulated list, so the grid shows every row
                                                  // generated since the last reset.
                                                  adapter = new LotteryRow9Adapter(Rapido_Extra.this, selectedNumbers);
                                                  gridView.setAdapter(adapter);

                                                  // Each press adds nine entries. After three presses
                                                  // the size is 27, and 27 / 9 = 3 is passed to
                                                  // setSelection.
                                                  int listSize = selectedNumbers.size();
                                                  int rowCount = listSize / 9;
                                                  gridView.setSelection(rowCount);

                                              }
                                          }
        );
        resetButton.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {

                                               Toast toast = Toast.makeText(getApplicationContext(), R.string.Reset, Toast.LENGTH_SHORT);

                                               toast.setGravity(Gravity.CENTER, 0, 0);

                                               toast.show();

                                               // In this class the list only gains entries in the
                                               // generate handler, which also assigns adapter, so a
                                               // non-empty list means adapter is set. The toast is
                                               // shown even when there is nothing to clear.
                                               if (!selectedNumbers.isEmpty()) {
                                                   selectedNumbers.clear();
                                                   adapter.notifyDataSetChanged();
                                                   gridView.invalidateViews();
                                                   gridView.setAdapter(adapter);

                                               }

                                           }
                                       }


        );
    }
}
