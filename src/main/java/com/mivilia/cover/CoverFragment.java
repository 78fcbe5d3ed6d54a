/*
 * Drives a user's cover (profile) screen. onActivityCreated looks up the views, sizes the button
 * grid, binds the click handlers and starts a DataLoader request; net() fetches the cover data for
 * uid, and suc() stores it in cover and relabels and rebinds the buttons by user type. Several
 * handlers read the shared cover field and show a loading toast while it is still null. Sharing
 * goes through a dialog whose buttons send the profile link with a thumbnail of the cover
 * background to WeChat, or an image-and-text intent to another app. A result with request code 0
 * and RESULT_OK repeats the same load.
 */
package com.mivilia.cover;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.cover.article.CoverArticleListActivity;
import com.mivilia.cover.card.CoverCardActivity;
import com.mivilia.cover.coach.CoverCoachActivity;
import com.mivilia.cover.coachevaluate.CoverCoachEvaluateActivity;
import com.mivilia.cover.friendcircle.FriendCircleActivity;
import com.mivilia.cover.personcenter.CoverPersonCenterActivity;
import com.mivilia.cover.personerweima.CoverPersonErweimaActivity;
import com.mivilia.cover.personsetting.info.CoverPersonSettingInfoZhuangbei;
import com.mivilia.cover.systemsetting.CoverSystemSetting;
import com.mivilia.cover.zuji.CoverZujiActivity;
import com.mivilia.homepage_menu.ActivityFragment;
import com.mivilia.homepage_menu.AddMenuButton;
import com.mivilia.homepage_menu.MenuTool;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.wxapi.WXEntryActivity;
import com.mivilia.wxapi.argument;
import com.umeng.analytics.MobclickAgent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class CoverFragment extends ActivityFragment implements DataLoader.DataCallback {
	/**
	 * Thumbnail size in pixels for WeChat shares, so shared thumbnails are always 80 by 80.
	 * onActivityCreated declares locals with the same names that hide these constants there.
	 */
	private static final int height = 80;
	private static final int width = 80;
	/**
	 * Built in onActivityCreated on the parent activity when there is one, otherwise on the host
	 * activity, and given the saved state through dispatchCreate.
	 */
	LocalActivityManager mlam;
	Button share;
	/**
	 * Share dialog; share_onclick creates a new one on each click and dismiss_onclick sets it back
	 * to null.
	 */
	Dialog dialog;
	private IWXAPI api;
	ViewGroup menuView;
	PopupWindow mPop;
	/**
	 * Whose cover is shown. It is read from the "uid" extra and falls back to the logged-in user's
	 * uid when that extra is empty.
	 */
	String uid;
	TextView title;
	Button dissmiss;
	Button weibo, weixin, weixin_friend;
	ImageView mPop_level;
	RoundImageView parent_icon;
	RelativeLayout relative_parent;
	RoundImageView icon;
	RelativeLayout parent;
	Button caoch_intro, card, article_list, shiyongInfo;
	ImageView level;
	String login_uid;
	/**
	 * Null until suc() runs, so handlers that dereference it before the load finishes must check
	 * it first.
	 */
	Cover cover;
	/**
	 * Opens the card screen for uid on its first tab (currenttab 0); suc() binds it to the card
	 * button only for users whose type is neither "j" nor "q".
	 */
	View.OnClickListener cardlistener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			getMyActivity().startActivity(
					new Intent(getMyActivity(), CoverCardActivity.class)
							.putExtra("uid", uid).putExtra("currenttab", 0));
		}
	};
	/**
	 * Bound to article_list by suc() for type "j" users.
	 */
	View.OnClickListener coach_evaluate = new OnClickListener() {
		@Override
		public void onClick(View v) {
			getMyActivity().startActivity(
					new Intent(getMyActivity(),
							CoverCoachEvaluateActivity.class).putExtra("uid",
							uid));
		}
	};
	/**
	 * Passes type, real name, uid and avatar URL from the loaded cover; suc() binds it to the card
	 * button only for type "q" users, so cover is already set when it can fire.
	 */
	View.OnClickListener zujilistener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			getMyActivity().startActivity(
					new Intent(getMyActivity(), CoverZujiActivity.class)
							.putExtra("user_type", cover.user.user_type)
							.putExtra("user_realname", cover.user.user_realname)
							.putExtra("uid", cover.user.uid)
							.putExtra("touxiang", cover.user.user_touxiang));
		}
	};
	/**
	 * Opens the equipment info screen for the loaded user; it is bound at setup and rebound to
	 * card for type "j".
	 */
	View.OnClickListener shiyonginfo = new OnClickListener() {
		@Override
		public void onClick(View v) {
			getMyActivity().startActivity(
					new Intent(getMyActivity(),
							CoverPersonSettingInfoZhuangbei.class).putExtra(
							"uid", cover.user.uid));
		}
	};
	/**
	 * "delete" is true only when uid belongs to the logged-in user, so only the owner gets a
	 * deletable article list.
	 */
	View.OnClickListener articlelist = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (cover == null)
				mToast.loading(getMyActivity());
			else
				getMyActivity().startActivity(
						new Intent(getMyActivity(), CoverArticleListActivity.class)
								.putExtra("user", cover.user).putExtra("uid", cover.user.uid)
								.putExtra("name", cover.user.user_realname).putExtra(
										"delete", User.isMe(uid)));
		}
	};
	/**
	 * Always opens the logged-in user's circle, not uid's; suc() binds it only when the viewed
	 * profile is the logged-in user's own.
	 */
	View.OnClickListener friend_quan = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (cover == null)
				mToast.loading(getMyActivity());
			else
				getMyActivity().startActivity(
						new Intent(getMyActivity(), FriendCircleActivity.class)
								.putExtra("uid", User.getUidString()));
		}
	};

	/**
	 * Inflates a fresh dialog on each click, wires the two WeChat buttons, the other share button
	 * and dismiss to the listeners below, and hides the four share options that have no handler
	 * here.
	 */
	View.OnClickListener share_onclick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			dialog = new Dialog(getMyActivity(), R.style.dialog);
			dialog.setContentView(LayoutInflater.from(
					getMyActivity()).inflate(R.layout.cover_fragment_dialog,
					null));
			weixin_friend = (Button) dialog.findViewById(R.id.weixin_friend);
			weibo = (Button) dialog.findViewById(R.id.weibo);
			weixin = (Button) dialog.findViewById(R.id.weixin);
			dissmiss = (Button) dialog.findViewById(R.id.dismiss);
			weixin_friend.setOnClickListener(weixin_friend_onclick);
			weibo.setOnClickListener(weibo_onclick);
			weixin.setOnClickListener(weixin_onclick);
			dissmiss.setOnClickListener(dismiss_onclick);
			dialog.findViewById(R.id.share_qq).setVisibility(View.GONE);
			dialog.findViewById(R.id.qq_zone).setVisibility(View.GONE);
			dialog.findViewById(R.id.yixin).setVisibility(View.GONE);
			dialog.findViewById(R.id.yixin_friend).setVisibility(View.GONE);
			dialog.show();
		}
	};
	/**
	 * Builds a popup with the loaded user's avatar, level badge, info list and a follow button,
	 * and shows it below the cover banner.
	 */
	View.OnClickListener showInfo = new OnClickListener() {
		@Override
		@SuppressLint("NewApi")
		public void onClick(View v) {
			if (cover == null) {
				mToast.loading(getMyActivity());
				return;
			}
			LayoutInflater mLayoutInflater = (LayoutInflater) getMyActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			menuView = (ViewGroup) mLayoutInflater.inflate(
					R.layout.cover_window, null, true);
			RoundImageView targetView = (RoundImageView) menuView
					.findViewById(R.id.icon);
			mPop_level = (ImageView) menuView.findViewById(R.id.imageView2);
			// Level "0" hides the badge, and "1", "2", "3" pick white, blue or yellow; any other
			// value leaves the layout's default image.
			if (cover.user != null) {
				if (cover.user.user_level.equals("0") || tool.isStrEmpty(cover.user.user_level))
					((ImageView) menuView.findViewById(R.id.imageView2))
							.setVisibility(View.GONE);
				else if (cover.user.user_level.equals("1") || tool.isStrEmpty(cover.user.user_level))
					((ImageView) menuView.findViewById(R.id.imageView2))
							.setImageBitmap(BitmapFactory.decodeResource(
									getMyActivity().getResources(),
									R.drawable.cover_level_white));
				else if (cover.user.user_level.equals("2") || tool.isStrEmpty(cover.user.user_level))
					((ImageView) menuView.findViewById(R.id.imageView2))
							.setImageBitmap(BitmapFactory.decodeResource(
									getMyActivity().getResources(),
									R.drawable.cover_level_blue));
				else if (cover.user.user_level.equals("3") || tool.isStrEmpty(cover.user.user_level))
					((ImageView) menuView.findViewById(R.id.imageView2))
							.setImageBitmap(BitmapFactory.decodeResource(
									getMyActivity().getResources(),
									R.drawable.cover_level_yellow));
			}
			// A round placeholder shows until the avatar download finishes.
			xutilsBitmap.downImg(targetView, cover.user.user_touxiang, R.drawable.round_icon_load);
			menuView.findViewById(R.id.scrollView1);
			// The last argument makes the popup focusable, which together with outside-touchable
			// lets a tap outside close it.
			mPop = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			mPop.setContentView(menuView);
			mPop.setOutsideTouchable(true);
			mPop.setAnimationStyle(R.style.PopupAnimation);
			View vi = getMyActivity().findViewById(R.id.cover_banner);
			mPop.showAsDropDown(vi);
			((ListView) menuView.findViewById(R.id.listView))
					.setAdapter(new Cover_window_Adapter(cover.newuserinfo));
			// Tapping the avatar inside the popup closes it.
			menuView.findViewById(R.id.icon).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							if (mPop != null && mPop.isShowing()) {
								mPop.dismiss();
							}
						}
					});
			// Once the user is already followed, the popup's follow button only shows the followed
			// label and is disabled.
			if (cover.is_guanzhu) { // 已广注
				((Button) menuView.findViewById(R.id.focus))
						.setText(getMyActivity().getResources().getString(R.string.attentioned));
				menuView.findViewById(R.id.focus).setEnabled(false);
			}
			// Sends a follow request from the logged-in user to the viewed user; on success it
			// shows the server message and relabels the button, but leaves it enabled.
			menuView.findViewById(R.id.focus).setOnClickListener(
					new OnClickListener() {
						@Override
						public void onClick(View v) {
							new DataLoader()
									.setDefaultThreadListener(new DataLoader.DataCallback() {
										@Override
										public Object net() {
											return NetWorkGetter.friend_add(
													User.getUidString(), cover.user.uid);
										}

										@Override
										public void suc(Object object) {
											mToast.show(getMyActivity(), ((NetWorkError) object).message);
											((Button) menuView.findViewById(R.id.focus)).setText(getMyActivity().getResources().getString(R.string.attentioned));
										}
									}).client(getMyActivity());
						}
					});

			// Nobody can follow themselves, so the button is hidden on one's own profile.
			if (User.isMe(uid))
				menuView.findViewById(R.id.focus).setVisibility(View.GONE);
		}
	};
	/**
	 * Toggles the cover menu panel; the cover-setting and history buttons hide it again before
	 * they launch.
	 */
	View.OnClickListener fengmianShow = new OnClickListener() {
		@Override
		public void onClick(View v) {
			View fengmian = getMyActivity().findViewById(R.id.fengmian);
			if (fengmian.getVisibility() == View.GONE)
				fengmian.setVisibility(View.VISIBLE);
			else
				fengmian.setVisibility(View.GONE);
		}
	};

	/**
	 * Nulling the field after dismissing means a later click on dismiss does nothing until a new
	 * dialog is built.
	 */
	View.OnClickListener dismiss_onclick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
				dialog = null;
			}
		}
	};
	/**
	 * The cover background drawable is required because the thumbnail is taken from its bitmap;
	 * without it the click only shows the loading toast.
	 */
	View.OnClickListener weixin_onclick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (cover == null || cover.user == null
					|| getMyActivity().findViewById(R.id.parent)
							.getBackground() == null) {
				mToast.loading(getMyActivity());
				return;
			}
			api = WXAPIFactory.createWXAPI(getMyActivity(),
					"YOUR_WECHAT_APP_ID");
			WXWebpageObject webpage = new WXWebpageObject();
			// The shared link ends with the loaded user's uid, so the page opens that user's
			// profile.
			webpage.webpageUrl = "http://"
					+ "//www.golfsite.example/"
					+ "/default.php?g=m&m=others&a=others&uid=" + cover.user.uid;
			Log.e("CoverFragment_share_url", webpage.webpageUrl);
			WXMediaMessage msg = new WXMediaMessage(webpage);
			// Title is "realname:cover title".
			msg.title = cover.user.user_realname + ":"+cover.fengmian.fengmian_title;

			// The background bitmap is scaled to the 80 by 80 constants before it is turned into
			// bytes for thumbData.
			Bitmap thumb = ((BitmapDrawable) getMyActivity()
					.findViewById(R.id.parent).getBackground()).getBitmap();
			Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, width, height,
					true);
			msg.thumbData = argument.bmpToByteArray(thumbBmp, true);
			// 构造一个Req
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = argument.buildTransaction("webpage");
			req.message = msg;
			// In the WeChat SDK, scene 1 is the timeline (moments) target and scene 0 is a
			// one-to-one chat.
			req.scene = 1;
			api.sendReq(req);
			// The current intent and activity class are stored in WXEntryActivity's static fields
			// before the dialog closes.
			WXEntryActivity.it = getMyActivity().getIntent();
			WXEntryActivity.cls = getMyActivity().getClass();
			if (dialog != null && dialog.isShowing())
				dialog.dismiss();
		}
	};
	/**
	 * Same as weixin_onclick except that scene 0 sends the link to a chat instead of the timeline.
	 */
	View.OnClickListener weixin_friend_onclick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (cover == null || cover.user == null
					|| getMyActivity().findViewById(R.id.parent)
							.getBackground() == null) {
				mToast.loading(getMyActivity());
				return;
			}
			api = WXAPIFactory.createWXAPI(getMyActivity(),
					"YOUR_WECHAT_APP_ID");
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = "http://"
					+ "//www.golfsite.example/"
					+ "/default.php?g=m&m=others&a=others&uid=" + cover.user.uid;
			Log.e("CoverFragment_share_url", webpage.webpageUrl);
			WXMediaMessage msg = new WXMediaMessage(webpage);
			
			msg.title = cover.user.user_realname + ":"+cover.fengmian.fengmian_title;
			
			Bitmap thumb = ((BitmapDrawable) getMyActivity()
					.findViewById(R.id.parent).getBackground()).getBitmap();
			Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, width, height,
					true);
			msg.thumbData = argument.bmpToByteArray(thumbBmp, true);
			// 构造一个Req
			SendMessageToWX.Req req = new SendMessageToWX.Req();

			req.transaction = argument.buildTransaction("webpage");
			req.message = msg;
			req.scene = 0;
			api.sendReq(req);
			WXEntryActivity.it = getMyActivity().getIntent();
			WXEntryActivity.cls = getMyActivity().getClass();
			if (dialog != null && dialog.isShowing())
				dialog.dismiss();
		}
	};
	/**
	 * Shares the cover image, title and profile link by starting a specific activity in the
	 * package named below through an ACTION_SEND intent.
	 */
	View.OnClickListener weibo_onclick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (User.showNameInShare && User.user != null)
				User.getUserName();
			Bitmap bitmap = ((BitmapDrawable) ((RelativeLayout) getMyActivity()
					.findViewById(R.id.parent)).getBackground()).getBitmap();
			// With no bitmap yet, only the loading toast is shown and the dialog stays open.
			if (bitmap == null) {
				mToast.loading(getMyActivity());
				return;
			}

			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/*");
			// Subject is "realname:cover title", and the text is the profile link for the loaded
			// uid.
			intent.putExtra(Intent.EXTRA_SUBJECT, cover.user.user_realname + ":" + cover.fengmian.fengmian_title);
			intent.putExtra(Intent.EXTRA_TEXT, "http://"
					+ "//www.golfsite.example/"
					+ "/default.php?g=m&m=others&a=others&uid=" + cover.user.uid);

			// save img
			String path = xutilsBitmap.getPathFormUriHasCache(getMyActivity(),
					cover.fengmian.fengmian_img);
			// The cover image is attached from the local path that xutilsBitmap returns for the
			// cover image URL.
			intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));

			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			// createPackageContext throws NameNotFoundException when this package is not
			// installed, and startActivity throws ActivityNotFoundException when the named
			// activity cannot be started; each case shows its own toast.
			String packageName = "com.sina.weibo";
			try {
				intent.setClassName(getMyActivity().createPackageContext(
						packageName, Context.CONTEXT_IGNORE_SECURITY),
						"com.sina.weibo.EditActivity");
				getMyActivity().startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(
						getMyActivity().getApplicationContext(),
						getMyActivity().getResources().getString(
								R.string.no_install_sinaweibo),
						Toast.LENGTH_LONG).show();
			} catch (PackageManager.NameNotFoundException e) {
				Toast.makeText(
						getMyActivity().getApplicationContext(),
						getResources().getString(R.string.activity_not_found),
						Toast.LENGTH_SHORT).show();
			}
			// Runs after success and after either caught failure, so the dialog closes in every
			// case.
			if (dialog != null && dialog.isShowing())
				dialog.dismiss();
		}
	};

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		
		// to support parent's LocalActivityManager
		mlam = new LocalActivityManager(getMyActivity().getParent(), true);
		// With no parent activity the manager is attached to the host activity instead.
		if(getMyActivity().getParent() == null) mlam = new LocalActivityManager(getMyActivity(), true);
		mlam.dispatchCreate(savedInstanceState);
		
		super.onActivityCreated(savedInstanceState);
		AddMenuButton.add(getMyActivity());

		// uid may be empty here and is resolved further down, after the listeners are bound.
		uid = getIntent().getStringExtra("uid");
		int tableRowIds[] = { R.id.tableRow1, R.id.tableRow2, R.id.tableRow3,
				R.id.tableRow4 };
		Drawable drawable = getMyActivity().getResources().getDrawable(
				R.drawable.cover_button);
		// Each grid button is made a third of the screen wide, and its height keeps the drawable's
		// aspect ratio: a 1080 px screen gives 360, and a 240x160 drawable gives scale 1.5 and
		// height 240.
		float width = User.screenWidth / 3f;
		float scale = width / drawable.getIntrinsicWidth();
		int height = (int) (drawable.getIntrinsicHeight() * scale);
		
		// Every child of the four table rows gets that height.
		for (int id : tableRowIds) {
			TableRow tr = (TableRow) getMyActivity().findViewById(id);
			int count = tr.getChildCount();
			for (int i = 0; i < count; i++) {
				tr.getChildAt(i).getLayoutParams().height = height;
			}
		}
		
		icon = (RoundImageView) getMyActivity().findViewById(R.id.icon);
		parent_icon = (RoundImageView) getMyActivity().findViewById(
				R.id.parent_icon);
		relative_parent = (RelativeLayout) getMyActivity().findViewById(
				R.id.relative_parent);
		title = (TextView) getMyActivity().findViewById(R.id.title);
		parent = (RelativeLayout) getMyActivity().findViewById(R.id.parent);
		share = (Button) getMyActivity().findViewById(R.id.share);
		
		
		share.setOnClickListener(share_onclick);

		caoch_intro = (Button) getMyActivity().findViewById(R.id.button4);
		level = (ImageView) getMyActivity().findViewById(R.id.imageView2);
		card = (Button) getMyActivity().findViewById(R.id.button9);
		article_list = (Button) getMyActivity().findViewById(R.id.article_list);
		shiyongInfo = (Button) getMyActivity().findViewById(R.id.button11);

		/**
		 * 点击 头像 查看 个人信息
		 * */
		icon.setOnClickListener(showInfo);
		// Opens the coach screen; a logged-out viewer is sent with uid "0" instead of uid, and
		// both cases pass the loaded user's type and uid.
		getMyActivity().findViewById(R.id.button4).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (cover == null || cover.user == null) {
							mToast.loading(getMyActivity());
							return;
						}
						getMyActivity().startActivity(
								(User.user != null) ? new Intent(
										getMyActivity(),
										CoverCoachActivity.class).putExtra(
										"uid", uid).putExtra("user_type",
										cover.user.user_type).putExtra(
										"coach_uid", cover.user.uid) : new Intent(
										getMyActivity(),
										CoverCoachActivity.class).putExtra(
										"uid", "0").putExtra("user_type",
										cover.user.user_type).putExtra(
										"coach_uid", cover.user.uid));
					}
				});
		// Opens the personal center with request code 0. With no attached activity it starts from
		// the host activity; otherwise it starts from the fragment so this fragment's
		// onActivityResult reloads the cover on RESULT_OK.
		getMyActivity().findViewById(R.id.button3).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (cover == null || cover.user == null) {
							mToast.loading(getMyActivity());
							return;
						}
						if (getActivity() == null)
							getMyActivity().startActivityForResult(
									new Intent(getMyActivity(), CoverPersonCenterActivity.class)
											.putExtra("user",cover.user)
											.putExtra("user_type",cover.user.user_type)
											.putExtra("name",cover.user.user_realname), 0);
						else
							CoverFragment.this.startActivityForResult(
									new Intent(getMyActivity(), CoverPersonCenterActivity.class)
											.putExtra("user",cover.user)
											.putExtra("user_type",cover.user.user_type)
											.putExtra("user_type", cover.user.user_type)
											.putExtra("name", cover.user.user_realname),0);
					}
				});

		getMyActivity().findViewById(R.id.button13).setOnClickListener(
				fengmianShow);
		// Same routing as the personal center button, so returning RESULT_OK from the cover
		// settings also reloads the cover.
		getMyActivity().findViewById(R.id.button16).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (cover == null || cover.user == null) {
							mToast.loading(getMyActivity());
							return;
						}
						getMyActivity().findViewById(R.id.fengmian).setVisibility(View.GONE);
						if (getActivity() == null)
							getMyActivity().startActivityForResult(
									new Intent(getMyActivity(),
											CoverSettingActivity.class).putExtra(
											"username",
											cover.user.user_realname), 0);
						else
							CoverFragment.this.startActivityForResult(
									new Intent(getMyActivity(),
											CoverSettingActivity.class).putExtra(
											"username",
											cover.user.user_realname), 0);

					}
				});
		// Opens the cover history for uid without waiting for the cover load.
		getMyActivity().findViewById(R.id.button15).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						getMyActivity().findViewById(R.id.fengmian).setVisibility(View.GONE);
						getMyActivity().startActivity(
								new Intent(getMyActivity(),
										CoverHistoryActivity.class).putExtra(
										"uid", uid));
					}
				});
		shiyongInfo.setOnClickListener(shiyonginfo);
		// A logged-out viewer is sent to login; otherwise a follow request is sent for uid, and on
		// success the label changes but the button stays clickable.
		getMyActivity().findViewById(R.id.focus).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (User.user == null)
							getMyActivity().startActivity(
									new Intent(getMyActivity(),
											LoginActivity.class));
						else
							new DataLoader()
									.setDefaultThreadListener(
											new DataLoader.DataCallback() {
												@Override
												public Object net() {
													return NetWorkGetter
															.friend_add(
																	User.getUid()
																			+ "",
																	uid);
												}

												@Override
												public void suc(
														Object object) {
													mToast.show(
															getMyActivity(),
															((NetWorkError) object).message);
													((Button) getMyActivity()
															.findViewById(R.id.focus))
															.setText(getMyActivity()
																	.getResources()
																	.getString(R.string.attentioned));
												}
											}).client(getMyActivity());
					}
				});

		getMyActivity().findViewById(R.id.imageView3).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						getMyActivity().startActivity(
								new Intent(getMyActivity(),
										CoverSystemSetting.class));
					}
				});
		// Opens another cover screen for the parent user; suc() makes this row invisible when
		// there is no parent.
		getMyActivity().findViewById(R.id.parent_icon).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						getMyActivity().startActivity(
								new Intent(getMyActivity(), CoverActivity.class)
								.putExtra("uid", cover.user.parent_uid));
					}
				});
		getMyActivity().findViewById(R.id.erweima).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						getMyActivity().startActivity(
								new Intent(getMyActivity(), CoverPersonErweimaActivity.class));
					}
				});
		// With no uid given and nobody logged in, the screen closes before any load; when someone
		// is logged in, their own profile is shown.
		if (tool.isStrEmpty(uid))
			if (User.user == null) {
				getMyActivity().finish();
				return;
			} else
				uid = User.getUidString();

		// The owner sees their own avatar and name at once, and the follow button is hidden.
		// Visitors lose the system settings, personal center and cover setting buttons.
		if (User.isMe(uid)) {
			xutilsBitmap.downImg(icon, User.getTouxiangUrl(), R.drawable.round_icon_load);
			title.setText(User.user.realname);
			getMyActivity().findViewById(R.id.focus).setVisibility(View.GONE);
			MenuTool.setTime(getMyActivity(), MenuTool.Key.last_time_user_center);

		} else {
			getMyActivity().findViewById(R.id.imageView3).setVisibility(
					View.GONE);
			getMyActivity().findViewById(R.id.button3).setVisibility(View.GONE);
			getMyActivity().findViewById(R.id.button16).setVisibility(
					View.GONE);

		}

		// Loads the cover for uid through net() and suc() below.
		new DataLoader().setDefaultThreadListener(this).client(getMyActivity());
		// Records a "personal_center" analytics event on every open.
		MobclickAgent.onEvent(getMyActivity(), "personal_center");
	}

	@Override
	public Object net() {
		return NetWorkGetter.get_user_fengmian(uid);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both personal center and cover settings use request code 0, so a RESULT_OK return from
		// either reloads the cover.
		if (requestCode == 0 && resultCode == Activity.RESULT_OK)
			new DataLoader().setDefaultThreadListener(this)
					.client(getMyActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent; the other methods find the views through the activity rather
		// than this view.
		return inflater.inflate(R.layout.cover, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads the owner's avatar when returning to the screen, so a changed avatar shows.
		if (User.isMe(uid)) {
			xutilsBitmap.downImg(icon, User.getTouxiangUrl(), R.drawable.round_icon_load);
		}
	}

	@Override
	public void suc(Object object) {
		// The request result becomes the shared cover that the handlers above read.
		cover = (Cover) object;
		// The ID line is shown only when a logged-in user views their own profile and has type
		// "q"; in all other cases it is hidden.
		if (User.user != null
				&& cover.user.uid.equalsIgnoreCase(User.getUidString())
				&& cover.user.user_type.equalsIgnoreCase("q")) {
			getMyActivity().findViewById(R.id.uid).setVisibility(View.VISIBLE);
			if (cover.user.user_type.equalsIgnoreCase("q"))
				((TextView) getMyActivity().findViewById(R.id.uid)).setText(
						"\u7403\u5458ID\uff1a" + cover.user.uid);
			else
				((TextView) getMyActivity().findViewById(R.id.uid)).setText(
						"\u7528\u6237ID\uff1a" + cover.user.uid);
		} else
			getMyActivity().findViewById(R.id.uid).setVisibility(View.GONE);

		// On another user's profile the cached avatar is deleted before the download, so that
		// user's current avatar is fetched.
		if (cover.user != null) {
			// delete user_touxiang cache
			if (User.user != null && ! cover.user.uid.equalsIgnoreCase(User.getUidString()))
			xutilsBitmap.delUerTouxiangCache(getMyActivity(),
					cover.user.user_touxiang);
			
			title.setText(cover.user.user_realname);
			xutilsBitmap.downImg(icon, cover.user.user_touxiang, R.drawable.round_icon_load);
			// The parent row is hidden when parent_uid is empty or "0", or when the user type is
			// not "q"; it is INVISIBLE rather than GONE, so it keeps its layout space.
			if (tool.isStrEmpty(cover.user.parent_uid)
					|| cover.user.parent_uid.equals("0")
							|| ! cover.user.user_type.equalsIgnoreCase("q")) 
				relative_parent.setVisibility(View.INVISIBLE);
			else  {
				xutilsBitmap.downImg(parent_icon, cover.user.parent_touxiang, R.drawable.round_icon_load);
			}
		}
		// The cover image becomes the background of parent, which the share handlers later read as
		// the thumbnail source.
		if (cover.fengmian != null)
			xutilsBitmap.downImg(parent, cover.fengmian.fengmian_img, R.drawable.cover_back);

		// For type "j", the coach intro, card and article buttons are relabeled and rebound.
		// shiyongInfo becomes the fan circle on one's own profile and the article list for
		// logged-out viewers; for other logged-in viewers it keeps its setup binding.
		if (cover.user.user_type.equalsIgnoreCase("j")) {// 教练
			caoch_intro.setText(getMyActivity().getResources().getString(R.string.coverfragment_deyimensheng));
			if (User.user != null) // 已登录 查看 文章 / 粉丝圈
				if (cover.user.uid.equalsIgnoreCase(User.getUidString())) {
					shiyongInfo.setText(getMyActivity().getResources().getString(R.string.fans_quan));
					shiyongInfo.setOnClickListener(friend_quan);
				}
				else {
				}
			else { // 未登录
				shiyongInfo.setText(getMyActivity().getResources().getString(R.string.coverfragment_dujiamiji));
				shiyongInfo.setOnClickListener(articlelist);
			}
			card.setText(getMyActivity().getResources().getString(R.string.coverfragment_shiyongxinxi));
			card.setOnClickListener(shiyonginfo);
			article_list.setText(getMyActivity().getResources().getString(R.string.cover_fragment_coach_evaluate));
			article_list.setOnClickListener(coach_evaluate);
		} else if (cover.user.user_type.equalsIgnoreCase("q")) {
			Log.e("qqqqqqqqqq", "qqqqqqqq");
			caoch_intro.setText(getMyActivity().getResources().getString(R.string.coverfragment_coach_intro));
			{
				card.setText(getMyActivity().getResources().getString(R.string.zuji));
				card.setOnClickListener(zujilistener);
				if (User.user != null) {
					if (cover.user.uid.equalsIgnoreCase(User.getUidString())) {
						article_list.setText(getMyActivity().getResources().getString(R.string.fans_quan));
						article_list.setOnClickListener(friend_quan);
					} else {
						
					}
				} else {
					article_list.setText(getMyActivity().getResources().getString(R.string.coverfragment_diandijilu));
					article_list.setOnClickListener(articlelist);
				}
			}
		} else {
			// For any other type, card opens the card screen and article_list follows the same
			// owner and logged-out rule as type "q".
			card.setText(getMyActivity().getResources().getString(R.string.historyactivity_title));
			card.setOnClickListener(cardlistener);
			caoch_intro.setText(getMyActivity().getResources().getString(R.string.coverfragment_coach_intro));

			if (User.user != null) { // 已登录 查看 文章 / 粉丝圈
				if (cover.user.uid.equalsIgnoreCase(User.getUidString())) {
					article_list.setText(getMyActivity().getResources().getString(R.string.fans_quan));
					article_list.setOnClickListener(friend_quan);
				} 
			} else { // 未登录
				article_list.setText(getMyActivity().getResources().getString(R.string.coverfragment_person_zuopin));
				article_list.setOnClickListener(articlelist);
			}
		}
		// Same level badge mapping as the popup: "0" hides the badge and "1" to "3" pick white,
		// blue or yellow.
		if (cover.user.user_level.equals("0"))
			level.setVisibility(View.GONE);
		else if (cover.user.user_level.equals("1"))
			level.setImageBitmap(BitmapFactory.decodeResource(getMyActivity()
					.getResources(), R.drawable.cover_level_white));
		else if (cover.user.user_level.equals("2"))
			level.setImageBitmap(BitmapFactory.decodeResource(getMyActivity()
					.getResources(), R.drawable.cover_level_blue));
		else if (cover.user.user_level.equals("3"))
			level.setImageBitmap(BitmapFactory.decodeResource(getMyActivity()
					.getResources(), R.drawable.cover_level_yellow));

		// An already-followed user shows the followed label, and the follow button stops taking
		// clicks.
		if (cover.is_guanzhu) { // 已广注
			((Button) getMyActivity().findViewById(R.id.focus))
					.setText(getMyActivity().getResources().getString(R.string.attentioned));
			getMyActivity().findViewById(R.id.focus).setClickable(false);
		}
	}

}
