// Stand-in for XBanner (not served by Maven Central): one banner page's data.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
