/*
 * Shows a grid of people linked to the user given by the uid extra, as one of three lists chosen
 * by the user_type extra, and lets the list's owner add to it or delete from it. Each load fetches
 * NetWorkGetter.player_much(uid, user_type) through DataLoader and builds a PhotoGrideAdapter from
 * the result, and a grid click opens the tapped item's space action. The add button opens a menu
 * that either starts CoachAddStudentActivity or switches the grid into delete mode; the cacle
 * button switches it back. Delete mode lives in the isDelete flag, which every adapter rebuild
 * passes on, so a reload keeps the current mode.
 */
package com.mivilia.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.addpter.PhotoGrideAdapter;
import com.mivilia.coach.CoachAddStudentActivity;
import com.mivilia.info.PlayerMuchInfo;
import com.mivilia.network.NetWorkGetter;

import navigation.SpaceActionHelper;

// 机构端的
public class JiGouPlayerMuchActivity extends Activity {
    private TextView add, title, cacle;
    private Button back;
    private GridView photo_gride;
    private String uid;
    /**
     * Latest result from player_much; it is null until the first load succeeds and is replaced on
     * each reload.
     */
    private PlayerMuchInfo playerMuchInfo;
    private String user_type;
    /**
     * Passed to every PhotoGrideAdapter built here; it is true while the grid is in delete mode.
     */
    private boolean isDelete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_player_muchs);
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on resume refreshes the grid after returning from CoachAddStudentActivity; on
        // first start onResume follows onCreate, so the list is requested a second time.
        initData();
    }

    private void initData() {
        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

            @Override
            public Object net() {
                return NetWorkGetter.player_much(uid, user_type);
            }

            @Override
            public void suc(Object result) {
                playerMuchInfo = (PlayerMuchInfo) result;
                // With null data no adapter is set, so the grid keeps whatever it showed before;
                // the click listener below is still installed and checks for this case itself.
                if (playerMuchInfo.data == null) {
                } else {
                    PhotoGrideAdapter photoGrideAdapter = new PhotoGrideAdapter(JiGouPlayerMuchActivity.this, playerMuchInfo.data, isDelete, user_type);
                    photo_gride.setAdapter(photoGrideAdapter);
                }
                // The listener reads the playerMuchInfo field at click time, so it uses the latest
                // loaded result rather than the one current when it was installed.
                photo_gride.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        if (playerMuchInfo.data == null) {
                            return;
                        }
                        // This local uid is the tapped item's own uid, not the activity's uid
                        // field, and it is what SpaceActionHelper.open receives.
                        String uid = playerMuchInfo.data.get(i).uid;
                        String space_action = playerMuchInfo.data.get(i).space_action;
                        String space_action_id = playerMuchInfo.data.get(i).space_action_id;
                        String space_action_text = playerMuchInfo.data.get(i).space_action_text;
                        SpaceActionHelper.open(JiGouPlayerMuchActivity.this, space_action, space_action_id, space_action_text, uid);
                    }
                });
            }
        }).client(this);
    }

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        add = (TextView) findViewById(R.id.add);
        title = (TextView) findViewById(R.id.title);
        cacle = (TextView) findViewById(R.id.cacle);
        photo_gride = (GridView) findViewById(R.id.photo_gride);
        back = (Button) findViewById(R.id.back);
        // Both extras are read once here; user_type must be non-null because of the equals calls
        // below.
        uid = getIntent().getStringExtra("uid");
        user_type = getIntent().getStringExtra("user_type");
        Log.e("传进来的参数", uid + "===========" + user_type);
        // Values 1, 2 and 3 choose the title; any other value leaves the layout's default title.
        if (user_type.equals("1")) {//推荐教练
            title.setText("推荐教练");
        } else if (user_type.equals("2")) {//所属球员
            title.setText("所属球员");
        } else if (user_type.equals("3")) {//签约球员
            title.setText("签约球员");
        }

        // Only the owner of the list sees the add button, which is the only way into the
        // add/delete menu.
        if (!User.isMe(uid)) {
            add.setVisibility(View.GONE);
        }

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder customizeDialog = new AlertDialog.Builder(JiGouPlayerMuchActivity.this);
                // Item order defines the indices handled in the switch below: 0 adds, 1 deletes, 2
                // cancels.
                String[] items = new String[]{getResources().getString(R.string.add_player), getResources()
                        .getString(R.string.delete_player), getResources().getString(R.string.cancle)};
                customizeDialog.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        switch (i) {
                            case 0://添加
                                Intent intent = new Intent(JiGouPlayerMuchActivity.this, CoachAddStudentActivity.class);
                                intent.putExtra("user_type", user_type);
                                // The add marker travels as the intent's type, with user_type as
                                // an extra, for CoachAddStudentActivity to read.
                                intent.setType("add");
                                Log.e("穿进去的user_type", user_type);
                                startActivity(intent);
                                break;
                            case 1: //删除
                                deletePlayer();
                                break;
                            case 2: //取消
                                dialogInterface.dismiss();
                                break;
                        }
                    }
                });
                customizeDialog.show();
            }
        });
        cacle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cacle();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JiGouPlayerMuchActivity.this.finish();
            }
        });
    }

    /**
     * Switches the grid into delete mode by rebuilding the adapter with isDelete set; it does
     * nothing until playerMuchInfo has been loaded.
     */
    private void deletePlayer() {
        if (playerMuchInfo == null) {
            return;
        }
        add.setVisibility(View.GONE);
        cacle.setVisibility(View.VISIBLE);
        isDelete = true;
        PhotoGrideAdapter p = new PhotoGrideAdapter(JiGouPlayerMuchActivity.this, playerMuchInfo.data, isDelete, user_type);
        photo_gride.setAdapter(p);
    }

    /**
     * Leaves delete mode by restoring the add button, hiding cacle and rebuilding the adapter with
     * isDelete false; it is reached only through the cacle button, which deletePlayer shows after
     * checking that playerMuchInfo is loaded.
     */
    private void cacle() {
        add.setVisibility(View.VISIBLE);
        cacle.setVisibility(View.GONE);
        isDelete = false;
        PhotoGrideAdapter p = new PhotoGrideAdapter(JiGouPlayerMuchActivity.this, playerMuchInfo.data, isDelete, user_type);
        photo_gride.setAdapter(p);
    }

}
