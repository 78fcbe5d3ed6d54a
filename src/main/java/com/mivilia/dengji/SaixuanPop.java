/*
 * Shows a full-width popup of the given height that holds a search box, a grid of the passed
 * strings, and confirm and cancel buttons. The caller's click listener handles the search text and
 * confirm buttons. It can then read the typed text through getEditTextContent and the chosen grid
 * index through getCurrentChoosePosition. Taps on grid items come back through mOnItemClick, which
 * moves the highlight. Cancel, or lifting a finger below the ll_pop block, closes the popup.
 */
package com.mivilia.dengji;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.interfaces.MOnItemClickListener;

import java.util.List;

/**
 * Implements the item-click interface so the grid adapter can report taps back to this popup
 * instead of to the caller.
 */
public class SaixuanPop extends PopupWindow implements MOnItemClickListener {
    private static final String TAG = "SaixuanPop";
    private View.OnClickListener click;
    private List<String> list;
    private Context mContext;
    private TextView searchtext;
    private TextView cacle;
    private TextView sure;
    private EditText editsearch;
    private GridView gride;
    private GrideAdapter mAdapter;
    private View convertview;
    /**
     * Index into the passed list of the highlighted grid item; it starts at 0 and the setters keep
     * the adapter's highlight equal to it.
     */
    private int mCurrentChoosePosition = 0;

    public SaixuanPop(Context context, View.OnClickListener onClickListener,
                      List<String> listdata, int Height) {
        Log.e(TAG, "SaixuanPop: ");
        mContext = context;
        list = listdata;
        click = onClickListener;
        // Calling toString on listdata means a null list throws NullPointerException here, so
        // callers must pass a list, even an empty one.
        Log.e("传进来的集合===========",listdata.toString());
        // 导入布局
        convertview = View.inflate(mContext, R.layout.paihang_pop_item, null);


        searchtext = convertview.findViewById(R.id.search_text);
        cacle = convertview.findViewById(R.id.cacle);
        sure = convertview.findViewById(R.id.sure);
        editsearch = convertview.findViewById(R.id.edite_search);
        gride = convertview.findViewById(R.id.grade_dengji);
        gride.requestFocus();
        mAdapter = new GrideAdapter(mContext, listdata);
        mAdapter.setmOnItemClickListener(SaixuanPop.this);
        gride.setAdapter(mAdapter);
        // Search and confirm share the caller's single listener, so that listener can tell them
        // apart only by the View it receives.
        searchtext.setOnClickListener(click);
        sure.setOnClickListener(click);
        cacle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the popup without calling the caller's listener, so no choice is
                // reported.
                dismiss();
            }
        });
        // 设置PopupWindow的View
        this.setContentView(convertview);
        // 设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置PopupWindow弹出窗体的高
        this.setHeight(Height);
        // 设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置点击popupwindow外屏幕其它地方消失

        this.setOutsideTouchable(true);

        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x50000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        this.setAnimationStyle(R.style.mypopwindow_anim_style);

        // Every touch on the root view is consumed. Only a release below the bottom of ll_pop
        // closes the popup: with a bottom of 600, lifting at y 750 dismisses and lifting at 400
        // does not.
        convertview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //菜单底部的位置
                int height = convertview.findViewById(R.id.ll_pop).getBottom();
                int down = (int) event.getY();
                //判断触摸事件的范围
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (down > height) {
                        dismiss();

                    }
                }
                //消费触摸事件
                return true;
            }
        });

    }

    /**
     * Returns the box's current text, an empty string when nothing was typed, never null.
     */
    public String getEditTextContent() {
        return editsearch.getText().toString();
    }

    /**
     * GridView item 点击事件
     */
    @Override
    public void mOnItemClick(int i) {
        // Stores the tapped index, then redraws the grid so the adapter moves its highlight to
        // that item.
        if (mAdapter == null) return;
        mCurrentChoosePosition = i;//改变当前产选中状态
        mAdapter.setCurrentSelectPosition(mCurrentChoosePosition);
        mAdapter.notifyDataSetChanged();
    }

    public int getCurrentChoosePosition() {
        return mCurrentChoosePosition;
    }

    /**
     * The index is stored even when there is no adapter, so getCurrentChoosePosition still returns
     * it.
     */
    public void setCurrentChoosePosition(int currentChoosePosition) {
        mCurrentChoosePosition = currentChoosePosition;
        if (mAdapter == null) return;
        mAdapter.setCurrentSelectPosition(mCurrentChoosePosition);
        mAdapter.notifyDataSetChanged();
    }
}
