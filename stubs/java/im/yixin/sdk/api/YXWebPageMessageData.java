// Stand-in for the Yixin SDK (not served by Maven Central; Yixin is not rebuilt): a shared web page.
package im.yixin.sdk.api;

public class YXWebPageMessageData {
    public String webPageUrl;
}
