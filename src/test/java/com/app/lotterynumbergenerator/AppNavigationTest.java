/*
 * Checks that each of the five main-screen buttons and each of the ten drawer items starts its
 * expected screen. Targets sit in arrays parallel to the ids, so index i of one array must match
 * index i of the other. For each click, the next started intent's component is compared by class
 * name. That screen is then built from the very same intent and taken through its whole lifecycle,
 * so a screen that crashes when started this way fails the test.
 */
package com.app.lotterynumbergenerator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppNavigationTest {

    /**
     * Compares the component class name, then creates the activity from the intent and runs it
     * through setup, pause, stop and destroy.
     */
    private static void opens(Intent started, Class<? extends Activity> screen) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(screen, started).setup().pause().stop().destroy();
    }

    @Test
    public void everyScreenOpensFromItsButtonOrDrawerItem() {
        Screens.knowSounds();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Read pairwise with byButton, so a new button needs its screen at the same index.
        int[] buttons = {R.id.butt_single_number, R.id.butt_number, R.id.butt_list, R.id.butt_dice, R.id.butt_groupmaker};
        Class<?>[] byButton = {NumberGSingle.class, NumberG.class, ListG.class, DiceG.class, GroupMakerG.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass sees only what
            // its own click started; asSubclass throws if an entry is not an Activity.
            opens(shadowOf(main).getNextStartedActivity(), byButton[i].asSubclass(Activity.class));
        }
        NavigationView drawer = main.findViewById(R.id.nav_view);
        int[] items = {R.id.five36, R.id.five47, R.id.six45, R.id.six49, R.id.six59, R.id.seven49, R.id.rapido,
                R.id.twelve24, R.id.four20, R.id.top3};
        Class<?>[] byItem = {Five36.class, Five47.class, Six45.class, Six49.class, Six59.class, Seven49.class,
                Rapido_Extra.class, Twelve24_Extra.class, Four20.class, Top3.class};
        for (int i = 0; i < items.length; i++) {
            // Runs the item the way a tap would, through the navigation view's selection listener.
            drawer.getMenu().performIdentifierAction(items[i], 0);
            opens(shadowOf(main).getNextStartedActivity(), byItem[i].asSubclass(Activity.class));
        }
    }
}
