/*
 * Rolls a chosen number of six-sided dice into one grid with their sum, then draws a chosen count
 * of those rolls at random, without reusing a position, into a second grid with its own sum;
 * either list can be copied or shared as newline-separated text. Rolls are kept as strings "1" to
 * "6" in static lists that the button listeners and text watchers share. The main roll must exist
 * before results can be drawn, and edits to either input field clear what was derived from it. An
 * adaptive banner ad sized to the screen width is added and loaded at startup.
 */
package com.app.lotterynumbergenerator;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class DiceG extends AppCompatActivity {

    /**
     * Static views and lists outlive a single instance; onCreate reassigns the grids and fields
     * each time, while mainList and resultList keep their contents until a listener clears or
     * replaces them.
     */
    @SuppressLint("StaticFieldLeak")
    static GridView userDiceGrid,generatedDiceGrid;
    DiceResultAdapter resultAdapter;
    /**
     * Each entry is one die face as a decimal string, parsed back with Integer.parseInt when
     * summing; mainList is only cleared and refilled, never reassigned, while resultList is
     * replaced on every draw.
     */
    static ArrayList<String> mainList=new ArrayList<>();
    static ArrayList<String> resultList=new ArrayList<>();
    @SuppressLint("StaticFieldLeak")
    static EditText sumOfMainField,sumOfResultsField;
    /**
     * mainSum is static but resultSum belongs to the instance; both are recomputed from scratch
     * before each sum.
     */
    static int mainSum;
    int resultSum;
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Only one player exists at a time: each roll releases the current one and creates a fresh
     * one, so the sound plays from its start.
     */
    static MediaPlayer mediaPlayer;
    static int[] diceFaces={R.drawable.a,R.drawable.b,R.drawable.c,R.drawable.d,R.drawable.e,R.drawable.f};

    ImageView copyMainButton,shareMainButton,copyResultButton,shareResultButton;
    /**
     * Converts the screen width from pixels to dp and passes it, with this context, to the adaptive
     * banner size.
     */
    private AdSize createAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels divided by density give dp, truncated toward zero; for example 1080 px at density
        // 2.75 gives 392.7, so 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Uses a default request; adView must already exist with its ad unit id set, which onCreate
     * does before calling this.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSizeSpec = createAdSize();
        // The size is set on the view before the request is passed to loadAd.
        adView.setAdSize(adSizeSpec);

        adView.loadAd(adRequest);

    }

    /**
     * The up arrow simply finishes this activity.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dice_g);

        // getSupportActionBar() can return null, so it is called again only after the check.
        if (getSupportActionBar()!= null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        adContainer = findViewById(R.id.ad_view_container);
        // The ad view is built in code rather than in the layout, given its unit id and attached
        // to the container before loadAd sizes and requests it.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainer.addView(adView);
        loadAd();


        sumOfMainField=findViewById(R.id.dice_sumofmain);
        sumOfResultsField=findViewById(R.id.dice_sumofresults);
        final EditText totalDicesField=findViewById(R.id.dice_totalofdices);
        final EditText number=findViewById(R.id.dice_number);
        Button generateMain=findViewById(R.id.dice_main_button);
        Button generateResults=findViewById(R.id.dice_main_button2);
        userDiceGrid=findViewById(R.id.userdicegridview);
        generatedDiceGrid=findViewById(R.id.generateddice);
        // Created here so the first roll has a player to release.
        mediaPlayer=MediaPlayer.create(DiceG.this,R.raw.sound_dice);
        // Both sum fields start at 0 on every creation, even though the static lists may still
        // hold earlier rolls.
        sumOfResultsField.setText("0");
        sumOfMainField.setText("0");



        copyMainButton=findViewById(R.id.dice_copy_main);
        shareMainButton=findViewById(R.id.dice_share_main);
        copyResultButton=findViewById(R.id.dice_copy_result);
        shareResultButton=findViewById(R.id.dice_share_result);

        // Joins the main rolls with a newline after each, for example ["3","5"] becomes "3\n5\n",
        // and puts the text on the clipboard as plain text; an empty list only shows a hint.
        copyMainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mainList.isEmpty()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String textdices : mainList) {
                        stringBuilder.append(textdices);
                        stringBuilder.append("\n");
                    }
                    ClipboardManager clipboard = (ClipboardManager)
                            getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", stringBuilder);
                    // Without a clipboard service the click ends silently, with no toast.
                    if (clipboard == null || clip == null) return;
                    clipboard.setPrimaryClip(clip);
                    Toast toast=Toast.makeText(DiceG.this, getString(R.string.main_list_copied_successfully), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();

                } else {
                    Toast toast=Toast.makeText(DiceG.this, getString(R.string.generatemainlistfirst), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                }
            }
        });
        // Sends the same newline-joined text through an ACTION_SEND intent of type text/plain,
        // started directly without a chooser.
        shareMainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mainList.isEmpty()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String textdices : mainList) {
                        stringBuilder.append(textdices);
                        stringBuilder.append("\n");
                    }
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "" + stringBuilder);
                    shareIntent.setType("text/plain");
                    startActivity(shareIntent);
                } else {
                    Toast toast=Toast.makeText(DiceG.this, getString(R.string.generatemainlistfirst), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                }
            }
        });
        // Same as the main copy button, but over resultList with its own messages.
        copyResultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!resultList.isEmpty()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String textdices : resultList) {
                        stringBuilder.append(textdices);
                        stringBuilder.append("\n");
                    }
                    ClipboardManager clipboard = (ClipboardManager)
                            getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", stringBuilder);
                    if (clipboard == null || clip == null) return;
                    clipboard.setPrimaryClip(clip);
                    Toast toast=Toast.makeText(DiceG.this, getString(R.string.results_copied_seccessfully), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();

                } else {
                    Toast toast=Toast.makeText(DiceG.this, getString(R.string.generate_result_first), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                }
            }
        });
        // Same as the main share button, applied to resultList.
        shareResultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!resultList.isEmpty()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String textdices : resultList) {
                        stringBuilder.append(textdices);
                        stringBuilder.append("\n");
                    }
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "" + stringBuilder);
                    shareIntent.setType("text/plain");
                    startActivity(shareIntent);
                } else {
                    Toast toast=Toast.makeText(DiceG.this, getString(R.string.generate_result_first), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                }
            }
        });








        // Draws the result subset: validates the requested count, copies and shuffles the main
        // rolls, keeps the first count of them, shows them and their sum, then plays the sound.
        generateResults.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zeroed first so the loop below starts from nothing; on a rejected input the
                // displayed sum is left as it was.
                resultSum=0;

                if (!mainList.isEmpty()) {

                    String numberInput = number.getText().toString();
                    // Blank text, or text that WholeNumber.isValid refuses, stops here, so
                    // parseInt below only sees text that passed that check.
                    if (numberInput.trim().isEmpty() || numberInput.trim().equals("") || !WholeNumber.isValid(numberInput.trim())) {
                        Toast toast=Toast.makeText(DiceG.this, getString(R.string.resultsisempty), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER,0,0);
                        toast.show();
                        return;
                    }
                    String textTotalDices = totalDicesField.getText().toString();
                    textTotalDices=textTotalDices.trim();
                    // Editing this field to non-empty text clears mainList, so with mainList still
                    // filled the case left to catch is an emptied field, which the watcher does
                    // not clear for.
                    if (textTotalDices.trim().isEmpty() || textTotalDices.trim().equals("")) {
                        Toast toast=Toast.makeText(DiceG.this, getString(R.string.generatemainlistfirst), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER,0,0);
                        toast.show();
                        return;
                    }

                    int results = Integer.parseInt(numberInput.trim());
                    int totalDices = Integer.parseInt(textTotalDices);


                    // The draw cannot take more positions than were rolled: with 5 dice, asking
                    // for 6 is rejected, while asking for 5 returns all rolls in shuffled order.
                    if (results > totalDices) {

                        Toast toast=Toast.makeText(DiceG.this, getString(R.string.results_should_be_l_e_total_dices) , Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER,0,0);
                        toast.show();
                        return;
                    }

                    // Shuffling a copy leaves mainList in roll order; the first results entries of
                    // the shuffled copy form the draw, copied again so resultList is not a view of
                    // the temporary list. For example main [2,6,6,1] shuffled to [6,1,2,6] with
                    // results 2 gives [6,1], sum 7.
                    resultList = new ArrayList<>(mainList);
                    Collections.shuffle(resultList);
                    resultList = new ArrayList<>(resultList.subList(0, results));
                    // A new adapter is made for each draw because resultList is a new list object
                    // each time.
                    resultAdapter = new DiceResultAdapter(DiceG.this, resultList);
                    generatedDiceGrid.setAdapter(resultAdapter);

                    for(int i=0;i<resultList.size();i++){

                        resultSum=resultSum+Integer.parseInt(resultList.get(i));
                    }
                    sumOfResultsField.setText(String.valueOf(resultSum));



                    mediaPlayer.release();
                    mediaPlayer=MediaPlayer.create(DiceG.this,R.raw.sound_dice);
                    mediaPlayer.start();
                } else {
                    Toast toast=Toast.makeText(DiceG.this, getString(R.string.generatemainlistfirst) , Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                }
            }
        });



        // Rolls the dice: clears old rolls first, so a rejected input leaves mainList empty,
        // validates the total, fills mainList with one random face per die, shows the rolls and
        // their sum, plays the sound and discards any earlier draw.
        generateMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!mainList.isEmpty()){
                    mainList.clear();

                }
                int randDice;
                mainSum=0;
                String textTotalDices = totalDicesField.getText().toString().trim();
                // The text is trimmed before validation, and WholeNumber.isValid must accept it
                // before any parseInt.
                if (textTotalDices.trim().isEmpty() || textTotalDices.trim().equals("") || !WholeNumber.isValid(textTotalDices)) {
                    Toast toast=Toast.makeText(DiceG.this, getString(R.string.total_ices_is_empty) , Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                    return;
                }
                // Zero or less, such as "00", is rejected here.
                if (Integer.parseInt(textTotalDices) <= 0) {
                    Toast toast=Toast.makeText(DiceG.this, getString(R.string.total_dices_should_be_bigger_than_zero) , Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                    return;
                }


                // The bound is re-parsed on each pass, and nextInt(6) + 1 gives a face from 1 to
                // 6; for "3" three faces such as 4, 1 and 6 are added, and the loop below sums
                // them to 11.
                for (int i = 1; i <= Integer.parseInt(textTotalDices); i++) {
                    Random random=new Random();
                    randDice = random.nextInt(6) + 1;
                    mainList.add(String.valueOf(randDice));
                }
                for(int i=0;i<mainList.size();i++){

                    mainSum=mainSum+Integer.parseInt(mainList.get(i));
                }
                sumOfMainField.setText(String.valueOf(mainSum));
                DiceRollAdapter mainAdapter = new DiceRollAdapter(DiceG.this, mainList);
                userDiceGrid.setAdapter(mainAdapter);
                mediaPlayer.release();
                mediaPlayer=MediaPlayer.create(DiceG.this,R.raw.sound_dice);
                mediaPlayer.start();



                // Earlier results came from the previous rolls, so they are cleared in place, the
                // result grid redrawn and its sum reset to 0.
                if (!resultList.isEmpty()){
                    resultList.clear();

                }
                generatedDiceGrid.invalidateViews();
                resultSum=0;

                sumOfResultsField.setText("0");


            }
        });
        // Any change to the total resets both sums to 0 and redraws both grids; non-empty text
        // also clears the rolls, while the results are cleared even when the field is emptied.
        totalDicesField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() != 0) {
                    if (!mainList.isEmpty()) {
                        mainList.clear();

                    }

                }
                if (!resultList.isEmpty()){
                    resultList.clear();

                }
                userDiceGrid.invalidateViews();
                generatedDiceGrid.invalidateViews();
                mainSum=0;
                resultSum=0;


                sumOfMainField.setText(String.valueOf(mainSum));
                sumOfResultsField.setText(String.valueOf(resultSum));


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Editing the count to non-empty text clears the drawn results; every change redraws the
        // result grid and shows a sum of 0.
        number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (charSequence.length()!= 0) {
                    if (!resultList.isEmpty()) {
                        resultList.clear();

                    }
                }
                generatedDiceGrid.invalidateViews();
                resultSum=0;

                sumOfResultsField.setText(String.valueOf(0));

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sound player is released with the screen; the next onCreate makes a new one.
        mediaPlayer.release();
    }

}
