/*
 * Collects a contact's name, phone, email and extra fields, prefilled either from the system
 * contacts picker (request code 0) or from a user returned by AddMyfansActivity (request code 1),
 * and submits them with AddFriendThread. An invitation template is read from SharedPreferences
 * keyed by kind, refreshed in the background by scoreLinkThread, and substituted into an optional
 * SMS in save. Both threads report to mHandler, which toasts errors, caches a fetched template
 * and, on success, returns the name and new id to the caller. The running flag, true between
 * onResume and onPause, decides whether save shows the loading dialog.
 */
package com.mivilia.card;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.stringTool;
import com.mivilia.tool.tool;
import com.mivilia.vo.Add_data;
import com.mivilia.vo.User_info;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import app.loading.LoadingDialog;

/**
 * Form for adding a contact, filled either from a picked phone contact (kind "phone") or from a
 * user chosen in AddMyfansActivity (kind "lornenex"); onCreate requires the "kind" extra and throws
 * if it is absent.
 */
public class AddContact extends Activity{
	EditText telet;
	EditText nameet;
	EditText emailet;
	EditText chadianet;
	Spinner sp1;
	Spinner sp2;
	String kind;
	String name;
	String tel;
	String email;
	/**
	 * Reply of the last add_friend call; its id and message are forwarded to mHandler as what 3.
	 */
	Add_data add_data;
	private Dialog loadingDialog ;
	String params;
	/**
	 * Read from the "partent_id" extra, 0 when absent, and passed unchanged to add_friend.
	 */
	int partent_id;
	/**
	 * User picked in AddMyfansActivity; stays null until that result arrives, and while null
	 * AddFriendThread reports the generic error for kind "lornenex".
	 */
	User_info temp;
	
	/**
	 * SharedPreferences file holding one cached invitation template per kind value.
	 */
	private static final String dir="score_link_dir";
	/**
	 * Fills the email, name and tel fields from the first row of the picked contact; any field not
	 * set here keeps its earlier value, null at first.
	 */
	void getNameAndTel(Cursor cur){
        if (cur.moveToFirst()) {
            
            String contactName = cur.getString(cur.
                    getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            
            String contactId = cur.getString(
                            cur.getColumnIndex(ContactsContract.Contacts._ID));
 
            // Every email row of the contact is walked, and the last non-empty value wins.
            Cursor emailCur = getContentResolver().query(
                    Email.CONTENT_URI, 
                    null, 
                    Email.CONTACT_ID + " = " + contactId, 
                    null, 
                    null);
            if (emailCur.moveToFirst()) {
                do {
                    String emailType = emailCur.getString(emailCur.getColumnIndex(Email.DATA2));
                    String emailValue = emailCur.getString(emailCur.getColumnIndex(Email.DATA1));
                    if(!tool.isStrEmpty(emailValue)){
                    	email=emailValue;
                    }
                } while (emailCur.moveToNext());
            }
            emailCur.close();
            Log.d("name", contactName);
 
            String hasPhone = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
            // HAS_PHONE_NUMBER is stored as "1" or "0"; only "1" leads to the phone query.
            if (Boolean.parseBoolean(hasPhone.equalsIgnoreCase("1") ? "true" : "false")) {

                String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                Cursor pCur = getContentResolver().query(
                        Phone.CONTENT_URI, 
                        null, 
                        Phone.CONTACT_ID + " = " + id, 
                        null, 
                        null);
                // only a number with at least 11 digits is taken
                String s="";
                while (pCur.moveToNext()) {
                    // Hyphens are stripped before the length test: "123-4567-8901" becomes
                    // "12345678901", 11 characters, and is taken, while "555-1234" (7 characters)
                    // is skipped.
                    String number = pCur.getString(pCur.getColumnIndex(Phone.DATA1)).replace("-", "");
                 	if(number.length()>=11){
                 		s=number;
                		break;
                 	}
                }
                // Name and number are stored together only when a qualifying number exists, so a
                // contact without one leaves both fields as they were.
                if(!s.equals(""))
                {
                	name=contactName;
                	tel=s;
                }
                pCur.close();
                return;
            }
        }

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Request 0 is the contacts picker started in onCreate; its data URI points at the chosen
		// contact.
		if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            Uri contactData = data.getData();
            Cursor cur = this.managedQuery(contactData, null, null, null, null);
            this.getNameAndTel(cur);
            telet.setText(tel);
            nameet.setText(name);
            emailet.setText(email);
		}else if(requestCode == 1 && resultCode == Activity.RESULT_OK){
			// Request 1 is AddMyfansActivity, which returns the chosen User_info under the "user"
			// extra.
			temp=(User_info) data.getSerializableExtra("user");
			nameet.setText(temp.username);
			telet.setText(temp.mobile);
			emailet.setText(temp.email);
			chadianet.setText(temp.chadian);
			// sex is used directly as an index into the gender spinner, whose entries are blank,
			// man and woman at 0, 1 and 2.
			sp2.setSelection(temp.sex);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.v2add_contact);
		params=this.getIntent().getStringExtra("params");
		partent_id=this.getIntent().getIntExtra("partent_id", 0);
		telet=(EditText)this.findViewById(R.id.editText1);
		nameet=(EditText)this.findViewById(R.id.editText2);
		emailet=(EditText)this.findViewById(R.id.editText3);
		chadianet=(EditText)this.findViewById(R.id.editText4);
		
		// The first spinner's five entries are ordered; AddFriendThread sends the selected
		// position through stringTool.num2Tee, so reordering them changes what is sent.
		List<String> list =new ArrayList<String>();
		list.add(getResources().getString(R.string.addcontact_black));
		list.add(getResources().getString(R.string.addcontact_yellow));
		list.add(getResources().getString(R.string.addcontact_blue));
		list.add(getResources().getString(R.string.addcontact_white));
		list.add(getResources().getString(R.string.addcontact_red));
		sp1=(Spinner)this.findViewById(R.id.spinner1);
		ArrayAdapter<String> adapter=new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp1.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// A fresh list is built because the first adapter still holds the previous one.
		list =new ArrayList<String>();
		list.add("");
		list.add(getResources().getString(R.string.man));
		list.add(getResources().getString(R.string.woman));
		sp2=(Spinner)this.findViewById(R.id.spinner2);
		adapter=new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp2.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		
		kind=this.getIntent().getStringExtra("kind");
		// A kind other than "phone" or "lornenex" opens no picker, and the save and add steps then
		// send no number or message for it.
		if(kind.equalsIgnoreCase("phone")){
			Intent contactPickerIntent = new Intent(Intent.ACTION_PICK);
			contactPickerIntent.setType("vnd.android.cursor.dir/contact");
            startActivityForResult(contactPickerIntent, 0);
		}else if(kind.equalsIgnoreCase("lornenex")){
			Intent intent = new Intent();
			intent.setClass(this, AddMyfansActivity.class);
			startActivityForResult(intent, 1);
		}
		// A template cached under this kind is used at once, with a fixed default otherwise, so
		// save has a template even if the fetch below never finishes.
		SharedPreferences sp= this.getSharedPreferences(dir, Context.MODE_PRIVATE);
		score_link=sp.getString(kind, "https://www.lornenex.com");
		// Without a connection the cached or default template is kept.
		if(NetCheckReceiver.isConn(this)){
			scoreLinkThread.start();
		}
	}
	
