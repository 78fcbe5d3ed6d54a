/*
 * An Android screen for filling in a score card: a grid with one row per entry in list and four
 * player columns of EditTexts, typed into through an on-screen digit pad rather than the system
 * keyboard. Loading goes through the DataCallback pair net()/suc(): with mtype 0 the card for gid
 * is fetched and suc() builds the rows and headers, and with mtype 1 a scanned player's uid is
 * looked up and suc() fills the next free column. Deleting and saving run on their own threads and
 * report back through mHandler, which shows toasts, closes the loading dialog and opens the finish
 * dialog. The shared counter num (filled columns), baofenList, score.score_list and uid1..uid4
 * must stay aligned by column index, and initNum() redraws headers, delete buttons and cells from
 * num after each change.
 */
package com.mivilia.card;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DataLoader.DataCallback;
import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.vo.Field;
import com.mivilia.vo.Score;
import com.mivilia.waika2015.WaikaInputPlayterScanActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import app.loading.LoadingDialog;

/**
 * Implements DataCallback so that one net()/suc() pair serves both the initial card load and each
 * player lookup, with mtype choosing which.
 */
public class SimpleInputActivityWaika extends Activity implements DataCallback {
	private static final String TAG = "SimpleInputActivityWaik";
	/**
	 * Separator character; when delete(View) removes a trailing one, it first calls mode1().
	 */
	public static final String cut = "/";
	private ImageView back;
	LinearLayout ll;
	List<SimpleInput> list;
	/**
	 * num is the count of filled player columns: columns 0..num-1 are live and column num is the
	 * add slot. in and out index field.chang when rows come from a Field.
	 */
	int num = 0, in, out;

