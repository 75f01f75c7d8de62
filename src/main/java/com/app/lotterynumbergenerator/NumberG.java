/*
 * Builds an arithmetic sequence from the From, To and Step fields, shows it in one grid with its
 * count and sum, then draws a chosen number of its entries into a second grid, either without
 * repeats or with repeats depending on the check box, along with their sum and the number of draws
 * made. The start button must fill sequenceValues before the generate button can draw from it into
 * resultValues; both lists and generateCount are shared by every listener. Editing From, To or
 * Step clears both lists, while editing the count or toggling the check box clears only the draws.
 * The copy and share buttons join a list one value per line for the clipboard or a send intent,
 * and an adaptive banner ad is loaded into its container when the screen is created.
 */
package com.app.lotterynumbergenerator;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class NumberG extends AppCompatActivity {
    /**
     * These view fields are static and are reassigned from the current layout each time onCreate
     * runs; the listeners reach them through the class rather than through a local variable.
     */
    @SuppressLint("StaticFieldLeak")
    static GridView sequenceGrid;
    @SuppressLint("StaticFieldLeak")
    static GridView resultGrid;
    @SuppressLint("StaticFieldLeak")
    static EditText numbersInput;
    @SuppressLint("StaticFieldLeak")
    static EditText totalOutput;
    @SuppressLint("StaticFieldLeak")
    static EditText sumOutput;
    @SuppressLint("StaticFieldLeak")
    static EditText resultSumOutput;
    @SuppressLint("StaticFieldLeak")
    static EditText triesOutput;
    CheckBox duplicateCheckBox;
    EditText stepInput;
    Toast toast;

    ImageView copyMainButton;
    ImageView shareMainButton;
    ImageView copyResultButton;
    ImageView shareResultButton;
    /**
     * Held as long because a sum of many int values can exceed the int range, for example 1
     * through 100000 in steps of 1 adds up to 5000050000.
     */
    long sequenceSum;
    /**
     * Also a long, for the same reason, and set back to 0 at the start of every generate click so
     * that it reflects only the latest draw.
     */
    long resultSum;
    /**
     * Counts the draws that passed every check since the last reset; the check box listener, the
     * count watcher and the From, To and Step watchers all set it back to 0.
     */
    static int generateCount;
    int fromValue;
    int toValue;
    /**
     * The count from the last validated generate click; it is only assigned after every check has
     * passed.
     */
    static int pickCount;
    /**
     * Replaced by a new list on each successful draw and cleared in place by the resets, so copy
     * and share always see whatever the latest draw left here.
     */
    static ArrayList<String> resultValues = new ArrayList<>();
    /**
     * Created fresh in onCreate, then cleared and refilled in place by the start button, so the
     * copy and share buttons read the values currently shown in the first grid.
     */
    static ArrayList<String> sequenceValues;

    private AdView adView;
    private FrameLayout adContainer;

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the width from pixels to density-independent units and truncates the result,
        // for example 1080 pixels at density 2.75 gives 392.
        int adWidth = (int) (widthPixels / density);

        // Return the AdSize object.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The size must be set on the view before loadAd is called; onCreate calls this only after the
     * view has been added to its container.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    @Override
    public boolean onSupportNavigateUp(){
        // Closing this screen returns to whichever screen opened it, which makes the action bar's
        // up arrow behave like back.
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_g);
        //Enables Action Bar icon.
        if(getSupportActionBar()!=null)  getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The ad view is created in code and added to the container before loadAd, because its
        // unit id and adaptive size are only set at runtime.
        adContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainer.addView(adView);

        loadAd();


        duplicateCheckBox = findViewById(R.id.check_box_diplicate);
        copyMainButton = findViewById(R.id.rng_copy_main);
        shareMainButton = findViewById(R.id.rng_share_main);
        copyResultButton = findViewById(R.id.rng_copy_result);
        shareResultButton = findViewById(R.id.rng_share_result);


        // Copies the sequence with one value per line and a trailing newline, for example 1, 3 and
        // 5 become "1\n3\n5\n"; when the list is empty a centred prompt asks the user to generate
        // it first.
        copyMainButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v){
                if (sequenceValues.size()>0){

                    //Copy to clipboard code
                    StringBuilder stringBuilder =new StringBuilder();
                    for(String ListString : NumberG.sequenceValues){
                        stringBuilder.append(ListString);
                        stringBuilder.append("\n");
                    }
                    //Get the clipboard service with the getSystemService() method.
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    //Creates a new text clip to put on the clipboard.
                    ClipData abc = ClipData.newPlainText("label", stringBuilder);
                    // Set the clipboard's primary clip.
                    if (cmb != null && abc != null) {
                        cmb.setPrimaryClip(abc);
                        Context context = NumberG.this;
                        String text = getString(R.string.main_list_copied_successfully);
                        final Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }

                    }
                else {
                    Context context = NumberG.this;
                    String text =getString(R.string.generatemainlistfirst);
                    final Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

            }
        });

        // Sends the same newline-joined text as the copy button through ACTION_SEND with type
        // text/plain, letting the system offer any app that accepts plain text.
        shareMainButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v){
                if (sequenceValues.size()>0){

                    //Share button code start
                    StringBuilder stringBuilder =new StringBuilder();
                    for(String ListString : NumberG.sequenceValues){
                        stringBuilder.append(ListString);
                        stringBuilder.append("\n");
                    }

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "" + stringBuilder);
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }
                else {

                    Context context = NumberG.this;
                    String text = getString(R.string.generatemainlistfirst);
                    final Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

            }
        });

        // Works like the main copy button but reads resultValues, so it copies the latest draw, or
        // shows its own prompt when nothing has been drawn since the last reset.
        copyResultButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v){
                if (resultValues.size()>0){

                    //Copy to clipboard code
                    StringBuilder stringBuilder =new StringBuilder();
                    for(String ResultString : NumberG.resultValues){
                        stringBuilder.append(ResultString);
                        stringBuilder.append("\n");
                    }
                    //Get the clipboard service with the getSystemService() method.
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    //Creates a new text clip to put on the clipboard.
                    ClipData abc = ClipData.newPlainText("label", stringBuilder);
                    // Set the clipboard's primary clip.
                    if (cmb != null && abc != null) {
                        cmb.setPrimaryClip(abc);
                        Context context = NumberG.this;
                        String text = getString(R.string.results_copied_seccessfully);
                        final Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }

                }
                else {
                    Context context = NumberG.this;
                    String text = getString(R.string.generate_result_first);
                    final Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });

        // Shares the latest draw as newline-joined plain text; an empty result list shows the
        // generate-result prompt instead of sending anything.
        shareResultButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v){
                if (resultValues.size()>0){

                    //Share button code start
                    StringBuilder stringBuilder =new StringBuilder();
                    for(String ResultString : resultValues){
                        stringBuilder.append(ResultString);
                        stringBuilder.append("\n");
                    }

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "" + stringBuilder);
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }
                else {
                    Context context = NumberG.this;
                    String text = getString(R.string.generate_result_first);
                    final Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

            }
        });

        // Both branches perform the same reset, so any toggle throws away draws made under the
        // other mode and restarts the tries counter at 0, while the sequence itself is kept.
        duplicateCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isChecked())
            {
                //state action
                generateCount = 0;
                resultSumOutput.setText("0");
                triesOutput.setText("0");
                resultGrid.setAdapter(null);
                if (!resultValues.isEmpty()){
                    resultValues.clear();
                }
            }
            else
            {
                //state action
                generateCount = 0;
                resultSumOutput.setText("0");
                triesOutput.setText("0");
                resultGrid.setAdapter(null);
                if (!resultValues.isEmpty()){
                    resultValues.clear();
                }
            }
        });

        // These four outputs start at "0" and are later set only by the buttons and reset to "0"
        // by the watchers.
        totalOutput = findViewById(R.id.num_total);
        sumOutput = findViewById(R.id.num_sum_main);
        resultSumOutput = findViewById(R.id.num_sum_result);
        triesOutput = findViewById(R.id.num_numbertries);

        totalOutput.setText("0");
        sumOutput.setText("0");
        resultSumOutput.setText("0");
        triesOutput.setText("0");

        // Local fields, captured by the click listeners and text watchers defined below.
        EditText fromInput = findViewById(R.id.num_from);
        EditText toInput = findViewById(R.id.num_to);
        numbersInput = findViewById(R.id.num_numbers);
        stepInput = findViewById(R.id.num_sequence);

        final Button startButton =findViewById(R.id.num_start_button);
        sequenceGrid = findViewById(R.id.userlistgridview);
        resultGrid = findViewById(R.id.generatedum);
        final Button generateButton = findViewById(R.id.num_start_button2);

        // A new empty sequence for this instance; together with the clear below it, the copy and
        // share buttons stay idle until Start is pressed on this screen.
        sequenceValues= new ArrayList<>();
        // Results of an earlier instance of this screen are not shown here, so they are not kept
        // for copy or share either.
        resultValues.clear();

        // Validates the count field, draws that many values from the sequence, then shows their
        // sum, the updated tries counter and a fresh grid adapter.
        generateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numbers = numbersInput.getText().toString().trim();
                int i;
                // Reset before the checks, so even a click that fails validation leaves no sum
                // from an earlier draw in this field.
                resultSum =0;

                // The checks run in order: a sequence must exist, the count must be a whole number,
                // and it must not be zero or less or larger than the sequence.
                if(sequenceValues.size() ==0){
                    toast = Toast.makeText(NumberG.this, getString(R.string.generatemainlistfirst),Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    // With no sequence there is nothing to draw from, so both grids are emptied as
                    // well as the prompt being shown.
                    sequenceGrid.setAdapter(null);
                    resultGrid.setAdapter(null);
                    return;
                }

                // Blank input and a lone "." are rejected by the first two tests before
                // WholeNumber.isValid is consulted; a failure empties only the result grid.
                if ((numbers.trim().isEmpty()) || (numbers.trim().equals("")) || (numbers.trim().equals(".")) || !WholeNumber.isValid(numbers)) {
                    toast = Toast.makeText(NumberG.this, getString(R.string.resultsisempty),Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    resultGrid.setAdapter(null);
                    return;
                }

                // Zero or a negative count is rejected here; parsing is reached only after the
                // whole-number check above has passed.
                if (Integer.parseInt(numbers) <= 0){
                    toast = Toast.makeText(NumberG.this, getString(R.string.results_should_be_biggerthanzero)
                            ,Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    resultGrid.setAdapter(null);
                    return;
                }

                // The message ends with the sequence size, so a sequence of 5 values gets the
                // limit text followed by 5.
                if (Integer.parseInt(numbers) > sequenceValues.size()){
                    toast = Toast.makeText(NumberG.this,NumberG.this.getString(R.string.numbergenerator_results_should_be_l_e) + sequenceValues.size(),
                            Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    resultGrid.setAdapter(null);
                    return;
                }
                pickCount = Integer.parseInt(numbers);

                //Unique numbers block start
                if (!duplicateCheckBox.isChecked()){
                    resultValues = new ArrayList<>(sequenceValues);
                    Collections.shuffle(resultValues);
                    // Copying the subList into a new list keeps resultValues independent of the
                    // shuffled copy it was taken from.
                    resultValues = new ArrayList<>(resultValues.subList(0,pickCount));
                }
                //Unique numbers block end

                //Duplicate numbers block start
                else {
                    // With repeats: every pick is an independent uniform index from 0 to size
                    // minus 1, so the same value can appear several times, although the count is
                    // still capped at the sequence size by the check above.
                    resultValues = new ArrayList<>();
                    Random randomLoops = new Random();
                    ArrayList<String> mylist = new ArrayList<>(sequenceValues);
                    for (i = 0; i < pickCount; i++) {
                        resultValues.add(mylist.get(randomLoops.nextInt(mylist.size())));
                    }
                }
                //Duplicate numbers block end

                for (String StringVal : resultValues) resultSum += Integer.parseInt(StringVal);
                // Only draws that passed every check reach this line, because each failed check
                // returns early; the loop just above parses each drawn string back to int and adds
                // it into the long sum.
                generateCount ++;
                //Show on screen
                resultSumOutput.setText(String.valueOf(resultSum));
                triesOutput.setText(String.valueOf(generateCount));
                // A new adapter is built for each draw because resultValues is a different list
                // object every time.
                NumberGeneratedAdapter generateGrid = new NumberGeneratedAdapter(NumberG.this,resultValues);
                resultGrid.setAdapter(generateGrid);
            }
        });

        // Validates From, To and Step, rebuilds the sequence, then shows it with its count and its
        // sum.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String from = fromInput.getText().toString().trim();
                String to = toInput.getText().toString().trim();
                String sequence = stepInput.getText().toString().trim();
                int i;
                // Reset first so that the sum shown at the end covers only the sequence built by
                // this click.
                sequenceSum =0;

                // Failing From or To also empties both grids, because any earlier sequence no
                // longer matches the fields.
                if ((from.trim().isEmpty()) || (from.trim().equals("")) || (from.trim().equals(".")) || !WholeNumber.isValid(from)) {
                    toast = Toast.makeText(NumberG.this, getString(R.string.from_is_empty),Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    sequenceGrid.setAdapter(null);
                    resultGrid.setAdapter(null);
                    return;
                }
                if ((to.trim().isEmpty()) || (to.trim().equals("")) || (to.trim().equals(".")) || !WholeNumber.isValid(to)) {
                    toast = Toast.makeText(NumberG.this, getString(R.string.to_is_empty),Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    sequenceGrid.setAdapter(null);
                    resultGrid.setAdapter(null);
                    return;
                }
                // Unlike From and To, Step has no lone "." test, and this failure empties only the
                // result grid.
                if ((sequence.trim().isEmpty()) || (sequence.trim().equals("")) || !WholeNumber.isValid(sequence)) {
                    toast = Toast.makeText(NumberG.this, getString(R.string.Steps_is_empty),Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    resultGrid.setAdapter(null);
                    return;
                }
                // A step of 0 or less would never advance the loop below, so it is rejected here.
                if (Integer.parseInt(sequence) <= 0){
                    toast = Toast.makeText(NumberG.this, getString(R.string.steps_should_bigger_than_0)
                            ,Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    sequenceGrid.setAdapter(null);
                    resultGrid.setAdapter(null);
                    return;
                }

                // To must be strictly greater than From; together with a positive step this
                // guarantees the sequence holds at least From.
                if (Integer.parseInt(to) <= Integer.parseInt(from)){
                    toast = Toast.makeText(NumberG.this, getString(R.string.to_should_be_bigger_than_From)
                            ,Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    sequenceGrid.setAdapter(null);
                    resultGrid.setAdapter(null);
                    return;
                }
                fromValue = Integer.parseInt(from);
                toValue = Integer.parseInt(to);
                int sequenceInteger = Integer.parseInt(sequence);

                // The list is cleared in place rather than replaced, so the field keeps pointing
                // at the same list that the copy and share buttons read.
                if (!sequenceValues.isEmpty()){
                    sequenceValues.clear();
                }

                // Generate sequence code start
                for( i = fromValue ; i <= toValue ; i+=sequenceInteger ) {
                    // Starts at From and advances by Step while the value is not past To, for
                    // example From 1, To 10, Step 4 gives 1, 5, 9, and 13 stops the loop; To
                    // itself is included only when To minus From is a multiple of Step.
                    sequenceValues.add(String.valueOf(i));
                }
                // Generate sequence code end

                //Adapter for the first grid
                NumberListAdapter adapter = new NumberListAdapter(NumberG.this, sequenceValues);
                // The grid is given the sequence list directly, and the total field shows how many
                // values it holds.
                sequenceGrid.setAdapter(adapter);
                totalOutput.setText(String.valueOf(sequenceValues.size()));

                //Here starts the sum code
                for (i = 0; i < sequenceValues.size(); i++){
                    // Each stored string is parsed back to int and added into the long sum.
                    sequenceSum += Integer.parseInt(sequenceValues.get(i));
                }
                sumOutput.setText(String.valueOf(sequenceSum));
            }
        });

        // Any edit that leaves text in the count field discards the current draws and their sum
        // and restarts the tries counter, but keeps the sequence; an edit that empties the field
        // leaves everything as it was.
        numbersInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() != 0) {
                    resultSum =0;
                    generateCount = 0;
                    resultSumOutput.setText(String.valueOf(0));
                    triesOutput.setText(String.valueOf(generateCount));
                    resultGrid.setAdapter(null);
                    if (!resultValues.isEmpty()){
                        resultValues.clear();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        // An edit that leaves text in From resets every output to "0" and clears both grids and
        // both lists, so Start has to be pressed again before drawing.
        fromInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() != 0) {
                    generateCount = 0;
                    totalOutput.setText("0");
                    sumOutput.setText("0");
                    resultSumOutput.setText("0");
                    triesOutput.setText("0");
                    resultGrid.setAdapter(null);
                    sequenceGrid.setAdapter(null);
                    if (!sequenceValues.isEmpty()){
                        sequenceValues.clear();
                    }
                    if (!resultValues.isEmpty()){
                        resultValues.clear();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        // Performs the same full reset as the From watcher whenever To is left non-empty.
        toInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() != 0) {
                    generateCount = 0;
                    totalOutput.setText("0");
                    sumOutput.setText("0");
                    resultSumOutput.setText("0");
                    triesOutput.setText("0");
                    resultGrid.setAdapter(null);
                    sequenceGrid.setAdapter(null);
                    if (!sequenceValues.isEmpty()){
                        sequenceValues.clear();
                    }
                    if (!resultValues.isEmpty()){
                        resultValues.clear();
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });
        // Performs the same full reset whenever Step is left non-empty, since a new step changes
        // which values the sequence holds.
        stepInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() != 0) {
                    generateCount = 0;
                    totalOutput.setText("0");
                    sumOutput.setText("0");
                    resultSumOutput.setText("0");
                    triesOutput.setText("0");
                    resultGrid.setAdapter(null);
                    sequenceGrid.setAdapter(null);
                    if (!sequenceValues.isEmpty()){
                        sequenceValues.clear();
                    }
                    if (!resultValues.isEmpty()){
                        resultValues.clear();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }
}
