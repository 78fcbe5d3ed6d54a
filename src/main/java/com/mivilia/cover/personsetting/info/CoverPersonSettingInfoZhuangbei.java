/*
 * Shows a user's equipment categories and, for the user's own list, lets them pick a brand per
 * category and send the picks. onCreate starts a DataLoader with this activity as its listener.
 * net fetches equip_list for uid, and suc fills listView1 with the result. Tapping a category
 * records its dict_id and opens a brand list, and tapping a brand records the brand_id at the same
 * index. save sends each recorded category and brand pair through its own DataLoader.
 */
package com.mivilia.cover.personsetting.info;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DataLoader.DataCallback;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.phoneTool;
import com.mivilia.tool.xutilsBitmap;

import java.util.ArrayList;
import java.util.List;

public class CoverPersonSettingInfoZhuangbei extends DefaultActivity
		implements DataCallback {

	private static final String TAG = "CoverPersonSettingInfoZ";
	ListView listView1;
	ListView listView_type;
	List<Zhuangbei> list_zhuangbei;
	String uid;
	CoverPersonSettingInfo info;
	int pos=0;
	Spinner spinner;
	String dict_id;
	String brand_id;
	/**
	 * dictIds and brandIds are parallel lists, so brandIds[i] is the brand picked for dictIds[i].
	 * dictIds is one longer while a category is open without a brand yet.
	 */
	List<String> dictIds=new ArrayList<String>();
	List<String> brandIds=new ArrayList<String>();
	/**
	 * Hides the brand picker panel (R.id.relative).
	 */
	public void cancel(View v){
		findViewById(R.id.relative).setVisibility(View.GONE);
		// Only the category still waiting for a brand is dropped; earlier picks remain.
		if (dictIds.size() > brandIds.size()) {
			dictIds.remove(dictIds.size() - 1);
		}
	}
	@Override
	public void finish(View v) {
		setResult(Activity.RESULT_CANCELED);
		phoneTool.closeInput(this);
		finish();
	}


	@Override
	public Object net() {
		// Runs for the loader started in onCreate; the result reaches suc as a List<Zhuangbei>.
		return NetWorkGetter.equip_list(uid);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: " + getClass().getName());
		setContentView(R.layout.zhuangbei_list);
		uid = getIntent().getStringExtra("uid");
		info = (CoverPersonSettingInfo) getIntent().getSerializableExtra(
				"CoverPersonSettingInfo");
		listView1 = (ListView) findViewById(R.id.listView1);
		listView_type = (ListView) findViewById(R.id.listView_type);
		new DataLoader().setDefaultThreadListener(this).client(this);
		findViewById(R.id.shareImg).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				save(null);
			}
		});
		
	}

	// Sends each selected equipment type together with the chosen brand
	public void save(View v){
		// Each request gets its own loader, so no listener is replaced.
		DataLoader loader = new DataLoader();
		// Example: with dictIds [A,B,C] and brandIds [x,y], the inner loop runs once for i=0 and
		// i=1 and sends (A,x) and (B,y). For i=2 it does not run at all, so C is not sent.
		for (int i = 0; i <dictIds.size(); i++) {	
			Log.e("111111", dictIds.toString());
			Log.e("222222", brandIds.toString());
			dict_id=dictIds.get(i);
			for (int j = i; j < brandIds.size(); j++) {
				if (brandIds.size()==0) {
					mToast.show(this, "请选择品牌");	
					Log.e("asdasd", brandIds.size()+"");
				}else if (brandIds.size()>0) { 
					Log.e("asdasd", brandIds.size()+"");
				brand_id=brandIds.get(j);
				Log.e("asdasd", brandIds.size()+"");
				// Each category pairs with the brand at its own index only.
				final String sendDictId = dict_id;
				final String sendBrandId = brand_id;
				loader = new DataLoader();
			loader.setDefaultThreadListener(new DataCallback() {
				
				@Override
				public void suc(Object obj) {
					// The equip_set result is cast to NetWorkError, and its message is shown as a
					// toast.
					NetWorkError err= (NetWorkError) obj;
					mToast.show(CoverPersonSettingInfoZhuangbei.this,err.message);
				}
				
				@Override
				public Object net() {
					Log.e("a---------dev",dictIds.size()+ "");
					// net sends the ids copied when this listener was made.
					return NetWorkGetter.equip_set(User.getUidString(),sendDictId, sendBrandId);
				}
			}).client(this);
				break;
				}
			}
		}
	}


	@Override
	public void suc(Object obj) {
		list_zhuangbei = (List<Zhuangbei>) obj;
		final CoverPersonSettingInfoZhuangbeiAdapter adapter = new CoverPersonSettingInfoZhuangbeiAdapter(
				list_zhuangbei,this);
		listView1.setAdapter(adapter);
		// Pick listeners are only attached when someone is signed in and the list belongs to that
		// user, so another user's list can't be edited.
		if (User.user != null && uid.equalsIgnoreCase(User.getUidString())) {
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, final View arg1,final int postion, long arg3) {
				findViewById(R.id.share).setVisibility(View.VISIBLE);
						// A category's dict_id is stored once, however often it is tapped.
						if (dictIds.size() > brandIds.size()) {
							dictIds.remove(dictIds.size() - 1);
						}
						if (!dictIds.contains(list_zhuangbei.get(postion).dict_id)) {
							dictIds.add(list_zhuangbei.get(postion).dict_id);
						}
						Log.e("33333", dictIds.toString());
						CoverPersonSettingInfoZhuangbei_typeAdapter	adapter_type=	new CoverPersonSettingInfoZhuangbei_typeAdapter(list_zhuangbei.get(postion).list, CoverPersonSettingInfoZhuangbei.this);
						listView_type.setAdapter(adapter_type );
				((TextView) findViewById(R.id.dict_name)).setText(list_zhuangbei.get(postion).zhuangbei_name);
				findViewById(R.id.relative).setVisibility(View.VISIBLE);
				listView_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0,
							View arg1_, int position,
							long arg3) {
						// The tapped category row swaps its category image for the chosen brand's
						// picture.
						arg1.findViewById(R.id.button).setVisibility(View.GONE);
						arg1.findViewById(R.id.button_new).setVisibility(View.VISIBLE);
						xutilsBitmap.downImg((ImageView) arg1.findViewById(R.id.button_new), list_zhuangbei.get(postion).list.get(position).brand_pic,0);
						// idx equals brandIds.size() for a category just added, so its brand is
						// appended. A category that already had a brand has it replaced in place.
						int idx = dictIds.indexOf(list_zhuangbei.get(postion).dict_id);
						if (idx < brandIds.size()) {
							brandIds.set(idx, list_zhuangbei.get(postion).list.get(position).brand_id);
						} else {
							brandIds.add(list_zhuangbei.get(postion).list.get(position).brand_id);
						}
						Log.e("4444444", brandIds.toString());
						findViewById(R.id.relative).setVisibility(View.GONE);
						adapter.notifyDataSetChanged();
					}
				});
			}
		});
		}
	}
}
