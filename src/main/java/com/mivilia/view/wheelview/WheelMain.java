package com.mivilia.view.wheelview;

import android.view.View;

import com.mivilia.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * The date picker of layout/timepicker: year, month and (unless only year and month are asked for)
 * day wheels, the day wheel following the month's length.
 */
public class WheelMain {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    public int screenheight;
    /** The chosen day of the month, 1-based; set by getTime(). */
    public int mDay;

    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private boolean hasDay;

    public WheelMain(View view) {
        wvYear = (WheelView) view.findViewById(R.id.year);
        wvMonth = (WheelView) view.findViewById(R.id.month);
        wvDay = (WheelView) view.findViewById(R.id.day);
    }

    /** month is 0-based, as Calendar.MONTH. */
    public void initDateTimePicker(int year, int month) {
        initWheels(year, month);
        hasDay = false;
        wvDay.setVisibility(View.GONE);
    }

    /** month is 0-based, as Calendar.MONTH; day is 1-based. */
    public void initDateTimePicker(int year, int month, int day) {
        initWheels(year, month);
        hasDay = true;
        wvDay.setVisibility(View.VISIBLE);
        updateDays();
        wvDay.setCurrentItem(day - 1);
    }

    private void initWheels(int year, int month) {
        wvYear.setAdapter(numbers(START_YEAR, END_YEAR, "%d"));
        wvYear.setCyclic(false);
        wvYear.setCurrentItem(year - START_YEAR);
        wvMonth.setAdapter(numbers(1, 12, "%02d"));
        wvMonth.setCyclic(true);
        wvMonth.setCurrentItem(month);
        OnWheelChangedListener lengthOfMonth = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (hasDay) {
                    updateDays();
                }
            }
        };
        wvYear.addChangingListener(lengthOfMonth);
        wvMonth.addChangingListener(lengthOfMonth);
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        int day = wvDay.getCurrentItem();
        wvDay.setAdapter(numbers(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d"));
        wvDay.setCyclic(true);
        wvDay.setCurrentItem(day);
    }

    /** "yyyy-MM-dd", or "yyyy年MM月" when the picker shows no day. */
    public String getTime() {
        int year = START_YEAR + wvYear.getCurrentItem();
        int month = wvMonth.getCurrentItem() + 1;
        if (!hasDay) {
            return String.format(Locale.US, "%d年%02d月", year, month);
        }
        mDay = wvDay.getCurrentItem() + 1;
        return String.format(Locale.US, "%d-%02d-%02d", year, month, mDay);
    }

    private static WheelAdapter numbers(final int min, final int max, final String format) {
        return new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return max - min + 1;
            }

            @Override
            public String getItem(int index) {
                return String.format(Locale.US, format, min + index);
            }

            @Override
            public int getMaximumLength() {
                return String.format(Locale.US, format, max).length();
            }
        };
    }
}
