// Stand-in for Android-PickerView (not served by Maven Central): a date picker inside the picker frame; submit reports the date.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final DatePicker picker;

    public TimePickerView(PickerOptions config) {
        super(config);
        picker = new DatePicker(config.context);
        picker.setSpinnersShown(true);
        picker.setCalendarViewShown(false);
        if (config.startDate != null) {
            picker.setMinDate(config.startDate.getTimeInMillis());
        }
        if (config.endDate != null) {
            picker.setMaxDate(config.endDate.getTimeInMillis());
        }
        Calendar date = config.date != null ? config.date : Calendar.getInstance();
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        wheels.addView(picker);
    }

    @Override
    protected void onSubmit(View submitButton) {
        if (config.timeSelectListener != null) {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            // Only the date is picked, so the Date falls at midnight; the real TimePickerView also
            // has hour, minute and second wheels.
            picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            config.timeSelectListener.onTimeSelect(picked.getTime(), submitButton);
        }
    }
}
