/*
 * Paints content into a cell rectangle using a caller's Paint.
 */
package app.draw2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 在单元格区域内绘制
 */
public interface Drawer {
	void draw(Canvas canvas, Rect cellRect, Paint paint);
}
