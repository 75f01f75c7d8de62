/*
 * Feeds a read-only list of number strings, one row each with its 1-based position and value.
 * getView reuses a row the list hands back, inflates a new layout only when given none, and fills
 * both text views on every call. The holder only groups them for that call.
 */
package com.app.lotterynumbergenerator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class NumberGeneratedAdapter extends BaseAdapter {
    private List<String> items;
    private Context context;
    private LayoutInflater inflater = null;


    /**
     * The list is held without copying, so values added to it appear once the list redraws.
     */
    NumberGeneratedAdapter(NumberG activity, List<String> numbers) {
        this.items = numbers;
        this.context = activity;
        inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives back the position, not the string at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        NumberGeneratedViewHolder holder = new NumberGeneratedViewHolder();
        if (view == null) {
            view = inflater.inflate(R.layout.number_generatorg, parent, false);

        }
        holder.positionText = view.findViewById(R.id.numberg_posg);
        holder.contentText = view.findViewById(R.id.numberg_textuserlistg);
        // Index 2 is shown as "3-".
        holder.positionText.setText(position + 1 + "-");
        holder.contentText.setText(items.get(position));

        return view;

    }

   public static class NumberGeneratedViewHolder {
        TextView positionText;
        TextView contentText;
    }
}
