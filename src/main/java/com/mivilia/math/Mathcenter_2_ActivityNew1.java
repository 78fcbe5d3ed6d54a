/*
 * Lists the events of one category in an ExpandableListView whose groups are always expanded, and
 * offers a popup for switching category. onCreate inflates the popup layout once and starts a
 * DataLoader with the shared defaultThreadListener. That listener's suc loads the banner, sets the
 * category name and rebuilds the list adapter. type() builds the popup from the last response;
 * choosing a category sets event_cate and runs the same listener again, so the whole screen
 * reloads.
 */
package com.mivilia.math;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lornenex.supers.DefaultActivity;
import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.math.anchor.MathcenterAnchorActivity;
import com.mivilia.math.anchor.ScoreLiveLink;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Event;
import com.mivilia.vo.EventNew;

public class Mathcenter_2_ActivityNew1 extends DefaultActivity {
    /**
     * event_cate comes from the Intent and is replaced by the popup choice; event_cate_name is
     * looked up in each response's cate_list.
     */
    String event_cate, event_cate_name;
    Mathcenter_2_NewAdapter adapter;
    /**
     * Last response; type() reads its category list and banner.
     */
    EventNew event;
    LinearLayout listView1;
    ExpandableListView listView_expandable;
    private static final String TAG = "Mathcenter2ActivityNew1";

    public void none(View v) {
        Log.e(TAG, "none_onclicknone");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.mathcenter_2_new);
        Log.e(TAG, "Mathcenter_2_ActivityNew1Mathcenter_2_ActivityNew1------111111-----");
        // equalsIgnoreCase is later called on this value, so the extra must be present.
        event_cate = this.getIntent().getStringExtra("event_cate");

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // On a fresh activity view is null, so the popup layout is inflated here and kept for
        // every type() call.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.homepage2015_pop, null);
        }

        listView1 = (LinearLayout) view.findViewById(R.id.listView1);
        listView1.removeAllViews();
        ImageView dialog_image = (ImageView) view.findViewById(R.id.dialog_image);
        dialog_image.setBackgroundDrawable(null);
        // The popup's banner image is kept so the load callback can download into it.
        this.dialog_image = (ImageView) view.findViewById(R.id.dialog_image);


        new DataLoader().setDefaultThreadListener(defaultThreadListener).client(this);
    }

    ImageView dialog_image;
    /**
     * Shared by the first load and every category switch, so each response goes through the same
     * suc.
     */
    DataLoader.DataCallback defaultThreadListener = new DataLoader.DataCallback() {

        @Override
        public Object net() {
            // Request by category only; the second argument is empty.
            return NetWorkGetter.event_list(event_cate, "");
        }

        @Override
        public void suc(Object obj) {
            event = (com.mivilia.vo.EventNew) obj;
            // The banner is loaded into the popup image, with a placeholder drawable.
            xutilsBitmap.downImg(dialog_image, event.cate_list_banner, R.drawable.mathcenter_2_zhanweitu);
            // The match is case-insensitive and the last one wins; with no match event_cate_name
            // keeps its earlier value, which is null on the first load.
            for (int i = 0; i < event.cate_list.size(); i++) {
                if (event_cate.equalsIgnoreCase(event.cate_list.get(i).cate_id)) {
                    event_cate_name = event.cate_list.get(i).cate_name;
                }
            }
            Button tv_year = (Button) findViewById(R.id.year);
            tv_year.setText(event_cate_name);
            // This listView1 is the activity's ExpandableListView, separate from the popup's
            // LinearLayout that has the same id inside view.
            listView_expandable = (ExpandableListView) findViewById(R.id.listView1);
            adapter = new Mathcenter_2_NewAdapter(Mathcenter_2_ActivityNew1.this, event);
            listView_expandable.setAdapter(adapter);
            // The count is read right after a new adapter is set, while every group is collapsed,
            // so it equals the number of groups.
            int groupCount = listView_expandable.getCount();
            for (int j = 0; j < groupCount; j++) {
                listView_expandable.expandGroup(j);
            }
            listView_expandable.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener(
                    ) {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v,
                                            int groupPosition, long id) {
                    // Returning true consumes group clicks, so groups can never collapse.
                    return true;
                }
            });
            listView_expandable.setGroupIndicator(null);
            listView_expandable.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                            int childPosition, long id) {
                    Event event;
                    event = adapter.getChild(groupPosition, childPosition);
                    // Routing order: an event with a go action opens through FocusLink; otherwise
                    // audio or video opens the anchor screen with event_id; anything else goes to
                    // ScoreLiveLink.
                    if (!tool.isStrEmpty(event.event_go_action)) {
                        Log.e(TAG, "赛事列表" + event.event_banner);
                        FocusLink.focus_link(Mathcenter_2_ActivityNew1.this, event.event_go_action,
                                event.event_go_value, event.event_banner);
                    } else if (!tool.isStrEmpty(event.event_audio_url) || !tool.isStrEmpty(event.event_video_url)) {
                        Log.e(TAG, "startActivitystartActivity");
                        Intent intent = new Intent(Mathcenter_2_ActivityNew1.this, MathcenterAnchorActivity.class);
                        intent.putExtra("event_id", event.event_id);
                        startActivity(intent);
                    } else {
                        Log.e(TAG, "ScoreLiveLink.linkScoreLiveLink.link");
                        ScoreLiveLink.link(Mathcenter_2_ActivityNew1.this,
                                event);
                    }
                    return false;
                }
            });

        }

    };

    private View view;

    PopupWindow pop;

    public void type(View v) {

        // event is set only after the first load succeeds, so before then the popup is not
        // shown.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        //点击空白区域 popwindow是否消?
        pop.setOutsideTouchable(false);
        pop.setFocusable(true);

        view.findViewById(R.id.textView_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                pop.dismiss();
            }
        });
        final TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        dialog_title.setText(getResources().getString(R.string.game_type));

        // Nothing is shown until a response has loaded and it has at least two categories.
        if (event != null && event.cate_list.size() > 1) {
            listView1 = (LinearLayout) view.findViewById(R.id.listView1);
            listView1.removeAllViews();
            for (int i = 0; i < event.cate_list.size(); i++) {
                View inflate = View.inflate(this, R.layout.index_listview_line, null);
                ((TextView) inflate.findViewById(R.id.menu_textview))
                        .setText(event.cate_list.get(i).cate_name);
                listView1.addView(inflate);
                final int position = i;
                ((TextView) inflate.findViewById(R.id.menu_textview)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking a row switches category and reloads through the shared callback;
                        // the popup closes without waiting for the load.
                        event_cate = event.cate_list.get(position).cate_id;
                        event_cate_name = event.cate_list.get(position).cate_name;
                        Log.e("hana_event_cate", event.cate_list.get(position).cate_id);
                        new DataLoader().setDefaultThreadListener(defaultThreadListener).client(Mathcenter_2_ActivityNew1.this);
                        pop.dismiss();
                    }
                });
            }
            // A non-empty banner URL shows the image in place of the title text.
            if (!tool.isStrEmpty(event.cate_list_banner)) {
                Log.e(TAG, "event.cate_list_banner---------" + event.cate_list_banner);
                Log.e(TAG, "显示图片显示图片");
                dialog_image.setVisibility(View.VISIBLE);
                dialog_title.setVisibility(View.GONE);
            } else {
                Log.e(TAG, "显示文字----显示文字");
                dialog_image.setVisibility(View.GONE);
                dialog_title.setVisibility(View.VISIBLE);
            }
            pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }

    }


}
