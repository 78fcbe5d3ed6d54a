// Stand-in for the old WeChat SDK com.tencent.mm.sdk (not served; WeChat is not rebuilt): a request sent to WeChat.
package com.tencent.mm.sdk.modelmsg;

public abstract class BaseReq {
    public String transaction;
}
