// Stand-in for Android-PickerView (not served by Maven Central): the settings a builder collects for a picker view.
package com.bigkoo.pickerview.configure;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public ViewGroup decorView;
    /**
     * Every picker gets the options layout here, time pickers included; the library gives time
     * pickers a separate time layout.
     */
    public int layoutRes = R.layout.pickerview_options;
    public CustomListener customListener;
    public OnOptionsSelectListener submitListener;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public View.OnClickListener cancelListener;
    public String submitText;
    public String cancelText;
    public String titleText;
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    public int titleColor = Color.BLACK;
    public int topBarColor = 0xFFF5F5F5;
    public int backgroundColor = 0xFFFFFFFF;
    public int contentBgColor = 0xFFFFFFFF;
    public int buttonTextSize = 17;
    public int titleTextSize = 18;
    public int textSize = 18;
    public int textGravity = Gravity.CENTER;
    public Typeface typeface = Typeface.MONOSPACE;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public int dividerType;
    public float lineSpacing = 1.6f;
    public boolean cyclic;
    public boolean cancelable = true;
    public boolean dialogMode;
    public boolean centerLabel = true;
    public int option1Index;
    public int option2Index;
    public int option3Index;
    public int xOffset1, xOffset2, xOffset3;
    public int yOffset1, yOffset2, yOffset3;
    public int spacing1, spacing2, spacing3;
    public int[] timeXOffsets = new int[6];
    public String[] labels = new String[6];
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public PickerOptions(Context context) {
        this.context = context;
        if (context instanceof Activity) {
            decorView = ((Activity) context).findViewById(android.R.id.content);
        }
    }
}
