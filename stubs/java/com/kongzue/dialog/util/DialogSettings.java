// Stand-in for Kongzue DialogV3 (not served by Maven Central): global dialog settings.
package com.kongzue.dialog.util;

public class DialogSettings {
    public enum STYLE {
        STYLE_KONGZUE, STYLE_IOS
    }

    public static STYLE style = STYLE.STYLE_KONGZUE;
    public static boolean cancelable = true;
}
