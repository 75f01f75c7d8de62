/*
 * Runs a 6-from-45 number draw screen. onCreate loads a banner ad and looks up the result balls,
 * the six input fields and a 45-button board. onclick645 keeps any typed numbers from 1 to 45 and
 * fills the rest of the six at random. It then highlights the draw on the board, writes it on the
 * result balls and appends it to the shared selectedNumbers history, which a Six45RowAdapter grid
 * displays. onclick645_reset clears all of that, and a toggle button alternates between the number
 * holder and the history grid; both handlers need the views onCreate looks up.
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

public class Six45 extends AppCompatActivity {
    /**
     * Result buttons showing the current draw in its shuffled order, one number per button.
     */
    Button resultBall1, resultBall2, resultBall3,resultBall4,resultBall5,resultBall6;
    /**
     * Fields where the user types numbers to keep; each generate copies their trimmed text into
     * inputText1 to inputText6.
     */
    EditText inputField1,inputField2,inputField3,inputField4,inputField5,inputField6;
    String inputText1,inputText2,inputText3,inputText4,inputText5,inputText6;
    /**
     * Static, so the grid, the adapter and the history list are shared by every instance of this
     * class, and onCreate or generate replaces them.
     */
    @SuppressLint("StaticFieldLeak")
    static GridView gridView;
    LinearLayout numberHolder;
    /**
     * Board buttons indexed by number minus one: number 1 is numberButtons[0] and number 45 is
     * numberButtons[44].
     */
    Button[] numberButtons = new Button[45];
    /**
     * Layout ids in the same order as numberButtons; onCreate resolves entry i into
     * numberButtons[i], so the array must stay 45 long and in ascending number order.
     */
    int[] numberButtonIds = {R.id.buttonsix451,R.id.buttonsix452,R.id.buttonsix453,R.id.buttonsix454,R.id.buttonsix455,R.id.buttonsix456,
            R.id.buttonsix457, R.id.buttonsix458, R.id.buttonsix459, R.id.buttonsix4510, R.id.buttonsix4511, R.id.buttonsix4512,R.id.buttonsix4513,R.id.buttonsix4514,
            R.id.buttonsix4515, R.id.buttonsix4516, R.id.buttonsix4517, R.id.buttonsix4518, R.id.buttonsix4519, R.id.buttonsix4520,R.id.buttonsix4521,R.id.buttonsix4522,
            R.id.buttonsix4523, R.id.buttonsix4524, R.id.buttonsix4525, R.id.buttonsix4526, R.id.buttonsix4527, R.id.buttonsix4528,R.id.buttonsix4529,R.id.buttonsix4530,
            R.id.buttonsix4531, R.id.buttonsix4532, R.id.buttonsix4533, R.id.buttonsix4534, R.id.buttonsix4535,R.id.buttonsix4536,R.id.buttonsix4537,R.id.buttonsix4538,
            R.id.buttonsix4539, R.id.buttonsix4540, R.id.buttonsix4541, R.id.buttonsix4542, R.id.buttonsix4543,R.id.buttonsix4544,R.id.buttonsix4545};
    @SuppressLint("StaticFieldLeak")
    static Six45RowAdapter adapter;
    /**
     * History of every generated number, six per draw in draw order; generate only appends to it
     * and only reset empties it.
     */
    static ArrayList<String> selectedNumbers;
    /**
     * Click counter for the view toggle; only its parity matters, with an even value meaning the
     * next click shows the history grid.
     */
    int toggleCount = 0;
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Computes an anchored adaptive banner size for the current orientation from the screen width
     * in density-independent pixels.
     */
    private AdSize buildAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float widthPixels = outMetrics.widthPixels;

        // Pixel width divided by density gives dp, truncated to int: a 1080-pixel screen at
        // density 2.625 gives 411.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a default ad request and loads it into adView at the computed size.
     */
    private void loadAd() {
        AdRequest adRequest =
                new AdRequest.Builder().build();

        AdSize adSize = buildAdSize();
        // The size is set before loadAd, since an AdView needs its size fixed before its first
        // load.
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_six45);
        // The support action bar can be null, so up navigation is enabled only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        adContainer = findViewById(R.id.ad_view_container);
        // The banner is built in code, given its unit id from resources and added to the container
        // before loading.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainer.addView(adView);
        this.loadAd();

        // A fresh history list replaces whatever the static field held before.
        selectedNumbers = new ArrayList<>();
        gridView = findViewById(R.id.grid_six45);
        numberHolder = findViewById(R.id.num_holder);
        resultBall1 = findViewById(R.id.button6451);
        resultBall2 = findViewById(R.id.button6452);
        resultBall3 = findViewById(R.id.button6453);
        resultBall4 = findViewById(R.id.button6454);
        resultBall5 = findViewById(R.id.button6455);
        resultBall6 = findViewById(R.id.button6456);

        //make a link between class and layout elements
        inputField1 = findViewById(R.id.textField1);
        inputField2 = findViewById(R.id.textField2);
        inputField3 = findViewById(R.id.textField3);
        inputField4 = findViewById(R.id.textField4);
        inputField5 = findViewById(R.id.textField5);
        inputField6 = findViewById(R.id.textField6);

        // Resolves all 45 board buttons from numberButtonIds and gives each the border background.
        for(int i = 0; i< 45; i++){
            numberButtons[i] = findViewById(numberButtonIds[i]);
            numberButtons[i].setBackgroundResource(R.drawable.buttom_border);
        }
        // Alternate clicks hide one of the number holder and the history grid and show the other,
        // and the button label switches between two string resources.
        final Button multiButton = findViewById(R.id.button645multi);
        multiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Even count: hide the number holder and show the history grid; odd count does the
                // reverse.
                if (toggleCount%2 == 0) {
                    numberHolder.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                    multiButton.setText(R.string.single_title_buttn);

                } else {
                    numberHolder.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.GONE);
                    multiButton.setText(getString(R.string.multi));
                }
                toggleCount ++;
            }
        });
    }

    // Code for button 645 generates
    public void onclick645(View view) {
        //convert textbox text to string for further processing
        inputText1 = inputField1.getText().toString().trim();
        inputText2 = inputField2.getText().toString().trim();
        inputText3 = inputField3.getText().toString().trim();
        inputText4 = inputField4.getText().toString().trim();
        inputText5 = inputField5.getText().toString().trim();
        inputText6 = inputField6.getText().toString().trim();
        // finalList gathers typed numbers in ascending order; newlist gathers every other number
        // from 1 to 45.
        ArrayList<String> newlist = new ArrayList<>();
        ArrayList<String> finalList = new ArrayList<>();
        // Each candidate e is compared as exact text, so a typed 7 is kept but 07 or 46 is ignored
        // and an empty field matches nothing; a number typed into two fields is added once because
        // each e is visited once.
        for(int e=1; e<46 ; e++)
        {
            if (inputText1.equals(String.valueOf(e)))
            {
                finalList.add(inputText1);
            }
            else if (inputText2.equals(String.valueOf(e)))
            {
                finalList.add(inputText2);
            }
            else if (inputText3.equals(String.valueOf(e)))
            {
                finalList.add(inputText3);
            }
            else if (inputText4.equals(String.valueOf(e)))
            {
                finalList.add(inputText4);
            }
            else if (inputText5.equals(String.valueOf(e)))
            {
                finalList.add(inputText5);
            }
            else if (inputText6.equals(String.valueOf(e)))
            {
                finalList.add(inputText6);
            }
            else
            {
                newlist.add(String.valueOf(e));
            }
        }
        // Typed numbers stay at the front and the shuffled rest follows. Example: fields holding 7
        // and 12 with the others empty give [7, 12] followed by the 43 other numbers in random
        // order, so the draw is 7, 12 and four random numbers.
        Collections.shuffle(newlist);
        finalList.addAll(newlist);
        newlist.clear();
        // finalList always holds all 45 numbers, so taking the first six cannot fail; shuffling
        // the copy mixes typed and random numbers in the displayed order.
        ArrayList<String> finalquery = new ArrayList<>(finalList.subList(0,6));
        Collections.shuffle(finalquery);
        // Clears the previous draw's highlight, returning every board button to black text and the
        // border background.
        for(int y = 0; y<45; y++){
            numberButtons[y].setBackgroundColor(Color.parseColor("#dddcda"));
            numberButtons[y].setTextColor(Color.parseColor("#000000"));
            numberButtons[y].setBackgroundResource(R.drawable.buttom_border);
        }
        //highlight the drawn numbers on the number board
        numberButtons[Integer.parseInt(finalquery.get(0))-1].setBackgroundColor(Color.parseColor("#15b453"));
        numberButtons[Integer.parseInt(finalquery.get(0))-1].setTextColor(Color.parseColor("#ffffff"));

        numberButtons[Integer.parseInt(finalquery.get(1))-1].setBackgroundColor(Color.parseColor("#15b453"));
        numberButtons[Integer.parseInt(finalquery.get(1))-1].setTextColor(Color.parseColor("#ffffff"));

        numberButtons[Integer.parseInt(finalquery.get(2))-1].setBackgroundColor(Color.parseColor("#15b453"));
        numberButtons[Integer.parseInt(finalquery.get(2))-1].setTextColor(Color.parseColor("#ffffff"));

        numberButtons[Integer.parseInt(finalquery.get(3))-1].setBackgroundColor(Color.parseColor("#15b453"));
        numberButtons[Integer.parseInt(finalquery.get(3))-1].setTextColor(Color.parseColor("#ffffff"));

        numberButtons[Integer.parseInt(finalquery.get(4))-1].setBackgroundColor(Color.parseColor("#15b453"));
        numberButtons[Integer.parseInt(finalquery.get(4))-1].setTextColor(Color.parseColor("#ffffff"));

        numberButtons[Integer.parseInt(finalquery.get(5))-1].setBackgroundColor(Color.parseColor("#15b453"));
        numberButtons[Integer.parseInt(finalquery.get(5))-1].setTextColor(Color.parseColor("#ffffff"));

        resultBall1.setText(finalquery.get(0));
        resultBall2.setText(finalquery.get(1));
        resultBall3.setText(finalquery.get(2));
        resultBall4.setText(finalquery.get(3));
        resultBall5.setText(finalquery.get(4));
        resultBall6.setText(finalquery.get(5));

        // Each draw appends its six numbers to the shared history, so after three generates it
        // holds 18 entries.
        selectedNumbers.add(finalquery.get(0));
        selectedNumbers.add(finalquery.get(1));
        selectedNumbers.add(finalquery.get(2));
        selectedNumbers.add(finalquery.get(3));
        selectedNumbers.add(finalquery.get(4));
        selectedNumbers.add(finalquery.get(5));

        // A new adapter is built over the whole history each time, and setSelection receives the
        // number of draws so far, for example 18 / 6 = 3.
        adapter = new Six45RowAdapter(this, selectedNumbers);
        gridView.setAdapter(adapter);
        gridView.setSelection(selectedNumbers.size() / 6);
    }

    // code for button 645 function Reset numbers on the buttons
    public void onclick645_reset(View view) {
        // Restores every board button to the border background and black text, as is done before
        // each draw.
        for(int y = 0; y<45; y++) {
            numberButtons[y].setBackgroundColor(Color.parseColor("#dddcda"));
            numberButtons[y].setTextColor(Color.parseColor("#000000"));
            numberButtons[y].setBackgroundResource(R.drawable.buttom_border);
        }
        //  Remove texts from the textbox's
        inputField1.setText("");
        inputField2.setText("");
        inputField3.setText("");
        inputField4.setText("");
        inputField5.setText("");
        inputField6.setText("");

        // The adapter was built over this same list, so after clearing it the adapter is notified
        // and the grid redrawn from the now empty history.
        if(!selectedNumbers.isEmpty()) {
            selectedNumbers.clear();
        }
        // the adapter only exists once numbers have been generated
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        gridView.invalidateViews();

        //Remove texts from result buttons
        resultBall1.setText("");
        resultBall2.setText("");
        resultBall3.setText("");
        resultBall4.setText("");
        resultBall5.setText("");
        resultBall6.setText("");
        // Confirms the reset with a short toast centred on screen.
        Toast toast = Toast.makeText(getApplicationContext(), R.string.Reset, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
