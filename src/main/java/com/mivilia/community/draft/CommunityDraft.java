/*
 * Lists saved post drafts from the "draftsDit" preferences and reopens a tapped one in
 * CommunityReleaseActivity. onResume reads the drafts into list and then clears the stored copy,
 * so while the screen is showing the drafts exist only in list. save() writes list back after a
 * tapped draft is removed and on every onPause. Drafts are stored as a count under "num" plus
 * one-based keys; with num = 2 they are "1title" through "2extras".
 */
package com.mivilia.community.draft;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mivilia.R;
import com.mivilia.community.CommunityReleaseActivity;
import com.mivilia.tool.mToast;
import com.mivilia.vo.Draft;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CommunityDraft extends Activity {
	List<Draft> list;
	DraftAdapter adapter;
	public void finish(View v){
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.communitycenter_draft);
	}
	@Override
	protected void onPause() {
		super.onPause();
		save();
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		findViewById(R.id.empty).setVisibility(View.VISIBLE);
		ListView lv = (ListView) findViewById(R.id.communitycenter_draft_list);
		list = new ArrayList<Draft>();
		SharedPreferences sp = getSharedPreferences("draftsDit", MODE_PRIVATE);
		int count = sp.getInt("num", 0);
		SharedPreferences.Editor editor = sp.edit();
		for (int i = 1; i < count+1; i++) {
			Draft draft = new Draft();
			draft.subject = sp.getString(i + "title", "");
			draft.content = sp.getString(i + "content", "");
			draft.dateline = sp.getString(i + "dateline", "");
			draft.extras = sp.getString(i + "extras", "");
			list.add(draft);
		}
		adapter = new DraftAdapter(this, list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// extras holds JSON from PreferencesTool.Intent2String. If it fails to parse, this
				// returns null, the error toast is shown and the draft stays in the list.
				Intent intent = PreferencesTool.String2Intent(list.get(position).extras);
				if (intent!=null) {
					intent.setClass(CommunityDraft.this, CommunityReleaseActivity.class);
					intent.putExtra("@", list.get(position).content);
					startActivity(intent);
					// The draft is removed and saved right after launch, so opening a draft uses
					// it up.
					list.remove(position);
					save();
				}else {
					mToast.show(CommunityDraft.this, getResources().getString(R.string.inner_error));
				}
			}
		});
		if (list.size()>0) {
			findViewById(R.id.empty).setVisibility(View.GONE);
		}
		// This wipes every key, including leftovers above num, so the next save() writes into an
		// empty file.
		editor.clear();
		editor.commit();
		MobclickAgent.onResume(this);
	}

	void save() {
		SharedPreferences sp = getSharedPreferences("draftsDit",
				MODE_PRIVATE);
		int count = list.size();
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("num", count);
		// Entry i is written from list index i-1. Any keys above num left by earlier saves are
		// ignored, because reading stops at num.
		for (int i = 1; i < count+1; i++) {
			Draft draft = list.get(i-1);
			editor.putString(i+"title", draft.subject);
			editor.putString(i+"content", draft.content);
			editor.putString(i+"dateline", draft.dateline);
			editor.putString(i+"extras", draft.extras);
		}
		editor.commit();
	}

}
