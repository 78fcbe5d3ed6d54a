/*
 * Identity confirmation screen. Each time the activity resumes, client reads the saved login id.
 * With no id it disables the buttons and offers to log in. Otherwise it loads the user's details
 * and the list of levels. The user picks a level from a grid popup, which sets both the level
 * button text and key_rank. The query button checks that the fields are filled, then posts uid and
 * key_rank and opens the link in the reply through FocusLink. The change button offers to clear
 * the saved login and open LoginActivity. All popups dim the window through setBackgroundAlpha and
 * bring it back to full brightness when they close.
 */
package com.mivilia.dengji;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.homepage_new.Homepage2015Activity;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.SharedPreferencesUtils;

import java.util.List;

@SuppressLint("NewApi")
public class DJONLineIDActivity extends DefaultActivity implements View.OnClickListener, DataLoader.DataCallback {

    private static final String TAG = "DJONLineIDActivity";
    private DJOnLienIDQueryBean djOnLienIDQueryBean;
    private Button barBack,btnLevel,btnQuery,btnChange;
    private TextView barTitle,tvPersonID,tvName,tvPhoneNum,tvEmail;
    private LinearLayout mainView,mainInfoView;
    private DJONLineIDActivity mContext;
    /**
     * Both popups check this in their dismiss listeners. When it is true, closing a popup leaves
     * the window dimmed.
     */
    protected boolean isClickDismiss = false;

    /**
     * Holds the level list from the last response that had one. The grid adapter and its item
     * click both index into this same list, so positions match.
     */
    private List<DJOnLienIDQueryBean.DataBean.DengjiListBean> selectedRanksInfos;
    private Window mWindow;
    private String uid = "";
    /**
     * Id of the chosen level. It stays empty until a grid item is tapped and is sent with the
     * query post.
     */
    private String key_rank = "";

    /**
     * Runs from onResume, so the login state is checked again whenever the screen comes back, for
     * example after returning from LoginActivity. With an empty uid the buttons are disabled, the
     * query button turns grey, the login dialog opens and no request is sent.
     */
    private void client() {
        uid = (String) SharedPreferencesUtils.getParam(mContext,"Login_id","");
        if(TextUtils.isEmpty(uid)){
            btnLevel.setClickable(false);
            btnQuery.setClickable(false);
            btnQuery.setBackgroundResource(R.color.fengexian);
            showDailog("还未登录，请登录","取消","登录");
            return;
        }else{
            btnLevel.setClickable(true);
            btnQuery.setClickable(true);
            btnQuery.setBackgroundResource(R.drawable.a_radius_shen_blue_shape);
        }
        // This activity is the loader's callback, so net() below builds the request and
        // suc(Object) gets the result.
        new DataLoader().setDefaultThreadListener(this).client(this);
        Log.e(TAG, "---onCreate()--- uid = "+uid);
    }

    private void initView() {
        barBack = (Button) findViewById(R.id.dengji_bar_back);
        barTitle = (TextView) findViewById(R.id.dengji_bar_title);
        mainView = (LinearLayout) findViewById(R.id.dj_on_main);
        mainInfoView = (LinearLayout) findViewById(R.id.dj_idquery_ll_maininfo);
        tvPersonID = (TextView) findViewById(R.id.dj_idquery_tv_id);
        tvName = (TextView) findViewById(R.id.dj_idquery_tv_name);
        btnLevel = (Button) findViewById(R.id.dj_idquery_btn_level);
        tvPhoneNum = (TextView) findViewById(R.id.dj_idquery_tv_phonenum);
        tvEmail = (TextView) findViewById(R.id.dj_idquery_tv_email);
        btnQuery = (Button) findViewById(R.id.dj_idquery_btn_query);
        btnChange = (Button) findViewById(R.id.dj_idquery_btn_changeid);
        barTitle.setText("身份确认");
        barBack.setOnClickListener(this);
        btnLevel.setOnClickListener(this);
        btnQuery.setOnClickListener(this);
        btnChange.setOnClickListener(this);

    }

    /**
     * No request is made here. The first load comes from client() in onResume, which runs after
     * onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dengji_on_line_idquery_activity);
        mContext = this;
        Log.e(TAG, "---onCreate()---");
        initView();
    }

    @Override
    public void suc(Object data) {
        djOnLienIDQueryBean = (DJOnLienIDQueryBean) data;
        // Any failure inside is swallowed. A null response shows an empty message and the buttons
        // are still turned off.
        if(djOnLienIDQueryBean == null || djOnLienIDQueryBean.data == null ){
            try {
                showEmptyPopWindow(""+(djOnLienIDQueryBean == null ? "" : djOnLienIDQueryBean.message));
                btnLevel.setClickable(false);
                btnQuery.setClickable(false);
                btnQuery.setBackgroundResource(R.color.fengexian);
            }catch (Exception e){
            }
            return;
        }
        // Only reached when both the response and its data are present.
        parseDataFromNet(djOnLienIDQueryBean.data);

    }

    /**
     * 确认身份
     */
    private void enterToNextActicity() {

        if(!TextUtils.isEmpty(btnLevel.getText())
                && !TextUtils.isEmpty(tvPersonID.getText())
                && !TextUtils.isEmpty(tvName.getText())
                && !TextUtils.isEmpty(tvPhoneNum.getText() )){
            postToenterNextActivity();
        }else {
            showEmptyPopWindow("您的信息尚未填充完整，\n请填充完整后再提交");
        }

    }

