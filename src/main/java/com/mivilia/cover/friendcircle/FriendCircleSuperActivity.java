/*
 * Shows a page-loaded list of Article rows in an XListView, with content fetched by
 * NetWorkGetter.friend_arc_list for the uid and type extras. onCreate creates lv and reads the
 * extras before super.onCreate and client(), because init() and net(page) read them. Tapping a row
 * opens NewsDetailActivity. cover(view) opens a user page from a view tag, and delete(view) asks
 * for confirmation and then removes an article by the row index in its tag.
 */
package com.mivilia.cover.friendcircle;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListAdapter;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.cover.article.Article;
import com.mivilia.cover.article.CoverArticleListAdapterFriend;
import com.mivilia.cover.article.News_delete;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.news.NewsDetailActivity;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.usercenter.UserCenterActivity;

public class FriendCircleSuperActivity extends XListViewActivity {
	/**
	 * These strings are sent as the type extra and to the server. my also makes init() pass true
	 * as the adapter's second argument.
	 */
	public static class Type {

		public static String my_concern = "my_concern";

		public static String my = "my";
		public static String all = "all";
	}

	String type;
	String uid;

	public void cover(View view) {
		// Returns silently when the tag is null or empty, so views without a uid tag do nothing
		// when tapped.
		if (view.getTag() == null)
			return;
		if (tool.isStrEmpty(view.getTag().toString()))
			return;
		startActivity(new Intent(this, UserCenterActivity.class).putExtra(
				"uid", view.getTag().toString()));
	}

	public void delete(View view) {
		// The tag must hold a decimal row index, which is used both to read the article's blogid
		// and to remove the row afterwards.
		final int pos = Integer.parseInt(view.getTag().toString());
		new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.prompt))
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage(getResources().getString(R.string.ok_delete))
				.setPositiveButton(
						getResources().getString(R.string.ok),
						new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new News_delete(FriendCircleSuperActivity.this,
										new News_delete.CallBack() {
											@Override
											public void suc(String message,
													int pos) {
												mToast.show(
														FriendCircleSuperActivity.this,
														message);
												// Uses the pos that News_delete hands back, which is
												// the index passed in below, to drop the row and
												// redraw the list.
												list.remove(pos);
												adapter.notifyDataSetChanged();
											}
										}, ((Article) adapter.getItem(pos)).blogid,
										pos);
							}
						}).setNegativeButton(getResources().getString(R.string.cancle), null)
				.show();
	}

	@Override
	public void init() {
		adapter = new CoverArticleListAdapterFriend(list,
				type.equalsIgnoreCase(FriendCircleSuperActivity.Type.my),
				FriendCircleSuperActivity.this);
		lv.setAdapter((ListAdapter) adapter);
		lv.setOnItemClickListener(new OnItemClickListener() {// 列表项的监听
					@Override
					public void onItemClick(AdapterView<?> arg0, View view,
							int position, long arg3) {
						Intent intent = new Intent();
						intent.setClass(FriendCircleSuperActivity.this,
								NewsDetailActivity.class);
						// The clicked position is shifted down by one, so list position 1 reads
						// adapter item 0. The same shift applies to the title.
						intent.putExtra("blogid",
								((Article) adapter.getItem(position - 1)).blogid);
						intent.putExtra("title",
								((Article) adapter.getItem(position - 1)).title);
						intent.putExtra("show_vote", false);
						intent.putExtra("is_zimeiti", true);
						startActivity(intent);
					}
				});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		lv = new XListView(this);
		setContentView(lv);
		type = getIntent().getStringExtra("type");
		uid = getIntent().getStringExtra("uid");
		// lv, type and uid are assigned before super.onCreate and client(), because init() and
		// net(page) read them.
		super.onCreate(savedInstanceState);
		client();
	}

	@Override
	public Object net(int page) {
		// Forwards page unchanged together with uid and type, and hands the returned object back
		// to the base class.
		return NetWorkGetter.friend_arc_list(uid, type, page);
	}
}
