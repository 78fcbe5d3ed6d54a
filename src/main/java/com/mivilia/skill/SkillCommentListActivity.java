/*
 * Shows a paged list of comments on one skill article and lets a logged-in user post a new
 * comment. onCreate reads the article id from the launching Intent, binds the list view, runs the
 * inherited setup and then calls client() to start loading. net(index) requests one page of
 * comments for that id, and init() attaches the adapter over the inherited list. comment_add opens
 * a dialog whose title counts down from 1000 characters; publishing a comment runs the request
 * through a DataLoader while a loading dialog is shown.
 */
package com.mivilia.skill;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.supers.DataLoader;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.tool;

import app.loading.LoadingDialog;

public class SkillCommentListActivity extends XListViewActivity{
	String skill_arc_id; 
	int num;
	EditText et;
	CheckBox agreeCheckBox;
	AlertDialog commentDialog;
	@Override
	protected void onCreate(Bundle arg0) {
		// The layout and lv are bound before super.onCreate, so the list view already exists when
		// the inherited setup runs.
		setContentView(R.layout.skill_comment_list);
		// The same id is used for every page request and for new comments; it is null if the
		// launching Intent carried no "skill_arc_id".
		skill_arc_id=getIntent().getStringExtra("skill_arc_id");
		lv = (XListView) this.findViewById(R.id.xListView1);

		super.onCreate(arg0);
		client();
	}
	/**
	 * Created once and reused, so repeated publishes do not stack loading dialogs.
	 */
	private Dialog loadingDialog;    
    private void dismissDialog(){
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }
    private void showDialog(Context context){
        // Returning early while the dialog is visible keeps a second show() from running over one
        // already on screen.
        if(loadingDialog != null && loadingDialog.isShowing()){
            return;
        }
        if (loadingDialog == null){
            loadingDialog = LoadingDialog.create(context, "");
            // The back key can dismiss the dialog, but a tap outside it cannot.
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
        
    }
	public void comment_add(View v){
		// A user who is not logged in is sent to the login screen and no dialog is built.
		if(User.user==null){
			Intent intent=new Intent();
            intent.setClass(this,LoginActivity.class);
            startActivity(intent);
		}else{
			LinearLayout linearLayout=new LinearLayout(this);		
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			
			// Reset to the full 1000 each time a dialog opens, so a count from an earlier dialog
			// does not carry over.
			num=1000;
			et=new EditText(this);
			et.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						// remaining characters shown in the dialog title
						num= 1000-s.length();
						// commentDialog is assigned below before the dialog is shown, so it is set
						// by the time the user can type.
						commentDialog.setTitle(getResources().getString(R.string.shengyu)+num+getResources().getString(R.string.words));
					}							
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {}						
					@Override
					public void afterTextChanged(Editable s) {}
				}); 
		
			linearLayout.addView(et);
			commentDialog = new AlertDialog.Builder(SkillCommentListActivity.this).setTitle(getResources().getString(R.string.shengyu1000))
				.setIcon(android.R.drawable.ic_dialog_info)
				.setView(linearLayout)										
				.setPositiveButton(getResources().getString(R.string.publish), 
										new DialogInterface.OnClickListener() {										
											@Override
											public void onClick(DialogInterface dialog, int which) {												
												// num is reset when each dialog is opened and
												// updated by typing, so it reflects this dialog's
												// text.
												if (num<0) {
													// The comment is refused only when it is over the
													// limit, for example 1005 characters gives num = -5;
													// an empty comment still passes this check.
													Toast.makeText(SkillCommentListActivity.this, getResources().getString(R.string.chaochu_restriction), Toast.LENGTH_LONG).show();
													Log.d("release", "超出字数限制");
												} else {			
												   showDialog(SkillCommentListActivity.this);
												   new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
										              @Override public Object net() {
										            	  	// The typed text is passed through tool.urlCode
										            	  	// before it goes into the request, together with the
										            	  	// article id and the current user's id.
										            	  	return NetWorkGetter.comment_add(skill_arc_id, User.getUidString(), tool.urlCode(et.getText().toString()));
										             }
										             @Override public void suc(Object object){}
										            }).client(SkillCommentListActivity.this);
												   
												}												
											}
				}).setNegativeButton(getResources().getString(R.string.cancle), null).create();			
			commentDialog.show();
		}
	}
	@Override
	public Object net(int index) {
		// Each page is fetched by its index for the same article id.
		return NetWorkGetter.comment_list(skill_arc_id,index);
	}
	@Override
	public void init() {
		adapter = new SkillCommentListAdapter(list);
		lv.setAdapter(adapter);
	}

}
