/*
 * Drives MainActivity under Robolectric by clicking views and dispatching touch events, then
 * checks the list container, the overlay's alpha and whether btn1 is shown. JUnit builds a new
 * test instance for each test, so the field initializers give every test a freshly created
 * activity. Both click and drag run pending UI-thread tasks, including delayed ones, so posted
 * work and timed animations finish before any assertion reads view state.
 */
package com.telbevia.cs16_cheats;

import static org.junit.Assert.*;

import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Built once per test instance, so no state carries over between tests.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private final LinearLayout lenta = activity.findViewById(R.id.lenta);
    private final View trans = activity.findViewById(R.id.trans);
    private final View btn1 = activity.findViewById(R.id.btn1);

    private void click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    /**
     * Row i must show name i and description i at full opacity, and the row count must equal the
     * name count; a description array shorter than the name array fails with an index error.
     */
    private void assertRows(int cheats, int desc) {
        String[] names = activity.getResources().getStringArray(cheats);
        String[] descriptions = activity.getResources().getStringArray(desc);
        assertEquals(names.length, lenta.getChildCount());
        for (int i = 0; i < names.length; i++) {
            View row = lenta.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.itemName)).getText());
            assertEquals(descriptions[i], ((TextView) row.findViewById(R.id.itemDescription)).getText());
            assertEquals(1f, row.getAlpha(), 0f);
        }
    }

    @Test
    public void launch() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(0, lenta.getChildCount());
        assertEquals(0f, trans.getAlpha(), 0f);
        assertFalse(btn1.isShown());
        // Counts temp-directory files named "images", then digits, then "jpg" with no dot between;
        // launching must create none.
        assertEquals(0, new File(System.getProperty("java.io.tmpdir"))
                .list((dir, name) -> name.matches("images\\d+jpg")).length);
    }

    @Test
    public void permission() throws Exception {
        // Manifest is the app's generated class in this package, so the permission must be
        // declared by the app itself.
        assertEquals(activity.getPackageName(),
                activity.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).packageName);
    }

    @Test
    public void list1() {
        click(R.id.btn1);
        click(R.id.btn1);
        assertRows(R.array.cheats1, R.array.desc1);
    }

    @Test
    public void list2() {
        // Clicks btn1 first as list1 does, so only the second click differs between the two list
        // tests.
        click(R.id.btn1);
        click(R.id.btn2);
        assertRows(R.array.cheats2, R.array.desc2);
    }

    @Test
    public void menuButton() {
        click(R.id.backBtn);
        assertTrue(btn1.isShown());
        // An open menu shows the overlay at 0.8 alpha, and closing it through btn1 sets it back to
        // 0.
        assertEquals(0.8f, trans.getAlpha(), 0f);
        click(R.id.btn1);
        assertFalse(btn1.isShown());
        assertEquals(0f, trans.getAlpha(), 0f);
    }

    private void drag(float x) {
        View drawer = activity.findViewById(R.id.drawerlayout);
        // Presses at x, y 300, then moves 150 px right 50 ms later, which is far more than the
        // usual touch slop.
        drawer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 300, 0));
        drawer.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, x + 150, 300, 0));
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    @Test
    public void edgeDrag() {
        // A press at 200 px starts outside the 24 dp edge at common densities, so the menu stays
        // closed; a press at 5 px starts inside it and opens the menu.
        drag(200);
        assertFalse(btn1.isShown());
        drag(5);
        assertEquals(0.8f, trans.getAlpha(), 0f);
    }
}
