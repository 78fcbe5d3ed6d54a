/*
 * Fragment that lists a user's test records in a ListView. The target uid comes from the "uid"
 * argument, read in onCreateView. On each onStart the records are requested through DataLoader,
 * passing the logged-in user's uid, or "0" when there is none. When the result has error 0, its
 * list_data is copied into the list shared with CepingRecoderAdapter. Otherwise the server message
 * is shown as a toast.
 */
package com.mivilia.usercenter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CepingRecoderFragment extends Fragment {

    private static final String TAG ="CepingRecoderFragment" ;
    private ListView listview;
    private CepingRecoderAdapter cepingRecoderAdapter;
    private List<SpaceJinengtestInfo.DataBean.ListDataBean>
            list = new ArrayList<SpaceJinengtestInfo.DataBean.ListDataBean>();
    private String uid;
    /**
     * Stored in onCreate so the load callback and the adapter have a context.
     */
    private Activity activity;


    // 获取能力测试记录
    private void getData()
    {
        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback()
        {
            // suc casts the result to SpaceJinengtestInfo, so net must return that type.
            private SpaceJinengtestInfo info;

            @Override
            public Object net()
            {
                if(null == User.user){
                    return NetWorkGetter.space_jineng_test("0",uid);
                }
                return NetWorkGetter.space_jineng_test(User.getUidString(),uid);
            }

            @Override
            public void suc(Object obj)
            {
                info = (SpaceJinengtestInfo) obj;
                Log.e(TAG,"==SpaceJinengtestInfo:"+info.toString());
                if(info.error == 0){
                    showData(info);
                }else {
                    // Appending "" turns a null message into the text "null" instead of passing
                    // null.
                    ToastUtils.toast(activity,info.message+"");
                }
            }
        }).client(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jinneng_fragemtn_view_listview, null);
        listview = (ListView) view.findViewById(R.id.listview);
        // Throws if the fragment was created without arguments; if the key is missing, uid is
        // null.
        uid = getArguments().getString("uid");
        Log.e(TAG, "onCreateView: uid:" + uid);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the fragment reloads the records.
        getData();
    }

    protected void showData(SpaceJinengtestInfo info)
    {
        // A null list_data leaves the previous rows in place.
        if(info.data.list_data != null){
            list.clear();
            list.addAll(info.data.list_data);
        }
        // The adapter is built only on the first non-empty result. Later results only notify it,
        // because it holds this same list object. An empty result after data also notifies it, so
        // the old rows are removed.
        if(list != null && list.size() > 0){
            if(cepingRecoderAdapter == null){
                cepingRecoderAdapter = new CepingRecoderAdapter(activity,list);
                listview.setAdapter(cepingRecoderAdapter);
            } else {
                cepingRecoderAdapter.notifyDataSetChanged();
            }
        } else if(cepingRecoderAdapter != null){
            cepingRecoderAdapter.notifyDataSetChanged();
        }

    }



}
