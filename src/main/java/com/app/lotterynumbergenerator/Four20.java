/*
 * Runs a two-group number picker and draw screen: the user taps up to four of twenty buttons in
 * each group, and each draw keeps those picks and fills each group to four with random values.
 * Button positions 0 to 19 are the values. The click listeners keep the picks as strings in
 * firstSelected and secondSelected, and onclick420 reads them to build the draw, tint the drawn
 * buttons, show them one-based in eight result buttons and append them to history for the grid
 * adapter. Below API 29 every background tint change is posted through a Handler to run 1 ms
 * later, while API 29 and above apply it at once. onCreate also creates a screen-width banner ad
 * and a mode button that swaps the result row for the history grid.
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
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Selection state lives in instance fields, while gridView, gridAdapter and history are static and
 * are replaced on each onCreate, so a new instance of this activity starts with an empty history.
 */
public class Four20 extends AppCompatActivity {
    @SuppressLint("StaticFieldLeak")
    static GridView gridView;
    /**
     * Counts of picks made in each group; the click listeners cap each at four and change it
     * together with the matching selected list, so each stays equal to that list's size.
     */
    int firstPickedCount = 0;
    int secondPickedCount = 0;

    /**
     * Index i of each array holds the button whose id sits at index i of group1Ids or group2Ids,
     * and i is also the zero-based value that button stands for.
     */
    Button[] group1Buttons;
    Button[] group2Buttons;
    /**
     * Picked values as decimal strings of zero-based indices, in the order they were picked; the
     * select check keeps any value from appearing twice.
     */
    ArrayList<String> firstSelected;
    ArrayList<String> secondSelected;
    /**
     * Every drawn value, eight per draw, with four from the first group followed by four from the
     * second, stored zero-based as strings.
     */
    static ArrayList<String> history;
    @SuppressLint("StaticFieldLeak")
    static LotteryRow8Adapter gridAdapter;
    /**
     * Result buttons are filled by position: result1 to result4 show the first group's draw and
     * result5 to result8 the second's, one-based.
     */
    Button result1;
    Button result2;
    Button result3;
    Button result4;
    Button result5;
    Button result6;
    Button result7;
    Button result8;
    /**
     * Container for the single result row; the mode button swaps its visibility with the grid's.
     */
    LinearLayout numberHolder;
    /**
     * The reset handler blanks these eight fields.
     */
    EditText inputField1;
    EditText inputField2;
    EditText inputField3;
    EditText inputField4;
    EditText inputField5;
    EditText inputField6;
    EditText inputField7;
    EditText inputField8;
    /**
     * Tap counter for the mode button; its parity picks which view the next tap shows, and
     * starting at 0 makes the first tap show the grid.
     */
    int modeToggle;
    private FrameLayout adContainer;
    // [START declare_ad_view]
    private AdView adView;
    // [END declare_ad_view]
    int[] group1Ids;
    int[] group2Ids;

    {
        // The instance initializer runs before any constructor body, so these arrays and lists
        // exist before onCreate fills and reads them.
        group1Buttons = new Button[20];
        group2Buttons = new Button[20];
        firstSelected = new ArrayList<>();
        secondSelected = new ArrayList<>();
        // Order matters: onCreate binds the button found for group1Ids[i] to index i, which is the
        // value that button stands for in every draw.
        group1Ids = new int[]{
            R.id.buttonf4201_1, R.id.buttonf4202_1, R.id.buttonf4203_1, R.id.buttonf4204_1,R.id.buttonf4205_1, R.id.buttonf4206_1, R.id.buttonf4207_1, R.id.buttonf4208_1,
            R.id.buttonf4209_1, R.id.buttonf42010_1,R.id.buttonf42011_1, R.id.buttonf42012_1, R.id.buttonf42013_1, R.id.buttonf42014_1,R.id.buttonf42015_1, R.id.buttonf42016_1,
            R.id.buttonf42017_1, R.id.buttonf42018_1, R.id.buttonf42019_1, R.id.buttonf42020_1
    };
        group2Ids = new int[]{
            R.id.buttonf4201_2, R.id.buttonf4202_2, R.id.buttonf4203_2, R.id.buttonf4204_2,R.id.buttonf4205_2, R.id.buttonf4206_2, R.id.buttonf4207_2, R.id.buttonf4208_2,
            R.id.buttonf4209_2, R.id.buttonf42010_2,R.id.buttonf42011_2, R.id.buttonf42012_2, R.id.buttonf42013_2, R.id.buttonf42014_2,R.id.buttonf42015_2, R.id.buttonf42016_2,
            R.id.buttonf42017_2, R.id.buttonf42018_2, R.id.buttonf42019_2, R.id.buttonf42020_2
    };
        modeToggle =0;
    }

