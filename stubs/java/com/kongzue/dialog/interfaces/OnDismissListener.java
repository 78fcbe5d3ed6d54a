// Stand-in for Kongzue DialogV3 (not served by Maven Central): told when a dialog has closed.
package com.kongzue.dialog.interfaces;

public interface OnDismissListener {
    void onDismiss();
}
