/*
 * Drives the name-draw screen ListG and the group-maker screen GroupMakerG under Robolectric by
 * typing into fields and clicking views. The static helpers build a set-up screen, feed it names
 * through the add button, then draw or choose a group count. Results are read back from the
 * screens' static lists (mainList, resultList, divisorsList), from shown text, from the latest
 * toast, from the clipboard and from started share intents. chooseGroups needs names to be added
 * first, because the picker only offers values worked out from the list's size.
 */
package com.app.lotterynumbergenerator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NameScreensTest {

    /**
     * Six names, so the group picker offers 1, 2, 3 and 6, which are the divisors of 6.
     */
    private static final List<String> NAMES = Arrays.asList("Ann", "Bob", "Cem", "Dan", "Eva", "Fay");

    /**
     * Types and clicks once per name, so names land in mainList in this order; refused entries go
     * through the same path.
     */
    private static void add(Activity screen, int input, int button, List<String> names) {
        for (String name : names) {
            Screens.type(screen, input, name);
            screen.findViewById(button).performClick();
        }
    }


    // ---- ListG

    private static ListG listOf(List<String> names) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // findViewById.
        ListG screen = Robolectric.buildActivity(ListG.class).setup().get();
        add(screen, R.id.userinputname, R.id.addnamebut, names);
        return screen;
    }

    /**
     * The count goes in as raw text, so tests can feed blank, padded or out-of-range input.
     */
    private static void draw(ListG screen, String count) {
        Screens.type(screen, R.id.inputusernumber, count);
        screen.findViewById(R.id.list_start_button).performClick();
    }

    @Test
    public void addingNamesGrowsTheListAndRefusesBlankOrDot() {
        ListG screen = listOf(NAMES.subList(0, 2));
        assertEquals(NAMES.subList(0, 2), ListG.mainList);
        // The length label follows the list size after each add.
        assertEquals("2", Screens.text(screen, R.id.listnamelength));
        // The input field is cleared after each accepted name.
        assertEquals("", Screens.text(screen, R.id.userinputname));
        // A whitespace-only name and "." are both refused with the same toast, and the grid still
        // holds 2 rows.
        for (String refused : new String[]{"  ", "."}) {
            add(screen, R.id.userinputname, R.id.addnamebut, Arrays.asList(refused));
            assertEquals("Insert a name", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(2, ((GridView) screen.findViewById(R.id.mainlist)).getAdapter().getCount());
    }

    @Test
    public void drawPicksDistinctNamesAndCountsTries() {
        ListG screen = listOf(NAMES.subList(0, 5));
        // The padding around 3 is accepted, so the count is trimmed before it is parsed.
        draw(screen, " 3 ");
        // A set of size 3 shows that no name was drawn twice.
        assertEquals(3, new HashSet<>(ListG.resultList).size());
        assertTrue(NAMES.containsAll(ListG.resultList));
        assertEquals(3, ((GridView) screen.findViewById(R.id.generatedlist)).getAdapter().getCount());
        // A second click with the same input counts as a second try.
        screen.findViewById(R.id.list_start_button).performClick();
        assertEquals("2", Screens.text(screen, R.id.list_num_tries));
    }

    @Test
    public void drawRefusesAnEmptyListAndBadCounts() {
        ListG screen = listOf(new ArrayList<>());
        draw(screen, "1");
        assertEquals("Insert names to the main list", ShadowToast.getTextOfLatestToast());
        add(screen, R.id.userinputname, R.id.addnamebut, NAMES.subList(0, 2));
        // 3 is refused because only 2 names are listed; 99999999999 is past the int range and gets
        // the same toast as a blank.
        String[][] cases = {{" ", "Results is empty"}, {"0", "Results should be bigger than zero"},
                {"3", "Results should be less than or equal to the total"}, {"99999999999", "Results is empty"}};
        for (String[] c : cases) {
            draw(screen, c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // Refused draws are not counted as tries.
        assertEquals("0", Screens.text(screen, R.id.list_num_tries));
    }

    @Test
    public void rowDeleteEditAndEraseChangeTheList() {
        ListG screen = listOf(NAMES.subList(0, 3));
        GridView grid = screen.findViewById(R.id.mainlist);
        draw(screen, "2");
        // Building the view for position 1 (Bob) and clicking its delete icon removes that name,
        // resets tries to 0 and leaves the results grid with no adapter.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.tvlist_delete_icon).performClick();
        assertEquals(Arrays.asList("Ann", "Cem"), ListG.mainList);
        assertEquals("2", Screens.text(screen, R.id.listnamelength));
        assertEquals("0", Screens.text(screen, R.id.list_num_tries));
        assertNull(((GridView) screen.findViewById(R.id.generatedlist)).getAdapter());

        draw(screen, "1");
        // Editing row 0 replaces Ann with Zed and empties the draw; a blank edit at 109 is refused
        // with a toast.
        Screens.editRow(grid, 0, R.id.tvlist1, "Zed");
        assertEquals(Arrays.asList("Zed", "Cem"), ListG.mainList);
        assertTrue(ListG.resultList.isEmpty());
        assertEquals("Item modified", ShadowToast.getTextOfLatestToast());
        Screens.editRow(grid, 0, R.id.tvlist1, " ");
        assertEquals("You should enter a name", ShadowToast.getTextOfLatestToast());

        // Erase empties mainList and sets the length label to 0.
        screen.findViewById(R.id.eraselist).performClick();
        assertTrue(ListG.mainList.isEmpty());
        assertEquals("0", Screens.text(screen, R.id.listnamelength));
        assertEquals("Reset", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyAndShareBothListsOneNameALine() {
        ListG screen = listOf(NAMES.subList(0, 2));
        // Sharing is refused while no draw has been made.
        screen.findViewById(R.id.list_share_result).performClick();
        assertEquals("Generate results first", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.list_copy_main).performClick();
        // Copying writes each name followed by a newline, trailing newline included.
        assertEquals("Ann\nBob\n", Screens.clipboard(screen));
        draw(screen, "1");
        screen.findViewById(R.id.list_share_result).performClick();
        // Sharing starts an activity whose EXTRA_TEXT uses the same one-name-a-line format.
        assertEquals(ListG.resultList.get(0) + "\n",
                shadowOf(screen).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        screen.findViewById(R.id.eraselist).performClick();
        screen.findViewById(R.id.list_copy_main).performClick();
        // Once the list is erased, copying the main list is refused.
        assertEquals("Generate the main list first", ShadowToast.getTextOfLatestToast());

        // A draw on a separate screen fills resultList, yet the freshly built screen at 134 still
        // refuses to copy results.
        draw(listOf(NAMES.subList(0, 2)), "1");
        screen = Robolectric.buildActivity(ListG.class).setup().get();
        screen.findViewById(R.id.list_copy_result).performClick();
        assertEquals("Generate results first", ShadowToast.getTextOfLatestToast());
    }

    // ---- GroupMakerG

    private static GroupMakerG groupsOf(List<String> names) {
        GroupMakerG screen = Robolectric.buildActivity(GroupMakerG.class).setup().get();
        add(screen, R.id.userinputnameg, R.id.addnamebutg, names);
        return screen;
    }

    /**
     * Opens the picker by clicking the group-count field, selects the index whose displayed value
     * equals groups, presses OK, then runs posted work on the main looper. If groups is not
     * offered, indexOf gives -1.
     */
    private static void chooseGroups(GroupMakerG screen, String groups) {
        screen.findViewById(R.id.no_of_groups).performClick();
        // The dialog is cast to the androidx AlertDialog, while the button constant comes from the
        // platform class.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker picker = dialog.findViewById(R.id.dialog_number_picker);
        picker.setValue(Arrays.asList(picker.getDisplayedValues()).indexOf(groups));
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void groupCountPickerOffersTheDivisorsOfTheListSize() {
        GroupMakerG screen = groupsOf(new ArrayList<>());
        screen.findViewById(R.id.no_of_groups).performClick();
        assertEquals("Add names first", ShadowToast.getTextOfLatestToast());
        add(screen, R.id.userinputnameg, R.id.addnamebutg, NAMES);
        screen.findViewById(R.id.no_of_groups).performClick();
        NumberPicker picker = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_number_picker);
        // The picker is read from the latest dialog right after the click.
        assertArrayEquals(new String[]{"1", "2", "3", "6"}, picker.getDisplayedValues());
        chooseGroups(screen, "3");
        // The chosen count is shown on the field that opens the picker.
        assertEquals("3", Screens.text(screen, R.id.no_of_groups));
    }

    @Test
    public void makeGroupsPutsEveryNameOnceUnderNumberedTitles() {
        GroupMakerG screen = groupsOf(NAMES);
        chooseGroups(screen, "3");
        screen.findViewById(R.id.group_start_button).performClick();
        List<String> members = new ArrayList<>();
        for (int group = 0; group < 3; group++) {
            // Each group is stored as one title entry followed by its members. With 3 groups of 2,
            // group g's title sits at g*3 and its members at g*3+1 and g*3+2, for 9 entries in
            // all. Rows are split on the separator into a number prefix and a name.
            assertEquals("Gsection!@#%Group " + (group + 1), GroupMakerG.resultList.get(group * 3));
            for (int member = 1; member <= 2; member++) {
                String[] row = GroupMakerG.resultList.get(group * 3 + member).split("!@#%");
                assertEquals(member + "-", row[0]);
                members.add(row[1]);
            }
        }
        assertEquals(9, GroupMakerG.resultList.size());
        // Equal sets plus a size of 6 show that each name appears exactly once.
        assertEquals(new HashSet<>(NAMES), new HashSet<>(members));
        assertEquals(6, members.size());
        // One make counts as one try.
        assertEquals("1", Screens.text(screen, R.id.group_num_tries));
    }

    @Test
    public void makeGroupsRefusesAnEmptyListOrNoGroupCount() {
        GroupMakerG screen = groupsOf(new ArrayList<>());
        screen.findViewById(R.id.group_start_button).performClick();
        assertEquals("Insert names to the main list", ShadowToast.getTextOfLatestToast());
        add(screen, R.id.userinputnameg, R.id.addnamebutg, NAMES.subList(0, 2));
        screen.findViewById(R.id.group_start_button).performClick();
        // With names present but no group count chosen, making groups is refused.
        assertEquals("Number of groups is empty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowDeleteEditAndEraseResetGroups() {
        GroupMakerG screen = groupsOf(NAMES);
        GridView grid = screen.findViewById(R.id.maingroup);
        chooseGroups(screen, "2");
        screen.findViewById(R.id.group_start_button).performClick();
        // Deleting Ann leaves 5 names, so the divisors are recomputed to 1 and 5. The chosen count
        // is cleared, tries are reset and results are emptied.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.tvgroup_delete_icon).performClick();
        assertEquals(NAMES.subList(1, 6), GroupMakerG.mainList);
        assertEquals(Arrays.asList("1", "5"), GroupMakerG.divisorsList);
        assertEquals("", Screens.text(screen, R.id.no_of_groups));
        assertEquals("0", Screens.text(screen, R.id.group_num_tries));
        assertEquals("5", Screens.text(screen, R.id.groupnamelength));
        assertTrue(GroupMakerG.resultList.isEmpty());

        // 5 is picked from the recomputed picker.
        chooseGroups(screen, "5");
        screen.findViewById(R.id.group_start_button).performClick();
        // Editing a name clears the groups and the try count.
        Screens.editRow(grid, 0, R.id.tvgroup1, "Zed");
        assertEquals("Zed", GroupMakerG.mainList.get(0));
        assertTrue(GroupMakerG.resultList.isEmpty());
        assertEquals("0", Screens.text(screen, R.id.group_num_tries));

        // Erase empties both the names and the divisors.
        screen.findViewById(R.id.erasegroup).performClick();
        assertTrue(GroupMakerG.mainList.isEmpty());
        assertTrue(GroupMakerG.divisorsList.isEmpty());
        assertEquals("0", Screens.text(screen, R.id.groupnamelength));
        assertEquals("Reset", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyGroupsIndentsTitlesAndNumbersMembers() {
        GroupMakerG screen = groupsOf(NAMES.subList(0, 2));
        chooseGroups(screen, "1");
        screen.findViewById(R.id.group_start_button).performClick();
        screen.findViewById(R.id.gm_copy_result).performClick();
        String first = GroupMakerG.resultList.get(1).split("!@#%")[1];
        String second = GroupMakerG.resultList.get(2).split("!@#%")[1];
        // With one group of 2, resultList holds the title at index 0 and members at 1 and 2. The
        // copied title is indented two spaces and each member is written as "n- name", one line
        // each.
        assertEquals("  Group 1\n1- " + first + "\n2- " + second + "\n", Screens.clipboard(screen));
        screen.findViewById(R.id.gm_share_main).performClick();
        // Sharing the main list uses the one-name-a-line format.
        assertEquals("Ann\nBob\n", shadowOf(screen).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }
}
