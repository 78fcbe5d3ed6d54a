/*
 * Runs a QR-scan screen that signs a booking in. After a code decodes, it sends the scanned text
 * to the server along with the base id, booking id, sign-in type and current user id, then acts on
 * the type in the reply. Type "1" opens a confirm dialog. Type "2" confirms at once and closes the
 * screen. Anything else shows a toast and resumes scanning. The dialog and the parsed reply in
 * jidi are shared by handleDecode, qiandao and dismiss, so qiandao relies on a reply stored by an
 * earlier decode.
 */
package com.mivilia.qingshaojidi;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.cover.RoundImageView;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;
import com.google.zxing.Result;
import com.zijunlin.zxing.capturescan.CaptureActivity;

public class JidiScanYuYueqiandaoActivity extends CaptureActivity {
	Dialog qiandaoDialog;
	String jidi_id,qiandao_type,yuyue_id;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.task_sub_scan);
		// The three extras are read here because net() reads them later when it builds the sign-in
		// request.
		jidi_id = getIntent().getStringExtra("jidi_id");
		yuyue_id = getIntent().getStringExtra("yuyue_id");
		qiandao_type = getIntent().getStringExtra("qiandao_type");
		((TextView) findViewById(R.id.title)).setText("二维码扫描");
		super.onCreate(savedInstanceState);
	}
	@Override
	public void finish(View v) {
		finish();
	}
	@Override
	public void handleDecode(final Result obj, Bitmap arg1) {
		defaultHandleDecode();
		
		// A new dialog is built on every decode, replacing whatever qiandaoDialog held before.
		qiandaoDialog = new Dialog(this,R.style.dialog);
		qiandaoDialog.setContentView(LayoutInflater.from(this).inflate(
				R.layout.jidi_qiaodao_dialog, null));
		qiandaoDialog.setCanceledOnTouchOutside(false);
		qiandaoDialog.getWindow().setLayout(
				LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			
			@Override
			public Object net() {
				// obj.getText() is the decoded QR content; DataLoader passes whatever net()
				// returns to suc().
				return NetWorkGetter.qiandao(
							qiandao_type,
							jidi_id,
							User.getUidString(),
							obj.getText(),yuyue_id);
			}
			
			@Override
			public void suc(Object Obj) {
				// The reply is stored in the field so qiandao() can later read yuyue_id, uid and
				// uid_admin from it; on a null reply the method returns before the dialog shows or
				// the preview resumes.
				jidi=(Jidi) Obj;
				if(jidi==null)
					return;
				xutilsBitmap.downImg(((RoundImageView)qiandaoDialog.findViewById(R.id.icon)), jidi.touxiang,0);
				((TextView) qiandaoDialog.findViewById(R.id.name)).setText(jidi.realname);
				((TextView) qiandaoDialog.findViewById(R.id.usertype)).setText(jidi.user_type_name);
				// Type "1" shows the dialog and waits for the user to confirm; type "2" confirms
				// at once with no dialog and closes the screen; any other answer (an error reply
				// has no type) shows the server's message and scans on.
				if("1".equalsIgnoreCase(jidi.qiandao_type)){
					qiandaoDialog.show();
				}else if("2".equalsIgnoreCase(jidi.qiandao_type)){
					new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
						
						@Override
						public Object net() {
							return NetWorkGetter.qiandao_queren(jidi.yuyue_id, jidi.uid, jidi.uid_admin);
						}
						
						@Override
						public void suc(Object Obj) {
							// The confirmation reply is read as a NetWorkError, and only its
							// message is used before the screen closes.
							NetWorkError error=(NetWorkError) Obj;
							mToast.show(JidiScanYuYueqiandaoActivity.this, error.message);
							finish();
						}
					}).client(JidiScanYuYueqiandaoActivity.this);
				}else{
					mToast.show(JidiScanYuYueqiandaoActivity.this, jidi.message);
					continuePreview();
				}
			}

		}).client(this);

	}
	Jidi jidi;
	/**
	 * Sends the confirmation for the reply last stored in jidi, then dismisses the dialog and
	 * closes the screen; jidi must be set, which happens only after a decode's request succeeded.
	 */
	public void qiandao(View v){
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			
			@Override
			public Object net() {
				return NetWorkGetter.qiandao_queren(jidi.yuyue_id, jidi.uid, jidi.uid_admin);
			}
			
			@Override
			public void suc(Object Obj) {
				NetWorkError error=(NetWorkError) Obj;
				mToast.show(JidiScanYuYueqiandaoActivity.this, error.message);
				qiandaoDialog.dismiss();
				finish();
			}
		}).client(this);
	}
	/**
	 * Drops the dialog reference only when it was showing, but resumes scanning in every case, so
	 * the next decode builds a fresh dialog.
	 */
	public void dismiss(View v){
		if (qiandaoDialog != null && qiandaoDialog.isShowing()) {
			qiandaoDialog.dismiss();
			qiandaoDialog= null;
		}
		continuePreview();
	}
}
