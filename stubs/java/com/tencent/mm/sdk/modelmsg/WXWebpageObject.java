// Stand-in for the old WeChat SDK com.tencent.mm.sdk (not served; WeChat is not rebuilt): a shared web page.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;
}
