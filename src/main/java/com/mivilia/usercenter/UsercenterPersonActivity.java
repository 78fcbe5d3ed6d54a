/*
 * Shows a user's personal center screen. onCreate reads the uid extra and binds the views. Each
 * onResume starts a DataLoader whose background net call fetches the user's data, and suc uses it
 * to fill the name, avatar and message badge and to pick which layout groups are visible from the
 * comma-separated user_role string. The public methods taking a View open other screens, passing
 * uid and values cached from the last response, and several of them check personData first because
 * it stays null until a response arrives. Analytics events are reported on create, resume and
 * pause.
 */
package com.mivilia.usercenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.lornenex.myticket.MyTicketListActivity;
import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.User;
import com.mivilia.WebUidShareActivity;
import com.mivilia.alipay.OrderListHomeActivity;
import com.mivilia.bean.UsercenterPersonBean;
import com.mivilia.coach.StudentListUnderCoachActivity;
import com.mivilia.cover.article.CoverArticleListActivity;
import com.mivilia.cover.card.CoverCardActivity;
import com.mivilia.cover.coach.CoverCoachActivity;
import com.mivilia.cover.friendlist.FriendListActivity;
import com.mivilia.cover.message.CoverMessageActivity;
import com.mivilia.cover.personcollection.CoverPersonCollectionActivity;
import com.mivilia.cover.personerweima.CoverPersonErweimaActivity;
import com.mivilia.cover.personsetting.info.CoverPersonSettingInfoActivity;
import com.mivilia.cover.systemsetting.CoverSystemSetting;
import com.mivilia.dengji.DengjiRecordActivity;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.qingshaojidi.JideMyPeixunHomeActivity;
import com.mivilia.teach.TeachMyKechengListActivity;
import com.mivilia.teach.TeachMyHudongListActivity;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.tool.tool;
import com.mivilia.tool.mToast;
import com.umeng.analytics.MobclickAgent;

