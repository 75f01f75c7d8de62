/*
 * Shows a real Dialog under Robolectric and feeds a CancelOnOutsideTouch listener two hand-made
 * touch events. The test expects a down inside the content area to go unconsumed and never reach
 * the dialog's onTouchEvent. It expects an up outside the frame to be consumed and forwarded to
 * the dialog as ACTION_OUTSIDE. Because setCanceledOnTouchOutside is on, that outside up should
 * close the dialog once the main looper runs.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CancelOnOutsideTouchTest {

    @Test
    public void insideTouchesStayWithTheViewAndAnOutsideUpCancelsTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Holds every action the dialog's onTouchEvent receives, so the test can tell whether the
        // listener forwarded an event and which action it carried.
        final List<Integer> seen = new ArrayList<>();
        Dialog dialog = new Dialog(activity) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                seen.add(event.getAction());
                // Calling super keeps the dialog's own outside-touch handling, which does the
                // cancelling.
                return super.onTouchEvent(event);
            }
        };
        TextView text = new TextView(activity);
        text.setText("Dialog");
        dialog.setContentView(text);
        // Without this flag a forwarded ACTION_OUTSIDE would reach the dialog but not close it,
        // and the last isShowing check would fail.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Idling lets show() finish its layout, so the decor and content sizes read below are not
        // zero.
        shadowOf(Looper.getMainLooper()).idle();

        View decor = dialog.getWindow().getDecorView();
        View content = decor.findViewById(android.R.id.content);
        // Places the decor at screen offset (10, 20) with its measured size; a 300x200 decor, for
        // example, gives Rect(10, 20, 310, 220).
        Rect frame = new Rect(10, 20, 10 + decor.getWidth(), 20 + decor.getHeight());
        CancelOnOutsideTouch listener = new CancelOnOutsideTouch(dialog, frame);
        // One pixel inside the content's top-left corner, shifted by the frame offset; the size
        // check just below makes sure that point really is inside.
        float insideX = frame.left + content.getLeft() + 1;
        float insideY = frame.top + content.getTop() + 1;
        assertTrue(content.getWidth() > 1 && content.getHeight() > 1);

        MotionEvent inside = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, insideX, insideY, 0);
        assertFalse(listener.onTouch(decor, inside));
        assertTrue(seen.isEmpty());
        assertTrue(dialog.isShowing());

        // (frame.left - 5, frame.top - 5) lies above and to the left of the frame.
        MotionEvent outside = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, frame.left - 5, frame.top - 5, 0);
        assertTrue(listener.onTouch(decor, outside));
        assertEquals(1, seen.size());
        assertEquals(MotionEvent.ACTION_OUTSIDE, (int) seen.get(0));
        // Cancellation is only expected after the looper runs, hence the second idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
