// Stand-in for Android-PickerView (not served by Maven Central): hands over a picker's custom layout to bind.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
