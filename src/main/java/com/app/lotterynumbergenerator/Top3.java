/*
 * Draws a three-digit number, one digit per column, and marks the drawn digits on three columns of
 * ten buttons. onCreate loads an adaptive banner ad, binds the thirty digit buttons and five radio
 * buttons, and attaches the start handler. Each press of start resets the column colours, adds
 * digits to three pools and shuffles them, then highlights a digit in the columns chosen by the
 * checked radio buttons. The options cover all three columns, the first two, the last two, two
 * random columns, or one random column.
 */
package com.app.lotterynumbergenerator;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.Collections;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Top3 extends AppCompatActivity {
    /**
     * Digit pools for columns 1 to 3; after a shuffle, element 0 is the digit drawn for that
     * column.
     */
    ArrayList<String> digitsColumn1;
    ArrayList<String> digitsColumn2;
    ArrayList<String> digitsColumn3;

    /**
     * The button at index d shows digit d, so a drawn digit parses straight to its button index,
     * e.g. "7" selects columnButtons1[7].
     */
    Button[] columnButtons1 = new Button[10];
    Button[] columnButtons2 = new Button[10];
    Button[] columnButtons3 = new Button[10];
    /**
     * Ids must run from digit 0 to 9 to keep the index-to-digit mapping.
     */
    int[] columnIds1 = new int[]{R.id.top310, R.id.top311, R.id.top312, R.id.top313, R.id.top314,
            R.id.top315, R.id.top316, R.id.top317, R.id.top318, R.id.top319};
    int[] columnIds2 = new int[]{R.id.top320, R.id.top321, R.id.top322, R.id.top323, R.id.top324,
            R.id.top325, R.id.top326, R.id.top327, R.id.top328, R.id.top329};
    int[] columnIds3 = new int[]{R.id.top330, R.id.top331, R.id.top332, R.id.top333, R.id.top334,
            R.id.top335, R.id.top336, R.id.top337, R.id.top338, R.id.top339};

    /**
     * Select which columns get a digit; each one is checked on its own on every press.
     */
    RadioButton radioButton1, radioButton2,radioButton3,radioButton4,radioButton5;

    private AdView adView;
    private FrameLayout adContainer;

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixel width divided by density gives the dp width, e.g. 1440 px at density 3.5 gives 411
        // dp after truncation.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadAd() {
        // Set the adaptive ad size on the ad view.
        AdRequest adRequest =
                new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // close the activity
        finish();

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top3);
        // toolbar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // find the ad container in the XML and add the AdView to it
        adContainer = findViewById(R.id.ad_view_container);
        // The AdView is created in code, given its ad unit string and attached to the container
        // before the ad is loaded.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));

        adContainer.addView(adView);

        loadAd();

        // Created once per activity; the start handler adds to them on every press.
        digitsColumn1= new ArrayList<>();
        digitsColumn2= new ArrayList<>();
        digitsColumn3= new ArrayList<>();