	View input;
	/**
	 * id[0] holds the group id parsed from gid and is sent with saves and deletes; init_edit()
	 * overwrites id[i] with each edited score's id.
	 */
	int id[] = new int[4];
	/**
	 * Header views and delete buttons per column; suc() tags each with its column index, which the
	 * listeners compare against num.
	 */
	TextView person[] = new TextView[4];
	ImageButton x[] = new ImageButton[4];
	/**
	 * Cleared by save_function() when any live cell is empty; finish_dialog() picks its message
	 * from it.
	 */
	boolean full = true;
	private DataLoader mThread = new DataLoader().setDefaultThreadListener(this);
	boolean edit = false;
	Button mode1, mode2;
	List<Score> edit_list;
	private TextView current_view;// 记录当前点击的form
	/**
	 * Remembers the tapped header in current_view so that suc() can fill that header once the
	 * scanned player has been looked up.
	 */
	OnClickListener scanListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Only the add slot (tag == num) starts a scan; filled headers keep their player.
			if ((Integer) v.getTag() != num) return;
			Intent mIntent = new Intent(SimpleInputActivityWaika.this, WaikaInputPlayterScanActivity.class);
			SimpleInputActivityWaika.this.startActivityForResult(mIntent, 0);
			current_view = (TextView) v;
		}
	};

	/**
	 * Only headers of filled columns (tag below num) can be deleted, and only after the user
	 * confirms the dialog.
	 */
	OnClickListener deleteListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			final int tag = (Integer) v.getTag();
			if (tag < num) {
				new AlertDialog.Builder(SimpleInputActivityWaika.this)
						.setMessage(getResources().getString(R.string.simpleinput_message))
						.setTitle(getResources().getString(R.string.simpleinput_title))
						.setPositiveButton(getResources().getString(R.string.confirm_delete), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								delete_function(tag);
							}
						})
						.setNegativeButton(getResources().getString(R.string.cancle), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
			}
		}
	};
	private int mtype = 0;// 0 网络获取score的初始数据，1 获取选中的球员信息
	/**
	 * uids of scanned players, filled in order by onActivityResult() and cleared by
	 * delete_function() when the matching player is removed.
	 */
	String uid1 = null;
	String uid2 = null;
	String uid3 = null;
	String uid4 = null;

	/**
	 * Focusing a cell opens the digit pad once (guarded by inputing) and clears the cell so that
	 * typing replaces the value; leaving an empty cell writes "0". A non-EditText view makes the
	 * cast throw, and the catch ignores it.
	 */
	private View.OnFocusChangeListener focus_listener_noIM = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus && !SimpleInputActivityWaika.this.inputing) {
				input.setVisibility(View.VISIBLE);
				inputing = true;
			}
			if (hasFocus)
				try {
					((EditText) v).setText("");
					mode1();
				} catch (Exception e) {
				}
			if (!hasFocus)
				try {
					String s = ((EditText) v).getText().toString();
					if (tool.isStrEmpty(s)) s = "";
					if (s.length() == 0) ((EditText) v).setText("0");
				} catch (Exception e) {
				}

		}
	};

	/**
	 * Safe to call before any dialog was created, and when it is already hidden.
	 */
	private void dismissDialog() {
		if (loadingDialog != null)
			if (loadingDialog.isShowing()) loadingDialog.dismiss();
	}

	boolean inputing = false;

	private Dialog loadingDialog;

	/**
	 * One LoadingDialog is created lazily and reused; a call while it is showing returns at once,
	 * so dialogs never stack.
	 */
	private void showDialog(Context context) {
		if (loadingDialog != null && loadingDialog.isShowing()) return;
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context, "");
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}

	/**
	 * Result codes from the worker threads: 0 delete column arg1, 1 generic error toast, 2 and 9
	 * toast the message text, 3 toast then finish_dialog(), 4 init_edit(). Every code except 0
	 * closes the loading dialog first, including the 4 that suc() posts right after showing it.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			if (msg.what != 0) dismissDialog();
			switch (msg.what) {
			case 0:// 删除
				delete_function(msg.arg1);
				break;
			case 1:
				mToast.error(SimpleInputActivityWaika.this);
				break;
			case 2:
				mToast.show(SimpleInputActivityWaika.this, msg.obj.toString());
				break;
			case 3:
				mToast.show(SimpleInputActivityWaika.this, msg.obj.toString());
				finish_dialog();
				break;
			case 4:
				init_edit();
				break;
			case 9:
				String tip = (String) msg.obj;
				Toast.makeText(SimpleInputActivityWaika.this, tip, Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	};
	private Score score;
	private String uid;

	/**
	 * Closes the digit pad; like the other public View-argument methods it has the signature of a
	 * click handler.
	 */
	public void X(View v) {
		input.setVisibility(View.GONE);
		inputing = false;
	}

	/**
	 * Appends the digit to the focused field's text and moves the cursor to the end, so "4"
	 * followed by add(5) gives "45". With no focus nothing happens, and a focused non-EditText
	 * makes the cast throw, which the catch ignores.
	 */
	void add(int value) {
		View v = SimpleInputActivityWaika.this.getCurrentFocus();
		if (v != null)
			try {

				EditText tmp2 = (EditText) v;
				String s = tmp2.getText().toString();
				if (tool.isStrEmpty(s)) s = "";
				s += value;
				tmp2.setText(s);
				Editable aa = tmp2.getText();
				Selection.setSelection(aa, s.length());
			} catch (Exception e) {
			}
	}

	/**
	 * n0..n9 each append their own digit through add().
	 */
	public void n0(View v) {
		add(0);
	}

	public void n1(View v) {
		add(1);
	}

	public void n2(View v) {
		add(2);
	}

	public void n3(View v) {
		add(3);
	}

	public void n4(View v) {
		add(4);
	}

	public void n5(View v) {
		add(5);
	}

	public void n6(View v) {
		add(6);
	}

	public void n7(View v) {
		add(7);
	}

	public void n8(View v) {
		add(8);
	}

	public void n9(View v) {
		add(9);
	}

	void delete() {

	}

	public void back(View v) {
		finish();
	}

	/**
	 * Sets type to 1 so that confirming the finish dialog opens AddCamera_waika; finish_dialog()
	 * resets it to 0 when the card is incomplete.
	 */
	public void commit_function(View v) {
		type = 1;
		save_function(v);
	}

	/**
	 * Removes the last character of the focused field. On empty text substring() throws and the
	 * catch leaves the field as it was.
	 */
	public void delete(View v) {
		View vv = this.getCurrentFocus();
		if (vv != null)
			try {
				EditText tmp2 = (EditText) vv;
				String s = tmp2.getText().toString();
				if (tool.isStrEmpty(s)) s = "";
				if ((s.substring(s.length() - 1, s.length())).equalsIgnoreCase(cut)) mode1();
				s = s.substring(0, s.length() - 1);

				tmp2.setText(s);
				Editable aa = tmp2.getText();
				Selection.setSelection(aa, s.length());
			} catch (Exception e) {
			}
	}

	/**
	 * Removes column index and shifts the later columns left in the headers, baofenList and every
	 * row, then redraws from the smaller num. With num 4 and index 1, columns 2 and 3 move to 1
	 * and 2, and initNum() turns header 3 back into the add slot.
	 */
	void delete_function(final int index) {
		// A card keeps at least two players, so a delete with two or fewer is refused with a
		// toast.
		if (num <= 2) {
			Toast.makeText(this, "成绩卡中球员不能少于2名", Toast.LENGTH_SHORT).show();
			return;
		}
		// bid and uid are read before the shift overwrites them; score_list is taken to share the
		// column indexes.
		final String bid = baofenList[index];
		final int uid=score.score_list.get(index).uid;
		if (String.valueOf(uid).equals(uid1)) uid1 = null;
		if (String.valueOf(uid).equals(uid2)) uid2 = null;
		if (String.valueOf(uid).equals(uid3)) uid3 = null;
		if (String.valueOf(uid).equals(uid4)) uid4 = null;
		for (int j = index; j < num - 1; j++) {
			person[j].setText(person[j + 1].getText().toString());
			baofenList[j] = baofenList[j + 1];
		}
		for (int i = 0; i < list.size(); i++) {
			ViewHolder tag = (ViewHolder) ll.getChildAt(i).getTag();
			for (int j = index; j < num - 1; j++) {
				tag.t[j].setText(tag.t[j + 1].getText().toString());

			}
		}
		num--;
		initNum();

		// The list entry is removed after the shift so that score_list stays aligned with the
		// columns; the server call carries the group id from id[0].
		score.score_list.remove(index);
		new delete(bid, uid,id[0]).start();

	}

	/**
	 * Moves focus to the same column one row down and clears that cell. It returns when no row has
	 * focus, the row is the last one, or the focused view is not one of the row's four cells.
	 * tag.id equals the child index because suc() adds the rows in order.
	 */
	public void down(View v) {
		if (ll.getFocusedChild() == null) return;
		ViewHolder tag = (ViewHolder) ll.getFocusedChild().getTag();
		int id = tag.id;
		if (id == list.size() - 1) return;
		int focusedId = SimpleInputActivityWaika.this.getCurrentFocus().getId();
		int index = -1;
		for (int i = 0; i < 4; i++) {
			if (focusedId == tag.t[i].getId()) {
				index = i;
				break;
			}
		}
		if (index == -1) return;

		EditText nextText = ((ViewHolder) ll.getChildAt(id + 1).getTag()).t[index];
		nextText.requestFocus();
		nextText.setText("");
		mode1();
	}

	public void finish(View v) {
		input.setVisibility(View.GONE);
		inputing = false;
	}

	/**
	 * Back first closes the digit pad and only finishes the screen when the pad is hidden.
	 */
	@Override
	public void onBackPressed() {
		if (inputing) {
			input.setVisibility(View.GONE);
			inputing = false;
		} else
			finish();
	}

	String gid;

	int cardType;

	/**
	 * mtype 0 fetches the card for gid, and any other value looks up the player with the scanned
	 * uid.
	 */
	@Override
	public Object net() {
		if (mtype == 0) {
			return NetWorkGetter.modify_score_card(gid);
		} else {
			return NetWorkGetter.get_player_name(uid);
		}
	}

	/**
	 * Request code 0 is the scan started by scanListener; result code 20 carries the player's uid
	 * extra.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == 0) {
			if (resultCode == 20) {
				uid = intent.getExtras().getString("uid");

				// A player already on the card is refused. Scanned players fill the free slots of
				// uid1..uid4 in order, and a deleted player's slot is cleared.
				for (Score s : score.score_list) {
					if (String.valueOf(s.uid).equals(uid)) {
						Toast.makeText(this, "请不要重复添加球员", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				// Each branch that takes a slot sets mtype to 1 so that net() does a player lookup
				// and suc() adds a column.
				if (TextUtils.isEmpty(uid1)) {
					uid1 = uid;
					mtype = 1;
					mThread.client(this);
				} else {
					if (TextUtils.isEmpty(uid2) && uid1.equals(uid)) {
						Toast.makeText(this, "请不要重复添加球员", Toast.LENGTH_SHORT).show();
						return;
					}
					if (TextUtils.isEmpty(uid2)) {
						uid2 = uid;
						mtype = 1;
						mThread.client(this);
					} else {
						if (TextUtils.isEmpty(uid3) && (uid1.equals(uid) || uid2.equals(uid))) {
							Toast.makeText(this, "请不要重复添加球员", Toast.LENGTH_SHORT).show();
							return;
						}
						if (TextUtils.isEmpty(uid3)) {
							uid3 = uid;
							mtype = 1;
							mThread.client(this);
						} else {
							if (TextUtils.isEmpty(uid4) && (uid1.equals(uid) || uid2.equals(uid) || uid3.equals(uid))) {
								Toast.makeText(this, "请不要重复添加球员", Toast.LENGTH_SHORT).show();
								return;
							}
							// When all four uid slots are already taken, the scan result is
							// dropped without a message.
							if (TextUtils.isEmpty(uid4)) {
								uid4 = uid;
								mtype = 1;
								mThread.client(this);
							}
						}
					}
				}
			}
		}

	}

	/**
	 * The "id" extra is read into id[0] but then replaced by gid, which must be a decimal integer
	 * string or Integer.valueOf throws.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: " + this.getClass().getName());
		setContentView(R.layout.v2simpleinput_waika);
		id[0] = getIntent().getIntExtra("id", 0);
		edit = getIntent().getBooleanExtra("edit", false);
		Field field = (Field) getIntent().getSerializableExtra("field");
		back = (ImageView) findViewById(R.id.back);
		in = getIntent().getIntExtra("in", 0);
		out = getIntent().getIntExtra("out", 0);
		cardType = getIntent().getIntExtra("type", 0);
		// suc() reads entries 0..3 of this list, so the caller must pass at least four Score
		// entries.
		edit_list = (List<Score>) getIntent().getExtras().get("list");
		gid = getIntent().getExtras().getString("gid");
		id[0] = Integer.valueOf(gid);
		list = new ArrayList<SimpleInput>();
		if (field != null) {
			// When a field is passed, the rows come from its "|"-separated par lists, and the card
			// is still fetched with mtype 0 so suc() inflates them.
			String[] out_data = field.chang.get(out).par.split("\\|");
			for (int i = 0; i < out_data.length; i++)
				list.add(new SimpleInput(field.chang.get(out).coursetype + (i + 1), out_data[i]));
			String[] in_data = field.chang.get(in).par.split("\\|");
			for (int i = 0; i < in_data.length; i++)
				list.add(new SimpleInput(field.chang.get(in).coursetype + (i + 1), in_data[i]));
			mThread.client(this);
		} else {
			mThread.client(this);
		}
	}

	/**
	 * Per-column id taken from each player's score; sent with save and delete requests and shifted
	 * along with the columns.
	 */
	private String[] baofenList = new String[4];

	/**
	 * Builds one Score per live column with one entry per row; an empty cell is sent as "-" and
	 * clears full. Two players on 18 rows give two Scores of 18 entries each. When offline it
	 * returns without saving or showing a message.
	 */
	public void save_function(View v) {
		full = true;
		if (NetCheckReceiver.isConn(this)) {
			List<Score> save_list = new ArrayList<Score>();
			for (int i = 0; i < num; i++) {
				Score score = new Score();
				score.id = id[0];
				score.shibadong = new ArrayList<String>();
				score.baofen_id = baofenList[i];
				for (int j = 0; j < list.size(); j++) {
					ViewHolder tag = (ViewHolder) ll.getChildAt(j).getTag();
					if (TextUtils.isEmpty(tag.t[i].getText().toString())) {
						score.shibadong.add("-");
						full = false;
						Log.e("ewwwwwwwwwwwwww", "i:" + i + "j" + j);
					} else
						score.shibadong.add(tag.t[i].getText().toString());
				}
				save_list.add(score);
			}
			showDialog(SimpleInputActivityWaika.this);

			new save(save_list).start();
		}
	}

	/**
	 * Only with type 1 does confirming open the photo screen with the group id and close this
	 * screen; otherwise the dialog just closes.
	 */
	void finish_dialog() {
		String tip;
		if (full)
			tip = getResources().getString(R.string.simpleinput_save_card_success);
		else {
			tip = getResources().getString(R.string.simpleinput_card_nofinish);
			type = 0;
		}
		new AlertDialog.Builder(SimpleInputActivityWaika.this).setMessage(tip).setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (type == 1) {
					// 进入照片录入界面
					Intent i = new Intent(SimpleInputActivityWaika.this, AddCamera_waika.class);
					i.putExtra("id", id[0]);
					startActivity(i);
					finish();
				}
			}
		}).create().show();
	}

	private int type = 0;

	/**
	 * With mtype 0 this stores the card and builds the grid, and any other mtype adds a looked-up
	 * player as a new column; both paths end in initNum().
	 */
	@Override
	public void suc(Object object) {
		if (mtype == 0) {
			score = (Score) object;
			// Each par entry is cut to the single character at index 1, so every entry needs at
			// least two characters.
			List<String> list_a = score.score_list.get(0).par;

			// 1 只录前九洞，2 只录后九洞，其余录十八洞
			if (!this.list.isEmpty()) {
				// Rows were already built from the field in onCreate.
			} else if (cardType == 1) {
				this.list.add(new SimpleInput("A1", list_a.get(0).substring(1, 2)));
				this.list.add(new SimpleInput("A2", list_a.get(1).substring(1, 2)));
				this.list.add(new SimpleInput("A3", list_a.get(2).substring(1, 2)));
				this.list.add(new SimpleInput("A4", list_a.get(3).substring(1, 2)));
				this.list.add(new SimpleInput("A5", list_a.get(4).substring(1, 2)));
				this.list.add(new SimpleInput("A6", list_a.get(5).substring(1, 2)));
				this.list.add(new SimpleInput("A7", list_a.get(6).substring(1, 2)));
				this.list.add(new SimpleInput("A8", list_a.get(7).substring(1, 2)));
				this.list.add(new SimpleInput("A9", list_a.get(8).substring(1, 2)));
			} else if (cardType == 2) {
				this.list.add(new SimpleInput("B1", list_a.get(9).substring(1, 2)));
				this.list.add(new SimpleInput("B2", list_a.get(10).substring(1, 2)));
				this.list.add(new SimpleInput("B3", list_a.get(11).substring(1, 2)));
				this.list.add(new SimpleInput("B4", list_a.get(12).substring(1, 2)));
				this.list.add(new SimpleInput("B5", list_a.get(13).substring(1, 2)));
				this.list.add(new SimpleInput("B6", list_a.get(14).substring(1, 2)));
				this.list.add(new SimpleInput("B7", list_a.get(15).substring(1, 2)));
				this.list.add(new SimpleInput("B8", list_a.get(16).substring(1, 2)));
				this.list.add(new SimpleInput("B9", list_a.get(17).substring(1, 2)));
			} else {
				this.list.add(new SimpleInput("A1", list_a.get(0).substring(1, 2)));
				this.list.add(new SimpleInput("A2", list_a.get(1).substring(1, 2)));
				this.list.add(new SimpleInput("A3", list_a.get(2).substring(1, 2)));
				this.list.add(new SimpleInput("A4", list_a.get(3).substring(1, 2)));
				this.list.add(new SimpleInput("A5", list_a.get(4).substring(1, 2)));
				this.list.add(new SimpleInput("A6", list_a.get(5).substring(1, 2)));
				this.list.add(new SimpleInput("A7", list_a.get(6).substring(1, 2)));
				this.list.add(new SimpleInput("A8", list_a.get(7).substring(1, 2)));
				this.list.add(new SimpleInput("A9", list_a.get(8).substring(1, 2)));
				this.list.add(new SimpleInput("B1", list_a.get(9).substring(1, 2)));
				this.list.add(new SimpleInput("B2", list_a.get(10).substring(1, 2)));
				this.list.add(new SimpleInput("B3", list_a.get(11).substring(1, 2)));
				this.list.add(new SimpleInput("B4", list_a.get(12).substring(1, 2)));
				this.list.add(new SimpleInput("B5", list_a.get(13).substring(1, 2)));
				this.list.add(new SimpleInput("B6", list_a.get(14).substring(1, 2)));
				this.list.add(new SimpleInput("B7", list_a.get(15).substring(1, 2)));
				this.list.add(new SimpleInput("B8", list_a.get(16).substring(1, 2)));
				this.list.add(new SimpleInput("B9", list_a.get(17).substring(1, 2)));
			}

			// Each inflated row gets a ViewHolder whose id is its position, which up(), down() and
			// getChildAt() rely on.
			ll = (LinearLayout) findViewById(R.id.linear);
			ll.removeAllViews();
			input = findViewById(R.id.input);
			input.setVisibility(View.GONE);
			LayoutInflater lif = LayoutInflater.from(this);
			for (int i = 0; i < list.size(); i++) {
				View v = lif.inflate(R.layout.v2simpleinput_line, null);
				v.setTag(new ViewHolder(v, i));
				ll.addView(v);
			}
			mode1 = (Button) findViewById(R.id.button13);
			mode2 = (Button) findViewById(R.id.button14);
			person[0] = (TextView) findViewById(R.id.et3);
			person[1] = (TextView) findViewById(R.id.et4);
			person[2] = (TextView) findViewById(R.id.et5);
			person[3] = (TextView) findViewById(R.id.et6);
			// Each of the first four edit_list entries with a username fills its header and adds
			// one to num. num counts names, while initNum() treats columns below num as the filled
			// ones.
			if (!TextUtils.isEmpty(edit_list.get(0).username)) {
				person[0].setText(edit_list.get(0).username);
				person[0].setBackgroundResource(R.drawable.waika_score_title1);
				// height was set by the ViewHolder constructors from a row cell, so a filled
				// header matches the row height.
				person[0].getLayoutParams().height = height;
				person[0].requestLayout();
				baofenList[0] = score.score_list.get(0).baofen_id;
				num++;
			}
			if (!TextUtils.isEmpty(edit_list.get(1).username)) {
				person[1].setText(edit_list.get(1).username);
				person[1].setBackgroundResource(R.drawable.waika_score_title1);
				person[1].getLayoutParams().height = height;
				person[1].requestLayout();
				baofenList[1] = score.score_list.get(1).baofen_id;

				num++;
			}
			if (!TextUtils.isEmpty(edit_list.get(2).username)) {
				person[2].setText(edit_list.get(2).username);
				person[2].setBackgroundResource(R.drawable.waika_score_title1);
				person[2].getLayoutParams().height = height;
				person[2].requestLayout();
				baofenList[2] = score.score_list.get(2).baofen_id;

				num++;
			}
			if (!TextUtils.isEmpty(edit_list.get(3).username)) {
				person[3].setText(edit_list.get(3).username);
				person[3].setBackgroundResource(R.drawable.waika_score_title1);
				person[3].getLayoutParams().height = height;
				person[3].requestLayout();
				baofenList[3] = score.score_list.get(3).baofen_id;

				num++;
			}
			for (int i = 0; i < person.length; i++) {
				person[i].setTag(i);
				person[i].setOnClickListener(scanListener);
			}
			x[0] = (ImageButton) findViewById(R.id.x3);
			x[1] = (ImageButton) findViewById(R.id.x4);
			x[2] = (ImageButton) findViewById(R.id.x5);
			x[3] = (ImageButton) findViewById(R.id.x6);

			for (int i = 0; i < x.length; i++) {
				x[i].setTag(i);
				x[i].setOnClickListener(deleteListener);
			}
			// In edit mode and online, the loading dialog is shown and code 4 is posted; the
			// handler closes the dialog and runs init_edit(), which calls initNum() itself, hence
			// the early return.
			if (edit && NetCheckReceiver.isConn(this)) {
				showDialog(SimpleInputActivityWaika.this);
				mHandler.sendEmptyMessage(4);
				return;
			}
		} else {
			// scanListener only starts a scan from header num, so n found below equals the old num
			// and the new player lands in the column matching its new last index in score_list.
			Score score2 = (Score) object;
			score.score_list.add(score2);
			current_view.setBackgroundResource(R.drawable.waika_score_title1);
			current_view.getLayoutParams().height = height;
			current_view.requestLayout();
			int n = 0;
			for (int i = 0; i < person.length; i++) {
				if (current_view == person[i]) {
					n = i;
					break;
				}
			}
			baofenList[n] = score2.baofen_id;
			for (int i = 0; i < list.size(); i++) {
				ViewHolder tag = (ViewHolder) ll.getChildAt(i).getTag();
				tag.t[n].setBackgroundResource(R.drawable.waika_score_content_2);

			}
			num++;
			current_view.setText(score2.name);

		}
		initNum();
	}

	/**
	 * Redraws every column from num: headers below num are filled and clickable with delete
	 * buttons shown, header num is the clickable add slot, and later headers are inert. Cells in
	 * columns num and above are disabled and cleared. With num 2, columns 0 and 1 are editable and
	 * header 2 adds a player.
	 */
	void initNum() {
		for (int i = 0; i < person.length; i++) {
			if (i == num) {
				person[i].setBackgroundResource(R.drawable.waika_player_add);
				person[i].setText("");
				person[i].setClickable(true);
			} else if (i > num) {
				person[i].setBackgroundResource(R.drawable.waika_player_add);
				person[i].setClickable(false);
				person[i].setText("");
			} else {
				person[i].setClickable(true);
				person[i].setBackgroundResource(R.drawable.v2_input_top3);
			}
		}

		for (int i = 0; i < x.length; i++)
			if (i < num)
				x[i].setVisibility(View.VISIBLE);
			else
				x[i].setVisibility(View.GONE);
		for (int i = 0; i < list.size(); i++) {
			ViewHolder tag = (ViewHolder) ll.getChildAt(i).getTag();
			for (int j = 0; j < tag.t.length; j++) {
				if (j < num) {
					tag.t[j].setEnabled(true);
					tag.t[j].setBackgroundResource(R.drawable.input);
				} else {
					tag.t[j].setEnabled(false);
					tag.t[j].setBackgroundResource(R.drawable.waika_score_content3);
					tag.t[j].setText("");
				}
			}
		}
	}

	/**
	 * Copies edit_list into the grid: the first entry also sets the row labels and pars, the later
	 * ones set their header names, and each entry's values fill column i row by row. edit_list may
	 * hold at most four entries and no more values than there are rows.
	 */
	void init_edit() {
		for (int i = 0; i < edit_list.size(); i++) {
			Score score = edit_list.get(i);
			id[i] = score.id;
			if (i == 0) {
				((TextView) findViewById(R.id.et3)).setText(score.username);
				for (int j = 0; j < edit_list.get(i).dong_name.size(); j++) {
					((ViewHolder) ll.getChildAt(j).getTag()).t1.setText(edit_list.get(i).dong_name.get(j));
				}
				for (int j = 0; j < edit_list.get(i).par.size(); j++)
					((ViewHolder) ll.getChildAt(j).getTag()).t2.setText(edit_list.get(i).par.get(j));
			} else {
				// Names for entries after the first go into person[i].
				person[i].setText(score.username);
			}
			for (int j = 0; j < score.shibadong.size(); j++)
				((ViewHolder) ll.getChildAt(j).getTag()).t[i].setText(score.shibadong.get(j));
		}

		// 添加控制成绩卡初始状态的背景
		for (int i = 0; i < list.size(); i++) {
			ViewHolder tag = (ViewHolder) ll.getChildAt(i).getTag();
			for (int j = 0; j < num; j++) {
				tag.t[j].setBackgroundResource(R.drawable.waika_score_content_2);
			}
		}

		initNum();
	}

	/**
	 * mode1() and mode2() both restyle the mode1 button: grey text on the first style, white on
	 * the second.
	 */
	void mode1() {
		mode1.setBackgroundResource(R.drawable.v2_input_modes);// 灰色，背景和文字
		mode1.setText(getResources().getString(R.string.total_gan));
		mode1.setTextColor(Color.GRAY);
	}

	void mode2() {
		mode1.setBackgroundResource(R.drawable.v2_input_mode);
		mode1.setText(getResources().getString(R.string.total_gan));
		mode1.setTextColor(Color.WHITE);

	}

	/**
	 * One per inflated row: id is the row position, t1 the row label, t2 the par, and t[0..3] the
	 * player cells, which share the digit-pad focus listener.
	 */
	public class ViewHolder {
		int id;
		TextView t1;
		TextView t2;
		EditText[] t = new EditText[4];

		public ViewHolder(View v, int id) {
			this.id = id;
			t1 = (TextView) v.findViewById(R.id.et1);
			// Each constructor overwrites the activity's height with this row's label height;
			// while no row has been built it stays 0.
			height = t1.getLayoutParams().height;
			t1.setText(list.get(id).qiudonghao);
			t2 = (TextView) v.findViewById(R.id.et2);
			t2.setText(list.get(id).biaozhungan);
			t[0] = (EditText) v.findViewById(R.id.et3);
			t[1] = (EditText) v.findViewById(R.id.et4);
			t[2] = (EditText) v.findViewById(R.id.et5);
			t[3] = (EditText) v.findViewById(R.id.et6);
			for (int i = 0; i < t.length; i++) {
				t[i].setOnFocusChangeListener(focus_listener_noIM);
			}
		}
	}

	private int height;

	/**
	 * Loads the editable scores for the group in id[0] and posts 4 when a list comes back, 1 when
	 * it is null, or 2 with the error message when it throws.
	 */
	Thread edit_thread = new Thread() {
		@Override
		public void run() {
			try {
				edit_list = NetWorkGetter.score_edit(id[0]);
				if (edit_list != null)
					mHandler.sendEmptyMessage(4);
				else
					mHandler.sendEmptyMessage(1);
			} catch (NetWorkError e) {
				Message message = mHandler.obtainMessage(2, e.message.toString());
				mHandler.sendMessage(message);
			}
		}
	};

	/**
	 * The one-argument constructor sets only tag and leaves the request fields at their defaults.
	 */
	class delete extends Thread {
		private String baofen_id;
		private int uid;
		private int group_id;
		int tag;

		public delete(int tag) {
			this.tag = tag;
		}

		public delete(String bid, int uid2, int group_id2) {
			baofen_id = bid;
			uid = uid2;
			group_id = group_id2;
		}

		@Override
		public void run() {
			super.run();

			NetWorkError network_error;
			try {
				// A returned NetWorkError has its message toasted with code 9, a null return posts
				// the generic error 1, and a thrown one posts 2.
				network_error = NetWorkGetter.score_delete(baofen_id, uid + "", group_id + "");
				if (network_error != null) {
					Message msg = Message.obtain();
					msg.obj = network_error.message;
					msg.what = 9;
					mHandler.sendMessage(msg);
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				Message message = mHandler.obtainMessage(2, e.message.toString());
				mHandler.sendMessage(message);
			}
		}
	}

	/**
	 * Sends the collected Scores with cardType. A returned NetWorkError posts code 3, which toasts
	 * its message and opens the finish dialog; null posts 1 and a thrown error posts 2.
	 */
	class save extends Thread {
		List<Score> list;

		public save(List<Score> list) {
			this.list = list;
		}

		@Override
		public void run() {
			super.run();
			try {
				NetWorkError network_error = NetWorkGetter.score_save(list, cardType);
				if (network_error != null) {
					Message msg = mHandler.obtainMessage(3, network_error.message.toString());
					mHandler.sendMessage(msg);
				} else
					mHandler.sendEmptyMessage(1);
			} catch (NetWorkError e) {
				Message message = mHandler.obtainMessage(2, e.message.toString());
				mHandler.sendMessage(message);
			}
		}
	}

	/**
	 * Paired with onPause so the analytics library can track this screen's sessions.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Mirror of down(): moves focus to the same column one row up and clears it, and stops at the
	 * first row.
	 */
	public void up(View v) {
		if (ll.getFocusedChild() == null) return;
		ViewHolder tag = (ViewHolder) ll.getFocusedChild().getTag();
		int id = tag.id;
		if (id == 0) return;
		int focusedId = SimpleInputActivityWaika.this.getCurrentFocus().getId();
		int index = -1;
		for (int i = 0; i < 4; i++) {
			if (focusedId == tag.t[i].getId()) {
				index = i;
				break;
			}
		}
		if (index == -1) return;
		EditText nextText = ((ViewHolder) ll.getChildAt(id - 1).getTag()).t[index];
		nextText.requestFocus();
		nextText.setText("");
		mode1();
	}
}
