/*
 * Binds the activity's location label and text field from a view tree, sends clicks on the label
 * to onViewClicked through a debouncing listener, and undoes all of this in unbind.
 */
package com.module.user_space.ui.activity.add_or_change_address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivilia.R;

public class AddOrChangeAddressActivity_ViewBinding<T extends AddOrChangeAddressActivity> implements Unbinder {
    protected T target;

    private View chooseLocationView;

    @UiThread
    public AddOrChangeAddressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the layout lacks this id, and the text names the field and
        // method that depend on it for the error message.
        view = Utils.findRequiredView(source, R.id.tv_choose_location, "field 'tvChooseLocation' and method 'onViewClicked'");
        target.tvChooseLocation = Utils.castView(view, R.id.tv_choose_location, "field 'tvChooseLocation'", TextView.class);
        // Kept so unbind can detach the click listener.
        chooseLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etShowLocationInfo = Utils.findRequiredViewAsType(source, R.id.et_show_location_info, "field 'etShowLocationInfo'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvChooseLocation = null;
        target.etShowLocationInfo = null;

        // Detaching the listener drops its hold on the activity.
        chooseLocationView.setOnClickListener(null);
        chooseLocationView = null;

        this.target = null;
    }
}
