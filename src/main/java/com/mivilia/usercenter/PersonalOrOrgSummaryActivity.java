/*
 * Shows a personal or organisation profile text: editable with a save button for its owner,
 * read-only for everyone else. Callers use the static starter, which turns the user id and role
 * into the isOwn and isOrg flags. Saving runs a network call on a worker thread, which reports
 * back through mHandler. The handler closes the loading dialog and, on success, posts an
 * OrgSpaceDataRsp event and finishes.
 */
package com.mivilia.usercenter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.phoneTool;
import com.mivilia.tool.tool;
import com.module.user_space.model.OrgSpaceDataRsp;

import app.loading.LoadingDialog;

import events.EventBusHelper;

public class PersonalOrOrgSummaryActivity extends DefaultActivity {

    private EditText et_content;
    private Dialog loadingDialog;
    private TextView save, title, txt_content;

    /**
     * Receives the worker's outcome on the thread that built the activity. Message 0 carries the
     * server message after a success, 1 means the call returned null, and 2 carries the message of
     * a thrown NetWorkError. Every case dismisses the loading dialog first.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissDialog();
            switch (msg.what) {
                case 0:
                    // The event is posted before the screen closes, and an empty message skips the
                    // toast.
                    EventBusHelper.getDefault().post(new OrgSpaceDataRsp());
                    if (!tool.isStrEmpty(msg.obj.toString())) {
                        mToast.show(PersonalOrOrgSummaryActivity.this, msg.obj.toString());
                    }
                    finish();
                    break;
                case 1:
                    // 错误
                    mToast.error(PersonalOrOrgSummaryActivity.this);

                    break;
                case 2:
                    // 错误
                    mToast.show(PersonalOrOrgSummaryActivity.this, msg.obj.toString());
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

    /**
     * Only role "4", compared ignoring case, sets isOrg. The title extra is added only when it is
     * non-empty, so hasExtra("title") in onCreate means a real title was given.
     */
    public static void startPersonalOrOrgSummaryActivity(Context context, String userId, String userRole, String content, String activityTitle) {
        Intent intent = new Intent(context, PersonalOrOrgSummaryActivity.class);
        intent.putExtra("isOwn", User.isMe(userId));
        intent.putExtra("isOrg", "4".equalsIgnoreCase(userRole));
        intent.putExtra("Content", content);
        intent.putExtra("userRole", userRole);
        if (!TextUtils.isEmpty(activityTitle)) {
            intent.putExtra("title", activityTitle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary);
        defaultImmersionBar();
        et_content = (EditText) findViewById(R.id.et_content);
        txt_content = (TextView) findViewById(R.id.txt_content);
        save = (TextView) findViewById(R.id.save);
        title = (TextView) findViewById(R.id.title);
        String content = getIntent().getStringExtra("Content");
        // On the owner's path, Content must be non-null, because its length is used to place the
        // cursor at the end of the text.
        if (!getIntent().getBooleanExtra("isOwn", false)) {
            et_content.setVisibility(View.GONE);
            txt_content.setVisibility(View.VISIBLE);
            txt_content.setText(content);
            save.setVisibility(View.GONE);
        } else {
            txt_content.setVisibility(View.GONE);
            et_content.setVisibility(View.VISIBLE);
            et_content.setText(content);
            et_content.setSelection(content.length());
            save.setVisibility(View.VISIBLE);
        }

        // Titles are chosen in rising precedence: the personal or organisation string, then role
        // "1001", then an explicit title extra. tvTitle is set only in the personal, 1001 and
        // explicit-title cases; for an organisation it keeps its layout text.
        TextView commonTitleTv;
        if (!getIntent().getBooleanExtra("isOrg", false)) {
            title.setText(getString(R.string.personal_profile));
            commonTitleTv = findViewById(R.id.tvTitle);
            commonTitleTv.setText("个人简介");
        } else {
            title.setText(getString(R.string.org_profile));
        }
        if (getIntent().hasExtra("userRole")
                && "1001".equals(getIntent().getStringExtra("userRole"))) {
            title.setText("学校简介");
            commonTitleTv = findViewById(R.id.tvTitle);
            commonTitleTv.setText("学校简介");
        }
        if (getIntent().hasExtra("title")) {
            String activityTitle = getIntent().getStringExtra("title");
            title.setText(activityTitle);
            commonTitleTv = findViewById(R.id.tvTitle);
            commonTitleTv.setText(activityTitle);
        }
    }

    /**
     * Closes the keyboard and rejects text that is empty after trimming. Otherwise it shows the
     * dialog and starts the save thread.
     */
    public void save(View v) {
        phoneTool.closeInput(PersonalOrOrgSummaryActivity.this);
        if (et_content.getText().toString().trim().length() == 0) {
            Toast.makeText(PersonalOrOrgSummaryActivity.this, "请输入简介！", Toast.LENGTH_SHORT).show();
            return;
        } else {
            showDialog(this);
            new SaveProfileThread().start();
        }
    }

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
     * Sends the trimmed text, passed through tool.urlCode, under the current user's id rather than
     * the id of the profile shown. Each outcome becomes exactly one message to mHandler.
     */
    class SaveProfileThread extends Thread {

        @Override
        public void run() {
            super.run();
            try {
                NetWorkError json = NetWorkGetter.save_personal_perfile(User.getUidString(),
                        tool.urlCode(et_content.getText().toString().trim()
                        ));
                if (json != null) {
                    mHandler.sendMessage(mHandler.obtainMessage(0, json.message));
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            } catch (NetWorkError e) {
                mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
                return;
            }

        }

    }
}
