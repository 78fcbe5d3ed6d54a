/*
 * Supplies text color, alignment and size to a Paint through applyTo. Each getter falls back to a
 * class-wide default while its field is unset (zero or null), and setDefaultTextSize changes that
 * shared size for all instances without a size of their own.
 */
package chartstyle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import android.util.TypedValue;

public class TextPaintStyle {

    private static int sDefaultTextSize = 12;
    private static int sDefaultColor = Color.parseColor("#636363");
    private static Paint.Align sDefaultAlign = Paint.Align.CENTER;

    private int textSize;
    private int color;
    private Paint.Align align;

    public static void setDefaultTextSize(Context context, int textSizeSp) {
        // Converts sp to pixels with the display metrics and truncates the result; for example, 12
        // sp at a scale of 1.5 gives 18.
        sDefaultTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, context.getResources().getDisplayMetrics());
    }

    public void applyTo(Paint paint) {
        paint.setColor(getColor());
        paint.setTextAlign(getAlign());
        paint.setTextSize(getTextSize());
        paint.setStyle(Paint.Style.FILL);
    }

    public Paint.Align getAlign() {
        return align == null ? sDefaultAlign : align;
    }

    public int getColor() {
        return color == 0 ? sDefaultColor : color;
    }

    public int getTextSize() {
        return textSize == 0 ? sDefaultTextSize : textSize;
    }
}
