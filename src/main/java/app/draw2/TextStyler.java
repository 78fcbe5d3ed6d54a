/*
 * Measures an item's width and draws it inside a cell rectangle.
 */
package app.draw2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface TextStyler<T> {
	int getItemWidth(T item);
	void drawItem(Canvas canvas, Rect cellRect,T item, Paint paint);
}
