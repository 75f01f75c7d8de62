/*
 * Applies the orange multiply tint to the listener's cell through the pre-Q PorterDuff call;
 * CellClickListener posts this below Android Q when a cell is picked.
 */
package com.app.lotterynumbergenerator;

import android.graphics.Color;
import android.graphics.PorterDuff;

class HighlightSelectedRunnable implements Runnable {
    final CellClickListener listener;

    HighlightSelectedRunnable(CellClickListener listener) {

        this.listener = listener;
    }

    @Override
    public void run() {

        listener.activity.numberButtons[listener.index].getBackground().setColorFilter(Color.parseColor("#FF9800"),
                PorterDuff.Mode.MULTIPLY);
    }
}
