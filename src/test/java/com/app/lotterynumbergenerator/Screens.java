package com.app.lotterynumbergenerator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Test helpers: find views as a user sees them and read what the app hands the system. */
final class Screens {

    private Screens() {
    }

    /** Host set-up: Robolectric's media player needs to know every data source it is given. */
    static void knowSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** The button that shows this text, wherever it is in the screen. */
    static Button button(Activity activity, String text) {
        Button found = find(activity.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no button " + text);
        }
        return found;
    }

    private static Button find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    static String clipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads only the first item of the primary clip. With nothing copied, the clip is null and
        // this throws.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The id of a view named in the layouts, for boards whose ids follow a pattern. */
    static int idOf(String name) {
        try {
            // Reads the generated R.id constant by reflection. An unknown name fails the test with
            // that name.
            return R.id.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(name, e);
        }
    }

    /** Long-presses a row's text, types into the edit dialog that opens and presses OK. */
    static void editRow(GridView grid, int position, int content, String text) {
        // Builds a fresh row for position and long-presses its content view, which opens the edit
        // dialog.
        grid.getAdapter().getView(position, null, grid).findViewById(content).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.client_name_input)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the OK button before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
