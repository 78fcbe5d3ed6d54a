/*
 * Builds three NumberPicker wheels into a row and fills them from plain or nested lists, keeping
 * the lower wheels of linked data in step with the upper ones. setItems or setItemsLinked chooses
 * the mode and fills the wheels, and setCurrentItems refills them at given positions. Every scroll
 * goes through onWheelChanged, which refreshes the linked wheels before the listener hears of it.
 * Text size and centre colour are applied only on API 29 and later.
 */
package app.picker;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * The three wheels of OptionsPicker, in the given row: either three independent lists, or linked
 * lists where the second wheel shows the items under the first wheel's choice and the third those
 * under the first two. A wheel without items is hidden. The wheels are NumberPickers: offsets,
 * spacing, line spacing, dividers, labels and typeface keep its own look.
 */
public class WheelOptions<T> {

    private final NumberPicker[] wheels = new NumberPicker[3];
    /**
     * items1 feeds the first wheel in both modes. items2 and items3 are read only while linkage is
     * false, and linked2 and linked3 only while it is true.
     */
    private List<T> items1;
    private List<T> items2;
    private List<T> items3;
    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;
    private boolean linkage;
    private OnOptionsSelectChangeListener selectChangeListener;

    /**
     * Each wheel starts hidden, with zero width and weight 1, so the visible wheels share the row
     * evenly. Blocking descendant focus keeps the picker's inner text field from taking focus.
     */
    public WheelOptions(LinearLayout view, int textGravity) {
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(view.getContext());
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setVisibility(LinearLayout.GONE);
            final int index = i;
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(index));
            view.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
    }

    public void setItems(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linkage = false;
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        fill(0, items1, 0);
        fill(1, items2, 0);
        fill(2, items3, 0);
    }

    public void setItemsLinked(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linkage = true;
        items1 = options1Items;
        linked2 = options2Items;
        linked3 = options3Items;
        fill(0, items1, 0);
        refreshLinked(0, 0);
    }

    /**
     * The first wheel is set before refreshLinked, which reads its value to pick the lower lists.
     * fill clamps the positions, so option1 5 on a three-item first wheel selects 2.
     */
    public void setCurrentItems(int option1, int option2, int option3) {
        fill(0, items1, option1);
        if (linkage) {
            refreshLinked(option2, option3);
        } else {
            fill(1, items2, option2);
            fill(2, items3, option3);
        }
    }

    public int[] getCurrentItems() {
        int[] current = new int[3];
        for (int i = 0; i < wheels.length; i++) {
            // A hidden wheel reports 0 rather than the value left from items it showed earlier.
            current[i] = wheels[i].getVisibility() == LinearLayout.VISIBLE ? wheels[i].getValue() : 0;
        }
        return current;
    }

    public void setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        selectChangeListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        for (NumberPicker wheel : wheels) {
            wheel.setWrapSelectorWheel(cyclic);
        }
    }

    public void setTextSize(int size) {
        // The size is taken as sp and scaled to pixels, so 18 at scaledDensity 3.0 gives 54 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            for (NumberPicker wheel : wheels) {
                wheel.setTextSize(size * wheel.getResources().getDisplayMetrics().scaledDensity);
            }
        }
    }

    public void setTextColorCenter(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            for (NumberPicker wheel : wheels) {
                wheel.setTextColor(color);
            }
        }
    }

    public void setTextColorOut(int color) {
    }

    public void setDividerColor(int color) {
    }

    public void setDividerType(int dividerType) {
    }

    public void setLineSpacing(float lineSpacing) {
    }

    public void setTypeface(Typeface typeface) {
    }

    public void setCenterLabelEnabled(boolean enabled) {
    }

    public void setXOffsets(int x1, int x2, int x3) {
    }

    public void setYOffsets(int y1, int y2, int y3) {
    }

    public void setItemSpacing(int spacing1, int spacing2, int spacing3) {
    }

    private void onWheelChanged(int index) {
        if (linkage && index < 2) {
            // In linked mode, moving the first wheel resets the second and third to 0. Moving the
            // second keeps its value and resets the third. The third wheel triggers no refresh.
            // The refresh runs before the listener, so the listener sees the new lower positions.
            refreshLinked(index == 0 ? 0 : wheels[1].getValue(), 0);
        }
        if (selectChangeListener != null) {
            int[] current = getCurrentItems();
            selectChangeListener.onOptionsSelectChanged(current[0], current[1], current[2]);
        }
    }

    /** Linked mode: the second and third wheels show the items under the current choices. */
    private void refreshLinked(int option2, int option3) {
        int first = wheels[0].getValue();
        List<T> second = linked2 != null && first < linked2.size() ? linked2.get(first) : null;
        fill(1, second, option2);
        List<List<T>> thirdGroup = linked3 != null && first < linked3.size() ? linked3.get(first) : null;
        // Read after fill(1, ...), so the third wheel takes its list from the group under the
        // second wheel's new position.
        int secondIndex = wheels[1].getValue();
        fill(2, thirdGroup != null && secondIndex < thirdGroup.size() ? thirdGroup.get(secondIndex) : null, option3);
    }

    private void fill(int index, List<T> items, int selected) {
        NumberPicker wheel = wheels[index];
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(LinearLayout.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        // The displayed values are cleared before the range changes, so the old array is never
        // read past its end. For example, growing from 3 entries to max 4 against a 3-entry array
        // would do that.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        // Clamped to 0..size-1, so -1 selects 0, and 9 on a four-item list selects 3.
        wheel.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
        wheel.setVisibility(LinearLayout.VISIBLE);
    }
}
