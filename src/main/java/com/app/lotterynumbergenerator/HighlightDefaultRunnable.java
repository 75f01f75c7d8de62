package com.app.lotterynumbergenerator;

import android.graphics.PorterDuff;

/**
 * Posted before Q to reset the listener's button tint when unpicked.
 */
class HighlightDefaultRunnable implements Runnable {
    final CellClickListener listener;

    HighlightDefaultRunnable(CellClickListener listener) {

        this.listener = listener;
    }

    @Override
    public void run() {

        listener.activity.numberButtons[listener.index].getBackground().setColorFilter(android.R.drawable.btn_default,
                PorterDuff.Mode.MULTIPLY);
    }
}
