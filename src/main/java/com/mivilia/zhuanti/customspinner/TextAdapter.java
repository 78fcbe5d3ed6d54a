/*
 * Binds one TextView per array string, reusing recycled TextViews. The row whose position equals
 * selectedPos gets selectedBackground and every other row gets normalBackground. The size and
 * colour setters only store values, and the next bind applies them. A click stores the row's
 * position and calls notifyDataSetChanged so every visible row re-binds with the right background,
 * then passes the view and position to the listener if one is set.
 */
package com.mivilia.zhuanti.customspinner;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The rows of a ViewList: one text per item; a click marks the row selected and reports it.
 */
public class TextAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context mContext;
    private final String[] mData;
    private final int selectedBackground;
    private final int normalBackground;
    /** Callers pass 1; nothing else reads it. */
    private final int mode;
    /**
     * -1 is never a row position, so no row shows as selected before the first click.
     */
    private int selectedPos = -1;
    private float textSize = 14;
    /**
     * Null keeps each TextView's own default colour; once set, every later bind applies it.
     */
    private Integer textColor;
    private OnItemClickListener mOnItemClickListener;

    public TextAdapter(Context context, String[] data, int selectedBackground, int normalBackground, int mode) {
        this.mContext = context;
        this.mData = data;
        this.selectedBackground = selectedBackground;
        this.normalBackground = normalBackground;
        this.mode = mode;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getCount() {
        // A null array counts as empty, so the list shows nothing instead of failing here.
        return mData == null ? 0 : mData.length;
    }

    @Override
    public Object getItem(int position) {
        return mData[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        // 12 dp in pixels for this screen, truncated: at density 2.0 it is 24 px, at 1.5 it is 18.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        if (textColor != null) {
            view.setTextColor(textColor);
        }
        view.setText(mData[position]);
        // Set on every bind because a recycled view may still carry another row's selected
        // background.
        view.setBackgroundResource(position == selectedPos ? selectedBackground : normalBackground);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPos = position;
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        return view;
    }
}
