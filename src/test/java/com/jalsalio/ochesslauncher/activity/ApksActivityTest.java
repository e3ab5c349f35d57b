/*
 * Exercises ApksActivity, the courseware updater reached from home through settings. One test
 * stages installed versions and waits for the grid to fill from update.json. It then taps an
 * entry, confirms the new-version dialog and checks that the APK handed to the installer matches
 * what the stub server serves. The other test checks that a first opening only records the banner
 * picture version, and that a later opening shows the banner and downloads its PNGs.
 */
package com.jalsalio.ochesslauncher.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.jalsalio.ochesslauncher.LauncherTestSupport;
import com.jalsalio.ochesslauncher.MainLauncherActivity;
import com.jalsalio.ochesslauncher.R;
import com.jalsalio.ochesslauncher.UpdateTest;
import com.jalsalio.ochesslauncher.db.SharedPreferenceData;
import com.jalsalio.ochesslauncher.utils.MyDownloadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ApksActivityTest extends LauncherTestSupport {

    /**
     * Registers a fake installed package that has only a name and a long version code.
     */
    private void install(String packageName, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.setLongVersionCode(versionCode);
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void coursewareUpdateListsMissingAndOlderAppsAndInstallsATappedOne() throws Exception {
        install("com.example.chesspuzzle", 11); // update.json: 12, so it is listed
        install("com.example.chessclock", 5);   // update.json: 5, up to date
        MainLauncherActivity home = enterHome().get();
        home.findViewById(R.id.she).performClick();
        SettingsActivity settings = startNext(home, SettingsActivity.class).get();
        settings.findViewById(R.id.kjsj).performClick();
        ApksActivity apks = startNext(settings, ApksActivity.class).get();

        GridView grid = apks.findViewById(R.id.gv);
        // The list is fetched, so the grid has no adapter until it arrives, and the progress bar
        // must be gone by then.
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(View.GONE, apks.findViewById(R.id.number_progress_bar).getVisibility());
        // Of the two packages installed, only the older chesspuzzle is offered; chessclock at its
        // listed version 5 drops out.
        ListAdapter adapter = grid.getAdapter();
        assertEquals(2, adapter.getCount()); // the code-1 entry is never listed
        View first = adapter.getView(0, null, grid);
        assertEquals("国象拼图", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals("安装", ((TextView) first.findViewById(R.id.tv_anzhuang)).getText().toString());
        assertEquals("马头书", ((TextView) adapter.getView(1, null, grid).findViewById(R.id.name)).getText().toString());

        grid.performItemClick(first, 0, 0);
        UpdateTest.awaitAlert("发现新版本 ").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // awaitInstaller waits for the installer and yields the downloaded file, which must lie
        // under the app's own external Downloads directory.
        File apk = UpdateTest.awaitInstaller(apks, apks.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
        assertArrayEquals(UpdateTest.served("w.launcher.example/product/apks/ChessPuzzle.apk"),
                Files.readAllBytes(apk.toPath()));
        // Both the list and the package must have been requested over HTTPS from the update host.
        assertTrue(servers.requests.containsAll(Arrays.asList("https://w.launcher.example/product/update.json",
                "https://w.launcher.example/product/apks/ChessPuzzle.apk")));
    }

    @Test
    public void bannerShowsUpdatePngPicturesOnTheNextOpening() throws Exception {
        // The first opening fetches the picture list and records its version as 1, so the test
        // waits for that record rather than for the pictures.
        Robolectric.buildActivity(ApksActivity.class).setup();
        waitFor(() -> SharedPreferenceData.getStraightIntSp(app, "updatePngVersion", "school") == 1);

        // A second, separate opening must now show the banner and fetch both pictures into
        // MyDownloadManager's directory.
        ApksActivity second = Robolectric.buildActivity(ApksActivity.class).setup().get();
        assertEquals(View.VISIBLE, second.findViewById(R.id.banner).getVisibility());
        MyDownloadManager pictures = MyDownloadManager.getInstance(app);
        waitFor(() -> new File(pictures.getDownloadDir(), "banner1.png").isFile()
                && new File(pictures.getDownloadDir(), "banner2.png").isFile());
        // Only banner2 is compared byte for byte with the served copy; banner1 is checked only for
        // existence.
        assertArrayEquals(UpdateTest.served("www.launcher.example/updatepng/banner2.png"),
                Files.readAllBytes(new File(pictures.getDownloadDir(), "banner2.png").toPath()));
    }
}
