/*
 * Fills up to four player slots from scanned numeric codes, then submits them to start a game.
 * scan() remembers the tapped button and opens WaikaInputPlayterScanActivity, and a result with
 * code 20 stores the id in uid and starts the loader. While type is 0, net() fetches the player's
 * name and suc() places it in a slot and counts it in num. commit() needs num of at least 2 and
 * sets type to 1, so net() posts all four slot ids and suc() opens SimpleInputActivityWaika.
 */
package com.mivilia.waika2015;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.card.SimpleInputActivityWaika;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.vo.Score;

import java.util.ArrayList;
import java.util.List;

public class WaikaInputPlayerActivity extends DefaultActivity implements DataLoader.DataCallback{
	private Spinner spinner;
	private Button editTextView1;
	private Button editTextView2;
	private Button editTextView3;
	private Button editTextView4;
	/**
	 * Four Score slots indexed 0 to 3 in button order; net() sends all four, filled or not.
	 */
	private ArrayList<Score> playerList=new ArrayList<Score>();
	
	private int p=0;
	/**
	 * The button that started the current scan; suc() compares it by reference to choose the slot
	 * rule.
	 */
	private View current_edit_view=null;
    private final int GET_PLAYER_UID_FINISH = 20;
	/**
	 * These hold looked-up player names, not scanned ids; duplicate checks compare names, and null
	 * marks an unset or rejected slot.
	 */
	private String uid1=null;
	private String uid2=null;
	private String uid3=null;
	private String uid4=null;
	
