// Stand-in for ShareSDK (not served by Maven Central; share services are not rebuilt): adjusts the parameters per target.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
