/*
 * Form for submitting a coach certification. On open it loads the certification types into a
 * spinner, and commit() sends the chosen type, a name and an image path. One DataLoader serves
 * both requests. The type field, 0 for loading types and 1 for submitting, decides what net()
 * requests and how suc() reads the result. The spinner position p picks the type id from clubs,
 * whose order follows the parsed server list.
 */
package com.mivilia.cover.coach;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.ImageSelectActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.RenzhengClub;

import java.util.List;

import logging.AppLogger;

public class CoverCoachRenzhengActivity extends ImageSelectActivity implements DataLoader.DataCallback{
	private static final String TAG = "CoverCoachRenzhengActiv";
	/**
	 * Certification types in server order; spinner positions index straight into this list.
	 */
	private List<RenzhengClub> clubs;
	/**
	 * Selected spinner position. It starts at 0, so the first type is used until a selection event
	 * arrives.
	 */
	private int p;
	private ImageView mIvType;
	private Spinner mSpType;
	private EditText mEtRenzhengClub;
	/**
	 * Selects the request in net() and the result handling in suc(). It only ever moves from 0 to
	 * 1.
	 */
	private int type = 0;
	private String path;//返回图片的路径
	private String renzhengClub = null;

	/**
	 * Created during field initialisation with this activity as its callback, so it exists before
	 * onCreate calls client().
	 */
	private DataLoader mThread = new DataLoader().setDefaultThreadListener(this);
	public void back(View v){
		finish();
	}
	//commit
	public void commit(View v){
		renzhengClub = mEtRenzhengClub.getText().toString();
		// The image path is read from the inherited icon view's tag; a null tag blocks submission.
		path = (String) icon.getTag();
		if (TextUtils.isEmpty(renzhengClub)) {
			Toast.makeText(this, "认证名称不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		if (path == null) {
			Toast.makeText(this, "请上传认证 文件", Toast.LENGTH_SHORT).show();
			return;
		}
		// Submitting needs the type list loaded, since net() reads clubs.get(p).
		if (clubs == null || clubs.isEmpty()) {
			Toast.makeText(this, "认证类型未加载", Toast.LENGTH_SHORT).show();
			return;
		}
		// Setting type before client() makes this call submit instead of reloading the types.
		type = 1;
		mThread.client(this);
	}

	public void initView(){
		Button back = (Button)findViewById(R.id.back);
		Button commit = (Button)findViewById(R.id.commit);
		mEtRenzhengClub = (EditText)findViewById(R.id.et_coach_renzheng_club);
		 icon= (ImageView) findViewById(R.id.iv_cover_coach_renzheng);
		mSpType = (Spinner)findViewById(R.id.sp_coach_renzheng_type);
		mIvType = (ImageView)findViewById(R.id.iv_coach_renzheng_type);
	}

	@Override
	public Object net() {
		if (type == 0) {
			AppLogger.log(TAG, "走的是这个访问网络的");
			return NetWorkGetter.coach_renzheng_types();
		}else{
			AppLogger.log(TAG, "走的是这gasgag个访问网络的afasfasf");
			// Uid is sent as a string, and the type id comes from the entry at the selected
			// position.
			return NetWorkGetter.add_renzheng(User.getUid()+"", clubs.get(p).renzheng_id, renzhengClub, path);
		}
	}
   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Layout, views, the type request and local_id are all in place before the base class's
		// onCreate runs.
		setContentView(R.layout.cover_coach_add_renzheng);
	    initView();
		mThread.client(this);
		local_id = R.drawable.waika_camera_2;
		super.onCreate(savedInstanceState);
	}

	@Override
	public void suc(Object obj) {
		if (type == 0) {
			clubs = (List<RenzhengClub>) obj;
			String[] clubName = new String[clubs.size()];
			for (int i = 0; i < clubs.size(); i++) {
				clubName[i] = clubs.get(i).renzheng_name;
			}
			ArrayAdapter<String> clubAadapter = new ArrayAdapter<String>(this, R.layout.spinner_line,clubName);
			mSpType.setAdapter(clubAadapter);
			mSpType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					 // Each selection reloads the type logo into mIvType, with a default drawable
					 // as fallback, and records the position the submit request uses.
					 xutilsBitmap.downImg(mIvType, clubs.get(position).renzheng_logo, R.drawable.cover_coach_renzheng_img);
					p = position;
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {


				}
			});
		}else{
			NetWorkError error = (NetWorkError) obj;
			// A submit result with error "1" keeps the screen open after the toast. Any other code
			// closes it, and a null result does nothing.
			if (error != null) {
				Toast.makeText(this, error.message, Toast.LENGTH_SHORT).show();
				if (!error.error.equals("1")) {
					finish();
				}
			}
		}
	}

}
