/*
 * Decodes a PDF417 barcode from a binary bitmap along one of two paths, chosen per call by the
 * hints. With the PURE_BARCODE key, extractPureBits measures the module size and the guard bounds,
 * then samples the grid straight from the black matrix. Otherwise a Detector locates the symbol
 * and supplies its corner points. Both paths hand a BitMatrix to the one shared Decoder and wrap
 * its text and raw bytes in a PDF_417 Result.
 */
package pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.pdf417.decoder.Decoder;

import java.util.Map;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.pdf417.detector.Detector;

/**
 * 此实现可用于解码PDF417代码。
 */
public final class PDF417Reader implements Reader {

  private static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

  private final Decoder decoder = new Decoder();

  /**
   * 在使用PURE_BARCODE提示时使用的辅助方法。
   */
  private static BitMatrix extractPureBits(BitMatrix image) throws NotFoundException {
    int[] leftTopBlack = image.getTopLeftOnBit();
    int[] rightBottomBlack = image.getBottomRightOnBit();
    if (leftTopBlack == null || rightBottomBlack == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    int moduleSize = computeModuleSize(leftTopBlack, image);

    int top = leftTopBlack[1];
    int bottom = rightBottomBlack[1];
    int left = findLeftGuard(leftTopBlack[0], top, image);
    int right = findRightGuard(leftTopBlack[0], top, image);

    // Pixel spans become module counts: a 51-pixel width with 3-pixel modules gives 17 columns,
    // and any remainder is dropped.
    int matrixWidth = (right - left + 1) / moduleSize;
    int matrixHeight = (bottom - top + 1) / moduleSize;
    if (matrixWidth <= 0 || matrixHeight <= 0) {
      throw NotFoundException.getNotFoundInstance();
    }

    // 稍微靠近内部
    int nudge = moduleSize >> 1;
    // Shifting by half a module puts each sample in the middle of a module rather than on its
    // edge, for example 1 pixel in for 3-pixel modules.
    top += nudge;
    left += nudge;

    BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
    for (int y = 0; y < matrixHeight; y++) {
      int iOffset = top + y * moduleSize;
      for (int x = 0; x < matrixWidth; x++) {
        if (image.get(left + x * moduleSize, iOffset)) {
          bits.set(x, y);
        }
      }
    }
    return bits;
  }

  private static int findRightGuard(int left, int top, BitMatrix image)
      throws NotFoundException {
    int right = image.getWidth() - 1;

    // Starts at the image's right edge and walks left along the top row to the rightmost black
    // pixel.
    while (right > left && !image.get(right, top)) {
      right--;
    }

    int black = 0;
    boolean lastState = true;
    // Then counts colour changes while stepping left and stops after nine, so right ends on the
    // first pixel past nine runs. Reaching the left limit throws instead.
    while (right > left && black < 9) {
      boolean state = image.get(--right, top);
      if (lastState != state) {
        black++;
      }
      lastState = state;
    }
    if (right == left) {
      throw NotFoundException.getNotFoundInstance();
    }
    return right;
  }

  private static int findLeftGuard(int left, int top, BitMatrix image) throws NotFoundException {
    int right = image.getWidth() - 1;
    int black = 0;
    boolean lastState = true;
    // Steps right from the first black pixel, counting colour changes. After eight changes the
    // loop stops, leaving left on the first pixel of the ninth run, and hitting the right edge
    // first throws.
    while (left < right && black < 8) {
      boolean state = image.get( ++left, top);
      if (lastState != state) {
        black++;
      }
      lastState = state;
    }
    if (left == right) {
      throw NotFoundException.getNotFoundInstance();
    }
    return left;
  }

  private static int computeModuleSize(int[] leftTopBlack, BitMatrix image) throws NotFoundException {
    int x = leftTopBlack[0];
    int y = leftTopBlack[1];
    int width = image.getWidth();
    while (x < width && image.get(x, y)) {
      x++;
    }
    if (x == width) {
      throw NotFoundException.getNotFoundInstance();
    }

    // The first black run is taken to be eight modules wide, so >>> 3 divides by eight; for
    // example, a 24-pixel run gives modules of 3.
    int moduleSize = (x - leftTopBlack[0]) >>> 3; // We've crossed left guard
    if (moduleSize == 0) {
      throw NotFoundException.getNotFoundInstance();
    }
    return moduleSize;
  }

  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image,
                          Map<DecodeHintType, ?> hints)
      throws NotFoundException, ChecksumException, FormatException {

    DecoderResult decoderResult;
    ResultPoint[] points;
    // Only the presence of the key matters; its value is ignored.
    if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      BitMatrix bits = extractPureBits(image.getBlackMatrix());
      decoderResult = decoder.decode(bits);
      // The pure path has no located corners, so the result carries an empty point array.
      points = EMPTY_POINTS;
    } else {
      DetectorResult result = new Detector(image).detect();
      decoderResult = decoder.decode(result.getBits());
      points = result.getPoints();
    }

    return new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.PDF_417);
  }

  @Override
  public void reset() {
    // nothing needs to be reset
  }

}
