/*
 * Runs a 6-from-49 number draw screen. onCreate loads a banner ad and looks up the result balls,
 * six input fields, a toggle button and a 49-button board. onclick649 keeps typed numbers from 1
 * to 49 and fills the rest of the six at random. It then highlights the draw, shows it on the
 * result balls and appends it to the shared selectedNumbers history, which a Six49RowAdapter grid
 * displays. onclick649_reset clears board, fields, history and result balls, and both handlers
 * rely on onCreate having looked up every view first.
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

public class Six49 extends AppCompatActivity {
    /**
     * Result buttons that display the current draw in its shuffled order.
     */
    Button resultBall1, resultBall2, resultBall3,resultBall4,resultBall5,resultBall6;
    /**
     * Input fields for numbers the user wants kept; their trimmed text is read into inputText1 to
     * inputText6 on each generate.
     */
    EditText inputField1,inputField2,inputField3,inputField4,inputField5,inputField6;
    String inputText1,inputText2,inputText3,inputText4,inputText5,inputText6;
    /**
     * Static, so grid, adapter and history are shared by all instances of this class; onCreate
     * reassigns the grid and list, and generate the adapter.
     */
    @SuppressLint("StaticFieldLeak")
    static GridView gridView;
    LinearLayout numberHolder;
    @SuppressLint("StaticFieldLeak")
    static Six49RowAdapter adapter;
    /**
     * Board buttons indexed by number minus one, from numberButtons[0] for 1 to numberButtons[48]
     * for 49.
     */
    Button[] numberButtons = new Button[49];
    /**
     * Layout ids in ascending number order; entry i is resolved into numberButtons[i], so the
     * array must keep all 49 ids in this order.
     */
    int[] numberButtonIds = {R.id.buttonsix491,R.id.buttonsix492,R.id.buttonsix493,R.id.buttonsix494,R.id.buttonsix495,R.id.buttonsix496,
            R.id.buttonsix497, R.id.buttonsix498, R.id.buttonsix499, R.id.buttonsix4910, R.id.buttonsix4911, R.id.buttonsix4912,R.id.buttonsix4913,R.id.buttonsix4914,
            R.id.buttonsix4915, R.id.buttonsix4916, R.id.buttonsix4917, R.id.buttonsix4918, R.id.buttonsix4919, R.id.buttonsix4920,R.id.buttonsix4921,
            R.id.buttonsix4922, R.id.buttonsix4923, R.id.buttonsix4924, R.id.buttonsix4925, R.id.buttonsix4926, R.id.buttonsix4927,R.id.buttonsix4928,R.id.buttonsix4929,
            R.id.buttonsix4930, R.id.buttonsix4931, R.id.buttonsix4932, R.id.buttonsix4933, R.id.buttonsix4934,R.id.buttonsix4935,R.id.buttonsix4936,R.id.buttonsix4937,
            R.id.buttonsix4938, R.id.buttonsix4939, R.id.buttonsix4940, R.id.buttonsix4941, R.id.buttonsix4942,R.id.buttonsix4943,R.id.buttonsix4944,R.id.buttonsix4945,
            R.id.buttonsix4946, R.id.buttonsix4947, R.id.buttonsix4948, R.id.buttonsix4949};
    /**
     * Draw history, six entries per generate in draw order; it keeps growing until reset clears
     * it.
     */
    static ArrayList<String> selectedNumbers;
    /**
     * Toggle click count whose parity selects the view: even shows the history grid on the next
     * click, odd shows the number holder.
     */
    int toggleCount = 0;
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Returns an anchored adaptive banner size for the current orientation, based on the screen
     * width in dp.
     */
    private AdSize buildAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float widthPixels = outMetrics.widthPixels;

        // Dividing pixels by density converts to dp with truncation: 1440 pixels at density 3.5
        // give 411.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Loads a default ad request into adView after fixing its size.
     */
    private void loadAd() {
        AdRequest adRequest =
                new AdRequest.Builder().build();

        AdSize adSize = buildAdSize();
        // The size must be on the AdView before loadAd is called.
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
        setContentView(R.layout.activity_six49);
        // The support action bar may be null, so the up arrow is enabled only when it is present.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        adContainer = findViewById(R.id.ad_view_container);
        // The banner is created in code, given the unit id from resources, added to its container
        // and then loaded.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainer.addView(adView);
        this.loadAd();

        // Starts a new empty history, replacing any list left in the static field.
        selectedNumbers = new ArrayList<>();
        gridView = findViewById(R.id.grid_six49);
        numberHolder = findViewById(R.id.num_holder);
        resultBall1 = findViewById(R.id.button6491);
        resultBall2 = findViewById(R.id.button6492);
        resultBall3 = findViewById(R.id.button6493);
        resultBall4 = findViewById(R.id.button6494);
        resultBall5 = findViewById(R.id.button6495);
        resultBall6 = findViewById(R.id.button6496);

        //make a link between class and layout elements
        inputField1 = findViewById(R.id.textField1);
        inputField2 = findViewById(R.id.textField2);
        inputField3 = findViewById(R.id.textField3);
        inputField4 = findViewById(R.id.textField4);
        inputField5 = findViewById(R.id.textField5);
        inputField6 = findViewById(R.id.textField6);

        // Alternate clicks switch between the number holder and the history grid, and the label
        // switches between two string resources.
        final Button multiButton = findViewById(R.id.button649multi);
        multiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Even count shows the grid and hides the holder; odd count does the opposite.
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

        // Resolves the 49 board buttons from their ids and applies the border background; it runs
        // inside onCreate, so it is complete before any click.
        for(int i = 0; i< 49; i++){
            numberButtons[i] = findViewById(numberButtonIds[i]);
            numberButtons[i].setBackgroundResource(R.drawable.buttom_border);
        }
    }

    // Code for button 649 generates
    public void onclick649(View view) {
        //convert textbox text to string for further processing
        inputText1 = inputField1.getText().toString().trim();
        inputText2 = inputField2.getText().toString().trim();
        inputText3 = inputField3.getText().toString().trim();
        inputText4 = inputField4.getText().toString().trim();
        inputText5 = inputField5.getText().toString().trim();
        inputText6 = inputField6.getText().toString().trim();
        // newList gathers every number from 1 to 49 that was not typed; finalList gathers typed
        // numbers in ascending order.
        ArrayList<String> newList = new ArrayList<>();
        ArrayList<String> finalList = new ArrayList<>();
        // Each e is matched as exact text after trimming, so 5 is kept while 05, 50 or a blank
        // field is ignored, and a number typed twice is still kept once because each e is checked
        // once.
        for(int e=1 ; e<50 ; e++)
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
                newList.add(String.valueOf(e));
            }
        }
        // Typed numbers remain in front of the shuffled leftovers. Example: fields holding 3, 3
        // and 40 give [3, 40] followed by 47 shuffled numbers, so the draw is 3, 40 and four
        // random numbers.
        Collections.shuffle(newList);
        finalList.addAll(newList);
        newList.clear();
        // finalList always contains all 49 numbers, so taking six cannot fail; shuffling the copy
        // mixes typed and random numbers before display.
        ArrayList<String> finalquery = new ArrayList<>(finalList.subList(0,6));
        Collections.shuffle(finalquery);
        // Undoes the previous draw's highlight so only the new six stand out.
        for(int y = 0; y<49; y++){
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

        // Appends this draw to the shared history, so two generates leave 12 entries.
        selectedNumbers.add(finalquery.get(0));
        selectedNumbers.add(finalquery.get(1));
        selectedNumbers.add(finalquery.get(2));
        selectedNumbers.add(finalquery.get(3));
        selectedNumbers.add(finalquery.get(4));
        selectedNumbers.add(finalquery.get(5));

        // A new adapter wraps the whole history on each generate; setSelection gets the number of
        // draws so far, for example 12 / 6 = 2.
        adapter = new Six49RowAdapter(this, selectedNumbers);
        gridView.setAdapter(adapter);
        gridView.setSelection(selectedNumbers.size() / 6);
    }

    // code for button 649 function Reset numbers on the buttons
    public void onclick649_reset(View view) {
        // Returns every board button to the border background and black text.
        for(int y = 0; y<49; y++){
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

        // The adapter wraps this same list, so after clearing it the adapter is notified and the
        // grid redrawn to match the empty history.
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
        // Shows a short centred toast confirming the reset.
        Toast toast = Toast.makeText(getApplicationContext(), R.string.Reset, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
