/*
 * Tests the home screen's licence check against VendorServers: what it asks the server, which
 * dialog it shows, and what it stores in MySharedPreference. Each test opens the home screen
 * through the welcome, sometimes after setting the stored state first. It then counts the /device
 * requests that the servers recorded and the dialogs that Robolectric saw shown. Both counts grow
 * over the whole test, so await names which occurrence of a dialog type it expects.
 */
package com.jalsalio.ochesslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsalio.ochesslauncher.db.MySharedPreference;
import com.jalsalio.ochesslauncher.utils.CertificationExpiredDialog;
import com.jalsalio.ochesslauncher.utils.ManageRegisterDialog;
import com.jalsalio.ochesslauncher.utils.Md5Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class LicenceTest extends LauncherTestSupport {

    /** The licence server's requests to /device/{endpoint}, in order. */
    private String[] asked(String endpoint) {
        // The prefix runs up to the "?", so asking for "verify" does not also count a request to
        // /device/verifyX.
        return servers.requests.stream()
                .filter(url -> url.startsWith("api.launcher.example/device/" + endpoint + "?"))
                .toArray(String[]::new);
    }

    /** The dialogs of one type shown so far, in order (the update offer may show its own). */
    private static List<Dialog> shownAll(Class<? extends Dialog> type) {
        return ShadowDialog.getShownDialogs().stream().filter(type::isInstance).collect(Collectors.toList());
    }

    /** Waits for the n-th dialog of that type to show. */
    private static Dialog await(Class<? extends Dialog> type, int n) {
        // The size must match exactly: if a later dialog of the type has already shown, the wait
        // fails instead of returning the n-th one.
        waitFor(() -> shownAll(type).size() == n && shownAll(type).get(n - 1).isShowing());
        return shownAll(type).get(n - 1);
    }

    /** The welcome, then the home screen, which checks the licence. */
    private static MainLauncherActivity openHome() {
        return startNext(passWelcome(), MainLauncherActivity.class).get();
    }

    /** As the code stores it: valid, last verified on an earlier day. */
    private void validOnAnEarlierDay() {
        // Any date string before today works here; the app then finds its last verification on an
        // earlier day.
        MySharedPreference.setIsValid(app, true);
        MySharedPreference.setCurrentTime(app, "2000-01-01");
    }

    @Test
    public void aDeviceNeverVerifiedIsRefusedAndGetsTheRegisterDialog() {
        openHome();
        await(ManageRegisterDialog.class, 1);
        assertEquals(1, asked("verify").length);
        // The device serial from Md5Util is sent as mac, followed by another parameter.
        assertTrue(asked("verify")[0].contains("mac=" + Md5Util.getSN(app) + "&"));
    }

    @Test
    public void goSendsTheThreeFieldsIsRefusedAndTheDeviceStaysUnregistered() {
        openHome();
        Dialog register = await(ManageRegisterDialog.class, 1);
        ((EditText) register.findViewById(R.id.et_code)).setText("Room101");
        ((EditText) register.findViewById(R.id.et_user_name)).setText("Li");
        ((EditText) register.findViewById(R.id.et_user_phone)).setText("13800000000");
        register.findViewById(R.id.go).performClick();
        // go sends the request in the background, so the test waits for it to be recorded before
        // checking its query.
        waitFor(() -> asked("register").length == 1);
        assertTrue(asked("register")[0].contains(
                "mac=" + Md5Util.getSN(app) + "&name=Room101&user_name=Li&user_phone=13800000000&"));
        // A refused registration leaves the dialog up and the device invalid, so opening home
        // again verifies again and shows a second register dialog.
        assertTrue(register.isShowing());
        assertFalse(MySharedPreference.getIsValid(app));

        openHome();
        await(ManageRegisterDialog.class, 2);
        assertEquals(2, asked("verify").length);
    }

    @Test
    public void nextLetsTheUserOnForTodayAndALaterDayIsVerifiedAgain() {
        openHome();
        Dialog register = await(ManageRegisterDialog.class, 1);
        register.findViewById(R.id.next).performClick();
        // next dismisses the dialog at once, without waiting on any server call.
        assertFalse(register.isShowing());

        MainLauncherActivity again = openHome();
        // On the same day, the second home screen makes no request, shows no dialog, and keeps
        // vPullClick gone.
        assertEquals(1, shownAll(ManageRegisterDialog.class).size());
        assertEquals(0, shownAll(CertificationExpiredDialog.class).size());
        assertEquals(View.GONE, again.findViewById(R.id.vPullClick).getVisibility());
        assertEquals(1, asked("verify").length);

        // Moving the stored day back makes the next home screen verify again.
        MySharedPreference.setCurrentTime(app, "2000-01-01");
        openHome();
        waitFor(() -> asked("verify").length == 2);
    }

    @Test
    public void aDeviceValidOnAnEarlierDayGetsTheExpiredDialogWhoseGoAsksAgain() {
        validOnAnEarlierDay();
        MainLauncherActivity home = openHome();
        Dialog expired = await(CertificationExpiredDialog.class, 1);
        assertEquals(1, asked("verify").length);
        // vPullClick shows while the expired dialog is up, and the dialog displays the same serial
        // that the app sends as mac.
        assertEquals(View.VISIBLE, home.findViewById(R.id.vPullClick).getVisibility());
        assertEquals(Md5Util.getSN(app), ((TextView) expired.findViewById(R.id.tv_code)).getText().toString());
        // Back does not dismiss the expired dialog.
        expired.onBackPressed();
        assertTrue(expired.isShowing());

        // go clears the stored day and finishes home, which asks for a new MainLauncherActivity;
        // that one has no stored day, so it asks the server again and is refused.
        expired.findViewById(R.id.go).performClick();
        assertEquals("", MySharedPreference.getCurrentTime(app));
        assertTrue(home.isFinishing());
        startNext(home, MainLauncherActivity.class);
        await(ManageRegisterDialog.class, 1);
        assertEquals(2, asked("verify").length);
    }

    @Test
    public void anUnreachableServerIsReportedAsANetworkErrorWithoutACrash() throws Exception {
        servers.stop();
        // Binding port 0 picks a free port, and closing it before use leaves a port nothing
        // listens on, so every connection through the proxy is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        // With both properties set, the app's HTTP calls are sent to that closed local port.
        System.setProperty("http.proxyHost", "127.0.0.1");

        // Never verified: the update check and the licence check each report it.
        openHome();
        // One toast per failed check; the toast count keeps growing through the test, so the
        // second part waits for four.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());

        // Valid on an earlier day: verify() fails the same way and the home screen stays free.
        validOnAnEarlierDay();
        MainLauncherActivity home = openHome();
        waitFor(() -> ShadowToast.shownToastCount() == 4);
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, home.findViewById(R.id.vPullClick).getVisibility());
        assertEquals(0, shownAll(ManageRegisterDialog.class).size() + shownAll(CertificationExpiredDialog.class).size());
    }
}
