package com.mivilia.fancygolf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.bean.FancyGolfBean;
import com.mivilia.bean.FancyUserMoney;
import com.mivilia.network.NetWorkGetter;

import java.util.ArrayList;
import java.util.List;

/**
 * Video list of a fancy-golf event (the "vid" extra): rows in FancyGolfAdapter, tips paid from the
 * user's coin balance, which is held here for the adapter and the comment screen.
 */
public class FancyGolfActivity extends DefaultActivity implements DataLoader.DataCallback {

    /** The user's coin balance, read by FancyGolfAdapter and CommentActivity. */
    public static int userMiviliaBi = 0;
    /** "Y" when coins can be earned by sharing; picks the low-balance message. */
    public static String isShare = "";

    private String vid;
    private final List<FancyGolfBean.VideoInfo> list = new ArrayList<>();
    private FancyGolfAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fancy_golf_list);
        vid = getIntent().getStringExtra("vid");
        if (vid == null) {
            vid = "";
        }
        adapter = new FancyGolfAdapter(this, list);
        ((ListView) findViewById(R.id.listview)).setAdapter(adapter);
        new DataLoader().setDefaultThreadListener(this).client(this);
        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
            @Override
            public Object net() {
                return NetWorkGetter.mivilia_money(User.getUidString());
            }

            @Override
            public void suc(Object obj) {
                FancyUserMoney money = (FancyUserMoney) obj;
                userMiviliaBi = Integer.parseInt(money.data.data_info.mivilia_money);
                isShare = money.data.data_info.money_status;
            }
        }).client(this);
    }

    @Override
    public Object net() {
        return NetWorkGetter.video_list_new(User.getUidString(), "1", "", vid);
    }

    @Override
    public void suc(Object result) {
        FancyGolfBean bean = (FancyGolfBean) result;
        list.clear();
        if (bean != null && bean.data != null && bean.data.list_data != null) {
            list.addAll(bean.data.list_data);
        }
        adapter.notifyDataSetChanged();
    }

    /** Opens the upload screen for this event. */
    public void upload(View view) {
        startActivity(new Intent(this, UploadVideoActivity.class).putExtra("vid", vid));
    }

    /** CommentActivity returns the coins just tipped and the row's position; the row's total grows by them. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1 && data != null) {
            int position = Integer.parseInt(data.getStringExtra("position"));
            FancyGolfBean.VideoInfo info = list.get(position);
            int total = info.money_total == null || info.money_total.isEmpty() ? 0 : Integer.parseInt(info.money_total);
            info.money_total = String.valueOf(total + Integer.parseInt(data.getStringExtra("sumMoney")));
            adapter.notifyDataSetChanged();
        }
    }
}
