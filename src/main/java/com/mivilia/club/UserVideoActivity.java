/*
 * Lists one user's videos through the XListViewActivity base. net(page) fetches each page for the
 * uid from the Intent, init builds the row adapter over the base's list, and a row tap plays that
 * video's file. Items arrive as Club objects whose video fields fill club_list_line rows.
 */
package com.mivilia.club;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.lornenex.supers.XListViewActivity;
import com.lornenex.video.VideoActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.xutilsBitmap;

/**
 * The videos of the user given by the "uid" extra (NetWorkGetter.user_video), page by page; a tap
 * plays the video.
 */
public class UserVideoActivity extends XListViewActivity {
	String uid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout, lv and uid are all set before super.onCreate, so anything the base class
		// runs during its onCreate already finds them.
		setContentView(R.layout.club_list);
		// The add_club view of the shared club_list layout is hidden on this screen.
		findViewById(R.id.add_club).setVisibility(View.GONE);
		lv = (XListView) findViewById(R.id.xListView1);
		uid = getIntent().getStringExtra("uid");
		super.onCreate(savedInstanceState);
		client();
	}

	@Override
	public void init() {
		adapter = new ListBaseAdapter(list) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					// Rows keep no holder, so the three views are looked up again on every bind.
					convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.club_list_line, null);
				}
				Club video = (Club) getItem(position);
				xutilsBitmap.downImg((ImageView) convertView.findViewById(R.id.icon), video.video_pic, R.drawable.loads);
				((TextView) convertView.findViewById(R.id.field_name)).setText(video.video_name);
				((TextView) convertView.findViewById(R.id.club_addtime)).setText(video.video_addtime);
				return convertView;
			}
		};
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position 0 is the list's header row
				VideoActivity.launch(UserVideoActivity.this, ((Club) list.get(position - 1)).video_file);
			}
		});
	}

	@Override
	public Object net(int page) {
		// page is whatever page number the base class asks for; uid comes from the Intent extra
		// and is null if none was sent.
		return NetWorkGetter.user_video(uid, page);
	}
}