	/**
	 * True only between onResume and onPause; save shows the loading dialog only while it is true.
	 */
	boolean running=false;
	
	protected void onPause() {
		super.onPause();
		running=false;
		MobclickAgent.onPause(this);
	}
	
	protected void onResume() {
		super.onResume();
		running=true;
		MobclickAgent.onResume(this);
	}
	/**
	 * Invitation template whose placeholders save replaces; written by scoreLinkThread off the UI
	 * thread and persisted by mHandler.
	 */
	String score_link = null;
	/**
	 * Opens an SMS invitation to the typed number when the checkbox is ticked; then sets a
	 * provisional result and, when online, starts AddFriendThread.
	 */
	public void save(View v) {
		
		CheckBox cb=(CheckBox)this.findViewById(R.id.checkBox1);
		if(cb.isChecked()){
			// The smsto URI opens a compose screen addressed to the typed number, and the sms_body
			// extra prefills the text.
			Uri uri = Uri.parse("smsto:" + telet.getText().toString());
			Intent it = new Intent(Intent.ACTION_SENDTO, uri);
			String message="";
			// Each kind uses its own placeholder set: "lornenex" fills the contact name and the
			// current user name, while "phone" also fills the typed number.
			if(kind.equalsIgnoreCase("lornenex")){
				message=score_link.replace("<通讯录名称>", nameet.getText().toString());
				message=message.replace("<用户名>", User.getUserName());
			}else if(kind.equalsIgnoreCase("phone")){
				message=score_link.replace("<受邀请者姓名>", nameet.getText().toString());
				message=message.replace("<邀请者用户名>", User.getUserName());
				message=message.replace("<手机号码>", telet.getText().toString());
			}
			it.putExtra("sms_body", message);
			startActivity(it);
		}
		// This provisional result carries only the name, so the caller still gets RESULT_OK if the
		// request is not sent or fails; a success reply replaces it with one that also holds the
		// id.
		Intent intent = new Intent();
		intent.putExtra("name", nameet.getText().toString());
		AddContact.this.setResult(RESULT_OK, intent);
		if(NetCheckReceiver.isConn(this)){
			// The request is sent even when the activity is paused and no dialog is shown.
			if(running){
				showDialog(this);
			}
			new AddFriendThread().start();
		}
	}
	
