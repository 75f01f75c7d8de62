/*
 * Feeds a grid with rows of six drawn numbers, each row built from six consecutive entries of a
 * flat string list and shown beside a one-based row number. It uses the same row layout as
 * Six49RowAdapter. The stride of six ties together the row count, the binding and the delete
 * handler. Tapping a row's image deletes its entries from Six59.selectedNumbers, refreshes
 * Six59.gridAdapter and Six59.gridView, and restores the first visible row saved before.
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

class Six59RowAdapter extends BaseAdapter {

    /**
     * Flat list of drawn values, six per row, held by reference.
     */
    private ArrayList<String> items;
    private Context context;

    Six59RowAdapter(Six59 main, ArrayList<String> drawnNumbers) {
        items = drawnNumbers;
        context = main;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Integer division drops a partial row: 11 entries give 1 row.
        return items.size() / 6;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not row values.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private LayoutInflater inflater;

    @Override
    public View getView(final int position, View convtView, final ViewGroup parent) {

        // The holder is rebuilt per call, so all view lookups repeat.
        Six59RowHolder holder = new Six59RowHolder();
        final View vi;

        // Inflate only when there is no recycled view.
        if (convtView == null)
            vi = inflater.inflate(R.layout.programlist649, parent, false);
        else
            vi = convtView;

        holder.positionButton = vi.findViewById(R.id.but365_m);
        holder.ball1Button = vi.findViewById(R.id.but365_m1);
        holder.ball2Button = vi.findViewById(R.id.but365_m2);
        holder.ball3Button = vi.findViewById(R.id.but365_m3);
        holder.ball4Button = vi.findViewById(R.id.but365_m4);
        holder.ball5Button = vi.findViewById(R.id.but365_m5);
        holder.ball6Button = vi.findViewById(R.id.but365_m6);
        holder.ballImage = vi.findViewById(R.id.imageViewpos);

        holder.positionButton.setText(String.valueOf(position + 1));
        // Row 4 reads indexes 24 to 29: ball one from items, the rest from Six59.selectedNumbers,
        // so both lists must follow the same layout. Values are shown as stored.
        holder.ball1Button.setText(items.get(position * 6));
        holder.ball2Button.setText(Six59.selectedNumbers.get(position * 6 + 1));
        holder.ball3Button.setText(Six59.selectedNumbers.get(position * 6 + 2));
        holder.ball4Button.setText(Six59.selectedNumbers.get(position * 6 + 3));
        holder.ball5Button.setText(Six59.selectedNumbers.get(position * 6 + 4));
        holder.ball6Button.setText(Six59.selectedNumbers.get(position * 6 + 5));
        holder.ballImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Satır silindikten sonra kaydırma konumunu korur.
                int visiblePosition = Six59.gridView.getFirstVisiblePosition();

                // One row or less remaining: clear the list.
                if (Six59.selectedNumbers.size() <= 6) {
                    Six59.selectedNumbers.clear();
                } else {
                    // Removing index position*6 six times deletes six consecutive entries, since
                    // each removal shifts the rest left: position 1 drops indexes 6 to 11.
                    Six59.selectedNumbers.remove(position * 6);
                    Six59.selectedNumbers.remove(position * 6);
                    Six59.selectedNumbers.remove(position * 6);
                    Six59.selectedNumbers.remove(position * 6);
                    Six59.selectedNumbers.remove(position * 6);
                    Six59.selectedNumbers.remove(position * 6);
                }

                // The count must be refreshed before setSelection so the saved position applies to
                // the shortened data.
                Six59.gridAdapter.notifyDataSetChanged();
                Six59.gridView.invalidateViews();
                Six59.gridView.setSelection(visiblePosition);

            }
        });

        return vi;
    }

    public static class Six59RowHolder {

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
