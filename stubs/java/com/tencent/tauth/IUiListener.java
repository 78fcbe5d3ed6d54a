// Stand-in for the QQ open SDK (not served by Maven Central; QQ is not rebuilt): the outcome of a QQ request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
