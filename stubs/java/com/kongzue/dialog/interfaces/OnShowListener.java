// Stand-in for Kongzue DialogV3 (not served by Maven Central): told when a dialog has been shown.
package com.kongzue.dialog.interfaces;

import com.kongzue.dialog.util.BaseDialog;

public interface OnShowListener {
    void onShow(BaseDialog dialog);
}
