/*
 * Drives DiceG through its two buttons: roll fills the die-count field and presses the main
 * button, and pick fills the result-count field and presses the second button. The tests then
 * compare DiceG's static mainList, resultList and diceFaces with the texts, drawables, toasts,
 * clipboard and share intent the screen produces. Refusals are checked through the latest toast
 * text. start builds a fresh screen before every test.
 */
package com.app.lotterynumbergenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiceGTest {

    private DiceG screen;

    @Before
    public void start() {
        Screens.knowSounds();
        screen = Robolectric.buildActivity(DiceG.class).setup().get();
    }

    /**
     * The field is filled before the click, because the click reads it.
     */
    private void roll(String dice) {
        Screens.type(screen, R.id.dice_totalofdices, dice);
        screen.findViewById(R.id.dice_main_button).performClick();
    }

    /**
     * Typing the count and clicking, in that order, as in roll.
     */
    private void pick(String count) {
        Screens.type(screen, R.id.dice_number, count);
        screen.findViewById(R.id.dice_main_button2).performClick();
    }

    /**
     * Faces are kept as strings, so each is parsed and added; ["3", "5", "6"] gives 14.
     */
    private static int sum(List<String> dice) {
        int total = 0;
        for (String die : dice) {
            total += Integer.parseInt(die);
        }
        return total;
    }

    /**
     * Builds the cell straight from the adapter with no recycled view, so its image can be read or
     * clicked without a layout pass.
     */
    private View row(int grid, int position) {
        GridView view = screen.findViewById(grid);
        return view.getAdapter().getView(position, null, view);
    }

    @Test
    public void rollShowsEachDieWithItsFaceTotalsTheFacesAndPlaysTheSound() {
        roll("5");
        assertEquals(5, DiceG.mainList.size());
        for (int i = 0; i < 5; i++) {
            int value = Integer.parseInt(DiceG.mainList.get(i));
            assertTrue(value >= 1 && value <= 6);
            ImageView face = row(R.id.userdicegridview, i).findViewById(R.id.imageViewdicemain);
            // diceFaces is indexed from zero, so a rolled 4 must show diceFaces[3].
            assertEquals(DiceG.diceFaces[value - 1], shadowOf(face.getDrawable()).getCreatedFromResId());
        }
        assertEquals(String.valueOf(sum(DiceG.mainList)), Screens.text(screen, R.id.dice_sumofmain));
        assertTrue(DiceG.mediaPlayer.isPlaying());
    }

    @Test
    public void rollRefusesAnEmptyOrZeroCount() {
        // A lone space is expected to count as empty, not as a bad number.
        roll(" ");
        assertEquals("Total of dice is empty", ShadowToast.getTextOfLatestToast());
        roll("0");
        assertEquals("Total of dice should be bigger than zero", ShadowToast.getTextOfLatestToast());
        assertTrue(DiceG.mainList.isEmpty());
    }

    @Test
    public void pickTakesRolledDiceAndTotalsTheirFaces() {
        roll("6");
        pick("2");
        assertEquals(2, DiceG.resultList.size());
        // Each picked value is removed once from a copy of the roll, so picking two 4s needs two
        // 4s rolled.
        List<String> left = new ArrayList<>(DiceG.mainList);
        for (String die : DiceG.resultList) {
            assertTrue(left.remove(die));
        }
        assertEquals(String.valueOf(sum(DiceG.resultList)), Screens.text(screen, R.id.dice_sumofresults));
        ImageView face = row(R.id.generateddice, 0).findViewById(R.id.imageViewdicemaing);
        assertEquals(DiceG.diceFaces[Integer.parseInt(DiceG.resultList.get(0)) - 1],
                shadowOf(face.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pickRefusesNoRollAnEmptyCountOrMoreThanTheDice() {
        // Before any roll, pick must refuse with its own toast.
        pick("1");
        assertEquals("Generate the main list first", ShadowToast.getTextOfLatestToast());
        roll("3");
        pick(" ");
        assertEquals("Results is empty", ShadowToast.getTextOfLatestToast());
        // Four from three rolled dice exceeds the total.
        pick("4");
        assertEquals("Results should be less than or equal to the total of dice", ShadowToast.getTextOfLatestToast());
        assertTrue(DiceG.resultList.isEmpty());
    }

    @Test
    public void longPressRollsOneDieAgainAndClearsThePick() {
        roll("4");
        pick("2");
        List<String> before = new ArrayList<>(DiceG.mainList);
        // Long-presses the third die: positions 0, 1 and 3 must stay the same while position 2
        // gets a fresh value in 1..6 and the total is recomputed.
        row(R.id.userdicegridview, 2).findViewById(R.id.imageViewdicemain).performLongClick();
        assertEquals(before.subList(0, 2), DiceG.mainList.subList(0, 2));
        assertEquals(before.get(3), DiceG.mainList.get(3));
        int value = Integer.parseInt(DiceG.mainList.get(2));
        assertTrue(value >= 1 && value <= 6);
        assertEquals(String.valueOf(sum(DiceG.mainList)), Screens.text(screen, R.id.dice_sumofmain));
        assertTrue(DiceG.resultList.isEmpty());
        // The pick is dropped entirely: the result grid loses its adapter and its total reads 0.
        assertNull(((GridView) screen.findViewById(R.id.generateddice)).getAdapter());
        assertEquals("0", Screens.text(screen, R.id.dice_sumofresults));
    }

    @Test
    public void copyAndShareBothListsOneValueALine() {
        roll("2");
        screen.findViewById(R.id.dice_copy_result).performClick();
        assertEquals("Generate results first", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.dice_copy_main).performClick();
        // Each die goes on its own line with a trailing newline, for example "3\n6\n".
        assertEquals(DiceG.mainList.get(0) + "\n" + DiceG.mainList.get(1) + "\n", Screens.clipboard(screen));
        pick("1");
        screen.findViewById(R.id.dice_share_result).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(DiceG.resultList.get(0) + "\n", share.getStringExtra(Intent.EXTRA_TEXT));
        // Changing the count to 7 without rolling again is expected to make sharing the main list
        // refuse with the no-roll toast.
        Screens.type(screen, R.id.dice_totalofdices, "7");
        screen.findViewById(R.id.dice_share_main).performClick();
        assertEquals("Generate the main list first", ShadowToast.getTextOfLatestToast());
    }
}
