/*
 * A VideoView with no added behaviour, only the constructor that layout inflation calls.
 */
package com.jalsalio.ochesslauncher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/** The video screen's player. */
public class MyVideoView extends VideoView {
    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
