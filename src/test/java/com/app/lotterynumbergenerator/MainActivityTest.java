/*
 * Tests the main screen: the daily yes/no and three ranged numbers kept in the "SAVED_NAME_OF_DAY"
 * preferences, the settings dialog that changes those ranges, the drawer, back handling and the
 * buttons that open screens. JUnit makes a new instance for each test, so each test gets its own
 * set-up MainActivity from the field initialisers. Outcomes are read back through the shown texts,
 * the field hints, the preferences and the latest toast. Dialog buttons are followed by a looper
 * idle so their work finishes before anything is checked.
 */
package com.app.lotterynumbergenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity main = controller.get();

    /**
     * Opens the same preferences file the screen is expected to write, so keys can be set or read
     * directly.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SAVED_NAME_OF_DAY", Context.MODE_PRIVATE);
    }

    /**
     * Bounds are inclusive; the failure message names the value and the range.
     */
    private static void assertWithin(int from, int to, String value) {
        int number = Integer.parseInt(value);
        assertTrue(value + " not in " + from + ".." + to, number >= from && number <= to);
    }

    private AlertDialog openSettings() {
        main.findViewById(R.id.daily_settings).performClick();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Host set-up: lets the drawer's slide run, as drawing frames would on a device. */
    private static void settle(DrawerLayout drawer) {
        // Thirty 50 ms steps give 1.5 s of simulated time, with computeScroll after each to
        // advance the drawer's slide.
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    private static void fill(AlertDialog dialog, int id, String value) {
        ((EditText) dialog.findViewById(id)).setText(value);
    }

    @Test
    public void startShowsTodaysNumbersWithinTheDefaultRangesAndKeepsThemForTheDay() {
        String yesOrNo = Screens.text(main, R.id.main_yesorno);
        assertTrue(yesOrNo.equals("Yes") || yesOrNo.equals("No"));
        assertWithin(1, 7, Screens.text(main, R.id.main_1to7));
        assertWithin(1, 10, Screens.text(main, R.id.main_1to10));
        assertWithin(1, 100, Screens.text(main, R.id.main_1to100));
        assertEquals("From 1 to 7", ((TextInputLayout) main.findViewById(R.id.main_1to7_holder)).getHint().toString());
        assertEquals("From 1 to 100", ((TextInputLayout) main.findViewById(R.id.main_1to100_holder)).getHint().toString());
        // Today's name in the default locale with its first letter capitalised, so "monday"
        // becomes "Monday"; the 500 ms idle lets posted work run before the text is read.
        String today = new SimpleDateFormat("EEEE", Locale.getDefault()).format(new Date());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(today.substring(0, 1).toUpperCase() + today.substring(1), Screens.text(main, R.id.main_nameofdate));

        // A second screen built the same day must show the same values, not a fresh draw.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : new int[]{R.id.main_yesorno, R.id.main_1to7, R.id.main_1to10, R.id.main_1to100}) {
            assertEquals(Screens.text(main, id), Screens.text(again, id));
        }
    }

    @Test
    public void refreshDrawsTodaysNumbersAgain() {
        // Stores out-of-range results (999); the refresh must replace them with values in range
        // and must set NAME_OF_DAY.
        prefs().edit().putString("SECOND_FIELD_RESULT", "999").putString("FOURTH_FIELD_RESULT", "999").apply();
        main.findViewById(R.id.daily_refresh).performClick();
        assertWithin(1, 7, Screens.text(main, R.id.main_1to7));
        assertWithin(1, 100, Screens.text(main, R.id.main_1to100));
        assertFalse("None".equals(prefs().getString("NAME_OF_DAY", "None")));
    }

    @Test
    public void settingsSaveValidRangesAndRedrawWithinThem() {
        AlertDialog dialog = openSettings();
        // The dialog opens with defaults: "No" in the first box and 100 as the fourth field's
        // upper bound.
        assertEquals("No", ((EditText) dialog.findViewById(R.id.first_from)).getText().toString());
        assertEquals("100", ((EditText) dialog.findViewById(R.id.fourth_to)).getText().toString());
        for (int id : new int[]{R.id.second_from, R.id.second_to, R.id.third_from, R.id.third_to, R.id.fourth_from, R.id.fourth_to}) {
            // Setting every from and to to 5 gives one-value ranges, so each redrawn number must
            // be exactly 5.
            fill(dialog, id, "5");
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("5", Screens.text(main, R.id.main_1to7));
        assertEquals("5", Screens.text(main, R.id.main_1to10));
        assertEquals("5", Screens.text(main, R.id.main_1to100));
        assertEquals("From 5 to 5", ((TextInputLayout) main.findViewById(R.id.main_1to10_holder)).getHint().toString());
        assertEquals("5", prefs().getString("ThirdField_SecondValue", null));
    }

    @Test
    public void settingsRefuseAnEmptyBoxOrAReversedRangeAndCancelKeepsAll() {
        AlertDialog dialog = openSettings();
        // A lone space counts as empty.
        fill(dialog, R.id.second_to, " ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Second field second value is empty", ShadowToast.getTextOfLatestToast());

        dialog = openSettings();
        // 99999999999 exceeds the int range and is reported with the same empty message.
        fill(dialog, R.id.fourth_to, "99999999999");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Fourth field second value is empty", ShadowToast.getTextOfLatestToast());

        dialog = openSettings();
        // From 9 to 2 is reversed and is refused with its own message.
        fill(dialog, R.id.third_from, "9");
        fill(dialog, R.id.third_to, "2");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Error: Third field second value < Third field first value", ShadowToast.getTextOfLatestToast());

        dialog = openSettings();
        fill(dialog, R.id.fourth_to, "3");
        // Cancelling after a change must save none of the ranges and leave the default hint.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs().contains("SecondField_SecondValue"));
        assertFalse(prefs().contains("ThirdField_FirstValue"));
        assertFalse(prefs().contains("FourthField_SecondValue"));
        assertEquals("From 1 to 100", ((TextInputLayout) main.findViewById(R.id.main_1to100_holder)).getHint().toString());
    }

    @Test
    public void drawerItemsStartTheirScreenAndCloseTheDrawer() {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        NavigationView navigation = main.findViewById(R.id.nav_view);
        // Opens without animation; the item's own close animates, so settle runs before the check.
        drawer.openDrawer(GravityCompat.START, false);
        navigation.getMenu().performIdentifierAction(R.id.six59, 0);
        settle(drawer);
        assertEquals(Six59.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        navigation.getMenu().performIdentifierAction(R.id.nav_share, 0);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The share goes through a chooser that carries the real plain-text intent in
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.app.lotterynumbergenerator"));

        // Makes startActivity throw ActivityNotFoundException when nothing matches, so sending is
        // expected to fall back to its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        navigation.getMenu().performIdentifierAction(R.id.nav_send, 0);
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // The first back press only closes the open drawer; the second one finishes the screen.
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void buttonsStartTheirScreenAfterTheInterstitialOrDirectlyWithoutOne() {
        int[] buttons = {R.id.butt_single_number, R.id.butt_number, R.id.butt_list, R.id.butt_dice, R.id.butt_groupmaker};
        Class<?>[] screens = {NumberGSingle.class, NumberG.class, ListG.class, DiceG.class, GroupMakerG.class};
        for (int i = 0; i < buttons.length; i++) {
            // Each click follows a pause and resume of the screen.
            controller.pause().resume();
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // A further dice click without a pause and resume must still start DiceG.
        main.findViewById(R.id.butt_dice).performClick();
        assertEquals(DiceG.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
