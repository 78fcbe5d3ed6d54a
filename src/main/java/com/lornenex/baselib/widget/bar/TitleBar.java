/*
 * Builds the whole bar in code as four children of a FrameLayout, with no layout file inflated.
 * The left, title and right labels are placed by gravity and share one click handler, which
 * forwards to the listener by view identity. The right text and icon come from the TitleBar XML
 * attributes and can be changed later through the setters.
 */
package com.lornenex.baselib.widget.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lornenex.baselib.R;
import com.widget.bar.OnTitleBarListener;

/**
 * Title row: a back icon on the left, the title in the middle, a text or icon on the right and a
 * thin line below; clicks on the three go to the OnTitleBarListener.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private final View lineView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are converted from dp at the current density; at density 3 each label is 144 px
        // tall with 36 px side padding.
        int height = dp(48);
        int padding = dp(12);
        leftView = new TextView(context);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setPadding(padding, 0, padding, 0);
        setLeftIcon(getResources().getDrawable(R.mipmap.bar_icon_back_black));
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // Centred on the whole bar by gravity, not between the side labels, so its position does
        // not depend on their widths.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER));

        rightView = new TextView(context);
        rightView.setGravity(Gravity.CENTER_VERTICAL);
        rightView.setPadding(padding, 0, padding, 0);
        rightView.setTextColor(Color.parseColor("#666666"));
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));

        lineView = new View(context);
        lineView.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // The divider is 1 pixel high, not 1 dp.
        addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));

        leftView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        rightView.setOnClickListener(this);
        // White is applied only when neither XML nor a style gave the bar a background.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // An absent attribute reads as null, which leaves the right label with no text and no
        // icon.
        setRightTitle(ta.getText(R.styleable.TitleBar_rightTitle));
        setRightIcon(ta.getDrawable(R.styleable.TitleBar_rightIcon));
        // The TypedArray must be recycled once read, so this comes after both attributes are
        // taken.
        ta.recycle();
    }

    private int dp(float value) {
        // The int cast drops fractions; e.g. 12 dp at density 1.5 is 18 px, and 1 dp at 2.75 gives
        // 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing until a listener is set.
        if (listener == null) {
            return;
        }
        // Views are matched by identity, so only the three built-in labels are routed to the
        // listener.
        if (v == leftView) {
            listener.onLeftClick(v);
        } else if (v == rightView) {
            listener.onRightClick(v);
        } else if (v == titleView) {
            listener.onTitleClick(v);
        }
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public TextView getLeftView() {
        return leftView;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    /**
     * This and setCenterTitle are aliases of setTitle and change only the title text.
     */
    public void setTitleText(CharSequence title) {
        setTitle(title);
    }

    public void setCenterTitle(CharSequence title) {
        setTitle(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setRightTitle(CharSequence title) {
        rightView.setText(title);
    }

    public CharSequence getRightTitle() {
        return rightView.getText();
    }

    public void setLeftIcon(Drawable drawable) {
        // Replaces the left label's compound drawables with this one on the left; null removes the
        // back arrow.
        leftView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setRightIcon(Drawable drawable) {
        // The icon sits to the right of any right-title text in the same label; null removes it.
        rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    public void setLineVisible(boolean visible) {
        lineView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
