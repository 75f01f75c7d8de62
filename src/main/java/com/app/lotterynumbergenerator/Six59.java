/*
 * Picks six numbers from 1 to 59, shows them on a 59-button keypad and six result buttons, and
 * keeps a running list of every draw for a grid view. onCreate wires the views, loads an adaptive
 * banner ad and binds the keypad. onclick649 reads up to six typed numbers, fills the rest at
 * random, highlights the picks and appends them to the static selectedNumbers list that feeds the
 * grid adapter. onclick659_reset clears the highlights, the inputs, the result texts and that
 * list, and a toggle button switches between the single-draw holder and the grid.
 */
package com.app.lotterynumbergenerator;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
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

public class Six59 extends AppCompatActivity {

    /**
     * Index i holds the keypad button for number i + 1, so a pick of "17" colours
     * numberButtons[16]; the order of numberButtonIds must keep that mapping.
     */
    Button numberButtons[] = new Button[59];
    int[] numberButtonIds = new int[]{R.id.buttonsix591, R.id.buttonsix592, R.id.buttonsix593, R.id.buttonsix594, R.id.buttonsix595,
            R.id.buttonsix596, R.id.buttonsix597, R.id.buttonsix598, R.id.buttonsix599, R.id.buttonsix5910, R.id.buttonsix5911,
            R.id.buttonsix5912, R.id.buttonsix5913, R.id.buttonsix5914, R.id.buttonsix5915, R.id.buttonsix5916, R.id.buttonsix5917,
            R.id.buttonsix5918, R.id.buttonsix5919,R.id.buttonsix5920,R.id.buttonsix5921,R.id.buttonsix5922,R.id.buttonsix5923,
            R.id.buttonsix5924, R.id.buttonsix5925, R.id.buttonsix5926, R.id.buttonsix5927,R.id.buttonsix5928, R.id.buttonsix5929,
            R.id.buttonsix5930,R.id.buttonsix5931, R.id.buttonsix5932, R.id.buttonsix5933, R.id.buttonsix5934, R.id.buttonsix5935,
            R.id.buttonsix5936,R.id.buttonsix5937,R.id.buttonsix5938,R.id.buttonsix5939, R.id.buttonsix5940, R.id.buttonsix5941,
            R.id.buttonsix5942, R.id.buttonsix5943,R.id.buttonsix5944,R.id.buttonsix5945, R.id.buttonsix5946,R.id.buttonsix5947,
            R.id.buttonsix5948,R.id.buttonsix5949,R.id.buttonsix5950,R.id.buttonsix5951, R.id.buttonsix5952,R.id.buttonsix5953,
            R.id.buttonsix5954, R.id.buttonsix5955, R.id.buttonsix5956, R.id.buttonsix5957,R.id.buttonsix5958,R.id.buttonsix5959};

    EditText inputField1, inputField2,inputField3, inputField4, inputField5, inputField6;
    /**
     * Trimmed text of the six input fields, read again on every draw; an entry only counts if it
     * matches the text of a number from 1 to 59 exactly, so "07" or "60" adds nothing.
     */
    String inputText1, inputText2, inputText3, inputText4, inputText5, inputText6;

    /**
     * Static and grown by six items per draw, so it holds every draw since the last reset or since
     * onCreate replaced it.
     */
    static ArrayList<String> selectedNumbers;
    Button resultButton1,resultButton2,resultButton3,resultButton4,resultButton5,resultButton6;

    @SuppressLint("StaticFieldLeak")
    static GridView gridView;

    LinearLayout numberHolder;

    /**
     * Counts presses of the toggle button; an even count means the next press shows the grid, an
     * odd count means it brings back the single-draw holder.
     */
    int toggleCount = 0;

    // Grid Item Adapter
    @SuppressLint("StaticFieldLeak")
    static Six59RowAdapter gridAdapter;

    private AdView adView;
    private FrameLayout adContainer;

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the pixel width to dp for the ad size, e.g. 1080 px at density 2.75 gives 392
        // dp after truncation.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadAd() {
        // Set the adaptive ad size on the ad view.
        AdRequest adRequest =
                new AdRequest.Builder().build();

        // The size comes from the current screen width, so it is worked out each time an ad is
        // loaded.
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
        setContentView(R.layout.activity_six59);

        // toolbar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // find the ad container in the XML and add the AdView to it
        adContainer = findViewById(R.id.ad_view_container);
        // The AdView is built in code, so its ad unit is set here and the view is added to the
        // layout's container before loadAd runs.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));

        adContainer.addView(adView);

        loadAd();

