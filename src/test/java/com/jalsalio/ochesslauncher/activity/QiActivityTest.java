/*
 * Checks the chess games screen opened from the home launcher's qi tile. Each entry and button
 * starts its app's main activity, or toasts the package name when that app is missing. Up and ok
 * toggle an edit mode that exposes a hide button for each entry and a reset button. Hidden entries
 * are persisted, which the tests prove by opening a fresh QiActivity from home and comparing
 * visibilities.
 */
package com.jalsalio.ochesslauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.jalsalio.ochesslauncher.LauncherTestSupport;
import com.jalsalio.ochesslauncher.MainLauncherActivity;
import com.jalsalio.ochesslauncher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QiActivityTest extends LauncherTestSupport {
    /**
     * ENTRIES and HIDES are parallel: the hide button at index i hides the entry at the same
     * index, and assertShown relies on that.
     */
    private static final int[] ENTRIES = {R.id.ke1, R.id.ke2, R.id.ke3, R.id.ke4, R.id.ke5};
    private static final int[] HIDES = {R.id.yc1, R.id.yc2, R.id.yc3, R.id.yc4, R.id.yc5};

    /**
     * Set fresh for each test by goHome; openQi may be called on it many times, and each call
     * starts a new QiActivity.
     */
    private MainLauncherActivity home;

    @Before
    public void goHome() {
        home = enterHome().get();
    }

    /** The home screen's qi tile opens the chess games screen. */
    private QiActivity openQi() {
        home.findViewById(R.id.qi).performClick();
        return startNext(home, QiActivity.class).get();
    }

    /**
     * Expects one flag per entry, in ENTRIES order; fewer than five flags throws an index error
     * instead of failing the assertion.
     */
    private static void assertShown(QiActivity qi, boolean... shown) {
        for (int i = 0; i < ENTRIES.length; i++) {
            assertEquals("ke" + (i + 1), shown[i] ? View.VISIBLE : View.GONE,
                    qi.findViewById(ENTRIES[i]).getVisibility());
        }
    }

    @Test
    public void entriesAndButtonsStartTheirAppsAndAMissingAppIsReported() throws Exception {
        // Each row gives the button id, then the package and activity class that a tap on it must
        // start.
        Object[][] apps = {
                {R.id.ke1, "com.chess.games", "com.chess.games.ChessActivity"},
                {R.id.ke2, "com.ochess.chinesechess", "com.ochess.chinesechess.CNchessInfoActivity"},
                {R.id.ke3, "org.ligi.gobandroid_hd", "org.ligi.gobandroid_hd.Launcher3Activity"},
                {R.id.ke4, "win.regin.renju", "win.regin.renju.MainActivity"},
                {R.id.ke5, "com.ochess.tiaoqi", "com.ochess.tiaoqi.activity.TiaoQiActivity"},
                {R.id.suduko, "com.regin.sudokugames", "com.regin.sudokugames.MainActivity"},
                {R.id.cube, "win.regin.cube", "win.regin.cube.MainActivity"},
                {R.id.braincup, "com.ochess.braincup", "com.ochess.braincup.MainActivity"},
                {R.id.handwriting, "changhua.com.yuanmige", "changhua.com.yuanmige.MainActivity"}};
        shadowOf(app).checkActivities(true); // as on a device: a missing app's screen cannot start
        QiActivity qi = openQi();
        // Tapped before anything is installed, so with activity checking on the start fails and
        // the toast names the package.
        qi.findViewById(R.id.cube).performClick();
        assertEquals("未安装应用: win.regin.cube", ShadowToast.getTextOfLatestToast());
        for (Object[] entry : apps) {
            ComponentName component = new ComponentName((String) entry[1], (String) entry[2]);
            IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
            main.addCategory(Intent.CATEGORY_DEFAULT);
            // The component is registered with a MAIN and DEFAULT filter before its tap; without
            // that the start would fail, as it did for cube above.
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, main);
            qi.findViewById((Integer) entry[0]).performClick();
            // Taken right after each tap, so every row checks only the intent its own button
            // fired.
            Intent started = shadowOf(qi).getNextStartedActivity();
            assertEquals(component, started.getComponent());
        }
    }

    @Test
    public void upShowsTheEditButtonsAndOkHidesThem() {
        QiActivity qi = openQi();
        int[] edit = {R.id.yc1, R.id.yc2, R.id.yc3, R.id.yc4, R.id.yc5, R.id.reset, R.id.ok};
        for (int id : edit) {
            assertEquals(View.GONE, qi.findViewById(id).getVisibility());
        }
        // Up reveals the five hide buttons together with reset and ok; ok hides all seven again.
        qi.findViewById(R.id.up).performClick();
        for (int id : edit) {
            assertEquals(View.VISIBLE, qi.findViewById(id).getVisibility());
        }
        qi.findViewById(R.id.ok).performClick();
        for (int id : edit) {
            assertEquals(View.GONE, qi.findViewById(id).getVisibility());
        }
    }

    @Test
    public void aHideButtonHidesItsOwnEntryAlsoAfterReopening() {
        QiActivity qi = openQi();
        qi.findViewById(R.id.up).performClick();
        // Hides ke2 and ke4, so the expected pattern has them off at positions two and four.
        qi.findViewById(HIDES[1]).performClick();
        qi.findViewById(HIDES[3]).performClick();
        assertShown(qi, true, false, true, false, true);
        // openQi starts a new activity, so this holds only if the hidden state is stored rather
        // than kept in the views.
        assertShown(openQi(), true, false, true, false, true);
    }

    @Test
    public void resetShowsAllEntriesAlsoAfterReopening() {
        QiActivity qi = openQi();
        qi.findViewById(R.id.up).performClick();
        for (int hide : HIDES) {
            qi.findViewById(hide).performClick();
        }
        assertShown(openQi(), false, false, false, false, false);
        // Reset is tapped on the first instance even though a newer one was opened; the third
        // opening shows that the reset was stored too.
        qi.findViewById(R.id.reset).performClick();
        assertShown(qi, true, true, true, true, true);
        assertShown(openQi(), true, true, true, true, true);
    }

    @Test
    public void outClosesTheScreen() {
        QiActivity qi = openQi();
        qi.findViewById(R.id.out).performClick();
        assertTrue(qi.isFinishing());
    }
}
