/*
 * Lists rows for one level, fetched from the network each time the fragment starts. onCreate keeps
 * the host activity and onCreateView reads the level and user id, both of which getData needs
 * before onStart runs it. A response with error 0 goes to showData; any other shows its message as
 * a toast. showData refills the one list shared with the adapter and can replace the activity's
 * bar title.
 */
package com.mivilia.dengji;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class ShizhanFragment extends Fragment {
    private ListView listview;
    private ShizhanAdapter shizhanAdapter;
    // 网络请求返回数据
    private DengjishizhanGradeDetailInfo info;
    // 传过来的等级
    private String dengjiValue;
    //接收用户
    private String uid;
    /**
     * Made once for the fragment's life and handed to the adapter once, which is why showData
     * refills it in place.
     */
    private List<DengjishizhanGradeDetailInfo.DataBean.ListDataBean> list = new ArrayList<>();
    private Activity activity;
    // 网络请求需要的参数
    private String type = "1";



    private void getData()
    {
        // net performs the request and suc receives whatever net returned, which must be a
        // DengjishizhanGradeDetailInfo or the cast fails.
        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

            @Override
            public Object net() {

                return NetWorkGetter.dengji_list_detail2(uid, dengjiValue,type
                );

            }

            @Override
            public void suc(Object data) {
                info = (DengjishizhanGradeDetailInfo) data;
                if (info.error==0)
                {
                    showData(info);
                }
                else
                {
                    // Appending "" turns a null message into the text "null" instead of throwing.
                    ToastUtils.toast(activity, info.message+"");
                }

            }
        }).client(activity);
    }

    /**
     *  获取所依附的Activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so getData, showData and the adapter share one activity reference.
        activity = getActivity();
    }
    /**
     * 创建View
     */

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View convertView =  inflater.inflate(R.layout.jinneng_fragemtn_view_listview, null);
        listview = (ListView) convertView.findViewById(R.id.listview);
        Bundle bd = getArguments();
        // getArguments must be non-null or this throws; a missing key gives an empty level.
        dengjiValue = bd.getString("dengji_value","");
        // A "touid" extra on the host activity's intent wins over the signed-in user. With no user
        // and no extra the id is "0", and a "touid" of "42" is used even when a user is signed in.
        uid = User.user!=null?User.getUidString():"0";
        Intent it = getActivity().getIntent();

        if (it.hasExtra(("touid")))
        {
            uid = it.getStringExtra("touid");
        }
        return convertView;
    }



    @Override
    public void onStart() {
        super.onStart();
        // Refetching on every start reloads the rows after returning to this screen, and the clear
        // in showData stops the results from piling up.
        getData();
    }

    /**
     * 加载数据
     */


    protected void showData(DengjishizhanGradeDetailInfo info2) {
        //顶部文字说明
        if (!info2.data.page_title.isEmpty())
        {
            // page_title must be non-null. Only a non-empty title replaces bar_title, a view
            // looked up in the host activity, not in this fragment.
            String str = info2.data.page_title;
            ((TextView)activity.findViewById(R.id.bar_title)).setText(str);
        }

        // The list is cleared and refilled in place so the adapter, which keeps the same list
        // reference, sees the new rows; an empty result also refreshes an existing adapter so
        // the old rows are removed.
        if (info2.data.list_data!=null)
        {
            // A null list_data skips this block entirely, so the rows already shown stay in place.
            list.clear();
            list.addAll(info2.data.list_data);
            if (list!=null&&list.size()>0)
            {
                // The first non-empty result makes and attaches the adapter; later results only
                // tell it the shared list changed.
                if (shizhanAdapter==null)
                {
                    shizhanAdapter = new ShizhanAdapter(activity, list);
                    listview.setAdapter(shizhanAdapter);
                }
                else
                {
                    shizhanAdapter.notifyDataSetChanged();
                }

            }
            else if (shizhanAdapter!=null)
            {
                shizhanAdapter.notifyDataSetChanged();
            }
        }
    }
}
