/*
 * Shows one base's fee summary for one user. onCreate reads the jidi_id and uid extras and starts
 * a DataLoader with the activity itself as the callback, so net() fetches a Jidi and suc renders
 * it. For each entry in queren_list, suc opens a non-cancelable dialog whose yiwen and queren
 * buttons send status "2" or "1" for that fee. Afterwards suc fills the header and lists
 * feiyong_list, where tapping a row opens JidiFeiyongDetailListActivity for that fee type.
 */
package com.mivilia.qingshaojidi;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.cover.RoundImageView;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.xutilsBitmap;

public class JidiFeiyongActivity extends DefaultActivity implements DataLoader.DataCallback{
	@Override
	public Object net() {
		return NetWorkGetter.peixun_feiyong(jidi_id,uid);
	}
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.jidi_feiyong_list);
		listView1 = ((ListView) findViewById(R.id.listView1));
		jidi_id = this.getIntent().getStringExtra("jidi_id");
		uid = this.getIntent().getStringExtra("uid");
		// jidi_id and uid must be assigned before this call because net() reads both.
		new DataLoader().setDefaultThreadListener(this).client(this);
	}
	Jidi jidi;
	ListView listView1;
	String jidi_id,uid;
	@Override
	public void suc(Object data) {
		jidi = (Jidi) data;
		for(int i=0;i<jidi.queren_list.size();i++){
			// One dialog per pending entry, each shown by type(), so with three entries three
			// dialogs are open at the same time.
			final Dialog dialog = new Dialog(this, R.style.dialog);
			type(dialog, jidi.queren_list.get(i).jidi_name, jidi.queren_list.get(i).feiyong_intro, jidi.queren_list.get(i).feiyong_addtime, jidi.queren_list.get(i).feiyong_money);
			// The loop index is stored as a tag on both buttons and parsed back with
			// Integer.parseInt in the handlers; for example, tag 1 picks queren_list.get(1).
			dialog.findViewById(R.id.yiwen).setTag(i);
			dialog.findViewById(R.id.queren).setTag(i);
			dialog.findViewById(R.id.textView_cancel).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
					
				}
			});
			/*
			 * 提交反馈
			 * */
			dialog.findViewById(R.id.yiwen).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
						
						@Override
						public void suc(Object arg0) {
							dialog.dismiss();
						}
						
						@Override
						public Object net() {
							// The yiwen button sends status "2" for the entry named by its tag;
							// the queren handler below sends "1". Each handler dismisses its own
							// dialog from suc.
							return NetWorkGetter.peixun_feiyong_status("2",jidi.queren_list.get(Integer.parseInt(dialog.findViewById(R.id.yiwen).getTag().toString())).feiyong_id);
						}
					}).client(JidiFeiyongActivity.this);
				}
			});
			/*
			 * 确认
			 * */
			dialog.findViewById(R.id.queren).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
						
						@Override
						public void suc(Object arg0) {
							dialog.dismiss();
						}
						
						@Override
						public Object net() {
							return NetWorkGetter.peixun_feiyong_status("1",jidi.queren_list.get(Integer.parseInt(dialog.findViewById(R.id.queren).getTag().toString())).feiyong_id);
						}
					}).client(JidiFeiyongActivity.this);
				}
				});
		}
		xutilsBitmap.downImg((RoundImageView)findViewById(R.id.icon), jidi.jidi_logo, 0);
		((TextView) findViewById(R.id.field_name)).setText(jidi.jidi_name);
		((TextView) findViewById(R.id.year_feiyong)).setText(jidi.all_year_feiyong);
		((TextView) findViewById(R.id.total_feiyong)).setText(jidi.all_total_feiyong);
		// The header fields are filled from the same Jidi, and this adapter shows feiyong_list,
		// which is separate from queren_list.
		JidiFeiyongAdapter jfa = new JidiFeiyongAdapter(jidi.feiyong_list);
		listView1.setAdapter(jfa);
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
					// arg2 indexes feiyong_list directly. The row's name becomes the title extra
					// and its id becomes feiyong_type, while jidi_id and uid are passed through
					// for the detail query.
					startActivity(new Intent(JidiFeiyongActivity.this, JidiFeiyongDetailListActivity.class)
						.putExtra("title", jidi.feiyong_list.get(arg2).name)
						.putExtra("feiyong_type", jidi.feiyong_list.get(arg2).id)
						.putExtra("jidi_id", jidi_id)
						.putExtra("uid", uid));
			}
		});
	}
	/**
	 * 填充费用确认对话框并显示
	 */
	public void type(Dialog dialog, String jidi_name, String feiyong_intro, String addtime, String money) {
		// A fresh jidi_feiyong_pop layout is inflated for each dialog. setCancelable(false) means
		// the back key cannot close it, so only the handlers set in suc dismiss it.
		dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.jidi_feiyong_pop, null));
		dialog.setCancelable(false);
		//设置对话框的内容
		((TextView) dialog.findViewById(R.id.jidi_name)).setText(jidi_name);
		((TextView) dialog.findViewById(R.id.intro)).setText(feiyong_intro);
		((TextView) dialog.findViewById(R.id.time)).setText(addtime);
		((TextView) dialog.findViewById(R.id.money)).setText(money);
		// The dialog is already visible when this returns; suc attaches the tags and click
		// listeners afterwards.
		dialog.show();
	}
}
