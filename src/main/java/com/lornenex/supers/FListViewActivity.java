/*
 * Abstract paged list screen on top of DefaultActivity. onCreate wires the FXListView to this
 * activity and creates a NetTaskRunner that reports back through suc and complete. Pull gestures
 * request page 1 or the page after local_page. suc replaces the list and calls init on page 1, or
 * prepends later pages. complete stops both indicators and stamps the time. Subclasses implement
 * init, which runs after page 1 arrives.
 */
package com.lornenex.supers;

import android.os.Bundle;
import android.util.Log;
import android.widget.BaseAdapter;

import com.lornenex.view.xlistview.FXListView;
import com.mivilia.R;

import java.util.Calendar;
import java.util.List;

public abstract class FListViewActivity extends DefaultActivity implements FXListView.XListViewListener, NetTaskRunner.TaskCallback {
    protected NetTaskRunner xt;
    protected int local_page = 1;
    protected FXListView lv;
    protected BaseAdapter adapter;
    protected List list;

    public void client() {
        xt.load(this, local_page);
    }

    @Override
    public void onLoadMore() {
        local_page = 1;
        if (!xt.loadWithDialog(this, local_page, false)) lv.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        if (!xt.loadWithDialog(this, local_page + 1, false)) lv.stopRefresh();
    }

    @Override
    public void suc(Object result, int page) {
        List _list = (List) result;
        // Example: page 2 with 5 items moves local_page to 2 and inserts them at the front. An
        // empty result on any page disables pull refresh.
        if (page == 1) {
            list = _list;
            init();
            if (_list.size() != 0) {
                lv.setPullRefreshEnable(true);
                return;
            }
        } else {
            if (_list.size() != 0) {
                local_page++;
                list.addAll(0, _list);
                if (adapter != null) adapter.notifyDataSetChanged();
                return;
            }
        }
        lv.setPullRefreshEnable(false);
    }

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass may set lv before calling super.onCreate; otherwise the lookup needs
        // setContentView done first.
        if (lv == null) lv = (FXListView) findViewById(R.id.FXListView1);
        if (lv != null) {
            lv.setPullRefreshEnable(true);//设置下拉刷新
            lv.setXListViewListener(this);//下拉监听事件
        } else {
            Log.e(this.getClass().toString(), "must find XListView before call onCreat");
        }
        xt = new NetTaskRunner().setCallback(this);
    }

    /**
     * 做完所有刷新 完成时调用
     */
    @Override
    public void complete() {
        onLoad();
    }

    public Object getItem(int position) {
        if (adapter != null) {
            return adapter.getItem(position);
        }
        return null;
    }

    /**
     * Stops both load indicators and shows the current time as hour:minute:second, with no zero
     * padding.
     */
    private void onLoad() {
        lv.stopLoadMore();
        lv.stopRefresh();
        Calendar c = Calendar.getInstance();
        lv.setRefreshTime(c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND));//设置最近的加载时间
    }
}
