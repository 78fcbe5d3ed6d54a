/*
 * Shows one user's summary of points and ranks, with buttons that open related screens and a share
 * action. onCreate reads user_type, user_realname, uid and touxiang from the launching Intent,
 * then starts a DataLoader with this activity as its callback, so net() fetches records for uid
 * and suc() fills the labels from the first record. Every click handler and share() reads those
 * same fields, so they rely on onCreate having run. Most handlers pass uid on to the next screen.
 * The three list buttons also pass a list type, a title and user_type to
 * CoverZuji_JifenListActivity.
 */
package com.mivilia.cover.zuji;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DataLoader.DataCallback;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.club.JianglijifenListActivity;
import com.mivilia.club.JifensaiCardHomeActivity;
import com.mivilia.cover.card.CoverCardActivity;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.qingshaojidi.JideMyPeixunHomeActivity;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.util.ShareUtils;

import java.util.List;

public class CoverZujiActivity extends DefaultActivity implements DataCallback {

	/**
	 * Parsed response from net(); only the element at index 0 is ever read.
	 */
	List<Zuji> list;
	/**
	 * Copied from Intent extras in onCreate; getStringExtra gives null for any extra the caller
	 * did not put.
	 */
	String user_type,user_realname, uid,touxiang;
	ImageView weixin_img;
	/**
	 * Writes pre + text + unit, but puts a dash in place of text when text is null, empty or "0".
	 * For example, ("", "0", "X") shows "—X" and ("", "12", "X") shows "12X".
	 */
	public static void textViewTool(TextView tv, String pre, String text,
			String unit) {
		if (TextUtils.isEmpty(text) || text.equalsIgnoreCase("0"))
			tv.setText(pre + "—" + unit);
		else
			tv.setText(pre + text + unit);
	}
	/**
	 * Opens the card screen on tab 1; geren_card below opens the same screen on tab 0.
	 */
	public void bisai_card(View v){
		startActivity(new Intent(this, CoverCardActivity.class).putExtra("uid", uid).putExtra("currenttab", 1));
	}
	/**
	 * Opens the shared list screen in COACH_LIST mode. That screen uses ac_type to choose its
	 * adapter and its add screen, and uses user_type and uid to decide whether the add button
	 * shows.
	 */
	public void coach_good_evaluate(View v){
		startActivity(new Intent(this,
				CoverZuji_JifenListActivity.class)
				.putExtra("ac_type", CoverZuji_JifenListActivity.COACH_LIST)
				.putExtra("title", getResources().getString(R.string.coverzuji_coachdianpingjilu))
				.putExtra("user_type", user_type)
				.putExtra("uid", uid));
	}
	public void geren_card(View v){
		startActivity(new Intent(this, CoverCardActivity.class).putExtra("uid", uid).putExtra("currenttab", 0));
	}
	/**
	 * Same list screen as above, in GUANSAI_LIST mode with its own title.
	 */
	public void guansai_list(View v){
		startActivity(new Intent(this,
				CoverZuji_JifenListActivity.class)
				.putExtra("ac_type", CoverZuji_JifenListActivity.GUANSAI_LIST)
				.putExtra("title", getResources().getString(R.string.coverzuji_guansaijilu))
				.putExtra("user_type", user_type)
				.putExtra("uid", uid));
	}
	public void jianglijifen(View v){
		startActivity(new Intent(this, JianglijifenListActivity.class).putExtra("uid", uid));
	}
	public void jifen_rule(View v){
		startActivity(new Intent(this, CoverZuji_JifeRuleActivity.class));
	}
	public void jifenbangrank(View v){
		startActivity(new Intent(this, JifensaiCardHomeActivity.class).putExtra("uid", uid));
	}
	/**
	 * Same list screen again, in QIUCHANG_LIST mode.
	 */
	public void lianxichang(View v){
		startActivity(new Intent(this,
				CoverZuji_JifenListActivity.class)
				.putExtra("ac_type", CoverZuji_JifenListActivity.QIUCHANG_LIST)
				.putExtra("title", getResources().getString(R.string.coverzuji_lianxichangjilu))
				.putExtra("user_type", user_type)
				.putExtra("uid", uid));
	}

	/**
	 * Request step of the DataLoader started in onCreate; suc() casts whatever this returns to a
	 * List of Zuji.
	 */
	@Override
	public Object net() {
		// String concatenation turns a null uid into the text "null" rather than failing here.
		return NetWorkGetter.zuji(uid + "");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById call below.
		setContentView(R.layout.cover_zuji);
		user_type = getIntent().getStringExtra("user_type");
		user_realname = getIntent().getStringExtra("user_realname");
		uid = getIntent().getStringExtra("uid");
		touxiang = getIntent().getStringExtra("touxiang");
		weixin_img = (ImageView) findViewById(R.id.share_touxiang);
		// Started last so that uid, which net() reads, is already set.
		new DataLoader().setDefaultThreadListener(this).client(this);
	}

	public void peixun(View v) {
		startActivity(new Intent(this, JideMyPeixunHomeActivity.class).putExtra("uid", uid));
	}

