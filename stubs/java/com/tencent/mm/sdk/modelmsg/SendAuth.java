// Stand-in for the old WeChat SDK com.tencent.mm.sdk (not served; WeChat is not rebuilt): a sign-in request.
package com.tencent.mm.sdk.modelmsg;

public class SendAuth {
    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }
}
