// Stand-in for the Yixin SDK (not served by Maven Central; Yixin is not rebuilt): a share request to a chat or the timeline.
package im.yixin.sdk.api;

public class SendMessageToYX {
    public static class Req {
        public static final int YXSceneSession = 0;
        public static final int YXSceneTimeline = 1;
        public String transaction;
        public YXMessage message;
        public int scene;
    }
}
