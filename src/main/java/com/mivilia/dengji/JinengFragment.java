/*
 * Fetches one list of grade detail entries each time the fragment starts and shows them with
 * JinengAdapter. onCreate keeps the host activity, onCreateView reads the dengji_value argument
 * and picks the uid, and onStart runs getData on a DataLoader. On success showData sets the host's
 * bar_title and refills the list shared with the adapter.
 */
package com.mivilia.dengji;

import android.annotation.SuppressLint;
import android.app.Activity;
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

/**
 * 技能
 */

public class JinengFragment extends Fragment {

    private Activity activity;
    private JinengAdapter jinengAdapter;
    private ListView listview;
    private String dengjiValue;
    private String uid;
    /**
     * Handed to JinengAdapter; it is only cleared and refilled, never replaced, so the adapter
     * always reads current data.
     */
    private List<DengjiGradeDetailInfo.DataBean.ListDataBean> list = new ArrayList<>();
    private String type = "0";
    private DengjiGradeDetailInfo info;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jinneng_fragemtn_view_listview, null);
        listview = (ListView) view.findViewById(R.id.listview);

        dengjiValue = getArguments().getString("dengji_value", "");
        // The uid comes from the host intent's touid extra when present, otherwise from the
        // logged-in user, otherwise "0".
        uid = User.user != null ? User.getUidString() : "0";
        if (getActivity().getIntent().hasExtra("touid")) {
            uid = getActivity().getIntent().getStringExtra("touid");
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this fragment refetches the list.
        getData();
    }

    private void getData() {
        new DataLoader()
                .setDefaultThreadListener(new DataLoader.DataCallback() {
                    @Override
                    public Object net() {
                        return NetWorkGetter.dengji_list_detail(uid, dengjiValue, type);
                    }

                    @Override
                    public void suc(Object object) {
                        info = (DengjiGradeDetailInfo) object;
                        // An error of 0 means success; any other value toasts the server message
                        // and leaves the current rows untouched.
                        if (info.error == 0) {
                            showData(info);
                        } else {
                            ToastUtils.toast(activity, "" + info.message);
                        }
                    }
                }).client(activity);
    }

    protected void showData(DengjiGradeDetailInfo info) {
        // bar_title is looked up in the host activity, not in this fragment's view, and changes
        // only when page_title is non-empty.
        if(!info.data.page_title.isEmpty()){
            TextView title = (TextView) activity.findViewById(R.id.bar_title);
            title.setText(info.data.page_title);
        }
        // A null list_data leaves everything as is; an empty one clears the rows and notifies an
        // existing adapter, but creates none if no data was shown before.
        if (info.data.list_data != null) {
            list.clear();
            list.addAll(info.data.list_data);
            if (list != null && list.size() > 0) {
                if (jinengAdapter == null) {
                    jinengAdapter = new JinengAdapter(activity, list);
                    listview.setAdapter(jinengAdapter);
                } else {
                    jinengAdapter.notifyDataSetChanged();
                }
            } else if (jinengAdapter != null) {
                jinengAdapter.notifyDataSetChanged();
            }
        }
    }
}