//        radio Buttons
        radioButton1=findViewById(R.id.radioButton1);
        radioButton2=findViewById(R.id.radioButton2);
        radioButton3=findViewById(R.id.radioButton3);
        radioButton4=findViewById(R.id.radioButton4);
        radioButton5=findViewById(R.id.radioButton5);

        // Binds all three columns in one pass; the same index picks the same digit in each column.
        for (int i = 0; i < 10; i++) {
            columnButtons1[i] = findViewById(columnIds1[i]);
            columnButtons1[i].setBackgroundResource(R.drawable.buttom_border);
            columnButtons2[i] = findViewById(columnIds2[i]);
            columnButtons2[i].setBackgroundResource(R.drawable.buttom_border);
            columnButtons3[i] = findViewById(columnIds3[i]);
            columnButtons3[i].setBackgroundResource(R.drawable.buttom_border);
        }

        final Button start = findViewById(R.id.top3start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Resets every key first so only this press's digits end up green; the drawable
                // set last replaces the grey colour.
                for (int i = 0; i < 10; i++) {
                    columnButtons1[i].setBackgroundColor(Color.parseColor("#dddcda"));
                    columnButtons1[i].setTextColor(Color.parseColor("#000000"));
                    columnButtons1[i].setBackgroundResource(R.drawable.buttom_border);
                    columnButtons2[i].setBackgroundColor(Color.parseColor("#dddcda"));
                    columnButtons2[i].setTextColor(Color.parseColor("#000000"));
                    columnButtons2[i].setBackgroundResource(R.drawable.buttom_border);
                    columnButtons3[i].setBackgroundColor(Color.parseColor("#dddcda"));
                    columnButtons3[i].setTextColor(Color.parseColor("#000000"));
                    columnButtons3[i].setBackgroundResource(R.drawable.buttom_border);
                }
                // The pools are not emptied between presses, so each press adds ten entries per
                // pool; every digit still appears equally often, and element 0 after a shuffle is
                // always a digit from 0 to 9.
                for(int i=0;i<10;i++) {
                    digitsColumn1.add(String.valueOf(i));
                    digitsColumn2.add(String.valueOf(i));
                    digitsColumn3.add(String.valueOf(i));
                }
//        shuffle the digits of each column
                Collections.shuffle(digitsColumn1);
                // Each column is shuffled on its own, so the same digit can be drawn in several
                // columns, e.g. 4-4-9.
                Collections.shuffle(digitsColumn2);
                Collections.shuffle(digitsColumn3);

                // Option 1 marks a digit in all three columns.
                if(radioButton1.isChecked()) {
                    columnButtons1[Integer.parseInt(digitsColumn1.get(0))].setBackgroundColor(Color.parseColor("#15b453"));
                    columnButtons1[Integer.parseInt(digitsColumn1.get(0))].setTextColor(Color.parseColor("#ffffff"));
                    columnButtons2[Integer.parseInt(digitsColumn2.get(0))].setBackgroundColor(Color.parseColor("#15b453"));
                    columnButtons2[Integer.parseInt(digitsColumn2.get(0))].setTextColor(Color.parseColor("#ffffff"));
                    columnButtons3[Integer.parseInt(digitsColumn3.get(0))].setBackgroundColor(Color.parseColor("#15b453"));
                    columnButtons3[Integer.parseInt(digitsColumn3.get(0))].setTextColor(Color.parseColor("#ffffff"));
                }
                // Option 2 marks columns 1 and 2 only.
                if(radioButton2.isChecked()){
                    columnButtons1[Integer.parseInt(digitsColumn1.get(0))].setBackgroundColor(Color.parseColor("#15b453"));
                    columnButtons1[Integer.parseInt(digitsColumn1.get(0))].setTextColor(Color.parseColor("#ffffff"));
                    columnButtons2[Integer.parseInt(digitsColumn2.get(0))].setBackgroundColor(Color.parseColor("#15b453"));
                    columnButtons2[Integer.parseInt(digitsColumn2.get(0))].setTextColor(Color.parseColor("#ffffff"));

                }

                // Option 3 marks columns 2 and 3 only.
                if(radioButton3.isChecked()){
                    columnButtons2[Integer.parseInt(digitsColumn2.get(0))].setBackgroundColor(Color.parseColor("#15b453"));
                    columnButtons2[Integer.parseInt(digitsColumn2.get(0))].setTextColor(Color.parseColor("#ffffff"));
                    columnButtons3[Integer.parseInt(digitsColumn3.get(0))].setBackgroundColor(Color.parseColor("#15b453"));
                    columnButtons3[Integer.parseInt(digitsColumn3.get(0))].setTextColor(Color.parseColor("#ffffff"));
                }

                if(radioButton4.isChecked()){

                    // Shuffled column labels; the first two entries name two different columns, so
                    // option 4 always marks exactly two columns.
                    ArrayList<String> freeColumns = new ArrayList<>();

                    freeColumns.add("1");
                    freeColumns.add("2");
                    freeColumns.add("3");

                    Collections.shuffle(freeColumns);

                    // Label 1 maps to column 1, label 2 to column 2 and any other label (here 3)
                    // to column 3. E.g. a shuffle of [3, 1, 2] marks columns 3 and 1.
                    if(Integer.parseInt(freeColumns.get(0))==1){
                        columnButtons1[Integer.parseInt(digitsColumn1.get(0))].setBackgroundColor(Color.parseColor("#15b453"));
                        columnButtons1[Integer.parseInt(digitsColumn1.get(0))].setTextColor(Color.parseColor("#ffffff"));
                    }else if(Integer.parseInt(freeColumns.get(0))==2){
                        columnButtons2[Integer.parseInt(digitsColumn2.get(0))].setBackgroundColor(Color.parseColor("#15b453"));
                        columnButtons2[Integer.parseInt(digitsColumn2.get(0))].setTextColor(Color.parseColor("#ffffff"));
                    }else {
                        columnButtons3[Integer.parseInt(digitsColumn3.get(0))].setBackgroundColor(Color.parseColor("#15b453"));
                        columnButtons3[Integer.parseInt(digitsColumn3.get(0))].setTextColor(Color.parseColor("#ffffff"));
                    }
                    if(Integer.parseInt(freeColumns.get(1))==1){
                        columnButtons1[Integer.parseInt(digitsColumn1.get(0))].setBackgroundColor(Color.parseColor("#15b453"));
                        columnButtons1[Integer.parseInt(digitsColumn1.get(0))].setTextColor(Color.parseColor("#ffffff"));
                    }else if(Integer.parseInt(freeColumns.get(1))==2){
                        columnButtons2[Integer.parseInt(digitsColumn2.get(0))].setBackgroundColor(Color.parseColor("#15b453"));
                        columnButtons2[Integer.parseInt(digitsColumn2.get(0))].setTextColor(Color.parseColor("#ffffff"));
                    }else {
                        columnButtons3[Integer.parseInt(digitsColumn3.get(0))].setBackgroundColor(Color.parseColor("#15b453"));
                        columnButtons3[Integer.parseInt(digitsColumn3.get(0))].setTextColor(Color.parseColor("#ffffff"));
                    }

                }

                if(radioButton5.isChecked()){
                    // Option 5 uses only the first shuffled label, so exactly one random column is
                    // marked.
                    ArrayList<String> freeColumns = new ArrayList<>();

                    freeColumns.add("1");
                    freeColumns.add("2");
                    freeColumns.add("3");

                    Collections.shuffle(freeColumns);
                    if(Integer.parseInt(freeColumns.get(0))==1){
                        columnButtons1[Integer.parseInt(digitsColumn1.get(0))].setBackgroundColor(Color.parseColor("#15b453"));
                        columnButtons1[Integer.parseInt(digitsColumn1.get(0))].setTextColor(Color.parseColor("#ffffff"));
                    }else if(Integer.parseInt(freeColumns.get(0))==2){
                        columnButtons2[Integer.parseInt(digitsColumn2.get(0))].setBackgroundColor(Color.parseColor("#15b453"));
                        columnButtons2[Integer.parseInt(digitsColumn2.get(0))].setTextColor(Color.parseColor("#ffffff"));
                    }else {
                        columnButtons3[Integer.parseInt(digitsColumn3.get(0))].setBackgroundColor(Color.parseColor("#15b453"));
                        columnButtons3[Integer.parseInt(digitsColumn3.get(0))].setTextColor(Color.parseColor("#ffffff"));
                    }
                }
            }
        });

    }
}
