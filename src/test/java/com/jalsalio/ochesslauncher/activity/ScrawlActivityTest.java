/*
 * Paints on ScrawlActivity's board with synthetic touch strokes and reads the result back as
 * pixels, which needs native graphics mode for real rendering. The tests cover colour and
 * thickness, the eraser, undo, clearing and finishing. Each one compares sampled pixels against
 * the board colour or a stroke colour.
 */
package com.jalsalio.ochesslauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.jalsalio.ochesslauncher.LauncherTestSupport;
import com.jalsalio.ochesslauncher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScrawlActivityTest extends LauncherTestSupport {
    /**
     * The colour of an unpainted board pixel as rendered here.
     */
    private static final int BOARD = 0xFF2F4F4F;
    private ScrawlActivity activity;
    private View board;

    @Before
    public void openBoard() {
        enterHome();
        activity = Robolectric.buildActivity(ScrawlActivity.class).setup().get();
        // Idling the main looper lets layout finish, so the board has its size before any stroke;
        // the first test checks that it exceeds 200 by 200.
        shadowOf(Looper.getMainLooper()).idle();
        board = activity.findViewById(R.id.board_view);
    }

    /**
     * Sends one down, ten moves in equal steps and one up, one millisecond apart. For x going from
     * 20 to 200, each step adds 18, giving 38, 56 and so on up to 200.
     */
    private void stroke(float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 10; i++) {
            board.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /**
     * Clicks a colour or eraser radio, then sets the thickness through the seek bar's progress.
     */
    private void pick(int radio, int thickness) {
        activity.findViewById(radio).performClick();
        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(thickness);
    }

    private Bitmap pixels() {
        Bitmap bitmap = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Samples every fifth pixel in each direction, so a very thin mark lying between samples would
     * pass.
     */
    private void assertBlank() {
        Bitmap b = pixels();
        for (int x = 0; x < b.getWidth(); x += 5) {
            for (int y = 0; y < b.getHeight(); y += 5) {
                assertEquals(BOARD, b.getPixel(x, y));
            }
        }
    }

    @Test
    public void strokesShowInTheirColourAndThickness() {
        assertTrue(board.getWidth() > 200 && board.getHeight() > 200);
        // Drawn with the defaults: the asserts expect red that reaches 3 pixels below the line but
        // not 8.
        stroke(20, 50, 200, 50);
        pick(R.id.blue_radio, 30);
        stroke(20, 150, 200, 150);
        Bitmap b = pixels();
        assertEquals(Color.RED, b.getPixel(100, 50));
        assertEquals(Color.RED, b.getPixel(100, 53));
        assertEquals(BOARD, b.getPixel(100, 58));
        assertEquals(BOARD, b.getPixel(100, 100));
        assertEquals(BOARD, b.getPixel(210, 50));
        // At thickness 30, blue reaches 13 pixels below the line at y 150 and stops before 18,
        // consistent with a half width of 15.
        assertEquals(Color.BLUE, b.getPixel(100, 163));
        assertEquals(BOARD, b.getPixel(100, 168));
    }

    @Test
    public void eraserRemovesWhereItPasses() {
        pick(R.id.red_radio, 20);
        stroke(20, 50, 200, 50);
        pick(R.id.eraser_radio, 20);
        // The vertical eraser pass crosses the red line only at x 100; points 50 pixels to either
        // side must stay red.
        stroke(100, 10, 100, 120);
        Bitmap b = pixels();
        assertEquals(BOARD, b.getPixel(100, 50));
        assertEquals(Color.RED, b.getPixel(50, 50));
        assertEquals(Color.RED, b.getPixel(150, 50));
    }

    @Test
    public void undoTakesBackOnlyTheLastStroke() {
        // Undo on an empty board must leave it blank rather than fail.
        activity.findViewById(R.id.cancel).performClick();
        assertBlank();
        stroke(20, 50, 200, 50);
        pick(R.id.green_radio, 10);
        stroke(20, 150, 200, 150);
        activity.findViewById(R.id.cancel).performClick();
        Bitmap b = pixels();
        assertEquals(Color.RED, b.getPixel(100, 50));
        assertEquals(BOARD, b.getPixel(100, 150));
        activity.findViewById(R.id.cancel).performClick();
        // Two undos for the one remaining stroke: the extra one must do no harm.
        activity.findViewById(R.id.cancel).performClick();
        assertBlank();
    }

    @Test
    public void rubbishClearsTheBoard() {
        stroke(20, 50, 200, 50);
        pick(R.id.purple_radio, 40);
        stroke(20, 150, 200, 150);
        activity.findViewById(R.id.rubbish).performClick();
        assertBlank();
    }

    @Test
    public void finishClearsAndCloses() {
        stroke(20, 50, 200, 50);
        activity.findViewById(R.id.finish_btn).performClick();
        assertBlank();
        assertTrue(activity.isFinishing());
    }
}
