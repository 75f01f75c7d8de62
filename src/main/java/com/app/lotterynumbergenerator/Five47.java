/*
 * Picks five distinct numbers from 1 to 47. Valid numbers typed into the five inputs are placed
 * first and random numbers fill the remaining places. The draw is shown by highlighting the
 * matching buttons on a 47-button board and by writing each number into one of five result
 * buttons. Each draw appends its five numbers to a static history list, which a Five47RowAdapter
 * shows in a grid, and a toggle button switches between the board and the grid. onCreate sets up
 * every view and the history list that onclick547 and onclick547_reset rely on.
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

public class Five47 extends AppCompatActivity {
    /**
     * Index i holds the button for number i + 1.
     */
    Button []numberButtons = new Button[47];

    /**
     * Order matters: position i must be the id for number i + 1, because onCreate binds buttons in
     * this order and a draw looks a button up at index number minus one.
     */
    int[] numberButtonIds = {R.id.buttonf471, R.id.buttonf472, R.id.buttonf473, R.id.buttonf474, R.id.buttonf475,
            R.id.buttonf476, R.id.buttonf477, R.id.buttonf478, R.id.buttonf479, R.id.buttonf4710,
            R.id.buttonf4711, R.id.buttonf4712, R.id.buttonf4713, R.id.buttonf4714, R.id.buttonf4715,
            R.id.buttonf4716, R.id.buttonf4717, R.id.buttonf4718, R.id.buttonf4719, R.id.buttonf4720,
            R.id.buttonf4721, R.id.buttonf4722, R.id.buttonf4723, R.id.buttonf4724, R.id.buttonf4725,
            R.id.buttonf4726, R.id.buttonf4727, R.id.buttonf4728, R.id.buttonf4729, R.id.buttonf4730,
            R.id.buttonf4731, R.id.buttonf4732, R.id.buttonf4733, R.id.buttonf4734, R.id.buttonf4735,
            R.id.buttonf4736, R.id.buttonf4737, R.id.buttonf4738, R.id.buttonf4739, R.id.buttonf4740,
            R.id.buttonf4741, R.id.buttonf4742, R.id.buttonf4743, R.id.buttonf4744, R.id.buttonf4745,
            R.id.buttonf4746, R.id.buttonf4747};

    /**
     * Trimmed text of the five inputs, read again at the start of every draw.
     */
    String value1,
            value2,
            value3,
            value4,
            value5;

    /**
     * Parity decides what the next click does: an even count hides the board and shows the grid,
     * an odd count does the reverse.
     */
    int toggleCount = 0;

    Button result1Button,
            result2Button,
            result3Button,
            result4Button,
            result5Button;

    @SuppressLint("StaticFieldLeak")
    static GridView resultGrid;
    LinearLayout numberHolder;

    @SuppressLint("StaticFieldLeak")
    static Five47RowAdapter resultAdapter;


    /**
     * Static, so it is shared by every instance of this activity, but onCreate replaces it with an
     * empty list each time.
     */
    static ArrayList<String> history;

    EditText
            input1,
            input2,
            input3,
            input4,
            input5;


    /**
     * Converts the screen width from pixels to dp for the adaptive banner, for example 1080 px at
     * density 3.0 gives 360.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private FrameLayout adContainer;
    private AdView adView;
    /**
     * The ad unit id must be set and the view added to its container before this runs, as onCreate
     * does.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * The Up arrow simply closes this screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_five47);

        // The action bar can be null, depending on the theme.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        adContainer =  findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainer.addView(adView);
        loadAd();

        history = new ArrayList<>();

        numberHolder = findViewById(R.id.num_holder);

        resultGrid = findViewById(R.id.grid_five47);
        result1Button= findViewById(R.id.result5471);
        result2Button=  findViewById(R.id.result5472);
        result3Button= findViewById(R.id.result5473);
        result4Button= findViewById(R.id.result5474);
        result5Button= findViewById(R.id.result5475);

        input1 = findViewById(R.id.textField1);
        input2 = findViewById(R.id.textField2);
        input3 = findViewById(R.id.textField3);
        input4 = findViewById(R.id.textField4);
        input5 = findViewById(R.id.textField5);

        // Gives every board button its default bordered look.
        for (int i=0; i<47; i++){

            numberButtons[i] = findViewById(numberButtonIds[i]);
            numberButtons[i].setBackgroundResource(R.drawable.buttom_border);

        }


        final Button multiButton= findViewById(R.id.button547multi);
        multiButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (toggleCount % 2 == 0){

                    numberHolder.setVisibility(View.GONE);
                    resultGrid.setVisibility(View.VISIBLE);
                    multiButton.setText(R.string.single_title_buttn);


                }else{

                    numberHolder.setVisibility(View.VISIBLE);
                    resultGrid.setVisibility(View.GONE);
                    multiButton.setText(getString(R.string.multi));


                }
                toggleCount ++;
            }
        });

    }


    public void onclick547(View view) {

        //READ INPUT VALUES

        value1 = input1.getText().toString().trim();
        value2 = input2.getText().toString().trim();
        value3 = input3.getText().toString().trim();
        value4 = input4.getText().toString().trim();
        value5 = input5.getText().toString().trim();

        // list collects the numbers nobody entered, and list2 the entered ones in ascending order.
        ArrayList<String> list=new ArrayList<>();
        ArrayList<String> list2=new ArrayList<>();

        // Entered numbers go first, the remaining ones are shuffled after them
        for (int i = 1; i < 48; i++) {
            // Matching is by exact string, so "07", "0", "48" or non-digits match nothing and are
            // ignored. A number entered twice is added only once, because each i is tested once.
            if (
                    !(value1.equals(String.valueOf(i)) ||
                            value2.equals(String.valueOf(i)) ||
                            value3.equals(String.valueOf(i)) ||
                            value4.equals(String.valueOf(i)) ||
                            value5.equals(String.valueOf(i)))
            ) {
                list.add(String.valueOf(i));

            } else{
                if (value1.equals(String.valueOf(i)))
                    { list2.add(value1); }
                else if (value2.equals(String.valueOf(i)))
                    { list2.add(value2); }
                else if (value3.equals(String.valueOf(i)))
                    { list2.add(value3); }
                else if (value4.equals(String.valueOf(i)))
                    { list2.add(value4); }
                else if (value5.equals(String.valueOf(i)))
                    { list2.add(value5); }
            }
        }



        // Only the numbers that were not entered are shuffled, so entered ones keep their lead.
        Collections.shuffle(list);

        // list2 always ends with 47 entries, so the subList below is always in range. For example,
        // entering 3 and 40 gives [3, 40, then 45 shuffled others], and the draw is 3, 40 plus
        // three random numbers.
        list2.addAll(list);
        list.clear();

        ArrayList<String> list3 = new ArrayList<>(list2.subList(0, 5));

        // Shuffling again stops entered numbers from always showing in the first result slots.
        Collections.shuffle(list3);





        // Clears the previous draw's highlights before marking the new one.
        for (int i=0; i<47; i++){
            numberButtons[i].setBackgroundColor(Color.parseColor("#dddcda"));
            numberButtons[i].setTextColor(Color.parseColor("#000000"));
            numberButtons[i].setBackgroundResource(R.drawable.buttom_border);

        }

        // Maps a number to its button at number minus one, for example "12" to numberButtons[11],
        // and marks it green with white text.
        numberButtons[Integer.parseInt(list3.get(0))-1].setBackgroundColor(Color.parseColor("#15b453"));
        numberButtons[Integer.parseInt(list3.get(0))-1].setTextColor(Color.parseColor("#ffffff"));

        numberButtons[Integer.parseInt(list3.get(1))-1].setBackgroundColor(Color.parseColor("#15b453"));
        numberButtons[Integer.parseInt(list3.get(1))-1].setTextColor(Color.parseColor("#ffffff"));

        numberButtons[Integer.parseInt(list3.get(2))-1].setBackgroundColor(Color.parseColor("#15b453"));
        numberButtons[Integer.parseInt(list3.get(2))-1].setTextColor(Color.parseColor("#ffffff"));

        numberButtons[Integer.parseInt(list3.get(3))-1].setBackgroundColor(Color.parseColor("#15b453"));
        numberButtons[Integer.parseInt(list3.get(3))-1].setTextColor(Color.parseColor("#ffffff"));

        numberButtons[Integer.parseInt(list3.get(4))-1].setBackgroundColor(Color.parseColor("#15b453"));
        numberButtons[Integer.parseInt(list3.get(4))-1].setTextColor(Color.parseColor("#ffffff"));



        // Result slot k shows the k-th number of the shuffled draw.
        result1Button.setText(list3.get(0));

        result2Button.setText(list3.get(1));

        result3Button.setText(list3.get(2));

        result4Button.setText(list3.get(3));

        result5Button.setText(list3.get(4));

        // History
        history.add(list3.get(0));

        // History grows by five per draw, so each group of five consecutive entries is one draw.
        history.add(list3.get(1));

        history.add(list3.get(2));

        history.add(list3.get(3));

        history.add(list3.get(4));


        // A new adapter over the same history list is built on every draw.
        resultAdapter = new Five47RowAdapter(this, history);

        resultGrid.setAdapter(resultAdapter);

        // Scrolls the grid to position history.size() / 5, for example position 3 after three
        // draws with 15 entries.
        resultGrid.setSelection(history.size() / 5);

    }

    /**
     * Returns the board, inputs, history grid and result buttons to their empty state, then shows
     * a centred toast.
     */
    public void onclick547_reset(View view) {

        for (int i=0; i<47; i++){
            numberButtons[i].setBackgroundColor(Color.parseColor("#dddcda"));
            numberButtons[i].setTextColor(Color.parseColor("#000000"));
            numberButtons[i].setBackgroundResource(R.drawable.buttom_border);
        }

        input1.setText("");
        input2.setText("");
        input3.setText("");
        input4.setText("");
        input5.setText("");


        if (!history.isEmpty()) {
            history.clear();
        }

        // resultAdapter stays null until the first draw has run.
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
        // Forces the visible grid cells to redraw after the history has been emptied.
        resultGrid.invalidateViews();


        result1Button.setText("");

        result2Button.setText("");

        result3Button.setText("");

        result4Button.setText("");

        result5Button.setText("");


        Toast toast = Toast.makeText(getApplicationContext(), R.string.Reset, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


}
