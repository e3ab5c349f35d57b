/*
 * Tests ResActivity's download grid. It lists apps from Apks.xml on the stub server, hides those
 * installed at the listed version, and downloads a tapped entry into the icheny folder of external
 * storage. Taps toggle between start, pause and resume, and tapping a finished file opens the
 * system installer. Partial files ending in .part let a download continue from what already came.
 * Destroying the activity cancels every download and deletes partial files.
 */
package com.jalsalio.ochesslauncher.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Process;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalsalio.ochesslauncher.LauncherTestSupport;
import com.jalsalio.ochesslauncher.R;
import com.jalsalio.ochesslauncher.bean.AppInfo;
import com.jalsalio.ochesslauncher.stub.VendorServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ResActivityTest extends LauncherTestSupport {
    /**
     * Host and path prefix of the package list and APKs; served prepends the stub's file root, and
     * the HTTPS checks prepend the scheme.
     */
    private static final String APKS = "w.downloads.example/product/apks/";

    /**
     * The home screen is entered first, then ResActivity is built on its own; the wait covers the
     * list fetch, after which the grid has an adapter.
     */
    private ActivityController<ResActivity> openRes() {
        enterHome();
        ActivityController<ResActivity> res = Robolectric.buildActivity(ResActivity.class).setup();
        GridView gv = res.get().findViewById(R.id.gv);
        waitFor(() -> gv.getAdapter() != null);
        return res;
    }

    /**
     * Builds a fresh item view for the click and passes the position as the id as well.
     */
    private static void tap(ResActivity res, int position) {
        GridView gv = res.findViewById(R.id.gv);
        gv.performItemClick(gv.getAdapter().getView(position, null, gv), position, position);
    }

    /**
     * Builds a fresh item view on each call, so the text reflects the adapter's state at that
     * moment, not a view kept from before.
     */
    private static String itemText(ResActivity res, int position, int id) {
        GridView gv = res.findViewById(R.id.gv);
        return ((TextView) gv.getAdapter().getView(position, null, gv).findViewById(id)).getText().toString();
    }

    private static File icheny(String name) {
        return new File(Environment.getExternalStorageDirectory(), "icheny/" + name);
    }

    private static byte[] served(String path) throws Exception {
        return Files.readAllBytes(new File(VendorServers.FILES, APKS + path).toPath());
    }

    @Test
    public void tapDownloadsWithProgressInItemAndBar() throws Exception {
        ResActivity res = openRes().get();
        GridView gv = res.findViewById(R.id.gv);
        assertEquals(4, gv.getAdapter().getCount());
        assertEquals(Arrays.asList("趣味国象", "国象拼图", "马头书", "chessKing"),
                Arrays.asList(itemText(res, 0, R.id.name), itemText(res, 1, R.id.name),
                        itemText(res, 2, R.id.name), itemText(res, 3, R.id.name)));
        ImageView icon = gv.getAdapter().getView(0, null, gv).findViewById(R.id.icon);
        // The first entry's icon must come from the bundled gjxq_ochess drawable.
        assertEquals(R.drawable.gjxq_ochess, shadowOf(icon.getDrawable()).getCreatedFromResId());

        tap(res, 0);
        assertTrue(ShadowToast.showedToast("开始下载"));
        waitFor(() -> icheny("Adisc.apk").exists());
        assertArrayEquals(served("Adisc.apk"), Files.readAllBytes(icheny("Adisc.apk").toPath()));
        // The item shows a whole percentage while the bar's text has two decimals; both read 100
        // once the file is complete.
        assertEquals("100%", itemText(res, 0, R.id.tv_anzhuang));
        assertEquals(100, ((ProgressBar) res.findViewById(R.id.pb_progress1)).getProgress());
        assertEquals("100.00%", ((TextView) res.findViewById(R.id.tv_progress1)).getText().toString());
        assertEquals("下载完成!", ShadowToast.getTextOfLatestToast());
        // the list and the package both come over HTTPS
        assertTrue(servers.requests.containsAll(Arrays.asList("https://" + APKS + "Apks.xml", "https://" + APKS + "Adisc.apk")));
    }

    @Test
    public void tapDuringDownloadPausesAndNextTapFinishesFromWhatCame() throws Exception {
        ResActivity res = openRes().get();
        tap(res, 1);
        // A second tap on a running download pauses it, and the third tap below resumes it.
        tap(res, 1);
        assertTrue(ShadowToast.showedToast("下载暂停"));
        assertFalse(res.mDownloadManager.isDownloading(res.pintuUrl));
        tap(res, 1);
        waitFor(() -> icheny("PinTu.apk").exists());
        assertArrayEquals(served("PinTu.apk"), Files.readAllBytes(icheny("PinTu.apk").toPath()));

        // what an earlier download kept is not fetched again: only the rest is asked for
        byte[] matou = served("matou.apk");
        byte[] kept = {'k', 'e', 'p', 't'};
        icheny("").mkdirs();
        // A four-byte partial file is planted before the tap, as if an earlier download had
        // stopped there.
        Files.write(icheny("matou.apk.part").toPath(), kept);
        tap(res, 2);
        waitFor(() -> icheny("matou.apk").exists());
        byte[] expected = matou.clone();
        // The expected bytes are the served APK with its first four bytes replaced by k, e, p, t,
        // so the file matches only if the download began writing at offset 4.
        System.arraycopy(kept, 0, expected, 0, kept.length);
        assertArrayEquals(expected, Files.readAllBytes(icheny("matou.apk").toPath()));
    }

    @Test
    public void tapOnFinishedFileOpensInstaller() throws Exception {
        ResActivity res = openRes().get();
        tap(res, 2);
        waitFor(() -> icheny("matou.apk").exists());
        // A second tap on a completed entry must hand the file to the installer instead of
        // downloading it again.
        tap(res, 2);
        Intent install = shadowOf(res).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // handed over through the FileProvider, with the installer allowed to read it
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertArrayEquals(served("matou.apk"), res.getContentResolver().openInputStream(install.getData()).readAllBytes());
        // After starting the installer the activity kills its own process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void appAtListedVersionIsNotOfferedButOlderOneIs() {
        // Three packages are installed at chosen version codes; two of the four entries drop out,
        // and what remains is PinTu followed by chessKing, in list order.
        install("com.ue.keychess", 12);
        install("com.ochess.pintu", 4);
        install("jwtc.android.chess", 3);
        ResActivity res = openRes().get();
        GridView gv = res.findViewById(R.id.gv);
        assertEquals(2, gv.getAdapter().getCount());
        assertEquals("PinTu", ((AppInfo) gv.getAdapter().getItem(0)).getName());
        assertEquals("chessKing", ((AppInfo) gv.getAdapter().getItem(1)).getPkgName());
    }

    @Test
    public void closingCancelsEveryDownload() throws Exception {
        ActivityController<ResActivity> controller = openRes();
        ResActivity res = controller.get();
        icheny("").mkdirs();
        // A two-byte partial file for the first entry exists even though that entry is never
        // tapped, and destroying the activity must still delete it.
        Files.write(icheny("Adisc.apk.part").toPath(), new byte[]{1, 2});
        tap(res, 1);
        // The second and fourth entries are started, so two downloads are running when the
        // activity is torn down.
        tap(res, 3);
        controller.pause().stop().destroy();

        assertFalse(icheny("Adisc.apk.part").exists());
        // Cancelling resets the first progress text to 0%.
        assertEquals("0%", ((TextView) res.findViewById(R.id.tv_progress1)).getText().toString());
        assertFalse(res.mDownloadManager.isDownloading(res.pintuUrl));
        assertEquals("下载已取消!", ShadowToast.getTextOfLatestToast());
        // The cancelled downloads wind down after destroy returns, so the test waits until neither
        // partial file remains, then checks that no finished file was left.
        waitFor(() -> !icheny("PinTu.apk.part").exists() && !icheny("chessking.zip.part").exists());
        assertFalse(icheny("PinTu.apk").exists());
        assertFalse(icheny("chessking.zip").exists());
    }

    /**
     * Unlike ApksActivityTest, this sets the int versionCode field.
     */
    private void install(String packageName, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
