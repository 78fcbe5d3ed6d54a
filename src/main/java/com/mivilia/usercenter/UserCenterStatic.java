package com.mivilia.usercenter;

import android.app.Activity;

/**
 * Static checks shared by the user centre screens.
 */
public class UserCenterStatic {

    /**
     * True when the screen has lost its window focus (a dialog or another window is on top), so a
     * tap that reaches it then is not acted on.
     */
    public static boolean checkFocus(Activity activity) {
        return !activity.hasWindowFocus();
    }
}
