/*
 * An ExpandableListView that can be inflated from XML through its two-argument constructor and
 * adds an isChildSelectable method that returns true for every position.
 */
package com.mivilia.skill;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class CustomerExpandableListView extends ExpandableListView {

    public CustomerExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
