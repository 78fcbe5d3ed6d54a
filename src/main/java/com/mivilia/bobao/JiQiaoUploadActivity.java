/*
 * Screen for entering a text and a number and picking media for upload. onCreate sets the layout
 * and binds the views through initView, and commit re-reads both fields and shows a toast for the
 * first one left empty. upload1 and upload2 each build a two-button popup from their own layout
 * and share one PopupWindow field. onActivityResult stores the file path of a video returned for
 * REQUEST_CODE_TAKE_VIDEO in strViedoPath.
 */
package com.mivilia.bobao;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.mivilia.R;
import com.mivilia.tool.PopupWindowTool;

/**
 * 
 * 描述:上传技巧页面
 * 
 */
public class JiQiaoUploadActivity extends Activity {
	private Button mBtnCommit;//上传按钮
	private ImageView mIvBack,mIvUpload1,mIvUpload2;//返回按钮和上传按钮图标
	private EditText mEtContent,mEtDianqiushu;//上传内容和颠球数
	/**
	 * Shared by upload1 and upload2: whichever runs first creates it, and after that both skip
	 * their setup because the field is no longer null.
	 */
	private PopupWindow mPopWindow;
	private View mViewUpload1,mViewUpload2;
	
	private final String UPLOAD_PATH = "lornenex/upload";
		private static final int PHOTO_GRAPH = 1;
		private static final int PHOTO_ZOOM = 2;
		private final String IMAGE_UNSPECIFIED = "image/*";
		/**
		 * Request code sent by viedoMethod and matched in onActivityResult.
		 */
		private final int REQUEST_CODE_TAKE_VIDEO = 3;
		/**
		 * Stays empty until a successful capture result with a readable path arrives.
		 */
		private String strViedoPath = "";

		private String mContent;
		private String mDianqiunumber;
	/*
	 * 初始化控件
	 */
	private void initView() {
		mIvBack = (ImageView) findViewById(R.id.iv_jiqiao_back);
		mBtnCommit = (Button) findViewById(R.id.btn_jiqiao_commit);
		mEtContent = (EditText) findViewById(R.id.et_jiqiao_content);
		mEtDianqiushu = (EditText) findViewById(R.id.et_jiqiao_diuqiunumber);
		mIvUpload1 = (ImageView) findViewById(R.id.iv_jiqiao_upload1);
		mIvUpload2 = (ImageView) findViewById(R.id.iv_jiaqiao_upload2);
		
		// Read right after the layout is set, so these hold the layout's initial texts; commit
		// reads both fields again before checking.
		mContent = mEtContent.getText().toString();
		mDianqiunumber = mEtDianqiushu.getText().toString();
	}

    //视频录制
  private void viedoMethod() {
      Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
      intent.setType("audio/amr"); 
      startActivityForResult(intent, REQUEST_CODE_TAKE_VIDEO); 
      }

	// 返回按钮的点击事件
		public void back(View v) {
			finish();
		}

		// 上传内容，颠球数的点击事件
		public void commit(View v) {
			// Content is checked before the count, so only one toast shows even when both are
			// empty. An empty content gets a long toast and an empty count gets a short one.
			mContent = mEtContent.getText().toString();
			mDianqiunumber = mEtDianqiushu.getText().toString();
			if (TextUtils.isEmpty(mContent)) {
				Toast.makeText(JiQiaoUploadActivity.this, "内容不能为空",
						Toast.LENGTH_LONG).show();
				return;
			} else if (TextUtils.isEmpty(mDianqiunumber)) {
				Toast.makeText(JiQiaoUploadActivity.this, "颠球数不能为空",
						Toast.LENGTH_SHORT).show();
				return;
			}
		}

		@Override
		protected void onActivityResult(int requestCode, int resultCode,Intent data) { 
		    // Only a successful result for the video request code is read; super is still called
		    // for every result.
		    if(requestCode == REQUEST_CODE_TAKE_VIDEO && resultCode == RESULT_OK) { 
		           Uri uri = data.getData();
		           ContentResolver cr = getContentResolver(); 
		            Cursor c =cr.query(uri, null, null, null, null);      
		            if (c.moveToNext()) { 
		              // MediaStore.Video.Media.DATA is the file-path column, and only the first
		              // row of the returned cursor is used.
		              strViedoPath = c.getString(c.getColumnIndex(MediaStore.Video.Media.DATA)); 
		            } 
		            c.close();
		        } 
		    super.onActivityResult(requestCode, resultCode, data); 
		    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.skill_uploadphoto);
		initView();
	}

	public void upload1(View v){ 
		//创建选择上传方式的PopWindow
		if (mPopWindow==null) {
			mViewUpload1 = View.inflate(this, R.layout.camera_upload_btns, null);
			Button btnLocal = (Button) mViewUpload1.findViewById(R.id.btn_local_upload);
			Button btnPc = (Button) mViewUpload1.findViewById(R.id.btn_pc_upload);
			// Sized to its content, and the false argument makes it non-focusable.
			mPopWindow = new PopupWindow(mViewUpload1, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
			mPopWindow.setOutsideTouchable(true);
			
			btnLocal.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
				}
			});
			
			btnPc.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
				}
			});
			PopupWindowTool.setBackKeyListener(mPopWindow);
		}
	}

    public void upload2(View v){
    	if (mPopWindow==null) {
			// Same setup as upload1 but with the camera_upload_btn2 layout; the inflated view is
			// still kept in mViewUpload1.
			mViewUpload1 = View.inflate(this, R.layout.camera_upload_btn2, null);
			Button btnLocal = (Button) mViewUpload1.findViewById(R.id.btn_local_upload);
			Button btnPc = (Button) mViewUpload1.findViewById(R.id.btn_pc_upload);
			btnLocal.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
				}
			});
			btnPc.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
				}
			});
			mPopWindow = new PopupWindow(mViewUpload1, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
			mPopWindow.setOutsideTouchable(true);
			PopupWindowTool.setBackKeyListener(mPopWindow);
		}
    	
    	
    }

}
