/*
 * Lets the user build a list of names and then draw a random subset of a chosen size from it, with
 * copy and share actions for both lists and an adaptive banner ad at the bottom. onCreate looks up
 * the views, creates the ad, and attaches every listener. Names are appended to mainList by the
 * add button. The start button copies, shuffles and truncates mainList into resultList. Erasing,
 * adding a name or editing the count field discards the current draw. The lists, the counter and
 * the view references are static fields, so listeners reach them through the class, not through
 * the instance.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

public class ListG extends AppCompatActivity {
    /**
     * The view fields are static and reassigned by every onCreate, so they refer to the views of
     * the most recently created instance of this screen.
     */
    @SuppressLint("StaticFieldLeak")
    static EditText userNumberInput;
    @SuppressLint("StaticFieldLeak")
    static GridView mainListView;
    @SuppressLint("StaticFieldLeak")
    static GridView generatedListView;
    @SuppressLint("StaticFieldLeak")
    static EditText triesText;
    /**
     * Number of successful draws since the last reset. The start button increments it. Adding a
     * name, erasing, or typing a non-empty count sets it back to 0.
     */
    static int generationCount;
    @SuppressLint("StaticFieldLeak")
    static EditText listNameLengthInput;
    /**
     * Entries in the order they were added, stored untrimmed. onCreate replaces it with a new
     * empty list, so entries do not carry over into a new instance.
     */
    static ArrayList<String> mainList;
    /**
     * Created once per process and cleared by onCreate, so a new instance of this screen does not
     * copy or share the results of an earlier one.
     */
    static ArrayList<String> resultList = new ArrayList<>();
    ImageView copyMainButton;
    ImageView shareMainButton;
    ImageView copyResultButton;
    ImageView shareResultButton;
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Converts the screen width from pixels to density-independent units, which the adaptive
     * banner size lookup expects. For example, 1080 px at density 3.0 gives an ad width of 360.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * The size must be set on adView before loadAd is called, and adView must already exist, which
     * onCreate ensures by creating it first.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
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
        setContentView(R.layout.activity_list_g);
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        copyMainButton=findViewById(R.id.list_copy_main);
        shareMainButton=findViewById(R.id.list_share_main);
        copyResultButton=findViewById(R.id.list_copy_result);
        shareResultButton=findViewById(R.id.list_share_result);
        // mainList is replaced while resultList is cleared in place. Both leave this instance
        // starting with empty lists.
        mainList = new ArrayList<>();
        resultList.clear();
        adContainer = findViewById(R.id.ad_view_container);
        // Create a Banner Ad View
        adView = new AdView(this);
        // The ad unit id is set before the view is added and loaded. loadAd then picks the size
        // from the current screen width.
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainer.addView(adView);
        loadAd();
        Button start=findViewById(R.id.list_start_button);
        final EditText addtolist=findViewById(R.id.userinputname);
        userNumberInput= findViewById(R.id.inputusernumber);
        ImageButton erase=findViewById(R.id.eraselist);
        triesText = findViewById(R.id.list_num_tries);
        Button addnamebtn=findViewById(R.id.addnamebut);
        mainListView= findViewById(R.id.mainlist);
        generatedListView= findViewById(R.id.generatedlist);
        listNameLengthInput= findViewById(R.id.listnamelength);
        // Both counters start at "0". listNameLengthInput is later kept equal to mainList.size().
        triesText.setText("0");
        listNameLengthInput.setText("0");
        copyMainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entries are joined with a newline after each one, so ["Ann", "Bo"] becomes
                // "Ann\nBo\n". If the clipboard service or clip is null, the click returns without
                // any message.
                if(mainList.size()>0){
                    StringBuilder mainListCopyAllString=new StringBuilder();
                    for(String mainListCopy:mainList){
                        mainListCopyAllString.append(mainListCopy).append("\n");
                    }
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", mainListCopyAllString);
                    if (clipboard == null || clip == null) {
                        return;
                    }
                    clipboard.setPrimaryClip(clip);
                    Toast toast1 = Toast.makeText(ListG.this,
                            getString(R.string.main_list_copied_successfully), Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.CENTER, 0, 0);
                    toast1.show();
                }else{
                    Toast toast1 = Toast.makeText(ListG.this,
                            getString(R.string.generatemainlistfirst), Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.CENTER, 0, 0);
                    toast1.show();
                }
            }
        });
        shareMainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mainList.size()>0){
                    StringBuilder mainListCopyAllString=new StringBuilder();
                    for(String mainListCopy:mainList){
                        mainListCopyAllString.append(mainListCopy).append("\n");
                    }
                    // ACTION_SEND with type text/plain passes the same newline-joined text to
                    // whichever app the system resolves for it.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "" + mainListCopyAllString);
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }else{
                    Toast toast1 = Toast.makeText(ListG.this,
                            getString(R.string.generatemainlistfirst), Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.CENTER, 0, 0);
                    toast1.show();
                }
            }
        });
        copyResultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the current draw in the same newline-per-entry format used for the main
                // list. An empty draw only shows a prompt.
                if(resultList.size()>0){
                    StringBuilder resultListCopyAllString= new StringBuilder();
                    for(String resultListCopy:resultList){
                        resultListCopyAllString.append(resultListCopy).append("\n");
                    }
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", resultListCopyAllString);
                    if (clipboard == null || clip == null) {
                        return;
                    }
                    clipboard.setPrimaryClip(clip);
                    Toast toast1 = Toast.makeText(ListG.this,
                            getString(R.string.results_copied_seccessfully), Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.CENTER, 0, 0);
                    toast1.show();
                }else{
                    Toast toast1 = Toast.makeText(ListG.this,
                            getString(R.string.generate_result_first), Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.CENTER, 0, 0);
                    toast1.show();
                }
            }
        });
        shareResultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the current draw the same way the main list is shared. This needs at
                // least one entry in resultList.
                if(resultList.size()>0){
                    StringBuilder resultListCopyAllString= new StringBuilder();
                    for(String resultListCopy:resultList){
                        resultListCopyAllString.append(resultListCopy).append("\n");
                    }
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "" + resultListCopyAllString);
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }else{
                    Toast toast1 = Toast.makeText(ListG.this,
                            getString(R.string.generate_result_first), Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.CENTER, 0, 0);
                    toast1.show();
                }
            }
        });
        addnamebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored text is the raw input, but the check is on the trimmed text, so blank
                // input and a lone "." are refused.
                String addMessage=addtolist.getText().toString();
                if ( !addMessage.trim().isEmpty() && !addMessage.trim().equals( "" ) && !addMessage.trim().equals( "." )){
                    // Clearing the count field fires its text watcher. That watcher clears
                    // resultList but keeps the counter, because the new text is empty, so the
                    // counter is reset explicitly below.
                    userNumberInput.setText("");
                    mainList.add(addMessage);
                    // A new adapter is built over mainList on every addition, and
                    // listNameLengthInput then shows the new total.
                    ListGeneratedAdapter listGeneratedAdapter=new ListGeneratedAdapter(ListG.this,mainList);
                    mainListView.setAdapter(listGeneratedAdapter);
                    addtolist.setText("");
                    listNameLengthInput.setText(String.valueOf(mainList.size()));
                    generationCount=0;
                    triesText.setText(String.valueOf(generationCount));
                    // Any earlier draw came from the old list, so it is discarded once a name is
                    // added.
                    if(!resultList.isEmpty()){
                        resultList.clear();
                    }
                    // resultList is cleared in place, so the list object last passed to
                    // GeneratedListAdapter is the one emptied before the grid is redrawn.
                    generatedListView.invalidateViews();
                }else{
                    Toast toast1 = Toast.makeText(ListG.this, getString(R.string.insert_name), Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.CENTER, 0, 0);
                    toast1.show();
                }
            }
        });
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: an empty main list, then invalid text, then a value of zero
                // or less, then a value above the list size. Only input that passes all four
                // reaches the draw. With five names, "3" draws three and "7" is refused.
                String userInputNumberMessage=userNumberInput.getText().toString().trim();
                if (mainList.isEmpty()){
                    Toast toast1 = Toast.makeText(ListG.this,
                            getString(R.string.insert_names_to_the_mainlist), Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.CENTER, 0, 0);
                    toast1.show();
                } else {
                    // Blank input, a lone "." and anything that is not a whole int are rejected
                    // here, before Integer.parseInt is reached.
                    if (userInputNumberMessage.trim().isEmpty() || userInputNumberMessage.trim().equals("") || userInputNumberMessage.trim().equals( "." ) || !WholeNumber.isValid(userInputNumberMessage)){
                        Toast toast1 = Toast.makeText(ListG.this, getString(R.string.resultsisempty), Toast.LENGTH_SHORT);
                        toast1.setGravity(Gravity.CENTER, 0, 0);
                        toast1.show();
                    } else {
                        // Zero or less is rejected, so a draw always has at least one entry.
                        if (Integer.parseInt(userInputNumberMessage) <= 0){
                            Toast toast1 = Toast.makeText(ListG.this,
                                    getString(R.string.results_should_be_biggerthanzero), Toast.LENGTH_SHORT);
                            toast1.setGravity(Gravity.CENTER, 0, 0);
                            toast1.show();
                        } else {
                            // Asking for exactly mainList.size() is allowed and returns the whole
                            // list in shuffled order.
                            if (Integer.parseInt(userInputNumberMessage)>mainList.size()){
                                Toast toast1 = Toast.makeText(ListG.this,
                                        getString(R.string.results_should_be_l_e_total), Toast.LENGTH_SHORT);
                                toast1.setGravity(Gravity.CENTER, 0, 0);
                                toast1.show();
                            } else {
                                // Shuffling a copy leaves mainList and its grid in their original
                                // order.
                                resultList =new ArrayList<>(mainList);
                                Collections.shuffle(resultList);
                                // subList returns a view backed by the shuffled list. Wrapping it
                                // in a new ArrayList makes resultList an independent list of just
                                // the first n entries. For example, with n = 3, shuffled [D, A, E,
                                // B, C] gives [D, A, E].
                                resultList =new ArrayList<>(resultList.subList(0, Integer.parseInt(userInputNumberMessage)));
                                GeneratedListAdapter generatedListAdapter=new GeneratedListAdapter(ListG.this, resultList);
                                generatedListView.setAdapter(generatedListAdapter);
                                // The counter only advances after a draw is shown, so refused
                                // input leaves it unchanged.
                                generationCount++;
                                triesText.setText(String.valueOf(generationCount));
                            }
                        }
                    }
                }
            }
        });
        erase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both lists are cleared in place, not replaced, so the grids are redrawn from the
                // same list objects their adapters were given.
                if(!mainList.isEmpty()){
                    mainList.clear();
                }
                if(!resultList.isEmpty()){
                    resultList.clear();
                }
                listNameLengthInput.setText("0");
                mainListView.invalidateViews();
                generatedListView.invalidateViews();
                generationCount=0;
                // Clearing the count field fires onTextChanged with empty text. That clears
                // results again but does not touch the counter, which was already zeroed above.
                userNumberInput.setText("");
                triesText.setText(String.valueOf(generationCount));
                Toast toast1 = Toast.makeText(ListG.this, getString(R.string.Reset), Toast.LENGTH_SHORT);
                toast1.setGravity(Gravity.CENTER, 0, 0);
                toast1.show();
            }
        });
        userNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only non-empty text resets the counter, but every change updates triesText and
                // discards the current draw. Typing a new count therefore always starts from an
                // empty result grid.
                if (charSequence.length() != 0)
                    generationCount=0;
                triesText.setText(String.valueOf(generationCount));
                if(!resultList.isEmpty()){
                    resultList.clear();
                }
                generatedListView.invalidateViews();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
