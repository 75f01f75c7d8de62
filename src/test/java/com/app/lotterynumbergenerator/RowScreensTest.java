/*
 * Checks the two row generators, Rapido_Extra and Twelve24_Extra, and the Top3 digit board. Each
 * generator stores its rows end to end in a static selectedNumbers list, so row r starts at r
 * times the row width, and the tests check row contents, deletion and reset through that list and
 * the grid. For Top3, each radio mode is run and the highlighted digits are counted per column by
 * reading button backgrounds.
 */
package com.app.lotterynumbergenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RowScreensTest {

    /**
     * Checks that the first distinct entries are all different and each lies between 1 and top.
     */
    private static void assertRow(List<String> row, int distinct, int top) {
        assertEquals(distinct, new HashSet<>(row.subList(0, distinct)).size());
        for (String number : row.subList(0, distinct)) {
            assertTrue(Integer.parseInt(number) >= 1 && Integer.parseInt(number) <= top);
        }
    }

    @Test
    public void rapidoAddsRowsOfEightAndAnExtraThatCanBeDeletedAndReset() {
        Rapido_Extra screen = Robolectric.buildActivity(Rapido_Extra.class).setup().get();
        // Resetting a screen with no rows still shows the toast.
        screen.findViewById(R.id.reset_rapido).performClick();
        assertEquals("Reset", ShadowToast.getTextOfLatestToast());
        for (int tap = 0; tap < 3; tap++) {
            screen.findViewById(R.id.rapido_extra_but).performClick();
        }
        GridView grid = screen.findViewById(R.id.grid_rapido);
        assertEquals(3, grid.getAdapter().getCount());
        for (int row = 0; row < 3; row++) {
            // Rapido rows are 9 wide: 8 distinct numbers from 1 to 20, then an extra at index 8
            // from 1 to 4.
            List<String> numbers = Rapido_Extra.selectedNumbers.subList(row * 9, row * 9 + 9);
            assertRow(numbers, 8, 20);
            int extra = Integer.parseInt(numbers.get(8));
            assertTrue(extra >= 1 && extra <= 4);
        }
        // The third row is copied before row 1 is deleted. Afterwards it sits at 9..18, so later
        // rows shift up by one row width.
        List<String> third = new ArrayList<>(Rapido_Extra.selectedNumbers.subList(18, 27));
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.imageViewpos).performClick();
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(third, Rapido_Extra.selectedNumbers.subList(9, 18));
        // The rebuilt view for position 1 shows the moved row's extra on its ninth button.
        assertEquals(third.get(8), ((Button) grid.getAdapter().getView(1, null, grid).findViewById(R.id.but365_m9)).getText().toString());
        screen.findViewById(R.id.reset_rapido).performClick();
        assertTrue(Rapido_Extra.selectedNumbers.isEmpty());
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void twelve24AddsRowsOfTwelveThatCanBeDeletedAndReset() {
        Twelve24_Extra screen = Robolectric.buildActivity(Twelve24_Extra.class).setup().get();
        screen.findViewById(R.id.reset_twelve24).performClick();
        assertEquals("Reset", ShadowToast.getTextOfLatestToast());
        for (int tap = 0; tap < 3; tap++) {
            screen.findViewById(R.id.twelve24_extra_but).performClick();
        }
        GridView grid = screen.findViewById(R.id.grid_twelve24);
        for (int row = 0; row < 3; row++) {
            // Twelve24 rows are 12 distinct numbers from 1 to 24 stored back to back.
            assertRow(Twelve24_Extra.selectedNumbers.subList(row * 12, row * 12 + 12), 12, 24);
        }
        List<String> third = new ArrayList<>(Twelve24_Extra.selectedNumbers.subList(24, 36));
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.imageViewpos).performClick();
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(third, Twelve24_Extra.selectedNumbers.subList(12, 24));
        // After the deletion, the moved row's last number is shown on the twelfth button of
        // position 1.
        assertEquals(third.get(11), ((Button) grid.getAdapter().getView(1, null, grid).findViewById(R.id.but365_m12)).getText().toString());
        screen.findViewById(R.id.reset_twelve24).performClick();
        assertTrue(Twelve24_Extra.selectedNumbers.isEmpty());
    }

    /** How many digits are highlighted in each of the three columns. */
    private static List<Integer> highlighted(Top3 screen) {
        List<Integer> counts = new ArrayList<>();
        for (int column = 1; column <= 3; column++) {
            int count = 0;
            for (int digit = 0; digit <= 9; digit++) {
                // Button ids follow the pattern "top3" plus column plus digit and are looked up by
                // reflection. A digit counts as highlighted when its background is a ColorDrawable
                // of the highlight colour, and its text must then be white.
                Button button = screen.findViewById(Screens.idOf("top3" + column + digit));
                if (button.getBackground() instanceof ColorDrawable
                        && ((ColorDrawable) button.getBackground()).getColor() == Color.parseColor("#15b453")) {
                    count++;
                    assertEquals(Color.WHITE, button.getCurrentTextColor());
                }
            }
            counts.add(count);
        }
        return counts;
    }


    @Test
    public void top3HighlightsOneDigitInTheColumnsTheModeNames() {
        Top3 screen = Robolectric.buildActivity(Top3.class).setup().get();
        int[] modes = {R.id.radioButton1, R.id.radioButton2, R.id.radioButton3, R.id.radioButton4, R.id.radioButton5};
        // Expected highlight counts per column for the first three modes: all three columns, then
        // the first two, then the last two.
        List<List<Integer>> fixed = Arrays.asList(Arrays.asList(1, 1, 1), Arrays.asList(1, 1, 0), Arrays.asList(0, 1, 1));
        for (int mode = 0; mode < modes.length; mode++) {
            ((RadioButton) screen.findViewById(modes[mode])).setChecked(true);
            screen.findViewById(R.id.top3start).performClick();
            List<Integer> counts = highlighted(screen);
            if (mode < 3) {
                assertEquals(fixed.get(mode), counts);
            } else {
                // Mode index 3 highlights two digits in total and mode index 4 one, with no column
                // holding more than one.
                assertEquals(mode == 3 ? 2 : 1, counts.stream().mapToInt(Integer::intValue).sum());
                assertTrue(counts.stream().allMatch(count -> count <= 1));
            }
        }
    }
}