	public void finish(View v) {
		finish();
	}
	/**
	 * Created with the activity but started from onCreate only when online; a Thread object cannot
	 * be started a second time.
	 */
	Thread scoreLinkThread= new Thread(){
	 	public void run() {
			try {
				String link=NetWorkGetter.score_link(kind);
				if(link!=null){
					score_link=link;
					// arg2 = 1 marks messages from this thread so mHandler leaves the loading
					// dialog alone; what 0 caches the new link and what 1 shows the generic error.
					mHandler.obtainMessage(0, 0, 1).sendToTarget();
				}else{
					mHandler.obtainMessage(1, 0, 1).sendToTarget();
				}
			} catch (NetWorkError e) {
	 			// Network errors use what 2 with the error text in obj, also tagged with arg2 = 1.
	 			Message message=mHandler.obtainMessage();
	 			message.what=2;
	 			message.arg2=1;
	 			message.obj=e.message;
	 			mHandler.sendMessage(message);
	 		}
	 	}
	 };
	 

		@SuppressLint("HandlerLeak")
		Handler mHandler=new Handler() {
			public void handleMessage(android.os.Message msg) {
				// Only AddFriendThread messages, whose arg2 stays 0, close the loading dialog.
				if(msg.arg2!=1){
					dismissDialog();
				}
				switch(msg.what){
				case 0:
					// Caching under kind lets the next onCreate start with this template.
					SharedPreferences sp= AddContact.this.getSharedPreferences(dir, Context.MODE_PRIVATE);
					sp.edit().putString(kind, score_link).apply();
					break;
				case 1:
					mToast.error(AddContact.this);
					break;
				case 2:
					mToast.show(AddContact.this, msg.obj.toString());
					break;
				// On success, toasts the server message, replaces the provisional result with the
				// name plus the new id from arg1, and closes the form.
				case 3:
					mToast.show(AddContact.this, msg.obj.toString());
					Intent intent = new Intent();
					Log.e("创建成绩卡", "id:"+msg.arg1);
					intent.putExtra("name", nameet.getText().toString());
					intent.putExtra("id", msg.arg1);
					AddContact.this.setResult(RESULT_OK, intent);
					AddContact.this.finish();
					break;
				}
			};
		};
		/**
		 * Adds the contact; the id sent is the phone number when kind is
		 * "phone" and the uid when kind is "lornenex".
		 */
		 class AddFriendThread extends Thread{
		 	
		 	/**
		 	 * Reads the form fields off the UI thread; in the "lornenex" case temp must already be
		 	 * set by the result from AddMyfansActivity, or no request is sent.
		 	 */
		 	public void run() {
		 		super.run();
		 		try {
		 			String id=null;
	        		if(kind.equalsIgnoreCase("phone")){
	        			id=telet.getText().toString();
	        		}else if (kind.equalsIgnoreCase("lornenex")){
	        			if(temp==null){
	        				mHandler.sendEmptyMessage(1);
	        				return;
	        			}
	        			id=temp.uid+"";
	        		}
	        		String zx=nameet.getText().toString();
					// Reads the form widgets from this background thread; the first spinner's
					// position goes through stringTool.num2Tee before sending.
					add_data=NetWorkGetter.add_friend(partent_id,kind,stringTool.num2Tee(sp1.getSelectedItemPosition(),AddContact.this),id,zx);
	        		// A null reply is reported as the generic error, what 1; otherwise the new id
	        		// goes into arg1 and the server message into obj for what 3.
	        		if(add_data!=null){
	        			Message obtainMessage = mHandler.obtainMessage(3);
	        			obtainMessage.arg1=add_data.id;
	        			obtainMessage.obj=add_data.message;
	        			mHandler.sendMessage(obtainMessage);
	        		}else{
	        			mHandler.sendEmptyMessage(1);
	        		}
	        	} catch (NetWorkError e) {
	        		// arg2 is left at 0, so unlike scoreLinkThread errors this one also closes the
	        		// dialog.
	        		Message message=mHandler.obtainMessage();
	        		message.what=2;
	        		message.obj=e.message;
	        		mHandler.sendMessage(message);
	        	}
		 	}
		}
		 
		private void dismissDialog() {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}

		/**
		 * Reuses one dialog per activity; a second call while it is showing does nothing, and the
		 * dialog can be cancelled with back but not by touching outside it.
		 */
		private void showDialog(Context context) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				return;
			}

			if (loadingDialog == null) {
				loadingDialog = LoadingDialog.create(context, "");
				loadingDialog.setCancelable(true);
				loadingDialog.setCanceledOnTouchOutside(false);
			}

			loadingDialog.show();

		}
}
