/*
 * Feeds a ListView with one row per string, each showing its 1-based position and the text. Row
 * views handed back by the list are reused, and a layout is inflated only when none is given. The
 * holder just groups this call's two text views.
 */
package com.app.lotterynumbergenerator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class GeneratedListAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> items;
    private LayoutInflater inflater = null;
    /**
     * The list is kept as passed, not copied, so later changes to it show once the view redraws.
     */
    GeneratedListAdapter(ListG activity, ArrayList<String> names) {

        this.items =names;
        context=activity;
        inflater = (LayoutInflater)context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the string stored there.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        GeneratedViewHolder holder = new GeneratedViewHolder();
        // A recycled row already holds the layout, so it is only refilled below.
        if(view==null){
            view=inflater.inflate(R.layout.list_generated_generated,parent,false);

        }
        holder.positionText=view.findViewById(R.id.tvlistg);
        holder.contentText=view.findViewById(R.id.tvlist1g);
        // Position 0 is shown as "1-", position 4 as "5-".
        holder.positionText.setText(position+1+"-");
        holder.contentText.setText(items.get(position));

        return view;

    }

  public static class GeneratedViewHolder {
      TextView positionText;
      TextView contentText;
    }
}
