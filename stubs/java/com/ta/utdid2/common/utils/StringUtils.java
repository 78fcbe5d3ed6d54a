// Stand-in for UTDID's string helper (not served by Maven Central).
package com.ta.utdid2.common.utils;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
