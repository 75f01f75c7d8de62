package com.app.lotterynumbergenerator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/*This adapter is required for property handling of items in the GridView for the row layout*/
public class GeneratedGroupAdapter extends BaseAdapter {

    public static class GeneratedGroupHolder {
        TextView label, text;
    }

    /**
     * Static and reset by each new adapter; it counts getView calls, not distinct rows.
     */
    private static int count;
    private Context context;
    private LayoutInflater inflater = null;
    /**
     * Static, so the newest adapter's list is the one every instance reads.
     */
    private static ArrayList<String> groupNames;

    //constructor for the adapter
    GeneratedGroupAdapter(GroupMakerG activity, ArrayList<String> resultList) {
        groupNames = resultList;
        context = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        count = 0;  //this count is incremented whenever a row view is requested
    }

    @Override
    public int getCount() {
        return groupNames.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        count++;
        //instantiating holder's object
        GeneratedGroupHolder generatedGroupHolder = new GeneratedGroupHolder();

        View rootView = convertView;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.group_generated_generated, parent, false);
        }

        //fetching references
        generatedGroupHolder.label = rootView.findViewById(R.id.tvgroupg);
        generatedGroupHolder.text = rootView.findViewById(R.id.tvgroup1g);

        //setting values of LabelChar and Text string appropriately while dividing the text and label values in these views
        String[] s = groupNames.get(position).split("!@#%");
        //if the item of the List is marked as "Gsection" then an empty string will be set to its label
        if (s[0].equals("Gsection")) {
            generatedGroupHolder.label.setText("");
            generatedGroupHolder.text.setText(s[1]);
        } else {
            generatedGroupHolder.label.setText(s[0]);  //the label part of the item is set here
            generatedGroupHolder.text.setText(s[1]);  //the data related to the position
        }
        return rootView;
    }
}
