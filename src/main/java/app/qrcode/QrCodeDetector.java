/*
 * Locates a code symbol in a binarized ZXing image by scanning rows for fixed run-length patterns,
 * then resamples it into a square module grid. detect tries findFinderCorners, falls back to
 * findInvertedCorners, straightens the found corners with adjustCorners, derives module size and
 * dimension, and passes four inner corners to GridSampler. Each corner search scans rows from the
 * top or bottom with findPattern, which slides a window of run lengths along a row and scores it
 * with patternMatchVariance. All helpers are static; the only instance state is the source bitmap,
 * and every failure surfaces as NotFoundException.
 */
package app.qrcode;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.BinaryBitmap;

import java.util.Arrays;
import java.util.Map;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.GridSampler;

public final class QrCodeDetector {
  private final BinaryBitmap source;

  /**
   * Relative run widths summing to 17 units, matched black-first by findFinderCorners; that total
   * is the divisor behind the 34 in averageModuleSize.
   */
  private static final int[] finderPattern = new int[]{8, 1, 1, 1, 1, 1, 1, 3};

  /**
   * Mirror of finderPattern, matched white-first from the middle column by findInvertedCorners.
   */
  private static final int[] reversedFinderPattern =  new int[]{3, 1, 1, 1, 1, 1, 1, 8};

  /**
   * Run widths summing to 18 units, the divisor behind the 36 in averageModuleSize; locates
   * vertices[6]/[2] and [7]/[3] in findFinderCorners.
   */
  private static final int[] alignmentPattern = new int[]{7, 1, 1, 3, 1, 1, 1, 2, 1};

  /**
   * Mirror of alignmentPattern, searched black-first in the left half of each row by
   * findInvertedCorners.
   */
  private static final int[] reversedAlignmentPattern = new int[]{1, 2, 1, 1, 1, 3, 1, 1, 7};

  /**
   * Binarization is deferred until detect calls getBlackMatrix.
   */
  public QrCodeDetector(BinaryBitmap image) {
    this.source = image;
  }

  /**
   * Counts modules along the ul-ur and ll-lr spans, averages them and rounds to a multiple of 17;
   * averages of 8 or less give 0, which detect rejects. Example: distances 100 and 104 at
   * moduleSize 3 give 33 and 35, average 34, and (34+8)/17*17 = 34.
   */
  private static int estimateDimension(ResultPoint ul, ResultPoint ur,
                                       ResultPoint ll, ResultPoint lr, float moduleSize) {
    int tltrCentersDimension = roundToInt(ResultPoint.distance(ul, ur) / moduleSize);
    int tlblCentersDimension = roundToInt(ResultPoint.distance(ll, lr) / moduleSize);
    // round the average to the nearest multiple of 17
    return (((tltrCentersDimension + tlblCentersDimension) >> 1) + 8) / 17 * 17;
  }

