// Stand-in for ShareSDK's Yixin plug-in (not served by Maven Central; share services are not rebuilt): the callback screen closes at once, as no Yixin app answers.
package cn.sharesdk.yixin.utils;

import android.app.Activity;
import android.os.Bundle;

public class YixinHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public void onReceiveMessageFromYX(YXMessage message) {
    }
}
