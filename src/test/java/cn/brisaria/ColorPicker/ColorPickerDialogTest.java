/*
 * Drives Screen1 under Robolectric, whose onCreate shows a picker dialog; the tests feed touches
 * to the picker's view or press the dialog's buttons, then compare the string of events Screen1
 * has accumulated, with colours in hex.
 */
package cn.brisaria.ColorPicker;

import static android.app.AlertDialog.*;
import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// On Robolectric's screen the view is 224x235: ring centre (112, 88), radius 88; rect below y 206.
@RunWith(RobolectricTestRunner.class)
public class ColorPickerDialogTest {

    /**
     * JUnit makes a new instance per test, so each test gets a fresh screen, picker and empty
     * event string.
     */
    Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
    AlertDialog dialog = screen.picker.alertDialog;

    String touch(int action, float x, float y) {
        screen.picker.colorPickerView.dispatchTouchEvent(obtain(0, 0, action, x, y, 0));
        return screen.events;
    }

    String click(int button) {
        dialog.getButton(button).performClick();
        // Runs pending main-looper work so the button's click handling reaches Screen1 before
        // events is read.
        shadowOf(screen.getMainLooper()).idle();
        return screen.events;
    }

    @Test
    public void showOpensPickerDialog() {
        assertEquals("224x235", shadowOf(dialog).getView().getMeasuredWidth() + "x" + shadowOf(dialog).getView().getMeasuredHeight());
        assertEquals("Pick a colour", shadowOf(dialog).getTitle());
        assertEquals("OK Cancel", dialog.getButton(BUTTON_POSITIVE).getText() + " " + dialog.getButton(BUTTON_NEGATIVE).getText());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void ringThenRectTouchesPickHueThenShade() {
        // Distance 82 from the centre lies in the ring, straight below it: a quarter turn, halfway
        // from magenta to blue, giving ff8000ff.
        touch(ACTION_DOWN, 112, 170);
        touch(ACTION_MOVE, 56, 220);
        // Unit 56 / 224 = 0.25 lands halfway from black to the new hue: ff400080.
        assertEquals("OnCircleColorChanged[ff8000ff, 112.0, 170.0]OnRectColorChanged[ff400080, 56.0, 220.0]",
                touch(ACTION_UP, 56, 220));
    }

    @Test
    public void centerPressAndReleaseClicks() {
        // A press outside the centre makes the following release at the centre report nothing.
        touch(ACTION_DOWN, 0, 0);
        touch(ACTION_UP, 112, 88);
        touch(ACTION_DOWN, 112, 88);
        // The release is still within r/2, so the initial colour is reported.
        assertEquals("OnCenterCircleClick[ff336699]", touch(ACTION_UP, 120, 90));
    }

    @Test
    public void okAndCancelButtonsReportChosenColor() {
        assertEquals("OnOkClick[ff336699]", click(BUTTON_POSITIVE));
        // Just above the centre line, the turn wraps to just under 1, between yellow and red, and
        // rounds to pure red.
        touch(ACTION_DOWN, 190, 88);
        assertTrue(click(BUTTON_NEGATIVE).endsWith("OnCancelClick[ffff0000]"));
    }

    @Test
    public void cancelBlockReportsAndCloses() {
        // The assertion requires that cancelling a picker that was never shown adds no event.
        new ColorPickerDialog(screen).Cancel();
        screen.picker.Cancel();
        assertEquals("OnCancelClick[ff336699]", screen.events);
        assertFalse(dialog.isShowing());
    }
}
