// Stand-in for the Yixin SDK (not served by Maven Central; Yixin is not rebuilt): a message wrapping a shared page.
package im.yixin.sdk.api;

public class YXMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public YXWebPageMessageData messageData;

    public YXMessage(YXWebPageMessageData messageData) {
        this.messageData = messageData;
    }
}