 /**
  * Averages the two finder spans (0-4, 1-5) per 17 units and the two alignment spans (6-2, 7-3)
  * per 18 units; dividing each pair sum by 34 or 36 folds in the pairwise average. Example: spans
  * 170, 170, 180, 180 give 10 and 10, so 10 pixels per module.
  */
 private static float averageModuleSize(ResultPoint[] vertices) {
    return ((ResultPoint.distance(vertices[0], vertices[4]) +
         ResultPoint.distance(vertices[1], vertices[5])) / 34.0f +
         (ResultPoint.distance(vertices[6], vertices[2]) +
         ResultPoint.distance(vertices[7], vertices[3])) / 36.0f) / 2;
  }

/**
 * Moves the y of one point in each pair vertices[4]/[6] and vertices[5]/[7] when their rows differ
 * by more than 2 pixels, scaling by ratios of x distances (similar triangles); invert flips the
 * sign test for corner sets from findInvertedCorners. The array is modified in place.
 */
private static void adjustCorners(ResultPoint[] vertices, boolean invert) {
// Reconcile the rows of vertices[4] and vertices[6] when they differ by more than 2
float length = vertices[4].getY() - vertices[6].getY();
if (invert) {
  length = -length;
}
// Here vertices[4] is more than 2 px below vertices[6] (above, when inverted). Example: [0]=(0,0),
// [4]=(10,12), [6]=(20,8) give length 4, correction 10*8/20 = 4, so [4] becomes (10,16).
if (length > 2.0f) {
  
  float lengthAB = vertices[4].getX() - vertices[0].getX();
  float lengthAC = vertices[6].getX() - vertices[0].getX();

  float lengthB6 = vertices[6].getY() - vertices[0].getY();

  float correction = lengthAB * lengthB6 / lengthAC;
  vertices[4] = new ResultPoint(vertices[4].getX(),
                                vertices[4].getY() + correction);
} else if (-length > 2.0f) {

  // Here vertices[6] is the lower point; its y drops by the x-ratio of ([2]-[6]) to ([2]-[4])
  // times the y offset of [2] from [4].
  float lengthA0 = vertices[2].getX() - vertices[6].getX();
  float lengthA4 = vertices[2].getX() - vertices[4].getX();

  float lengthA2 = vertices[2].getY() - vertices[4].getY();
  float lengthC0 = lengthA0 * lengthA2 / lengthA4;
  vertices[6] = new ResultPoint(vertices[6].getX(),
                                vertices[6].getY() - lengthC0);
}

  // Same for vertices[5] and vertices[7]
  length = vertices[7].getY() - vertices[5].getY();
  // This pair is measured against vertices[1] in the first branch and vertices[3] in the second,
  // in place of [0] and [2].
  if (invert) {
    length = -length;
  }
  if (length > 2.0f) {
    float lengthAB = vertices[5].getX() - vertices[1].getX();
    float lengthAC = vertices[7].getX() - vertices[1].getX();

    float lengthB7 = vertices[7].getY() - vertices[1].getY();

    float correction = lengthAB * lengthB7 / lengthAC;

    vertices[5] = new ResultPoint(vertices[5].getX(),
                                  vertices[5].getY() + correction);
  } else if (-length > 2.0f) {
    float lengthA0 = vertices[3].getX() - vertices[7].getX();
    float lengthA4 = vertices[3].getX() - vertices[5].getX();
    float lengthA2 = vertices[3].getY() - vertices[5].getY();
    float lengthC0 = lengthA0 * lengthA2 / lengthA4;
    vertices[7] = new ResultPoint(vertices[7].getX(),
                                  vertices[7].getY() - lengthC0);
  }
}

 /**
  * Scans row startY over width pixels from startX, counting alternating colour runs into the
  * caller's scratch counters, which are reset first; counters and pattern must have equal length.
  * A full window is scored only at the colour change after its last run, so a match touching the
  * scan's end is not reported. Returns {x where the first run starts, x just past the last run} or
  * null.
  */
 private static int[] findPattern(BitMatrix image,
                                   int startX,
                                   int startY,
                                   int width,
                                   boolean whiteFirst,
                                   int[] pattern,
                                   int[] counters) {
    Arrays.fill(counters, 0, counters.length, 0);
    int patternLength = pattern.length;
    boolean isWhite = whiteFirst;
    int counterPosition = 0;
    int first = startX;
    int end = startX + width;
    for (int x = startX; x < end; x++) {
      // get is true for black, so the XOR is true when the pixel has the colour the current run
      // expects.
      if (image.get(x, startY) ^ isWhite) {
        counters[counterPosition]++;
      } else {
        if (counterPosition == patternLength - 1) {
          // The per-run limit is 204/256 of one pattern unit, and the score is the summed
          // deviation as a fraction of the window width in 1/256 steps, so 107 allows about 42
          // percent.
          if (patternMatchVariance(counters, pattern, 204) <
              107) {
            return new int[]{ first, x };
          }
          // Slides by one black/white pair: the start advances past the two dropped runs and the
          // rest shift left, so the next window still begins on the same colour.
          first += counters[0] + counters[1];
          System.arraycopy(counters, 2, counters, 0, patternLength  - 2);
          counters[patternLength - 2] = 0;
          counters[patternLength - 1] = 0;
          counterPosition--;
        } else {
          counterPosition++;
        }
        counters[counterPosition] = 1;
        isWhite = !isWhite;
      }
    }
    return null;
  }

