/*
 * Holds line drawing settings and copies them onto a Paint in applyTo, which reads color and
 * stroke width through getters that fall back to the shared static defaults while a field holds
 * -1.
 */
package chartstyle;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PathEffect;

public class LinePaintStyle {

    private static float sDefaultStrokeWidth = 2;
    private static int sDefaultColor = Color.parseColor("#e6e6e6");

    private float strokeWidth = -1;
    private int color = -1;
    private boolean filled;
    private PathEffect pathEffect = new PathEffect();

    public void applyTo(Paint paint) {
        paint.setColor(getColor());
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(getStrokeWidth());
        paint.setPathEffect(pathEffect);
    }

    public int getColor() {
        // -1 marks the color as unset, so the class-wide default is returned instead.
        if (color == -1) return sDefaultColor;
        return color;
    }

    public float getStrokeWidth() {
        if (strokeWidth == -1) return sDefaultStrokeWidth;
        return strokeWidth;
    }
}
