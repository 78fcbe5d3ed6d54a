/*
 * Turns text into a QR code bitmap. ZXing's QRCodeWriter builds a bit matrix of at least 400 by
 * 400 from the UTF-8 bytes. Each set bit becomes a black pixel and each clear bit a white one,
 * written row by row into an ARGB_8888 bitmap. Null input, empty input or a WriterException gives
 * null.
 */
package qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws text as a QR code picture (black on white).
 */
public final class QrCodeHelper {

    private static final int SIZE = 400;

    private QrCodeHelper() {
    }

    /**
     * The QR code of content, or null when content is empty or can't be encoded.
     */
    public static Bitmap encode(String content) {
        if (content == null || content.length() == 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // Without this hint ZXing encodes in ISO-8859-1, and characters such as Chinese text would
        // not survive.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        } catch (WriterException e) {
            return null;
        }
        // The matrix dimensions are used instead of SIZE, because the writer can return a larger
        // matrix when the code needs more room.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major index: for a width of 400, the point x=3, y=2 lands at 2*400+3 = 803.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
