/*
 * Screen that draws twelve distinct numbers from 1 to 24 on each tap of the generate button and
 * appends them as one row to a static list shown in a grid through LotteryRow12Adapter. The reset
 * button clears that list and refreshes the grid. The list, the grid and the adapter are static,
 * so row adapters can reach them. onCreate also places an anchored adaptive banner ad, sized to
 * the screen width, in a container at the top of the layout.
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

import java.util.ArrayList;
import java.util.Collections;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Twelve24_Extra extends AppCompatActivity {

    private FrameLayout adContainer;
    private AdView adView;

    @Override
    public boolean onSupportNavigateUp() {
        // Closing the activity returns to the previous screen; true marks the up action as
        // handled.
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twelve24__extra);
        // The action bar can be absent depending on theme, hence the null check before showing the
        // up arrow.
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        adContainer = findViewById(R.id.ad_view_container);
        // The ad view is created in code and added to the container, and its size is set in loadAd
        // before the request.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainer.addView(adView);
        loadAd();

        // A new list on each onCreate, so rows from an earlier instance are dropped.
        selectedNumbers = new ArrayList<>();

        gridView = findViewById(R.id.grid_twelve24);
        resetButton = findViewById(R.id.reset_twelve24);
        generateButton = findViewById(R.id.twelve24_extra_but);
        generateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fill 1 to 24 (the loop stops before 25) and shuffle; the first twelve of the
                // shuffled list are twelve distinct numbers.
                ArrayList<String> allNumbers = new ArrayList<>();
                for (int i = 1; i < 25; i++) {
                    allNumbers.add(Integer.toString(i));
                }
                Collections.shuffle(allNumbers);

                String[] selectedRow = allNumbers.toArray(new String[allNumbers.size()]);

                selectedNumbers.add(selectedRow[0]);
                selectedNumbers.add(selectedRow[1]);
                selectedNumbers.add(selectedRow[2]);
                selectedNumbers.add(selectedRow[3]);
                selectedNumbers.add(selectedRow[4]);
                selectedNumbers.add(selectedRow[5]);
                selectedNumbers.add(selectedRow[6]);
                selectedNumbers.add(selectedRow[7]);
                selectedNumbers.add(selectedRow[8]);
                selectedNumbers.add(selectedRow[9]);
                selectedNumbers.add(selectedRow[10]);
                selectedNumbers.add(selectedRow[11]);

                // A new adapter is built on every tap over the same growing list.
                adapter = new LotteryRow12Adapter(Twelve24_Extra.this, selectedNumbers);
                gridView.setAdapter(adapter);

                //Sayfayı sona otomatik olarak kaydırır.
                gridView.setSelection(selectedNumbers.size() / 12);
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast toast = Toast.makeText(getApplicationContext(), R.string.Reset, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

                // Only the generate handler adds to the list and it also creates the adapter, so a
                // non-empty list means the adapter exists. The toast shows even when the list is
                // empty.
                if (!selectedNumbers.isEmpty()) {
                    selectedNumbers.clear();
                    adapter.notifyDataSetChanged();
                    gridView.invalidateViews();
                    // Setting the adapter again rebuilds the grid around the now empty list.
                    gridView.setAdapter(adapter);
                }
            }
        });
    }

    /**
     * Flat list of all drawn rows, twelve entries per row, appended by the generate handler.
     */
    static ArrayList<String> selectedNumbers;

    @SuppressLint("StaticFieldLeak")
    static GridView gridView;

    @SuppressLint("StaticFieldLeak")
    static LotteryRow12Adapter adapter;
    Button generateButton, resetButton;

    /**
     * Computes the banner size from the current screen width in density-independent pixels.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels over density gives dp, truncated by the cast: 1080 px at density 2.625 gives 411
        // dp.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = buildAdSize();

        // The size is set before loadAd, since the ad view needs it before it can load.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }
}
