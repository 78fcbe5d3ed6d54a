package com.mivilia.cover.coach;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lornenex.supers.XListViewActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.cover.zuji.CoverZuji_Add_PeixunActivity;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.vo.ClassRecord;

public class CoachClassRecordActivity extends XListViewActivity{
	private ClassRecord classRecord;
	private ListView mListView;
	private TextView mTvPersonNumber;
	private TextView mTvTime;
	private ImageView mIvAdd;
	private String type;

	public void back(View v){
		finish();
	}
	@Override
	public void init() {
		adapter = new CoverClassRecordAdapter(classRecord,type);
		mTvPersonNumber.setText(classRecord.total_num+"人次, ");
		mTvTime.setText("共"+classRecord.total_time+"小时");
	}

	@Override
	public Object net(int page) {
		// Only type "x" pages 10 rows at a time; any other type asks once with page and size both
		// 0. A null type throws here and in onCreate.
		if(type.equals("x")){
			return NetWorkGetter.class_record(User.getUid()+"", page, 10);
		}
		return NetWorkGetter.class_record(User.getUid()+"", 0, 0);
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coach_class_record_list);
		Bundle extras = getIntent().getExtras();
		type = extras.getString("type");
		Button mBack = (Button) findViewById(R.id.button1);
		mTvPersonNumber = (TextView) findViewById(R.id.tv_personumber);
		mTvTime = (TextView) findViewById(R.id.tv_time);
		mListView = (ListView) findViewById(R.id.listview1);
		mIvAdd = (ImageView) findViewById(R.id.add);
		// The add button is hidden for type "x"; for other types it opens the add screen.
		if(type.equals("x")){
			mIvAdd.setVisibility(View.GONE);
		}
		mIvAdd.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(CoachClassRecordActivity.this,CoverZuji_Add_PeixunActivity.class);
					startActivity(intent);
				}
			});
	}
	@Override
	protected void onResume() {
		// client() runs before super.onResume(), so the list reloads each time the screen returns
		// to the front.
		client();
		super.onResume();
	}
	
	@Override
	public void suc(Object o,int page) {
		ClassRecord c = (ClassRecord) o;
		// Page 1 replaces the whole record and rebuilds the adapter through init, so init must not
		// run before the first response arrives.
		if(page==1){
			classRecord=c;
			if(classRecord==null){
				lv.setPullLoadEnable(false);
				return;
			}
			init();
			// Pull-to-load is turned on only when a paged first page comes back non-empty; an
			// empty first page turns it off.
			if(classRecord.list_data.size()==0){
				lv.setPullLoadEnable(false);
				return;
			}
			lv.setPullLoadEnable(type.equals("x"));
		}else{
			// Later pages are appended to the list kept from page 1, and the page counter steps
			// back when a page comes back empty.
			if(c==null||c.list_data.size()==0){
				--local_page;
				lv.setPullLoadEnable(false);
				return;
			}else{
				classRecord.list_data.addAll(c.list_data);
				++local_page;
				if(adapter != null){
					adapter.notifyDataSetChanged();
				}
			}
		}

	}

}
