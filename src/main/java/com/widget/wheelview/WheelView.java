/*
 * Presents a WheelTextAdapter's texts through the platform NumberPicker. setViewAdapter copies the
 * texts into the displayed values over a range of 0 to count-1, and the current item is the
 * picker's value. The constructor sets the picker's value-change and scroll-state callbacks once,
 * and they pass each event on to the listeners added through addChangingListener and
 * addScrollingListener. The selector never wraps, so the first and last items are hard stops.
 */
package com.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.widget.wheelview.adapters.WheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling wheel over the texts of a WheelTextAdapter; the current item is an index into it.
 */
public class WheelView extends NumberPicker {

    /**
     * Listeners are only ever added, never removed. Each callback walks a copy of the list, so a
     * listener may add another listener during a callback without disturbing the loop.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                    listener.onChanged(WheelView.this, oldVal, newVal);
                }
            }
        });
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                // Only the touch-scroll and idle states are passed on, and a fling calls neither
                // method. So a drag that ends in a fling reports started once, then finished when
                // the wheel comes to rest.
                for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                    if (scrollState == SCROLL_STATE_IDLE) {
                        listener.onScrollingFinished(WheelView.this);
                    } else if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                        listener.onScrollingStarted(WheelView.this);
                    }
                }
            }
        });
    }

    public void setViewAdapter(WheelTextAdapter adapter) {
        // An empty adapter still yields one blank entry, because the range can't be empty. The
        // wheel is then disabled further down.
        int count = Math.max(1, adapter.getItemsCount());
        String[] texts = new String[count];
        for (int i = 0; i < count; i++) {
            CharSequence text = i < adapter.getItemsCount() ? adapter.getItemText(i) : "";
            texts[i] = text == null ? "" : text.toString();
        }
        // The old value is clamped to the new last index: value 7 with a 5-item adapter becomes 4.
        int current = Math.min(getValue(), count - 1);
        // The displayed values must never be shorter than the range, so they are cleared first.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(count - 1);
        setDisplayedValues(texts);
        setValue(current);
        setEnabled(adapter.getItemsCount() > 0);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        // Out-of-range indices are clamped: with items 0..4, -3 selects 0 and 99 selects 4.
        setValue(Math.max(getMinValue(), Math.min(index, getMaxValue())));
    }

    /** The platform wheel always shows three rows, whatever count is asked for. */
    public void setVisibleItems(int count) {
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }
}