	/**
	 * Builds the share content: the title is the real name plus a localized suffix, and the title
	 * link, link and site link all point at the same page with uid appended. The image falls back
	 * to a fixed logo when touxiang is empty. Text is left empty here; the customize callback
	 * fills it for two platforms.
	 */
	public void share(View v) {
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		oks.setTitle(user_realname + ":"+ getResources().getString(R.string.coverzuji_younth_zuji));
		oks.setTitleUrl("https://www.golfshare.example/default.php?g=m&m=zuji&a=zuji&uid="+uid);
		oks.setText("");
		oks.setImageUrl( tool.isStrEmpty(touxiang)?"https://www.golfshare.example/skin/images/logo_300X300.jpg":touxiang);
		oks.setUrl("https://www.golfshare.example/default.php?g=m&m=zuji&a=zuji&uid="+uid);
		oks.setComment("");
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl("https://www.golfshare.example/default.php?g=m&m=zuji&a=zuji&uid="+uid);
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
		// Hands the prepared share object and the avatar URL to ShareUtils, which performs the
		// final step.
		ShareUtils.checkNeedDown(this, oks,touxiang);
	}

	/**
	 * Expects at least one record, since every label reads list.get(0). The avatar is loaded from
	 * the Intent's touxiang, not from the response.
	 */
	@Override
	public void suc(Object data) {
		list = (List<Zuji>) data;
		xutilsBitmap.downImg(weixin_img, touxiang,0);
		
		// Total score and rank are shown bare, with no prefix or unit.
		textViewTool((TextView) findViewById(R.id.total_score), "",
				list.get(0).total_jifen, "");
		textViewTool((TextView) findViewById(R.id.total_rank), "",
				list.get(0).total_rank, "");
		// The weekly fields and the first points field get localized prefix and unit strings.
		textViewTool((TextView) findViewById(R.id.week_jinbu),
				getResources().getString(R.string.coverzuji_weekjinbu),
				list.get(0).week_jinbu,
				getResources().getString(R.string.coverzuji_ming));
		textViewTool((TextView) findViewById(R.id.week_jinbu_jifen),
				getResources().getString(R.string.coverzuji_jifen),
				list.get(0).week_jinbu_jifen,
				getResources().getString(R.string.coverzuji_fen));
		textViewTool((TextView) findViewById(R.id.younth_jifen),
				getResources().getString(R.string.coverzuji_younthjifen),
				list.get(0).youth_jifen,
				getResources().getString(R.string.coverzuji_fen));
		
		((TextView) findViewById(R.id.tv_jifenbang)).setText("青少积分榜排名："+list.get(0).youth_jifen_rank+"名");
		textViewTool((TextView) findViewById(R.id.youth_jifen_rank), "",
				list.get(0).youth_jifen,
				getResources().getString(R.string.coverzuji_fen));
		// The remaining breakdown labels all use an empty prefix and the same points unit, so a
		// missing value shows as a dash followed by that unit.
		textViewTool((TextView) findViewById(R.id.dz_renzheng), "",
				list.get(0).dz_renzheng,
				getResources().getString(R.string.coverzuji_fen));
		textViewTool((TextView) findViewById(R.id.chengjika), "",
				list.get(0).chengjika,
				getResources().getString(R.string.coverzuji_fen));
		textViewTool((TextView) findViewById(R.id.peixun), "",
				list.get(0).peixun,
				getResources().getString(R.string.coverzuji_fen));
		textViewTool((TextView) findViewById(R.id.lianxichang), "",
				list.get(0).lianxichang,
				getResources().getString(R.string.coverzuji_fen));
		textViewTool((TextView) findViewById(R.id.coach_good_evaluate), "",
				list.get(0).coach_haoping,
				getResources().getString(R.string.coverzuji_fen));
		textViewTool((TextView) findViewById(R.id.guansai), "",
				list.get(0).guansai,
				getResources().getString(R.string.coverzuji_fen));
		textViewTool((TextView) findViewById(R.id.others), "",
				list.get(0).others,
				getResources().getString(R.string.coverzuji_fen));
		textViewTool((TextView) findViewById(R.id.younth_avg_jifen), "",
				list.get(0).youth_pingjunjifen,
				getResources().getString(R.string.coverzuji_fen));
		textViewTool((TextView) findViewById(R.id.jianglijifen), "",
				list.get(0).jiangli_score,
				getResources().getString(R.string.coverzuji_fen));
	}
	/**
	 * The share library calls this once per chosen platform. For Twitter and Sina Weibo it
	 * replaces the empty text with the name, the suffix and the page link, and repeats the image
	 * fallback. Other platforms keep the parameters set in share(). As an inner class, it reads
	 * the outer activity's fields.
	 */
	class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			if (Twitter.NAME.equals(platform.getName())) {
				paramsToShare.setText(user_realname + ":"
						+ getResources().getString(R.string.coverzuji_younth_zuji) + " https://www.golfshare.example/default.php?g=m&m=zuji&a=zuji&uid="+uid);
				paramsToShare.setImageUrl(tool.isStrEmpty(touxiang)?"https://www.golfshare.example/skin/images/logo_300X300.jpg":touxiang);
			}else if (SinaWeibo.NAME.equals(platform.getName())) {
				paramsToShare.setText(user_realname + ":"
						+ getResources().getString(R.string.coverzuji_younth_zuji) + " https://www.golfshare.example/default.php?g=m&m=zuji&a=zuji&uid="+uid);
				paramsToShare.setImageUrl(tool.isStrEmpty(touxiang)?"https://www.golfshare.example/skin/images/logo_300X300.jpg":touxiang);
			}
			
		}

	}
	
}
