/*
 * Builds a picker of up to three option wheels, linked or independent, on top of BasePickerView,
 * and configures it entirely from a PickerOptions. The constructor stores the options and then
 * lays out the content, animations and wheels. Items come later through setPicker, setPickerOne or
 * setPickerLinked, each of which reapplies the stored selected indices. Submit passes the current
 * indices to the submit listener and to the optional result listener, and both submit and cancel
 * dismiss the picker.
 */
package app.picker;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;

import java.util.List;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;

public class OptionsPicker<T> extends BasePickerView implements View.OnClickListener {
    private WheelOptions wheelOptions;
    private OnResultListener resultListener;

    public interface OnResultListener {
        void onResult(int[] options);
    }

    public OptionsPicker(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        // config must be assigned before initComponents, because createContentView, isDialog and
        // the wheel setup all read it.
        this.config = pickerOptions;
        initComponents(pickerOptions.context);
    }

    private void initComponents(Context context) {
        // No dialog exists yet at this point, so this call changes nothing; createDialog applies
        // config.cancelable itself.
        updateCancelable();
        createContentView();
        initAnimation();
        initViews();

        CustomListener customViewListener = config.customListener;
        if (customViewListener == null) {
            // The default layout must contain tvTitle, rv_topbar, btnSubmit and btnCancel, and
            // onClick uses the button tags to tell submit from cancel.
            LayoutInflater.from(context).inflate(config.layoutRes, contentContainer);

            TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
            RelativeLayout rv_topbar = (RelativeLayout) findViewById(R.id.rv_topbar);
            Button btnSubmit = (Button) findViewById(R.id.btnSubmit);
            Button btnCancel = (Button) findViewById(R.id.btnCancel);
            btnSubmit.setTag("submit");
            btnCancel.setTag("cancel");
            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            // An empty submit or cancel text falls back to the library's string resources, and an
            // empty title shows as blank.
            btnSubmit.setText(TextUtils.isEmpty(config.submitText) ? context.getResources().getString(R.string.pickerview_submit) :
                    config.submitText);
            btnCancel.setText(TextUtils.isEmpty(config.cancelText) ? context.getResources().getString(R.string.pickerview_cancel) :
                    config.cancelText);
            tvTitle.setText(TextUtils.isEmpty(config.titleText) ? "" : config.titleText);

            btnSubmit.setTextColor(config.submitColor);
            btnCancel.setTextColor(config.cancelColor);
            tvTitle.setTextColor(config.titleColor);
            rv_topbar.setBackgroundColor(config.topBarColor);
            btnSubmit.setTextSize(config.buttonTextSize);
            btnCancel.setTextSize(config.buttonTextSize);
            tvTitle.setTextSize(config.titleTextSize);
        } else {
            // With a custom listener, the inflated layout goes to the caller to wire up; inflating
            // into contentContainer returns contentContainer itself.
            customViewListener.customLayout(LayoutInflater.from(context).inflate(config.layoutRes, contentContainer));
        }

        // ---- 初始化选择器 ----
        LinearLayout wheelView = (LinearLayout) findViewById(R.id.optionspicker);
        // Both layout paths must provide an optionspicker LinearLayout to host the wheels.
        wheelView.setBackgroundColor(config.contentBgColor);

        wheelOptions = new WheelOptions<>(wheelView, config.textGravity);

        if (config.optionsSelectChangeListener != null) {
            wheelOptions.setOptionsSelectChangeListener(config.optionsSelectChangeListener);
        }

        wheelOptions.setTypeface(config.typeface);

        wheelOptions.setXOffsets(config.xOffset1, config.xOffset2, config.xOffset3);
        wheelOptions.setYOffsets(config.yOffset1, config.yOffset2, config.yOffset3);
        wheelOptions.setItemSpacing(config.spacing1,config.spacing2,config.spacing3);

        wheelOptions.setDividerColor(config.dividerColor);
        // Outside touches dismiss the picker only when the options mark it cancelable; in dialog
        // mode this call has no effect.
        setOutsideTouchable(config.cancelable);

        wheelOptions.setTextColorOut(config.textColorOut);
        wheelOptions.setTextColorCenter(config.textColorCenter);

        wheelOptions.setDividerType(config.dividerType);
        wheelOptions.setTextSize(config.textSize);
        wheelOptions.setLineSpacing(config.lineSpacing);
        wheelOptions.setCyclic(config.cyclic);
    }

    private void refreshOptions() {
        if (wheelOptions != null) {
            // Reapplies the indices kept in config, so the selection survives a replacement of the
            // item lists.
            wheelOptions.setCurrentItems(config.option1Index,
                    config.option2Index, config.option3Index);
        }
    }

    public void onSubmit() {
        if (config.submitListener != null) {
            // Three indices are read here, so getCurrentItems must return at least three entries.
            int[] currentItems = wheelOptions.getCurrentItems();
            config.submitListener.onOptionsSelect(currentItems[0], currentItems[1], currentItems[2], customView);
        }
        if (resultListener != null) {
            resultListener.onResult(wheelOptions.getCurrentItems());
        }
    }

    public void setOnResultListener(OnResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void setPicker(List<T> optionsItems, List<T> optionsItems2,
                          List<T> optionsItems3) {
        // 不联动情况下
        wheelOptions.setCenterLabelEnabled(false);
        wheelOptions.setItems(optionsItems, optionsItems2, optionsItems3);
        refreshOptions();
    }

    public void setPickerOne(List<T> optionsItems) {
        // A single wheel is the linked form with no second or third level.
        setPickerLinked(optionsItems, null, null);
    }

    public void setPickerLinked(List<T> optionsItems, List<List<T>> optionsItems2, List<List<List<T>>> optionsItems3) {
        wheelOptions.setItemsLinked(optionsItems, optionsItems2, optionsItems3);
        refreshOptions();
    }

    public void setCurrentItem(int item1) {
        // Only the first wheel's stored index changes; the other two keep their values in config.
        config.option1Index = item1;
        refreshOptions();
    }

    public void setCyclic(boolean cyclic) {
        wheelOptions.setCyclic(cyclic);
    }

    @Override
    public boolean isDialog() {
        return config.dialogMode;
    }

    @Override
    public void onClick(View v) {

        // Both default buttons carry String tags, and after submit or cancel handling every click
        // dismisses the picker.
        String tag = (String) v.getTag();
        if (tag.equals("submit")) {
            onSubmit();
        } else if (tag.equals("cancel")) {
            if (config.cancelListener != null) {
                config.cancelListener.onClick(v);
            }
        }
        dismiss();

    }
}
