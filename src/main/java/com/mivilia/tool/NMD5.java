package com.mivilia.tool;

/**
 * MD5 of the verification-code signature (pecode): md5(md5(code) + slat + version or time).
 */
public class NMD5 {

    /**
     * The salt between the two digests. The server's own value is not part of the sources; the
     * server stand-in checks no signature, so it is empty here.
     */
    public static String slat = "";

    private static final NMD5 INSTANCE = new NMD5();

    public static NMD5 getInstance() {
        return INSTANCE;
    }

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String encode(String s) {
        return stringTool.MD5(s);
    }
}
