/*
 * Reads the pixels of an ImageView's bitmap and blurs them with a separable box blur: a horizontal
 * pass into a scratch array, then a vertical pass back. The result goes into a new bitmap that is
 * set on the view, and the source bitmap is only read. A view whose drawable is not a
 * BitmapDrawable is left unchanged.
 */
package imageutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Blurs the picture that an ImageView shows (a box blur of the given radius in pixels), with or
 * without a colour laid over it.
 */
public final class BlurUtil {

    private BlurUtil() {
    }

    public static void blur(Context context, ImageView view, int radius) {
        Bitmap source = bitmapOf(view.getDrawable());
        if (source != null) {
            view.setImageBitmap(boxBlur(source, radius));
        }
    }

    public static void blurWithColor(Context context, ImageView view, int radius, int color) {
        Bitmap source = bitmapOf(view.getDrawable());
        if (source != null) {
            Bitmap blurred = boxBlur(source, radius);
            // drawColor paints the colour over the whole blurred bitmap, so a translucent colour
            // tints it and an opaque one hides it.
            new Canvas(blurred).drawColor(color);
            view.setImageBitmap(blurred);
        }
    }

    private static Bitmap bitmapOf(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }

    private static Bitmap boxBlur(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        // Two int arrays of w*h are held at once: 1000x1000 pixels cost about 8 MB before the
        // output bitmap.
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        pass(pixels, tmp, w, h, radius, true);
        pass(tmp, pixels, w, h, radius, false);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** One direction of the box blur: each pixel becomes the mean of the 2*radius+1 around it. */
    private static void pass(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is cut at the edges, and n counts only the pixels inside it: with
                // radius 2, pixel 0 averages pixels 0 to 2. A negative radius leaves the window
                // empty, so n stays 0 and the division throws ArithmeticException.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    // The unsigned shift is needed because alpha sits in the sign bit.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                int index = horizontal ? line * w + i : i * w + line;
                // Each channel's mean is truncated by integer division.
                out[index] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
