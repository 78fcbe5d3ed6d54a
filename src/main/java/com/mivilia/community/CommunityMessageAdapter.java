/*
 * Renders system message lines, each with a kind label, a time, a count text and an icon, all
 * chosen by the line's 1-based kind. The "see" button opens the screen for that kind, then drops
 * the row locally and refreshes. The "del" button shows a loading dialog and starts a delete
 * thread, which calls the server URL for that kind and posts the outcome to MHandler. The handler
 * dismisses the dialog, shows a toast, and for message 2 removes the captured item. The list is
 * read or changed only from click handlers and MHandler, all on the main thread.
 */
package com.mivilia.community;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.UserlistActivity;
import com.mivilia.network.DownLoadData;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.mToast;
import com.mivilia.vo.system_msg_line;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.loading.LoadingDialog;

public class CommunityMessageAdapter extends BaseAdapter {
private Dialog loadingDialog;
/**
 * The constructor replaces this with the caller's list itself, not a copy.
 */
List<system_msg_line> list=new ArrayList<system_msg_line>();
/**
 * Indexed by which-1, so only kinds 1 to 4 have an icon; any other value throws
 * ArrayIndexOutOfBoundsException.
 */
int[] imgId=new int[]{R.drawable.sm1,R.drawable.sm2,R.drawable.sm3,R.drawable.sm4};
MHandler mHandler=new MHandler(this);
Activity activity;
LayoutInflater mInflater;
	public CommunityMessageAdapter(Activity activity,List<system_msg_line> list) {
		this.activity=activity;
	this.list=list;
	mInflater=LayoutInflater.from(activity);
	}@Override
	public int getCount() {
		return list.size();
	}
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}
	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		// A layout is inflated only when there is no recycled view; the holder rides in the view's
		// tag so recycled rows skip the findViewById lookups.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.communitycenter_message_line, null);
			holder=new ViewHolder(convertView);
			convertView.setTag(holder);
	   }else holder=(ViewHolder) convertView.getTag();
		    system_msg_line l=list.get(position);
		    // "which" is 1-based: 1 fans, 2 comments, 3 mentions, 4 blog comments
		    holder.kind.setText(activity.getResources().getStringArray(R.array.kinds)[l.which-1]);
		    holder.time.setText(l.time);
		    holder.info.setText(l.num + activity.getResources().getStringArray(R.array.infos)[l.which-1]);
		    // The listener is set again on every bind, so a recycled view always opens the screen
		    // for the position it now shows.
		    holder.see.setOnClickListener(
		    		new View.OnClickListener() {
		    			@Override
		    			public void onClick(View arg0) {
		    				Intent intent = new Intent();
							switch (list.get(position).which) {
							case 1:
								intent.setClass(activity, UserlistActivity.class);
								intent.putExtra("title", activity.getResources().getString(R.string.fans_quan));
								intent.putExtra("uid",User.getUid());
								intent.putExtra("kind", "fensi");
								break;
							case 2:
								intent.setClass(activity, CommunityMessageAtAndCommentActivity.class);
								String comment=activity.getResources().getString(R.string.comment_me);
								intent.putExtra("title", comment);
								break;
							case 3:
								intent.setClass(activity, CommunityMessageAtAndCommentActivity.class);
								String at=activity.getResources().getString(R.string.at_me);
								intent.putExtra("title", "@"+at);
								break;
							case 4:
								intent.setClass(activity, Blog_comment_meActivity.class);
								break;
							default:
								break;
							}
									activity.startActivity(intent);
							// The row leaves the list as soon as its screen is opened, with no
							// server call, and notifyDataSetChanged redraws the list.
							list.remove(position);
							updateUI();
						}
					}
				);
		    // The delete button is looked up on every bind because ViewHolder does not cache it.
		    holder.del=(Button) convertView.findViewById(R.id.communitycenter_message_line_del);
		    holder.del.setOnClickListener(v->{
		    	showDialog(activity);
				new delete(position).start();
		    });
		    holder.icon.setImageResource(imgId[l.which-1]);
		return convertView;
	}void updateUI(){
	    	notifyDataSetChanged();
	    }
	class ViewHolder {
		TextView kind, time, info;
		Button see,del;
		ImageView icon;
		public ViewHolder(View v) {
			kind=(TextView) v.findViewById(R.id.communitycenter_message_line_kind);
			time=(TextView) v.findViewById(R.id.communitycenter_message_line_time);
			info=(TextView) v.findViewById(R.id.communitycenter_message_line_info);
			see=(Button) v.findViewById(R.id.communitycenter_message_line_see);
			icon = (ImageView) v.findViewById(R.id.imageView1);
		}}private void dismissDialog() {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
		
		private void showDialog(Context context) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				return;
			}
			if (loadingDialog == null) {
				loadingDialog = LoadingDialog.create(context, "");
				loadingDialog.setCancelable(true);
				loadingDialog.setCanceledOnTouchOutside(false);
			}
			loadingDialog.show();
		}
	class delete extends Thread{
	int position;
	/**
	 * The item is taken from the list in the constructor, which runs on the click's main thread,
	 * so the worker never reads the shared list. The handler later removes the item by identity
	 * even if positions have shifted.
	 */
	system_msg_line item;
	delete(int position) {
		this.position=position;
		this.item=list.get(position);
	}@Override
	public void run() {
		super.run();
		try {
			String url=null;
			String ret = null;
			// A kind outside 1 to 4 leaves both url and ret null before JsonGet.general is called.
			switch (item.which) {
			case 1:
				url= "https://www.app.example/api.php?mod=club&ac=fensi_list&uid="+User.getUid()+"&is_hulue=1";
				ret = DownLoadData.get(url);
				break;
			case 2:
				url= "https://www.app.example/api.php?mod=club&ac=comment_me&uid="+User.getUid();
				ret = DownLoadData.get(url);
				break;
			case 3:
				url= "https://www.app.example/api.php?mod=club&ac=at_me&uid="+User.getUid()+"&is_hulue=1";
				ret = DownLoadData.get(url);
				break;
			case 4:
				url= "https://www.app.example/api.php?mod=event&ac=blog_comment_me&uid="+User.getUid()+"&is_hulue=1";
				ret = DownLoadData.get(url);
				break;
			}
			// A null parse result sends message 0. A non-null result sends message 2 with its
			// message text and the captured item.
			NetWorkError e=JsonGet.general(ret) ;
			if (e== null) {
				mHandler.sendEmptyMessage(0);
			} else {
				Message msg=mHandler.obtainMessage();
				msg.what=2;
				msg.arg1=position;
				msg.obj=new Object[]{e.message, item};
				mHandler.sendMessage(msg);
			}
		} catch (NetWorkError e) {
			Message msg=mHandler.obtainMessage();
			msg.what=1;
			msg.obj=e.message;
			mHandler.sendMessage(msg);
		}
	}
}
	static class MHandler extends Handler {
		WeakReference<CommunityMessageAdapter> mActivity;
		
		MHandler(CommunityMessageAdapter activity) {
			mActivity = new WeakReference<CommunityMessageAdapter>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			CommunityMessageAdapter master = mActivity.get();
			// Only the collected case is checked, because the adapter has no destroyed state of
			// its own.
			if(master == null) {
				return;
			}
			master. dismissDialog();
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				mToast.error(master.activity);
				break;
			case 1:
				mToast.show(master.activity, msg.obj.toString());
				break;
			case 2:
				Object[] o=(Object[]) msg.obj;
				mToast.show(master.activity, o[0].toString());
				// Removes the entry captured when the thread started. Once the list is
				// empty, the empty view is shown again.
				master.list.remove(o[1]);
				master.updateUI();
				// R.id.empty is looked up in the hosting activity's layout, where
				// CommunityMessageActivity.init hid it.
				if(master.list.size()==0) master.activity.findViewById(R.id.empty).setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}
	}
}
