/*
 * Picks seven distinct numbers from 1 to 49, shows them on a board of 49 number buttons and in a
 * multi-row grid, and shows a banner ad. onCreate loads the ad, maps the 49 button ids to
 * numberButtons in order, and sets up a button that toggles between the board and the grid.
 * onclick749 reads up to seven typed numbers, makes sure they are in the pick, and fills the rest
 * at random. It then highlights the picks, writes them into the seven result buttons and appends
 * them to the shared list behind the grid. onclick749_reset restores the board, inputs, results
 * and grid.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;

import androidx.appcompat.app.AppCompatActivity;

public class Seven49 extends AppCompatActivity {
    Button resultButton1;
    Button resultButton2;
    Button resultButton3;
    Button resultButton4;
    Button resultButton5;
    Button resultButton6;
    Button resultButton7;
    EditText inputField1;
    EditText inputField2;
    EditText inputField3;
    EditText inputField4;
    EditText inputField5;
    EditText inputField6;
    EditText inputField7;
    String inputValue1;
    String inputValue2;
    String inputValue3;
    String inputValue4;
    String inputValue5;
    String inputValue6;
    String inputValue7;
    /**
     * The parity of this counter decides what the toggle shows: an even count shows the grid and
     * an odd count shows the number board.
     */
    int clickCount = 0;

    @SuppressLint("StaticFieldLeak")
    static Seven49RowAdapter adapter;

    /**
     * Grows by seven entries per draw. Each onCreate replaces it with an empty list, and the
     * static field shares it with every instance.
     */
    static ArrayList<String> selectedNumbers;

    /**
     * Index n - 1 holds the button for number n; onCreate fills it from buttonIds in the same
     * order.
     */
    Button[] numberButtons = new Button[49];

    @SuppressLint("StaticFieldLeak")
    static GridView gridView;

    LinearLayout numberHolder;

    int[] buttonIds = {R.id.buttons491, R.id.buttons492, R.id.buttons493, R.id.buttons494, R.id.buttons495,
            R.id.buttons496, R.id.buttons497, R.id.buttons498, R.id.buttons499, R.id.buttons4910,
            R.id.buttons4911, R.id.buttons4912, R.id.buttons4913, R.id.buttons4914, R.id.buttons4915,
            R.id.buttons4916, R.id.buttons4917, R.id.buttons4918, R.id.buttons4919, R.id.buttons4920,
            R.id.buttons4921, R.id.buttons4922, R.id.buttons4923, R.id.buttons4924, R.id.buttons4925,
            R.id.buttons4926, R.id.buttons4927, R.id.buttons4928, R.id.buttons4929, R.id.buttons4930,
            R.id.buttons4931, R.id.buttons4932, R.id.buttons4933, R.id.buttons4934, R.id.buttons4935,
            R.id.buttons4936, R.id.buttons4937, R.id.buttons4938, R.id.buttons4939, R.id.buttons4940,
            R.id.buttons4941, R.id.buttons4942, R.id.buttons4943, R.id.buttons4944, R.id.buttons4945,
            R.id.buttons4946, R.id.buttons4947, R.id.buttons4948, R.id.buttons4949

    };

    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Divides the display width in pixels by the density to get density-independent pixels; for
     * example, 720 px at density 2.0 gives 360. The ads library then returns an anchored adaptive
     * banner of that width.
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
     * adView must be created first, because the computed size is applied before the request is
     * sent.
     */
    private void loadAd() {
        final AdRequest adRequest = new AdRequest.Builder().build();
        final AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);


    }

    @Override
    public boolean onSupportNavigateUp() {
        Seven49.this.finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seven49);


        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        adContainer = findViewById(R.id.ad_view_container);

        // The ad view is added to the container before loadAd sets its size and starts the
        // request.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainer.addView(adView);
        loadAd();

        selectedNumbers = new ArrayList<>();
        gridView = findViewById(R.id.grid_seven49);

        numberHolder = findViewById(R.id.num_holder);
        resultButton1 = findViewById(R.id.button7491);
        resultButton2 = findViewById(R.id.button7492);
        resultButton3 = findViewById(R.id.button7493);
        resultButton4 = findViewById(R.id.button7494);
        resultButton5 = findViewById(R.id.button7495);
        resultButton6 = findViewById(R.id.button7496);
        resultButton7 = findViewById(R.id.button7497);
        inputField1 = findViewById(R.id.textField1);
        inputField2 = findViewById(R.id.textField2);
        inputField3 = findViewById(R.id.textField3);
        inputField4 = findViewById(R.id.textField4);
        inputField5 = findViewById(R.id.textField5);
        inputField6 = findViewById(R.id.textField6);
        inputField7 = findViewById(R.id.textField7);


        final Button multiButton = findViewById(R.id.button749multi);
        multiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first press, with clickCount at 0, hides the board and shows the grid. The
                // second press restores the board, and later presses keep alternating.
                if (clickCount % 2 == 0) {
                    numberHolder.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                    multiButton.setText(R.string.single_title_buttn);

                } else {
                    numberHolder.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.GONE);
                    multiButton.setText(getString(R.string.multi));

                }
                clickCount++;
            }
        });


        // Relies on buttonIds listing the 49 ids in ascending number order, so numberButtons[i]
        // shows number i + 1. Each button starts with the bordered drawable as its background.
        for (int i = 0; i < 49; i++) {
            numberButtons[i] = findViewById(buttonIds[i]);
            numberButtons[i].setBackgroundResource(R.drawable.buttom_border);

        }

    }

    public void onclick749(View view) {

        // The trimmed text is compared as a string, so an input counts only when it equals the
        // plain decimal form of a number from 1 to 49. Values such as "05", "50" or a blank field
        // are ignored.
        inputValue1 = inputField1.getText().toString().trim();
        inputValue2 = inputField2.getText().toString().trim();
        inputValue3 = inputField3.getText().toString().trim();
        inputValue4 = inputField4.getText().toString().trim();
        inputValue5 = inputField5.getText().toString().trim();
        inputValue6 = inputField6.getText().toString().trim();
        inputValue7 = inputField7.getText().toString().trim();


        ArrayList<String> allNumbers = new ArrayList<>();
        ArrayList<String> combinedList = new ArrayList<>();


        // Numbers typed by the user go first, the remaining ones are shuffled after them
        for (int i = 1; i < 50; i++) {
            // For each i only the first matching field is added, so typed numbers end up in
            // ascending order and a number typed twice is added once. Every i goes into exactly
            // one of the two lists, so together they always hold 49 entries.
            if (inputValue1.equals(String.valueOf(i))) {
                combinedList.add(inputValue1);
            } else if (inputValue2.equals(String.valueOf(i))) {
                combinedList.add(inputValue2);
            } else if (inputValue3.equals(String.valueOf(i))) {
                combinedList.add(inputValue3);
            } else if (inputValue4.equals(String.valueOf(i))) {
                combinedList.add(inputValue4);
            } else if (inputValue5.equals(String.valueOf(i))) {
                combinedList.add(inputValue5);
            } else if (inputValue6.equals(String.valueOf(i))) {
                combinedList.add(inputValue6);
            } else if (inputValue7.equals(String.valueOf(i))) {
                combinedList.add(inputValue7);
            } else {
                allNumbers.add(String.valueOf(i));
            }
        }

        // Only the untyped numbers are shuffled, which keeps the typed ones at the front of
        // combinedList.
        Collections.shuffle(allNumbers);
        combinedList.addAll(allNumbers);
        allNumbers.clear();

        // combinedList always holds 49 entries, so taking seven stays in range, and the typed
        // numbers (at most seven distinct) are always included. For example, inputs 5 and 12 with
        // the rest blank give [5, 12] followed by 47 shuffled numbers, so the pick is 5, 12 and
        // the next five. The second shuffle then mixes typed and random entries.
        ArrayList<String> finalNumbersList = new ArrayList<>(combinedList.subList(0, 7));
        Collections.shuffle(finalNumbersList);


        // Every board button is reset before highlighting. The later setBackgroundResource call
        // replaces the colour set just above, leaving the bordered drawable as the background.
        for (int i = 0; i < 49; i++) {
            numberButtons[i].setBackgroundColor(Color.parseColor("#dddcda"));
            numberButtons[i].setTextColor(Color.parseColor("#000000"));
            numberButtons[i].setBackgroundResource(R.drawable.buttom_border);
        }

        // Each pick is the string form of a number from 1 to 49, so parsing it and subtracting one
        // always gives a valid index into numberButtons. setBackgroundColor replaces the bordered
        // drawable with a solid highlight colour.
        numberButtons[Integer.parseInt(finalNumbersList.get(0)) - 1].setBackgroundColor(Color.parseColor("#15b453"));
        numberButtons[Integer.parseInt(finalNumbersList.get(0)) - 1].setTextColor(Color.parseColor("#ffffff"));
        numberButtons[Integer.parseInt(finalNumbersList.get(1)) - 1].setBackgroundColor(Color.parseColor("#15b453"));
        numberButtons[Integer.parseInt(finalNumbersList.get(1)) - 1].setTextColor(Color.parseColor("#ffffff"));
        numberButtons[Integer.parseInt(finalNumbersList.get(2)) - 1].setBackgroundColor(Color.parseColor("#15b453"));
        numberButtons[Integer.parseInt(finalNumbersList.get(2)) - 1].setTextColor(Color.parseColor("#ffffff"));
        numberButtons[Integer.parseInt(finalNumbersList.get(3)) - 1].setBackgroundColor(Color.parseColor("#15b453"));
        numberButtons[Integer.parseInt(finalNumbersList.get(3)) - 1].setTextColor(Color.parseColor("#ffffff"));
        numberButtons[Integer.parseInt(finalNumbersList.get(4)) - 1].setBackgroundColor(Color.parseColor("#15b453"));
        numberButtons[Integer.parseInt(finalNumbersList.get(4)) - 1].setTextColor(Color.parseColor("#ffffff"));
        numberButtons[Integer.parseInt(finalNumbersList.get(5)) - 1].setBackgroundColor(Color.parseColor("#15b453"));
        numberButtons[Integer.parseInt(finalNumbersList.get(5)) - 1].setTextColor(Color.parseColor("#ffffff"));
        numberButtons[Integer.parseInt(finalNumbersList.get(6)) - 1].setBackgroundColor(Color.parseColor("#15b453"));
        numberButtons[Integer.parseInt(finalNumbersList.get(6)) - 1].setTextColor(Color.parseColor("#ffffff"));


        resultButton1.setText(finalNumbersList.get(0));
        resultButton2.setText(finalNumbersList.get(1));
        resultButton3.setText(finalNumbersList.get(2));
        resultButton4.setText(finalNumbersList.get(3));
        resultButton5.setText(finalNumbersList.get(4));
        resultButton6.setText(finalNumbersList.get(5));
        resultButton7.setText(finalNumbersList.get(6));


        // The draw is appended to earlier ones instead of replacing them, so the grid keeps every
        // draw since the last reset.
        selectedNumbers.add(finalNumbersList.get(0));
        selectedNumbers.add(finalNumbersList.get(1));
        selectedNumbers.add(finalNumbersList.get(2));
        selectedNumbers.add(finalNumbersList.get(3));
        selectedNumbers.add(finalNumbersList.get(4));
        selectedNumbers.add(finalNumbersList.get(5));
        selectedNumbers.add(finalNumbersList.get(6));

        adapter = new Seven49RowAdapter(this, selectedNumbers);
        gridView.setAdapter(adapter);

        // After four draws the list holds 28 entries, and 28 / 7 = 4 is passed to setSelection.
        int listSize = selectedNumbers.size();
        int rowCount = listSize / 7;
        gridView.setSelection(rowCount);
    }


    /**
     * Clears the board highlights, typed inputs, result buttons and shared list, then shows a
     * centred toast.
     */
    public void onclick749_reset(View view) {

        for (int i = 0; i < 49; i++) {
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
        inputField7.setText("");

        if (!selectedNumbers.isEmpty()) {
            selectedNumbers.clear();
        }
        // adapter is assigned only in onclick749, so it is still null if no draw has been made
        // since the class was loaded.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Redraws the grid's visible rows so the cleared entries disappear.
        gridView.invalidateViews();

        resultButton1.setText("");
        resultButton2.setText("");
        resultButton3.setText("");
        resultButton4.setText("");
        resultButton5.setText("");
        resultButton6.setText("");
        resultButton7.setText("");

        Toast toast = Toast.makeText(getApplicationContext(), R.string.Reset, Toast.LENGTH_SHORT);

        toast.setGravity(Gravity.CENTER, 0, 0);

        toast.show();


    }
}
