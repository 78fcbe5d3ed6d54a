/*
 * Shows one score card chosen by the "ndid" intent extra. onCreate binds the views and then
 * getData asks the DataLoader to fetch NetWorkGetter.card_detail(ndid). When the resulting
 * CardDetail has error 0, init fills the header texts and builds a table in the score layout: a
 * par-title row, then a par row, then one TableRow per CardLine. When is_show_tongji is "Y",
 * setView also fills the statistics header and initListView attaches MyAdapter over tongji_list.
 * The field cd is shared by all of these steps and is only set in the load callback.
 */
package com.mivilia.community;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.view.mListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;

import java.util.List;

public class CommunityOtherCardDeatilActivity extends Activity {
    private static final String TAG = "CommunityOtherCardDeati";
    private String ndid;
    private TextView title;
    private TextView event_name;
    private TextView total_score;
    private LinearLayout score;
    private TextView time;
    private CardDetail cd;
    private ScrollView mScrollView;
    private TextView mTvShuJuTongJi;
    private LinearLayout mLLTongJiTitle;
    private TextView mTvName;
    private TextView mTvR1;
    private TextView mTvR2;
    private TextView mTvR3;
    private TextView mTvR4;
    private TextView mTvTotal;
    private mListView mTongJiListView;
    private MyAdapter myAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: "+getClass().getName() );
        setContentView(R.layout.community_othercenter_carddetail);
        // May be null when the extra is absent; it is passed unchanged to card_detail.
        ndid = getIntent().getStringExtra("ndid");
        // Views must be bound before getData, because the load callback writes straight into them.
        initView();
        getData();
    }
    private void getData(){
        // suc treats whatever net returned as a CardDetail; init runs only for error 0, so any
        // other error leaves the views as initView left them.
        initThread.setDefaultThreadListener(new DataLoader.DataCallback() {
            @Override
            public Object net() {
                return NetWorkGetter.card_detail(ndid);
            }

            @Override
            public void suc(Object success) {
                cd = (CardDetail) success;
                if(cd.error==0)
                    init();
            }
        }).client(this);
    }
    private void initListView(){
        myAdapter = new MyAdapter(this, cd.tongji_list);
        mTongJiListView.setAdapter(myAdapter);
        // Attaching the list can change the scroll position, so the ScrollView is put back at its
        // top 200 ms later on mHandler's thread.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScrollView.scrollTo(0,0);
            }
        }, 200);

    }
    private void initView() {
        score = (LinearLayout) findViewById(R.id.score);
        title = (TextView) findViewById(R.id.title);
        event_name = (TextView) findViewById(R.id.event_name);
        total_score = (TextView) findViewById(R.id.total_score);
        time = (TextView) findViewById(R.id.time);
        mScrollView = (ScrollView) findViewById(R.id.mScrollView);
        mTvShuJuTongJi = (TextView) findViewById(R.id.mTvShuJuTongJi);
        mLLTongJiTitle = (LinearLayout) findViewById(R.id.mLLTongJiTitle);
        mTvName = (TextView) findViewById(R.id.mTvName);
        mTvR1 = (TextView) findViewById(R.id.mTvR1);
        mTvR2 = (TextView) findViewById(R.id.mTvR2);
        mTvR3 = (TextView) findViewById(R.id.mTvR3);
        mTvR4 = (TextView) findViewById(R.id.mTvR4);
        mTvTotal = (TextView) findViewById(R.id.mTvTotal);
        mTongJiListView = (mListView) findViewById(R.id.mTongJiListView);

    }
    private void setView() {
        // Guards against setView running before a card has been loaded.
        if(cd==null)return;
        mTvShuJuTongJi.setText(cd.tongji_title_name);
        // Titles map by position: 0 name, 1 and 2 R1/R2, 3 R3, 4 R4, 5 total. For example, 4
        // titles fill name through R3, while R4 and total keep whatever visibility the layout gave
        // them. With fewer than 3 titles, mTvName keeps its layout text as well.
        if(cd.tongji_title.size() > 2){
            mTvName.setText(cd.tongji_title.get(0));
            mTvR1.setText(cd.tongji_title.get(1));
            mTvR2.setText(cd.tongji_title.get(2));
            mTvR1.setVisibility(View.VISIBLE);
            mTvR2.setVisibility(View.VISIBLE);
        }
        if(cd.tongji_title.size() > 3){
            mTvR3.setVisibility(View.VISIBLE);
            mTvR3.setText(cd.tongji_title.get(3));
        }
        if(cd.tongji_title.size() > 4){
            mTvR4.setVisibility(View.VISIBLE);
            mTvR4.setText(cd.tongji_title.get(4));
        }
        if(cd.tongji_title.size() > 5){
            mTvTotal.setVisibility(View.VISIBLE);
            mTvTotal.setText(cd.tongji_title.get(5));
        }
        // Reached only from init when is_show_tongji is "Y" and cd is loaded.
        initListView();
    }

    /**
     * Takes a View so it can serve as a click handler; it just closes the activity.
     */
    public void finish(View v) {
        finish();
    }
    /**
     * Width 0 plus a weight makes each cell's share of the row proportional to its weight. The
     * 1-pixel margins leave gaps between neighbouring cells, and the default background is
     * colorR[4].
     */
    View getLineView(String str, int weight) {
        TextView view = new TextView(this);
        TableRow.LayoutParams tl = new TableRow.LayoutParams(0,
                TableRow.LayoutParams.MATCH_PARENT, weight);
        tl.setMargins(1, 1, 1, 1);
        view.setLayoutParams(tl);
        view.setBackgroundResource(colorR[4]);
        view.setText(str);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /**
     * Column weights: index 0 gets 4, indices 10, 20 and 21 get 2, and the rest get 1. A 22-entry
     * row therefore totals 4 + 3·2 + 18·1 = 28 weight units. A cell is recoloured only when it has
     * a matching color code; extra cells beyond the color list keep the default look.
     */
    View getView(CardLine cl) {
        TableRow r = new TableRow(this);
        for (int i = 0; i < cl.score.size(); i++) {
            String str;
            int weight;
            if (i == 0) {
                str = cl.score.get(i);
                weight = 4;
            } else if (i == 10 || i == 20 || i == 21) {
                str = cl.score.get(i);
                weight = 2;
            } else {
                str = cl.score.get(i);
                weight = 1;
            }
            View x = getLineView(str, weight);
            if (i < cl.color.size()) {
                try {
                    // Code "1" gets white text and any other code gets gray. This is set before
                    // parsing, so a non-numeric code still changes the text colour but keeps the
                    // default background.
                    if(TextUtils.equals("1",cl.color.get(i))){
                        ((TextView)x).setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ((TextView)x).setTextColor(getResources().getColor(R.color._666666));
                    }
                    // The code is used directly as an index into colorR, so valid codes are 0 to
                    // 7.
                    x.setBackgroundResource(colorR[Integer.parseInt(cl.color.get(i))]);
                } catch (NumberFormatException e) {
                    // Only a non-numeric code is caught here; the row still gets the cell.
                    e.printStackTrace();
                }
            }
            r.addView(x);
        }
        return r;
    }

    /**
     * Same weighting as the CardLine version but with no per-cell colours; init uses it for the
     * par-title and par rows.
     */
    View getView(List<String> l) {
        TableRow r = new TableRow(this);
        for (int i = 0; i < l.size(); i++) {
            String str;
            int weight;
            if (i == 0) {
                str = l.get(i);
                weight = 4;
            } else if (i == 10 || i == 20 || i == 21) {
                str = l.get(i);
                weight = 2;
            } else {
                str = l.get(i);
                weight = 1;
            }
            View x = getLineView(str, weight);
            r.addView(x);
        }
        return r;
    }

    /**
     * Indices 0 and 7 both give white, indices 1 to 6 give c1 to c6, and index 4 is also the
     * default cell background.
     */
    private int[] colorR = {android.R.color.white, R.color.c1,
            R.color.c2, R.color.c3,
            R.color.c4, R.color.c5,
            R.color.c6,android.R.color.white};

    /**
     * Every TableRow is built from this card's lists.
     */
    void init() {
        title.setText(cd.realname);
        event_name.setText(cd.event_name);
        total_score.setText(cd.totle_score);
        time.setText(cd.start_date);
        // Clearing first keeps rows from piling up if init runs more than once.
        score.removeAllViews();
        List<String> parList = cd.par_title;
        if (parList != null) {
            score.addView(getView(parList));
        }
        // Each list is added only when non-null, so a missing par row simply drops out of the
        // table.
        parList = cd.par;
        if (parList != null) {
            score.addView(getView(parList));
        }
        if (cd.score != null) {
            for (int i = 0; i < cd.score.size(); i++) {
                score.addView(getView(cd.score.get(i)));
            }
        }
        // Only the exact string "Y" shows the statistics section; any other value hides the title,
        // header and list.
        if(cd.is_show_tongji.equals("Y")){
            mTvShuJuTongJi.setVisibility(View.VISIBLE);
            mLLTongJiTitle.setVisibility(View.VISIBLE);
            mTongJiListView.setVisibility(View.VISIBLE);
            setView();
        }else{
            mTvShuJuTongJi.setVisibility(View.GONE);
            mLLTongJiTitle.setVisibility(View.GONE);
            mTongJiListView.setVisibility(View.GONE);
        }

    }

    /**
     * Created when the activity is constructed, so postDelayed runs its tasks on that thread's
     * looper.
     */
    Handler mHandler = new Handler();
    private DataLoader initThread = new DataLoader();
    /**
     * Each item is one inner list of strings laid out across fixed columns, mirroring the header
     * filled in setView.
     */
    class MyAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<List<String>> list;

        public MyAdapter(Activity activity, List<List<String>> list) {
            this.list = list;
            inflater = LayoutInflater.from(activity);
        }

        @Override
        public int getCount() {
            if (list == null || list.size() < 0) {
                return 0;
            } else {
                return list.size();
            }
        }

        @Override
        public Object getItem(int position) {
            if (list == null || list.size() < 0) {
                return null;
            } else {
                return list.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Recycled rows carry their ViewHolder in the tag, so findViewById runs only when a
            // row is first inflated.
            View mView = view;
            ViewHolder mViewHolder = null;
            if (mView == null) {
                mViewHolder = new ViewHolder();
                // 通过LayoutInflater实例化布局
                mView = inflater.inflate(R.layout.chengjika_activity_tongji_list_item, null);
                mViewHolder.mLLValueLayout = (LinearLayout) mView.findViewById(R.id.mLLValueLayout);
                mViewHolder.mTvName = (TextView) mView.findViewById(R.id.mTvName);
                mViewHolder.mTvR1 = (TextView) mView.findViewById(R.id.mTvR1);
                mViewHolder.mTvR2 = (TextView) mView.findViewById(R.id.mTvR2);
                mViewHolder.mTvR3 = (TextView) mView.findViewById(R.id.mTvR3);
                mViewHolder.mTvR4 = (TextView) mView.findViewById(R.id.mTvR4);
                mViewHolder.mTvTotal = (TextView) mView.findViewById(R.id.mTvTotal);
                mView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) mView.getTag();
            }
            List<String> mList = list.get(position);
            // Zero-based positions alternate: odd rows are white and even rows are #F7F7F7, so the
            // first row is the gray one.
            if(position % 2 != 0){
                mViewHolder.mLLValueLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            }else{
                mViewHolder.mLLValueLayout.setBackgroundColor(Color.parseColor("#F7F7F7"));
            }

            // Each "/" is replaced by "\n/\n", so "3/5" shows as 3, a slash and 5 on three lines.
            // The last visible value column is blue and the column before it is reset to black.
            // With 5 entries, R2 is set blue here and then black at the next step, R3 is set blue
            // then black, and R4 ends up blue. The resets matter because recycled rows keep their
            // earlier colours.
            if(mList.size() > 2){
                mViewHolder.mTvName.setText(mList.get(0));
                mViewHolder.mTvR1.setText(mList.get(1).replace("/","\n/\n"));
                mViewHolder.mTvR2.setText(mList.get(2).replace("/","\n/\n"));
                mViewHolder.mTvR1.setVisibility(View.VISIBLE);
                mViewHolder.mTvR2.setVisibility(View.VISIBLE);
                mViewHolder.mTvR2.setTextColor(Color.parseColor("#1279c9"));
            }else{
                // With fewer than 3 entries only the name shows, and an empty list gives an empty
                // name.
                mViewHolder.mTvName.setText(mList.isEmpty() ? "" : mList.get(0));
                mViewHolder.mTvR1.setVisibility(View.GONE);
                mViewHolder.mTvR2.setVisibility(View.GONE);
            }
            // Every size check hides its column in the else branch. Without that, a recycled row
            // could still show columns left over from a longer list.
            if(mList.size() > 3){
                mViewHolder.mTvR3.setVisibility(View.VISIBLE);
                mViewHolder.mTvR3.setText(mList.get(3).replace("/","\n/\n"));
                mViewHolder.mTvR2.setTextColor(Color.parseColor("#000000"));
                mViewHolder.mTvR3.setTextColor(Color.parseColor("#1279c9"));
            }else{
                mViewHolder.mTvR3.setVisibility(View.GONE);
            }
            if(mList.size() > 4){
                mViewHolder.mTvR4.setVisibility(View.VISIBLE);
                mViewHolder.mTvR4.setText(mList.get(4).replace("/","\n/\n"));
                mViewHolder.mTvR3.setTextColor(Color.parseColor("#000000"));
                mViewHolder.mTvR4.setTextColor(Color.parseColor("#1279c9"));
            }else{
                mViewHolder.mTvR4.setVisibility(View.GONE);
            }
            if(mList.size() > 5){
                mViewHolder.mTvTotal.setVisibility(View.VISIBLE);
                mViewHolder.mTvTotal.setText(mList.get(5).replace("/","\n/\n"));
                mViewHolder.mTvR4.setTextColor(Color.parseColor("#000000"));
                mViewHolder.mTvTotal.setTextColor(Color.parseColor("#1279c9"));
            }else{
                mViewHolder.mTvTotal.setVisibility(View.GONE);
            }
            return mView;
        }
        /**
         * Caches the inflated item's child views for reuse by getView.
         */
        class ViewHolder {
            public LinearLayout mLLValueLayout;
            public TextView mTvName;
            public TextView mTvR1;
            public TextView mTvR2;
            public TextView mTvR3;
            public TextView mTvR4;
            public TextView mTvTotal;
        }
    }
}
