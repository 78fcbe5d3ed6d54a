/*
 * Builds the province and city picker on a bare activity with two provinces, finds its two number
 * wheels by walking the view tree, and turns the province wheel the way a finger would. It checks
 * that the city wheel's entries are replaced to match the province, and that submit passes both
 * chosen names to the callback.
 */
package com.mivilia;

import com.mivilia.standin.Taps;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.module.hunanreg.TypeMoreBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** The province and city picker: the city wheel follows the province, and submit hands back both names. */
@RunWith(RobolectricTestRunner.class)
public class ProvinceCityPickerTest {

    @Test
    public void cityWheelFollowsTheProvinceAndSubmitReportsBoth() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<TypeMoreBean> provinces = new ArrayList<>(Arrays.asList(
                new TypeMoreBean(null, null, "Hunan", Arrays.asList(city("Changsha"), city("Zhuzhou"))),
                new TypeMoreBean(null, null, "Hubei", Arrays.asList(city("Wuhan")))));
        // A two-slot array is used because a lambda can only capture effectively final locals;
        // slot 0 receives the province and slot 1 the city.
        String[] chosen = new String[2];
        ExpandKt.selectProvenceAndCity(activity, provinces, (province, city) -> {
            chosen[0] = province;
            chosen[1] = city;
            // The callback's return type is an object type, so the Java lambda returns null to
            // satisfy it.
            return null;
        });

        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(activity.findViewById(android.R.id.content), wheels);
        // Wheels are collected in depth-first view order; the first found must be the province
        // wheel and the second the city wheel.
        assertArrayEquals(new String[]{"Hunan", "Hubei"}, wheels.get(0).getDisplayedValues());
        assertArrayEquals(new String[]{"Changsha", "Zhuzhou"}, wheels.get(1).getDisplayedValues());

        // Choosing index 1, Hubei, must replace the city wheel's two entries with Hubei's single
        // entry, Wuhan.
        turn(wheels.get(0), 1);
        assertArrayEquals(new String[]{"Wuhan"}, wheels.get(1).getDisplayedValues());
        assertEquals(1, wheels.get(0).getValue());

        Taps.tap(activity, com.bigkoo.pickerview.R.id.btnSubmit);
        assertEquals("Hubei", chosen[0]);
        assertEquals("Wuhan", chosen[1]);
    }

    private static TypeMoreBean city(String name) {
        return new TypeMoreBean(null, null, name, null);
    }

    /** Sets the wheel as a finger would: the value, then the wheel's own change listener. */
    private static void turn(NumberPicker wheel, int value) throws Exception {
        // NumberPicker.setValue does not call the change listener, so the old value is read first
        // and the listener is then called by hand with (old, new), as a drag would.
        int old = wheel.getValue();
        wheel.setValue(value);
        // The listener is kept in a private platform field, so it is read through reflection.
        Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        listener.setAccessible(true);
        ((NumberPicker.OnValueChangeListener) listener.get(wheel)).onValueChange(wheel, old, value);
    }

    /**
     * Recurses through every ViewGroup and appends each NumberPicker in child order, so a wheel
     * placed earlier in the tree comes first.
     */
    private static void collectWheels(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }
}
