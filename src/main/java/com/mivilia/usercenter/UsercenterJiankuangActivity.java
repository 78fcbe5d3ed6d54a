/*
 * A hub screen. onCreate reads uid, user_type, realname, user_group and medal_share_url from its
 * intent. Each click handler taking a View starts one other activity and forwards a subset of
 * those values as extras. The fields are filled only in onCreate, so the handlers see whatever the
 * launching intent carried, with null for any extra that is missing.
 */
package com.mivilia.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.cover.article.CoverArticleListActivity;
import com.mivilia.cover.card.CoverCardActivity;
import com.mivilia.cover.friendlist.FriendListActivity;
import com.mivilia.cover.personsetting.info.CoverPersonSettingInfoZhuangbei;
import com.mivilia.cover.zuji.CoverZuji_JifenListActivity;

public class UsercenterJiankuangActivity extends DefaultActivity {
	private static final String TAG = "UsercenterJiankuangActi";
	private String uid,
	user_type,
	realname,
	user_group;
	private String medal_share_url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: "+getClass().getName());
		setContentView(R.layout.usercenter_jiankuang);
		uid = this.getIntent().getStringExtra("uid");
		user_type = this.getIntent().getStringExtra("user_type");
		medal_share_url = this.getIntent().getStringExtra("medal_share_url");
		realname = this.getIntent().getStringExtra("realname");
		user_group = this.getIntent().getStringExtra("user_group");
	}
	
	public void chengjika(View v){
		// user_type is forwarded under the key "userrole", not "user_type".
		startActivity(new Intent(this, CoverCardActivity.class).putExtra("uid", uid).putExtra("userrole", user_type).putExtra("user_group", user_group));
	}
	public void xunzhang(View v){
		// Only the share URL is passed, under the key "url".
		startActivity(new Intent(this, UsercenterAddActivity.class).putExtra("url", medal_share_url));
	}
	public void zhuangbei(View v){
		startActivity(new Intent(this,CoverPersonSettingInfoZhuangbei.class).putExtra("uid", uid));
	}
	public void guansaijilu(View v){
		// ac_type is fixed to "guansai_list", and the title comes from a string resource.
		startActivity(new Intent(this, CoverZuji_JifenListActivity.class).putExtra("ac_type", "guansai_list").putExtra("title", getResources().getString(R.string.coverzuji_guansaijilu)).putExtra("user_type", user_type).putExtra("uid", uid));
	}
	public void dianjijilu(View v){
		// The delete extra carries the result of User.isMe(uid) for the uid being viewed.
		startActivity(new Intent(this, CoverArticleListActivity.class).putExtra("delete", User.isMe(uid)).putExtra("uid", uid).putExtra("name", realname));
		Log.e("点滴记录zoumeizoua ", "走了");
	}
	public void guanzhu(View v){
		startActivity(new Intent(this,FriendListActivity.class).putExtra("uid", uid));
	}
}
