package com.jalsalio.ochesslauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalsalio.ochesslauncher.LauncherTestSupport;
import com.jalsalio.ochesslauncher.MainLauncherActivity;
import com.jalsalio.ochesslauncher.R;
import com.jalsalio.ochesslauncher.db.Constant;
import com.jalsalio.ochesslauncher.fragment.*;
import com.loveplusplus.update.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class YingYongActivityTest extends LauncherTestSupport {

    /** The home screen's ying tile, as a user taps it. */
    static YingYongActivity openYing(MainLauncherActivity home) {
        home.findViewById(R.id.ying).performClick();
        return startNext(home, YingYongActivity.class).get();
    }

    /** Swipes the pager by finger on to a page and gives that page's view once it is the one shown. */
    static View showPage(YingYongActivity ying, int index) {
        ViewPager pager = ying.findViewById(R.id.viewPager);
        while (pager.getCurrentItem() < index) {
            swipe(ying, pager);
        }
        return shownPage(ying).requireView();
    }

    static Fragment shownPage(YingYongActivity ying) {
        for (Fragment f : ying.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.isResumed()) {
                return f;
            }
        }
        throw new AssertionError("no page shown");
    }

    /** The texts a page's grid shows, item by item. */
    static List<String> titles(View page, int textId) {
        GridView grid = page.findViewById(R.id.mgridview);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView text = grid.getAdapter().getView(i, null, grid).findViewById(textId);
            titles.add(text.getText().toString());
        }
        return titles;
    }

    private void install(String pkg, String label, String launchActivity) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        if (launchActivity != null) {
            ComponentName component = new ComponentName(pkg, launchActivity);
            pm.addActivityIfNotPresent(component);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(component, filter);
        }
    }

    @Test
    public void yingTileShowsTheFourteenPagesInOrderAndOutClosesThem() {
        YingYongActivity ying = openYing(enterHome().get());
        Class<?>[] order = {Fragment1.class, Fragment2.class, Fragment3.class, Fragment4.class,
                LLFragment1.class, LLFragment2.class, LLFragment3.class, LLFragment4.class, LLFragment5.class,
                LLFragment6.class, LLFragment7.class, EGFragment1.class, EGFragment2.class, EGFragment3.class};
        assertEquals(order.length, ((ViewPager) ying.findViewById(R.id.viewPager)).getAdapter().getCount());
        for (int i = 0; i < order.length; i++) {
            showPage(ying, i);
            assertEquals(order[i], shownPage(ying).getClass());
        }
        ying.findViewById(R.id.out).performClick();
        assertTrue(ying.isFinishing());
    }

    @Test
    public void fragment1TilesStartTheirAppsAndTheEighthListsTheOtherLaunchableApps() {
        install("project.myshulteproject.com", "Schulte", "project.myshulteproject.com.activity.SelectionModeActivity");
        install("org.example.paint", "Paint", "org.example.paint.Main");
        install("com.ochess.classroom", "Classroom", "com.ochess.classroom.MainActivity");
        install("org.example.nolauncher", "Hidden", null);
        SpannableString board = new SpannableString("Whiteboard"); // a launcher entry with a styled label
        board.setSpan(new StyleSpan(Typeface.BOLD), 0, board.length(), 0);
        ResolveInfo entry = new ResolveInfo();
        entry.nonLocalizedLabel = board;
        entry.activityInfo = new ActivityInfo();
        entry.activityInfo.applicationInfo = new ApplicationInfo();
        entry.activityInfo.packageName = entry.activityInfo.applicationInfo.packageName = "org.example.board";
        entry.activityInfo.name = "org.example.board.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), entry);
        YingYongActivity ying = openYing(enterHome().get());
        View page = showPage(ying, 0);

        int[] tiles = {R.id.chess1, R.id.chess2, R.id.chess3, R.id.chess4, R.id.chess5, R.id.chess6, R.id.chess7};
        Set<String> started = new HashSet<>();
        for (int tile : tiles) {
            tap(ying, page.findViewById(tile));
            started.add(shadowOf(ying).getNextStartedActivity().getComponent().getPackageName());
        }
        assertEquals(tiles.length, started.size());
        assertTrue(started.contains("project.myshulteproject.com"));

        page.findViewById(R.id.chess8).performClick();
        assertEquals("8", shadowOf(ying).peekNextStartedActivity().getStringExtra("code"));
        AppsActivity apps = startNext(ying, AppsActivity.class).get();
        // Neither the vendor's app, this launcher, nor an app without a launcher entry is listed.
        assertEquals(Arrays.asList("Paint", "Schulte", "Whiteboard"), titles(apps.getWindow().getDecorView(), R.id.name));
        GridView grid = apps.findViewById(R.id.mgridview);
        grid.performItemClick(null, 0, 0);
        assertEquals(new ComponentName("org.example.paint", "org.example.paint.Main"),
                shadowOf(apps).getNextStartedActivity().getComponent());
        apps.findViewById(R.id.out).performClick();
        assertTrue(apps.isFinishing());
    }

    @Test
    public void llPageStartsAnInstalledCoursewareAndDownloadsAMissingOne() {
        install(Constant.llpackageName[0], Constant.llname[0], Constant.llpackageName[0] + ".MainActivity");
        YingYongActivity ying = openYing(enterHome().get());
        View page = showPage(ying, 4);
        assertEquals(Arrays.asList(Constant.llname), titles(page, R.id.textview_1));
        GridView grid = page.findViewById(R.id.mgridview);

        tap(ying, grid.getChildAt(0));
        assertEquals(Constant.llpackageName[0],
                shadowOf(ying).getNextStartedActivity().getComponent().getPackageName());

        while (shadowOf(app).getNextStartedService() != null) {
            // the home screen's own services
        }
        tap(ying, grid.getChildAt(1));
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals("https://media.example/product/blackboard/apks/kejian/" + Constant.llname[1] + ".apk",
                download.getStringExtra("url"));
        assertTrue(ShadowToast.showedToast("后台下载任务已启动..."));
    }
}
