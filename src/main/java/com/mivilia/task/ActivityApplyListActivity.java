/*
 * Shows the applicant list of one activity, whose id comes from the "id" extra, and reloads it
 * from the network on each resume. DataLoader calls net() for the data and hands the result to
 * suc(). suc() builds a fresh adapter and makes the header button visible only when the response's
 * uid_is_activity flag is set. The button works in two steps: the first tap switches the adapter
 * into its status mode, and later taps open the scanning screen for the same id.
 */
package com.mivilia.task;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.cover.friendlist.UserInfo;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.usercenter.UserCenterActivity;

/**
活动的报名
 */
public class ActivityApplyListActivity extends DefaultActivity implements DataLoader.DataCallback{

    private static final String TAG = "ActivityApplyListActivi";
    String id;
    ActivityApplyListAdapter adapter;
    /**
     * Passed into each new adapter, so the mode chosen by the first tap survives every reload in
     * onResume.
     */
    boolean showApply = false;//显示是否点名

    /**
     * The button is hidden until suc() shows it, and suc() sets adapter in the same call, so
     * adapter is set by the time this can run.
     */
    public void more(View view) {
        if (!showApply) {
            showApply = true;
            ((ImageButton)view).setBackgroundResource(R.drawable.task_applist_saomiao_btn);
            adapter.showApply = showApply;
            adapter.notifyDataSetChanged();
        }else{
            // The scanning screen reads "activity_id", so the id is passed under that key.
            Intent intent = new Intent(this, ActivityQiandaoAddActivity.class).putExtra("activity_id", id);
            startActivity(intent);
        }
    }

    @Override
    public Object net() {
        return NetWorkGetter.activity_apply_list(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: "+getClass().getName() );
        setContentView(R.layout.a_default_list);
        ((ImageButton)findViewById(R.id.more)).setBackgroundResource(R.drawable.task_applist_manager_btn);
        ((TextView)findViewById(R.id.title)).setText(getResources().getString(R.string.task_canyulist));
        // Hidden until a response with uid_is_activity arrives.
        findViewById(R.id.more).setVisibility(View.GONE);
        // The extra is read before the first load because net() needs it, and onResume always runs
        // after onCreate.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list after returning from the
        // scanning screen, which finishes itself once a scan is recorded.
        new DataLoader().setDefaultThreadListener(this).client(this);
    }

    @Override
    public void suc(Object data) {
        Activity_apply_list ret = (Activity_apply_list)data;
        // When the flag is false, the button stays in whatever visibility it already had.
        if(ret.uid_is_activity){
            ((ImageButton)findViewById(R.id.more)).setVisibility(View.VISIBLE);
        }
        ListView lv = (ListView)findViewById(R.id.listView1);
        adapter = new ActivityApplyListAdapter(ret.list, showApply);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener's own id parameter hides the field, so only the row's uid is used
                // here, read from the adapter set at the latest load.
                Intent intent = new Intent(ActivityApplyListActivity.this, UserCenterActivity.class).putExtra("uid", ((UserInfo)adapter.getItem(position)).uid);
                startActivity(intent);
            }
        });
    }
}
