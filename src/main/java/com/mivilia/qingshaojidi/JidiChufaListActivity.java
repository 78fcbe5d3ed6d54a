/*
 * Shows the penalty records of one user at a base as a paged pull-to-load list with a header of
 * avatar, real name and uid. The XListViewActivity parent calls net(page) for each page's request
 * and passes the resulting Jidi to suc, where mode 1 is the first page and any other mode is a
 * further page. The first page replaces the stored jidi and calls init to fill the header and
 * adapter. Later pages are appended into that same list, and local_page moves forward or back by
 * one.
 */
package com.mivilia.qingshaojidi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.cover.RoundImageView;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.xutilsBitmap;

public class JidiChufaListActivity extends XListViewActivity {
	String jidi_id,uid,uid_new;
	Jidi jidi;
	 @Override
		protected void onCreate(Bundle savedInstanceState) {
			setContentView(R.layout.jidi_chufa_list);
			lv=(XListView) this.findViewById(R.id.xListView1);
			jidi_id=this.getIntent().getStringExtra("jidi_id");
			uid=this.getIntent().getStringExtra("uid");
			
			// Drops the first four characters of the uid extra, so "abcd123" becomes "123"; a
			// missing extra or one shorter than four characters throws here.
			uid_new=uid.substring(4, uid.length());
			super.onCreate(savedInstanceState);
			client();
	 }
	public void add_chufa(View v){
		startActivity(new Intent(this,JidiChufaAddActivity.class).putExtra("jidi_id", this.jidi_id).putExtra("uid", this.uid_new));
	}
	@Override
	public Object net(int page) {
		return NetWorkGetter.chufa_list(jidi_id, uid_new,page);
	}

	@Override
	public void init() {
		 //总名单处罚情况
		RoundImageView icon = (RoundImageView) this.findViewById(R.id.icon);
		xutilsBitmap.downImg(icon, jidi.touxiang , 0);
		TextView name = (TextView) findViewById(R.id.name);
		name.setText(jidi.realname);
		TextView mid = (TextView) findViewById(R.id.uid);
		mid.setText(jidi.uid);
		// The header is filled even when the list is null, but then no adapter is set.
		if (jidi.chufa_list == null) {
			return;
		}
		adapter = new JidiChufaListAdapter(jidi.chufa_list);
		Log.e("jidi.chufa_list", jidi.chufa_list.size()+"");
		lv.setAdapter(adapter);
	}

	@Override
	public void suc(Object info, int mode) {
		Jidi jidi=(Jidi) info;
		
		// On the first page, pull-to-load stays on only for a non-empty list; a null list returns
		// without touching it, and an empty list falls through to switch it off.
		if(mode==1){
			this.jidi =jidi;
			init();
			if(this.jidi.chufa_list==null){
				return;
			}else if(this.jidi.chufa_list.size()!=0){
				lv.setPullLoadEnable(true);
				return;
			}
		}else{
				// a further page: append it, or step back when it came back empty
				if(jidi.chufa_list!=null&&jidi.chufa_list.size()!=0){
					local_page++;
					// Appending to the list object that init gave the adapter lets
					// notifyDataSetChanged show the new rows.
					this.jidi.chufa_list.addAll(jidi.chufa_list);
					this.jidi.uid=jidi.uid;
					this.jidi.realname=jidi.realname;
					this.jidi.touxiang=jidi.touxiang;
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
					return;
			}else{
				local_page--;
			}
		}
		// Reached for an empty first page or an empty later page, so no more pages are asked for.
		lv.setPullLoadEnable(false);
	}
	
}
