/*
 * Shows a paged list of comments for one course. onCreate sets the layout, finds the XListView and
 * reads kecheng_id before calling super.onCreate, so the base class finds lv ready. client() then
 * starts loading, and the base class calls net(page) to fetch each page with teach_comment_list.
 * init attaches the adapter and opens a user's page when a row is tapped.
 */
package com.mivilia.teach;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.usercenter.UserCenterActivity;

public class TeachCommentListActivity extends XListViewActivity
{
    private static final String TAG = "TeachCommentListActivit";
    String kecheng_id;

    @Override
    public void init()
    {
        adapter = new TeachCommentListAdapterNew(list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Positions are shifted by one for the XListView header row, and the row item is
                // cast to Teach to read its uid.
                startActivity(new Intent(TeachCommentListActivity.this, UserCenterActivity.class).putExtra("uid",
                        ((Teach) list.get(position - 1)).uid));
            }
        });
    }

    @Override
    public Object net(int page)
    {
        return NetWorkGetter.teach_comment_list(kecheng_id, page);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        Log.e(TeachCommentListActivity.TAG, "onCreate: " + getClass().getName());
        setContentView(R.layout.teach_comment_list);
        lv = (XListView) findViewById(R.id.xListView1);
        // Must be set before client(), because net reads it for every page.
        kecheng_id = getIntent().getStringExtra("kecheng_id");
        super.onCreate(savedInstanceState);
        client();
    }
}
