/*
 * Feeds a grid with rows of five drawn numbers taken from a flat string list, five consecutive
 * entries per row, shown beside a one-based row number. getCount, getView and the delete handler
 * share the stride of five. Tapping a row's image removes that row's entries from Five47.history,
 * refreshes Five47.resultAdapter and Five47.resultGrid, and restores the first visible row saved
 * beforehand.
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

class Five47RowAdapter extends BaseAdapter {

    /**
     * Flat list of drawn values, five per row; the constructor keeps the given reference.
     */
    private ArrayList<String> items;
    private Context context;

    Five47RowAdapter(Five47 main, ArrayList<String> drawnNumbers) {
        items = drawnNumbers;
        context = main;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Integer division ignores leftover entries: 12 entries give 2 rows.
        return items.size()/5;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the row's values.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private LayoutInflater inflater;

    @Override
    public View getView(final int position, View convtView, final ViewGroup parent) {

        Five47RowHolder holder = new Five47RowHolder();
        final View vi;

        // A recycled view is reused as is; its buttons are overwritten below.
        if (convtView == null)
            vi = inflater.inflate(R.layout.programlist547, parent, false);
        else
            vi = convtView;

        holder.positionButton = vi.findViewById(R.id.but365_m);
        holder.ball1Button = vi.findViewById(R.id.but365_m1);
        holder.ball2Button = vi.findViewById(R.id.but365_m2);
        holder.ball3Button = vi.findViewById(R.id.but365_m3);
        holder.ball4Button = vi.findViewById(R.id.but365_m4);
        holder.ball5Button = vi.findViewById(R.id.but365_m5);
        holder.ballImage = vi.findViewById(R.id.imageViewpos);

        holder.positionButton.setText(String.valueOf(position + 1));
        // Row 3 reads indexes 15 to 19. The first value comes from items and the rest from
        // Five47.history, so both must share the layout. Values are shown exactly as stored.
        holder.ball1Button.setText(items.get(position*5));
        holder.ball2Button.setText(Five47.history.get(position*5+1));
        holder.ball3Button.setText(Five47.history.get(position*5+2));
        holder.ball4Button.setText(Five47.history.get(position*5+3));
        holder.ball5Button.setText(Five47.history.get(position*5+4));
        holder.ballImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Satır silindikten sonra kaydırma konumunu korur.
                int visiblePosition = Five47.resultGrid.getFirstVisiblePosition();

                // A single remaining row, or less, is cleared outright.
                if (Five47.history.size()<= 5)
                    Five47.history.clear();
                else {
                    // Removing the same index five times deletes five consecutive entries because
                    // each removal shifts the rest left: position 2 drops entries 10 to 14.
                    Five47.history.remove(position * 5);
                    Five47.history.remove(position * 5);
                    Five47.history.remove(position * 5);
                    Five47.history.remove(position * 5);
                    Five47.history.remove(position * 5);
                }

                // The data change is announced before the selection is restored, so the saved
                // position refers to the new row list.
                Five47.resultAdapter.notifyDataSetChanged();
                Five47.resultGrid.invalidateViews();
                Five47.resultGrid.setSelection(visiblePosition);

            }
        });

        return vi;
    }

    public static class Five47RowHolder {

        Button
                positionButton,
                ball1Button,
                ball2Button,
                ball3Button,
                ball4Button,
                ball5Button;

        ImageView ballImage;
    }
}
