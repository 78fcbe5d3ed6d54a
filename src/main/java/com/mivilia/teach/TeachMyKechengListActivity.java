/*
 * Course list screen for a given uid where the user can show a course's sign-in QR code, scan a
 * code to sign in, post a comment, or switch rows into delete mode. Pages come from my_kecheng
 * through net(page), and TeachKechengListAdapter renders them, in manage mode when the intent type
 * is "guanlicourse". Row buttons pass course data through view tags. qiandao reads the erweima
 * tag, and pingjia reads the kecheng_id tag and keeps it in a field for fabu to send later. Scans
 * go out through startActivityForResult and return in onActivityResult.
 */
package com.mivilia.teach;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DataLoader.DataCallback;
import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.activity.AddCourseActivity;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.phoneTool;
import com.mivilia.tool.tool;
import com.umeng.analytics.MobclickAgent;

import app.dialog.LoadingDialogManager;

/**
 * 我的课程
 */
public class TeachMyKechengListActivity extends XListViewActivity {
    /**
     * Taken from the intent's uid extra; used both for loading pages and as the uid handed to the
     * add-course screen.
     */
    String uid;

    private TextView add;

    private TableRow allSeleteOrDelete;

    private RelativeLayout mRlSelectAll;

    private RelativeLayout mRlDel;

    private TextView mTvSelectAll;

    public static boolean isAll;

    /**
     * Static, so it is shared by all instances; deleteCourse sets it to true only while it builds
     * the delete-mode adapter.
     */
    public static boolean isDelete;

    public static boolean isDeleteShow;

    /**
     * 打开签到扫码页面
     */
    public void qiandao_manage(View v) {
        // Request code 0. onActivityResult does not check the code and treats any RESULT_OK as a
        // scanned sign-in.
        startActivityForResult(new Intent(this, TeachKechengQiandaoScanActivity.class), 0);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent content) {
        if (resultCode == RESULT_OK) {
            // Kept in a field because the loader callback reads it. suc shows the returned message
            // without checking any error code.
            erweima_content = content.getExtras().getString("erweima_content");
            // 扫码成功后提交签到
            new DataLoader().setDefaultThreadListener(new DataCallback() {
                @Override
                public Object net() {
                    return NetWorkGetter.kecheng_qiandao(erweima_content);
                }

                @Override
                public void suc(Object result) {
                    NetWorkError error = (NetWorkError) result;
                    mToast.show(TeachMyKechengListActivity.this, error.message);
                }
            }).client(this);
        }
        // The superclass call runs for every result, including cancelled scans.
        super.onActivityResult(requestCode, resultCode, content);
    }

    String erweima_content;

    public void qiandao(View v) {
        startActivity(new Intent(this, TeachQiandaoMakeErweimaActivity.class)
                .putExtra("erweima_content", v.getTag().toString()));
    }

    String kecheng_id;

    public void pingjia(View v) {
        // The kecheng_id is kept in a field so that fabu, tapped later in the comment row, knows
        // which course to send. fabu uses whichever id was stored last.
        kecheng_id = v.getTag().toString();
        findViewById(R.id.tableRow1).setVisibility(View.VISIBLE);
        ((EditText) findViewById(R.id.editText)).setFocusable(true);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard so it opens for the newly shown comment field.
        imm.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void fabu(View v) {
        Log.e("fabu-------", "fabu");
        // Without a logged-in user, the comment is not sent and the login screen opens instead.
        if (User.user == null) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            new DataLoader().setDefaultThreadListener(new DataCallback() {

                @Override
                public Object net() {
                    Log.e("kecheng_id999999", kecheng_id);
                    // The comment text is URL-encoded through tool.urlCode and sent with the type
                    // teach_kecheng.
                    return NetWorkGetter
                            .teach_comment_add(
                                    User.getUidString(),
                                    "teach_kecheng",
                                    kecheng_id,
                                    tool.urlCode(((EditText) findViewById(R.id.editText))
                                            .getText().toString()));
                }

                @Override
                public void suc(Object result) {
                    mToast.show(TeachMyKechengListActivity.this,
                            ((NetWorkError) result).message);
                }
            }).client(this);
            // The comment row and keyboard close as soon as the request starts, without waiting
            // for the reply.
            findViewById(R.id.tableRow1).setVisibility(View.GONE);
            phoneTool.closeInput(this);
        }

    }

    private void deleteCourse() {
        // The static flag is true only while the new adapter is built. The adapter copies it, so
        // its rows keep the delete icon, and the reset to false stops a later init() from building
        // a delete-mode adapter.
        isDelete = true;
        adapter = new TeachKechengListAdapter(
                super.list, "guanlicourse".equals(getIntent().getType()), isDelete,TeachMyKechengListActivity.this);
        lv.setAdapter(adapter);
        isDelete = false;
    }

    @Override
    public void init() {
        // Normally built with isDelete false, so rows show no delete icon until deleteCourse
        // replaces this adapter.
        adapter = new TeachKechengListAdapter(
                super.list, "guanlicourse".equals(getIntent().getType()), isDelete, TeachMyKechengListActivity.this);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is shifted back by one to index list; row position 1 maps to
                // list item 0.
                startActivity(new Intent(TeachMyKechengListActivity.this, TeachKechengDetailActivity.class).putExtra("kecheng_id", ((Teach) list.get(position - 1)).kecheng_id));

            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Menu item indices map to the switch below: 0 opens add-course for uid, 1 enters
                // delete mode, 2 dismisses.
                LoadingDialogManager.getInstance().show(TeachMyKechengListActivity.this, new AlertDialog.Builder(TeachMyKechengListActivity.this).setItems(new String[]{
                        getResources().getString(R.string.addCourse),
                        getResources().getString(R.string.deleteCourse),
                        getResources().getString(R.string.cancle)

                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                Intent intent = new Intent(TeachMyKechengListActivity.this, AddCourseActivity.class);
                                intent.putExtra("uid", uid);
                                startActivity(intent);
                                break;
                            case 1:
                                deleteCourse();
                                break;
                            case 2:
                                dialog.dismiss();
                                break;

                        }
                    }
                }).create());
            }
        });

        mRlSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mRlDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    public Object net(int page) {
        return NetWorkGetter.my_kecheng(uid, page);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up before super.onCreate and client(). init() dereferences lv, add,
        // mRlSelectAll and mRlDel, so they must be set before it runs.
        setContentView(R.layout.teach_my_kecheng_list);

        lv = (XListView) findViewById(R.id.xListView1);
        add = (TextView) findViewById(R.id.add);
        // The add menu button starts hidden.
        add.setVisibility(View.GONE);
        uid = getIntent().getStringExtra("uid");

        allSeleteOrDelete = (TableRow) findViewById(R.id.tr_bottom);
        mRlSelectAll = (RelativeLayout) findViewById(R.id.rl_select_all);
        mRlDel = (RelativeLayout) findViewById(R.id.rl_del);
        mTvSelectAll = (TextView) findViewById(R.id.tv_select_all);
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(this, "per_course");
        client();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
