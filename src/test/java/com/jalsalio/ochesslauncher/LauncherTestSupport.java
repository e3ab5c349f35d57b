/*
 * Shared setup and user-like steps for the Robolectric screen tests. Before each test it starts
 * fresh VendorServers and gets the application. After each test it waits for the app's two OkHttp
 * clients to finish their running calls, then stops the servers. waitFor is how the tests let
 * background work land: it runs the paused main looper and polls in real time. passWelcome,
 * startNext and awaitRegisterDialog must run in that order, as enterHome does, because each reads
 * what the step before left behind: first the next started intent, then the dialogs shown.
 */
package com.jalsalio.ochesslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.jalsalio.ochesslauncher.download.HttpUtil;
import com.jalsalio.ochesslauncher.stub.VendorServers;
import com.jalsalio.ochesslauncher.utils.ManageRegisterDialog;
import com.jalsalio.ochesslauncher.utils.OkHttpUtils;
import com.stx.xhb.xbanner.XBanner;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * The base of the screen tests: the vendor's stand-in servers run, and {@link #enterHome()} goes
 * from the launcher entry to the home screen as a user does, behind the licence check.
 */
public abstract class LauncherTestSupport {
    protected VendorServers servers;
    protected Application app;

    @Before
    public void startServers() throws Exception {
        servers = VendorServers.start();
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps its roots in a static cache, which would hold an earlier test's folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so if the library renames it, getDeclaredField throws and every
        // test fails in setup.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void stopServers() throws Exception {
        // The answers to the app's OkHttp calls reach their screens in this test, not in the next one.
        List<Dispatcher> dispatchers = Arrays.asList(dispatcherOf(OkHttpUtils.class, null, "CLIENT"),
                dispatcherOf(HttpUtil.class, HttpUtil.getInstance(), "client"));
        // Only running calls are counted; calls still queued in a dispatcher are not waited on.
        waitFor(() -> dispatchers.stream().allMatch(dispatcher -> dispatcher.runningCallsCount() == 0));
        servers.stop();
    }

    /**
     * Throws a reflection exception if the field is missing, and a ClassCastException if it does
     * not hold an OkHttpClient.
     */
    private static Dispatcher dispatcherOf(Class<?> owner, Object instance, String field) throws Exception {
        Field client = owner.getDeclaredField(field);
        client.setAccessible(true);
        return ((OkHttpClient) client.get(instance)).dispatcher();
    }

    /** Runs the main looper until condition holds, letting background threads work; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 10_000);
    }

    /** As waitFor(condition), for up to millis of real time. */
    public static void waitFor(BooleanSupplier condition, long millis) {
        // The condition is always checked at least once, after a looper idle; with millis 0, a
        // condition that is false on the first check fails at once.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // idle runs only the tasks already due on the paused main looper and does not move its
            // clock; answers that OkHttp threads post there show up on a later pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not reached in time", System.currentTimeMillis() < end);
            try {
                // The sleep is real time, which gives background threads a chance to post before
                // the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity that activity last asked for, as the system would. */
    public static <T extends Activity> ActivityController<T> startNext(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call for the
        // same start gets null or a later intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + type.getSimpleName() + " but got " + next,
                next != null && next.getComponent() != null
                        && next.getComponent().getClassName().equals(type.getName()));
        // setup runs create, start, post-create, resume and visible, so the returned activity is
        // laid out and showing.
        return Robolectric.buildActivity(type, next).setup();
    }

    /** The welcome as a user passes it: to the last picture, then enter, which asks for the home screen. */
    public static WelcomeActivity passWelcome() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The XBanner's first child is cast to ViewPager; if that child is anything else, the cast
        // fails.
        ViewPager pager = (ViewPager) ((XBanner) welcome.findViewById(R.id.banner)).getChildAt(0);
        // With a count of 3, the loop swipes from page 0 to 1 and from 1 to 2, then stops; a swipe
        // that does not advance exactly one page fails inside swipe.
        while (pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
            swipe(welcome, pager);
        }
        tap(welcome, welcome.findViewById(R.id.btnEnter));
        return welcome;
    }

    /**
     * A finger drawn from right to left across pager, as touch events through the activity; then
     * the looper's clock runs frame by frame with the pager's scroll until it settles. Fails unless
     * the pager moved on by one page.
     */
    public static void swipe(Activity activity, ViewPager pager) {
        int page = pager.getCurrentItem();
        // An array, so that the anonymous listener can write to it; it ends true only if the last
        // state change was to idle.
        boolean[] settled = {false};
        ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                settled[0] = state == ViewPager.SCROLL_STATE_IDLE;
            }
        };
        pager.addOnPageChangeListener(listener);
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        // Drags along the vertical middle from 80% to 20% of the width; for a pager 1000 pixels
        // wide at x 0, the five moves land at 680, 560, 440, 320 and 200.
        float y = at[1] + pager.getHeight() / 2f;
        float from = at[0] + pager.getWidth() * 0.8f;
        float to = at[0] + pager.getWidth() * 0.2f;
        long down = SystemClock.uptimeMillis();
        touch(activity, down, MotionEvent.ACTION_DOWN, from, y);
        for (int i = 1; i <= 5; i++) {
            touch(activity, down, MotionEvent.ACTION_MOVE, from + (to - from) * i / 5, y);
        }
        touch(activity, down, MotionEvent.ACTION_UP, to, y);
        // At most 100 frames of 16 ms, which is 1.6 s of looper time; computeScroll is called each
        // frame so the pager's scroller follows the advanced clock.
        for (int frame = 0; frame < 100 && !settled[0]; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
        pager.removeOnPageChangeListener(listener);
        assertTrue("the pager settled", settled[0]);
        assertEquals("swiped from page " + page, page + 1, pager.getCurrentItem());
        // Checks that the page is fully in place: on page 1 of a 1280 pixel pager with no margin,
        // scrollX must be 1280.
        assertEquals((page + 1) * (pager.getWidth() + pager.getPageMargin()), pager.getScrollX());
    }

    /** A finger's tap on the middle of view, as touch events through the activity. */
    public static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(activity, down, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, down, MotionEvent.ACTION_UP, x, y);
        // Half a second of looper time lets the click, and anything it posts, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void touch(Activity activity, long downTime, int action, float x, float y) {
        // Moving the clock 10 ms first gives each event a later time than the one before, so the
        // down and up are never simultaneous and a drag has a speed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Waits for the licence server's refusal and the register dialog it brings. */
    public static ManageRegisterDialog awaitRegisterDialog() {
        // The dialog is looked up again after the wait; nothing runs the looper between the two
        // lookups, so both find the same dialog.
        waitFor(() -> shown(ManageRegisterDialog.class) != null);
        return shown(ManageRegisterDialog.class);
    }

    /** The newest showing dialog of that type, or null. */
    public static <T extends Dialog> T shown(Class<T> type) {
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                found = type.cast(dialog);
            }
        }
        return found;
    }

    /** From the launcher entry to the home screen: welcome, refused licence, "next" for today. */
    public ActivityController<MainLauncherActivity> enterHome() {
        WelcomeActivity welcome = passWelcome();
        ActivityController<MainLauncherActivity> home = startNext(welcome, MainLauncherActivity.class);
        Dialog register = awaitRegisterDialog();
        register.findViewById(R.id.next).performClick();
        // A single idle: the dismissal's work that is already due runs, but nothing waits for the
        // dialog to be gone.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }
}
