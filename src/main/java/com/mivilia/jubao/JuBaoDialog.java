/*
 * Builds a full-screen report dialog in which the user picks a person from a server-fetched list
 * and types a reason of up to 300 characters. Builder does all the work in its constructor: it
 * stores the caller's ids, inflates and wires the layout, blurs a screenshot of the activity as
 * the backdrop, and starts loading candidates. build then returns the dialog for the caller to
 * show. Choosing a person opens a ChooseSinglePop whose selection comes back through
 * getSingleIndex, and submit sends the chosen uid and the text to the server, dismissing the
 * dialog on success.
 */
package com.mivilia.jubao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import imageutil.BlurUtil;
import imageutil.ScreenShotUtil;

/**
 * 举报弹窗封装
 *
 */
public class JuBaoDialog extends Dialog {
    public JuBaoDialog(@NonNull Context context) {
        super(context);
    }

    public JuBaoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Handles clicks on the container, submit and cancel views, and also receives the popup's
     * selection.
     */
    public static class Builder implements View.OnClickListener,
            ChooseSinglePop.GetSingleListener {
        private static final String TAG = Builder.class.getSimpleName();
        private Activity mActivity;
        private View rootView;
        private JuBaoDialog mDialog;
        private ImageView iv_bg;
        private TextView tv_jubao_name;
        private ConstraintLayout cl_beijubao_container;
        private TextView tv_beijubao_name;
        private ImageView iv_beijubao;
        private EditText et_input;
        private TextView tv_input_count;
        private TextView tv_submit;
        private ImageView iv_cancel;
        /**
         * Id of the reporting user; it stays empty when User.user is null.
         */
        private String uid = "";
        private String jiGouId = "";
        /**
         * Candidates from the server. Positions in this list are what the popup returns and what
         * submit uses to pick a uid.
         */
        private List<JuBaoGetUsersBean.Data.ListData> mDatas = new ArrayList<>();
        /**
         * Created on the first tap of the container and reused on every later tap.
         */
        private ChooseSinglePop<JuBaoGetUsersBean.Data.ListData> mPop;
        /**
         * -1 means no candidate has been loaded. updateUsers sets it to 0, a popup selection
         * overwrites it, and submit refuses to send while it is -1.
         */
        private int mChooseIndex = -1;
        private String type;

        /**
         * Order matters here: initData must set mActivity before bindView, because initBg
         * screenshots that activity. The screenshot is taken before the dialog is shown, so it
         * captures the activity beneath the dialog.
         */
        public Builder(Activity context, String jiGouId, String type) {
            initData(context, jiGouId, type);
            mDialog = new JuBaoDialog(context, R.style.ZyDialogWindowsNoTitle);
            rootView = LayoutInflater.from(context).inflate(R.layout.dialog_ju_bao, null, false);
            bindView();
            mDialog.setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            getBeiJuBaoUsers();
        }

        /**
         * Adjusts the activity window's transparency with dimming enabled: 0.5 while the popup is
         * open, and 1 again when the popup closes or a choice arrives.
         */
        private void bgAlpha(float alpha) {
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            // 0.0-1.0
            lp.alpha = alpha;
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mActivity.getWindow().setAttributes(lp);
        }

        /**
         * A null result, null data, or a missing or empty list each show a failure toast and leave
         * mDatas empty and mChooseIndex at -1, so the container then shows a no-data toast and
         * submit is blocked. A nonzero error shows the server's message instead.
         */
        private void getBeiJuBaoUsers() {
            new DataLoader()
                    .setDefaultThreadListener(new DataLoader.DataCallback() {
                        @Override
                        public Object net() {
                            return NetWorkGetter.score_show_get_jubao_users(uid, jiGouId, type);
                        }

                        @Override
                        public void suc(Object o) {
                            JuBaoGetUsersBean result = (JuBaoGetUsersBean) o;
                            if (result == null) {
                                ToastUtils.toast(mActivity, "获取数据失败");
                                return;
                            }
                            if (result.getError() == 0) {
                                JuBaoGetUsersBean.Data data = result.getData();
                                if (data == null) {
                                    ToastUtils.toast(mActivity, "获取数据失败");
                                    return;
                                }
                                List<JuBaoGetUsersBean.Data.ListData> list_data = data.getList_data();
                                if (list_data == null || list_data.isEmpty()) {
                                    ToastUtils.toast(mActivity, "获取数据失败");
                                    return;
                                }
                                updateUsers(list_data);
                            } else {
                                ToastUtils.toast(mActivity, result.getMessage());
                            }
                        }
                    }).client(mActivity);
        }

        /**
         * Uses the input field's window token to hide the keyboard before the popup opens or
         * before a submit or cancel tap is handled.
         */
        private void hideSoftKeyBoard() {
            InputMethodManager imm = (InputMethodManager) mActivity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_input.getWindowToken(),
                    0);
        }

        /**
         * Puts the screenshot into iv_bg, blurs it with radius 5, then applies a second radius-5
         * blur with a translucent dark tint.
         */
        private void initBg() {
            Bitmap bgBitmap = ScreenShotUtil.takeScreenShot(mActivity);
            iv_bg.setImageBitmap(bgBitmap);
            BlurUtil.blur(mActivity, iv_bg, 5);
            BlurUtil.blurWithColor(mActivity, iv_bg, 5, 0x77000000);
        }

