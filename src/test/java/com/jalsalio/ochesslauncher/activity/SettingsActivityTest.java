/*
 * Tests the settings screen opened from the home launcher's she tile. Each button is tapped, and
 * the test checks the intent it starts, the toast it shows or the dialog it raises. Apps it starts
 * are faked by registering a main activity with the package manager shadow. The language test
 * restarts the launcher through a chosen row and reads the five tile labels to confirm the
 * language. The cloud school tests check that the address saved from a prompt is what the next tap
 * opens in the X5 web screen.
 */
package com.jalsalio.ochesslauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsalio.ochesslauncher.LauncherTestSupport;
import com.jalsalio.ochesslauncher.MainLauncherActivity;
import com.jalsalio.ochesslauncher.R;
import com.jalsalio.ochesslauncher.db.MySharedPreference;
import com.jalsalio.ochesslauncher.view.LoadingDialog;
import com.jalsalio.ochesslauncher.web.tencentx5.X5WebViewActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest extends LauncherTestSupport {
    /**
     * The address typed into the cloud school prompt, and expected back from preferences and from
     * the web view.
     */
    private static final String CLOUD_SCHOOL = "http://cloudschool.sample-vendor.example/index.html";

    /** The home screen's she tile. */
    private static SettingsActivity openSettings(MainLauncherActivity home) {
        // Earlier starts are cleared so that startNext takes the settings screen from this tap,
        // not a start left over from a previous round.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.she).performClick();
        return startNext(home, SettingsActivity.class).get();
    }

    private SettingsActivity openSettings() {
        return openSettings(enterHome().get());
    }

    /** Installs another app's main screen, as the launcher starts it. */
    private void install(ComponentName component) {
        // Registers the component with a MAIN and DEFAULT filter so that it resolves as installed.
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, main);
    }

    /**
     * Returns the intent the tap started, or null when it started nothing, as when a prompt or
     * toast is shown instead.
     */
    private static Intent tap(SettingsActivity settings, int id) {
        settings.findViewById(id).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void outCloses() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.out).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void wifiAndSystemSettingsOpenTheirSystemScreens() {
        SettingsActivity settings = openSettings();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, tap(settings, R.id.wl).getAction());
        assertEquals(Settings.ACTION_SETTINGS, tap(settings, R.id.sz).getAction());
    }

    @Test
    public void coursewareUpdateStartsTheUpdaterWhenInstalledElseApksActivity() {
        SettingsActivity settings = openSettings();
        // With no updater installed, the tap falls back to ApksActivity.
        assertEquals(ApksActivity.class.getName(), tap(settings, R.id.kjsj).getComponent().getClassName());

        ComponentName updater = new ComponentName("com.checkers.jcwlappupdate",
                "com.checkers.jcwlappupdate.MainActivity");
        // Once the updater exists, the same tap starts it and passes the updater's own package
        // name as the packageName extra.
        install(updater);
        Intent started = tap(settings, R.id.kjsj);
        assertEquals(updater, started.getComponent());
        assertEquals("com.checkers.jcwlappupdate", started.getStringExtra("packageName"));
    }

    @Test
    public void aboutStartsTheAboutAppOrReportsItMissing() {
        SettingsActivity settings = openSettings();
        shadowOf(app).checkActivities(true); // as on a device: a missing app's screen cannot start
        // The missing app yields no started intent, only a toast naming its package.
        assertNull(tap(settings, R.id.guanyu));
        assertEquals("未安装应用: com.jxw.wuweijidanci", ShadowToast.getTextOfLatestToast());

        ComponentName about = new ComponentName("com.jxw.wuweijidanci", "com.jxw.wuweijidanci.MainActivity");
        install(about);
        assertEquals(about, tap(settings, R.id.guanyu).getComponent());
    }

    /** The labels of the home screen's five tiles. */
    private static List<String> tiles(MainLauncherActivity home) {
        // Tiles are read in the order qi, ke, yun, ying, she, and each label is the tile's first
        // child.
        List<String> labels = new ArrayList<>();
        for (int tile : new int[] {R.id.qi, R.id.ke, R.id.yun, R.id.ying, R.id.she}) {
            labels.add(((TextView) ((ViewGroup) home.findViewById(tile)).getChildAt(0)).getText().toString());
        }
        return labels;
    }

    /** Settings, language, a row of its dialog: the launcher that restarts in that language. */
    private static MainLauncherActivity chooseLanguage(MainLauncherActivity home, int row) {
        // Opens settings from the given launcher, so each choice chains on from the previous
        // language's launcher.
        SettingsActivity settings = openSettings(home);
        settings.findViewById(R.id.language).performClick();
        shown(LoadingDialog.class).findViewById(row).performClick();
        return startNext(settings, MainLauncherActivity.class).get();
    }

    @Test
    public void languageChoiceRestartsTheLauncherShowingItsTextsInThatLanguage() {
        MainLauncherActivity home = enterHome().get();
        assertEquals(List.of("棋类", "英语课", "云课堂", "应用", "设置"), tiles(home));
        SettingsActivity settings = openSettings(home);
        settings.findViewById(R.id.language).performClick();
        Dialog dialog = shown(LoadingDialog.class);
        // The dialog marks the active choice: follow system before any choice is made, English
        // after it.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_followsystem).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_english).getVisibility());
        dialog.findViewById(R.id.rl_english).performClick();
        // Choosing a row dismisses the dialog, and the settings screen starts a new launcher.
        assertFalse(dialog.isShowing());
        MainLauncherActivity english = startNext(settings, MainLauncherActivity.class).get();
        assertEquals(List.of("Chess", "English Class", "Cloud Classroom", "Apps", "Settings"), tiles(english));

        settings = openSettings(english);
        settings.findViewById(R.id.language).performClick();
        dialog = shown(LoadingDialog.class);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_english).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_followsystem).getVisibility());
        dialog.findViewById(R.id.rl_traditional_chinese).performClick();
        MainLauncherActivity traditional = startNext(settings, MainLauncherActivity.class).get();
        assertEquals(List.of("棋類", "英語課", "雲課堂", "應用", "設定"), tiles(traditional));

        MainLauncherActivity simplified = chooseLanguage(traditional, R.id.rl_simplified_chinese);
        assertEquals(List.of("棋类", "英语课", "云课堂", "应用", "设置"), tiles(simplified));
        MainLauncherActivity mongolian = chooseLanguage(simplified, R.id.rl_mongolian);
        // For Mongolian, only the settings tile is checked.
        assertEquals("Тохиргоо", tiles(mongolian).get(4));
        MainLauncherActivity system = chooseLanguage(mongolian, R.id.rl_followsytem);
        // Following the system must leave the launcher's first configured locale equal to the
        // system's.
        assertEquals(Resources.getSystem().getConfiguration().getLocales().get(0),
                system.getResources().getConfiguration().getLocales().get(0));
    }

    @Test
    public void siteButtonOpensTheVendorsPageWithItsTitle() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.guanwang).performClick();
        X5WebViewActivity web = startNext(settings, X5WebViewActivity.class).get();
        assertEquals("蓝星棋苑", ((TextView) web.findViewById(R.id.tv_gun_title)).getText().toString());
        WebView page = web.findViewById(R.id.webview_detail);
        // The page loads the vendor site with JavaScript enabled, and out on the web screen
        // finishes it.
        assertEquals("http://www.sample-vendor.example", page.getUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());

        web.findViewById(R.id.out).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void cloudSchoolPromptsForAnAddressThatTheNextTapOpens() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.szqz).performClick();
        // With no address saved, the first tap raises a prompt whose view is the text field.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(prompt).getView()).setText(CLOUD_SCHOOL);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled before the preference is read, so that work posted by the
        // positive button has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CLOUD_SCHOOL, MySharedPreference.getCloudSchool(settings));

        settings.findViewById(R.id.szqz).performClick();
        // An address is stored now, so the same button skips the prompt and opens the web screen
        // on that address.
        X5WebViewActivity web = startNext(settings, X5WebViewActivity.class).get();
        WebView page = web.findViewById(R.id.webview_detail);
        assertEquals(CLOUD_SCHOOL, page.getUrl());
        // Without a given title the page's own title shows.
        android.webkit.WebView system = (android.webkit.WebView) page.getView();
        // The X5 view wraps a platform WebView here, and that view's shadow exposes the chrome
        // client through which a received title is fed.
        ShadowWebView shadow = shadowOf(system);
        shadow.getWebChromeClient().onReceivedTitle(system, "Cloud school");
        assertEquals("Cloud school", ((TextView) web.findViewById(R.id.tv_gun_title)).getText().toString());
    }

    @Test
    public void laterSavesNoAddress() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.szqz).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(prompt).getView()).setText(CLOUD_SCHOOL);
        // Negative dismisses without saving, and the stored address stays empty.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertEquals("", MySharedPreference.getCloudSchool(settings));

        // With nothing saved, the next tap again starts no activity and shows the prompt.
        assertNull(tap(settings, R.id.szqz));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
