/*
 * Lists the schools of the user whose id arrives as the "uid" extra. The activity is its own
 * DataLoader callback: net() fetches the list, and suc binds it and opens the detail screen with
 * the tapped school's school_id. The add button is shown only when User.isMe(uid) is true.
 */
package com.mivilia.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkGetter;

import java.util.List;

public class UsercenterSchoolListActivity extends DefaultActivity implements DataLoader.DataCallback {

    private static final String TAG = "UsercenterSchoolListAct";
    ListView listView;
    UsercenterSchoolListAdapter adapter;
    List<UserCenterPhoto>  list;
    String uid ;
    public void add(View view){
        startActivity(new Intent(this, UsercenterSchoolAddActivity.class));
    }

    @Override
    public Object net() {
        return NetWorkGetter.school_list(uid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: " + getClass().getName());
        setContentView(R.layout.usercenter_school_list);
        listView = (ListView) findViewById(R.id.listView);
        uid = getIntent().getStringExtra("uid");
        if (!User.isMe(uid)) {
            findViewById(R.id.add).setVisibility(View.GONE);
        } else {
            findViewById(R.id.add).setVisibility(View.VISIBLE);
        }
        new DataLoader().setDefaultThreadListener(this).client(this);
    }

    /**
     * Reloads when the activity returns to the front, such as after coming back from
     * UsercenterSchoolAddActivity, so a newly added school appears.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        new DataLoader().setDefaultThreadListener(this).client(this);
    }

    @Override
    public void suc(Object s) {
        // Each load builds a new adapter; list is kept in the field so the click listener reads
        // the entry from the current load.
        list = (List<UserCenterPhoto>) s;
        adapter = new UsercenterSchoolListAdapter(list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            startActivity(new Intent(UsercenterSchoolListActivity.this, UsercenterSchoolDetailActivity.class).putExtra("school_id" , list.get(position).school_id));
        });
    }
}
