/*
 * Forwards touches that land outside a dialog's content area to the dialog as a rewritten copy, so
 * the dialog's own touch handling decides whether to cancel. Touches inside the content bounds are
 * left unconsumed.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class CancelOnOutsideTouch implements View.OnTouchListener {

    private final Dialog dialog;
    private final int left;
    private final int top;
    private final int touchSlop;

    /**
     * Only the frame's left and top offsets are kept; they shift the content view's position into
     * the coordinates compared with the event.
     */
    public CancelOnOutsideTouch(Dialog dialog, Rect windowFrame) {
        this.dialog = dialog;
        this.left = windowFrame.left;
        this.top = windowFrame.top;
        this.touchSlop
                = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View dialogContent = view.findViewById(android.R.id.content);
        int dialogLeft = this.left + dialogContent.getLeft();
        int dialogTop = this.top + dialogContent.getTop();
        int dialogRight = dialogLeft + dialogContent.getWidth();
        int dialogBottom = dialogTop + dialogContent.getHeight();
        RectF dialogBounds = new RectF(dialogLeft, dialogTop, dialogRight, dialogBottom);
        // A touch inside the content is not consumed, so normal handling continues.
        if (dialogBounds.contains(event.getX(), event.getY())) {
            return false;
        }

        // The copy is altered and sent, leaving the caller's event unchanged; a lifted finger
        // becomes ACTION_OUTSIDE.
        MotionEvent eventClone = MotionEvent.obtain(event);
        final int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            eventClone.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Below API 28 the copy becomes a DOWN one pixel past the touch slop above and left of the
        // origin, overriding OUTSIDE, so the dialog's check sees it out of bounds.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            eventClone.setAction(MotionEvent.ACTION_DOWN);
            eventClone.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        // The dialog's answer to the copy becomes this listener's result.
        view.performClick();
        return dialog.onTouchEvent(eventClone);
    }

}
