/*
 * An AppCompatTextView with no added behaviour, offering the code and layout constructors.
 */
package com.jalsalio.ochesslauncher.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The launcher's text view for its titles and labels. */
public class XiTextView extends AppCompatTextView {
    public XiTextView(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from a layout file.
     */
    public XiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
