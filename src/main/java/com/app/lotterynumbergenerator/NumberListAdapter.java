/*
 * Feeds the grid of user-entered numbers, where each row can be deleted or edited by long press,
 * and both actions update NumberG's static fields directly. After either change it rewrites the
 * count and sum of the entries in NumberG.sequenceValues. It then resets the result side: the
 * generate counter, the result grid, the result sum and the tries label. Every stored entry is
 * expected to parse as an int, because the sums use Integer.parseInt on each value.
 */
package com.app.lotterynumbergenerator;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class NumberListAdapter extends BaseAdapter {
    ArrayList<String> items;
    Context context;
    private LayoutInflater inflater = null;


    /**
     * Keeps the caller's list as is and takes the inflater from the activity, which serves as the
     * Context.
     */
    NumberListAdapter(NumberG activity, ArrayList<String> numbers) {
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
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Position and parent are final so the click and long-press listeners can capture them.
     */
    @Override
    public View getView(final int position, View view, final ViewGroup parent) {

        NumberListViewHolder holder = new NumberListViewHolder();
        if (view == null) {
            view = inflater.inflate(R.layout.number_generator, parent, false);

        }
        holder.positionText = view.findViewById(R.id.numberg_pos);
        holder.contentText = view.findViewById(R.id.numberg_textuserlist);
        holder.deleteIcon=view.findViewById(R.id.tvnum_delete);
        holder.positionText.setText(position + 1 + "-");
        holder.contentText.setText(items.get(position));

        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Removes by index from NumberG.sequenceValues; the displayed items must be that same list.
                NumberG.sequenceValues.remove(position);
                // Redraws the grid so the rows shift up to fill the removed slot.
                NumberG.sequenceGrid.invalidateViews();
                if (!NumberG.sequenceValues.isEmpty()){
                    // The count always equals the list size; an empty list shows 0 either way.
                    NumberG.totalOutput.setText(String.valueOf(NumberG.sequenceValues.size()));
                }
                else {
                    NumberG.totalOutput.setText(String.valueOf(0));
                }
                // The total is recomputed from scratch; every entry is a whole int, as the edit
                // dialog refuses anything else. It is counted in long, so it does not overflow.
                long sum=0;
                for (int i=0; i<NumberG.sequenceValues.size(); i++){
                    sum+=Integer.parseInt(NumberG.sequenceValues.get(i));
                }
                NumberG.sumOutput.setText(String.valueOf(sum));
                // The counter is set to 0 before triesOutput is written from it, so the label
                // reads "0".
                NumberG.generateCount=0;
                NumberG.resultGrid.setAdapter(null);
                NumberG.resultSumOutput.setText("0");
                NumberG.triesOutput.setText(String.valueOf(NumberG.generateCount));
                // The stored results are cleared, and the grid's adapter was removed above, so
                // none of them stay on screen.
                if (!NumberG.resultValues.isEmpty()){
                   NumberG.resultValues.clear();
                }

            }
        });

        holder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
                // The sum lives in a one-element array because the OK listener must change a
                // variable it captured; it starts at 0 on each long press.
                final long[] sum = {0};
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(context.getString(R.string.modifiy));
                View viewInflated = LayoutInflater.from(context).inflate(R.layout.modify_number_mainlist, parent.findViewById(android.R.id.content), false);
                final EditText input = viewInflated.findViewById(R.id.client_name_input);
                input.setText(String.valueOf(NumberG.sequenceValues.get(position)));
                // The value shown when the dialog opens is kept so OK can spot an unchanged entry.
                final String originalText= String.valueOf(NumberG.sequenceValues.get(position));
                builder.setView(viewInflated);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        String modifiedText = input.getText().toString();
                        // Blank input, or text that is not a whole int, is refused with a toast and
                        // nothing changes.
                        if (modifiedText.trim().equals("") || !WholeNumber.isValid(modifiedText)){
                            Toast toast = Toast.makeText(context, context.getString(R.string.list_youshould_entername), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        else if (modifiedText.equals(originalText)) {
                            return;
                        }
                        else {
                            // Replacing in place keeps the size, yet the total field is rewritten
                            // anyway.
                            NumberG.sequenceValues.set(position,modifiedText);
                            NumberG.sequenceGrid.invalidateViews();
                            NumberG.totalOutput.setText(String.valueOf(NumberG.sequenceValues.size()));
                            // All entries are summed again after the replacement: editing "10" to
                            // "12" in ["5", "10"] gives 17.
                            for (int i=0; i<NumberG.sequenceValues.size(); i++){
                                sum[0] +=Integer.parseInt(NumberG.sequenceValues.get(i));
                            }
                            NumberG.sumOutput.setText(String.valueOf(sum[0]));
                            NumberG.generateCount=0;
                            if (!NumberG.resultValues.isEmpty()){
                                NumberG.resultValues.clear();
                            }
                            // Old results are dropped and the result sum and tries label go back
                            // to 0.
                            NumberG.resultGrid.setAdapter(null);
                            NumberG.resultSumOutput.setText("0");
                            NumberG.triesOutput.setText(String.valueOf(NumberG.generateCount));

                            Toast toast = Toast.makeText(context, context.getString(R.string.list_item_modified), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                });
                builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel changes neither the list nor the totals.
                        dialog.cancel();
                    }
                });
                builder.show();

                // True consumes the long press so no click fires after it.
                return true;
            }
        });

        return view;

    }

   /**
    * Groups the position, value and delete views for a row.
    */
   public static class NumberListViewHolder {
        TextView positionText;
        TextView contentText;
        ImageView deleteIcon;
    }
}
