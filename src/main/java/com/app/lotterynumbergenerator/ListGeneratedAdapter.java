/*
 * Feeds the editable name list and writes straight into ListG's static fields. Each row shows its
 * 1-based position, its text and a delete icon, and a long press on the text opens an edit dialog.
 * Deleting or changing an entry alters ListG.mainList, redraws ListG.mainListView and discards the
 * generated output: the generated list is detached and the counter and its label go back to 0.
 * These handlers assume ListG's static views and lists exist whenever a row is tapped.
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

public class ListGeneratedAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> items;
    private LayoutInflater inflater = null;
    /**
     * Stores the given list without copying it and gets the inflater from the activity, which must
     * be a Context.
     */
    ListGeneratedAdapter(ListG activity, ArrayList<String> names) {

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
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Position and parent are final because the listeners below capture them; each listener works
     * on the position the row had when it was last bound.
     */
    @Override
    public View getView(final int position, View view, final ViewGroup parent) {

        ListGeneratedViewHolder holder = new ListGeneratedViewHolder();
        if (view==null){
            view=inflater.inflate(R.layout.list_generated_original,parent,false);

        }
        holder.positionText=view.findViewById(R.id.tvlist);
        holder.contentText=view.findViewById(R.id.tvlist1);
        holder.deleteIcon=view.findViewById(R.id.tvlist_delete_icon);
        holder.positionText.setText(position+1+"-");
        holder.contentText.setText(items.get(position));

        // Listeners are attached again on every bind, replacing those of a recycled row, so a tap
        // acts on the row's current position.
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Removes from ListG.mainList by index, not from items; the row only disappears if both
                // refer to the same list.
                ListG.mainList.remove(position);
                ListG.mainListView.invalidateViews();
                // The typed number is cleared and the generated list detached, so no earlier
                // output stays on screen after the list shrinks.
                ListG.userNumberInput.setText("");
                ListG.generatedListView.setAdapter(null);
                ListG.generationCount=0;
                ListG.triesText.setText("0");
                // Both branches write the list size, because an empty list has size 0; after
                // deleting from three names the field shows 2.
                if (!ListG.mainList.isEmpty()){
                    ListG.listNameLengthInput.setText(String.valueOf(ListG.mainList.size()));
                }
                else {
                    ListG.listNameLengthInput.setText(String.valueOf(0));
                }
            }
        });

        holder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(context.getString(R.string.modifiy));
                // The dialog layout is inflated without being attached to any parent; setView
                // below hands it to the dialog.
                View viewInflated = LayoutInflater.from(context).inflate(R.layout.modify_name_mainlist, parent.findViewById(android.R.id.content), false);
                final EditText input = viewInflated.findViewById(R.id.client_name_input);
                input.setText(String.valueOf(ListG.mainList.get(position)));
                // The text at opening time is kept so that OK can tell whether anything changed.
                final String originalText= String.valueOf(ListG.mainList.get(position));
                builder.setView(viewInflated);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        String modifiedText = input.getText().toString();
                        // Text made only of spaces trims to "" and is refused with a toast,
                        // leaving the entry as it was.
                        if (modifiedText.trim().equals("")){
                            Toast toast = Toast.makeText(context, context.getString(R.string.list_youshould_entername), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        else if (modifiedText.equals(originalText)) {
                            return;
                        }
                        else {
                            // The entry is replaced in place, so the list size and the length
                            // field stay the same.
                            ListG.mainList.set(position,modifiedText);
                            ListG.mainListView.invalidateViews();
                            // Earlier results are cleared, the generated list is detached and the
                            // counter goes back to 0, as when deleting.
                            if (!ListG.resultList.isEmpty()){
                                ListG.resultList.clear();
                            }
                            ListG.generatedListView.setAdapter(null);
                            ListG.generationCount=0;
                            ListG.triesText.setText("0");

                            Toast toast = Toast.makeText(context, context.getString(R.string.list_item_modified), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                });
                builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel leaves the list as it is.
                        dialog.cancel();
                    }
                });
                builder.show();
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
        return view;

    }

  /**
   * Groups the three row views that getView looks up.
   */
  public static class ListGeneratedViewHolder {
      TextView positionText;
      TextView contentText;
      ImageView deleteIcon;
    }
}