    // [START ad_size]
    /** Determine the screen width (less decorations) to use for the ad width. */
    private AdSize adSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the pixel width to density-independent pixels, truncating; for example 1080 px
        // at density 2.75 gives 392.7, cast to 392.
        int adWidth = (int) (widthPixels / density);

        // The adaptive size keeps that width and has the ads library choose a height for the
        // current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    // [END ad_size]

    // [START load_ad]
    /** Create and load a banner ad. */
    private void loadAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = adSize();
        // The size is set on the view before the request is loaded, since an AdView must have a
        // size before loadAd; adView must already exist, so this runs only after onCreate creates
        // it.
        this.adView.setAdSize(adSize);
        this.adView.loadAd(adRequest);
    }
    // [END load_ad]


    @Override
    public boolean onSupportNavigateUp() {
        // Closes this activity for the toolbar's up arrow; returning true reports the navigation
        // as handled.
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup would find
        // nothing.
        setContentView(R.layout.activity_four20);
        // The result of getSupportActionBar() may be null, so it is only used when present.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }

        // [START fill_ad_view]
        adContainer = findViewById(R.id.ad_view_container);

        // [START create_ad_view]
        // Create an ad.
        adView = new AdView(this);
        // The ad unit id comes from a string resource and is set before loadAd runs.
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        // [END create_ad_view]

        adContainer.addView(adView);
        // Called only after adView is created and added to its container, since loadAd uses adView
        // directly.
        loadAd();
        // [END fill_ad_view]


        gridView = findViewById(R.id.grid_four20);
        // history is recreated on every onCreate, so draws from an earlier instance are not
        // carried over.
        history = new ArrayList<>();

        for (int i=0;i<20;i++){
            group1Buttons[i] = findViewById(group1Ids[i]);
            final int index = i;
            // Each listener keeps its own copy of i and uses it both as the array position and as
            // the value it adds to the selection list.
            group1Buttons[i].setOnClickListener(new FirstGroupClickListener(index));

            group2Buttons[i] = findViewById(group2Ids[i]);
            final int index2 = i;
            group2Buttons[i].setOnClickListener(new SecondGroupClickListener(index2));
        }

        // Gives all buttons the default tint and black text. On API 29 and above, the colour filter
        // is cleared directly. Below that, clearing it is posted to run 1 ms later.
        for (int i = 0; i < 20; i++) {
            final int index = i;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                group1Buttons[i].getBackground().clearColorFilter();
            }
            else{
                // A Handler built with no arguments binds to the looper of the calling thread,
                // here the main thread, so the posted runnable later runs on the UI thread.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        group1Buttons[index].getBackground().clearColorFilter();
                    }
                };
                handler.postDelayed(runnable, 1);
            }

            // The text colour is set right away on every API level; only the background filter
            // change is deferred.
            group1Buttons[i].setTextColor(Color.parseColor("#000000"));

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                group2Buttons[i].getBackground().clearColorFilter();
            }
            else{
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        group2Buttons[index].getBackground().clearColorFilter();
                    }
                };
                handler.postDelayed(runnable, 1);
            }

            group2Buttons[i].setTextColor(Color.parseColor("#000000"));
        }

        numberHolder = findViewById(R.id.num_holder);
        result1 = findViewById(R.id.result4201);
        result2 = findViewById(R.id.result4202);
        result3 = findViewById(R.id.result4203);
        result4 = findViewById(R.id.result4204);
        result5 = findViewById(R.id.result4205);
        result6 = findViewById(R.id.result4206);
        result7 = findViewById(R.id.result4207);
        result8 = findViewById(R.id.result4208);

        inputField1 = findViewById(R.id.textField1);
        inputField2 = findViewById(R.id.textField2);
        inputField3 = findViewById(R.id.textField3);
        inputField4 = findViewById(R.id.textField4);
        inputField5 = findViewById(R.id.textField5);
        inputField6 = findViewById(R.id.textField6);
        inputField7 = findViewById(R.id.textField7);
        inputField8 = findViewById(R.id.textField8);

        // Final so the anonymous listener below can capture it and change its label.
        @SuppressLint("CutPasteId") final Button multiButton = findViewById(R.id.button636multi);
        multiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Even count hides the result row, shows the history grid and relabels the button;
                // odd count reverses that. For example, the first tap (count 0) shows the grid and
                // the second (count 1) brings back the row.
                if (modeToggle%2 ==0) {
                    numberHolder.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                    multiButton.setText(R.string.single_title_buttn);
                }
                else {
                    numberHolder.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.GONE);
                    multiButton.setText(getString(R.string.multi));
                }
                modeToggle++;
            }
        });

        // The adapter is built over the same history list that each draw appends to.
        gridAdapter = new LotteryRow8Adapter(this, history);
        gridView.setAdapter(gridAdapter);
        // Moves the selection to history.size() / 8, the number of complete eight-value draws,
        // which is 0 here because history was just created.
        gridView.setSelection(history.size() / 8);
    }


    /**
     * Draws four values per group, keeping the user's picks and filling the rest at random, then
     * tints, shows and records them. For example, with firstSelected ["3", "7"] the first group's
     * draw is 3, 7 and two other random values, in random order.
     */
    public void onclick420(View view) {

        ArrayList<String> results = new ArrayList<>();
        ArrayList<String> merged1 = new ArrayList<>();
        ArrayList<String> results2 = new ArrayList<>();
        ArrayList<String> merged2 = new ArrayList<>();

        // Collects the values 0 to 19 that were not picked in the first group; with two picks this
        // holds 18 values.
        for(int j=0; j<20; j++){
            String test = String.valueOf(j);
            if(!(firstSelected.contains(test))){
                results.add(String.valueOf(j));
            }
        }

        for(int j=0; j<20; j++){
            String test = String.valueOf(j);
            if(!(secondSelected.contains(test))){
                results2.add(String.valueOf(j));
            }
        }

        // Picks come first, then the shuffled remainder, so merged1 holds the 20 values 0 to 19
        // once each and subList(0,4) never runs short. With picks ["3", "7"] and a shuffled rest
        // starting ["12", "0"], the first four are 3, 7, 12, 0.
        Collections.shuffle(results);
        merged1.addAll(firstSelected);
        merged1.addAll(results);
        // Clearing results does not affect merged1, which already holds its own references to the
        // elements.
        results.clear();
        List<String> subList_ = merged1.subList(0,4);
        // The four are copied into a separate list and shuffled, so the user's picks land at
        // random positions instead of always first.
        ArrayList<String> subList = new ArrayList<>(subList_);
        Collections.shuffle(subList);

        // Same steps for the second group, built from secondSelected.
        Collections.shuffle(results2);
        merged2.addAll(secondSelected);
        merged2.addAll(results2);
        results2.clear();
        List<String> subList2_ = merged2.subList(0,4);
        ArrayList<String> subList2 = new ArrayList<>(subList2_);
        Collections.shuffle(subList2);
        // Every button is reset to the default look before the new draw is tinted. Below API 29
        // the clears and the later tints are all posted with the same 1 ms delay, and the main
        // message queue runs messages with equal due times in the order they were posted, so each
        // clear runs before the tint posted after it.
        for(int i=0;i<20;i++){
            final int index = i;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                group1Buttons[i].getBackground().clearColorFilter();
            }
            else{
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        group1Buttons[index].getBackground().clearColorFilter();
                    }
                };
                handler.postDelayed(runnable, 1);
            }
            group1Buttons[i].setTextColor(Color.parseColor("#000000"));

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                group2Buttons[i].getBackground().clearColorFilter();
            }
            else{
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        group2Buttons[index].getBackground().clearColorFilter();
                    }
                };
                handler.postDelayed(runnable, 1);
            }
            group2Buttons[i].setTextColor(Color.parseColor("#000000"));
        }

        // x1 to x4 are the first group's drawn values and x5 to x8 the second's, still as
        // zero-based strings; they are final so the posted runnables can capture them.
        final String x1 = subList.get(0);
        final String x2 = subList.get(1);
        final String x3 = subList.get(2);
        final String x4 = subList.get(3);

        final String x5 = subList2.get(0);
        final String x6 = subList2.get(1);
        final String x7 = subList2.get(2);
        final String x8 = subList2.get(3);

        // A drawn value that the user picked gets the #FF9800 tint, the same one a pick shows
        // while selecting, and a random fill gets #15b453. Below API 29 the PorterDuff overload is
        // posted instead of the BlendModeColorFilter call.
        if(firstSelected.contains(x1)){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                group1Buttons[Integer.parseInt(x1)].getBackground().setColorFilter(
                        new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            }
            else{
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        group1Buttons[Integer.parseInt(x1)].getBackground().setColorFilter(
                                Color.parseColor("#FF9800"),
                                PorterDuff.Mode.MULTIPLY
                        );
                    }
                };
                handler.postDelayed(runnable, 1);
            }
        }
        else{
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                group1Buttons[Integer.parseInt(x1)].getBackground().setColorFilter(
                        new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            }
            else{
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        group1Buttons[Integer.parseInt(x1)].getBackground().setColorFilter(
                                Color.parseColor("#15b453"),
                                PorterDuff.Mode.MULTIPLY
                        );
                    }
                };
                handler.postDelayed(runnable, 1);
            }
        }

        // Same rule for x2, with the branches in the opposite order: below API 29 first, API 29
        // and above in the else.
        if(firstSelected.contains(x2)){
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        group1Buttons[Integer.parseInt(x2)].getBackground().setColorFilter(
                            Color.parseColor("#FF9800"),
                            PorterDuff.Mode.MULTIPLY
                    );
                    }
                };
                handler.postDelayed(runnable, 1);
            }
            else{
                group1Buttons[Integer.parseInt(x2)].getBackground().setColorFilter(
                        new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            }
        }
        else{
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        group1Buttons[Integer.parseInt(x2)].getBackground().setColorFilter(
                            Color.parseColor("#15b453"),
                            PorterDuff.Mode.MULTIPLY
                    );
                    }
                };
                handler.postDelayed(runnable, 1);
            }
            else{
                group1Buttons[Integer.parseInt(x2)].getBackground().setColorFilter(
                        new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            }
        }

        if(firstSelected.contains(x3)){
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        group1Buttons[Integer.parseInt(x3)].getBackground().setColorFilter(
                            Color.parseColor("#FF9800"),
                            PorterDuff.Mode.MULTIPLY
                    );
                    }
                };
                handler.postDelayed(runnable, 1);
            }
            else{
                group1Buttons[Integer.parseInt(x3)].getBackground().setColorFilter(
                        new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            }
        }
        else{
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        group1Buttons[Integer.parseInt(x3)].getBackground().setColorFilter(
                            Color.parseColor("#15b453"),
                            PorterDuff.Mode.MULTIPLY
                    );
                    }
                };
                handler.postDelayed(runnable, 1);
            }
            else{
                group1Buttons[Integer.parseInt(x3)].getBackground().setColorFilter(
                        new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            }
        }

        if(firstSelected.contains(x4)){
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        group1Buttons[Integer.parseInt(x4)].getBackground().setColorFilter(
                            Color.parseColor("#FF9800"),
                            PorterDuff.Mode.MULTIPLY
                    );
                    }
                };
                handler.postDelayed(runnable, 1);
            }
            else{
                group1Buttons[Integer.parseInt(x4)].getBackground().setColorFilter(
                        new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            }
        }
        else{
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        group1Buttons[Integer.parseInt(x4)].getBackground().setColorFilter(
                            Color.parseColor("#15b453"),
                            PorterDuff.Mode.MULTIPLY
                    );
                    }
                };
                handler.postDelayed(runnable, 1);
            }
            else{
                group1Buttons[Integer.parseInt(x4)].getBackground().setColorFilter(
                        new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            }
        }

        // From here the same rule applies to the second group, checking membership against
        // secondSelected and tinting group2Buttons.
        if(secondSelected.contains(x5)){
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        group2Buttons[Integer.parseInt(x5)].getBackground().setColorFilter(
                            Color.parseColor("#FF9800"),
                            PorterDuff.Mode.MULTIPLY
                    );
                    }
                };
                handler.postDelayed(runnable, 1);
            }
            else{
                group2Buttons[Integer.parseInt(x5)].getBackground().setColorFilter(
                        new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            }
        }
        else{
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        group2Buttons[Integer.parseInt(x5)].getBackground().setColorFilter(
                            Color.parseColor("#15b453"),
                            PorterDuff.Mode.MULTIPLY
                    );
                    }
                };
                handler.postDelayed(runnable, 1);
            }
            else{
                group2Buttons[Integer.parseInt(x5)].getBackground().setColorFilter(
                        new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            }
        }

        if(secondSelected.contains(x6)){
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        group2Buttons[Integer.parseInt(x6)].getBackground().setColorFilter(
                            Color.parseColor("#FF9800"),
                            PorterDuff.Mode.MULTIPLY
                    );
                    }
                };
                handler.postDelayed(runnable, 1);
            }
            else{
                group2Buttons[Integer.parseInt(x6)].getBackground().setColorFilter(
                        new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            }
        }
        else{
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        group2Buttons[Integer.parseInt(x6)].getBackground().setColorFilter(
                            Color.parseColor("#15b453"),
                            PorterDuff.Mode.MULTIPLY
                    );
                    }
                };
                handler.postDelayed(runnable, 1);
            }
            else{
                group2Buttons[Integer.parseInt(x6)].getBackground().setColorFilter(
                        new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            }
        }

        if(secondSelected.contains(x7)){
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        group2Buttons[Integer.parseInt(x7)].getBackground().setColorFilter(
                            Color.parseColor("#FF9800"),
                            PorterDuff.Mode.MULTIPLY
                    );
                    }
                };
                handler.postDelayed(runnable, 1);
            }
            else{
                group2Buttons[Integer.parseInt(x7)].getBackground().setColorFilter(
                        new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            }
        }
        else{
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        group2Buttons[Integer.parseInt(x7)].getBackground().setColorFilter(
                            Color.parseColor("#15b453"),
                            PorterDuff.Mode.MULTIPLY
                    );
                    }
                };
                handler.postDelayed(runnable, 1);
            }
            else{
                group2Buttons[Integer.parseInt(x7)].getBackground().setColorFilter(
                        new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            }
        }

        if(secondSelected.contains(x8)){
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        group2Buttons[Integer.parseInt(x8)].getBackground().setColorFilter(
                            Color.parseColor("#FF9800"),
                            PorterDuff.Mode.MULTIPLY
                    );
                    }
                };
                handler.postDelayed(runnable, 1);
            }
            else{
                group2Buttons[Integer.parseInt(x8)].getBackground().setColorFilter(
                        new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            }
        }
        else{
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        group2Buttons[Integer.parseInt(x8)].getBackground().setColorFilter(
                            Color.parseColor("#15b453"),
                            PorterDuff.Mode.MULTIPLY
                    );
                    }
                };
                handler.postDelayed(runnable, 1);
            }
            else{
                group2Buttons[Integer.parseInt(x8)].getBackground().setColorFilter(
                        new BlendModeColorFilter(Color.parseColor("#15b453"), BlendMode.MULTIPLY));
            }
        }

        // White text on every drawn button, whether picked or filled; undrawn buttons keep the
        // black set in the reset loop above.
        group1Buttons[Integer.parseInt(x1)].setTextColor(Color.parseColor("#ffffff"));
        group1Buttons[Integer.parseInt(x2)].setTextColor(Color.parseColor("#ffffff"));
        group1Buttons[Integer.parseInt(x3)].setTextColor(Color.parseColor("#ffffff"));
        group1Buttons[Integer.parseInt(x4)].setTextColor(Color.parseColor("#ffffff"));

        group2Buttons[Integer.parseInt(x5)].setTextColor(Color.parseColor("#ffffff"));
        group2Buttons[Integer.parseInt(x6)].setTextColor(Color.parseColor("#ffffff"));
        group2Buttons[Integer.parseInt(x7)].setTextColor(Color.parseColor("#ffffff"));
        group2Buttons[Integer.parseInt(x8)].setTextColor(Color.parseColor("#ffffff"));

        // Shown values are one-based: index 0 displays as 1 and index 19 as 20.
        result1.setText(String.valueOf(Integer.parseInt(x1)+1));
        result2.setText(String.valueOf(Integer.parseInt(x2)+1));
        result3.setText(String.valueOf(Integer.parseInt(x3)+1));
        result4.setText(String.valueOf(Integer.parseInt(x4)+1));
        result5.setText(String.valueOf(Integer.parseInt(x5)+1));
        result6.setText(String.valueOf(Integer.parseInt(x6)+1));
        result7.setText(String.valueOf(Integer.parseInt(x7)+1));
        result8.setText(String.valueOf(Integer.parseInt(x8)+1));

        // history gets the zero-based strings, not the displayed numbers, with the first group's
        // four before the second's.
        history.add(x1);
        history.add(x2);
        history.add(x3);
        history.add(x4);
        history.add(x5);
        history.add(x6);
        history.add(x7);
        history.add(x8);

        // A new adapter is set after each draw, and the selection moves to history.size() / 8, for
        // example 2 after two draws (16 values).
        gridAdapter = new LotteryRow8Adapter(this, history);
        gridView.setAdapter(gridAdapter);
        gridView.setSelection(history.size() / 8);
    }

    /**
     * Returns the screen to its starting state: blank fields and results, no picks, empty history
     * and default button colours. modeToggle is left as it is, so the visible view does not
     * switch.
     */
    public void onclick420_reset(View view) {
        inputField1.setText("");
        inputField2.setText("");
        inputField3.setText("");
        inputField4.setText("");
        inputField5.setText("");
        inputField6.setText("");
        inputField7.setText("");
        inputField8.setText("");
        // The isEmpty checks only skip clearing a list that is already empty; the outcome is the
        // same either way.
        if (!history.isEmpty()){ history.clear(); }
        if (!firstSelected.isEmpty()){ firstSelected.clear(); }
        if (!secondSelected.isEmpty()){ secondSelected.clear(); }

        // The counters are zeroed along with the lists, so the four-pick cap starts over in both
        // groups.
        firstPickedCount = 0;
        secondPickedCount = 0;

        for(int i=0; i<20; i++){
            final int index = i;

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                group1Buttons[i].getBackground().clearColorFilter();

            }
            else{
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        group1Buttons[index].getBackground().clearColorFilter();
                    }
                };
                handler.postDelayed(runnable, 1);
            }

            group1Buttons[i].setTextColor(Color.parseColor("#000000"));

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                group2Buttons[i].getBackground().clearColorFilter();
            }
            else{
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        group2Buttons[index].getBackground().clearColorFilter();
                    }
                };
                handler.postDelayed(runnable, 1);
            }
            group2Buttons[i].setTextColor(Color.parseColor("#000000"));
        }

        // history was cleared in place rather than replaced, so the current adapter is notified
        // and the grid redraws its visible rows.
        gridAdapter.notifyDataSetChanged();
        gridView.invalidateViews();

        result1.setText("");
        result2.setText("");
        result3.setText("");
        result4.setText("");
        result5.setText("");
        result6.setText("");
        result7.setText("");
        result8.setText("");

        // The toast uses the application context and is centred on screen.
        Toast reset = Toast.makeText(getApplicationContext(), R.string.Reset, Toast.LENGTH_SHORT);
        reset.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);
        reset.show();
    }

    /**
     * Handles taps on one first-group button, whose position it holds in index. A tap selects the
     * value if it is not yet picked and fewer than four are picked, or deselects it if it is
     * picked; a new pick beyond four is ignored.
     */
    class FirstGroupClickListener implements View.OnClickListener {
        final int index;

        FirstGroupClickListener(int i) {
            this.index = i;
        }

        @Override
        public void onClick(View v) {
            // select
            if (!firstSelected.contains(String.valueOf(index)) & firstPickedCount < 4) {
                // The non-short-circuit & evaluates both sides, but neither has side effects, so
                // the result matches &&. The value is stored as String.valueOf(index), for example
                // "3", which is the form onclick420 compares against.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    group1Buttons[index].getBackground().setColorFilter(
                        new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
                } else {
                    new Handler().postDelayed(new FirstGroupSelectRunnable(this), 1);
                }
                group1Buttons[index].setTextColor(Color.parseColor("#ffffff"));
                // Count and list change together, which keeps firstPickedCount equal to
                // firstSelected.size().
                firstPickedCount++;
                firstSelected.add(String.valueOf(index));
            }
            // deselect
            else if (firstSelected.contains(String.valueOf(index)) & firstPickedCount > 0) {
                // Reached only for a picked value, and since the count matches the list size,
                // firstPickedCount > 0 then holds.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    group1Buttons[index].getBackground().clearColorFilter();
                } else {
                    new Handler().postDelayed(new FirstGroupDeselectRunnable(this), 1);
                }
                group1Buttons[index].setTextColor(Color.parseColor("#000000"));
                firstPickedCount--;
                // Removes by position and stops at the first match; there is only one match
                // because selecting refuses duplicates.
                for (int j = 0; j < firstSelected.size(); j++) {
                    if (firstSelected.get(j).equals(String.valueOf(index))) {
                        firstSelected.remove(j);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Posted by the first-group listener below API 29 to apply the #FF9800 tint through the
     * PorterDuff overload; it reads the button position from the listener it was given.
     */
    class FirstGroupSelectRunnable implements Runnable {
        private final FirstGroupClickListener firstGroupClickListener;

        FirstGroupSelectRunnable(FirstGroupClickListener firstGroupClickListener) {
            this.firstGroupClickListener = firstGroupClickListener;
        }

        @Override
        public void run() {
            group1Buttons[firstGroupClickListener.index].getBackground().setColorFilter(
                Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Posted by the first-group listener below API 29 on deselect to clear the tint of that
     * listener's button.
     */
    class FirstGroupDeselectRunnable implements Runnable {
        private final FirstGroupClickListener firstGroupClickListener;

        FirstGroupDeselectRunnable(FirstGroupClickListener firstGroupClickListener) {
            this.firstGroupClickListener = firstGroupClickListener;
        }

        @Override
        public void run() {
            group1Buttons[firstGroupClickListener.index].getBackground().clearColorFilter();
        }
    }

    /**
     * Mirror of FirstGroupClickListener for the second group, using secondSelected,
     * secondPickedCount and group2Buttons with the same four-pick cap.
     */
    class SecondGroupClickListener implements View.OnClickListener {
        final int index;

        SecondGroupClickListener(int i) {
            this.index = i;
        }

        @Override
        public void onClick(View v) {
            // select
            if (!secondSelected.contains(String.valueOf(index)) & secondPickedCount < 4) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    group2Buttons[index].getBackground().setColorFilter(
                        new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
                } else {
                    new Handler().postDelayed(new SecondGroupSelectRunnable(this), 1);
                }
                group2Buttons[index].setTextColor(Color.parseColor("#ffffff"));
                secondPickedCount++;
                secondSelected.add(String.valueOf(index));
            }
            // deselect
            else if (secondSelected.contains(String.valueOf(index)) & secondPickedCount > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    group2Buttons[index].getBackground().clearColorFilter();
                } else {
                    new Handler().postDelayed(new SecondGroupDeselectRunnable(this), 1);
                }
                group2Buttons[index].setTextColor(Color.parseColor("#000000"));
                secondPickedCount--;
                for (int j = 0; j < secondSelected.size(); j++) {
                    if (secondSelected.get(j).equals(String.valueOf(index))) {
                        secondSelected.remove(j);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Second-group counterpart of FirstGroupSelectRunnable, tinting the button at the listener's
     * index in group2Buttons.
     */
    class SecondGroupSelectRunnable implements Runnable {
        private final SecondGroupClickListener secondGroupClickListener;
        SecondGroupSelectRunnable(SecondGroupClickListener secondGroupClickListener) {
            this.secondGroupClickListener = secondGroupClickListener;
        }
        @Override
        public void run() {
            group2Buttons[secondGroupClickListener.index].getBackground().setColorFilter(
                    Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Second-group counterpart of FirstGroupDeselectRunnable, clearing the tint of the listener's
     * button in group2Buttons.
     */
    class SecondGroupDeselectRunnable implements Runnable {
        private final SecondGroupClickListener secondGroupClickListener;
        SecondGroupDeselectRunnable(SecondGroupClickListener secondGroupClickListener) {
            this.secondGroupClickListener = secondGroupClickListener;
        }
        @Override
        public void run() {
            group2Buttons[secondGroupClickListener.index].getBackground().clearColorFilter();
        }
    }
}
