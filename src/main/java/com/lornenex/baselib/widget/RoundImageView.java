/*
 * Before the image view draws, onDraw clips the canvas to a circle or a rounded rectangle, then
 * restores it, so anything outside the shape is cut away. Both setters invalidate, so the next
 * draw uses the new mode or radius.
 */
package com.lornenex.baselib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Image view drawn as a circle (the default), with rounded corners, or plain.
 */
public class RoundImageView extends AppCompatImageView {

    public static final int MODE_NONE = 0;
    public static final int MODE_CIRCLE = 1;
    public static final int MODE_ROUND = 2;

    /**
     * Circle unless setCurrMode changes it; any value other than MODE_NONE and MODE_CIRCLE draws
     * rounded corners.
     */
    private int currMode = MODE_CIRCLE;
    private int currRound;
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default radius is 6dp in pixels, e.g. 18 px at density 3.
        currRound = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
    }

    public void setCurrMode(int mode) {
        currMode = mode;
        invalidate();
    }

    /**
     * The corner radius, in pixels, of MODE_ROUND.
     */
    public void setCurrRound(int round) {
        currRound = round;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A view that is not yet measured has no shape to clip to, so it draws unclipped.
        if (currMode == MODE_NONE || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        clip.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        if (currMode == MODE_CIRCLE) {
            // The radius is half the shorter side, so a 200×100 view gets a circle of radius 50
            // centred at (100, 50).
            clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            clip.addRoundRect(bounds, currRound, currRound, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
