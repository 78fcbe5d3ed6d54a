/*
 * Shows a date picker as a popup with three linked wheels for year, month and day. The constructor
 * inflates the layout, wires cancel, confirm and the back key, and loads the year list. init()
 * must be called before showing: until then the wheels have no adapters and no data. When a scroll
 * ends, the selected item's text is enlarged; a year scroll rebuilds the months and then the days,
 * and a month scroll rebuilds the days. Confirm walks the nested Years, Months and Days lists by
 * the three wheel indices and passes the Calendar found there to the listener.
 */
package com.mivilia.register.college_students_register.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lornenex.baselib.common.bean.BaseSiftTxt;
import com.mivilia.R;
import com.mivilia.register.college_students_register.util.Days;
import com.mivilia.register.college_students_register.util.GetCollegeRegisterBirthUtil;
import com.mivilia.register.college_students_register.util.Months;
import com.mivilia.register.college_students_register.util.Years;
import com.widget.wheelview.WheelView;
import com.widget.wheelview.adapters.WheelTextAdapter;
import com.widget.wheelview.OnWheelScrollListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CollegeRegisterChooseTimePop extends PopupWindow {

    /**
     * Point sizes for the selected item and for the other items; visibleCount caps how many rows a
     * wheel shows.
     */
    private int maxTextSize = 18;
    private int minTextSize = 14;
    private int visibleCount = 5;
    private View mRoot;
    private Context mContext;
    private LayoutInflater mInflater;
    private WheelView wv_birth_day;
    private WheelView wv_birth_month;
    private WheelView wv_birth_year;
    private TextView tv_cancel;
    private TextView tv_true;
    /**
     * mYearDatas is the source data; mMonthDatas and mDayDatas are refilled in place with the
     * months of the selected year and the days of the selected month.
     */
    private List<Years> mYearDatas = new ArrayList<>();
    private List<Months> mMonthDatas = new ArrayList<>();
    private List<Days> mDayDatas = new ArrayList<>();
    private MAdapter mYearAdapter;
    private MAdapter mMonthAdapter;
    private MAdapter mDayAdapter;
    private GetDateListener getDateListener;
    /**
     * These flags stop a second scroll listener from being added, because changeDayDatas and
     * changeMonthDatas run again after every scroll.
     */
    private boolean dayListenerAdded;
    private boolean monthListenerAdded;

    public CollegeRegisterChooseTimePop(final Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mRoot = mInflater.inflate(R.layout.layout_college_register_choose_date, null, false);
        tv_cancel = (TextView) mRoot.findViewById(R.id.tv_cancel);
        tv_true = (TextView) mRoot.findViewById(R.id.tv_true);
        wv_birth_year = (WheelView) mRoot.findViewById(R.id.wv_birth_year);
        wv_birth_month = (WheelView) mRoot.findViewById(R.id.wv_birth_month);
        wv_birth_day = (WheelView) mRoot.findViewById(R.id.wv_birth_day);
        tv_cancel.setOnClickListener(v -> dismiss());
        // The popup is dismissed before the listener is called. The date is read from mYearDatas
        // by wheel indices, not from the month and day copies. For example, indices 2, 0 and 4
        // give mYearDatas.get(2).getMonths().get(0).getDays().get(4).getCalendar().
        tv_true.setOnClickListener(v -> {
            dismiss();
            if (getDateListener != null){
                int year = wv_birth_year.getCurrentItem();
                Calendar result =  mYearDatas.get(year).getMonths().get(wv_birth_month.getCurrentItem()).getDays().get(wv_birth_day.getCurrentItem()).getCalendar();
                getDateListener.getDate(result);
            }
        });
        // Only a BACK press on ACTION_DOWN while the popup is showing is consumed and closes it;
        // all other keys return false and pass through.
        mRoot.setOnKeyListener((v, keyCode, event) -> {
            if (isShowing() && event.getAction() == KeyEvent.ACTION_DOWN){
                if (keyCode == KeyEvent.KEYCODE_BACK){
                    dismiss();
                    return true;
                }
            }
            return false;
        });

        setContentView(mRoot);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A non-null background is set so that the outside-touchable setting can dismiss the popup
        // when the user taps outside it.
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.mypopwindow_anim_style);
        update();
        mYearDatas.clear();
        // The years are loaded here, but the wheels stay empty until init() binds them; if this
        // list is empty, init() does nothing.
        mYearDatas.addAll(GetCollegeRegisterBirthUtil.getBeforeDates(30));
    }

    /**
     * Wheel adapter over any BaseSiftTxt list. Item text comes from getText and the item count
     * from the list size. It keeps the list it is given, so it reads whatever that list holds when
     * it is asked.
     */
    private class MAdapter extends WheelTextAdapter {
        private List<? extends BaseSiftTxt> mDatas;

        public MAdapter(Context context, List<? extends BaseSiftTxt> datas, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_jubao_choose_pop, R.id.tv_content, currentItem, maxsize, minsize);
            mDatas = datas;
        }

        @Override
        public CharSequence getItemText(int index) {
            return mDatas.get(index).getText();
        }

        @Override
        public int getItemsCount() {
            return mDatas.size();
        }

    }

    /**
     * Refills the day wheel from the month at the month wheel's current index. If that index is
     * past the end (for example index 5 with 3 months), it falls back to the first month, and it
     * does nothing when there are no months.
     */
    private void changeDayDatas() {
        if (mMonthDatas.isEmpty()) {
            return;
        }
        int index = wv_birth_month.getCurrentItem();
        Months object;
        if (index >= mMonthDatas.size()) {
            object = mMonthDatas.get(0);
        } else {
            object = mMonthDatas.get(index);
        }
        mDayDatas.clear();
        mDayDatas.addAll(object.getDays());
        // Shows at most visibleCount rows; with 3 days and visibleCount 5, only 3 rows are shown.
        int showCount = visibleCount;
        if (visibleCount > mDayDatas.size()) {
            showCount = mDayDatas.size();
        }
        // The selection goes back to the first day before the new adapter is set, so the old index
        // cannot point past a shorter list.
        wv_birth_day.setCurrentItem(0);//滚动到指定位置
        wv_birth_day.setVisibleItems(showCount);
        mDayAdapter = new MAdapter(mContext, mDayDatas, 0, maxTextSize, minTextSize);
        wv_birth_day.setViewAdapter(mDayAdapter);
        // Adds the listener only on the first rebuild; it reads mDayAdapter, so later rebuilds
        // reuse it.
        if (!dayListenerAdded) {
            dayListenerAdded = true;
            wv_birth_day.addScrollingListener(new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {
                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    String text = mDayAdapter.getItemText(wheel.getCurrentItem()).toString();
                    setTextviewSize(text, mDayAdapter);
                }
            });
        }
    }

    /**
     * Refills the month wheel from the selected year in the same way as changeDayDatas, including
     * the fallback to index 0. It does not rebuild the days itself; callers call changeDayDatas
     * after it.
     */
    private void changeMonthDatas() {
        if (mYearDatas.isEmpty()) {
            return;
        }
        int index = wv_birth_year.getCurrentItem();
        Years object;
        if (index >= mYearDatas.size()) {
            object = mYearDatas.get(0);
        } else {
            object = mYearDatas.get(index);
        }
        mMonthDatas.clear();
        mMonthDatas.addAll(object.getMonths());
        int showCount = visibleCount;
        if (visibleCount > mMonthDatas.size()) {
            showCount = mMonthDatas.size();
        }
        wv_birth_month.setCurrentItem(0);//滚动到指定位置
        wv_birth_month.setVisibleItems(showCount);
        mMonthAdapter = new MAdapter(mContext, mMonthDatas, 0, maxTextSize, minTextSize);
        wv_birth_month.setViewAdapter(mMonthAdapter);
        if (!monthListenerAdded) {
            monthListenerAdded = true;
            wv_birth_month.addScrollingListener(new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {
                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    // The current mMonthAdapter is read when the scroll ends, so this one listener
                    // keeps working after later rebuilds replace the adapter.
                    String text = mMonthAdapter.getItemText(wheel.getCurrentItem()).toString();
                    setTextviewSize(text, mMonthAdapter);
                    // After a month scroll, the days are refilled from the newly selected month.
                    changeDayDatas();
                }
            });
        }
    }

    /**
     * Compares each item view cached by the adapter with the selected text. Every match gets
     * maxTextSize and every other view gets minTextSize, so if two items have the same text, both
     * are enlarged.
     */
    private void setTextviewSize(String curpriovince, WheelTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getItemViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (curpriovince.equals(currentText)) {
                textvew.setTextSize(Float.parseFloat(maxTextSize + ""));
            } else {
                textvew.setTextSize(Float.parseFloat(minTextSize + ""));
            }
        }
    }

    /**
     * Binds the year wheel and fills months and days for year index 0. Unlike the month and day
     * wheels, the year listener has no guard flag, so each call adds another one.
     */
    public void init() {
        if (mYearDatas.isEmpty()) {
            return;
        }
        wv_birth_year.setVisibleItems(visibleCount);
        mYearAdapter = new MAdapter(mContext, mYearDatas, 0, maxTextSize, minTextSize);
        wv_birth_year.setViewAdapter(mYearAdapter);
        wv_birth_year.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String text = mYearAdapter.getItemText(wheel.getCurrentItem()).toString();
                setTextviewSize(text, mYearAdapter);
                // Months must be rebuilt before days. changeMonthDatas resets the month wheel to 0
                // and refills mMonthDatas, and changeDayDatas reads both.
                changeMonthDatas();
                changeDayDatas();
            }
        });
        // This first fill uses the same month-then-day order as a year scroll.
        changeMonthDatas();
        changeDayDatas();
    }

    public void setGetDateListener(GetDateListener getDateListener) {
        this.getDateListener = getDateListener;
    }

    /**
     * Callback that receives the Calendar of the confirmed selection.
     */
    public interface GetDateListener {
        void getDate(Calendar date);
    }

    /**
     * 在底部显示
     */
    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * On API level 24 only, the height is set to the space from the anchor's visible bottom edge
     * to the bottom of the display before showing. For example, a 1920 px display and an anchor
     * bottom of 300 give 1620. This fixed height replaces WRAP_CONTENT for later shows as well.
     */
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT == 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Same height adjustment as the one-argument form; xoff and yoff are not counted in the
     * height.
     */
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT == 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

}
