/*
 * ViewPager that ignores user swipes until setScrollable(true) is called. While swiping is
 * disabled, both touch interception and touch handling return false without reaching ViewPager, so
 * touches are left to other views, and paging from code is unaffected.
 */
package com.zy.libs.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 描述: 不可滑动指定viewpager
 */
public class NotScrollViewPager extends ViewPager {

    /**
     * Starts false, so a newly created pager ignores swipes.
     */
    private boolean scrollable = false;

    public NotScrollViewPager(Context context) {
        super(context);
    }


    public NotScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 重写事件拦截
        if (!scrollable) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 重写触屏事件
        if (!scrollable) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    public void setScrollable(boolean scrollEnabled) {
        this.scrollable = scrollEnabled;
    }

}
