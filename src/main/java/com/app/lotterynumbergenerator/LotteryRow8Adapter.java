package com.app.lotterynumbergenerator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import java.util.ArrayList;

/*This adapter is required for property handling of items in the GridView for the row layout*/
class LotteryRow8Adapter extends BaseAdapter {

    /**
     * Holds the views of one row; a new holder is built on every getView call, so it is never
     * cached on the recycled view.
     */
    public static class RowHolder8 {
        Button rowLabel, number1, number2, number3, number4, number5, number6, number7, number8;
        ImageView positionImage;
    }

    private Context context;
    private LayoutInflater inflater = null;
    private ArrayList<String> numbers;  //numbers list for the grid adapter

    //constructor for the adapter
    LotteryRow8Adapter(Four20 context, ArrayList<String> three65Numbers) {
        // The list is kept by reference, so later changes to it show on the next
        // notifyDataSetChanged.
        numbers = three65Numbers;
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Integer division drops a trailing partial row; for example 20 numbers give 2 rows and
        // the last 4 numbers are never shown.
        return numbers.size() / 8;  //1 row has 8 numbers and as a whole List has multiples of 8 numbers ; so total rows equals the no of times 8 goes into the List size
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        //instantiating holder's object
        RowHolder8 rowHolder = new RowHolder8();

        View rootView = convertView;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.programlist420, parent, false);  //row inflated here
        }

        //fetching references
        rowHolder.rowLabel = rootView.findViewById(R.id.but420_m);  //assigned reference for Rowlabel for the current row
        rowHolder.number1 = rootView.findViewById(R.id.but420_m1);  //assigned reference for the first button in the row
        rowHolder.number2 = rootView.findViewById(R.id.but420_m2);  //assigned reference for the second button in the row
        rowHolder.number3 = rootView.findViewById(R.id.but420_m3);
        rowHolder.number4 = rootView.findViewById(R.id.but420_m4);
        rowHolder.number5 = rootView.findViewById(R.id.but420_m5);
        rowHolder.number6 = rootView.findViewById(R.id.but420_m6);
        rowHolder.number7 = rootView.findViewById(R.id.but420_m7);
        rowHolder.number8 = rootView.findViewById(R.id.but420_m8);  //assigned reference for the last button in the row
        rowHolder.positionImage = rootView.findViewById(R.id.imageViewpos);

        //setting values or properties to all the buttons within 1 row
        rowHolder.rowLabel.setText(String.valueOf(position + 1));  //displays 1, 2, 3, ....
        // Stored values are shown one higher than kept, so a stored "0" displays as 1; each entry
        // must parse as an int or getView throws.
        rowHolder.number1.setText(String.valueOf(Integer.parseInt(numbers.get(position * 8)) + 1));//first number set
        rowHolder.number2.setText(String.valueOf(Integer.parseInt(Four20.history.get(position * 8 + 1)) + 1));//second number set
        rowHolder.number3.setText(String.valueOf(Integer.parseInt(Four20.history.get(position * 8 + 2)) + 1));
        rowHolder.number4.setText(String.valueOf(Integer.parseInt(Four20.history.get(position * 8 + 3)) + 1));
        rowHolder.number5.setText(String.valueOf(Integer.parseInt(Four20.history.get(position * 8 + 4)) + 1));
        rowHolder.number6.setText(String.valueOf(Integer.parseInt(Four20.history.get(position * 8 + 5)) + 1));
        rowHolder.number7.setText(String.valueOf(Integer.parseInt(Four20.history.get(position * 8 + 6)) + 1));
        rowHolder.number8.setText(String.valueOf(Integer.parseInt(Four20.history.get(position * 8 + 7)) + 1));

        // The listener captures this row's position, so after a recycle the view gets a fresh
        // listener for its new position.
        rowHolder.positionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int firstVisiblePosition = Four20.gridView.getFirstVisiblePosition();  //for storing the position of the first visible item while scrolling
                // With 8 or fewer entries left, the only row is the one tapped, so clearing
                // empties the list in one step.
                if (Four20.history.size() <= 8)
                    Four20.history.clear();  //if only 8 items remaining to be deleted in the list then list can be cleared rather than removing each item one by one
                else {
                    //removing the entire row when the image at the left is tapped
                    Four20.history.remove(position * 8);
                    // Each removal shifts the rest left, so removing at the same index 8 times
                    // drops the row's 8 consecutive entries.
                    Four20.history.remove(position * 8);
                    Four20.history.remove(position * 8);
                    Four20.history.remove(position * 8);
                    Four20.history.remove(position * 8);
                    Four20.history.remove(position * 8);
                    Four20.history.remove(position * 8);
                    Four20.history.remove(position * 8);
                }
                // Refreshing the count first and then invalidating makes every visible row re-read
                // its numbers after the shift.
                Four20.gridAdapter.notifyDataSetChanged();
                Four20.gridView.invalidateViews();
                // Restores the scroll spot saved before the removal; if the list shrank past it,
                // the grid clamps to the last row.
                Four20.gridView.setSelection(firstVisiblePosition);  //this helps in maintaining the previous scroll position after removing the row
            }
        });

        return rootView;
    }
}
