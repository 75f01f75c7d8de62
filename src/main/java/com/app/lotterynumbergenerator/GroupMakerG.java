package com.app.lotterynumbergenerator;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.NumberPicker;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Activity that splits a list of names into equal-sized random groups. The lists and several views
 * are static, so every instance shares them, and onCreate replaces them with fresh objects.
 */
public class GroupMakerG extends AppCompatActivity {

    static ArrayList<String> mainList;
    static ArrayList<String> divisorsList;
    static ArrayList<String> resultList;
    static int triesCount;
    @SuppressLint("StaticFieldLeak")
    static GridView mainGridView;
    @SuppressLint("StaticFieldLeak")
    static GridView resultGridView;
    @SuppressLint("StaticFieldLeak")
    static EditText nameInput;
    @SuppressLint("StaticFieldLeak")
    static EditText namesCountText;
    @SuppressLint("StaticFieldLeak")
    static EditText groupsCountText;
    @SuppressLint("StaticFieldLeak")
    static EditText triesText;
    ArrayList<String> shuffledList;
    NumberPicker numberPicker;
    String[] divisorValues;
    ImageView copyMainIcon;
    ImageView shareMainIcon;
    ImageView copyResultIcon;
    ImageView shareResultIcon;
    private FrameLayout adContainerView;
    private AdView adView;

