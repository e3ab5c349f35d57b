/*
 * Drives the app from the welcome screen through the register dialog to the home screen with the
 * helpers of LauncherTestSupport. At each stop it prints the visible ids and texts of a window's
 * view tree and renders that tree to a PNG. show does both for one root view, and collect walks
 * the tree depth first into the text listing. start calls show for the welcome, the register
 * dialog, the home screen and every dialog still showing over it, then prints the requests the
 * VendorServers recorded.
 */
package com.jalsalio.ochesslauncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): starts the app from its launcher entry with the stand-in
 * servers, goes through the welcome to the home screen as a user does, prints what each screen
 * shows and writes a PNG of each under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w1280dp-h720dp-land-mdpi")
public class LauncherStart extends LauncherTestSupport {

    @Test
    public void start() throws Exception {
        WelcomeActivity welcome = passWelcome();
        show("welcome", welcome, welcome.getWindow().getDecorView());
        // startNext requires the welcome to have asked for MainLauncherActivity, and the home
        // screen's licence check then brings up the register dialog that awaitRegisterDialog waits
        // for.
        MainLauncherActivity home = startNext(welcome, MainLauncherActivity.class).get();
        Dialog register = awaitRegisterDialog();
        show("register dialog", home, register.getWindow().getDecorView());
        register.findViewById(R.id.next).performClick();
        // Unlike enterHome, this waits until the dialog is really gone, so the home picture is not
        // taken with the dialog on top.
        waitFor(() -> !register.isShowing());
        show("home", home, home.getWindow().getDecorView());
        // Every dialog still showing is pictured, and they all share one name, so each writes the
        // same dialog_over_home.png.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                show("dialog over home", home, dialog.getWindow().getDecorView());
            }
        }
        System.out.println("requests to the stand-in servers: " + servers.requests);
    }

    private static void show(String name, Activity activity, View root) throws Exception {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + name + " (" + activity.getClass().getName() + ")" + texts);
        // Measures and lays out at exactly 1280 by 720 pixels, the screen size that the mdpi
        // landscape qualifiers give.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Files go to target/screens under the basedir system property, or under the working
        // directory when it is unset; a name such as "register dialog" becomes
        // register_dialog.png, and a file of that name from an earlier run is overwritten.
        File dir = new File(System.getProperty("basedir", "."), "target/screens");
        dir.mkdirs();
        File png = new File(dir, name.replace(' ', '_') + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + png.getAbsolutePath());
    }

    /** Lists the visible views that carry an id or a text, as a user would see them. */
    private static void collect(View view, StringBuilder out) {
        // GONE and INVISIBLE views end the walk, so their children are left out too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f, the app package's resource ids, are named; framework
        // ids and generated ids would not resolve to an app entry name.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : null;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        if (id != null || (text != null && !text.isEmpty())) {
            out.append("\n   ").append(view.getClass().getSimpleName());
            if (id != null) {
                out.append(" #").append(id);
            }
            if (text != null && !text.isEmpty()) {
                out.append(" \"").append(text).append('"');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
