/*
 * Fills the title text of the right-hand sliding panel. It first shows the title saved in a
 * private preferences file. It then fetches the current title over the network through DataLoader,
 * and on success displays that title and saves it, so the next start can show it before the fetch
 * completes.
 */
package com.mivilia.homepage_menu;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.qingshaonian.Qingshao_title;
import com.mivilia.tool.tool;

// 滑动到右边的内容
public class RightFragment extends ActivityFragment {
	static final String qignshao_title_dir = "qignshao_title_dir";//存名字的文件名字
	static final String url = "url_key";//存名字的key
	String qingshao_title_URL;//存名字的url
	TextView qingshao_title;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The text view is looked up in the host activity's layout, not in this fragment's own
		// view.
		qingshao_title = (TextView) getMyActivity().findViewById(R.id.textView1_qingshao);
		
		// Shows the stored title at once, before the network result arrives; it is loaded from
		// the stored preferences.
		qingshao_title_URL = read();
		if (!tool.isStrEmpty(qingshao_title_URL)){
			Log.d("加载本地",qingshao_title_URL);
			qingshao_title.setText(qingshao_title_URL);
		}
		
	    new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback(){

			@Override
			public Object net() {
				// Its result reaches suc, which casts it to Qingshao_title, so it must be of that
				// type.
				return NetWorkGetter.qingshaonian_title();
			}

			@Override
			public void suc(Object o) {
				Qingshao_title result = (Qingshao_title) o;
				qingshao_title.setText(result.title);
				// Saving keeps the fresh title for the next cached display.
				write(result.title);
			}
	    	
	    	
	    }).client(getMyActivity());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Inflated with no parent, so no container layout params are applied to the root view.
		return inflater.inflate(R.layout.slidingmenu_right, null);
	}
	
	// 读取数据
    public String read() {
    	SharedPreferences sp = getMyActivity().getSharedPreferences(qignshao_title_dir,Activity.MODE_PRIVATE);
    	// Returns an empty string when nothing has been saved yet.
    	return sp.getString(url, "");
    }
	
    // 写入数据
    public void write(String value) {
      
        SharedPreferences sp = getMyActivity().getSharedPreferences(qignshao_title_dir,Activity.MODE_PRIVATE);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(url, value);
            // commit writes to storage before returning, and the cached field is then updated to
            // match.
            editor.commit();
            this.qingshao_title_URL = value;

        }
    }    
}
