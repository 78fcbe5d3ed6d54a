/*
 * Shows a list of BaseSiftTxt items on a WheelView in a bottom popup and reports which position
 * the user confirmed. The caller fills it with setDatas, then calls init to reset the wheel to
 * position 0 and attach the adapter and listeners, then calls show to place it at the bottom of a
 * parent view. While the wheel moves, the centred item's text is enlarged and every other row is
 * shrunk. Confirm reads the wheel's current item, dismisses, and passes that index to the
 * GetSingleListener; cancel and back only dismiss.
 */
package com.mivilia.jubao;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lornenex.baselib.common.bean.BaseSiftTxt;
import com.mivilia.R;
import com.widget.wheelview.WheelView;
import com.widget.wheelview.adapters.WheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

import com.widget.wheelview.OnWheelScrollListener;

public class ChooseSinglePop<T extends BaseSiftTxt> extends PopupWindow {

    private Context mContext;
    private LayoutInflater mInflater;
    private View mRoot;
    private TextView tv_cancel, tv_confirm, tv_title;
    private WheelView wv_users;
    private GetSingleListener getSingleListener;
    private MAdapter mAdapter;
    /**
     * Text sizes in sp, passed to setTextSize: the larger one for the centred row, the smaller one
     * for all other rows.
     */
    private int maxTextSize = 18;
    private int minTextSize = 14;
    /**
     * Number of rows the wheel shows at once.
     */
    private int visibleCount = 5;
    /**
     * The popup owns this list, and the adapter built in init keeps a reference to this same list,
     * so its item count follows whatever setDatas last put here.
     */
    private List<T> mDatas = new ArrayList<>();
    /**
     * Last confirmed position: init sets it to 0 and confirm sets it to the wheel's current item.
     */
    private int currentPosision = 0;

    public ChooseSinglePop(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        mRoot = mInflater.inflate(R.layout.pop_choose_beijubao, null, false);
        tv_cancel = mRoot.findViewById(R.id.tv_cancel);
        tv_confirm = mRoot.findViewById(R.id.tv_confirm);
        tv_title = mRoot.findViewById(R.id.tv_title);
        wv_users = mRoot.findViewById(R.id.wv_users);
        tv_cancel.setOnClickListener(v -> dismiss());
        // The index is read before dismiss, so the listener gets the wheel position at the moment
        // of the tap; a listener must be set before the user can confirm.
        tv_confirm.setOnClickListener(v -> {
            currentPosision = wv_users.getCurrentItem();
            dismiss();
            getSingleListener.getSingleIndex(currentPosision);
        });
        // Consumes only the back key's down event while the popup is showing; the up event and all
        // other keys are left to normal handling.
        mRoot.setOnKeyListener((v, keyCode, event) -> {
            if (isShowing() && event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
                return true;
            }
            return false;
        });
        setContentView(mRoot);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.mypopwindow_anim_style);
        update();
    }

    /**
     * Must run after setDatas, because the adapter is built here over the current list and reports
     * that list's size as the item count.
     */
    public void init() {
        currentPosision = 0;
        wv_users.setCurrentItem(currentPosision);
        wv_users.setVisibleItems(visibleCount);
        mAdapter = new MAdapter(mContext, mDatas, 0,
                maxTextSize,
                minTextSize);
        wv_users.setViewAdapter(mAdapter);
        // Both a change during a spin and the end of a scroll re-style the rows, so the enlarged
        // text keeps following the centre item.
        wv_users.addChangingListener((wheel, oldValue, newValue) -> {
            String currentText = mAdapter.getItemText(wheel.getCurrentItem()).toString();
            setTextviewSize(currentText, mAdapter);
        });

        wv_users.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = mAdapter.getItemText(wheel.getCurrentItem()).toString();
                setTextviewSize(currentText, mAdapter);

            }
        });
        if (currentPosision > 0) {
            setTextviewSize(mAdapter.getItemText(currentPosision).toString(), mAdapter);
        }
    }

    /**
     * Compares the text of each view the adapter holds with the centred text. Every match gets
     * maxTextSize and all others get minTextSize, so two items with the same label are both
     * enlarged. For example, with rows A, B, C and B centred, B becomes 18 and A and C become 14.
     */
    private void setTextviewSize(String curriteApp, WheelTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getItemViews();
        int size = arrayList.size();
        String curriteAppString = curriteApp;

        for (int i = 0; i < size; i++) {
            TextView appText = (TextView) arrayList.get(i);

            if (curriteAppString.equals(appText.getText().toString())) {
                appText.setTextSize(Float.parseFloat(maxTextSize + ""));
            } else {
                appText.setTextSize(Float.parseFloat(minTextSize + ""));
            }
        }
    }

    /**
     * Replaces the items in place rather than swapping the list object, so any adapter built by
     * init still sees the same list; call init again to rebuild the adapter for the new data.
     */
    public void setDatas(List<? extends T> datas) {
        this.mDatas.clear();
        this.mDatas.addAll(datas);
    }

    public void setTitle(String content) {
        tv_title.setText(content);
    }

    public void setGetSingleListener(GetSingleListener getSingleListener) {
        this.getSingleListener = getSingleListener;
    }

    /**
     * Anchors the popup to the bottom of the parent's window with no offset; the constructor has
     * already set it to full width.
     */
    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API level N only, the height is set to the space between the anchor's visible bottom
        // and the screen bottom. For example, a 1920 px screen with the anchor ending at 300 px
        // gives a height of 1620 px.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Uses the same height rule as the one-argument overload, then passes the offsets on.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * Reads each row's label from the item's getText; the 0 current item and the two text sizes
     * are handed to WheelTextAdapter.
     */
    private class MAdapter extends WheelTextAdapter {
        private List<T> mDatas;

        public MAdapter(Context context, List<T> datas,
                        int current, int maxsize, int minsize) {
            super(context, R.layout.item_jubao_choose_pop, R.id.tv_content, current, maxsize, minsize);
            this.mDatas = datas;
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

    public interface GetSingleListener {
        /**
         * 选择某一位
         *
         * @param index 位置
         */
        void getSingleIndex(int index);
    }
}
