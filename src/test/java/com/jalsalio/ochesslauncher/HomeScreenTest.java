/*
 * Robolectric tests that drive the home screen through taps, broadcasts, key events and service
 * lifecycles, and check what it starts, shows and stores. Helpers register installed activities,
 * read the next started activity, find a started service's intent and build that service from it,
 * and run the city database service until it stops. app, enterHome, shown and waitFor come from
 * the support base class. One test waits on real time and on files appearing in the download
 * folder.
 */
package com.jalsalio.ochesslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterViewFlipper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalio.ochesslauncher.activity.QiActivity;
import com.jalsalio.ochesslauncher.activity.ScrawlActivity;
import com.jalsalio.ochesslauncher.activity.SettingsActivity;
import com.jalsalio.ochesslauncher.activity.YingYongActivity;
import com.jalsalio.ochesslauncher.service.FxService;
import com.jalsalio.ochesslauncher.service.WriteCityDBIntentService;
import com.jalsalio.ochesslauncher.utils.ManageDialog;
import com.jalsalio.ochesslauncher.utils.MyDownloadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends LauncherTestSupport {

    private void install(String pkg, String activity) {
        // Registers the component, so that starts aimed at it count as installed.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(pkg, activity));
    }

    /** The class name of the activity that home asked for after a tap on view id. */
    private static String tap(MainLauncherActivity home, int id) {
        home.findViewById(id).performClick();
        // Robolectric records started intents instead of launching them; this takes the oldest one
        // not yet read.
        Intent next = shadowOf(home).getNextStartedActivity();
        // Null means nothing was started, e.g. when a missing app led to a toast instead.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void tilesAndQuickIconsOpenTheirScreensAndApps() {
        // Component pairs in the same order as ids below, so index i of both belong together.
        String[][] apps = {{"com.javalon.englishwhiz", "com.javalon.englishwhiz.MainActivity"},
                {"com.ochess.classroom", "com.ochess.classroom.MainActivity"},
                {"com.zchd.screen.record", "com.zchd.screen.record.MainActivity"},
                {"com.ochess.cast", "com.ochess.cast.MainActivity"},
                {"com.ochess.eblackboard", "com.ochess.eblackboard.MainActivity"},
                {"com.tencent.wemeet.app", "com.tencent.wemeet.app.StartupActivity"}};
        for (String[] a : apps) {
            install(a[0], a[1]);
        }
        MainLauncherActivity home = enterHome().get();
        // The launcher's own screens are started by class.
        assertEquals(QiActivity.class.getName(), tap(home, R.id.qi));
        assertEquals(YingYongActivity.class.getName(), tap(home, R.id.ying));
        assertEquals(SettingsActivity.class.getName(), tap(home, R.id.she));
        // Each quick icon must start the matching apps entry, e.g. R.id.ke the first pair and
        // R.id.ivLive the last.
        int[] ids = {R.id.ke, R.id.yun, R.id.ivscreenrecorder, R.id.ivcast, R.id.ivBlackBoard, R.id.ivLive};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(apps[i][1], tap(home, ids[i]));
        }
    }

    @Test
    public void missingAppIsReportedNotStarted() {
        // As on a device, starting an activity that is not installed throws (granted: no permission screen).
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // With this, startActivity throws ActivityNotFoundException for components that are not
        // registered, which StartApplication.start turns into a toast.
        shadowOf(app).checkActivities(true);
        MainLauncherActivity home = enterHome().get();
        // Nothing was started, because the failure was caught.
        assertNull(tap(home, R.id.ke));
        // The toast names the package that the ke icon tried.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("com.javalon.englishwhiz"));
    }

    @Test
    public void usbIconFollowsMediaAndOpensFirstFileManager() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Two file managers are registered; the tap below must choose the mediatek one.
        install("com.mediatek.filemanager", "com.mediatek.filemanager.FileManagerOperationActivity");
        install("com.android.documentsui", "com.android.documentsui.LauncherActivity");
        MainLauncherActivity home = enterHome().get();
        ImageView usb = home.findViewById(R.id.ivUsb);
        // Broadcasts are delivered through the main looper, so idle() runs the receiver before the
        // icon is checked.
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///mnt/usb")));
        shadowOf(Looper.getMainLooper()).idle();
        // getCreatedFromResId tells which drawable the icon shows now.
        assertEquals(R.drawable.ic_usb_yes, shadowOf(usb.getDrawable()).getCreatedFromResId());
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_REMOVED, Uri.parse("file:///mnt/usb")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_usb_null, shadowOf(usb.getDrawable()).getCreatedFromResId());
        assertEquals("com.mediatek.filemanager.FileManagerOperationActivity", tap(home, R.id.ivUsb));
    }

    @Test
    public void usbWithoutFileManagerAsksUpdaterAppToFetchOne() {
        // Only the updater app is registered, so no file manager can be started.
        install("com.checkers.jcwlappupdate", "com.checkers.jcwlappupdate.MainActivity");
        MainLauncherActivity home = enterHome().get();
        home.findViewById(R.id.ivUsb).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("com.checkers.jcwlappupdate.MainActivity", next.getComponent().getClassName());
        // The extra names the file manager package that the updater app is to fetch.
        assertEquals("com.estrongs.android.pop", next.getStringExtra("packageName"));
    }

    private static void rename(MainLauncherActivity home, String name) {
        // A long click on the title opens the rename dialog.
        home.findViewById(R.id.title).performLongClick();
        ManageDialog dialog = shown(ManageDialog.class);
        ((EditText) dialog.findViewById(R.id.et_code)).setText(name);
        dialog.findViewById(R.id.go).performClick();
        // Lets work posted to the main looper run, so the title text reflects the save.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void titleRenameIsShownAndKeptAndEmptyEntryKeepsTheName() {
        MainLauncherActivity home = enterHome().get();
        TextView title = home.findViewById(R.id.title);
        String first = title.getText().toString();
        // An empty entry must leave the first title in place.
        rename(home, "");
        assertEquals(first, title.getText().toString());
        rename(home, "三年二班");
        assertEquals("三年二班", title.getText().toString());
        // A fresh activity reads the stored title, proving it was saved and not only shown.
        MainLauncherActivity again = Robolectric.buildActivity(MainLauncherActivity.class).setup().get();
        assertEquals("三年二班", ((TextView) again.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void screensaverAppearsAfterIdleMinuteAndHidesOnKey() {
        // The screensaver's timer (java.util.Timer) runs on real time: a minute passes here.
        long start = System.currentTimeMillis();
        MainLauncherActivity home = enterHome().get();
        AdapterViewFlipper flipper = home.findViewById(R.id.flipper);
        MyDownloadManager downloads = MyDownloadManager.getInstance(app);
        // Waits until the flipper has both screensaver images and both files are downloaded,
        // before the idle time is measured.
        waitFor(() -> flipper.getAdapter() != null && flipper.getAdapter().getCount() == 2
                && new File(downloads.getDownloadDir(), "s1.png").isFile()
                && new File(downloads.getDownloadDir(), "s2.png").isFile());
        View screen = home.findViewById(R.id.screen);
        assertEquals(View.GONE, screen.getVisibility());
        // 75 seconds leave room for the one-minute timer; the next line checks that it did not
        // fire early.
        waitFor(() -> screen.getVisibility() == View.VISIBLE, 75_000);
        // At least a minute must have passed since the home screen was entered.
        assertTrue(System.currentTimeMillis() - start >= 60_000);
        assertTrue(flipper.isFlipping());
        // A key press and release hide the screensaver and stop the flipping.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals(View.GONE, screen.getVisibility());
        assertFalse(flipper.isFlipping());
    }

    /** The started service of that class, created as the system would. */
    private <T extends Service> ServiceController<T> created(Class<T> type) {
        // Picks the first started intent for this class; findFirst().get() throws and fails the
        // test if none was started.
        Intent intent = shadowOf(app).getAllStartedServices().stream()
                .filter(i -> i.getComponent().getClassName().equals(type.getName())).findFirst().get();
        // Built from the recorded intent, so the service gets the same extras that the launcher
        // sent.
        return Robolectric.buildService(type, intent).create();
    }

    @Test
    public void floatingButtonOpensDrawingBoardAndLeavesWithService() {
        // Grants the overlay permission that WindowPermissionCheck.checkPermission reads.
        ShadowSettings.setCanDrawOverlays(true);
        enterHome();
        ServiceController<FxService> service = created(FxService.class);
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(WindowManager.class));
        // Finds the floating button, by its id, among the views added through the window manager.
        View button = windows.getViews().stream().map(v -> (View) v.findViewById(R.id.bu))
                .filter(v -> v != null).findFirst().get();
        button.performClick();
        // The button's click must start the drawing board.
        Intent board = shadowOf(app).getNextStartedActivity();
        assertEquals(ScrawlActivity.class.getName(), board.getComponent().getClassName());
        // Destroying the service must remove its window; afterwards no added view holds the
        // button.
        service.destroy();
        assertFalse(windows.getViews().stream().anyMatch(v -> v.findViewById(R.id.bu) != null));
    }

    /** Runs the city database service as a start of the home screen asks, until it stops itself. */
    private void writeCityDb() {
        // startCommand hands the intent to the service, which works on its own thread, hence the
        // wait below.
        WriteCityDBIntentService service = created(WriteCityDBIntentService.class).startCommand(0, 1).get();
        // Becomes true only after onHandleIntent has finished and the service has stopped itself.
        waitFor(() -> shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void cityDatabaseIsCopiedOnceAtStart() throws Exception {
        enterHome();
        writeCityDb();
        File db = app.getDatabasePath("city.db");
        try (SQLiteDatabase city = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            // A non-empty city table shows that the asset arrived as a working database.
            assertTrue(DatabaseUtils.queryNumEntries(city, "city") > 0);
        }
        // Appending one byte changes the length, so if a second copy overwrote the file, the
        // length would change back.
        Files.write(db.toPath(), new byte[]{1}, StandardOpenOption.APPEND);
        long kept = db.length();
        writeCityDb();
        // An equal length shows the second run found the file and left it.
        assertEquals(kept, db.length());
    }
}
