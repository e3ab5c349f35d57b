package com.jalsalio.ochesslauncher;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void welcomeStarts() {
        WelcomeActivity a = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNotNull(a.findViewById(R.id.btnEnter));
        a.findViewById(R.id.btnEnter).performClick();
        MainLauncherActivity m = Robolectric.buildActivity(MainLauncherActivity.class).setup().get();
        assertNotNull(m.findViewById(R.id.qi));
    }
}
