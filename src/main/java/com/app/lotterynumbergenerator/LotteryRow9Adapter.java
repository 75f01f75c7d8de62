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
class LotteryRow9Adapter extends BaseAdapter {

    /**
     * Holds the views of one row; a new holder is built on every getView call, so it is never
     * cached on the recycled view.
     */
    public static class RowHolder9 {
        Button number1, number2, number3, number4, number5, number6, number7, number8, number9;
        ImageView positionImage;
    }

    private Context context;
    private LayoutInflater inflater = null;
    private ArrayList<String> numbers;  //numbers list for the grid adapter

    //constructor for the adapter
    LotteryRow9Adapter(Rapido_Extra context, ArrayList<String> rapidoNumbers) {
        numbers = rapidoNumbers;
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Integer division drops a trailing partial row; for example 20 numbers give 2 rows and
        // the last 2 numbers are never shown.
        return numbers.size() / 9;  //1 row has 9 numbers and as a whole List has multiples of 9 numbers ; so total rows equals the no of times 9 goes into the List size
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
        RowHolder9 rowHolder = new RowHolder9();

        View rootView = convertView;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.programlist9, parent, false);  //row inflated here
        }

        //fetching references
        rowHolder.number1 = rootView.findViewById(R.id.but365_m1);  //assigned reference for the first button in the row
        rowHolder.number2 = rootView.findViewById(R.id.but365_m2);  //assigned reference for the second button in the row
        rowHolder.number3 = rootView.findViewById(R.id.but365_m3);
        rowHolder.number4 = rootView.findViewById(R.id.but365_m4);
        rowHolder.number5 = rootView.findViewById(R.id.but365_m5);
        rowHolder.number6 = rootView.findViewById(R.id.but365_m6);
        rowHolder.number7 = rootView.findViewById(R.id.but365_m7);
        rowHolder.number8 = rootView.findViewById(R.id.but365_m8);
        rowHolder.number9 = rootView.findViewById(R.id.but365_m9);  //assigned reference for the last button in the row
        rowHolder.positionImage = rootView.findViewById(R.id.imageViewpos);

        //setting values or properties to all the buttons within 1 row
        rowHolder.number1.setText(numbers.get(position * 9));//first number set
        // Entries are shown as stored, with no offset; row 2 reads indexes 18 to 26.
        rowHolder.number2.setText(Rapido_Extra.selectedNumbers.get(position * 9 + 1));//second number set
        rowHolder.number3.setText(Rapido_Extra.selectedNumbers.get(position * 9 + 2));
        rowHolder.number4.setText(Rapido_Extra.selectedNumbers.get(position * 9 + 3));
        rowHolder.number5.setText(Rapido_Extra.selectedNumbers.get(position * 9 + 4));
        rowHolder.number6.setText(Rapido_Extra.selectedNumbers.get(position * 9 + 5));
        rowHolder.number7.setText(Rapido_Extra.selectedNumbers.get(position * 9 + 6));
        rowHolder.number8.setText(Rapido_Extra.selectedNumbers.get(position * 9 + 7));
        rowHolder.number9.setText(Rapido_Extra.selectedNumbers.get(position * 9 + 8));

        // The listener captures this row's position, so a recycled view gets a new listener bound
        // to its current position.
        rowHolder.positionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int firstVisiblePosition = Rapido_Extra.gridView.getFirstVisiblePosition();  //for storing the position of the first visible item while scrolling
                // With 9 or fewer entries left, the only row is the one tapped, so clearing
                // empties the list in one step.
                if (Rapido_Extra.selectedNumbers.size() <= 9)
                    Rapido_Extra.selectedNumbers.clear();  //if only 9 items remaining to be deleted in the list then list can be cleared rather than removing each item one by one
                else {
                    //removing the entire row when the image at the left is tapped
                    Rapido_Extra.selectedNumbers.remove(position * 9);
                    // Each removal shifts the rest left, so removing at the same index 9 times
                    // drops the row's 9 consecutive entries.
                    Rapido_Extra.selectedNumbers.remove(position * 9);
                    Rapido_Extra.selectedNumbers.remove(position * 9);
                    Rapido_Extra.selectedNumbers.remove(position * 9);
                    Rapido_Extra.selectedNumbers.remove(position * 9);
                    Rapido_Extra.selectedNumbers.remove(position * 9);
                    Rapido_Extra.selectedNumbers.remove(position * 9);
                    Rapido_Extra.selectedNumbers.remove(position * 9);
                    Rapido_Extra.selectedNumbers.remove(position * 9);
                }
                Rapido_Extra.adapter.notifyDataSetChanged();
                // Setting the adapter again rebuilds every row view and resets the scroll, which
                // is why the position is restored next.
                Rapido_Extra.gridView.setAdapter(Rapido_Extra.adapter);
                Rapido_Extra.gridView.setSelection(firstVisiblePosition);  //this helps in maintaining the previous scroll position after removing the row
            }
        });

        return rootView;
    }
}