	private DataLoader mThread=new DataLoader().setDefaultThreadListener(this);
	/**
	 * Count of accepted players, raised in suc() and checked by commit().
	 */
	private int num;
	/**
	 * The last scanned id, parsed into the slot's Score uid when its name lookup succeeds.
	 */
	String uid;
	public void commit(View v){
		if(num<2){
			Toast.makeText(this, "请至少添加2位球员", Toast.LENGTH_SHORT).show();
		}else {
			// Set before client(this) so net() and suc() take the submit branch.
			type=1;
			mThread.client(this);
		}
		
	}
	private int type=0;
	@Override
	public Object net() {
		if(type==0){			
			return NetWorkGetter.get_player_name(uid);
		}else {
			String body="";
			// Spinner position 0 sends "18", 1 sends "A9", and any other position sends "B9".
			if(p==0){
				body="18";
			}else if(p==1){
				body="A9";
			}else {
				body="B9";
			}
			// Slots without a player are still sent, with whatever uid their Score holds.
			return NetWorkGetter.post_players_uid(jifenyuanid,body,playerList.get(0).uid+"",playerList.get(1).uid+"",playerList.get(2).uid+"",playerList.get(3).uid+"");
	}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		// Only the scan screen's success code triggers a lookup; other results, such as a
		// cancelled scan, are ignored.
		if (resultCode==GET_PLAYER_UID_FINISH) {
			uid=data.getExtras().getString("uid");
	         mThread.client(this);
	         }
		super.onActivityResult(requestCode, resultCode, data);
	}
	private String jifenyuanid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.waika_input_player);
		jifenyuanid=getIntent().getStringExtra("id");
		List<String> list = new ArrayList<String>();
	        list.add("18洞");
	        list.add("前9");
	        list.add("后9");
	        spinner=(Spinner) findViewById(R.id.spinner1);
	ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
	        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				p=position;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		editTextView1=(Button) findViewById(R.id.editTextView1);
		editTextView2=(Button) findViewById(R.id.editTextView2);
		editTextView3=(Button) findViewById(R.id.editTextView3);
		editTextView4=(Button) findViewById(R.id.editTextView4);
		
		// Placeholders so suc() and net() can index 0 to 3 from the start.
		playerList.add(new Score());
		playerList.add(new Score());
		playerList.add(new Score());
		playerList.add(new Score());
		
	}
	
	@Override
	protected void onResume() {
		// Resets to name lookup on each return to this screen; suc() also resets it after a
		// submit.
		type=0;
		super.onResume();
	}


	//调用扫描
	public void scan(View v) {
		current_edit_view=v;
		Intent intent=new Intent(WaikaInputPlayerActivity.this,WaikaInputPlayterScanActivity.class);
		startActivityForResult(intent, 0);
	}
	@Override
	public void suc(Object json) {
		if(type==0){
			Score jsonList=(Score) json;
			
			
			 if(current_edit_view==editTextView1){
				if(jsonList.name.equals(uid2)||jsonList.name.equals(uid3)||jsonList.name.equals(uid4)){
					Toast.makeText(this, getResources().getString(R.string.duplicate_uid), Toast.LENGTH_SHORT).show();
					return;
				}
				// Overwriting a filled slot 1 returns before num++, so the count does not grow.
				boolean replaced=uid1!=null;
				editTextView1.setText(jsonList.name);
				playerList.get(0).uid=Integer.parseInt(uid);
				uid1=playerList.get(0).username=jsonList.name;
				if(replaced){
					return;
				}
			}else if(current_edit_view==editTextView2){
				// Button 2 fills slot 1 if it is empty, otherwise slot 2 after a check against
				// slot 1 only; both paths fall through to num++.
				if(TextUtils.isEmpty(editTextView1.getText().toString())){
					editTextView1.setText(jsonList.name);
					playerList.get(0).uid=Integer.parseInt(uid);
					uid1=playerList.get(0).username=jsonList.name;
				}else {
					uid2=jsonList.name;
					if(uid1.equals(uid2)){
						uid2=null;
						Toast.makeText(this, getResources().getString(R.string.duplicate_uid), Toast.LENGTH_SHORT).show();
						return;
					}else {
						playerList.get(1).uid=Integer.parseInt(uid);
						editTextView2.setText(playerList.get(1).username=jsonList.name);
					}
					
				}
			}else if(current_edit_view==editTextView3){
				// Button 3 fills the first empty slot among 1, 2 and 3.
				if(TextUtils.isEmpty(editTextView1.getText().toString())){
					editTextView1.setText(jsonList.name);
					playerList.get(0).uid=Integer.parseInt(uid);
					uid1=playerList.get(0).username=jsonList.name;
					// These early returns skip the num++ below, so num is counted before each of them
					// when a player was added.
					num++;
					return;
				}else {
					if(TextUtils.isEmpty(editTextView2.getText().toString())){
						uid2=jsonList.name;
						if(uid1.equals(uid2)){
							uid2=null;
							Toast.makeText(this, getResources().getString(R.string.duplicate_uid), Toast.LENGTH_SHORT).show();
							return;
						}else {
							playerList.get(1).uid=Integer.parseInt(uid);
							editTextView2.setText(playerList.get(1).username=jsonList.name);
							num++;
							return;
						}
					}else {
						uid3=jsonList.name;
						if(uid3.equals(uid1)||uid3.equals(uid2)){
							uid3=null;
							Toast.makeText(this, getResources().getString(R.string.duplicate_uid), Toast.LENGTH_SHORT).show();
							return;
						}else {
							playerList.get(2).uid=Integer.parseInt(uid);
							editTextView3.setText(playerList.get(2).username=jsonList.name);
						}
					}
				}
			}else {
				// Any other view, such as button 4, fills the first empty slot. For example, with
				// slots 1 and 2 set and slot 3 empty, the name goes to slot 3, num rises and the
				// method returns. With slots 1 to 3 set, it writes slot 4.
				if(TextUtils.isEmpty(editTextView1.getText().toString())){
					editTextView1.setText(jsonList.name);
					playerList.get(0).uid=Integer.parseInt(uid);
					uid1=playerList.get(0).username=jsonList.name;
					num++;
					return;
				}else {
					if(TextUtils.isEmpty(editTextView2.getText().toString())){
						uid2=jsonList.name;
						if(uid1.equals(uid2)){
							uid2=null;
							Toast.makeText(this, getResources().getString(R.string.duplicate_uid), Toast.LENGTH_SHORT).show();
							return;
						}else {
							playerList.get(1).uid=Integer.parseInt(uid);
							editTextView2.setText(playerList.get(1).username=jsonList.name);
							num++;
							return;
						}
					}else {
						if(TextUtils.isEmpty(editTextView3.getText().toString())){
							uid3=jsonList.name;
							if(uid3.equals(uid1)||uid3.equals(uid2)){
								uid3=null;
								Toast.makeText(this, getResources().getString(R.string.duplicate_uid), Toast.LENGTH_SHORT).show();
								return;
							}else {
								playerList.get(2).uid=Integer.parseInt(uid);
								editTextView3.setText(playerList.get(2).username=jsonList.name);
								num++;
								return;
							}
						}else {
							uid4=jsonList.name;
							if(uid4.equals(uid1)||uid4.equals(uid2)||uid4.equals(uid3)){
								uid4=null;
								Toast.makeText(this, getResources().getString(R.string.duplicate_uid), Toast.LENGTH_SHORT).show();
								return;
							}else {
								playerList.get(3).uid=Integer.parseInt(uid);
								editTextView4.setText(playerList.get(3).username=jsonList.name);
							}
						}
						
					}
					
				}
				
			}
			 // Reached by a first fill of slot 1, both button 2 paths, and the slot 3 and slot 4
			 // writes.
			 num++;
		}else {
			// The submit response is cast to String and forwarded as "gid", along with the list
			// and p as "type".
			type=0;
			String json2=(String) json;
			startActivity(new Intent(WaikaInputPlayerActivity.this,SimpleInputActivityWaika.class).putExtra("list", playerList).putExtra("type", p).putExtra("gid", json2));
				}
	}
}
