/*
 * Feeds a grid with rows of six drawn numbers, where each row reads six consecutive entries of a
 * flat string list and shows them on buttons beside a row number. The row count, the cell binding
 * and the delete handler all use the same stride of six, so entry position*6 starts row position.
 * Tapping a row's image removes that row's six entries from Five36.resultNumbers. It then
 * refreshes Five36.gridAdapter and Five36.numberGrid and scrolls back to the first visible row it
 * saved before the change.
 */
package com.app.lotterynumbergenerator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import java.util.ArrayList;

class Five36RowAdapter extends BaseAdapter {

    /**
     * Flat list of drawn values as strings, six per row; the constructor keeps the reference it is
     * given rather than a copy.
     */
    private final ArrayList<String> items;
    private final Context context;

    Five36RowAdapter(Five36 main, ArrayList<String> drawnNumbers) {
        items = drawnNumbers;
        context = main;
        // The inflater is fetched once here and reused for every cell that has no recycled view.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Integer division drops an incomplete trailing row: 14 entries give 2 rows, and fewer
        // than 6 give 0.
        return items.size() / 6;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not row data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private LayoutInflater inflater;

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {

        // The holder is not stored on the view, so all eight lookups run each time a cell is
        // bound.
        Five36RowHolder holder = new Five36RowHolder();
        if (view == null) {

            // Passing false leaves attaching the new view to the grid.
            view = inflater.inflate(R.layout.programlist5, parent, false);
        }

        holder.positionButton = view.findViewById(R.id.but365_m);
        holder.ball1Button = view.findViewById(R.id.but365_m1);
        holder.ball2Button = view.findViewById(R.id.but365_m2);
        holder.ball3Button = view.findViewById(R.id.but365_m3);
        holder.ball4Button = view.findViewById(R.id.but365_m4);
        holder.ball5Button = view.findViewById(R.id.but365_m5);
        holder.ball6Button = view.findViewById(R.id.but365_m6);
        holder.ballImage = view.findViewById(R.id.imageViewpos);

        holder.positionButton.setText(String.valueOf(position + 1));
        // Row 2 reads indexes 12 to 17. The first value comes from items and the other five from
        // Five36.resultNumbers, so both must follow the same layout. Balls one to five show the
        // stored value plus one, so "4" shows as "5", and a non-numeric entry throws
        // NumberFormatException.
        holder.ball1Button.setText(String.valueOf(Integer.parseInt(items.get(position * 6)) + 1));
        holder.ball2Button.setText(String.valueOf(Integer.parseInt(Five36.resultNumbers.get(position * 6 + 1)) + 1));
        holder.ball3Button.setText(String.valueOf(Integer.parseInt(Five36.resultNumbers.get(position * 6 + 2)) + 1));
        holder.ball4Button.setText(String.valueOf(Integer.parseInt(Five36.resultNumbers.get(position * 6 + 3)) + 1));
        holder.ball5Button.setText(String.valueOf(Integer.parseInt(Five36.resultNumbers.get(position * 6 + 4)) + 1));
        // The sixth value is shown as stored, without adding one.
        holder.ball6Button.setText(String.valueOf(Integer.parseInt(Five36.resultNumbers.get(position * 6 + 5))));
        holder.ballImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Satır silindikten sonra kaydırma konumunu korur.
                int visiblePosition = Five36.numberGrid.getFirstVisiblePosition();

                // With one row or less left, the whole list is cleared instead of removed by
                // index.
                if (Five36.resultNumbers.size() <= 6) {
                    Five36.resultNumbers.clear();
                } else {
                    // Each removal shifts later entries left, so removing index position*6 six
                    // times deletes one whole row. For position 1, entries 6 to 11 go and the old
                    // entry 12 becomes entry 6.
                    Five36.resultNumbers.remove(position * 6);
                    Five36.resultNumbers.remove(position * 6);
                    Five36.resultNumbers.remove(position * 6);
                    Five36.resultNumbers.remove(position * 6);
                    Five36.resultNumbers.remove(position * 6);
                    Five36.resultNumbers.remove(position * 6);
                }

                // The count must be refreshed before setSelection so the saved position applies to
                // the shortened data.
                Five36.gridAdapter.notifyDataSetChanged();
                Five36.numberGrid.invalidateViews();
                Five36.numberGrid.setSelection(visiblePosition);
            }
        });

        return view;
    }

    /**
     * Holds the row's button and image references for the binding in getView.
     */
    public static class Five36RowHolder {

        Button
                positionButton,
                ball1Button,
                ball2Button,
                ball3Button,
                ball4Button,
                ball5Button,
                ball6Button;

        ImageView ballImage;
    }
}
