/*
 * Shows a paged list of club comments for the item named by the "field_uid" intent extra and lets
 * the user post a new one. net(page) fetches a page and suc(result, page) applies it. Page 1
 * replaces xinde and rebuilds the adapter, and later pages are appended to the same list. fabu
 * sends the text typed in editText through a DataLoader callback.
 */
package com.mivilia.qingshaovote;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.phoneTool;
import com.mivilia.tool.tool;
import com.mivilia.usercenter.UserCenterActivity;

//评论列表
public class QingshaoCommentListActivity extends XListViewActivity {
	/**
	 * Set once in onCreate and used both to fetch pages and to post comments.
	 */
	String field_uid;
	QingshaoXinde xinde;

	//用户主页
		public void comment_usercenter(View v) {
			// The tag holds the uid that QingshaoComment_Adapter puts on each row's icon.
			startActivity(new Intent(QingshaoCommentListActivity.this,
					UserCenterActivity.class).putExtra("uid", v.getTag().toString()));
		}

		//发布评论
		public void fabu(View v) {
			Log.e("fabu", "fabu");
			
			new DataLoader()
			.setDefaultThreadListener(new DataLoader.DataCallback() {
				@Override
				public Object net() {
					// The comment text goes through tool.urlCode before it is sent with the item
					// id and the current user's uid.
					return NetWorkGetter.club_comment_add(field_uid, User.getUidString(), tool.urlCode(((EditText)findViewById(R.id.editText)).getText().toString()));
				}
	
				@Override
				public void suc(Object result) {
					// The result is cast to NetWorkError and its message is shown. The input is
					// cleared and the keyboard closed, but the list is not reloaded here.
					mToast.show(QingshaoCommentListActivity.this, ((NetWorkError)result).message);
					((EditText)findViewById(R.id.editText)).setText("");
					phoneTool.closeInput(QingshaoCommentListActivity.this);
				}
			}).client(QingshaoCommentListActivity.this);
		}
		
		
		
	@Override
	public void init() {
		// The adapter wraps xinde.list itself, so appending to xinde.list and calling
		// notifyDataSetChanged shows later pages.
		adapter = new QingshaoComment_Adapter(xinde.list);
		lv.setAdapter(adapter);
	}

	@Override
	public Object net(int page) {
		return NetWorkGetter.club_comment(field_uid, page);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// lv and field_uid are assigned before super.onCreate and client(), so both are ready when
		// loading starts.
		setContentView(R.layout.qingshao_comment_list);
		lv = (XListView) findViewById(R.id.xListView1);
		field_uid = getIntent().getStringExtra("field_uid");
		super.onCreate(savedInstanceState);
		client();
	}

	@Override
	public void suc(Object result, int page) {
		QingshaoXinde m_xinde = (QingshaoXinde) result;
		// On page 1 a null list returns and leaves load-more as it was. An empty list falls
		// through to turn load-more off.
		if(page == 1) {
			xinde = m_xinde;
			init();
			if(null == xinde.list) {
				return; 
			}
			if(xinde.list.size() != 0) {
				lv.setPullLoadEnable(true);
				return;
			}
			//列表为空时关闭加载更多
		} else {
			// This checks the size of the incoming list, so an empty later page is not
			// appended and load-more is switched off.
			if(m_xinde.list.size() != 0) { //list不为空
				local_page = local_page + 1;
				xinde.list.addAll(m_xinde.list); 
				xinde.field_uid = m_xinde.field_uid;
				if(null != adapter) {
					adapter.notifyDataSetChanged();
				}
				return;
			}
			// Undoes a page step for a later page that came back empty, the opposite of the
			// increment above.
			local_page = local_page - 1 ;
		}
		// Reached only for an empty page 1 or an empty later page.
		lv.setPullLoadEnable(false);
	}
}