 /**
  * Finds the first finderPattern row top-down (vertices 0 start, 4 end), the last bottom-up (1,
  * 5), then alignmentPattern top-down (6 start, 2 end) and bottom-up (7, 3). Each search runs only
  * after the previous succeeded, any miss returns null, and every row is scanned in full from x =
  * 0; bottom-up loops stop before row 0.
  */
 private static ResultPoint[] findFinderCorners(BitMatrix image) {

    // width holds the row count used for y and height the row length used for x.
    int width = image.getHeight();
    int height = image.getWidth();
    boolean found = false;
    ResultPoint[] corners = new ResultPoint[8];
    int[] counters = new int[finderPattern.length];
    for (int y = 0; y < width; y++) {
      int[] patternPoints = findPattern(image, 0, y, height, false, finderPattern, counters);
      if (patternPoints != null) {
        corners[0] = new ResultPoint(patternPoints[0], y);
        corners[4] = new ResultPoint(patternPoints[1], y);
        found = true;
        break;
      }
    }
    if (found) { 
      found = false;
      int stopAt = width - 1;
      for (int y = stopAt; y > 0; y--) {
        int[] patternPoints = findPattern(image, 0, y, height, false, finderPattern, counters);
        if (patternPoints != null) {
          corners[1] = new ResultPoint(patternPoints[0], y);
          corners[5] = new ResultPoint(patternPoints[1], y);
          found = true;
          break;
        }
      }
    }
    int[] alignmentCounters = new int[alignmentPattern.length];
    if (found) {
      found = false;
      for (int y = 0; y < width; y++) {
        int[] patternPoints = findPattern(image, 0, y, height, false, alignmentPattern, alignmentCounters);
        if (patternPoints != null) {
          corners[2] = new ResultPoint(patternPoints[1], y);
          corners[6] = new ResultPoint(patternPoints[0], y);
          found = true;
          break;
        }
      }
    }
    if (found) {
      found = false;
      int stopAt = width - 1;
      for (int y = stopAt; y > 0; y--) {
        int[] patternPoints = findPattern(image, 0, y, height, false, alignmentPattern, alignmentCounters);
        if (patternPoints != null) {
          corners[3] = new ResultPoint(patternPoints[1], y);
          corners[7] = new ResultPoint(patternPoints[0], y);
          found = true;
          break;
        }
      }
    }
    return found ? corners : null;
  }

 /**
  * Mirror search: the reversed finder pattern is sought white-first in the right half, bottom-up
  * for vertices 0/4 and top-down for 1/5, storing the match end as vertex 0; the reversed
  * alignment pattern is sought in the left half, bottom-up for 2/6 and top-down for 3/7. The y
  * order of each pair is thus opposite to findFinderCorners, and any miss returns null.
  */
 private static ResultPoint[] findInvertedCorners(BitMatrix image) {
   int width = image.getHeight();
   int height = image.getWidth();
   int midColumn = height >> 1;
   boolean found = false;
   ResultPoint[] corners = new ResultPoint[8];
   int[] counters = new int[reversedFinderPattern.length];
   for (int y = width - 1; y > 0; y--) {
      int[] patternPoints =
         findPattern(image, midColumn, y, midColumn, true, reversedFinderPattern, counters);
      if (patternPoints != null) {
        corners[0] = new ResultPoint(patternPoints[1], y);
        corners[4] = new ResultPoint(patternPoints[0], y);
        found = true;
        break;
      }
    }
    if (found) {
      found = false;
      for (int y = 0; y < width; y++) {
        int[] patternPoints =
          findPattern(image, midColumn, y, midColumn, true, reversedFinderPattern, counters);
        if (patternPoints != null) {
       	  corners[1] = new ResultPoint(patternPoints[1], y);
          corners[5] = new ResultPoint(patternPoints[0], y);
          found = true;
          break;
        }
      }
    }
    // New scratch array because the reversed alignment pattern has 9 runs, not 8.
    counters = new int[reversedAlignmentPattern.length];
    if (found) {
      found = false;
      for (int y = width - 1; y > 0; y--) {
        int[] patternPoints = findPattern(image, 0, y, midColumn, false, reversedAlignmentPattern, counters);
        if (patternPoints != null) {
          corners[2] = new ResultPoint(patternPoints[0], y);
          corners[6] = new ResultPoint(patternPoints[1], y);
          found = true;
          break;
        }
      }
    }
    if (found) {
      found = false;
      for (int y = 0; y < width; y++) {
        int[] patternPoints =
          findPattern(image, 0, y, midColumn, false, reversedAlignmentPattern, counters);
        if (patternPoints != null) {
          corners[3] = new ResultPoint(patternPoints[0], y);
          corners[7] = new ResultPoint(patternPoints[1], y);
          found = true;
          break;
        }
      }
    }
    return found ? corners : null;
  }

/**
 * Scores run lengths against a pattern in 8-bit fixed point: unitBarWidth is pixels per pattern
 * unit times 256, each run's deviation is checked against the scaled per-run limit, and the result
 * is the summed deviation divided by total pixels. Example with finderPattern and runs
 * 16,2,2,2,2,2,2,6 (total 34): unitBarWidth 512, each run matches exactly, score 0.
 */
private static int patternMatchVariance(int[] counters,
                                         int[] pattern,
                                         int maxIndividualVariance) {
    int numCounters = counters.length;
    int total = 0;
    int patternLength = 0;
    for (int i = 0; i < numCounters; i++) {
      total += counters[i];
      patternLength += pattern[i];
    }
    // Fewer pixels than pattern units would leave some unit narrower than one pixel, so the window
    // is rejected with the maximum score.
    if (total < patternLength) {

      return Integer.MAX_VALUE;
    }
 
    int unitBarWidth = (total << 8) / patternLength;
    maxIndividualVariance = (maxIndividualVariance * unitBarWidth) >> 8;
    
    int totalVariance = 0;
    for (int i = 0; i < numCounters; i++) {
      int counter = counters[i] << 8;
      int scaledPattern = pattern[i] * unitBarWidth;
      int variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
      if (variance > maxIndividualVariance) {
        return Integer.MAX_VALUE;
      }
      totalVariance += variance;
    }
    return totalVariance / total;
  }
  
