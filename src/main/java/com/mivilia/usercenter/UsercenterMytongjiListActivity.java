/*
 * Shows a list for the current user and the jidi_type from the launching intent. onCreate hands
 * this activity to a DataLoader as data source and listener; net() makes the request, and suc()
 * takes the result as a UserCenter, writes its title into the static title view of
 * UsercenterHomeMytongjiListActivity and binds my_tongji_list to the list.
 */
package com.mivilia.usercenter;

import android.os.Bundle;
import android.widget.ListView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkGetter;

public class UsercenterMytongjiListActivity extends DefaultActivity implements DataLoader.DataCallback{
	ListView listView;
	String jidi_type ;
	UserCenter usercenter ;
	
	@Override
	public Object net() {
		return NetWorkGetter.my_tongji(User.getUidString(),jidi_type);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usercenter_mytongji_list);

		// Read before the loader starts, since net() sends it with the request.
		jidi_type=getIntent().getStringExtra("jidi_type");
		

		listView=(ListView)findViewById(R.id.listView);
		
		new DataLoader().setDefaultThreadListener(this).client(this);
	}
	
	@Override
	public void suc(Object data) {
		usercenter =(UserCenter) data;
		UsercenterHomeMytongjiListActivity parent = (UsercenterHomeMytongjiListActivity) getParent();
		UsercenterHomeMytongjiListActivity.title.setText(usercenter.title);
		
		UsercenterMytongjiListAdapter adapter=new UsercenterMytongjiListAdapter(usercenter.my_tongji_list);
		listView.setAdapter(adapter);
	}
}
