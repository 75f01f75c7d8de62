package com.app.lotterynumbergenerator;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

/*This adapter is required for property handling of items in the GridView for the row layout*/
public class DiceRollAdapter extends BaseAdapter {

    /**
     * A new holder is built on every getView call, so it is never cached on the recycled view.
     */
    public static class DiceHolder {
        TextView diceLabel;
        ImageView diceImage;
    }

    Context context;
    private MediaPlayer mediaPlayer;
    private LayoutInflater inflater;
    ArrayList<String> diceValues;

    //constructor for the adapter
    DiceRollAdapter(DiceG context, ArrayList<String> diceList) {
        diceValues = diceList;
        this.context = context;
        // One player is kept per adapter and replaced on each roll.
        mediaPlayer = MediaPlayer.create(context, R.raw.sound_dice);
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        //instantiating holder's object
        DiceHolder diceHolder = new DiceHolder();

        View rootView = convertView;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dice_generator, parent, false);
        }

        //fetching references
        diceHolder.diceLabel = rootView.findViewById(R.id.dice_pos);
        diceHolder.diceImage = rootView.findViewById(R.id.imageViewdicemain);

        //setting the label and the image of the dice
        diceHolder.diceLabel.setText((position + 1) + "-");
        // The value must be 1 to 6 so that value minus 1 is a valid array index; for example "6"
        // picks index 5.
        diceHolder.diceImage.setImageResource(DiceG.diceFaces[Integer.parseInt(diceValues.get(position)) - 1]);  //setting image to the label corresponding to the dice value

        diceHolder.diceImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // nextInt(6) gives 0 to 5, so adding 1 gives 1 to 6, which matches the image
                // lookup.
                int value = new Random().nextInt(6) + 1;  //generates random number representing the dice's value
                //following 3 lines make sure to release the existing sound if any and start a new one on currently rolling dice
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(context, R.raw.sound_dice);
                mediaPlayer.start();
                DiceG.mainList.set(position, String.valueOf(value));
                DiceG.userDiceGrid.invalidateViews();
                int total = 0;
                // The total is the sum of the stored values; for example values 3 and 5 give 8.
                for (int i = 0; i < DiceG.mainList.size(); i++)
                    total += Integer.parseInt(DiceG.mainList.get(i));
                DiceG.sumOfMainField.setText(String.valueOf(total));
                //clearing of the result list
                DiceG.generatedDiceGrid.setAdapter(null);
                DiceG.sumOfResultsField.setText("0");
                DiceG.resultList.clear();
                return true;
            }
        });

        return rootView;
    }

}
