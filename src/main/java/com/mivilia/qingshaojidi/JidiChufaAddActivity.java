/*
 * Form for adding a penalty to a user at a base. On create it loads penalty types for the intent's
 * jidi_id and the logged-in user, fills a spinner with their dict_name values, and keeps the
 * matching dict_id when an item is selected. commit sends the jidi_id, the target uid from the
 * intent, the chosen type id and the URL-encoded message. It then shows the returned message and
 * closes.
 */
package com.mivilia.qingshaojidi;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;

import java.util.List;

public class JidiChufaAddActivity extends DefaultActivity implements DataLoader.DataCallback {
	String[] dict_names;
	List<Jidi>jidi_list;
	/**
	 * chufa_type_id stays null until the spinner reports a selection.
	 */
	String chufa_type,uid,jidi_id,chufa_type_id;
	Spinner chufa_spinner;
	EditText message_edit;
	public void commit(View view){
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			
			@Override
			public Object net() {
				return NetWorkGetter.chufa_add_action(JidiChufaAddActivity.this.jidi_id,JidiChufaAddActivity.this.uid
						, JidiChufaAddActivity.this.chufa_type_id, tool.urlCode(message_edit.getText().toString()));
			}
			@Override
			public void suc(Object result) {
				// The result is read as a NetWorkError, and its message is shown; the screen
				// closes whatever that message says.
				mToast.show(JidiChufaAddActivity.this, ((NetWorkError) result).message);
				JidiChufaAddActivity.this.finish();
			}
		}).client(this);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.jidi_chufa_add);
		chufa_spinner=(Spinner) findViewById(R.id.chufa_spinner);
		message_edit=(EditText) findViewById(R.id.message_edit);
		this.jidi_id =getIntent().getStringExtra("jidi_id");;// 基地
		this.uid =getIntent().getStringExtra("uid");
		super.onCreate(savedInstanceState);
		// The type load starts only after the spinner and jidi_id are set, because suc fills the
		// spinner and net reads jidi_id.
		new DataLoader().setDefaultThreadListener(this).client(JidiChufaAddActivity.this);;
	}
	@Override
	public Object net() {
		// Types are requested with the logged-in user's uid, not the uid extra that commit sends.
		return NetWorkGetter.chufa_add(JidiChufaAddActivity.this.jidi_id, User.getUidString());
	}
	@SuppressWarnings("unchecked")
	@Override
	public void suc(Object result) {
		jidi_list= (List<Jidi>) result;
		// dict_names keeps the same order as jidi_list, so spinner position 2 maps to
		// jidi_list.get(2).dict_id.
		dict_names = new String[jidi_list.size()];;
				for (int i = 0; i < jidi_list.size(); i++) {
					dict_names[i] = jidi_list.get(i).dict_name;
				}
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
				this, R.layout.spinner_line, dict_names);
		chufa_spinner.setAdapter(arrayAdapter);
		chufa_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				JidiChufaAddActivity.this.chufa_type = parent.getItemAtPosition(position).toString();
				chufa_type_id = jidi_list.get(position).dict_id;
				Log.e("chufa_type", JidiChufaAddActivity.this.chufa_type);
				Log.e("chufa_type_id", chufa_type_id);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// Nothing	
			}
			
		});
	}
}
