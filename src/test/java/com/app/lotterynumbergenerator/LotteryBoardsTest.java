/*
 * Checks the lottery board screens. The five boards fed through three typed fields (Five47, Six45,
 * Six49, Six59, Seven49) share assertTypedBoard, while Five36 and Four20, whose numbers are chosen
 * by tapping board buttons, get their own tests. Each test draws several times and checks that the
 * results are distinct, in range and contain the chosen numbers, and that the board cells are
 * coloured to match. It then deletes a history row, resets, and tries the Multi toggle and the up
 * arrow. Each static history list stores a draw as a run of consecutive strings, so with n values
 * per draw, row i spans indexes i*n up to (i+1)*n - 1. Typed boards show a drawn cell as a plain
 * ColorDrawable background; tapped boards tint the background with a colour filter that
 * filterColor digs out.
 */
package com.app.lotterynumbergenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class LotteryBoardsTest {

    /**
     * GREEN marks a drawn number; ORANGE, on tapped boards, marks a drawn number the user had also
     * picked.
     */
    private static final int GREEN = Color.parseColor("#15b453");
    private static final int ORANGE = Color.parseColor("#FF9800");

    /**
     * Parses each view's text in id order; an empty or non-numeric text throws
     * NumberFormatException and fails the test.
     */
    private static List<Integer> numbers(Activity screen, int... ids) {
        List<Integer> shown = new ArrayList<>();
        for (int id : ids) {
            shown.add(Integer.parseInt(Screens.text(screen, id)));
        }
        return shown;
    }

    /**
     * drawn has one entry per result view, so a set of size count proves there are no repeats;
     * each value must also lie in 1..top.
     */
    private static void assertDraw(List<Integer> drawn, int count, int top) {
        assertEquals(count, new HashSet<>(drawn).size());
        for (int number : drawn) {
            assertTrue(number + " out of 1.." + top, number >= 1 && number <= top);
        }
    }

    private static GridView history(Activity screen, int grid) {
        return screen.findViewById(grid);
    }

    /**
     * Builds the row's view from the adapter and clicks its delete image; the tests then read the
     * new count and the shifted history.
     */
    private static void deleteRow(GridView grid, int position) {
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.imageViewpos).performClick();
    }

    /** Multi shows the history in place of the board and back; the up arrow closes the screen. */
    private static void assertMultiAndUp(AppCompatActivity screen, int multi, int grid) {
        Button button = screen.findViewById(multi);
        button.performClick();
        // Multi hides the board holder, shows the history grid and relabels the button "Single"; a
        // second click reverses all three.
        assertEquals(View.GONE, screen.findViewById(R.id.num_holder).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(grid).getVisibility());
        assertEquals("Single", button.getText().toString());
        button.performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.num_holder).getVisibility());
        assertEquals("Multi", button.getText().toString());
        // android.R.id.home is the up arrow's menu item.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    /**
     * The boards with typed numbers: typed numbers valid for the range are always drawn, the draw
     * is green on the board, rows of history can be deleted and reset clears everything.
     */
    private static void assertTypedBoard(Class<? extends AppCompatActivity> type, int top, int[] board, int[] results,
                                         int grid, int multi, Supplier<List<String>> live) {
        AppCompatActivity screen = Robolectric.buildActivity(type).setup().get();
        List<String> history = live.get();
        // 3 and top are valid, while top + 1 is out of range; for Six45 that means 3, 45 and 46,
        // and every draw must still contain 3 and 45.
        Screens.type(screen, R.id.textField1, "3");
        Screens.type(screen, R.id.textField2, String.valueOf(top));
        Screens.type(screen, R.id.textField3, String.valueOf(top + 1));
        // Three draws give the three history rows needed by the delete check.
        for (int draw = 0; draw < 3; draw++) {
            Screens.button(screen, "Generate").performClick();
            List<Integer> drawn = numbers(screen, results);
            assertDraw(drawn, results.length, top);
            assertTrue(drawn.contains(3) && drawn.contains(top));
            for (int number = 1; number <= top; number++) {
                Button cell = screen.findViewById(board[number - 1]);
                // Only a ColorDrawable in exactly GREEN counts as drawn, so any other background
                // means not drawn.
                boolean green = cell.getBackground() instanceof ColorDrawable
                        && ((ColorDrawable) cell.getBackground()).getColor() == GREEN;
                assertEquals(drawn.contains(number), green);
                // Drawn cells must also switch to white text, and all others stay black.
                assertEquals(drawn.contains(number) ? Color.WHITE : Color.BLACK, cell.getCurrentTextColor());
            }
        }
        GridView rows = history(screen, grid);
        assertEquals(3, rows.getAdapter().getCount());
        // Copies the third row before the delete; with six per draw that is indexes 12..17, which
        // must then move up to 6..11.
        List<String> third = new ArrayList<>(history.subList(2 * results.length, 3 * results.length));
        deleteRow(rows, 1);
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals(third, history.subList(results.length, 2 * results.length));
        // Typed boards keep shown values as they are, so the second row's first button shows
        // third.get(0) unchanged.
        assertEquals(third.get(0), ((Button) rows.getAdapter().getView(1, null, rows).findViewById(R.id.but365_m1)).getText().toString());

        Screens.button(screen, "Reset").performClick();
        assertEquals("Reset", ShadowToast.getTextOfLatestToast());
        assertTrue(history.isEmpty());
        assertEquals("", Screens.text(screen, R.id.textField1));
        assertEquals("", Screens.text(screen, results[0]));
        // board[2] is number 3, which was drawn each time; after reset it must lose its green
        // ColorDrawable.
        assertFalse(((Button) screen.findViewById(board[2])).getBackground() instanceof ColorDrawable);
        assertMultiAndUp(screen, multi, grid);
    }

    /**
     * Looks up ids by resource name, the prefix followed by 1..count; ids("button645", 6) gives
     * button6451 to button6456.
     */
    private static int[] ids(String prefix, int count) {
        int[] ids = new int[count];
        for (int i = 0; i < count; i++) {
            ids[i] = Screens.idOf(prefix + (i + 1));
        }
        return ids;
    }


    @Test
    public void five47KeepsTypedNumbersInItsDraw() {
        assertTypedBoard(Five47.class, 47, ids("buttonf47", 47), ids("result547", 5), R.id.grid_five47,
                R.id.button547multi, () -> Five47.history);
    }

    @Test
    public void six45KeepsTypedNumbersInItsDraw() {
        assertTypedBoard(Six45.class, 45, ids("buttonsix45", 45), ids("button645", 6), R.id.grid_six45,
                R.id.button645multi, () -> Six45.selectedNumbers);
    }

    @Test
    public void six49KeepsTypedNumbersInItsDraw() {
        assertTypedBoard(Six49.class, 49, ids("buttonsix49", 49), ids("button649", 6), R.id.grid_six49,
                R.id.button649multi, () -> Six49.selectedNumbers);
    }

    @Test
    public void six59KeepsTypedNumbersInItsDraw() {
        assertTypedBoard(Six59.class, 59, ids("buttonsix59", 59), ids("button659", 6), R.id.grid_six59,
                R.id.button659multi, () -> Six59.selectedNumbers);
    }

    @Test
    public void seven49KeepsTypedNumbersInItsDraw() {
        assertTypedBoard(Seven49.class, 49, ids("buttons49", 49), ids("button749", 7), R.id.grid_seven49,
                R.id.button749multi, () -> Seven49.selectedNumbers);
    }

    /** The tint a board button's background carries, found where its drawable keeps it. */
    private static int filterColor(Button cell) {
        // Walks inward through a DrawableWrapper's inner drawable, a LayerDrawable's first layer
        // or otherwise getCurrent, until one carries a colour filter, and returns 0 if the walk
        // stops at a drawable that returns itself.
        Drawable drawable = cell.getBackground();
        while (drawable.getColorFilter() == null) {
            Drawable inner = drawable.getCurrent();
            if (drawable instanceof DrawableWrapper) {
                inner = ((DrawableWrapper) drawable).getDrawable();
            } else if (drawable instanceof LayerDrawable) {
                inner = ((LayerDrawable) drawable).getDrawable(0);
            }
            if (inner == drawable) {
                return 0;
            }
            drawable = inner;
        }
        // The cast expects the tint to have been set as a BlendModeColorFilter.
        return ((BlendModeColorFilter) drawable.getColorFilter()).getColor();
    }

    @Test
    public void five36DrawAlwaysHoldsUpToFiveTappedNumbers() {
        Five36 screen = Robolectric.buildActivity(Five36.class).setup().get();
        int[] board = ids("buttonf36", 36);
        // Six taps on a board holding five at most, so the tap on 32 is ignored; picks are stored
        // as number minus one, which gives "2", "9", "19", "29", "30".
        for (int number : new int[]{3, 10, 20, 30, 31, 32}) {
            screen.findViewById(board[number - 1]).performClick();
        }
        assertEquals(Arrays.asList("2", "9", "19", "29", "30"), screen.pickedNumbers);
        // Tapping 31 again deselects it, clearing its tint and restoring black text.
        screen.findViewById(board[30]).performClick();
        assertEquals(Arrays.asList("2", "9", "19", "29"), screen.pickedNumbers);
        assertEquals(4, screen.pickedCount);
        // Number 3 is picked but not yet drawn, and is expected to be ORANGE.
        assertEquals(ORANGE, filterColor(screen.findViewById(board[2])));
        assertEquals(0, filterColor(screen.findViewById(board[30])));
        assertEquals(Color.BLACK, ((Button) screen.findViewById(board[30])).getCurrentTextColor());

        int[] results = ids("result536", 5);
        for (int draw = 0; draw < 3; draw++) {
            Screens.button(screen, "Generate").performClick();
            List<Integer> drawn = numbers(screen, results);
            assertDraw(drawn, 5, 36);
            assertTrue(drawn.containsAll(Arrays.asList(3, 10, 20, 30)));
            // An extra number in 1..4 is shown apart from the five main ones.
            int extra = Integer.parseInt(Screens.text(screen, R.id.result536last));
            assertTrue(extra >= 1 && extra <= 4);
            for (int number = 1; number <= 36; number++) {
                Button cell = screen.findViewById(board[number - 1]);
                // pickedNumbers is zero-based, so number - 1 is looked up.
                boolean picked = screen.pickedNumbers.contains(String.valueOf(number - 1));
                // Drawn and picked gives ORANGE, drawn only gives GREEN, and not drawn gives no
                // tint (0).
                int expected = drawn.contains(number) ? (picked ? ORANGE : GREEN) : 0;
                assertEquals(expected, filterColor(cell));
                assertEquals(drawn.contains(number) ? Color.WHITE : Color.BLACK, cell.getCurrentTextColor());
            }
        }
        GridView rows = history(screen, R.id.grid_five36);
        assertEquals(3, rows.getAdapter().getCount());
        View last = rows.getAdapter().getView(2, null, rows);
        // A Five36 row holds six entries, five main then the extra, so row 2 starts at 12; main
        // entries are stored zero-based and shown plus one, while the extra at 17 is shown as
        // stored.
        assertEquals(String.valueOf(Integer.parseInt(Five36.resultNumbers.get(12)) + 1),
                ((Button) last.findViewById(R.id.but365_m1)).getText().toString());
        assertEquals(Five36.resultNumbers.get(17), ((Button) last.findViewById(R.id.but365_m6)).getText().toString());
        List<String> third = new ArrayList<>(Five36.resultNumbers.subList(12, 18));
        deleteRow(rows, 1);
        assertEquals(third, Five36.resultNumbers.subList(6, 12));

        Screens.button(screen, "Reset").performClick();
        assertEquals("Reset", ShadowToast.getTextOfLatestToast());
        assertTrue(Five36.resultNumbers.isEmpty());
        assertTrue(screen.pickedNumbers.isEmpty());
        assertEquals("", Screens.text(screen, R.id.result536last));
        for (int id : board) {
            assertEquals(0, filterColor(screen.findViewById(id)));
        }
        screen.findViewById(board[35]).performClick();
        // After reset, tapping 36 starts a fresh pick list, stored as "35".
        assertEquals(Arrays.asList("35"), screen.pickedNumbers);
        assertMultiAndUp(screen, R.id.button636multi, R.id.grid_five36);
    }

    @Test
    public void four20DrawsFourFromEachBoardHoldingItsTappedNumbers() {
        Four20 screen = Robolectric.buildActivity(Four20.class).setup().get();
        int[] first = new int[20];
        int[] second = new int[20];
        for (int i = 0; i < 20; i++) {
            // Cells are named buttonf420<n>_1 on the first board and buttonf420<n>_2 on the
            // second.
            first[i] = Screens.idOf("buttonf420" + (i + 1) + "_1");
            second[i] = Screens.idOf("buttonf420" + (i + 1) + "_2");
        }
        assertEquals(0, filterColor(screen.findViewById(first[0])));
        // Five taps, but only four are kept, so the tap on 19 is ignored.
        for (int number : new int[]{3, 7, 11, 15, 19}) {
            screen.findViewById(first[number - 1]).performClick();
        }
        screen.findViewById(second[4]).performClick();
        screen.findViewById(second[8]).performClick();
        // A second tap on 9 deselects it and clears its tint, leaving only 5 picked on the second
        // board.
        screen.findViewById(second[8]).performClick();
        assertEquals(Arrays.asList("2", "6", "10", "14"), screen.firstSelected);
        assertEquals(Arrays.asList("4"), screen.secondSelected);
        assertEquals(0, filterColor(screen.findViewById(second[8])));

        for (int draw = 0; draw < 2; draw++) {
            Screens.button(screen, "Generate").performClick();
            List<Integer> one = numbers(screen, R.id.result4201, R.id.result4202, R.id.result4203, R.id.result4204);
            List<Integer> two = numbers(screen, R.id.result4205, R.id.result4206, R.id.result4207, R.id.result4208);
            assertDraw(one, 4, 20);
            assertDraw(two, 4, 20);
            // The first board had exactly four picks, so its draw must be exactly those four.
            assertEquals(new HashSet<>(Arrays.asList(3, 7, 11, 15)), new HashSet<>(one));
            assertTrue(two.contains(5));
            for (int number = 1; number <= 20; number++) {
                Button cell = screen.findViewById(second[number - 1]);
                // Only the second board's tints are checked here: 5 is picked and always drawn, so
                // it is ORANGE.
                int expected = two.contains(number) ? (number == 5 ? ORANGE : GREEN) : 0;
                assertEquals(expected, filterColor(cell));
            }
        }
        GridView rows = history(screen, R.id.grid_four20);
        View row = rows.getAdapter().getView(1, null, rows);
        // A Four20 row holds eight entries, four per board, so row 1 ends at index 15; its eighth
        // button shows that value plus one.
        assertEquals(String.valueOf(Integer.parseInt(Four20.history.get(15)) + 1),
                ((Button) row.findViewById(R.id.but420_m8)).getText().toString());
        List<String> second2 = new ArrayList<>(Four20.history.subList(8, 16));
        deleteRow(rows, 0);
        // Deleting row 0 of two leaves exactly the entries of the former row 1.
        assertEquals(second2, Four20.history);

        Screens.button(screen, "Reset").performClick();
        assertEquals("Reset", ShadowToast.getTextOfLatestToast());
        assertTrue(Four20.history.isEmpty());
        assertTrue(screen.firstSelected.isEmpty() && screen.secondSelected.isEmpty());
        assertEquals("", Screens.text(screen, R.id.result4208));
        assertEquals(0, filterColor(screen.findViewById(second[4])));
        // Four20 uses the same Multi id as Five36.
        assertMultiAndUp(screen, R.id.button636multi, R.id.grid_four20);
    }
}
