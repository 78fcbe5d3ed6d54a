/*
 * Draws dataList as points spaced evenly across the width, scaled so the largest value reaches the
 * top and joined in order by straight lines, with the bottomTextList entry of the same index
 * centred under each point. Each setter stores the given list and redraws.
 */
package com.mivilia.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Line chart of the user centre's skill statistics: one point per value, joined in order, with a
 * label under each point.
 */
public class LineView extends View {

    private ArrayList<String> bottomTextList = new ArrayList<>();
    private ArrayList<Integer> dataList = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineView(Context context) {
        this(context, null);
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.rgb(0x2e, 0x7d, 0x32));
        linePaint.setStrokeWidth(4);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(24);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The list is kept, not copied, so later changes to it show on the next draw; it must not be
     * null.
     */
    public void setBottomTextList(ArrayList<String> bottomTextList) {
        this.bottomTextList = bottomTextList;
        invalidate();
    }

    public void setDataList(ArrayList<Integer> dataList) {
        this.dataList = dataList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = dataList.size();
        if (n == 0) {
            return;
        }
        // Starting at 1 keeps the divisor positive when every value is 0 or less.
        int max = 1;
        for (int v : dataList) {
            max = Math.max(max, v);
        }
        float textHeight = textPaint.getTextSize() + 8;
        // This leaves an 8 px top margin and, at the bottom, a label band of the text size plus 8,
        // with a further 8 px gap.
        float chartHeight = getHeight() - textHeight - 8;
        float step = getWidth() / (float) n;
        float prevX = 0, prevY = 0;
        for (int i = 0; i < n; i++) {
            // Example: a width of 400 with 4 values gives a step of 100, so the points sit at x
            // 50, 150, 250 and 350.
            float x = step * i + step / 2;
            // Example: a height of 200 gives a chartHeight of 160; with max 20, a value of 20
            // lands at y 8 and a value of 10 at y 88.
            float y = 8 + chartHeight * (1 - dataList.get(i) / (float) max);
            canvas.drawCircle(x, y, 6, linePaint);
            if (i > 0) {
                canvas.drawLine(prevX, prevY, x, y, linePaint);
            }
            // Points without a label get none, and labels beyond the last value are never drawn.
            if (i < bottomTextList.size()) {
                canvas.drawText(bottomTextList.get(i), x, getHeight() - 8, textPaint);
            }
            prevX = x;
            prevY = y;
        }
    }
}
