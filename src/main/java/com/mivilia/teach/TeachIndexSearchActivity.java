/*
 * Loads search options through DataLoader into a ListView and gathers the tags of checked boxes
 * into action_list. On search it returns the typed text and the chosen actions to the caller with
 * RESULT_OK and closes. The actions travel as one string: the list's toString with its brackets
 * cut off, so a list holding a and b becomes "a, b".
 */
package com.mivilia.teach;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;

import java.util.ArrayList;
import java.util.List;

public class TeachIndexSearchActivity extends DefaultActivity implements DataLoader.DataCallback {

	private static final String TAG = "TeachIndexSearchActivit";
	List<Teach> list;
	/**
	 * Stays true until the first checked box adds its tag.
	 */
	boolean is_frist=true;
	TeachIndexSearchAdapter adapter;
	ListView listView;
	String action;
	/**
	 * Holds the tag strings of the boxes that are currently checked; search() joins them into a
	 * single string.
	 */
	List<String> action_list = new ArrayList<String>();
	
	@Override
	public Object net() {
		return NetWorkGetter.teach_search();
	}

	@Override
	protected void onCreate(Bundle arg0) {
		Log.e(TAG, "onCreate: "+ this.getClass().getName());
		super.onCreate(arg0);
		setContentView(R.layout.teach_index_search);
		listView = (ListView) findViewById(R.id.listView);
		
		(new DataLoader()).setDefaultThreadListener(this).client(this);
	}
	
	public void search(View v){
		Log.e("action_list8888888", action_list.size()+"");
		Log.e("action_list.toString(", action_list.toString());
		// With no boxes checked, toString gives "[]" and substring(1, 1) yields an empty action
		// string.
		setResult(RESULT_OK, new Intent().putExtra("search_content", ((EditText)findViewById(R.id.editText)).getText().toString()).putExtra("action", action_list.toString().substring(1, action_list.toString().length()-1)));
		finish();
	}
	
	public void choose_checkbox(View v){
		// Receives the CheckBox after its state has changed: a check adds the box's tag, and an
		// uncheck removes entries equal to it, ignoring case.
		boolean isCHecked = ((CheckBox)v).isChecked();
		if(isCHecked){
			Log.e("000000000", "0000000");
			// The first check, or any check while nothing is selected, adds the tag without
			// scanning the list.
			if(is_frist || action_list.isEmpty()){
				is_frist =false;
				action_list.add(v.getTag().toString());
			}else{
				Log.e("isCHecked", v.getTag().toString());
				for(int i=0;i<action_list.size();i++){
					Log.e("11111111", "11111111---"+i);
					if(!action_list.get(i).equalsIgnoreCase(v.getTag().toString())){
						Log.e("2222222222", "22222222222");
						action_list.add(v.getTag().toString());
						return;
					}
				}
				Log.e("action_list.size(", ""+ action_list.size());
			}
			
		}else{
			
			for(int i=0;i<action_list.size();i++){
				Log.e("33333333", "33333333");
				if(action_list.get(i).equalsIgnoreCase(v.getTag().toString())){
					Log.e("444444444", "4444444444");
					action_list.remove(i);
				}
			}
		}
	}

	@Override
	public void suc(Object obj) {
		// The options are shown through TeachIndexSearchAdapter with no header, so list positions
		// match list indices.
		list = (List<Teach>)obj;
		adapter = new TeachIndexSearchAdapter(list);
		listView.setAdapter(adapter);
	}
}