    /**
     * Converts the screen width from pixels to density-independent units for the adaptive banner.
     * For example, 1080 px at density 2.75 gives (int) 392.7, which is 392.
     */
    private AdSize computeAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Get the adaptive ad size.
        AdSize adSize = computeAdSize();

        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }


    /**
     * Appends every divisor of the main list's size, from 1 up to the size itself. For example, 6
     * names give 1, 2, 3 and 6. An empty main list adds nothing. This method never clears the
     * list, so callers must clear divisorsList first or the values would be duplicated.
     */
    public static void populateDivisors() {
        // Collects every divisor of the main list's size
        for (int f = 1; f <= mainList.size(); f++) {
            if (mainList.size() % f == 0) {
                divisorsList.add(String.valueOf(f));
            }
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_maker_g);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // generate separate arraylist objects for groups
        mainList = new ArrayList<>();
        divisorsList = new ArrayList<>();
        resultList = new ArrayList<>();
        shuffledList = new ArrayList<>();


        // container layout for the banner ad
        adContainerView = findViewById(R.id.ad_view_container);
        // Create a new banner-ad view
        adView = new AdView(this);
        // Set the ad unit ID from the string resource
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        // Add the ad view to the container
        adContainerView.addView(adView);
        loadAd();


        // bind the buttons and views of the group maker layout
        Button groupStartButton = findViewById(R.id.group_start_button);
        nameInput = findViewById(R.id.userinputnameg);
        groupsCountText = findViewById(R.id.no_of_groups);
        ImageButton eraseGroupButton = findViewById(R.id.erasegroup);
        triesText = findViewById(R.id.group_num_tries);
        Button addNameButton = findViewById(R.id.addnamebutg);
        mainGridView = findViewById(R.id.maingroup);
        resultGridView = findViewById(R.id.generatedgroup);
        namesCountText = findViewById(R.id.groupnamelength);
        // The group count cannot be typed in. It is only set through the divisor picker opened by
        // clicking this field, so it always holds a divisor of the main list size, or is empty.
        groupsCountText.setFocusableInTouchMode(false);
        triesText.setText("0");
        namesCountText.setText("0");

        // Copy and share icons for the main list
        copyMainIcon = findViewById(R.id.gm_copy_main);
        shareMainIcon = findViewById(R.id.gm_share_main);
        // Copy and share icons for the result list
        copyResultIcon = findViewById(R.id.gm_copy_result);
        shareResultIcon = findViewById(R.id.gm_share_result);
        //Main ArrayList ->>> copy ->>> onclick listeners setter
        copyMainIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // if the main list is not empty, then convert it to string and copy to clipboard
                if (!mainList.isEmpty()) {
                    StringBuilder s = new StringBuilder();
                    for (String string : mainList) {
                        s.append(string).append("\n");
                    }
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", s);
                    // Only copy and confirm when both the clipboard and the clip are available
                    if (clipboard != null && clip != null) {
                        clipboard.setPrimaryClip(clip);
                        Toast toast = Toast.makeText(GroupMakerG.this, getString(R.string.main_list_copied_successfully), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }

                } else {
                    Toast toast = Toast.makeText(GroupMakerG.this, getString(R.string.generatemainlistfirst), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });

        //Main ArrayList ->>> share ->>> onclick listeners setter
        shareMainIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // if the main list is not empty, then convert it to string and share
                if (!mainList.isEmpty()) {
                    StringBuilder s = new StringBuilder();
                    for (String string : mainList) {
                        s.append(string).append("\n");
                    }
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, s + "");
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                } else {
                    Toast toast = Toast.makeText(GroupMakerG.this, getString(R.string.generatemainlistfirst), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });

        // Result ArrayList ->>> copy ->>> onclick listener setter
        copyResultIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // if the result list is not empty, then convert it to string and copy to clipboard
                if (!resultList.isEmpty()) {
                    // remember these strings are !@#% separated to differentiate between group title and member rows
                    StringBuilder s = new StringBuilder();
                    for (int i = 0; i < resultList.size(); i++) {
                        // split each entry into its two sections -> separated by !@#%
                        String[] part = resultList.get(i).split("!@#%");
                        if (part[0].equals("Gsection")) {
                            s.append("  ").append(part[1]).append("\n");
                        } else {
                            s.append(part[0]).append(" ").append(part[1]).append("\n");
                        }
                    }
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", s);
                    // Only copy and confirm when both the clipboard and the clip are available
                    if (clipboard != null && clip != null) {
                        clipboard.setPrimaryClip(clip);
                        Toast toast = Toast.makeText(GroupMakerG.this, getString(R.string.results_copied_seccessfully), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } else {
                    Toast toast = Toast.makeText(GroupMakerG.this, getString(R.string.generate_result_first), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });

        // Result ArrayList ->>> share ->>> onclick listener setter
        shareResultIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // if the result list is not empty, then convert it to string and share
                if (!resultList.isEmpty()) {
                    // remember these strings are !@#% separated to differentiate between group title and member rows
                    StringBuilder s = new StringBuilder();
                    for (int i = 0; i < resultList.size(); i++) {
                        // split each entry into its two sections -> separated by !@#%
                        String[] part = resultList.get(i).split("!@#%");
                        if (part[0].equals("Gsection")) {
                            s.append("  ").append(part[1]).append("\n");
                        } else {
                            s.append(part[0]).append(" ").append(part[1]).append("\n");
                        }
                    }
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, s + "");
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                } else {
                    Toast toast = Toast.makeText(GroupMakerG.this, getString(R.string.generate_result_first), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });


        addNameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copy the new item to the arraylist -> new item added to last position of this array list
                String name = nameInput.getText().toString();

                // names that are empty or only a dot are rejected
                if (!name.trim().isEmpty() && !name.trim().equals("") && !name.trim().equals(".")) {
                    mainList.add(name);
                    GroupListAdapter groupListAdapter = new GroupListAdapter(GroupMakerG.this, mainList);
                    mainGridView.setAdapter(groupListAdapter);
                    // clear the input box and show the new list size
                    nameInput.setText("");
                    namesCountText.setText(String.valueOf(mainList.size()));

                    // once the main List is changed, the tries counter is reset to "0"
                    triesCount = 0;
                    triesText.setText(String.valueOf(triesCount));
                    resultGridView.invalidateViews();


                    // reset the number of groups to empty
                    groupsCountText.setText("");

                    // every time a new name is added, the list should be first reset and then new divisors to be generated
                    if (!divisorsList.isEmpty()) {
                        divisorsList.clear();
                    }
                    populateDivisors();

                    // every time a new name is added, the resulted new list should be cleared
                    if (!resultList.isEmpty()) {
                        resultList.clear();
                    }
                    // after adding a new name, reset the resultGridView
                    resultGridView.setAdapter(null);
                } else {
                    Toast toast = Toast.makeText(GroupMakerG.this, getString(R.string.insert_name), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });

        groupStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // using the number of groups chosen by the user, the program splits a shuffled copy of the main list into groups
                String groups = groupsCountText.getText().toString();

                // Gsection stands for group section which is used to differentiate between groups main title rows and their sub results
                if (!mainList.isEmpty()) {
                    // The count comes only from the picker, so in practice it is a divisor of the
                    // main list size from 1 up. This makes the parseInt calls below receive
                    // digits.
                    if (!groups.trim().isEmpty() && !groups.trim().equals("") && !groups.trim().equals(".")) {
                        // Reject zero groups

                        if (!groups.trim().equals("0")) {
                            // work on a copy so the order of the main List is kept
                            shuffledList = new ArrayList<>(mainList);
                            // randomly shuffle the copy, then use the number of groups to generate the sub lists
                            Collections.shuffle(shuffledList);
                            resultList = new ArrayList<>();

                            // j is the index into the shuffled list
                            int j = 0;
                            // Each pass emits one title row and then size / groups member rows.
                            // For example, 6 names in 3 groups gives 3 titles with 2 members each,
                            // and j walks 0 to 5. Because the count divides the size exactly, j
                            // ends at the last name and never runs past it.
                            for (int i = 0; i < Integer.parseInt(groups); i++) {
                                // The first entry of each group is its title row
                                resultList.add("Gsection!@#%" + getString(R.string.group_string) + " " + (i + 1));
                                // [mainList.size() / Integer.parseInt(groups)] -> number of members in each group
                                for (int k = 0; k < mainList.size() / Integer.parseInt(groups); k++) {
                                    // k + 1 numbers members within their own group, starting at 1.
                                    // The "-" is part of the first section, which the copy and
                                    // share actions print as the prefix.
                                    resultList.add((k + 1) + "-!@#%" + shuffledList.get(j++));
                                }
                            }

                            GeneratedGroupAdapter generatedGroupAdapter = new GeneratedGroupAdapter(GroupMakerG.this, resultList);
                            resultGridView.setAdapter(generatedGroupAdapter);
                            // The counter grows on each successful generation, including repeated
                            // shuffles of the same list and count.
                            triesCount++;
                            triesText.setText(String.valueOf(triesCount));

                        } else {
                            Toast toast = Toast.makeText(GroupMakerG.this, getString(R.string.results_should_be_biggerthanzero), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    } else {
                        Toast toast = Toast.makeText(GroupMakerG.this, getString(R.string.no_of_groups_is_empty), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } else {
                    Toast toast = Toast.makeText(GroupMakerG.this, getString(R.string.insert_names_to_the_mainlist), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });

        eraseGroupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every list and field returns to its initial state, matching what onCreate set.
                if (!mainList.isEmpty()) {
                    mainList.clear();
                }
                if (!divisorsList.isEmpty()) {
                    divisorsList.clear();
                }
                if (!resultList.isEmpty()) {
                    resultList.clear();
                }
                // return the info fields to their initial state
                groupsCountText.setText("");
                triesText.setText("0");
                namesCountText.setText("0");
                // set the both gridViews to null since arraylists are cleared . . .
                mainGridView.setAdapter(null);
                resultGridView.setAdapter(null);
                Toast toast = Toast.makeText(GroupMakerG.this, getString(R.string.Reset), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });

        // choose the number of groups by pressing on the number of groups field
        groupsCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v2) {
                // Divisors exist only once at least one name has been added, so an empty list
                // means there is nothing to choose from.
                if (divisorsList.isEmpty()) {
                    Toast toast = Toast.makeText(GroupMakerG.this, R.string.add_names_first_groupsmaker, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(GroupMakerG.this);
                    View mView2 = View.inflate(GroupMakerG.this, R.layout.number_picker_dialog, null);
                    dialogBuilder.setTitle(R.string.choose_number_of_groups_groupsmaker);
                    dialogBuilder.setView(mView2);

                    // The array is sized to the list so toArray fills it in place. It stays in a
                    // field so the OK handler can map the picker index back to a divisor.
                    divisorValues = new String[divisorsList.size()];
                    divisorValues = divisorsList.toArray(divisorValues);

                    // This number picker in the dialog takes its values from the divisors of the main list size.
                    numberPicker = mView2.findViewById(R.id.dialog_number_picker);
                    // show the divisors as the picker's values
                    numberPicker.setDisplayedValues(divisorValues);
                    // The picker's values are indexes 0 to length - 1, and setDisplayedValues
                    // shows the divisor at each index. For example, 6 names show 1, 2, 3 and 6 at
                    // indexes 0 to 3.
                    numberPicker.setMaxValue(divisorValues.length - 1);
                    numberPicker.setMinValue(0);
                    numberPicker.setWrapSelectorWheel(true);
                    numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                        @Override
                        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                        }
                    });

                    // Have an ok and a cancel button
                    dialogBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // getValue returns an index, not a group count, so it is looked up in
                            // divisorValues to get the actual number.
                            String selectedGroup = divisorValues[numberPicker.getValue()];
                            groupsCountText.setText(selectedGroup);
                            // For every change of the groups number, the results list needs to be cleared
                            if (!resultList.isEmpty()) {
                                resultList.clear();
                            }
                            resultGridView.setAdapter(null);
                        }
                    });
                    dialogBuilder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {


                        }
                    });
                    androidx.appcompat.app.AlertDialog dialog1 = dialogBuilder.create();
                    dialog1.show();

                }

            }
        });

    }

}
