// Stand-in for JCore (not served by Maven Central; the push service is not rebuilt): the consent switch has nothing to switch.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static void setAuth(Context context, boolean enable) {
    }
}