        // Starts an empty draw history whenever the activity is created; because the list is
        // static, this replaces any list left by an earlier instance.
        selectedNumbers = new ArrayList<>();

        gridView = findViewById(R.id.grid_six59);

        numberHolder = findViewById(R.id.num_holder);

        // Result Buttons
        resultButton1=findViewById(R.id.button6591);
        resultButton2=findViewById(R.id.button6592);
        resultButton3=findViewById(R.id.button6593);
        resultButton4=findViewById(R.id.button6594);
        resultButton5=findViewById(R.id.button6595);
        resultButton6=findViewById(R.id.button6596);

        inputField1 =findViewById(R.id.textField1);
        inputField2 =findViewById(R.id.textField2);
        inputField3 =findViewById(R.id.textField3);
        inputField4 =findViewById(R.id.textField4);
        inputField5 =findViewById(R.id.textField5);
        inputField6 =findViewById(R.id.textField6);

        //multiButton
        final Button multiButton = findViewById(R.id.button659multi);

        multiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On an even count the holder is hidden and the grid shown; on an odd count it is
                // the reverse. E.g. the first press (count 0) shows the grid and the second (count
                // 1) restores the holder.
                if(toggleCount%2==0){
                    numberHolder.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                    multiButton.setText(R.string.single_title_buttn);   //switch button title
                }else {
                    numberHolder.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.GONE);
                    multiButton.setText(getString(R.string.multi));
                }
                toggleCount++;
            }
        });


        for(int i=0 ;i<59;i++){
            numberButtons[i] =findViewById(numberButtonIds[i]);
            // Every key starts with the bordered drawable.
            numberButtons[i].setBackgroundResource(R.drawable.buttom_border);
        }

    }

    /**
     * Runs one draw: entered numbers go first, the free numbers are shuffled after them, the first
     * six are taken and shuffled again. E.g. inputs 5 and 12 give [5, 12, then the other 57
     * numbers in random order], so the result is 5, 12 and four random numbers, shown in a
     * shuffled order.
     */
    public void onclick649(View view) {

//        read the values from the input fields
        inputText1= inputField1.getText().toString().trim();
        inputText2= inputField2.getText().toString().trim();
        inputText3= inputField3.getText().toString().trim();
        inputText4= inputField4.getText().toString().trim();
        inputText5= inputField5.getText().toString().trim();
        inputText6= inputField6.getText().toString().trim();

        ArrayList<String> missingNumbers_649 = new ArrayList<>();
        ArrayList<String> randomNumbers_649 = new ArrayList<>();

//        Loop Through digits 1-59 to find the missing numbers
        for(int i=1;i<60;i++){
            // For each i, the first field equal to i adds it once, so a number typed into two
            // fields is kept once, and blank or out-of-range fields add nothing. Entered numbers
            // are thus collected in ascending order.
            if(inputText1.equals(String.valueOf(i))){
                randomNumbers_649.add(inputText1);
            }else if(inputText2.equals(String.valueOf(i))){
                randomNumbers_649.add(inputText2);
            }else if(inputText3.equals(String.valueOf(i))){
                randomNumbers_649.add(inputText3);
            }else if(inputText4.equals(String.valueOf(i))){
                randomNumbers_649.add(inputText4);
            }else if(inputText5.equals(String.valueOf(i))){
                randomNumbers_649.add(inputText5);
            }else if(inputText6.equals(String.valueOf(i))){
                randomNumbers_649.add(inputText6);
            }else {
                missingNumbers_649.add(String.valueOf(i));

            }
        }

//        shuffle the missing numbers
        Collections.shuffle(missingNumbers_649);

        // Each i from 1 to 59 lands in exactly one of the two lists, so the joined list always has
        // 59 entries and subList(0, 6) always has six to take.
        randomNumbers_649.addAll(missingNumbers_649);

        missingNumbers_649.clear();

//        take the first six numbers (entered ones come first)
        ArrayList<String> reducedNumbers_649 = new ArrayList<>(randomNumbers_649.subList(0,6));

        //        shuffle the selected numbers
        Collections.shuffle(reducedNumbers_649);

//        Keypad-Default color
        for(int i=0;i<59;i++){
            // Clears the last draw's highlights; setBackgroundResource runs after
            // setBackgroundColor, so the bordered drawable replaces the plain grey.
            numberButtons[i].setBackgroundColor(Color.parseColor("#dddcda"));
            numberButtons[i].setTextColor(Color.parseColor("#000000"));
            numberButtons[i].setBackgroundResource(R.drawable.buttom_border);
        }


            // Each pick is a string from 1 to 59 and maps to keypad index pick - 1; setting a
            // colour swaps the bordered background for solid green with white text.
            numberButtons[Integer.parseInt(reducedNumbers_649.get(0))-1].setBackgroundColor(Color.parseColor("#15b453"));
            numberButtons[Integer.parseInt(reducedNumbers_649.get(0))-1].setTextColor(Color.parseColor("#ffffff"));
            numberButtons[Integer.parseInt(reducedNumbers_649.get(1))-1].setBackgroundColor(Color.parseColor("#15b453"));
            numberButtons[Integer.parseInt(reducedNumbers_649.get(1))-1].setTextColor(Color.parseColor("#ffffff"));
            numberButtons[Integer.parseInt(reducedNumbers_649.get(2))-1].setBackgroundColor(Color.parseColor("#15b453"));
            numberButtons[Integer.parseInt(reducedNumbers_649.get(2))-1].setTextColor(Color.parseColor("#ffffff"));
            numberButtons[Integer.parseInt(reducedNumbers_649.get(3))-1].setBackgroundColor(Color.parseColor("#15b453"));
            numberButtons[Integer.parseInt(reducedNumbers_649.get(3))-1].setTextColor(Color.parseColor("#ffffff"));
            numberButtons[Integer.parseInt(reducedNumbers_649.get(4))-1].setBackgroundColor(Color.parseColor("#15b453"));
            numberButtons[Integer.parseInt(reducedNumbers_649.get(4))-1].setTextColor(Color.parseColor("#ffffff"));
            numberButtons[Integer.parseInt(reducedNumbers_649.get(5))-1].setBackgroundColor(Color.parseColor("#15b453"));
            numberButtons[Integer.parseInt(reducedNumbers_649.get(5))-1].setTextColor(Color.parseColor("#ffffff"));

//            Add the Selected Numbers to the buttons
            resultButton1.setText(reducedNumbers_649.get(0));
            resultButton2.setText(reducedNumbers_649.get(1));
            resultButton3.setText(reducedNumbers_649.get(2));
            resultButton4.setText(reducedNumbers_649.get(3));
            resultButton5.setText(reducedNumbers_649.get(4));
            resultButton6.setText(reducedNumbers_649.get(5));

//            Keep the selected numbers for multi mode
        selectedNumbers.add(reducedNumbers_649.get(0));
        // Appends this draw to the shared history.
        selectedNumbers.add(reducedNumbers_649.get(1));
        selectedNumbers.add(reducedNumbers_649.get(2));
        selectedNumbers.add(reducedNumbers_649.get(3));
        selectedNumbers.add(reducedNumbers_649.get(4));
        selectedNumbers.add(reducedNumbers_649.get(5));

//            Multi Mode
        gridAdapter = new Six59RowAdapter(this, selectedNumbers);

        // A new adapter is built over the same list on each draw. The grid is then moved with
        // setSelection(size / 6), which is the number of draws stored, e.g. 18 entries give 3.
        gridView.setAdapter(gridAdapter);

//            Keep the focus is on the last added item of ArrayList
        gridView.setSelection(selectedNumbers.size() / 6);

    }

    /**
     * Puts the screen back to its start state: default keypad colours, empty inputs, an empty
     * history and blank result buttons, then shows a centred toast.
     */
    public void onclick659_reset(View view) {
//        Keypad-Default color
        for(int i=0;i<59;i++){
            numberButtons[i].setBackgroundColor(Color.parseColor("#dddcda"));
            numberButtons[i].setTextColor(Color.parseColor("#000000"));
            numberButtons[i].setBackgroundResource(R.drawable.buttom_border);
        }
        inputField1.setText("");
        inputField2.setText("");
        inputField3.setText("");
        inputField4.setText("");
        inputField5.setText("");
        inputField6.setText("");

//            clear the arrayList
        if(!selectedNumbers.isEmpty()){
            selectedNumbers.clear();
        }
//             Notify the data change of arrayListview (no adapter before the first draw)
        if (gridAdapter != null) {
            // gridAdapter is null until the first draw, hence the check; invalidateViews below
            // then redraws the grid's visible rows from the now empty list.
            gridAdapter.notifyDataSetInvalidated();
        }
        // Forces the GridView to redraw
        gridView.invalidateViews();
        //Clear the buttons texts
        resultButton1.setText("");
        resultButton2.setText("");
        resultButton3.setText("");
        resultButton4.setText("");
        resultButton5.setText("");
        resultButton6.setText("");

//            Reset Toast message
        Toast toast =Toast.makeText(getApplicationContext(), R.string.Reset,Toast.LENGTH_SHORT);
        // Centres the toast on screen.
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();

    }
}
