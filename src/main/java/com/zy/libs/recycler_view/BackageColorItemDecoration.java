/*
 * Fills each item's decorated bounds, which take in the offsets reserved by decorations and the
 * view's layout margins, with one shared Paint inside the drawItem hook of ZYBaseItemDecoration.
 */
package com.zy.libs.recycler_view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

public class BackageColorItemDecoration extends ZYBaseItemDecoration{
    private Paint paint = new Paint();
    @Override
    public void drawItem(Canvas c, RecyclerView parent, View view, int position, RecyclerView.State state, RecyclerView.LayoutManager lm) {
        Rect out = new Rect();
        lm.getDecoratedBoundsWithMargins(view,out);
        Log.i("BackageColorItemDecorat", "onDraw: out="+out.toString());
        c.drawRect(out,paint);
    }
}
