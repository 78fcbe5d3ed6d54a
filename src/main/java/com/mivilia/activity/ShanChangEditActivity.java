/*
 * Lets the user view and edit a list of selectable entries, each a ShanChangInfo.Databean with a
 * dict_id and an is_select flag. initData loads the list for the signed-in user, and showData
 * turns it into rows for ShanChangEditAdapter while seeding the hs set with the dict_ids already
 * marked Y. Row clicks toggle the checkbox and keep both the row's flag and hs in step. Save joins
 * hs into a comma-separated id string, sends it with the uid extra through shanchang_list_save,
 * shows the server message and closes the screen.
 */
package com.mivilia.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.addpter.ShanChangEditAdapter;
import com.mivilia.info.ResultInfo;
import com.mivilia.info.ShanChangInfo;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class ShanChangEditActivity extends Activity {
    private Button back, save;
    private ListView shanchangList;
    /**
     * One map per row: content holds the Databean and flag holds "true" or "false" as a string for
     * the adapter.
     */
    private ArrayList<HashMap<String, Object>> list;
    private List<ShanChangInfo.Databean> data;
    /**
     * ids is a field and is cleared at the start of each save before the selected ids are
     * appended.
     */
    private String ids = "";
    private String uid;

    /**
     * dict_ids of the rows that are checked now; a set holds each id once, so toggling the same
     * row repeatedly cannot leave duplicates.
     */
    HashSet<String> hs = new HashSet<String>();
    List<String> idsList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shanchang);
        initView();
        initData();
    }

    private void initData() {
        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

            @Override
            public Object net() {
                return NetWorkGetter.shanchang_list(User.getUidString());
            }

            @Override
            public void suc(Object result) {
                ShanChangInfo info = (ShanChangInfo) result;
                Log.e("拿到的", info + "");
                data = info.data;

                Log.e("拿到的", String.valueOf(data) + "");
                showData(data);
            }
        }).client(this);
    }

    private void initView() {
        shanchangList = (ListView) findViewById(R.id.shangchang_list);
        back = (Button) findViewById(R.id.back);
        save = (Button) findViewById(R.id.save);
        list = new ArrayList<HashMap<String, Object>>();
        uid = getIntent().getStringExtra("uid");
        // Only the owner of the uid sees save; others can still toggle rows but cannot send the
        // result.
        if (User.isMe(uid)) {
            save.setVisibility(View.VISIBLE);
        } else {
            save.setVisibility(View.GONE);
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShanChangEditActivity.this.finish();
            }
        });
        //保存
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

                    @Override
                    public Object net() {
                        ids = "";
                        // Example: hs holding 3 and 7 builds "3,7," and the trailing comma is cut
                        // so "3,7" is sent; the HashSet's iteration order decides the order of the
                        // ids, and an empty set sends an empty string.
                        for (Iterator<String> it = hs.iterator(); it.hasNext(); ) {
                            String id = it.next();
                            ids = ids + id + ",";
                        }
                        Log.e("最红的ids", ids);
                        if (ids.length() > 0) {
                            return NetWorkGetter.shanchang_list_save(uid, ids.substring(0, ids.length() - 1));
                        } else {
                            return NetWorkGetter.shanchang_list_save(uid, "");
                        }

                    }

                    @Override
                    public void suc(Object result) {
                        ResultInfo resultInfo = (ResultInfo) result;
                        // The screen closes after any result that reaches suc, showing whatever
                        // message the server returned.
                        mToast.show(ShanChangEditActivity.this, resultInfo.message);
                        ShanChangEditActivity.this.finish();
                    }
                }).client(ShanChangEditActivity.this);
            }
        });

    }

    public void showData(final List<ShanChangInfo.Databean> data) {
        for (int i = 0; i < data.size(); i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            // A row's initial flag and its hs membership both come from is_select compared exactly
            // with Y; any other value, including null, means unchecked.
            map.put("content", data.get(i));
            map.put("flag", String.valueOf("Y".equals(data.get(i).is_select)));
            if ("Y".equals(data.get(i).is_select)) hs.add(data.get(i).dict_id);
            list.add(map);
        }
        ShanChangEditAdapter shanChangEditAdapter = new ShanChangEditAdapter(ShanChangEditActivity.this, list);
        shanchangList.setAdapter(shanChangEditAdapter);
        shanchangList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Relies on the row view's tag being the adapter's ViewHolder; the checkbox is
                // toggled here rather than by a click on the checkbox itself.
                ShanChangEditAdapter.ViewHolder holder = (ShanChangEditAdapter.ViewHolder) view.getTag();
                holder.checkbox.toggle();
                // The state after toggling decides the branch, so flag and hs follow what the
                // checkbox now shows.
                if (holder.checkbox.isChecked()) {
                    list.get(i).put("flag", "true");
                    Log.e("选中的position", i + "==");
                    ShanChangInfo.Databean databean = (ShanChangInfo.Databean) list.get(i).get("content");
                    hs.add(databean.dict_id);
                } else {
                    list.get(i).put("flag", "false");
                    ShanChangInfo.Databean databean = (ShanChangInfo.Databean) list.get(i).get("content");
                    // Removes the row's dict_id from hs; a set holds the id at most once, so the
                    // loop removes at most one entry.
                    for (Iterator<String> iterator = hs.iterator(); iterator.hasNext(); ) {
                        String id = iterator.next();
                        if (id.equals(databean.dict_id)) {
                            iterator.remove();
                        }
                    }
                }
            }
        });

    }
}
