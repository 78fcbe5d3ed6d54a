/*
 * Shows the score list that NetWorkGetter.qiuyou_list returns for the uid intent extra; tapping an
 * entry opens HistoryDetailActivityNew with edit set to false. init wires a HistoryAdapter over
 * the inherited list, and net performs the fetch.
 */
package com.mivilia.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.RelativeLayout;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.vo.Score_list;

public class MyfansCardActivity extends XListViewActivity {
    String uid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// The layout, uid, list view and hidden header bar are all set before super.onCreate, so
    	// they already exist when it runs.
    	setContentView(R.layout.v2history);
    	uid = getIntent().getStringExtra("uid");
		lv = (XListView) findViewById(R.id.XListView1);
		math_top = (RelativeLayout) findViewById(R.id.math_top);
		math_top.setVisibility(View.GONE);
		super.onCreate(savedInstanceState);
		
		client();
    };
    String city = "";
    @Override
    public void init() {
    	adapter = new HistoryAdapter(list,this);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Position 0 is skipped and the rest shift down by one, so row 1 opens item 0.
				if(position!=0){
					Intent i = new Intent(MyfansCardActivity.this,HistoryDetailActivityNew.class);
					i.putExtra("id", ((Score_list)getItem(position-1)).id);
					i.putExtra("edit", false);
					startActivity(i);
				}
			}
		});
    }
    RelativeLayout math_top;
    @Override
    public Object net(int p) {
    	// The page number p is ignored, so every call requests the same uid's list.
    	return NetWorkGetter.qiuyou_list(uid);
    }
}
