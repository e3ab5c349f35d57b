package com.jalsalio.ochesslauncher.view;
// SKELETON: to be written for real
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
public class ScrawlBoardView extends View {
    public ScrawlBoardView(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setPaintType(int type) { }
    public void setThickness(int thickness) { }
    public void cancelPath() { }
    public void clearScrawlBoard() { }
    public void setBackgroud() { }
}
