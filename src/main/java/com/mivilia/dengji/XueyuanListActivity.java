/*
 * Shows the students of one unit in a grid, loading pages by uid, unit_id and page. Paging comes
 * from raw touch events on the grid: a move below the press point reloads page 1, and any other
 * move asks for the next page and appends it. onStart loads page 1. showData fills the shared
 * list, creates or notifies the adapter, and sets item clicks that open the student's space.
 */
package com.mivilia.dengji;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import navigation.SpaceActionHelper;

/**
 * 学员列表
 */
public class XueyuanListActivity extends Activity implements View.OnClickListener {
    private ImageView barBack;
    private ImageView barShare;
    private TextView barTitle;
    private GridView gradView;
    private CankaoStudentInfo info;
    private String unit_id;
    private XueyuanListAdapter xueyuanListAdapter;
    private List<CankaoStudentInfo.DataBean.ListDataBean> list=new ArrayList<>();
    private int page=1;
    private String uid="";
    private boolean isLoadMore=false;
    /**
     * lastY is set only on press, so each move is measured from the press point. Example: press at
     * y=300; a move to 310 gives deltaY 10 and reloads page 1; a move to 290 gives -10 and loads
     * the next page.
     */
    private int lastY = -1;
    private int downX;
    private int downY;
    private int moveX;
    private int moveY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xueyuan_list);
        initView();
    }

    private void initView() {
        barBack = (ImageView) findViewById(R.id.bar_back);

        barShare = (ImageView) findViewById(R.id.bar_share);
        barTitle = (TextView) findViewById(R.id.bar_title);

        barShare.setVisibility(View.GONE);
        barBack.setOnClickListener(this);

        gradView= (GridView) findViewById(R.id.gradview);
        uid=User.user!=null ? User.getUidString():"";
        unit_id = getIntent().getStringExtra("unit_id");

        Log.e("参数===", "uid====" + uid + "unit_id" + unit_id);

        gradView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN://按下事件
                        downX = (int) event.getX();//获取X坐标
                        downY = (int) event.getY();//获取Y坐标

                        lastY = downY;

                        break;
                    case MotionEvent.ACTION_MOVE://滑动事件
                        moveX = (int) event.getX();//获取X坐标
                        moveY = (int) event.getY();//获取Y坐标

                        // Every move event that passes the info check starts a request, so one
                        // drag can send several.
                        int deltaY = moveY - lastY;

                        // A deltaY of 0 takes the load-more branch.
                        if (deltaY > 0) {
                            // 刷新页面
                            Log.e("方向1111111111111","下啦刷新");
                            // initData clears info and suc sets it again, so move events are
                            // ignored until the previous request has stored a response.
                            if(info==null){
                                return false;
                            }
                            page = 1;
                            isLoadMore = false;
                        } else {
                            // 加载页面
                            Log.e("方向222222222222222","上啦加载");
                            if(info==null){
                                return false;
                            }
                            page++;
                            isLoadMore = true;
                        }
                        initData();

                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                // Returning false lets the grid still scroll and deliver item clicks.
                return false;
            }
        });
    }

    private void initData() {
        Log.e("接口参数","uid=="+uid+"id===" + unit_id +"page=="+page);
        // This null acts as the in-flight marker checked by the touch listener.
        info = null;
        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
            @Override
            public Object net() {
                return NetWorkGetter.cankao_studengt_list(uid, unit_id, page+"");
            }

            @Override
            public void suc(Object o) {
                info = (CankaoStudentInfo) o;

                if (info.error == 0) {
                    showData();
                } else {
                    ToastUtils.toast(XueyuanListActivity.this, "" + info.message);
                }
            }
        }).client(this);
    }

    private void showData() {
        if (info.data!=null){
            barTitle.setText(info.data.page_title);
        }
        // A missing data block is treated like an empty page.
        List<CankaoStudentInfo.DataBean.ListDataBean> list_data = info.data != null ? info.data.list_data : null;
        Log.e("info=====",""+list_data);
        if(list_data!=null){

            if (isLoadMore) {
                list.addAll(list_data);
            } else {
                list.clear();
                list.addAll(info.data.list_data);
            }

            if (xueyuanListAdapter==null){
                xueyuanListAdapter=new XueyuanListAdapter(XueyuanListActivity.this,list);
                gradView.setAdapter(xueyuanListAdapter);
            }else {
                xueyuanListAdapter.notifyDataSetChanged();
            }
        }else {
            // The page stays incremented after an empty page. Example: if page 3 comes back empty,
            // the next upward move requests page 4.
            ToastUtils.toast(this, page == 1 ? "暂无学员！" : "没有更多学员！");

        }

        // 设置条目点击监听
        gradView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int location, long arg3) {
                // A row with an empty uid does nothing. A null uid throws here.
                if (!list.get(location).uid.isEmpty()) {
                    SpaceActionHelper.open(XueyuanListActivity.this, list.get(location).space_action, list.get(location).space_action_id, list.get(location).space_action_text, list.get(location).uid);

                }
            }

        });


    }
    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the first page each time the screen becomes visible.
        page = 1;
        isLoadMore = false;
        initData();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bar_back) {
            finish();
        }
    }
}
