// Stand-in for Android-PickerView (not served by Maven Central): one wheel (a NumberPicker) over the items' texts; submit reports the index.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel;

    public OptionsPickerView(PickerOptions config) {
        super(config);
        wheel = new NumberPicker(config.context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(config.cyclic);
        wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
            if (config.optionsSelectChangeListener != null && picker.isEnabled()) {
                config.optionsSelectChangeListener.onOptionsSelectChanged(newValue, 0, 0);
            }
        });
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    public void setPicker(List<T> items) {
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.min(config.option1Index, texts.length - 1));
        wheel.setEnabled(!items.isEmpty());
    }

    @Override
    protected void onSubmit(View submitButton) {
        if (config.submitListener != null && wheel.isEnabled()) {
            config.submitListener.onOptionsSelect(wheel.getValue(), 0, 0, submitButton);
        }
    }
}