public class UsercenterPersonActivity extends Activity implements View.OnClickListener,
		DataLoader.DataCallback {
	/**
	 * Id of the profile shown, read from the launching intent's uid extra in onCreate; it is sent
	 * to the server and forwarded to most opened screens, and is null if the extra was not
	 * supplied.
	 */
	private String uid;
	private TextView nameText, shujuBaogaoText,shujuBaogaoJigouText,typeText, qingxunjidiText, manageKechengText, wodeguanzhuText, xiaoxiNumText,
			wodejiaolianText,wodejiaolianTopText,wodeguanzhuTopText;
	private View qingxunLine, wodeguanzhuLine, studentAndCoachLine;
	private ImageView avatarImage;
	private TableRow bottomRow;
	/**
	 * Last response handed to suc; null until the first load and replaced on every suc call, even
	 * by a null result, so click handlers read whichever response came last.
	 */
	private UsercenterPersonBean personData;
	/**
	 * userRole holds a comma-separated role list such as "3,10", which suc and
	 * wodejiaolianorxueyuan split on commas.
	 */
	private String realName, avatarUrl, userTypeName, userRole;
	private RelativeLayout personInfoLayout;
	private TextView uidTitleText;
    private LinearLayout jiugongLayout;

	/**
	 * Must run after setContentView, since every lookup reads the usercenter_person layout; only
	 * personInfoLayout gets this activity as its click listener here, and suc may later re-point
	 * xiaoxiNumText at a badge in another layout group.
	 */
	private void initViews() {
		personInfoLayout = (RelativeLayout) findViewById(R.id.rl_person_info);
		personInfoLayout.setOnClickListener(this);
		avatarImage = (ImageView) findViewById(R.id.iv_person_touxiang);
		nameText = (TextView) findViewById(R.id.tv_person_name);
		typeText = (TextView) findViewById(R.id.tv_person_type);
		qingxunjidiText = (TextView) findViewById(R.id.tv_qingxunjidi);
		manageKechengText = (TextView) findViewById(R.id.tv_manage_kecheng);
		qingxunLine = findViewById(R.id.view_qingxun_line);
		wodeguanzhuLine = findViewById(R.id.view_wodeguanzhu_line);

		wodeguanzhuTopText = (TextView) findViewById(R.id.tv_wodeguanzhu_top);
		wodeguanzhuText = (TextView) findViewById(R.id.tv_wodeguanzhu);
		uidTitleText = (TextView) findViewById(R.id.tv_person_uid_title);
		xiaoxiNumText = (TextView) findViewById(R.id.mTvXiaoXiNum);
		studentAndCoachLine = findViewById(R.id.mViewStudentAndCoachLine);
		wodejiaolianTopText =(TextView) findViewById(R.id.tv_wodejiaolianhuoxueyuan_top);
		wodejiaolianText = (TextView) findViewById(R.id.tv_wodejiaolianhuoxueyuan);
		bottomRow = (TableRow) findViewById(R.id.tr_bottom_new);
		shujuBaogaoText =(TextView) findViewById(R.id.tv_shujubaogao);
		shujuBaogaoJigouText =(TextView) findViewById(R.id.tv_shujubaogao_jigou);
		jiugongLayout = (LinearLayout) findViewById(R.id.qinshao_register_jiugong_relative);
	}

	/**
	 * Hides the view (GONE, so it takes no space) only when the string is exactly "0"; any other
	 * value, including null or empty, is set as text and made visible, e.g. "3" shows a badge
	 * reading 3.
	 */
	private void setTextOrHide(TextView tv,String str){
		if("0".equals(str))
			tv.setVisibility(View.GONE);
		else
		{
			tv.setText(str);
			tv.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Runs with the result of net once the background task finishes. The fields realName,
	 * avatarUrl, userTypeName and userRole keep their previous values when the response has no
	 * data.
	 */
	@Override
	public void suc(Object object) {
		// The cast accepts null; the object is whatever net returned for this load.
		personData = (UsercenterPersonBean) object;
		if (null != personData && null != personData.data) {
			realName = personData.data.user_info.realname;
			avatarUrl = personData.data.user_info.touxiang;
			userTypeName = personData.data.user_info.user_type_name;

			userRole = personData.data.user_info.user_role;
			uidTitleText.setText(personData.data.user_info.uid_name);

		}
		if (personData != null) {
			Log.e("TAG", "===" + personData.toString());
		}
		// The rest needs data, so a missing body leaves the screen as the previous load filled it.
		if (personData == null || personData.data == null) {
			return;
		}
		xutilsBitmap.downImg(avatarImage, avatarUrl, 0);
		nameText.setText(realName);
		typeText.setText(userTypeName);
		String new_message_num = personData.data.user_info.new_message_num;
		setTextOrHide(xiaoxiNumText,new_message_num);
		// Branches are tried in order and the first match wins. "3,10", "1,10", "2,10" or "10"
		// give the student layout; "1,3" or "3" the second; "Q" or "q" the new layout; "4" the
		// institution layout; any other single entry, such as "2", the last branch, while an
		// unmatched multi-entry list such as "2,3" changes no visibility.
		String[] user_role_num = userRole.split(",");
		
		// 把每个用户的所有角色罗列出来判断该用什么布局显示
		if ((user_role_num.length >= 2 && user_role_num[0].equals("3") && user_role_num[1]
				.equals("10")
				|| user_role_num.length >= 2
				&& user_role_num[0].equals("1") && user_role_num[1]
					.equals("10")
				|| user_role_num.length >= 2
				&& user_role_num[0].equals("2") && user_role_num[1].equals("10"))
				|| userRole.equalsIgnoreCase("10")) {
			// 学员
			qingxunjidiText.setVisibility(View.GONE);
			manageKechengText.setVisibility(View.VISIBLE);
			studentAndCoachLine.setVisibility(View.GONE);
			wodejiaolianTopText.setVisibility(View.GONE);
			bottomRow.setVisibility(View.VISIBLE);
			wodejiaolianText
			.setText(getResources().getString(
					R.string.usercenter_person_xueyuan));
			wodejiaolianTopText.setText(getResources().getString(
					R.string.usercenter_person_xueyuan));
		} else if(
				(user_role_num.length >= 2&&user_role_num[0].equals("1") && user_role_num[1].equals("3"))
				|| userRole.equalsIgnoreCase("3")) {
			// 青训基地
			qingxunjidiText.setVisibility(View.VISIBLE);
			manageKechengText.setVisibility(View.GONE);
			studentAndCoachLine.setVisibility(View.GONE);
			wodejiaolianTopText.setVisibility(View.GONE);
			bottomRow.setVisibility(View.VISIBLE);
			wodejiaolianText
					.setText(getResources().getString(
							R.string.usercenter_person_wodejiaolian_or_xueyuan));
			wodejiaolianTopText.setText(getResources().getString(
					R.string.usercenter_person_wodejiaolian_or_xueyuan));
		}else if(userRole.equalsIgnoreCase("Q")){
			//青少基地新的界面
			jiugongLayout.setVisibility(View.VISIBLE);
			((LinearLayout)findViewById(R.id.gcct_before_layout)).setVisibility(View.GONE);
			qingxunjidiText.setVisibility(View.VISIBLE);
			manageKechengText.setVisibility(View.GONE);
			studentAndCoachLine.setVisibility(View.GONE);
			wodejiaolianTopText.setVisibility(View.GONE);
			bottomRow.setVisibility(View.VISIBLE);
			wodejiaolianText
					.setText(getResources().getString(
							R.string.usercenter_person_wodejiaolian_or_xueyuan));
			wodejiaolianTopText.setText(getResources().getString(
					R.string.usercenter_person_wodejiaolian_or_xueyuan));
			// From here the message count goes to the badge inside jiugongLayout; the badge found
			// in initViews keeps the state set earlier in this method.
			xiaoxiNumText = (TextView) jiugongLayout.findViewById(R.id.mTvXiaoXiNum);
			setTextOrHide(xiaoxiNumText,new_message_num);
		}
		else if(userRole.equalsIgnoreCase("4")){
			//机构身份
			((LinearLayout)findViewById(R.id.gcct_before_layout)).setVisibility(View.GONE);
			// The institution group is shown in place of gcct_before_layout, and its own badge
			// mTvXiaoXiNum_jigou takes the message count.
			LinearLayout jigou_layout = (LinearLayout)findViewById(R.id.jigou_jiugongge_layout);
			jigou_layout.setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.tv_gerenshezhi_jigou)).setText("机构设置");
			xiaoxiNumText = (TextView) jigou_layout.findViewById(R.id.mTvXiaoXiNum_jigou);
			setTextOrHide(xiaoxiNumText,new_message_num);
		}else if(user_role_num.length < 2){
			// 其他身份
			qingxunjidiText.setVisibility(View.GONE);
			manageKechengText.setVisibility(View.GONE);
			qingxunLine.setVisibility(View.GONE);

			wodeguanzhuTopText.setVisibility(View.VISIBLE);
			wodeguanzhuLine.setVisibility(View.VISIBLE);
			wodeguanzhuText.setVisibility(View.GONE);

			studentAndCoachLine.setVisibility(View.VISIBLE);
			wodejiaolianTopText.setVisibility(View.VISIBLE);
			// Only this branch hides bottomRow; the student and base branches show it.
			bottomRow.setVisibility(View.GONE);
			wodejiaolianText
					.setText(getResources().getString(
							R.string.usercenter_person_wodejiaolian_or_xueyuan));
			wodejiaolianTopText.setText(getResources().getString(
					R.string.usercenter_person_wodejiaolian_or_xueyuan));
		}
		// Only the exact, case-sensitive "Y" shows the report entries; anything else makes them
		// INVISIBLE, which keeps their space in the layout, unlike the GONE used for role groups.
		if(personData.data.user_info.is_show_shuju_baogao.equals("Y")){
			shujuBaogaoText.setVisibility(View.VISIBLE);
		}else{
			shujuBaogaoText.setVisibility(View.INVISIBLE);
		}
		if(personData.data.user_info.is_show_shuju_baogao.equals("Y")){
			shujuBaogaoJigouText.setVisibility(View.VISIBLE);
		}else{
			shujuBaogaoJigouText.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Called by DataLoader off the main thread; the returned object is handed to suc.
	 */
	@Override
	public Object net() {
		// Called on every onResume, so returning to this screen fetches the data again and
		// reapplies the layout.
		return NetWorkGetter.user_jiugongge(uid);
	}

	/**
	 * Needs user_info from a response because it forwards user_group; before the first load a tap
	 * does nothing.
	 */
	public void chengjika(View v) {
		if (personData != null && personData.data != null
				&& personData.data.user_info != null) {
			startActivity(new Intent(this, CoverCardActivity.class)
					.putExtra("uid", uid).putExtra("userrole", userRole)
					.putExtra("user_group", personData.data.user_info.user_group));
		}
	}

	public void dengji(View v) {
		startActivity(new Intent(this, DengjiRecordActivity.class)
				.putExtra("uid", uid));
	}

	/**
	 * The delete extra is whatever User.isMe(uid) returns; name is realName from the last response
	 * and is null before one arrives.
	 */
	public void diandijilu(View v) {
		startActivity(new Intent(this, CoverArticleListActivity.class)
				.putExtra("delete", User.isMe(uid)).putExtra("uid", uid)
				.putExtra("name", realName));
	}

	public void erweima(View v) {
		startActivity(new Intent(this, CoverPersonErweimaActivity.class)
				.putExtra("uid", uid));
	}

	/**
	 * Overload taking a View so it can serve as a click target; it just closes the activity.
	 */
	public void finish(View v) {
		finish();
	}

	public void gerenshezhi(View v) {
		startActivity(new Intent(this, CoverPersonSettingInfoActivity.class)
				.putExtra("usertype", userTypeName));
	}

	/**
	 * Opens the same list as mykecheng; the intent type "guanlicourse" rather than "mycourse"
	 * tells them apart, and only this one adds isMe.
	 */
	public void manage_kecheng(View v) {
		startActivity(new Intent(this, TeachMyKechengListActivity.class)
				.putExtra("isMe", User.isMe(uid)).putExtra("uid", uid)
				.setType("guanlicourse"));
	}

	public void menpiao(View v) {
		startActivity(new Intent(this, MyTicketListActivity.class));
	}

	public void mykecheng(View v) {
		startActivity(new Intent(this, TeachMyKechengListActivity.class)
				.putExtra("uid", uid).setType("mycourse"));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens UserCenterActivity with the same uid as both uid and to_uid.
		case R.id.rl_person_info:
			Intent intent = new Intent(UsercenterPersonActivity.this,
					UserCenterActivity.class);
			intent.putExtra("uid", uid);
			intent.putExtra("to_uid", uid);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews runs its findViewById lookups.
		setContentView(R.layout.usercenter_person);
		MobclickAgent.onEvent(this, "personal_center");
		uid = getIntent().getStringExtra("uid");
		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new DataLoader is made on each resume; setDefaultThreadListener(this) makes this
		// activity both the net source and the suc receiver.
		DataLoader backgroundTask = new DataLoader();
		backgroundTask.setDefaultThreadListener(this).client(this, false);
		MobclickAgent.onResume(this);
	}

	public void qingxunjidi(View v) {
		startActivity(new Intent(this, JideMyPeixunHomeActivity.class).putExtra(
				"uid", uid));
	}

	public void shoucang(View v) {
		startActivity(new Intent(this, CoverPersonCollectionActivity.class));
	}
	
	/**
	 * Forwards the report action, URL and share logo from the last response to FocusLink; does
	 * nothing before data has arrived.
	 */
	public void shujubaogao(View v){
		if (personData == null || personData.data == null
				|| personData.data.user_info == null) {
			return;
		}
		FocusLink.focus_link(this, personData.data.user_info.shuju_baogao_action, personData.data.user_info.shuju_baogao_url, personData.data.user_info.shuju_baogao_share_logo);
	}

	/**
	 * With a non-empty tineng_wap_url, opens WebUidShareActivity using it as both url and
	 * share_url; otherwise shows a dialog whose positive button places a call. Any exception,
	 * including a null personData before the first load, is caught and logged, so the tap then
	 * does nothing.
	 */
	public void tinengceshi(View v) {
		try {
			if (null != personData.data) {
				if (!tool.isStrEmpty(personData.data.user_info.tineng_wap_url)) {
					startActivity(new Intent(this, WebUidShareActivity.class)
							.putExtra("share_url",
									personData.data.user_info.tineng_wap_url)
							.putExtra("url",
									personData.data.user_info.tineng_wap_url)
							.putExtra(
									"share_logo",
									personData.data.user_info.tineng_wap_share_logo));
				} else {
					new AlertDialog.Builder(this)
							.setTitle(getResources().getString(R.string.prompt))
							.setMessage(
									getResources().getString(
											R.string.tel_message))
							.setNegativeButton(
									getResources().getString(R.string.cancle),
									null)
							.setPositiveButton(
									getResources().getString(
											R.string.contact_customer_service),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											Intent intent = new Intent("android.intent.action.CALL",
									                Uri.parse("tel:4000000000"));
									        // CALL_PHONE must be granted at run time; without it a
									        // toast is shown, the call is not started and the
									        // dialog stays open.
									        if (ActivityCompat.checkSelfPermission(UsercenterPersonActivity.this, 
									        		android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
									             mToast.show(UsercenterPersonActivity.this, "请设置电话权限");
									            return;
									        }
									        startActivity(intent);
									        dialog.dismiss();
										}
									}).show();
				}
			}
		} catch (Exception e) {
			Log.e("UsercenterPersonActivit", "UsercenterPersonActivity   = "
					+ e);
		}

	}

	public void wodebaoming(View v) {
		// 我的报名
		startActivity(new Intent(this, UCMyEntryHomeActivity.class).putExtra(
				"uid", uid));
	}

	public void wodeguanzhu(View v) {
		startActivity(new Intent(this, FriendListActivity.class).putExtra("uid",
				uid));
	}

	public void wodehudong(View v) {
		startActivity(new Intent(this, TeachMyHudongListActivity.class));
	}

	/**
	 * Starts one screen per role entry: each "10" opens StudentListUnderCoachActivity and every
	 * other entry opens CoverCoachActivity, so "3,10" starts two screens; nothing happens before a
	 * response sets userRole.
	 */
	public void wodejiaolianorxueyuan(View v) {
		if (userRole == null) {
			return;
		}
		String[] userRoles = userRole.split(",");
		for (int i = 0; i < userRoles.length; i++) {
			if (userRoles[i].equalsIgnoreCase("10")) {
				startActivity(new Intent(this,
						StudentListUnderCoachActivity.class).putExtra("uid",
						uid));
			} else {
				startActivity(new Intent(this, CoverCoachActivity.class)
						.putExtra("uid", uid).putExtra("user_type", userRole)
						.putExtra("coach_uid", uid));
			}
		}
	}

	public void xiaoxi(View v) {
		startActivity(new Intent(this, CoverMessageActivity.class).putExtra(
				"uid", uid));
	}

	public void xitongshezhi(View v) {
		startActivity(new Intent(this, CoverSystemSetting.class));
	}
	
	/**
	 * Opens the order list without extras; unlike most handlers here, it passes no uid.
	 */
	public void zhifuxinxi(View v){
		startActivity(new Intent(this, OrderListHomeActivity.class));
	}
}
