// Stand-in for the Yixin SDK (not served by Maven Central; Yixin is not rebuilt): no Yixin app is present, so nothing is sent.
package im.yixin.sdk.api;

import android.content.Context;

public class YXAPIFactory {
    public static IYXAPI createYXAPI(Context context, String appId) {
        return req -> false;
    }
}
