/*
 * Drives the game end to end under Robolectric: start launches MainActivity, clicks a mode button
 * and opens Field from the intent it fired, then each test taps cells and reads back each cell's
 * drawable, whether it is enabled, and the three score counters. In two-player mode taps alternate
 * crosses and zeros; against the phone each cross tap is followed by the phone's zero, so the
 * expected cells record its replies. After a win or draw the board must be empty and enabled
 * again.
 */
package bellarex.dp.ua.krisskross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Plays Field as a user does: a mode button on MainActivity, then taps on the cells. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Set by start and read by every helper below, so each test calls start first.
     */
    private Field field;

    private void start(int modeButton) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(modeButton).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Field.class.getName(), intent.getComponent().getClassName());
        field = Robolectric.buildActivity(Field.class, intent).setup().get();
    }

    private ImageButton cell(int i) {
        // Relies on the nine cell ids being consecutive from cell0, so i runs 0 to 8.
        return (ImageButton) field.findViewById(R.id.cell0 + i);
    }

    private void tap(int... cells) {
        for (int i : cells) {
            // Unlike a plain click, this fails the test if the cell cannot be clicked, so tapping
            // a cell the phone already took would break the test.
            shadowOf(cell(i)).checkedPerformClick();
        }
    }

    private int mark(int i) {
        // The resource id the cell's current drawable was loaded from: emp, cross or zero.
        return shadowOf(cell(i).getDrawable()).getCreatedFromResId();
    }

    private void assertScores(String crosses, String zeros, String draws) {
        assertEquals(crosses, ((TextView) field.findViewById(R.id.winCros)).getText().toString());
        assertEquals(zeros, ((TextView) field.findViewById(R.id.winNull)).getText().toString());
        assertEquals(draws, ((TextView) field.findViewById(R.id.draw)).getText().toString());
    }

    private void assertBoardEmpty() {
        for (int i = 0; i < 9; i++) {
            assertEquals(R.drawable.emp, mark(i));
            assertTrue(cell(i).isEnabled());
        }
    }

    @Test
    public void humanCrossesWinTwiceAndTakenCellsStay() {
        start(R.id.vsHuman);
        tap(0, 3);
        assertEquals(R.drawable.cross, mark(0));
        assertEquals(R.drawable.zero, mark(3));
        assertFalse(cell(0).isEnabled());
        tap(1, 4, 2);
        assertScores("1", "0", "0");
        assertBoardEmpty();
        tap(0, 3, 1, 4, 2);
        assertScores("2", "0", "0");
    }

    @Test
    public void humanZerosWin() {
        start(R.id.vsHuman);
        // Crosses take 0, 1 and 8; zeros complete the middle row 3, 4, 5 on the sixth tap.
        tap(0, 3, 1, 4, 8, 5);
        assertScores("0", "1", "0");
        assertBoardEmpty();
    }

    @Test
    public void humanFullBoardWithNoLineIsADraw() {
        start(R.id.vsHuman);
        // Crosses hold 0, 2, 3, 7, 8 and zeros 1, 4, 5, 6: nine cells filled, no line.
        tap(0, 1, 2, 4, 3, 5, 7, 6, 8);
        assertScores("0", "0", "1");
        assertBoardEmpty();
    }

    @Test
    public void phoneAnswersACentreCrossAtCorner2AndBlocksUntilADraw() {
        start(R.id.vsAndroid);
        tap(4);
        assertEquals(R.drawable.zero, mark(2));
        assertFalse(cell(2).isEnabled());
        tap(1);
        assertEquals(R.drawable.zero, mark(7));
        tap(3);
        assertEquals(R.drawable.zero, mark(5));
        tap(8);
        assertEquals(R.drawable.zero, mark(0));
        tap(6);
        assertScores("0", "0", "1");
        assertBoardEmpty();
    }

    @Test
    public void phoneMirrorsACornerCrossAndCompletesItsOwnLine() {
        start(R.id.vsAndroid);
        tap(0);
        assertEquals(R.drawable.zero, mark(8));
        tap(4);
        assertEquals(R.drawable.zero, mark(1));
        tap(2);
        assertEquals(R.drawable.zero, mark(6));
        // Crosses now threaten 5, but zeros at 6 and 8 can finish at 7, and the zero win shows the
        // phone takes its own line over blocking.
        tap(3);
        assertScores("0", "1", "0");
        assertBoardEmpty();
    }

    @Test
    public void crossesBeatThePhoneAndTheNextGameStartsEmpty() {
        start(R.id.vsAndroid);
        // These taps pass only if the phone's replies avoid 2 and 6; crosses then threaten both 3
        // and 4, the phone takes 4, so 3 wins.
        tap(0, 2, 6);
        assertEquals(R.drawable.zero, mark(4));
        tap(3);
        assertScores("1", "0", "0");
        assertBoardEmpty();
    }
}
