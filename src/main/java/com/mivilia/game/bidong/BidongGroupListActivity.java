/*
 * Shows grouped ranking lists for one event and round, with a two-item spinner that switches sex
 * and an ad image at the bottom. onCreate reads the ids from the intent and starts two DataLoader
 * requests: one with the activity as its callback and one for the ad. net() builds the request
 * from event_id, now_fenzhan_id and the current sex. suc() sets the title, installs the spinner
 * listener and replaces the list adapter. Changing the spinner updates sex and runs the same load
 * again. The "title" extra is stored, but the title on screen comes from the loaded GerenHole.
 */
package com.mivilia.game.bidong;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Ad;
import com.mivilia.waika2015.Globals;

import java.util.List;

public class BidongGroupListActivity extends DefaultActivity implements DataLoader.DataCallback {
    String event_id;
    ListView listView1;
    String title;
    GerenHole gerenhole;
    Spinner change;
    /**
     * Starts at 1, which matches spinner position 0; the listener keeps sex equal to position + 1.
     */
    int sex = 1;
    ImageView bottom_ad;
    List<Ad> ad;
    private String versions;
    String now_fenzhan_id;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bidong_group);
        event_id = this.getIntent().getStringExtra("event_id");
        title = this.getIntent().getStringExtra("title");
        now_fenzhan_id = this.getIntent().getStringExtra("now_fenzhan_id");

        listView1 = (ListView)findViewById(R.id.listView1);

        bottom_ad = (ImageView) findViewById(R.id.bottom_ad);
        String[] arg = new String[] {"男","女"};
        change = (Spinner)findViewById(R.id.change);
        SpinnerAdapter adp = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, arg);
        change.setAdapter(adp);
        versions = tool.getVersionName(this);
        // The activity is the callback here, so net() and suc() below serve this first load and
        // every reload that the spinner starts.
        new DataLoader().setDefaultThreadListener(this).client(this);
        getBottomAd();
    }

    @Override public Object net() {
        return NetWorkGetter.bidong_group(event_id, now_fenzhan_id, sex);
    }

    /**
     * The argument is cast to GerenHole, so whatever net() leads to must produce that type.
     */
    @Override public void suc(Object object) {
        gerenhole = (GerenHole)object;
        ((TextView)findViewById(R.id.title)).setText(gerenhole.title);
        // The listener is installed only after a load, so selections made earlier start nothing.
        // Example: the initial callback at position 0 gives 0 + 1 == sex, so nothing reloads.
        // Choosing the second item sets sex to 2 and starts a new load.
        change.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?>  l, View v, int position, long id) {
                if(sex!=position+1){
                    sex=position+1;
                    new DataLoader().setDefaultThreadListener(BidongGroupListActivity.this).client(BidongGroupListActivity.this);
                }
            }
            // Falls back to the first item, which is sex 1 on the next change.
            @Override public void onNothingSelected(AdapterView<?> parent) {
                parent.setSelection(0);
            }
        });
        // Every successful load builds a new adapter over the whole new result, so the earlier
        // rows are dropped.
        BidongGroupListAdapter adapter = new BidongGroupListAdapter(gerenhole, this);
        listView1.setAdapter(adapter);
    }

    private class SpinnerAdapter extends ArrayAdapter<String> {
        Context context;
        String[] items = new String[] {};
        public SpinnerAdapter(final Context context, final int textViewResourceId, final String[] objects) {
            super(context, textViewResourceId, objects);
            this.items = objects;
            this.context = context;
        }
        /**
         * Reuses convertView when one is given and rebinds text, gravity and size each time, so
         * recycled dropdown rows stay centered at 15 sp.
         */
        @Override public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if(convertView==null){
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            }
            TextView tv = (TextView)convertView.findViewById(android.R.id.text1);
            tv.setText(items[position]);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(15);
            return convertView;
        }
    }

    /**
     * 获取底部广告
     */
    private void getBottomAd() {
        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
            @Override public Object net() {
                return NetWorkGetter.getBiDongAd("bidong_group", versions);
            }
            @Override public void suc(Object datas) {
                ad = (List<Ad>) datas;
                // Only the first ad is shown. It is also stored in the static Globals.ad, where
                // other code can read it.
                if (ad.size() > 0) {
                    xutilsBitmap.downImgAndMatchWidth(bottom_ad, ad.get(0).ad_file,0);
                    Globals.ad = ad.get(0);
                }
            }
        }).client(BidongGroupListActivity.this);
    }

    public void ad_click(View v){
        if(ad != null && ad.size()>0) {
            // The text argument is passed only when the action equals "WAP_uid", ignoring case;
            // every other action gets an empty string.
            if(ad.get(0).ad_action.equalsIgnoreCase("WAP_uid")){
                FocusLink.focus_link(BidongGroupListActivity.this, ad.get(0).ad_action,ad.get(0).ad_action_id,ad.get(0).ad_action_text);
            }else {
                FocusLink.focus_link(BidongGroupListActivity.this, ad.get(0).ad_action,ad.get(0).ad_action_id,"");
            }
        }
    }
}
