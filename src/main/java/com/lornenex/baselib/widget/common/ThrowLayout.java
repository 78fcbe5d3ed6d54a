/*
 * Overlays a screen with one of five states: hidden, a loading dialog, or a page for network
 * error, system error or no data, each with a retry button. setEmptyStatus stores the state and
 * refreshState applies it by hiding the layout, showing the progress dialog or filling the error
 * page. That page is inflated from a ViewStub on first use. The progress dialog comes from an
 * optional ProgressDialogCreator, otherwise a default LoadingDialog, and follows window
 * attachment: it is dismissed on detach and shown again on attach while the state is still
 * progress.
 */
package com.lornenex.baselib.widget.common;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.IntDef;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.baselib.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.loading.LoadingDialog;

/**
 * 描述： 帮助对主内容控制显示隐藏，网络数据等参数，设定默认状态下显示
 *
 */

public class ThrowLayout extends FrameLayout {
	private Context context;
	/**
	 * Starts hidden, so the constructor's refreshState leaves the layout GONE until a state is
	 * set.
	 */
	private int emptyStatus = STATUS_HIDE;
	View emptyView;
	Button retryButton;
	TextView errorText;
	ImageView errorIcon;
	protected Dialog progressDialog;

	private RetryListener retryListener;

	public interface ProgressDialogCreator {
		Dialog create();
	}

	private ProgressDialogCreator progressCreator;

	/**
	 * This constructor sets the context and inflates the layout, as the XML constructor does.
	 */
	public ThrowLayout(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public ThrowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Brings back the loading dialog that onDetachedFromWindow dismissed, if the state is
		// still progress.
		if (emptyStatus == STATUS_SHOW_PROGRESS) {
			showProgress();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Dismissed on detach so the dialog does not outlive the layout's window.
		dismissProgress();
		super.onDetachedFromWindow();
	}

	private void updateEmptyView(int emptyStatus) {
		if (emptyView == null) {
			// A ViewStub inflates only once and leaves the hierarchy, so the inflated view is kept
			// and reused on later calls.
			emptyView = ((ViewStub) findViewById(R.id.stub_throw)).inflate();
		}
		// These fields stay null until the first error or empty state reaches this method.
		retryButton = (Button) findViewById(R.id.btn_net_again);
		errorText = (TextView) findViewById(R.id.tv_net_error);
		errorIcon = (ImageView) findViewById(R.id.iv_throw);
		switch (emptyStatus) {
			case STATUS_E_SYS:
				retryButton.setText(context.getString(R.string.common_error_retry));
				errorIcon.setImageResource(R.mipmap.icon_common_system);
				errorText.setText(context.getString(R.string.common_syserror_exc));
				errorText.setTextAppearance(context,R.style.text_hint_15);
				break;
			case STATUS_E_NET:
				retryButton.setText(context.getString(R.string.common_error_retry));
				errorIcon.setImageResource(R.mipmap.icon_common_wifi);
				errorText.setText(context.getString(R.string.common_neterror_exc));
				errorText.setTextAppearance(context,R.style.text_hint_15);
				break;
			case STATUS_EMPTY:
				retryButton.setText(context.getString(R.string.common_error_fresh));
				errorIcon.setImageResource(R.mipmap.icon_common_no_data);
				errorText.setText(context.getString(R.string.common_ept_content));
				errorText.setTextAppearance(context,R.style.text_hint_20);
				break;
			default:
				break;
		}
		emptyView.setVisibility(View.VISIBLE);
		// The field is read at click time, so a listener set after the page is shown still
		// receives the retry.
		retryButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (null != retryListener)
					retryListener.onRetry();
			}
		});
	}

	private void initView() {
		inflate(context, R.layout.layout_common_frame, this);
		refreshState();
	}

	private void showProgress() {
		// A dialog already showing is left alone. Otherwise a set creator builds a fresh dialog
		// each time. With no creator, or one that returns null, an earlier dialog is shown again,
		// and a default LoadingDialog is made only when none exists yet.
		if (progressDialog == null || !progressDialog.isShowing()) {
			if (progressCreator != null) {
				progressDialog = progressCreator.create();
			}
			// 判断progressCreator自己的配置怎么样的，如果也没有，就默认
			if (progressDialog == null) {
				progressDialog = LoadingDialog.create(context, "");
				// The default closes with back but not with a touch outside it.
				progressDialog.setCancelable(true);
				progressDialog.setCanceledOnTouchOutside(false);
			}
			progressDialog.show();
		}
	}

	private void refreshState() {
		switch (emptyStatus) {
			case STATUS_HIDE:
				dismissProgress();
				setVisibility(GONE);
				break;
			// The layout stays visible while any inflated error page is hidden, leaving only the
			// dialog.
			case STATUS_SHOW_PROGRESS:
				setVisibility(VISIBLE);
				if (null != emptyView) {
					emptyView.setVisibility(GONE);
				}
				showProgress();
				break;
			case STATUS_E_NET:
				setVisibility(VISIBLE);
				dismissProgress();
				updateEmptyView(STATUS_E_NET);
				break;
			case STATUS_EMPTY:
				setVisibility(VISIBLE);
				dismissProgress();
				updateEmptyView(STATUS_EMPTY);
				break;
			case STATUS_E_SYS:
				setVisibility(VISIBLE);
				dismissProgress();
				updateEmptyView(STATUS_E_SYS);
				break;
			// A value outside the five constants changes nothing.
			default:
				break;
		}
	}

	public void resetStatus() {
		this.emptyStatus = STATUS_HIDE;
		refreshState();
	}

	public int getEmptyStatus() {
		return emptyStatus;
	}

	/**
	 * @param emptyStatus
	 * if you show emptyView , please set a retryListener first.
	 */
	public void setEmptyStatus(@EmptyStatus int emptyStatus) {
		// For example, STATUS_E_NET shows the layout, closes any loading dialog, inflates the page
		// if needed and sets the Wi-Fi icon and the network error text.
		this.emptyStatus = emptyStatus;
		refreshState();
	}

	public void setProgressCreator(ProgressDialogCreator progressCreator) {
		this.progressCreator = progressCreator;
	}

	public static final int STATUS_HIDE = 1001;
	public static final int STATUS_SHOW_PROGRESS = 1002;
	public static final int STATUS_E_NET = 1003;
	public static final int STATUS_EMPTY = 1004;
	public static final int STATUS_E_SYS = 1005;

	@IntDef({ STATUS_HIDE, STATUS_SHOW_PROGRESS, STATUS_E_NET, STATUS_EMPTY, STATUS_E_SYS })
	@Retention(RetentionPolicy.SOURCE)
	public @interface EmptyStatus {}

	public interface RetryListener {
		void onRetry();
	}

	/**
	 * 设置重试且刷新按钮监听器
	 * @param listener
	 */
	public void setRetryListener(RetryListener listener) {
		retryListener = listener;
	}

	/**
	 *  设置错误提示
	 * @param message
	 */
	public void setSysErrMessage(String message) {
		// errorText is assigned only after an error or empty page has been shown, so call this
		// after setEmptyStatus; a later error state resets the text to its default string.
		errorText.setText(message);
	}
}