 /**
  * Adds 0.5 and truncates toward zero, rounding half up for the non-negative values
  * estimateDimension passes.
  */
 private static int roundToInt(float d) {
    return (int) (d + 0.5f);
  }

 /**
  * Maps topLeft to (0,0), topRight to (dimension,0), bottomRight to (dimension,dimension) and
  * bottomLeft to (0,dimension), reading one bit per module; sampler failures propagate as
  * NotFoundException.
  */
 private static BitMatrix sampleGrid(BitMatrix image,
                                         ResultPoint topLeft,
                                         ResultPoint bottomLeft,
                                         ResultPoint topRight,
                                         ResultPoint bottomRight,
                                         int dimension) throws NotFoundException {
    GridSampler sampler = GridSampler.getInstance();
    return sampler.sampleGrid(image,
                          dimension,
                          dimension,
                          0.0f,
                          0.0f,
                          dimension,
                          0.0f,
                          dimension,
                          dimension,
                          0.0f,
                          dimension,
                          topLeft.getX(),
                          topLeft.getY(),
                          topRight.getX(),
                          topRight.getY(),
                          bottomRight.getX(),
                          bottomRight.getY(),
                          bottomLeft.getX(),
                          bottomLeft.getY());
  }

  public DetectorResult detect() throws NotFoundException {
    return detect(null);
  }

  /**
   * Fails with NotFoundException when no corner set is found, the module size is under one pixel,
   * or the dimension rounds to zero.
   */
  public DetectorResult detect(Map<DecodeHintType,?> hints)
      throws NotFoundException {
    BitMatrix image = source.getBlackMatrix();

    // The inverted search runs only when the normal one fails, and adjustCorners is told which
    // layout it got because the two searches fill each pair in opposite y order.
    ResultPoint[] vertices = findFinderCorners(image);
    if (vertices == null) {
      vertices = findInvertedCorners(image);
      if (vertices != null) {
        adjustCorners(vertices, true);
      }
    } else {
      adjustCorners(vertices, false);
    }

    if (vertices == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    float moduleSize = averageModuleSize(vertices);
    if (moduleSize < 1.0f) {
      throw NotFoundException.getNotFoundInstance();
    }

    // In both layouts vertices[4]/[5] are the finder ends and [6]/[7] the alignment ends facing
    // each other, so these spans measure modules between the patterns.
    int dimension = estimateDimension(
         vertices[4], vertices[6], vertices[5], vertices[7], moduleSize);
    if (dimension < 1) {
      throw NotFoundException.getNotFoundInstance();
    }

    // Roles passed to sampleGrid: topLeft [4], bottomLeft [5], topRight [6], bottomRight [7].
    BitMatrix bits = sampleGrid(
         image, vertices[4], vertices[5], vertices[6], vertices[7], dimension);

    // Result points are listed as bottomLeft, topLeft, topRight, bottomRight in those roles.
    return new DetectorResult(bits,
        new ResultPoint[]{vertices[5], vertices[4], vertices[6], vertices[7]});
  }

}
