/*
 * Shows a picker panel either inside a Dialog or attached to an activity's decor view, as
 * isDialog() chooses. A subclass sets config and then calls createContentView and initAnimation
 * before any show call. createContentView builds contentContainer plus either dialogRoot with its
 * Dialog or rootView. showPicker attaches rootView and plays the entering animation. dismiss plays
 * the exiting animation, and removeFromRoot then posts the detach, resets the showing and
 * animating flags and fires the dismiss listener. The back key, and outside touches when enabled,
 * both lead to dismiss.
 */
package app.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.R;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.utils.PickerViewAnimateUtil;

public class BasePickerView {

    protected View customView;
    /**
     * Selects the slide animation resources through PickerViewAnimateUtil; it stays Gravity.BOTTOM
     * unless a subclass changes it.
     */
    protected int gravity = Gravity.BOTTOM;
    /**
     * Set in showPicker and cleared only in the posted removal, so isShowing stays true until the
     * view has actually been removed.
     */
    private boolean showing;
    private boolean animating;
    /***
     * 是否播放动画
     */
    private boolean animated = true;
    private Context context;
    private OnDismissListener dismissListener;
    protected ViewGroup contentContainer;
    public ViewGroup rootView; // 这是最外层的View
    private Dialog dialog;
    private ViewGroup dialogRoot;
    private Animation outAnim;
    private Animation inAnim;
    protected PickerOptions config;
    /**
     * Consumes the back key's ACTION_DOWN while the picker is showing and dismisses it, so the
     * activity does not also handle back; setFocusable installs it, since the root needs focus to
     * receive keys.
     */
    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                    && isShowing()) {
                dismiss();
                return true;
            }
            return false;
        }
    };

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    protected void initViews() {
    }


    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }


    private Animation createInAnimation() {
        int res = PickerViewAnimateUtil.getAnimationResource(gravity, true);
        return AnimationUtils.loadAnimation(context, res);
    }

    private Animation createOutAnimation() {
        int res = PickerViewAnimateUtil.getAnimationResource(gravity, false);
        return AnimationUtils.loadAnimation(context, res);
    }

    /**
     * outAnim receives the entering animation and inAnim the exiting one: attachView plays outAnim
     * on show, and dismiss plays inAnim; gravity and context must already be set.
     */
    protected void initAnimation() {
        outAnim = createInAnimation();
        inAnim = createOutAnimation();
    }

    /**
     * Must run before showPicker, dismiss or setOutsideTouchable, which use the views built here;
     * it ends by calling setFocusable, which needs those views too.
     */
    protected void createContentView() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        if (isDialog()) {
            dialogRoot = (ViewGroup) layoutInflater.inflate(
                    R.layout.layout_basepickerview, null, false);
            dialogRoot.setBackgroundColor(Color.TRANSPARENT);
            contentContainer = (ViewGroup) dialogRoot.findViewById(R.id.content_container);
            // In dialog mode the content gets 30-pixel side margins, and a click on the
            // surrounding root dismisses the dialog.
            lp.leftMargin = 30;
            lp.rightMargin = 30;
            contentContainer.setLayoutParams(lp);
            createDialog();

            dialogRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BasePickerView.this.dismiss();
                }
            });
        } else {
            // Without a configured decor view, context must be an Activity, because the decor view
            // of its window becomes the parent.
            if (config.decorView == null) {
                config.decorView = (ViewGroup) ((Activity) context)
                        .getWindow().getDecorView();
            }

            rootView = (ViewGroup) layoutInflater.inflate(
                    R.layout.layout_basepickerview, config.decorView, false);
            rootView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // A value of -1 keeps the layout's own background.
            if (config.backgroundColor != -1) {
                rootView.setBackgroundColor(config.backgroundColor);
            }

            contentContainer = (ViewGroup) rootView.findViewById(R.id.content_container);
            contentContainer.setLayoutParams(lp);
        }
        setFocusable(true);
    }

    private void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public boolean isDialog() {
        return false;
    }

    public boolean isShowing() {
        // Dialog mode always reports false, and the short-circuit also keeps rootView, which only
        // the non-dialog branch sets, from being read.
        return !isDialog() && (rootView.getParent() != null || showing);
    }

    public void createDialog() {
        if (dialogRoot != null) {
            dialog = new Dialog(context, R.style.custom_dialog2);
            dialog.setCancelable(config.cancelable);
            dialog.setContentView(dialogRoot);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_scale_anim);
                window.setGravity(Gravity.CENTER);
            }
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (dismissListener != null) {
                        dismissListener.onDismiss(BasePickerView.this);
                    }
                }
            });
        }
    }

    public BasePickerView(Context context) {
        this.context = context;
    }

    /**
     * Does nothing until createDialog has built the dialog.
     */
    public void updateCancelable(){
        if (dialog!=null){
            dialog.setCancelable(config.cancelable);
        }
    }

    public void setFocusable(boolean focusable) {
        // Picks dialogRoot or rootView by mode; calling this before createContentView throws a
        // NullPointerException because neither exists yet.
        ViewGroup rootView = isDialog() ? dialogRoot : this.rootView;
        rootView.setFocusable(focusable);
        rootView.setFocusableInTouchMode(focusable);
        rootView.setOnKeyListener(focusable ? keyListener : null);
    }

    public BasePickerView setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public void show(View v) {
        this.customView = v;
        this.showPicker();
    }

    /**
     * Affects only the non-dialog root: touching its outmost container then dismisses the picker.
     */
    protected BasePickerView setOutsideTouchable(boolean outsideTouchable) {
        if (rootView != null) {
            View viewById = rootView.findViewById(R.id.outmost_container);
            if (outsideTouchable) {
                viewById.setOnTouchListener(touchListener);
            } else {
                viewById.setOnTouchListener(null);
            }
        }
        return this;
    }

    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dismiss();
            }
            // Returning false leaves the touch unconsumed.
            return false;
        }
    };

    public void showPicker() {
        if (isDialog()) {
            showDialog();
        } else {
            // A repeat call while the root is attached or waiting for removal returns early, so
            // the root is not added twice.
            if (isShowing()) {
                return;
            }
            showing = true;
            attachView(rootView);
            rootView.requestFocus();
        }
    }

    private void attachView(View view) {
        config.decorView.addView(view);
        if (animated) {
            contentContainer.startAnimation(outAnim);
        }
    }

    /**
     * 显示，可选择是否播放动画
     *
     * @param animation 是否播放动画
     */
    public void showWithAnimation(boolean animation) {
        this.showViewWithAnimation(null, animation);
    }

    public void showViewWithAnimation(View v, boolean animation) {
        this.customView = v;
        this.animated = animation;
        this.showPicker();
    }

    public void dismiss() {
        if (isDialog()) {
            dismissDialog();
            return;
        }
        // While an exit is in progress, further dismiss calls are ignored; the flag is set after
        // the exit starts and cleared in removeFromRoot.
        if (animating) {
            return;
        }
        if (animated) {
            inAnim.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {

                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    removeFromRoot();
                }
            });
            contentContainer.startAnimation(inAnim);
        } else {
            removeFromRoot();

        }
        animating = true;
    }

    public void removeFromRoot() {
        // Posting to decorView moves the removal out of the animation-end callback; the flags are
        // reset and the listener is fired only after the view is gone.
        config.decorView.post(new Runnable() {
            @Override
            public void run() {
                config.decorView.removeView(rootView);
                showing = false;
                animating = false;
                if (dismissListener != null) {
                    dismissListener.onDismiss(BasePickerView.this);
                }
            }
        });
    }
}
