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

/*This adapter is required for property handling of items in the GridView for the row layout*/
public class GroupListAdapter extends BaseAdapter {

    /**
     * Holds the views of one group row; a new holder is built on every getView call.
     */
    public static class GroupHolder {
        TextView rowLabel, groupName;
        ImageView deleteIcon;
    }

    Context context;
    private LayoutInflater inflater;
    ArrayList<String> groupNames;

    //constructor for the adapter
    GroupListAdapter(GroupMakerG activity, ArrayList<String> totalGroups) {
        groupNames = totalGroups;
        context = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
    public View getView(final int position, View convertView, final ViewGroup parent) {

        //instantiating holder's object
        final GroupHolder groupHolder = new GroupHolder();

        View rootView = convertView;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.group_generated_original, parent, false);
        }

        //fetching references
        groupHolder.rowLabel = rootView.findViewById(R.id.tvgroup);
        groupHolder.groupName = rootView.findViewById(R.id.tvgroup1);
        groupHolder.deleteIcon = rootView.findViewById(R.id.tvgroup_delete_icon);

        //setting values to the TextViews in the row
        groupHolder.rowLabel.setText((position + 1) + "-");
        groupHolder.groupName.setText(groupNames.get(position));

        groupHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by index, so the position captured when the row was bound must still
                // match the list.
                GroupMakerG.mainList.remove(position);  //removal of item from the List
                GroupMakerG.mainGridView.invalidateViews();

                if (!GroupMakerG.divisorsList.isEmpty())
                    GroupMakerG.divisorsList.clear();
                // The divisor options are cleared before being rebuilt, so they reflect the new
                // list size.
                GroupMakerG.populateDivisors();
                if (!GroupMakerG.resultList.isEmpty())  //clearing of the result list
                    GroupMakerG.resultList.clear();
                // Any earlier result depended on the old list, so results, the group count input
                // and the generation counter are all reset.
                GroupMakerG.resultGridView.setAdapter(null);
                GroupMakerG.groupsCountText.setText("");  //resetting value of input field to empty on removal of item
                GroupMakerG.triesCount = 0;
                GroupMakerG.triesText.setText("0");
                if (!GroupMakerG.mainList.isEmpty()) {
                    //setting values of the TextViews
                    GroupMakerG.namesCountText.setText(String.valueOf(GroupMakerG.mainList.size()));
                } else
                    GroupMakerG.namesCountText.setText(String.valueOf(0));
            }
        });

        groupHolder.groupName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //following lines of code create an alert dialog when the items of the list are long pressed; the dialog will allow to modify the corresponding item of the list
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(context.getString(R.string.modifiy));
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                // Only the dialog's content is built here; the dialog itself attaches it when
                // shown.
                View alertLayout = layoutInflater.inflate(R.layout.modify_name_mainlist, parent.findViewById(android.R.id.content), false);  //inflating custom dialog layout
                final EditText text = alertLayout.findViewById(R.id.client_name_input);
                text.setText(String.valueOf(GroupMakerG.mainList.get(position)));
                // Kept so that confirming an unchanged name changes nothing and keeps existing
                // results.
                final String originalName = String.valueOf(GroupMakerG.mainList.get(position));  //saving original name to check later if the input text has changed or it is just the same
                builder.setView(alertLayout);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        Toast toast;  //defining Toast object
                        String input1 = text.getText().toString();
                        // A blank or whitespace-only name is rejected and the list is left as it
                        // was.
                        if (input1.trim().equals("")) {
                            toast = Toast.makeText(context, context.getString(R.string.group_you_should_enter_name), Toast.LENGTH_SHORT);  //defining Toast object
                            toast.setGravity(Gravity.CENTER, 0, 0);  //positioning of the Toast in the center of the screen
                            toast.show();  //toast displayed on screen
                        } else if (input1.equals(originalName)) {
                            //do nothing
                        } else {
                            // A real change leaves earlier results stale, so they are cleared
                            // along with the generation counter.
                            GroupMakerG.mainList.set(position, input1);  //modification of item content in the List
                            GroupMakerG.mainGridView.invalidateViews();

                            if (!GroupMakerG.resultList.isEmpty())  //clearing of the result list
                                GroupMakerG.resultList.clear();
                            GroupMakerG.resultGridView.setAdapter(null);
                            GroupMakerG.triesCount = 0;
                            GroupMakerG.triesText.setText("0");

                            toast = Toast.makeText(context, context.getString(R.string.list_item_modified), Toast.LENGTH_SHORT);  //defining Toast object
                            toast.setGravity(Gravity.CENTER, 0, 0);  //positioning of the Toast in the center of the screen
                            toast.show();  //toast displayed on screen
                        }
                    }
                });
                builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });
                builder.show();
                return true;
            }
        });
        return rootView;
    }

}
