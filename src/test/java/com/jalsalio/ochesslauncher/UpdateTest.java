/*
 * Tests the app's update paths end to end against VendorServers. It covers the offer the home
 * screen makes on its own, the one behind the settings screen's upLauncher button,
 * SettingsActivity.check called directly, and UpdateVersionService reading an XML file. Each test
 * waits for an offer alert by its title and accepts or declines it. It then waits either for the
 * installer intent, comparing the downloaded file byte for byte with the one under
 * VendorServers.FILES, or for a toast. awaitAlert, awaitInstaller and served are the shared
 * helpers, all built on LauncherTestSupport.waitFor.
 */
package com.jalsalio.ochesslauncher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;


import com.jalsalio.ochesslauncher.activity.SettingsActivity;
import com.jalsalio.ochesslauncher.stub.VendorServers;
import com.jalsalio.ochesslauncher.updateversion.UpdateVersionService;
import com.loveplusplus.update.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends LauncherTestSupport {
    /**
     * Host and path as they are laid out under VendorServers.FILES; LAUNCHER_URL is the same file
     * over https.
     */
    static final String LAUNCHER_APK = "w.launcher.example/product/launcher/Blackboard-4.1.7.apk";
    static final String LAUNCHER_URL = "https://" + LAUNCHER_APK;

    /** Waits for a showing alert dialog with this title and returns it. */
    public static AlertDialog awaitAlert(String title) {
        // Only the latest alert dialog is checked, so an older one still showing with this title
        // is not found.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && title.contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Runs the main looper until an installer is opened and returns the file it was opened for. */
    public static File awaitInstaller(Activity from, File dir) {
        Intent[] installer = new Intent[1];
        waitFor(() -> {
            // Each pass drains the application's started-activity queue and keeps the last APK
            // view intent; any other intents taken off the queue are gone for later checks.
            for (Intent i; (i = shadowOf(from.getApplication()).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(i.getAction())
                        && "application/vnd.android.package-archive".equals(i.getType())) {
                    installer[0] = i;
                }
            }
            return installer[0] != null;
        });
        // The installer must be granted read access to the file's content URI.
        assertTrue((installer[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        String path = installer[0].getData().getPath();
        // Only the last path segment of the content URI is kept and placed under dir, so the URI's
        // other segments need not match the disk layout.
        return new File(dir, path.substring(path.lastIndexOf('/') + 1));
    }

    public static byte[] served(String hostAndPath) throws Exception {
        // Reads the file with that host and path under VendorServers.FILES, which holds the bytes
        // a download must equal.
        return Files.readAllBytes(new File(VendorServers.FILES, hostAndPath).toPath());
    }

    @Test
    public void homeOffersNewerLauncherAndInstallsItsCheckedDownload() throws Exception {
        MainLauncherActivity home = enterHome().get();
        AlertDialog offer = awaitAlert("发现新版本 Blackboard 4.1.7");
        assertEquals("修复了若干问题", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        File apk = awaitInstaller(home, home.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
        assertEquals("Blackboard-4.1.7.apk", apk.getName());
        assertArrayEquals(served(LAUNCHER_APK), Files.readAllBytes(apk.toPath()));
        // The servers recorded both the update description and the APK download as full https
        // URLs.
        assertTrue(servers.requests.containsAll(Arrays.asList("https://w.launcher.example/product/update.json", LAUNCHER_URL)));
    }

    @Test
    public void checkInstallsNothingWhenTheDownloadIsWrongOrMissing() {
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The first call offers the served launcher file, but the test expects it to be refused as
        // wrong after download; the second call offers a file the server does not have.
        screen.check(true, true, false, false, false, 998, LAUNCHER_URL, "00000000000000000000000000000000",
                1, "Blackboard 4.1.7", 417, "修复了若干问题");
        awaitAlert("发现新版本 Blackboard 4.1.7").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.showedToast("文件校验失败，未安装"));

        screen.check(true, true, false, false, false, 998, "https://w.launcher.example/product/launcher/missing.apk",
                "00000000000000000000000000000000", 1, "Blackboard 4.1.8", 418, "");
        awaitAlert("发现新版本 Blackboard 4.1.8").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.showedToast("下载失败"));
        // Drains every activity started on the application and fails on any view intent, so
        // neither case opened an installer.
        for (Intent i; (i = shadowOf(screen.getApplication()).getNextStartedActivity()) != null; ) {
            assertTrue("installer opened: " + i, !Intent.ACTION_VIEW.equals(i.getAction()));
        }
    }

    @Test
    public void settingsUpdateSystemOffersLauncherAndDownloadServiceInstallsIt() throws Exception {
        MainLauncherActivity home = enterHome().get();
        // The home screen makes its own offer first; declining it leaves the settings check to
        // make the next one.
        awaitAlert("发现新版本 Blackboard 4.1.7").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        home.findViewById(R.id.she).performClick();
        SettingsActivity settings = startNext(home, SettingsActivity.class).get();
        settings.findViewById(R.id.upLauncher).performClick();
        AlertDialog offer = awaitAlert("New version Blackboard 4.1.7");
        assertEquals("修复了若干问题", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent[] service = new Intent[1];
        waitFor(() -> { // the home screen's own services come first
            // Started services queue on the application; services that are not DownloadService are
            // taken off and skipped until the first DownloadService start.
            for (Intent i; service[0] == null && (i = shadowOf(app).getNextStartedService()) != null; ) {
                service[0] = DownloadService.class.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return service[0] != null;
        });
        assertEquals(LAUNCHER_URL, service[0].getStringExtra("url"));
        // Robolectric only records startService, so the service is built and given its start
        // command here to run the download.
        Robolectric.buildService(DownloadService.class, service[0]).create().startCommand(0, 1);
        File apk = awaitInstaller(settings, app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
        assertArrayEquals(served(LAUNCHER_APK), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void updateVersionServiceOffersLauncherXmlVersionAndInstallsIt() throws Exception {
        // External storage is marked mounted before the check, and the APK is then looked for in
        // its download folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        new UpdateVersionService("https://w.sample-vendor.example/product/blackboard/launcher.xml", screen).checkUpdate();
        AlertDialog offer = awaitAlert("软件更新");
        assertTrue(shadowOf(offer).getMessage().toString().endsWith("新增课件升级"));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        File download = new File(Environment.getExternalStorageDirectory(), "download");
        File apk = awaitInstaller(screen, download);
        // By now the newest alert must carry this title, so a second alert has followed the offer.
        assertEquals("正在更新", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals("Blackboard.apk", apk.getName());
        assertArrayEquals(served("w.sample-vendor.example/product/blackboard/Blackboard.apk"),
                Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void withCurrentVersionEveryCheckSaysThereIsNoNewUpdate() {
        // Raises the installed package's version code before any screen starts, so every check
        // compares the offered versions against this value.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(418);
        // The toast text comes from the update library's own strings, so it matches whatever
        // locale the resources resolve to.
        String noNewUpdate = app.getString(com.loveplusplus.update.R.string.android_auto_update_toast_no_new_update);

        MainLauncherActivity home = enterHome().get();
        waitFor(() -> ShadowToast.showedToast(noNewUpdate));
        home.findViewById(R.id.she).performClick();
        SettingsActivity settings = startNext(home, SettingsActivity.class).get();
        // Clears the home screen's toast, so the wait below needs a new toast from settings.
        ShadowToast.reset();
        settings.findViewById(R.id.upLauncher).performClick();
        waitFor(() -> ShadowToast.showedToast(noNewUpdate));

        new UpdateVersionService("https://w.sample-vendor.example/product/blackboard/launcher.xml", settings).checkUpdate();
        waitFor(() -> ShadowToast.showedToast("已经是新版本"));
        // No offer alert was shown at any point in the test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
