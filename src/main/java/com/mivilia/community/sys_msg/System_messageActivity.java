/*
 * Shows a list of system messages that is fetched off the main thread and then bound to a
 * ListView. onCreate starts a background thread only when a network connection is detected;
 * otherwise no dialog or list appears. The thread stores its result in the shared list field and
 * posts a code to mHandler, which dismisses the progress dialog on the main thread and then builds
 * the list or shows a toast. Tapping a row either opens a detail screen or hands off to FocusLink,
 * depending on the row's action.
 */
package com.mivilia.community.sys_msg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mivilia.FocusLink;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.tool.mDialog;
import com.mivilia.tool.mToast;
import com.mivilia.vo.Sys_msg_list_line;

import java.util.List;

/**
 * 系统消息 
 *
 */

public class System_messageActivity extends Activity {

    private String uid;
    List<Sys_msg_list_line> list;
    System_messageAdapter adapter;
    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.communitycenter_message_sysmsg);
        uid = this.getIntent().getStringExtra("uid");
        if(NetCheckReceiver.isConn(this)){
        	mDialog.show(this);
            SysMsgListThread t1 = new SysMsgListThread();
            t1.start();	
        }
    }
    
    
    /**
     * Runs the network call off the UI thread; its only output is the list field plus a message
     * code: 0 for data, 1 for a null result, 2 for a NetWorkError.
     */
    class SysMsgListThread extends Thread{
        public void run()
        { 
        	super.run();
            try {
                list = NetWorkGetter.sys_msg_list(User.user.uid+"");
                 if(list != null)
                     mHandler.sendEmptyMessage(0);
                 else
                     mHandler.sendEmptyMessage(1);
            }catch (NetWorkError e) {
                // The error's message text travels in obj, and case 2 toasts it.
                mHandler.sendMessage(mHandler.obtainMessage(2,e.message));
            }
        }
    }
    
    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper and
     * handleMessage can touch views safely.
     */
    Handler mHandler = new Handler(){
        public void handleMessage(Message msg) {
            // Dismissing first means every outcome, success or failure, clears the dialog shown in
            // onCreate.
            mDialog.dismiss(System_messageActivity.this);
            switch (msg.what) {
           
            case 0:
                init();
                break;
            case 1:
                mToast.error(System_messageActivity.this);
                break;
            case 2:
                mToast.show(System_messageActivity.this,msg.obj.toString());
                break;
            case 3:
                adapter.notifyDataSetChanged();
                break;
            case 4:
                mToast.OutOfMemoryError(System_messageActivity.this);
                break;

            default:
                break;
            }
        };
    };
    
    /**
     * Must run only after list has been filled, since both the adapter and the click handler read
     * it.
     */
    void init(){
        ListView lv = (ListView) findViewById(R.id.listView1);
        adapter = new System_messageAdapter(this,list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                long arg3) {
                // The position indexes the same list the adapter was built from.
                Sys_msg_list_line temp = list.get(position);
                if(temp.action.equalsIgnoreCase("system_msg")){
                    startActivity(new Intent(System_messageActivity.this,System_messageDetailActivity.class).putExtra("info", temp));
                }else{
                    // For most actions the numeric id goes to FocusLink as a string, such as 15
                    // becoming "15". For "wap" the title is sent instead.
                    String str = temp.id+"";
                    if (temp.action.equalsIgnoreCase("wap")) {
                    	str=temp.title;
					}
                    FocusLink.focus_link(System_messageActivity.this,temp.action,str,"");
                }

            }
        });
    }
    
    /**
     * The single View parameter fits the form Android requires for an onClick handler named in a
     * layout.
     */
    public void finish(View v){
        finish();
    }
}
