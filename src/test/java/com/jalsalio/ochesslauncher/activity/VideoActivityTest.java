package com.jalsalio.ochesslauncher.activity;

import static com.jalsalio.ochesslauncher.activity.YingYongActivityTest.openYing;
import static com.jalsalio.ochesslauncher.activity.YingYongActivityTest.showPage;
import static com.jalsalio.ochesslauncher.activity.YingYongActivityTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;

import com.jalsalio.ochesslauncher.LauncherTestSupport;
import com.jalsalio.ochesslauncher.R;
import com.jalsalio.ochesslauncher.db.MySharedPreference;
import com.jalsalio.ochesslauncher.view.MyVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest extends LauncherTestSupport {

    @Test
    public void egTitleOpensItsVideoThatPlaysAgainWhenItEnds() {
        YingYongActivity ying = openYing(enterHome().get());
        // Nothing saved yet: songs in the zhongw folder.
        View page = showPage(ying, 11);
        assertEquals(8, titles(page, R.id.name).size());
        assertEquals("三个和尚", titles(page, R.id.name).get(0));
        ((GridView) page.findViewById(R.id.mgridview)).performItemClick(null, 0, 0);

        VideoActivity video = startNext(ying, VideoActivity.class).get();
        MyVideoView view = video.findViewById(R.id.video);
        ShadowVideoView player = shadowOf(view);
        String url = "http://media.example/product/blackboard/apks/ke/erge/zhongw/video/三个和尚.mp4";
        assertEquals(url, player.getVideoPath());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertNotNull(ReflectionHelpers.getField(view, "mMediaController"));

        view.stopPlayback();
        player.getOnCompletionListener().onCompletion(null);
        assertEquals(url, player.getVideoPath());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        video.findViewById(R.id.out).performClick();
        assertTrue(video.isFinishing());
    }

    @Test
    public void egPagesFollowTheSavedCategoryAndTheEmptyStoryTitleSaysSo() {
        MySharedPreference.setFile1(app, 1);
        MySharedPreference.setFile2(app, 1);
        YingYongActivity ying = openYing(enterHome().get());
        assertEquals("共工怒触不周山", titles(showPage(ying, 11), R.id.name).get(0));
        assertEquals(8, titles(showPage(ying, 11), R.id.name).size());
        assertEquals("年的传说", titles(showPage(ying, 12), R.id.name).get(0));
        assertEquals(8, titles(showPage(ying, 12), R.id.name).size());
        View page = showPage(ying, 13);
        assertEquals(Arrays.asList("雷公", "鲤鱼跳龙门", "鸡王镇宅", ""), titles(page, R.id.name));

        while (shadowOf(ying).getNextStartedActivity() != null) {
            // the home screen's permission requests
        }
        ((GridView) page.findViewById(R.id.mgridview)).performItemClick(null, 3, 3);
        assertEquals("未找到资源文件", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ying).getNextStartedActivity());
    }
}