    /**
     * Uses its own one-off callback rather than this activity. A reply with data opens its action
     * through FocusLink. Any other reply shows its message in a toast, or an empty toast if the
     * reply itself is null.
     */
    private void postToenterNextActivity() {

        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
            @Override
            public Object net() {
                return NetWorkGetter.dj_online_idquery_post_query(uid,key_rank);
            }

            @Override
            public void suc(Object data) {
                DJOnLineIDQueryInfoBean lineIDQueryInfoBean = (DJOnLineIDQueryInfoBean) data;
                if(lineIDQueryInfoBean != null && lineIDQueryInfoBean.data != null){
                    DJOnLineIDQueryInfoBean.DataBean dataBean = lineIDQueryInfoBean.data;
                    Log.e(TAG, ""+dataBean.info.action + "  ====  "+dataBean.info.action_id);
                    FocusLink.focus_link(mContext,dataBean.info.action,dataBean.info.action_id,dataBean.info.action_text);
                }else{
                    Toast.makeText(mContext,""+(lineIDQueryInfoBean == null ? "" : lineIDQueryInfoBean.message),Toast.LENGTH_SHORT).show();
                }
            }
        }).client(this);
    }

    /**
     * 重新登陆
     */
    private void changeIDLogin() {
        User.user = null;

        SharedPreferences.Editor editor = getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        editor.remove("name");
        editor.remove("pwd");
        editor.commit();
        Homepage2015Activity.isZhuXiao = false;
        Homepage2015Activity.isFrist = 1;
        SharedPreferencesUtils.setParam(mContext,"Login_id","");
    }

    /**
     * The popup is centred over mainView and the window is dimmed to 0.4. Tapping OK closes the
     * popup and restores alpha 1.0. Any other dismissal restores it only while isClickDismiss is
     * false.
     */
    private void showEmptyPopWindow(String content) {
        View vpop = LayoutInflater.from(mContext).inflate(R.layout.dengji_pop_queryid_empty, null);
        TextView tvOK = (TextView) vpop.findViewById(R.id.dengji_pop_queryid_empty_ok);
        TextView tvContent = (TextView) vpop.findViewById(R.id.dengji_pop_queryid_content);
        tvContent.setText(content);
        final PopupWindow mDialogPopWindow = new PopupWindow(vpop,

                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);


        setBackgroundAlpha(0.4f);
        mDialogPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mDialogPopWindow.showAtLocation(mainView,Gravity.CENTER, 0, 0);
        mDialogPopWindow.setOutsideTouchable(false);
        mDialogPopWindow.setFocusable(false);
        /**
         * 监听消失
         */
        mDialogPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(!isClickDismiss){
                    setBackgroundAlpha(1.0f);
                }
            }
        });
        /**
         * 退出
         */
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogPopWindow.dismiss();
                setBackgroundAlpha(1.0f);
            }
        });
    }

    private void setNormalInfos(DJOnLienIDQueryBean.DataBean.InfoBean infoBean) {
        // Each field is trimmed, and a null value from the server is shown as empty.
        tvPersonID.setText(trimOrEmpty(infoBean.uid));
        tvName.setText(trimOrEmpty(infoBean.realname));
        tvPhoneNum.setText(trimOrEmpty(infoBean.mobile));
        tvEmail.setText(trimOrEmpty(infoBean.email));
    }

    /**
     * For example, " abc " becomes "abc" and null becomes "".
     */
    private static String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    private void setSelectedRank(
            List<DJOnLienIDQueryBean.DataBean.DengjiListBean> dengji_list) {
        selectedRanksInfos = dengji_list;
    }

    /**
     * The two parts are applied separately. A missing info block leaves the text fields as they
     * were, and a missing level list keeps the previous selectedRanksInfos.
     */
    private void parseDataFromNet(DJOnLienIDQueryBean.DataBean dataBean) {

        DJOnLienIDQueryBean.DataBean.InfoBean infoBean = dataBean.info;
        if(infoBean != null)
            setNormalInfos(infoBean);
        List<DJOnLienIDQueryBean.DataBean.DengjiListBean> dengji_list = dataBean.dengji_list;
        if(dengji_list != null){
            setSelectedRank(dengji_list);
        }


    }

    @Override
    public Object net() {
        return NetWorkGetter.dj_online_idquery(uid);
    }

    /**
     * 显示所有等级(POP)
     */
    private void showAllLevelPop() {
        // The popup is built again on every tap, each time on the current level list. Tapping
        // outside closes it.
        View vpop = LayoutInflater.from(this).inflate(R.layout.dengji_pop_grid, null);
        GridView view = (GridView) vpop.findViewById(R.id.dengji_home_level_grid);
        // selectedRanksInfos stays null until a response has a level list. Opening the popup
        // before that shows an empty grid.
        view.setAdapter(new MyAdapter(this,selectedRanksInfos));
        final PopupWindow mGridPopWindow = new PopupWindow(vpop,

                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);

        setBackgroundAlpha(0.4f);
        mGridPopWindow.showAtLocation(getWindow().getDecorView(),Gravity.CENTER, 0, 0);
        mGridPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mGridPopWindow.setOutsideTouchable(true); // 设置点击屏幕其它地方弹出框消失
        /**
         * 监听消失
         */
        mGridPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if(!isClickDismiss)
                    setBackgroundAlpha(1.0f);
            }
        });
        // Sets the level button text to the tapped level's name and stores its key_id in key_rank
        // for the next query post. It then closes the popup and restores the window's brightness.
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Log.e(TAG, "  位置   "+position);
                btnLevel.setText(selectedRanksInfos.get(position).key_name);
                key_rank = selectedRanksInfos.get(position).key_id;
                mGridPopWindow.dismiss();
                setBackgroundAlpha(1.0f);
            }
        });



    }
    /**
     * Grid adapter for the level popup. getCount returns 0 for a null list, which is how an empty
     * grid shows up before any level list has arrived.
     */
    public class MyAdapter extends BaseAdapter{
        private List<DJOnLienIDQueryBean.DataBean.DengjiListBean> listDatas;
        private Context context;
        public MyAdapter(Context context, List<DJOnLienIDQueryBean.DataBean.DengjiListBean> levels) {
            this.context = context;
            this.listDatas = levels;
        }

        @Override
        public int getCount() {
            return listDatas == null ? 0 : listDatas.size();
        }


        @Override
        public Object getItem(int position) {
            return listDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new item view is inflated on every call; convertView is not used.
            View view = LayoutInflater.from(context).inflate(R.layout.dengji_home_level_grid_item, null);
            TextView tvLevel = (TextView) view.findViewById(R.id.text_level);
            LinearLayout llItem = (LinearLayout) view.findViewById(R.id.grid_main_level);
            tvLevel.setText(listDatas.get(position).key_name);
            // The check ignores case, so "y" counts too. A clickable item layout takes the touch
            // itself, so the grid's item click listener fires only for blue items marked Y. Grey
            // items absorb the tap.
            if("Y".equalsIgnoreCase(listDatas.get(position).is_allow_click)){
                llItem.setBackgroundColor(getResources().getColor(R.color.blue1));
                llItem.setClickable(false);
            }else{
                llItem.setClickable(true);
                llItem.setBackgroundColor(getResources().getColor(R.color.fengexian));
            }
            return view;
        }

    }

    /**
     * Serves both the not-logged-in prompt and the account switch. The confirm button closes the
     * dialog, clears the saved login through changeIDLogin and opens LoginActivity. Cancel only
     * closes the dialog.
     */
    private void showDailog(String content,String cancle,String ok) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.MyAlertDialog);
        View dialogView = View.inflate(mContext, R.layout.my_normal_dialog, null);
        TextView tvcontent = (TextView) dialogView.findViewById(R.id.my_dialog_content);
        Button btnOK = (Button) dialogView.findViewById(R.id.my_dialog_btn_ok);
        Button btnCancle = (Button) dialogView.findViewById(R.id.my_dialog_btn_cancle);
        tvcontent.setText(content);
        btnCancle.setText(cancle);
        btnOK.setText(ok);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        btnOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setBackgroundAlpha(1.0f);
                changeIDLogin();
                startActivity(new Intent(mContext,LoginActivity.class));
            }
        });
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setBackgroundAlpha(1.0f);
            }
        });
    }
    /**
     * An unknown view id returns at once, so only the four handled buttons write a log line.
     */
    @Override
    public void onClick(View v) {
        String msg = "";
        switch (v.getId()) {
            case R.id.dengji_bar_back:
                finish();
                msg = "---返回按钮点击---";
                break;
            case R.id.dj_idquery_btn_level:
                showAllLevelPop();
                msg = "---选择等级按钮点击---";
                break;
            case R.id.dj_idquery_btn_query:
                enterToNextActicity();
                msg = "---确认身份按钮点击---";
                break;
            case R.id.dj_idquery_btn_changeid:
                showDailog("你将退出当前登录账号,是否继续", "取消", "确认");
                msg = "---请切换身份账号登陆---";
                break;

            default:
                return;
        }
        Log.e(TAG, msg);
    }
    /**
     * Runs after onCreate and on every return to the screen, so client() reloads the data each
     * time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        client();
    }
    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

}
