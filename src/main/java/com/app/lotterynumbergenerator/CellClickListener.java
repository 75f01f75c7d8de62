/*
 * Toggles one of the 36 number cells between picked and unpicked on each tap, keeping the
 * activity's pickedNumbers and pickedCount in step with the cell's orange tint and text colour. On
 * Android Q and later the tint changes at once; below Q, HighlightSelectedRunnable or
 * HighlightDefaultRunnable applies it after a 1 ms post.
 */
package com.app.lotterynumbergenerator;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.View;

class CellClickListener implements View.OnClickListener {

    final Five36 activity;

    /**
     * Zero-based cell position, used both to index numberButtons and, as a string, as the cell's
     * entry in pickedNumbers.
     */
    final int index;

    CellClickListener(Five36 activity, int index) {

        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View arg0) {
        // A cell is picked only while fewer than five are held; tapping an unpicked cell when five
        // are already picked matches neither branch and does nothing.
        if (!activity.pickedNumbers.contains(String.valueOf(index)) & (activity.pickedCount < 5)) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                activity.numberButtons[index].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"),
                        BlendMode.MULTIPLY));

            } else {

                new Handler().postDelayed(new HighlightSelectedRunnable(this), 1);
            }

            activity.numberButtons[index].setTextColor(Color.parseColor("#ffffff"));

            activity.pickedCount++;
            activity.pickedNumbers.add(String.valueOf(index));

        } else if (activity.pickedNumbers.contains(String.valueOf(index)) & (activity.pickedCount> 0)) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                activity.numberButtons[index].getBackground().clearColorFilter();
            } else {

                new Handler().postDelayed(new HighlightDefaultRunnable(this), 1);
            }

            activity.numberButtons[index].setTextColor(Color.parseColor("#000000"));

            activity.pickedCount = activity.pickedCount - 1;

            for (int z = 0; z < activity.pickedNumbers.size(); z++) {

                if (activity.pickedNumbers.get(z).equals(String.valueOf(index))) {

                    activity.pickedNumbers.remove(z);
                    break;
                }
            }
        }
    }
}
