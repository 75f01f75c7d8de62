package com.app.lotterynumbergenerator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

//This adapter is required for property handling of items in the GridView for the row layout
public class DiceResultAdapter extends BaseAdapter {
    /**
     * A new holder is built on every getView call, so it is never cached on the recycled view.
     */
    public static class DiceResultHolder {
        TextView diceLabel;
        ImageView diceImage;
    }

    Context context;
    private LayoutInflater inflater;
    ArrayList<String> diceValues;

    //constructor for the adapter
    DiceResultAdapter(DiceG context, ArrayList<String> diceList) {
        diceValues = diceList;
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return diceValues.size();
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

        //instantiating holder's object
        DiceResultHolder diceResultHolder = new DiceResultHolder();

        View rootView = convertView;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dice_generatorg, parent, false);
        }

        //fetching references
        diceResultHolder.diceLabel = rootView.findViewById(R.id.dice_posg);
        diceResultHolder.diceImage = rootView.findViewById(R.id.imageViewdicemaing);

        //setting the label and the image of the dice
        diceResultHolder.diceLabel.setText((position + 1) + "-");
        // The value must be 1 to 6 so that value minus 1 is a valid array index.
        diceResultHolder.diceImage.setImageResource(DiceG.diceFaces[Integer.parseInt(diceValues.get(position)) - 1]);  //setting image corresponding to the dice value

        return rootView;
    }
}
