/*
 * Builds the personal-center screen inside the host activity's TabHost: four tabs show
 * PersoncenterActivity, CommunityMessageActivity, NullActivity for the publish tab, and
 * MyTicketListActivity, all run through a LocalActivityManager that the lifecycle overrides keep
 * in step. Tab tags double as the screen title. Selecting the publish tab pops a choice dialog and
 * jumps straight back to the tab index saved in back_id; the dialog items lead to weibo, zimeiti
 * or iamhereapply. onResume hides the tab strip whenever User.user is null.
 */
package com.mivilia.homepage_menu;

import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.lornenex.myticket.MyTicketListActivity;
import com.mivilia.PersoncenterActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.community.CommunityMessageActivity;
import com.mivilia.community.CommunityReleaseActivity;
import com.mivilia.iamhere.IAmHere;
import com.mivilia.zimeiti.ZimeitiActivity;

public class HomepagePersoncenterFragment extends ActivityFragment {
	LocalActivityManager mlam;
	TabHost tabhost;
	TextView title;
	
	/**
	 * Delegates to IAmHere.GoToApply with the host activity; reached from the dialog shown to
	 * users whose is_zimeiti is false.
	 */
	void iamhereapply(){
		IAmHere.GoToApply(getMyActivity());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Same parent-or-self fallback as the news screens, but here the manager's create dispatch
		// runs before the superclass callback.
		mlam = new LocalActivityManager(getMyActivity().getParent(), true);
		if (getMyActivity().getParent()==null) {
			mlam = new LocalActivityManager(getMyActivity(), true);
		}
		mlam.dispatchCreate(savedInstanceState);
		super.onActivityCreated(savedInstanceState);
		AddMenuButton.add(getMyActivity());
		// Shared with the tab listener and onResume, both of which set it to the current tab tag.
		title = (TextView) getMyActivity().findViewById(R.id.title);

		View tab_1 = LayoutInflater.from(getMyActivity()).inflate(
				R.layout.tabmini_personcenter_personcenter, null);
		// The same tab_text variable is reused for each indicator, so every indicator layout needs
		// a view with id tab_text.
		TextView tab_text = (TextView) tab_1.findViewById(R.id.tab_text);
		tab_text.setText(getResources().getString(R.string.communitycenter_message_menu2));

		View message_tab = LayoutInflater.from(getMyActivity()).inflate(R.layout.tabmini_personcenter_message, null);
		tab_text = (TextView) message_tab.findViewById(R.id.tab_text);
		tab_text.setText(getResources().getString(R.string.message));
		
		View releaase = LayoutInflater.from(getMyActivity()).inflate(R.layout.tabmini_personcenter_release, null);
		tab_text = (TextView) releaase.findViewById(R.id.tab_text);
		tab_text.setText(getResources().getString(R.string.publish_weibo));
		
		
		View myticket = LayoutInflater.from(getMyActivity()).inflate(R.layout.tabmini_personcenter_myticket, null);
		tab_text = (TextView) myticket.findViewById(R.id.tab_text);
		tab_text.setText(getResources().getString(R.string.myticket_title));

		tabhost = (TabHost) getMyActivity().findViewById(android.R.id.tabhost);
		tabhost.setup(mlam);
		Intent personcenter = new Intent(getMyActivity(), PersoncenterActivity.class);
		tabhost.addTab(tabhost.newTabSpec("个人主页").setIndicator(tab_1).setContent(personcenter));
		Intent message = new Intent(getMyActivity(), CommunityMessageActivity.class);
		tabhost.addTab(tabhost.newTabSpec("消息").setIndicator(message_tab).setContent(message));
		// Content for the publish tab; the listener switches away from this tab right after
		// showing its dialog.
		Intent weibo = new Intent(getMyActivity(), NullActivity.class);
		tabhost.addTab(tabhost.newTabSpec("发布微博").setIndicator(releaase).setContent(weibo));

		Intent myTicket = new Intent(getMyActivity(), MyTicketListActivity.class);
		tabhost.addTab(tabhost.newTabSpec("我的门票").setIndicator(myticket).setContent(myTicket));
		tabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			
			@Override
			public void onTabChanged(String arg0) {
				// Every selection, the publish tab included, first puts its tag into the title;
				// for the publish tab the switch back below re-enters this listener and overwrites
				// it with the earlier tag.
				title.setText(arg0);
				// the publish tab only opens a choice dialog and then returns to the previous tab
				if (!arg0.equalsIgnoreCase("发布微博")) {
					// Maps the tag to its tab index: 个人主页 0, 消息 1, and any other tag 3, the ticket
					// tab. Example: selecting 消息 stores 1, so a later publish tap returns to tab
					// 1.
					if (arg0.equalsIgnoreCase("个人主页")) {
						back_id = 0;
					}else if (arg0.equalsIgnoreCase("消息")) {
						back_id = 1;
					}else {
						back_id = 3;
					}
					return;
				}else {
					// The first item opens weibo for both kinds of user; only the second differs,
					// leading to zimeiti() for is_zimeiti users and to iamhereapply() for others,
					// while item 2 just dismisses.
					if (User.user.is_zimeiti) {
						new AlertDialog.Builder(getMyActivity()).setItems(new String[]{"发布微博","发布个人新闻","取消"} , new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								switch (which) {
								case 0:
									weibo();
									break;

								case 1:
									zimeiti();
									break;
								case 2:
									dialog.dismiss();
									break;

								}
								
							}

				        }).show();
					}else {
						new AlertDialog.Builder(getMyActivity()).setItems(new String[]{"发布微博","申请第一线","取消"} , new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								switch (which) {
								case 0:
									weibo();
									break;

								case 1:
									iamhereapply();
									break;
								case 2:
									dialog.dismiss();
									break;

								}

							}

				        }).show();
					}
					// Runs right after show() without waiting for a choice, so the tab strip is
					// back on the previous tab while the dialog is still open.
					tabhost.setCurrentTab(back_id);
				}

			}
		});
		tabhost.setCurrentTab(0);
	}
	/**
	 * Index of the last non-publish tab; starts at 0 to match the initial tab.
	 */
	int back_id = 0;
	@Override
	public View onCreateView(android.view.LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		return inflater.inflate(R.layout.mobilestore, null);
	}

	@Override
	public void onResume() {
		
		// The manager resumes first, so the current embedded activity is resumed before MonResume
		// is called on it when it is a PersoncenterActivity.
		mlam.dispatchResume();
		if (mlam.getCurrentActivity() instanceof PersoncenterActivity) {
			((PersoncenterActivity)mlam.getCurrentActivity()).MonResume();
		}
		title.setText(tabhost.getCurrentTabTag());
		// Full width, content height and centered in the parent; replaces whatever params title
		// had before.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);  
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, title.getId());
		title.setLayoutParams(layoutParams);
		
		// With no User.user the whole tab strip is hidden; it reappears on a later resume once a
		// user is set.
		if (User.user==null) {
			Log.e("登录状态", "未登录");
			getMyActivity().findViewById(android.R.id.tabs).setVisibility(View.GONE);
		}else {
			Log.e("登陆状态", "已登录");
			getMyActivity().findViewById(android.R.id.tabs).setVisibility(View.VISIBLE);
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		// Pause and destroy are forwarded before the superclass call, the reverse of the news
		// fragment's order.
		mlam.dispatchPause(getMyActivity().isFinishing());
		super.onPause();
	}

	@Override
	public void onDestroy() {
		mlam.dispatchDestroy(getMyActivity().isFinishing());
		super.onDestroy();
	}
	
	/**
	 * Opens CommunityReleaseActivity with the publish_weibo string as its title extra.
	 */
	void weibo() {
		Intent intent = new Intent();
		intent.setClass(getMyActivity(), CommunityReleaseActivity.class);
		intent.putExtra("title",getResources().getString(R.string.publish_weibo));
		getMyActivity().startActivity(intent);
	}
	
	
	void zimeiti() {
		getMyActivity().startActivity(new Intent(getMyActivity(), ZimeitiActivity.class));
	}
}
