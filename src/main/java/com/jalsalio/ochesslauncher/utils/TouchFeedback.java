/*
 * One shared instance gives a view a touch listener and a click listener. The touch listener
 * animates the view's scale up on press and back to 1 on release or cancel, and the click listener
 * calls the caller's callback. Duration and factor are fields of the singleton that the touch
 * listener reads on each event, so setDurationAndFloatBig also changes views wired earlier.
 */
package com.jalsalio.ochesslauncher.utils;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback for the launcher's tiles: a pressed view grows by a factor for a short time, and
 * a click on it is handed to the listener.
 */
public class TouchFeedback {

    public interface TouchFeedbackListener {
        void onFeedback(View view);
    }

    private static final TouchFeedback INSTANCE = new TouchFeedback();
    /**
     * Milliseconds, as ViewPropertyAnimator.setDuration takes them; a factor of 1.1 means 10
     * percent larger.
     */
    private int duration = 100;
    private float floatBig = 1.1f;

    public static TouchFeedback getTouchFeedbackInstance() {
        return INSTANCE;
    }

    /**
     * Affects every view at once, because the instance is shared.
     */
    public void setDurationAndFloatBig(int duration, float floatBig) {
        this.duration = duration;
        this.floatBig = floatBig;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setTouchFeedListener(TouchFeedbackListener listener, View view) {
        if (view == null) {
            return;
        }
        view.setOnTouchListener((v, event) -> {
            // getActionMasked strips the pointer index, so events from a second finger still
            // compare correctly.
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                v.animate().scaleX(floatBig).scaleY(floatBig).setDuration(duration).start();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.animate().scaleX(1f).scaleY(1f).setDuration(duration).start();
            }
            // Returning false leaves the touch to the view's own handling, which is what delivers
            // the click below.
            return false;
        });
        // Replaces any click listener the view had before.
        view.setOnClickListener(listener::onFeedback);
    }
}
