/*
 * Feeds a grid with rows of seven drawn numbers, each row built from seven consecutive entries of
 * a flat string list and shown next to a one-based row number. Count, binding and deletion all
 * rely on the stride of seven. Tapping a row's image deletes its seven entries from
 * Seven49.selectedNumbers, then tells Seven49.adapter and Seven49.gridView to refresh and returns
 * to the first visible row captured before the deletion.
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

class Seven49RowAdapter extends BaseAdapter {

    /**
     * Flat list of drawn values, seven per row, held by reference as passed in.
     */
    private ArrayList<String> items;
    private Context context;

    Seven49RowAdapter(Seven49 main, ArrayList<String> drawnNumbers) {
        items = drawnNumbers;
        context = main;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Integer division: 20 entries give 2 rows and the 6 leftover entries are not shown.
        return items.size() / 7;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private LayoutInflater inflater;

    @Override
    public View getView(final int position, View convtView, final ViewGroup parent) {

        // A new holder on each call means every view lookup repeats per bind.
        Seven49RowHolder holder = new Seven49RowHolder();
        final View vi;

        // Inflate only when the grid offers no recycled view.
        if (convtView == null)
            vi = inflater.inflate(R.layout.programlist7, parent, false);
        else
            vi = convtView;

        holder.positionButton = vi.findViewById(R.id.but365_m);
        holder.ball1Button = vi.findViewById(R.id.but365_m1);
        holder.ball2Button = vi.findViewById(R.id.but365_m2);
        holder.ball3Button = vi.findViewById(R.id.but365_m3);
        holder.ball4Button = vi.findViewById(R.id.but365_m4);
        holder.ball5Button = vi.findViewById(R.id.but365_m5);
        holder.ball6Button = vi.findViewById(R.id.but365_m6);
        holder.ball7Button = vi.findViewById(R.id.but365_m7);
        holder.ballImage = vi.findViewById(R.id.imageViewpos);

        holder.positionButton.setText(String.valueOf(position + 1));
        // Row 1 reads indexes 7 to 13. Ball one comes from items and balls two to seven from
        // Seven49.selectedNumbers, so the two lists must hold the same entries in the same order.
        // Text is shown as stored.
        holder.ball1Button.setText(items.get(position * 7));
        holder.ball2Button.setText(Seven49.selectedNumbers.get(position * 7 + 1));
        holder.ball3Button.setText(Seven49.selectedNumbers.get(position * 7 + 2));
        holder.ball4Button.setText(Seven49.selectedNumbers.get(position * 7 + 3));
        holder.ball5Button.setText(Seven49.selectedNumbers.get(position * 7 + 4));
        holder.ball6Button.setText(Seven49.selectedNumbers.get(position * 7 + 5));
        holder.ball7Button.setText(Seven49.selectedNumbers.get(position * 7 + 6));
        holder.ballImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Satır silindikten sonra kaydırma konumunu korur.
                int visiblePosition = Seven49.gridView.getFirstVisiblePosition();

                // Seven or fewer entries means at most one row, so the list is cleared.
                if (Seven49.selectedNumbers.size() <= 7) {
                    Seven49.selectedNumbers.clear();
                } else {
                    // Each call removes the entry now sitting at position*7, since later entries
                    // shift left after every removal. Seven calls take out indexes 14 to 20 for
                    // position 2.
                    Seven49.selectedNumbers.remove(position * 7);
                    Seven49.selectedNumbers.remove(position * 7);
                    Seven49.selectedNumbers.remove(position * 7);
                    Seven49.selectedNumbers.remove(position * 7);
                    Seven49.selectedNumbers.remove(position * 7);
                    Seven49.selectedNumbers.remove(position * 7);
                    Seven49.selectedNumbers.remove(position * 7);
                }

                // The data change is announced first so setSelection works against the shortened
                // row list.
                Seven49.adapter.notifyDataSetChanged();
                Seven49.gridView.invalidateViews();
                Seven49.gridView.setSelection(visiblePosition);

            }
        });

        return vi;
    }

    /**
     * Holds references to the row's eight buttons and delete image.
     */
    public static class Seven49RowHolder {

        Button
                positionButton,
                ball1Button,
                ball2Button,
                ball3Button,
                ball4Button,
                ball5Button,
                ball6Button,
                ball7Button;

        ImageView ballImage;
    }
}
