/*
 * Builds a notice dialog whose body is inflated from the layoutId layout and placed into a frame
 * of a fixed outer layout. Callers fill it through setters that show a view when given non-empty
 * text and hide it otherwise. They also choose between the paired cancel and confirm buttons and a
 * single centre button. Every button click cancels the dialog first, then forwards the click to
 * the listener stored for that button, if one is set.
 */
package com.lornenex.baselib.widget.common;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lornenex.baselib.R;

import com.welmebex.mpay.p.utils.DensityUtil;
import android.text.TextUtils;

/**
 * 描述：常用的默认对话框，带有标题，文本，和相关的按钮
 */
public class CommonNoticeDialog extends Dialog implements View.OnClickListener {
	/**
	 * Static and mutable, so a new value affects every dialog constructed afterwards; it must be
	 * set before the constructor runs, because initViews reads it only then.
	 */
	public static int layoutId = R.layout.layout_dialog_common_reminder;
	private Context context;
	/**
	 * Stays 0 here, so setContent keeps the layout's text size; above 0 the value would be
	 * converted with dip2px before being applied.
	 */
	private float textSize = 0;

	@BindView(R.id.tv_notice_dialog_title)
	TextView titleTv;

	@BindView(R.id.iv_notice_dialog_icon)
	ImageView iconIv;

	@BindView(R.id.tv_notice_dialog_content)
	TextView contentTv;

	@BindView(R.id.btn_notice_dialog_confirm)
	Button positiveBtn;

	@BindView(R.id.btn_notice_dialog_cancel)
	Button cancelBtn;

	@BindView(R.id.btn_notice_dialog_center)
	Button btnDialogCenter;

	@BindView(R.id.ll_notice_dialog_btnbox)
	LinearLayout llDialogBtnbox;

	FrameLayout contentFrame;

	private View.OnClickListener positiveListener;

	private View.OnClickListener cancelListener;

	private View.OnClickListener prepareListener;

	public CommonNoticeDialog(Context context) {
		this(context, R.style.DialogStyle);
	}

	public CommonNoticeDialog(Context context, int themeResId) {
		super(context, themeResId);
		this.context = context;
		// The outer layout must be in place before initViews, which finds its frame through
		// findViewById and would get null otherwise.
		setContentView(R.layout.layout_common_dialog);
		initViews();
	}

	private void initViews() {
		// Inflated without a parent, so the root's own layout parameters from XML are not applied
		// when it is added to the frame.
		View root = LayoutInflater.from(context).inflate(layoutId, null);

		titleTv = root.findViewById(R.id.tv_notice_dialog_title);
		iconIv = root.findViewById(R.id.iv_notice_dialog_icon);
		contentTv = root.findViewById(R.id.tv_notice_dialog_content);
		positiveBtn = root.findViewById(R.id.btn_notice_dialog_confirm);
		cancelBtn = root.findViewById(R.id.btn_notice_dialog_cancel);
		btnDialogCenter = root.findViewById(R.id.btn_notice_dialog_center);
		llDialogBtnbox = root.findViewById(R.id.ll_notice_dialog_btnbox);
		// All three buttons share this class's onClick, which tells them apart by view id.
		cancelBtn.setOnClickListener(this);
		positiveBtn.setOnClickListener(this);
		btnDialogCenter.setOnClickListener(this);

		/** 添加自定义布局*/
		contentFrame = findViewById(R.id.fl_dialog_def_content);
		// Clears whatever the outer layout put in the frame, so the inflated body is its only
		// child.
		contentFrame.removeAllViews();
		contentFrame.addView(root);
	}

	public void setContentGravity(int contentGravity) {
		contentTv.setGravity(contentGravity);
	}

	/**
	 * 设置两个按钮
	 * @param cancelListener
	 * @param positiveListener
	 */
	public void  showTwoButtons(View.OnClickListener cancelListener, View.OnClickListener positiveListener) {
		// Shows the two-button row and hides the centre button, the inverse of setCenterButton.
		setPositiveBtnListener(positiveListener);
		setCancelBtnListener(cancelListener);
		llDialogBtnbox.setVisibility(View.VISIBLE);
		btnDialogCenter.setVisibility(View.GONE);
	}

	@SuppressLint("ResourceType")
	public void setIconResource(@DrawableRes int resource) {
		if (null != iconIv) {
			// A resource id above 0 shows the icon; 0 or a negative id hides it.
			if (resource > 0) {
				iconIv.setImageResource(resource);
				iconIv.setVisibility(View.VISIBLE);
			} else {
				iconIv.setVisibility(View.GONE);
			}
		}
	}

	public void setContent(String content) {
		// Null and empty strings hide the message view instead of showing blank text.
		if (!TextUtils.isEmpty(content)) {
			contentTv.setText(content);
			if (textSize > 0) {
				contentTv.setTextSize(DensityUtil.dip2px(context, textSize));
			}
			contentTv.setVisibility(View.VISIBLE);
		} else {
			contentTv.setVisibility(View.GONE);
		}
	}

	public void setCancelText(String cancelText) {
		if (TextUtils.isEmpty(cancelText)) {
			cancelBtn.setVisibility(View.GONE);
		} else {
			cancelBtn.setText(cancelText);
			cancelBtn.setVisibility(View.VISIBLE);
		}
	}

	public void setPositiveText(String positiveText) {
		if (TextUtils.isEmpty(positiveText)) {
			positiveBtn.setVisibility(View.GONE);
		} else {
			positiveBtn.setText(positiveText);
			positiveBtn.setVisibility(View.VISIBLE);
		}
	}

	//准备按钮
	public void setCenterButton(String buttonText, View.OnClickListener listener) {
		// The listener is stored even when the text is empty; in that case visibility is left
		// untouched, so the centre button stays as it was.
		setPrepareBtnListener(listener);
		if(!TextUtils.isEmpty(buttonText)) {
			btnDialogCenter.setVisibility(View.VISIBLE);
			btnDialogCenter.setText(buttonText);
			llDialogBtnbox.setVisibility(View.GONE);
		}
	}


	/**
	 * Overloads Dialog.setTitle for String arguments and writes to the title view in the body, not
	 * to the window title.
	 */
	public void setTitle(String title) {
		if (TextUtils.isEmpty(title)) {
			titleTv.setVisibility(View.GONE);
		} else {
			titleTv.setText(title);
			titleTv.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.btn_notice_dialog_confirm) {
			// cancel() runs before the listener, so the dialog is already closing when the
			// listener is called and any cancel listener on the Dialog also fires; a null listener
			// just closes it.
			cancel();
			if (positiveListener == null)
				return;
			positiveListener.onClick(view);
		} else if (id == R.id.btn_notice_dialog_cancel) {
			cancel();
			if (cancelListener == null)
				return;
			cancelListener.onClick(view);
		} else if (id == R.id.btn_notice_dialog_center) {//准备按钮
			cancel();
			if (prepareListener == null)
				return;
			prepareListener.onClick(view);
		}
	}

	public void setCancelBtnListener(View.OnClickListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	public void setPositiveBtnListener(View.OnClickListener positiveListener) {
		this.positiveListener = positiveListener;
	}

	public void setPrepareBtnListener(View.OnClickListener prepareListener) {
		this.prepareListener = prepareListener;
	}

	@Override
	public void show() {
		try {
			// BadTokenException is thrown when the window token is no longer valid; this exception
			// and IllegalStateException are caught here and the dialog is dismissed, so callers of
			// show never see them.
			super.show();
		} catch (WindowManager.BadTokenException | IllegalStateException exception) {
			dismiss();
		}

	}
}
