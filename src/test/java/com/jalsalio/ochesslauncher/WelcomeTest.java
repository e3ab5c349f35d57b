/*
 * Drives the welcome activity through its three-picture banner by swiping, and checks that the
 * enter button shows only on the last page and that the banner holds exactly the three welcome
 * drawables. Tapping enter must store the installed package's version name under the AppVersion
 * key in the school preferences, then start the home launcher.
 */
package com.jalsalio.ochesslauncher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.jalsalio.ochesslauncher.db.SharedPreferenceData;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest extends LauncherTestSupport {

    @Test
    public void bannerShowsEnterOnLastPictureWhichRecordsVersionAndOpensHome() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        View enter = welcome.findViewById(R.id.btnEnter);
        // The banner's ViewPager is read as its first child, so a change to the XBanner layout
        // breaks this cast.
        ViewPager pager = (ViewPager) ((XBanner) welcome.findViewById(R.id.banner)).getChildAt(0);
        Set<Integer> pictures = new TreeSet<>();
        for (int page = 0; page < 3; page++) {
            if (page > 0) {
                swipe(welcome, pager);
            }
            assertEquals("page " + page, page == 2 ? View.VISIBLE : View.GONE, enter.getVisibility());
            // Every child the pager holds at the moment is collected, so a page seen from two
            // positions collapses to one entry in the set.
            for (int i = 0; i < pager.getChildCount(); i++) {
                pictures.add(shadowOf(((ImageView) pager.getChildAt(i)).getDrawable()).getCreatedFromResId());
            }
        }
        assertEquals(new TreeSet<>(Set.of(R.drawable.ic_w1, R.drawable.ic_w2, R.drawable.ic_w3)), pictures);
        tap(welcome, enter);
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals(version, SharedPreferenceData.getStraightStringSp(app, "AppVersion", "school"));
        startNext(welcome, MainLauncherActivity.class);
    }
}
