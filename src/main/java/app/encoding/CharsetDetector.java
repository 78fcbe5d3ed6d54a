package app.encoding;

import com.google.zxing.DecodeHintType;

import java.util.Map;

/**
 * Guesses the encoding of raw text bytes.
 */
public final class CharsetDetector {

    private static final String defaultEncoding;
    private static final boolean isShiftJisOrEucJp;

    static {
        // Read once at class load, so later changes to the property have no effect here.
        defaultEncoding = System.getProperty("file.encoding");
        // When the platform default is a Japanese encoding, Shift_JIS is preferred below even over
        // valid UTF-8.
        isShiftJisOrEucJp = "SJIS".equalsIgnoreCase(defaultEncoding) || "EUC_JP".equalsIgnoreCase(defaultEncoding);
    }

    /**
     * A heuristic (and slightly hacky) method to determine a likely encoding for bytes of text.
     *
     * @param bytes bytes encoding a string, whose encoding should be guessed
     * @param hints decode hints if applicable
     * @return the {@link com.google.zxing.DecodeHintType#CHARACTER_SET} hint if present; otherwise one of
     *         "SJIS", "UTF8", "ISO8859_1", or the platform default encoding if none of these can possibly be correct
     */
    public static String guessEncoding(byte[] bytes, Map<DecodeHintType, ?> hints) {
        if (hints != null) {
            String characterSet = (String) hints.get(DecodeHintType.CHARACTER_SET);
            if (characterSet != null) {
                return characterSet;
            }
        }
        // UTF-8 byte order mark
        if (bytes.length > 3 && bytes[0] == -17 && bytes[1] == -69 && bytes[2] == -65) {
            return "UTF8";
        }
        // Tries to distinguish ISO-8859-1, UTF-8 and Shift_JIS.
        int length = bytes.length;
        // Each flag starts true and is only ever cleared by a byte that rules that encoding out.
        boolean canBeISO88591 = true;
        boolean canBeShiftJIS = true;
        boolean canBeUTF8 = true;
        boolean sawUTF8Start = false;
        int utf8BytesLeft = 0;
        int utf8RowCount = 0;
        int twoBytesX = 0;
        boolean sawUTF8Dual = false;
        boolean needNextByte = false;
        // Stops early once all three encodings are ruled out.
        for (int i = 0; i < length && (canBeISO88591 || canBeShiftJIS || canBeUTF8); i++) {
            // Masks the signed byte to 0..255.
            int value = bytes[i] & 0xFF;
            // UTF-8 stuff
            if (value >= 0x80 && value <= 0xBF) {
                // 0x80-0xBF are UTF-8 continuation bytes and pay off one expected byte.
                if (utf8BytesLeft > 0) {
                    utf8BytesLeft--;
                }
            } else {
                // A new non-continuation byte while continuation bytes are still owed rules out
                // UTF-8.
                if (utf8BytesLeft > 0) {
                    canBeUTF8 = false;
                }
                if (value >= 0xC0 && value <= 0xFD) {
                    sawUTF8Start = true;
                    int valueCopy = value;
                    // Counts the 1 bits after the top bit, e.g. 0xC3 expects one continuation byte
                    // and 0xE3 expects two.
                    while ((valueCopy & 0x40) != 0) {
                        utf8BytesLeft++;
                        valueCopy <<= 1;
                    }
                }
            }
            // Spots two-byte UTF-8 forms of U+00A0..U+00FF; this is used only to reject ISO-8859-1
            // later.
            if ((value == 0xC2 || value == 0xC3) && (i < length - 1)) {
                int nextValue = bytes[i + 1] & 0xFF;
                if (nextValue <= 0xBF &&
                        ((value == 0xC2 && nextValue >= 0xA0) || (value == 0xC3 && nextValue >= 0x80))) {
                    sawUTF8Dual = true;
                }
            }
            // ISO-8859-1 stuff
            if (value >= 0x7F && value <= 0x9F) {
                // 0x7F-0x9F are DEL and C1 control codes, which are not expected in ISO-8859-1
                // text.
                canBeISO88591 = false;
            }
            // Shift_JIS stuff
            if (value >= 0xA1 && value <= 0xDF && !needNextByte) {
                // Counts single bytes 0xA1-0xDF that are not the trail half of a double-byte pair.
                utf8RowCount++;
            }
            if (!needNextByte && ((value >= 0xF0 && value <= 0xFF) || value == 0x80 || value == 0xA0)) {
                canBeShiftJIS = false;
            }
            // A lead byte needs a trail byte in 0x40..0xFC, and a lead byte at the end of input
            // rules out Shift_JIS.
            if (((value >= 0x81 && value <= 0x9F) || (value >= 0xE0 && value <= 0xEF))
                    && !needNextByte) {
                needNextByte = true;
                if (i < bytes.length - 1) {
                    int nextValue = bytes[i + 1] & 0xFF;
                    if (nextValue < 0x40 || nextValue > 0xFC) {
                        canBeShiftJIS = false;
                    } else {
                        twoBytesX++;
                    }
                } else {
                    canBeShiftJIS = false;
                }
            } else {
                // Resets so a trail byte is never read again as a lead byte.
                needNextByte = false;
            }
        }
        // A multi-byte sequence cut off at the end of input rules out UTF-8.
        if (utf8BytesLeft > 0) {
            canBeUTF8 = false;
        }

        if (canBeShiftJIS && isShiftJisOrEucJp) {
            return "SJIS";
        }
        // At least one multi-byte sequence and no evidence against UTF-8
        if (canBeUTF8 && sawUTF8Start) {
            return "UTF8";
        }
        // Several valid Shift_JIS double-byte characters
        if (canBeShiftJIS && twoBytesX >= 3) {
            return "SJIS";
        }
        // Many single-byte half-width katakana
        if (canBeShiftJIS && (utf8RowCount * 20 > bytes.length)) {
            return "SJIS";
        }
        // ISO-8859-1 is chosen only if no Latin-1-looking UTF-8 pair was seen.
        if (!sawUTF8Dual) {
            if (canBeISO88591) {
                return "ISO8859_1";
            }
        }
        //Returns the default value
        return defaultEncoding;
    }

}
