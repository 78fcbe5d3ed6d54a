/*
 * Binds dialog_huanjiaolian, a LinearLayout holding an included layout_list plus four identified
 * views, and watches the nested list binding for changes. mapBindings fills six slots: 0 for the
 * root, 1 for the LayoutListBinding and 2 to 5 for the other views. mDirtyFlags uses two bits.
 * invalidateAll sets 0x2 for a full rebind, and onChangeList sets 0x1 when the list binding
 * reports a change to all its properties. Invalidation, pending checks, the lifecycle owner and
 * executeBindings are all forwarded to the list binding.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.h.appointment.BR;
import com.h.appointment.R;

public class DialogHuanjiaolianBindingImpl extends DialogHuanjiaolianBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 1 receives the binding of the include tagged layout_list inside the root, so the
        // view ids that follow begin at 2.
        sIncludes.setIncludes(0, new String[] {"layout_list"}, new int[] {1}, new int[] {R.layout.layout_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBianhao, 2);
        sViewsWithIds.put(R.id.tvXueyuan, 3);
        sViewsWithIds.put(R.id.tvYuanyin, 4);
        sViewsWithIds.put(R.id.imgSubmit, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogHuanjiaolianBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogHuanjiaolianBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field; onFieldChange treats its id 0 as the list
        // binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (LayoutListBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            );
        // This runs after super() because the list field is only set once the superclass
        // constructor has stored it.
        setContainedBinding(this.list);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 because 0x1 belongs to list changes; assigning rather than or-ing
                // leaves exactly 0x2 and drops any earlier 0x1.
                mDirtyFlags = 0x2L;
        }
        list.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (list.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        list.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the list binding; any other id falls through to false, meaning
                // nothing here needs rebinding.
                return onChangeList((LayoutListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeList(LayoutListBinding list, int fieldId) {
        // Only BR._all, the id for a change to all properties, sets the list bit. For example,
        // flags of 0x0 become 0x1 and the method returns true; any single-field id returns false
        // and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The list binding is rebound whichever bits were set.
        executeBindingsOn(list);
    }
    // dirty flags: 0x1L list, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
