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
class LotteryRow12Adapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater = null;
    private ArrayList<String> numbers;  //numbers list for the grid adapter

    //constructor for the adapter
    LotteryRow12Adapter(Twelve24_Extra context, ArrayList<String> gameNumbers) {
        numbers = gameNumbers;
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Integer division drops a trailing partial row; for example 30 numbers give 2 rows and
        // the last 6 numbers are never shown.
        return numbers.size() / 12;
    }  //1 row has 12 numbers and as a whole List has multiples of 12 numbers ; so total rows equals the no of times 12 goes into the List size

    /**
     * Holds the views of one row; a new holder is built on every getView call, so it is never
     * cached on the recycled view.
     */
    public static class RowHolder12 {
        Button number1, number2, number3, number4, number5, number6, number7, number8, number9, number10, number11, number12;
        ImageView positionImage;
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
        // Local variable, so every call and its click listener keep their own row start.
        int row;
        //instantiating holder's object
        RowHolder12 rowHolder = new RowHolder12();

        View rootView = convertView;
        if (rootView == null)
            rootView = inflater.inflate(R.layout.programlist12, parent, false);  //row inflated here

        // For example, position 2 starts at index 24 and covers indexes 24 to 35.
        row = position * 12;  //the current row number decides from which number of the List to extract the values

        //fetching references
        rowHolder.number1 = rootView.findViewById(R.id.but365_m1);  //assigned reference for the first button in the row
        rowHolder.number2 = rootView.findViewById(R.id.but365_m2);  //assigned reference for the second button in the row
        rowHolder.number3 = rootView.findViewById(R.id.but365_m3);
        rowHolder.number4 = rootView.findViewById(R.id.but365_m4);
        rowHolder.number5 = rootView.findViewById(R.id.but365_m5);
        rowHolder.number6 = rootView.findViewById(R.id.but365_m6);
        rowHolder.number7 = rootView.findViewById(R.id.but365_m7);
        rowHolder.number8 = rootView.findViewById(R.id.but365_m8);
        rowHolder.number9 = rootView.findViewById(R.id.but365_m9);
        rowHolder.number10 = rootView.findViewById(R.id.but365_m10);
        rowHolder.number11 = rootView.findViewById(R.id.but365_m11);
        rowHolder.number12 = rootView.findViewById(R.id.but365_m12);  //assigned reference for the last button in the row
        rowHolder.positionImage = rootView.findViewById(R.id.imageViewpos);

        //setting values or properties to all the buttons within 1 row
        rowHolder.number1.setText(numbers.get(row));//first number set
        rowHolder.number2.setText(Twelve24_Extra.selectedNumbers.get(row + 1));//second number set
        rowHolder.number3.setText(Twelve24_Extra.selectedNumbers.get(row + 2));
        rowHolder.number4.setText(Twelve24_Extra.selectedNumbers.get(row + 3));
        rowHolder.number5.setText(Twelve24_Extra.selectedNumbers.get(row + 4));
        rowHolder.number6.setText(Twelve24_Extra.selectedNumbers.get(row + 5));
        rowHolder.number7.setText(Twelve24_Extra.selectedNumbers.get(row + 6));
        rowHolder.number8.setText(Twelve24_Extra.selectedNumbers.get(row + 7));
        rowHolder.number9.setText(Twelve24_Extra.selectedNumbers.get(row + 8));
        rowHolder.number10.setText(Twelve24_Extra.selectedNumbers.get(row + 9));
        rowHolder.number11.setText(Twelve24_Extra.selectedNumbers.get(row + 10));
        rowHolder.number12.setText(Twelve24_Extra.selectedNumbers.get(row + 11));

        // The listener uses the captured row start, which is fixed at the moment this row view was
        // bound.
        rowHolder.positionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int firstVisiblePosition = Twelve24_Extra.gridView.getFirstVisiblePosition();  //for storing the position of the first visible item while scrolling
                // With 12 or fewer entries left, the only row is the one tapped, so clearing
                // empties the list in one step.
                if (Twelve24_Extra.selectedNumbers.size() <= 12)
                    Twelve24_Extra.selectedNumbers.clear();  //if only 12 items remaining to be deleted in the list then list can be cleared rather than removing each item one by one
                else {
                    // Each removal shifts the rest left, so removing at the same index 12 times
                    // drops the row's 12 consecutive entries.
                    Twelve24_Extra.selectedNumbers.remove(row);
                    Twelve24_Extra.selectedNumbers.remove(row);
                    Twelve24_Extra.selectedNumbers.remove(row);
                    Twelve24_Extra.selectedNumbers.remove(row);
                    Twelve24_Extra.selectedNumbers.remove(row);
                    Twelve24_Extra.selectedNumbers.remove(row);
                    Twelve24_Extra.selectedNumbers.remove(row);
                    Twelve24_Extra.selectedNumbers.remove(row);
                    Twelve24_Extra.selectedNumbers.remove(row);
                    Twelve24_Extra.selectedNumbers.remove(row);
                    Twelve24_Extra.selectedNumbers.remove(row);
                    Twelve24_Extra.selectedNumbers.remove(row);
                }
                Twelve24_Extra.adapter.notifyDataSetChanged();
                // Setting the adapter again rebuilds every row view and resets the scroll, which
                // is why the position is restored next.
                Twelve24_Extra.gridView.setAdapter(Twelve24_Extra.adapter);
                Twelve24_Extra.gridView.setSelection(firstVisiblePosition);  //this helps in maintaining the previous scroll position after removing the row
            }
        });

        return rootView;
    }
}
