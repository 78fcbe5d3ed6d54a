package com.widget.wheelview.adapters;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * The items of a WheelView as texts. The platform wheel draws the texts itself, so no item
 * views are made and getItemViews() stays empty.
 */
public abstract class WheelTextAdapter {
    private final ArrayList<View> itemViews = new ArrayList<>();

    public WheelTextAdapter(Context context, int itemResource, int itemTextResource, int currentItem,
                            int maxTextSize, int minTextSize) {
    }

    public abstract CharSequence getItemText(int index);

    public abstract int getItemsCount();

    /** The item views made so far. */
    public ArrayList<View> getItemViews() {
        return itemViews;
    }
}
