/*
 * Drives NumberGSingle, which shows a random number over timed steps, and NumberG, which builds a
 * stepped sequence and then draws values from it. Both are driven by typing into fields and
 * clicking. idle advances the paused main looper's clock so that delayed updates run, and the step
 * timing is checked in 750 ms slices. NumberG keeps its sequence and draw in static lists
 * (sequenceValues, resultValues), and the tests check both those lists and the shown totals, sums,
 * tries, toasts, clipboard and share intent. Editing any input, toggling the duplicates box, or
 * deleting or editing a row clears the draw.
 */
package com.app.lotterynumbergenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class NumberScreensTest {

    /**
     * Runs any main-looper work that falls due within millis of fake time.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // ---- NumberGSingle

    @Test
    public void singleNumberRunsFourStepsWithinFromAndTo() {
        NumberGSingle screen = Robolectric.buildActivity(NumberGSingle.class).setup().get();
        TextView result = screen.findViewById(R.id.single_result);
        View start = screen.findViewById(R.id.butt_single_number_start);
        Screens.type(screen, R.id.single_from, "3");
        Screens.type(screen, R.id.single_to, "6");
        // The start button stays disabled while the run is in progress.
        start.performClick();
        assertFalse(start.isEnabled());
        // Clearing To after starting does not change the run, so the bounds are read at the click.
        Screens.type(screen, R.id.single_to, "");
        // Each of the first three 750 ms steps shows a value between 3 and 6 while start stays
        // disabled. The fourth step at 291 shows the final value in its own colour and enables the
        // button again.
        for (int step = 1; step <= 3; step++) {
            idle(750);
            int shown = Integer.parseInt(result.getText().toString());
            assertTrue(shown >= 3 && shown <= 6);
            assertFalse(start.isEnabled());
        }
        idle(750);
        int last = Integer.parseInt(result.getText().toString());
        assertTrue(last >= 3 && last <= 6);
        assertEquals(Color.parseColor("#303F9F"), result.getCurrentTextColor());
        assertTrue(start.isEnabled());
    }

    @Test
    public void singleNumberRefusesMissingOrReversedBounds() {
        NumberGSingle screen = Robolectric.buildActivity(NumberGSingle.class).setup().get();
        View start = screen.findViewById(R.id.butt_single_number_start);
        Screens.type(screen, R.id.single_to, "6");
        start.performClick();
        assertEquals("From is empty", ShadowToast.getTextOfLatestToast());
        // "1.5" is not an integer, so it is reported like a blank From.
        Screens.type(screen, R.id.single_from, "1.5");
        start.performClick();
        assertEquals("From is empty", ShadowToast.getTextOfLatestToast());
        Screens.type(screen, R.id.single_from, "6");
        // A blank To gets its own toast, checked only after From is valid.
        Screens.type(screen, R.id.single_to, " ");
        start.performClick();
        assertEquals("To is empty", ShadowToast.getTextOfLatestToast());
        // With From 6 and To 6 the run is refused, so To must be strictly greater than From.
        Screens.type(screen, R.id.single_to, "6");
        start.performClick();
        assertEquals("To should be bigger than From", ShadowToast.getTextOfLatestToast());
        // 3000 ms covers four 750 ms steps, yet no value appears and start stays enabled.
        idle(3000);
        assertEquals("", Screens.text(screen, R.id.single_result));
        assertTrue(start.isEnabled());
    }

    // ---- NumberG

    private static NumberG sequence(String from, String to, String step) {
        // Builds a fresh screen, fills From, To and Step, and clicks the button that builds the
        // sequence.
        NumberG screen = Robolectric.buildActivity(NumberG.class).setup().get();
        Screens.type(screen, R.id.num_from, from);
        Screens.type(screen, R.id.num_to, to);
        Screens.type(screen, R.id.num_sequence, step);
        screen.findViewById(R.id.num_start_button).performClick();
        return screen;
    }

    private static void draw(NumberG screen, String count) {
        Screens.type(screen, R.id.num_numbers, count);
        // A second start button draws from the sequence already built.
        screen.findViewById(R.id.num_start_button2).performClick();
    }

    @Test
    public void sequenceRunsFromFromByStepUpToTo() {
        NumberG screen = sequence("1", "20", "3");
        // Starting at 1 and adding 3 while the value stays at or below 20 gives 1, 4, 7, 10, 13,
        // 16, 19. The next value, 22, is past To, so there are 7 values summing to 70.
        assertEquals(Arrays.asList("1", "4", "7", "10", "13", "16", "19"), NumberG.sequenceValues);
        assertEquals(7, ((GridView) screen.findViewById(R.id.userlistgridview)).getAdapter().getCount());
        assertEquals("7", Screens.text(screen, R.id.num_total));
        assertEquals("70", Screens.text(screen, R.id.num_sum_main));
    }

    @Test
    public void sequenceRefusesEmptyFieldsZeroStepAndReversedBounds() {
        // An equal From and To is refused. A To of 99999999999 is past the int range and is
        // reported as empty.
        String[][] cases = {{"", "20", "3", "From is empty"}, {"1", "", "3", "To is empty"},
                {"1", "20", "", "Step is empty"}, {"1", "20", "0", "Step should be bigger than 0"},
                {"20", "20", "1", "To should be bigger than From"}, {"1.5", "20", "3", "From is empty"},
                {"1", "99999999999", "3", "To is empty"}};
        for (String[] c : cases) {
            NumberG screen = sequence(c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            // Each refused build leaves sequenceValues empty and the total at 0.
            assertTrue(NumberG.sequenceValues.isEmpty());
            assertEquals("0", Screens.text(screen, R.id.num_total));
        }
    }

    @Test
    public void drawPicksDistinctValuesOrRepeatsWithTheBoxAndCountsTries() {
        NumberG screen = sequence("1", "20", "3");
        draw(screen, "4");
        // Four distinct values, all taken from the sequence, with the result sum label equal to
        // their total.
        assertEquals(4, new HashSet<>(NumberG.resultValues).size());
        assertTrue(NumberG.sequenceValues.containsAll(NumberG.resultValues));
        int sum = 0;
        for (String value : NumberG.resultValues) {
            sum += Integer.parseInt(value);
        }
        assertEquals(String.valueOf(sum), Screens.text(screen, R.id.num_sum_result));
        // Redrawing with unchanged input counts as a second try.
        screen.findViewById(R.id.num_start_button2).performClick();
        assertEquals("2", Screens.text(screen, R.id.num_numbertries));
        assertEquals(4, ((GridView) screen.findViewById(R.id.generatedum)).getAdapter().getCount());

        // From the sequence 1, 2 with the duplicates box ticked, drawing 2 values may repeat one.
        // The loop stops at the first repeat, trying at most 40 times.
        screen = sequence("1", "2", "1");
        screen.findViewById(R.id.check_box_diplicate).performClick();
        boolean repeated = false;
        for (int i = 0; i < 40 && !repeated; i++) {
            draw(screen, "2");
            assertEquals(2, NumberG.resultValues.size());
            repeated = NumberG.resultValues.get(0).equals(NumberG.resultValues.get(1));
        }
        assertTrue(repeated);
    }

    @Test
    public void drawRefusesNoSequenceEmptyZeroOrTooLargeCounts() {
        NumberG screen = Robolectric.buildActivity(NumberG.class).setup().get();
        // Drawing with no sequence built is refused.
        draw(screen, "2");
        assertEquals("Generate the main list first", ShadowToast.getTextOfLatestToast());
        screen = sequence("1", "20", "3");
        draw(screen, " ");
        assertEquals("Results is empty", ShadowToast.getTextOfLatestToast());
        draw(screen, "0");
        assertEquals("Results should be bigger than zero", ShadowToast.getTextOfLatestToast());
        // A negative count gets the same toast as 0.
        draw(screen, "-1");
        assertEquals("Results should be bigger than zero", ShadowToast.getTextOfLatestToast());
        draw(screen, "1.5");
        assertEquals("Results is empty", ShadowToast.getTextOfLatestToast());
        // 8 is more than the 7 values, and the toast names that count.
        draw(screen, "8");
        assertEquals("Results should be less than or equal to 7", ShadowToast.getTextOfLatestToast());
        // None of the refused draws is counted as a try.
        assertEquals("0", Screens.text(screen, R.id.num_numbertries));
    }

    @Test
    public void editingAnInputOrTogglingTheBoxClearsTheDraw() {
        NumberG screen = sequence("1", "20", "3");
        draw(screen, "3");
        // Ticking the box empties the draw and leaves the results grid with no adapter.
        screen.findViewById(R.id.check_box_diplicate).performClick();
        assertTrue(NumberG.resultValues.isEmpty());
        assertNull(((GridView) screen.findViewById(R.id.generatedum)).getAdapter());
        draw(screen, "3");
        // Changing the count field empties the draw and resets tries.
        Screens.type(screen, R.id.num_numbers, "2");
        assertTrue(NumberG.resultValues.isEmpty());
        assertEquals("0", Screens.text(screen, R.id.num_numbertries));
        draw(screen, "3");
        // Changing To clears the sequence as well, so the main sum goes back to 0.
        Screens.type(screen, R.id.num_to, "30");
        assertTrue(NumberG.sequenceValues.isEmpty());
        assertTrue(NumberG.resultValues.isEmpty());
        assertEquals("0", Screens.text(screen, R.id.num_sum_main));
    }

    @Test
    public void rowDeleteAndEditChangeTheSequenceAndClearTheDraw() {
        NumberG screen = sequence("1", "20", "3");
        GridView grid = screen.findViewById(R.id.userlistgridview);
        draw(screen, "3");
        // Deleting row 1 (value 4) leaves 6 values, and the sum drops from 70 to 66.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.tvnum_delete).performClick();
        assertEquals(Arrays.asList("1", "7", "10", "13", "16", "19"), NumberG.sequenceValues);
        assertEquals("6", Screens.text(screen, R.id.num_total));
        assertEquals("66", Screens.text(screen, R.id.num_sum_main));
        assertTrue(NumberG.resultValues.isEmpty());

        draw(screen, "3");
        View row = grid.getAdapter().getView(0, null, grid);
        // Row labels are the position plus one, followed by a dash.
        assertEquals("1-", ((TextView) row.findViewById(R.id.numberg_pos)).getText().toString());
        // Replacing 1 with 100 makes the sum 66 - 1 + 100 = 165.
        Screens.editRow(grid, 0, R.id.numberg_textuserlist, "100");
        assertEquals("100", NumberG.sequenceValues.get(0));
        assertEquals("165", Screens.text(screen, R.id.num_sum_main));
        assertEquals("Item modified", ShadowToast.getTextOfLatestToast());
        assertTrue(NumberG.resultValues.isEmpty());

        // A blank and a non-numeric "abc" are both refused, and the value stays 100.
        Screens.editRow(grid, 0, R.id.numberg_textuserlist, "  ");
        assertEquals("You should enter a name", ShadowToast.getTextOfLatestToast());
        assertEquals("100", NumberG.sequenceValues.get(0));
        Screens.editRow(grid, 0, R.id.numberg_textuserlist, "abc");
        assertEquals("You should enter a name", ShadowToast.getTextOfLatestToast());
        assertEquals("100", NumberG.sequenceValues.get(0));
    }

    @Test
    public void copyAndShareGiveOneValueALine() {
        // To is inclusive, so step 3 from 1 to 7 gives 1, 4, 7.
        NumberG screen = sequence("1", "7", "3");
        screen.findViewById(R.id.rng_copy_result).performClick();
        assertEquals("Generate results first", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.rng_copy_main).performClick();
        assertEquals("1\n4\n7\n", Screens.clipboard(screen));
        assertEquals("Main list copied successfully", ShadowToast.getTextOfLatestToast());
        draw(screen, "2");
        screen.findViewById(R.id.rng_share_result).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        // Sharing sends an ACTION_SEND intent whose text puts each drawn value on its own line.
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(NumberG.resultValues.get(0) + "\n" + NumberG.resultValues.get(1) + "\n",
                share.getStringExtra(Intent.EXTRA_TEXT));
        screen.findViewById(R.id.rng_copy_result).performClick();
        // Copying the results gives the same text as the share.
        assertEquals(share.getStringExtra(Intent.EXTRA_TEXT), Screens.clipboard(screen));
        // Changing From clears the sequence, so sharing the main list is refused.
        Screens.type(screen, R.id.num_from, "2");
        screen.findViewById(R.id.rng_share_main).performClick();
        assertEquals("Generate the main list first", ShadowToast.getTextOfLatestToast());
    }
}
