package com.jalsalio.ochesslauncher;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest extends LauncherTestSupport {
    @Test
    public void welcomeStarts() {
        MainLauncherActivity m = enterHome().get();
        assertNotNull(m.findViewById(R.id.qi));
    }
}
