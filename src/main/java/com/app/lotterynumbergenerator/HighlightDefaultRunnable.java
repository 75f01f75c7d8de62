/*
 * When run, clears the tint on the listener's cell; CellClickListener posts this below Android Q
 * when a cell is unpicked.
 */
package com.app.lotterynumbergenerator;

class HighlightDefaultRunnable implements Runnable {
    final CellClickListener listener;

    HighlightDefaultRunnable(CellClickListener listener) {

        this.listener = listener;
    }

    @Override
    public void run() {

        listener.activity.numberButtons[listener.index].getBackground().clearColorFilter();
    }
}
