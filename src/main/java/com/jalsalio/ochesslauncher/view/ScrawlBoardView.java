/*
 * Each finger stroke becomes a Path with its own Paint, fixed from the current type and thickness
 * at touch-down and stored in two parallel lists. While a stroke is drawn, each new segment goes
 * straight onto the layer bitmap. Undo and clear empty the layer and replay the lists.
 * setBackgroud has to run after layout; until then there is no layer and touches draw nothing,
 * though their paths are kept and appear at the next replay.
 */
package com.jalsalio.ochesslauncher.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawing board. Strokes are kept in order and drawn onto a layer the size of the board, over
 * the board's plain background; the eraser clears that layer where it passes.
 */
public class ScrawlBoardView extends View {

    private static final int BOARD_COLOR = 0xFF2F4F4F;
    // Paint types 1 to 6, in ScrawlActivity's radio order; 7 is the eraser.
    private static final int[] COLORS = {Color.RED, 0xFFFF8C00, Color.YELLOW, Color.GREEN, Color.BLUE, 0xFF800080};
    public static final int ERASER = 7;

    /**
     * Kept in step with paints: index i of each list belongs to the same stroke, and every add and
     * remove touches both.
     */
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    /**
     * Null until setBackgroud runs with a laid-out size; onDraw, onTouchEvent and redraw skip it
     * until then.
     */
    private Bitmap layer;
    private Canvas layerCanvas;
    /**
     * Must be 1 to 7: types 1 to 6 index COLORS at type - 1, and 7 is ERASER.
     */
    private int paintType = 1;
    // Matches the seek bar's starting progress in activity_scrawl.
    private int thickness = 10;
    /**
     * The previous touch point, so that each move draws only the segment since the last event.
     */
    private float lastX, lastY;

    public ScrawlBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPaintType(int type) {
        paintType = type;
    }

    public void setThickness(int thickness) {
        this.thickness = thickness;
    }

    /** Takes back the last stroke; nothing happens when the board is empty. */
    public void cancelPath() {
        if (paths.isEmpty()) {
            return;
        }
        // Both lists drop their last entry together, keeping them aligned.
        paths.remove(paths.size() - 1);
        paints.remove(paints.size() - 1);
        redraw();
    }

    public void clearScrawlBoard() {
        paths.clear();
        paints.clear();
        redraw();
    }

    /** Gives the board its plain background and a stroke layer of its laid-out size. */
    public void setBackgroud() {
        setBackgroundColor(BOARD_COLOR);
        if (getWidth() > 0 && getHeight() > 0) {
            // A fresh layer at the view's current size on every call; the redraw below refills it
            // from the kept strokes, so no stroke is lost.
            layer = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            layerCanvas = new Canvas(layer);
        }
        redraw();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The layer holds only strokes; the board colour is the view background, drawn beneath it.
        if (layer != null) {
            canvas.drawBitmap(layer, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touch-down only starts a path; nothing appears until the first move.
                Path path = new Path();
                path.moveTo(x, y);
                paths.add(path);
                // The paint is made now, so later changes of colour or thickness leave strokes
                // already on the board as they are.
                paints.add(newPaint());
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Happens when the board was cleared in the middle of a stroke; the rest of that
                // stroke is ignored.
                if (paths.isEmpty()) {
                    return true;
                }
                // The path records the whole stroke for later replays, while the layer only gets
                // the newest segment.
                paths.get(paths.size() - 1).lineTo(x, y);
                if (layerCanvas != null) {
                    // With the eraser paint, this clears the layer's pixels along the segment.
                    layerCanvas.drawLine(lastX, lastY, x, y, paints.get(paints.size() - 1));
                }
                break;
            default:
                return true;
        }
        // Also set on touch-down, so the first move draws from the point where the finger went
        // down.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(thickness);
        if (paintType == ERASER) {
            // CLEAR removes the layer's pixels, so the view background shows through where the
            // eraser passed.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            // E.g. type 1 gives Color.RED and type 6 the last entry.
            paint.setColor(COLORS[paintType - 1]);
        }
        return paint;
    }

    private void redraw() {
        if (layer == null) {
            return;
        }
        // Emptied first and then all strokes replayed in order, so eraser strokes clear exactly
        // the colour that preceded them, as they did live.
        layer.eraseColor(Color.TRANSPARENT);
        for (int i = 0; i < paths.size(); i++) {
            layerCanvas.drawPath(paths.get(i), paints.get(i));
        }
        invalidate();
    }
}