        /**
         * Stores the activity and the ids that are sent with both requests; uid is read only when
         * a user object exists.
         */
        private void initData(Activity context, String jiGouId, String type) {
            mActivity = context;
            if (User.user != null)
                uid = User.getUidString();
            this.type = type;
            this.jiGouId = jiGouId;
        }

        /**
         * The counter starts at 0/300 and the length filter caps input at 300 characters, so the
         * count never passes 300; typing "hello" shows 5/300.
         */
        private void initView() {
            tv_jubao_name.setText(User.getUserName());
            tv_input_count.setText("0/300");
            et_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
            et_input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    tv_input_count.setText(s.length() + "/300");
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        /**
         * Sends the reporter, jiGouId, type, target uid and text. On error 0 it shows the server
         * message and closes the dialog; on any other error it shows the message and leaves the
         * dialog open so the user can try again.
         */
        private void jubao(String uid_to, String report_content) {
            new DataLoader()
                    .setDefaultThreadListener(new DataLoader.DataCallback() {
                        @Override
                        public Object net() {
                            return NetWorkGetter.score_show_jubao(uid, jiGouId, type, uid_to, report_content);
                        }

                        @Override
                        public void suc(Object o) {
                            JuBaoBean result = (JuBaoBean) o;
                            if (result == null) {
                                ToastUtils.toast(mActivity, "举报失败");
                                return;
                            }

                            if (result.getError() == 0) {
                                ToastUtils.toast(mActivity, result.getMessage());
                                mDialog.dismiss();
                            } else {
                                ToastUtils.toast(mActivity, result.getMessage());
                            }

                        }
                    }).client(mActivity);


        }

        /**
         * Copies the list and preselects its first entry, showing that name, so a report can be
         * sent without opening the picker. The caller has already rejected an empty list, so
         * get(0) always has an item.
         */
        private void updateUsers(List<JuBaoGetUsersBean.Data.ListData> list_data) {
            mDatas.clear();
            mDatas.addAll(list_data);
            tv_beijubao_name.setText(mDatas.get(0).getRealname());
            mChooseIndex = 0;
        }

        private void bindView() {
            iv_bg = (ImageView) rootView.findViewById(R.id.iv_bg);
            tv_jubao_name = (TextView) rootView.findViewById(R.id.tv_jubao_name);
            cl_beijubao_container = (ConstraintLayout) rootView.findViewById(R.id.cl_beijubao_container);
            tv_beijubao_name = (TextView) rootView.findViewById(R.id.tv_beijubao_name);
            iv_beijubao = (ImageView) rootView.findViewById(R.id.iv_beijubao);
            et_input = (EditText) rootView.findViewById(R.id.et_input);
            tv_input_count = (TextView) rootView.findViewById(R.id.tv_input_count);
            tv_submit = (TextView) rootView.findViewById(R.id.tv_submit);
            iv_cancel = (ImageView) rootView.findViewById(R.id.iv_cancel);
            cl_beijubao_container.setOnClickListener(this);
            tv_submit.setOnClickListener(this);
            iv_cancel.setOnClickListener(this);
            initBg();
            initView();
        }

        public Dialog build() {
            return mDialog;
        }

        /**
         * index is a position in the popup's copy of mDatas, which keeps the same order, so it
         * maps directly to a candidate here. The method also restores the window alpha and the
         * down arrow.
         */
        @Override
        public void getSingleIndex(int index) {
            bgAlpha(1f);
            iv_beijubao.setImageResource(R.drawable.icon_jubao_arrow_bottom);
            mChooseIndex = index;
            tv_beijubao_name.setText(mDatas.get(index).getRealname());
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cl_beijubao_container:
                    hideSoftKeyBoard();
                    // On every open, the popup gets a fresh copy of mDatas and init resets its
                    // wheel to the first entry, whatever was chosen before.
                    if (!mDatas.isEmpty()) {
                        if (mPop == null) {
                            mPop = new ChooseSinglePop<>(mActivity);
                            mPop.setGetSingleListener(this);
                            // Closing the popup by any route, including cancel, the back key or an
                            // outside touch, undoes the dimming and the arrow change made when it
                            // opened.
                            mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    bgAlpha(1f);
                                    iv_beijubao.setImageResource(R.drawable.icon_jubao_arrow_bottom);
                                }
                            });
                        }
                        mPop.setDatas(mDatas);
                        mPop.init();
                        mPop.show(rootView);
                        iv_beijubao.setImageResource(R.drawable.icon_jubao_arrow_top);
                        bgAlpha(0.5f);
                    } else {
                        ToastUtils.toast(mActivity, "暂无被举报人信息");
                    }
                    break;
                case R.id.tv_submit:
                    hideSoftKeyBoard();
                    // The checks run in order: first a loaded candidate, then non-empty text. Text
                    // made only of spaces passes, since TextUtils.isEmpty tests only for null or
                    // zero length.
                    if (mChooseIndex == -1) {
                        ToastUtils.toast(mActivity, "请选择被举报人");
                        return;
                    }
                    String text = et_input.getText().toString();
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils.toast(mActivity, "请输入举报内容");
                        return;
                    }
                    // Reports the uid of the candidate at the chosen position, together with the
                    // typed text.
                    jubao(mDatas.get(mChooseIndex).getUid(), text);

                    break;
                case R.id.iv_cancel:
                    hideSoftKeyBoard();
                    mDialog.dismiss();
                    break;
            }
        }
    }
}
