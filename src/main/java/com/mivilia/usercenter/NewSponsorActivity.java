/*
 * Lists the sponsors of the user whose id arrives in the "uid" extra as a grid of logos. The owner
 * can switch into a delete mode or open the add screen. onResume reloads the list every time and
 * rebuilds the grid in view mode, dropping any pending deletions. The manage button in tube()
 * either opens a two-choice popup in view mode or, in delete mode, sends all collected ids in one
 * request. The data field is shared by the adapter and the item click handler, so both read the
 * same list.
 */
package com.mivilia.usercenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.bobao.BoBaoBigPhotoActivity;
import com.mivilia.customview.TwoSelectPop;
import com.mivilia.network.Method;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;

import java.util.ArrayList;
import java.util.List;

import app.loading.LoadingDialog;

public class NewSponsorActivity extends DefaultActivity {
    /**
     * Current sponsors. Each reload replaces this list and delete taps shrink it in place, so grid
     * positions index straight into it.
     */
    private List<SponsorInfo.DataBean> data;
    private SponsorAdapter adapter;
    private String uid;
    /**
     * Screen mode: 0 is browsing and 1 is deleting. tube() branches on it, while the adapter keeps
     * its own copy of the mode, given when it is built.
     */
    private int type = 0;
    private TwoSelectPop pop;
    private Dialog loadingDialog;
    private GridView gridView;
    private TextView txt_tube;
    /**
     * Ids of sponsors removed from the grid but not yet sent. The list is cleared after a reload
     * or after a delete request succeeds.
     */
    private List<String> deleteList;
    private static final String TAG = "NewSponsorActivity";

    /**
     * Popup handler. "one" enters delete mode by swapping in an adapter that shows delete icons
     * and relabelling the button as save. "two" opens NewAddSponsorActivity; any sponsor added
     * there shows up through the reload in onResume.
     */
    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.one:
                    pop.dismiss();
                    type = 1;
                    adapter = new SponsorAdapter(NewSponsorActivity.this, 1);
                    gridView.setAdapter(adapter);
                    txt_tube.setText(getString(R.string.save));

                    break;
                case R.id.two:
                    pop.dismiss();
                    Intent intent = new Intent(NewSponsorActivity.this, NewAddSponsorActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };

    @Override
    public void finish(View v) {
        finish();
    }

    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: " + getClass().getName());
        setContentView(R.layout.activity_sponsor);
        uid = getIntent().getStringExtra("uid");
        Log.e("uid", uid + "");
        initView();
        initData();
    }

    private void initView() {
        gridView = (GridView) findViewById(R.id.gridView);
        txt_tube = (TextView) findViewById(R.id.txt_tube);
        // Only the profile owner sees the manage button, so only the owner can reach delete or
        // add.
        if (User.isMe(uid)) {
            txt_tube.setVisibility(View.VISIBLE);
        } else {
            txt_tube.setVisibility(View.GONE);
        }
        // Opens the tapped logo full screen, passing both its small and its big image address.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NewSponsorActivity.this, BoBaoBigPhotoActivity.class);
                intent.putExtra("pic", data.get(position).getZanzhushang_logo());
                intent.putExtra("pic_big", data.get(position).getZanzhushang_logo_big());
                startActivity(intent);
            }
        });
    }


    private void initData() {
        data = new ArrayList<>();
        deleteList = new ArrayList<>();
    }

    /**
     * Runs on first show and again after returning from any screen, so a newly added sponsor
     * appears. It also discards deletions that were never saved.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showDialog(this);
        DataLoader loader = new DataLoader();
        loader.setDefaultThreadListener(new DataLoader.DataCallback() {
            @Override
            public Object net() {
                return NetWorkGetter.sponsor_list(uid + "");
            }

            @Override
            public void suc(Object object) {
                dismissDialog();
                data = ((SponsorInfo) object).getData();
                // With no data the grid is rebuilt over an empty list.
                if (data == null) {
                    data = new ArrayList<>();
                }
                // Resetting the mode, the pending ids and the button label keeps them consistent
                // with the fresh view-mode adapter.
                type = 0;
                deleteList.clear();
                txt_tube.setText(getString(R.string.order_list_manage));
                adapter = new SponsorAdapter(NewSponsorActivity.this, 0);
                gridView.setAdapter(adapter);
            }
        }).client(NewSponsorActivity.this);
    }

    /**
     * Grid adapter over the activity's data list. Its own type decides whether each cell shows a
     * delete icon.
     */
    class SponsorAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private int type;
        private Context context;

        public SponsorAdapter(Context context, int type) {
            this.type = type;
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_sponsor, null);
                holder.img_spontor = (ImageView) convertView.findViewById(R.id.image_sponsor);
                holder.img_delete = (ImageView) convertView.findViewById(R.id.delete);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (type == 1) {
                holder.img_delete.setVisibility(View.VISIBLE);
            } else {
                holder.img_delete.setVisibility(View.GONE);
            }
            xutilsBitmap.downImg(holder.img_spontor, data.get(position).getZanzhushang_logo(), 0);
            // position is fixed for each bind. After a removal, notifyDataSetChanged rebinds the
            // visible cells, so later cells get their new positions. Example: removing index 1 of
            // [A,B,C] records B's id and leaves [A,C], and C is rebound at position 1.
            holder.img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteList.add(data.get(position).getZanzhushang_id());
                    data.remove(position);
                    SponsorAdapter.this.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class ViewHolder {
            ImageView img_spontor, img_delete;
        }
    }

    /**
     * Creates the loading dialog once and reuses it. A dialog that is already showing is left
     * alone, so repeated calls do not stack. The back key cancels it, but outside taps do not.
     */
    private void showDialog(Context context) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        } else if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(context, "");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    /**
     * Click target of the manage button. In view mode it shows the popup, which is built once and
     * then reused.
     */
    public void tube(View v) {
        if (type == 0) {
            if (pop == null) {
                pop = new TwoSelectPop(NewSponsorActivity.this, getString(R.string.order_list_manage), getString(R.string.delete_sponsors), getString(R.string.tianjiazanzhushang), click);
            }
            pop.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM, 0, 0);
        } else {
            // Leaving delete mode relabels the button first. If nothing was collected, no request
            // is made.
            type = 0;
            txt_tube.setText(getString(R.string.order_list_manage));
            if (deleteList.size() == 0) {
                return;
            }
            DataLoader loader = new DataLoader();
            loader.setDefaultThreadListener(new DataLoader.DataCallback() {
                @Override
                public Object net() {
                    // Joins the ids with commas and then cuts the trailing comma. For example,
                    // ["7","9"] gives "7,9," and then "7,9". The size check above guarantees at
                    // least one id, so there is always a comma to cut.
                    String s = "";
                    for (String str : deleteList) {
                        s += str + ",";
                    }
                    s = s.substring(0, s.length() - 1);
                    Log.e("", new Method().delete_sponsor.replace("%_UID_%", User.getUidString()).replace("%_VID_%", s));
                    return NetWorkGetter.delete_sponsor(User.getUidString(), s);
                }

                @Override
                public void suc(Object object) {
                    // Shows the server message and rebuilds the grid in view mode over the local
                    // list, which is already pruned. The list is not fetched again.
                    mToast.show(NewSponsorActivity.this, ((GeneralInfo) object).getMessage());
                    adapter = new SponsorAdapter(NewSponsorActivity.this, 0);
                    gridView.setAdapter(adapter);
                    deleteList.clear();
                }
            }).client(NewSponsorActivity.this);
        }
    }
}
