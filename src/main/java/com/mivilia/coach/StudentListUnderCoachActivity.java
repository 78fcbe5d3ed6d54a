/*
 * Shows one coach's students, using the coach uid read from the launching intent's "uid" extra.
 * getData loads the list through a DataLoader, and initData fills the header, the share fields and
 * the cached list that the adapter renders. If the signed-in user is that coach, an add button and
 * an edit toggle appear. In edit mode the add button deletes the checked students instead. After a
 * delete, or on return from the add screen, reGetList fetches the list again and replaces the
 * cache in place. Until the first response has filled shareUrl, sharing only shows a loading
 * message.
 */
package com.mivilia.coach;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.baselib.widget.statebutton.StateButton;
import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.bean.StudentForCoachBean;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.ToastUtils;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.util.ShareUtils;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 某个教练的学员列表页面
 */
public class StudentListUnderCoachActivity extends AppCompatActivity
		implements View.OnClickListener {
	private TextView mTvTitle;
	private TextView mTvName;
	private ImageView mBack, mIvShare, mIvTouXiang;

	/**
	 * One loader serves every request here; each request installs its own callback with
	 * setDefaultThreadListener and then calls client(this).
	 */
	private DataLoader thread = new DataLoader();
	private String uid;// 教练的uid
	private ListView mListView;
	/**
	 * These stay empty until initData copies them from the response, and share() treats an empty
	 * shareUrl as not loaded yet.
	 */
	public String shareTitle = "", shareLogo = "", shareUrl = "";
	StateButton mIvAdd;
	private StudentForCoachBean coachBean;
	private StudentListUnderCoachAdapter adapter;
	TextView mTvEdit;
	private TextView mTvCoachLevel;

	/**
	 * The adapter is built on this same list object, so it is only changed in place with addAll
	 * and clear; assigning a new list would leave the adapter showing the old one.
	 */
	ArrayList<StudentForCoachBean.StudentList> list = new ArrayList<>();// 缓存数据，在编辑和重新获取数据的时候使用

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_student_list_under_coach);
		uid = getIntent().getStringExtra("uid");// 教练的uid
		initView();
		// Owner check: the button is shown only when a user is signed in with a nonzero uid equal
		// to the coach uid, which must be non-null because equals is called on it.
		mIvAdd.setVisibility(
				User.user != null
						&& User.getUid() != 0
						&& uid.equals(User.getUidString())
						? View.VISIBLE
						: View.GONE);
		mTvEdit.setVisibility(
				User.user != null
						&& User.getUid() != 0
						&& uid.equals(User.getUidString())
						? View.VISIBLE
						: View.GONE);
		// The toggle flips adapter.isEdit and relabels both buttons, and onClick reads the same
		// flag to decide whether mIvAdd adds or deletes; adapter is assigned below, before any
		// click can reach this listener.
		mTvEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (adapter.isEdit) {
					adapter.isEdit = false;
					mTvEdit.setText("编辑");
					mIvAdd.setText("添加");
				} else {
					adapter.isEdit = true;
					mTvEdit.setText("返回");
					mIvAdd.setText("删除");
				}
				adapter.notifyDataSetChanged();
			}
		});
		adapter = new StudentListUnderCoachAdapter(list);
		mListView.setAdapter(adapter);
		setListener();
		getData();
	}

	private void setListener() {
		mBack.setOnClickListener(this);
		mIvShare.setOnClickListener(this);
		mIvAdd.setOnClickListener(this);
	}


	private void initView() {
		mBack = (ImageView) findViewById(R.id.mBack);
		mIvShare = (ImageView) findViewById(R.id.mIvShare);
		mIvAdd = findViewById(R.id.mIvAdd);
		mIvTouXiang = (ImageView) findViewById(R.id.mIvTouXiang);
		mTvName = (TextView) findViewById(R.id.mTvName);
		mTvTitle = (TextView) findViewById(R.id.mTvTitle);
		mTvCoachLevel = (TextView) findViewById(R.id.mTvCoachLevel);
		mListView = (ListView) findViewById(R.id.mListView);
		mTvEdit = findViewById(R.id.tvEdit);
	}

	/**
	 * 网络请求，获取数据
	 */
	private void getData() {
		thread.setDefaultThreadListener(
				new DataLoader.DataCallback() {
					@Override
					public Object net() {
						// 请求获取数据
						return NetWorkGetter.user_list(uid);
					}

					@Override
					public void suc(Object object) {
						// 完成初始化操作
						coachBean = (StudentForCoachBean) object;
						initData();
					}
				}).client(this);

	}

	/**
	 * The title falls back to the coach_student_list string when the response's share title is
	 * empty.
	 */
	protected void initData() {
		// 初始化头部及下侧的listview
		mTvTitle.setText(
				!tool.isStrEmpty(coachBean.data.share.title)
						? coachBean.data.share.title
						: getResources().getString(R.string.coach_student_list));// 初始化标题
		xutilsBitmap.downImg(mIvTouXiang, coachBean.data.info.touxiang, 0);// 图像
		mTvName.setText(coachBean.data.info.coach_name);
		mTvCoachLevel.setText(coachBean.data.info.jibie);
		shareTitle = coachBean.data.share.share_title;
		shareLogo = coachBean.data.share.share_logo;
		shareUrl = coachBean.data.share.share_url;
		initListView();
	}

	/**
	 * 初始化listview
	 */
	private void initListView() {
		List<StudentForCoachBean.StudentList> list = coachBean.data.list;
		// Appends to the cached list; a null list in the response leaves it unchanged but still
		// refreshes the adapter.
		if (list != null) this.list.addAll(list);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a result code equal to RECODE_FROM_ADD (1) triggers a refetch; RESULT_OK (-1) and
		// RESULT_CANCELED (0) do nothing here.
		switch (resultCode) {
			case RECODE_FROM_ADD:
				//重新获取数据，刷新界面
				reGetList();
				break;
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.mBack) {
			finish();
		} else if (id == R.id.mIvShare) {// 分享
			share();
		} else if (id == R.id.mIvAdd) {
			if (adapter.isEdit) {
				deleteStudent();
			} else {
				addStudent();
			}
		}
	}

	/**
	 * Used as the request code when opening the add screen, and compared with the result code in
	 * onActivityResult.
	 */
	public static final int RECODE_FROM_ADD = 1;

	/**
	 * 添加新学员
	 */
	private void addStudent() {
		// The add screen receives the coach uid under "coach_uid" and the intent type "coach".
		startActivityForResult(
				new Intent(this, CoachAddStudentActivity.class)
						.putExtra("coach_uid", uid)
						.setType("coach"),
				RECODE_FROM_ADD);
	}

	/**
	 * 删除选中的学员
	 */
	void deleteStudent() {
		// Joins the uids of checked students with commas, adding a comma before every id after the
		// first; checked uids 12 and 40 give "12,40".
		final StringBuilder ids = new StringBuilder();
		for (StudentForCoachBean.StudentList student : list) {
			if (student.isSelect) {
				if (ids.length() != 0) ids.append(",");
				ids.append(student.uid);
			}
		}
		// With nothing checked, the user is told to choose a student and no request is sent.
		if (ids.length() == 0) {
			ToastUtils.toast(this, "请选择要删除的学员");
			return;
		}
		thread.setDefaultThreadListener(
				new DataLoader.DataCallback() {
					@Override
					public Object net() {
						// 请求删除学员
						return NetWorkGetter.delete_user(uid, ids.toString());
					}

					@Override
					public void suc(Object object) {
						StudentForCoachBean studentForCoachBean = (StudentForCoachBean) object;
						// A nonzero error shows the server message in a dialog and leaves the list
						// and its checks as they are; zero shows the message as a toast and
						// reloads the list.
						if (studentForCoachBean.error != 0) {
							MessageDialog.show(
									StudentListUnderCoachActivity.this,
									"提示",
									studentForCoachBean.message,
									"确定");
						} else {
							ToastUtils.toast(StudentListUnderCoachActivity.this, studentForCoachBean.message);
							reGetList();
						}
					}
				}).client(this);
	}

	/**
	 * 重新获取列表
	 */
	void reGetList() {
		thread.setDefaultThreadListener(
				new DataLoader.DataCallback() {
					@Override
					public Object net() {
						// 请求获取数据
						return NetWorkGetter.user_list(uid);
					}

					@Override
					public void suc(Object object) {
						// 刷新列表
						coachBean = (StudentForCoachBean) object;
						// Clearing before addAll replaces the rows, so a reload never duplicates
						// entries the way a second initListView-style append would.
						list.clear();
						if (coachBean.data.list != null) {
							list.addAll(coachBean.data.list);
						}
						adapter.notifyDataSetChanged();
					}
				}).client(this);
	}

	/**
	 * 分享
	 */
	public void share() {

		// Before the first response fills shareUrl, sharing only shows a loading message and
		// returns.
		if (tool.isStrEmpty(shareUrl)) {
			mToast.loading(this);
			return;
		}
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		// 标题
		oks.setTitle(shareTitle);
		// 标题跳转链接
		oks.setTitleUrl(shareUrl);
		// 分享文本
		oks.setText("");

		// If the response gave no logo, a fixed logo image is used instead.
		oks.setImageUrl(
				!tool.isStrEmpty(shareLogo) ? shareLogo : "https://www.sports-app.example/skin/images/logo_300X300.jpg");

		// 分享链接
		oks.setUrl(shareUrl);
		// 评论
		oks.setComment("");
		// 网站名称
		oks.setSite(getString(R.string.app_name));
		// 网站地址
		oks.setSiteUrl(shareUrl);
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
		ShareUtils.checkNeedDown(this, oks, shareUrl);
	}

	// 分享回调
	class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			// These two platforms get a text built from the title and the link joined by a space,
			// so title "Team A" and url "u" give "Team A u", plus the same logo fallback.
			if (Twitter.NAME.equals(platform.getName()) || SinaWeibo.NAME.equals(platform.getName())) {
				paramsToShare.setText(shareTitle + " " + shareUrl);
				paramsToShare.setImageUrl(!tool.isStrEmpty(shareLogo) ? shareLogo : "https://www.sports-app.example/skin/images/logo_300X300.jpg");
			}
		}
	}
}
