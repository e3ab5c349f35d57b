package com.jalsalio.ochesslauncher.view;
// SKELETON: to be written for real
import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;
public class CircleImageView extends AppCompatImageView {
    public CircleImageView(Context context, AttributeSet attrs) { super(context, attrs); }
}
