// Stand-in for the Yixin SDK (not served by Maven Central; Yixin is not rebuilt): the handle to the Yixin app.
package im.yixin.sdk.api;

public interface IYXAPI {
    boolean sendRequest(SendMessageToYX.Req req);
}
