// Stand-in for Android-PickerView (not served by Maven Central): the builder's options picker is the project's own app.picker.OptionsPicker.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

import app.picker.OptionsPicker;

public class OptionsPickerView<T> extends OptionsPicker<T> {

    public OptionsPickerView(PickerOptions config) {
        super(config);
    }

    public void show() {
        showPicker();
    }

    public void setPicker(List<T> items) {
        setPicker(items, null, null);
    }
}
