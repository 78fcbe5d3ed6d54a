/*
 * Handles taps on home-page navigation entries and the menus they open. click routes an entry by
 * its action string. Three actions go through getAndShowData, which fetches menu data and then
 * either fills and shows the popup built by the caller or opens a bottom score-list dialog; every
 * other non-empty action goes straight to FocusLink. showHnRegList reuses the popup path with a
 * synthetic golf_reg entry. The popup and menu paths cast the Context to Activity and dim its
 * window while a popup shows, restoring it on dismiss; showXieYiDialog and toVipPay are separate
 * entry points for a confirmation popup and a repayment request.
 */
package com.module.home_page.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.motion.utils.Oscillator;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lornenex.info.GcctInfo;
import com.lornenex.supers.DataLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivilia.GlideUtils;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.usercenter.UsercenterAddActivity;
import com.mivilia.alipay.OrderPayDetailActivity;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.homepage_new.Event_menu;
import com.mivilia.homepage_new.Event_menu_item;
import com.mivilia.homepage_new.news_list.ScoreListMenuAdapter;
import com.mivilia.network.DownLoadData;
import com.mivilia.network.Method;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.ToastUtils;
import com.mivilia.tool.stringTool;
import com.mivilia.tool.tool;
import com.kongzue.dialog.v3.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import app.media.TextDrawableLoader;

import logging.AppLogger;

import org.json.JSONObject;

import toast.ToastUtils2;

public class NavClickUtils {

    /**
     * Every check reads nav_list.get(i), so i must be a valid index. For score_list, event_cate
     * and gcct_menu_type a full-screen popup is built here, but getAndShowData decides what
     * appears: it shows this popup for gcct_menu_type and opens a separate dialog for the other
     * two.
     */
    public static void click(int i, List<Sub> nav_list, Context context) {
        if ("score_list".equalsIgnoreCase(nav_list.get(i).getIndex_go_action()) || "event_cate".equalsIgnoreCase(nav_list.get(i).getIndex_go_action()) || "gcct_menu_type".equalsIgnoreCase(nav_list.get(i).getIndex_go_action())) {
            // The popup starts with no menu rows and no image background. Nothing is displayed
            // until getAndShowData's success callback adds rows and calls showAtLocation.
            View pop_Layout = LayoutInflater.from(context).inflate(R.layout.index_pop, null, false);
            ((LinearLayout) pop_Layout.findViewById(R.id.listView1)).removeAllViews();
            ((ImageView) pop_Layout.findViewById(R.id.dialog_image)).setBackgroundDrawable(null);
            final PopupWindow pop = new PopupWindow(pop_Layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
            // Outside touches do not dismiss it. The popup closes through the cancel text, a menu
            // row tap, or, being focusable, the back key.
            pop.setOutsideTouchable(false);
            pop.setFocusable(true);
            // Restores full window opacity after any dismissal, undoing the 0.5 dim applied just
            // before the popup is shown.
            pop.setOnDismissListener(() -> setBackgroundAlpha(1.0f, context));
            // Cancel closes the popup and clears the rows that the success callback added.
            pop_Layout.findViewById(R.id.textView_cancel).setOnClickListener(v -> {
                pop.dismiss();
                ((LinearLayout) pop_Layout.findViewById(R.id.listView1)).removeAllViews();
            });
            getAndShowData(i, context, nav_list, pop_Layout, pop);

        } else {
            // A null or empty action does nothing; this also guards the toLowerCase call below.
            if (TextUtils.isEmpty(nav_list.get(i).getIndex_go_action())) return;
            // Any action containing wap in any letter case, such as WAP_uid or wap, passes
            // share_logo as the last FocusLink argument. Both inner branches make the same call.
            if (nav_list.get(i).getIndex_go_action().toLowerCase().contains("wap")) {
                if ("WAP_uid".equalsIgnoreCase(nav_list.get(i).getIndex_go_action())) {
                    FocusLink.focus_link((Activity) context, nav_list.get(i).getIndex_go_action(), nav_list.get(i).getIndex_go_value(), nav_list.get(i).getShare_logo());
                } else {
                    FocusLink.focus_link((Activity) context, nav_list.get(i).getIndex_go_action(), nav_list.get(i).getIndex_go_value(), nav_list.get(i).getShare_logo());
                }

            } else {
                // Non-wap actions pass the entry's index_go_text as the last argument instead.
                FocusLink.focus_link((Activity) context, nav_list.get(i).getIndex_go_action(), nav_list.get(i).getIndex_go_value(), nav_list.get(i).getIndex_go_text());
            }
        }
    }

    /**
     * The result is applied on the popup passed in by the caller. position selects the nav entry whose
     * action decides the request.
     */
    public static void getAndShowData(int position, Context context, List<Sub> nav_list, View pop_Layout, PopupWindow pop) {
        // net picks the request from the entry's action, and suc casts the result to the type that
        // matches the same action, so the two checks must stay in step. score_list and event_cate
        // both use rank_menu and are read as Event_menu; gcct_menu_type and golf_reg are read as
        // GcctInfo.
        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
            private Event_menu event_menu;

            @Override
            public Object net() {
                if (event_menu != null) {
                    event_menu.data_info.clear();
                }
                if (!"score_list".equalsIgnoreCase(nav_list.get(position).getIndex_go_action()) && !"event_cate".equalsIgnoreCase(nav_list.get(position).getIndex_go_action())) {
                    if ("gcct_menu_type".equalsIgnoreCase(nav_list.get(position).getIndex_go_action())) {
                        String s = tool.getVersionName((Activity) context);
                        // A logged-out user, where User.user is null, is sent as uid 0. The
                        // golf_reg branch below does the same.
                        if (User.user != null) {
                            return NetWorkGetter.gcct(User.getUidString());
                        } else {
                            return NetWorkGetter.gcct("0");
                        }
                    } else if ("golf_reg".equalsIgnoreCase(nav_list.get(position).getIndex_go_action())) {
                        String s = tool.getVersionName((Activity) context);
                        if (User.user != null) {
                            return NetWorkGetter.golfgcct(User.getUidString());
                        } else {
                            return NetWorkGetter.golfgcct("0");
                        }

                    } else {
                        // Reached only for actions other than the four named ones. suc has no
                        // branch for those, so this result is never displayed.
                        return NetWorkGetter.event_cate();
                    }
                } else {
                    String s = tool.getVersionName((Activity) context);
                    // Sends the app version name returned by tool.getVersionName.
                    return NetWorkGetter.rank_menu(s);
                }

            }

            @Override
            public void suc(Object o) {
                String index_go_action = nav_list.get(position).getIndex_go_action();
                if ("score_list".equalsIgnoreCase(index_go_action) || "event_cate".equalsIgnoreCase(index_go_action)) {
                    event_menu = (Event_menu) o;
                    showScoreListDialog(event_menu, context);
                } else if ("gcct_menu_type".equalsIgnoreCase(index_go_action) || "golf_reg".equalsIgnoreCase(index_go_action)) {
                    new GcctInfo();
                    GcctInfo info = (GcctInfo) o;
                    // Styling for the cancel text from the server is optional. return_pic is
                    // loaded onto it as a drawable, and return_color must be a form
                    // Color.parseColor accepts; otherwise it throws IllegalArgumentException.
                    if (!TextUtils.isEmpty(info.data.return_pic)) {
                        TextView tvBack = pop_Layout.findViewById(R.id.textView_cancel);
                        TextDrawableLoader.INSTANCE.loadDrawable(context, tvBack, info.data.return_pic, 0);
                    }
                    if (!TextUtils.isEmpty(info.data.return_color)) {
                        ((TextView) pop_Layout.findViewById(R.id.textView_cancel)).setTextColor(Color.parseColor(info.data.return_color));
                    }
                    ImageView dialog_image = pop_Layout.findViewById(R.id.dialog_image);
                    // When list_data is empty, nothing is shown and the window is not dimmed.
                    if (info.data.list_data.size() > 0) {
                        LinearLayout listView1 = (LinearLayout) pop_Layout.findViewById(R.id.listView1);
                        // Clears any existing rows, then adds one row per list entry.
                        listView1.removeAllViews();
                        for (int i = 0; i < info.data.list_data.size(); i++) {
                            View line = View.inflate(context, R.layout.index_listview_line, null);
                            ((TextView) line.findViewById(R.id.menu_textview)).setText(info.data.list_data.get(i).name);
                            listView1.addView(line);
                            // Copies the loop index into an effectively final local so each row's
                            // listener reads its own entry.
                            final int i1 = i;
                            ((TextView) line.findViewById(R.id.menu_textview)).setOnClickListener(v -> {
                                // golf_reg entries route by action and action_id, gcct entries by
                                // tag and id. Both pass action_text and then close the popup.
                                if ("golf_reg".equalsIgnoreCase(index_go_action)) {
                                    FocusLink.focus_link((Activity) context, info.data.list_data.get(i1).action, info.data.list_data.get(i1).action_id, info.data.list_data.get(i1).action_text);
                                } else {
                                    FocusLink.focus_link((Activity) context, info.data.list_data.get(i1).tag, info.data.list_data.get(i1).id, info.data.list_data.get(i1).action_text);
                                }
                                AppLogger.log("TAG", "GCCT 点击弹窗======" + info.data.list_data.get(i1).tag);
                                pop.dismiss();
                            });
                        }
                        // The banner is loaded only when banner is set, and it becomes clickable
                        // only when wap_url is also set.
                        if (!tool.isStrEmpty(info.data.banner)) {
                            GlideUtils.glide(context, info.data.banner, dialog_image);
                            if (!tool.isStrEmpty(info.data.wap_url)) {
                                dialog_image.setOnClickListener(v -> {
                                    Intent intent = new Intent(context, UsercenterAddActivity.class);
                                    // Appends the screen width divided by density, for example
                                    // 1080 and 3 give 360. The & is appended directly to wap_url,
                                    // so wap_url should already contain a query string.
                                    String url = info.data.wap_url + "&width=" + (User.screenWidth / User.density);
                                    intent.putExtra("url", url);
                                    context.startActivity(intent);
                                    AppLogger.log(Oscillator.TAG, "aoifhaishgf09ah是这");
                                });
                            }
                        }

                        // Dims the activity to half opacity just before showing; the dismiss
                        // listener set by the caller undoes this.
                        setBackgroundAlpha(0.5f, context);
                        pop.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    }

                }

            }
        }).client(context, true);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public static void setBackgroundAlpha(float bgAlpha, Context context) {
        // Changes the alpha of the whole activity window: 0.5 dims everything behind a popup and
        // 1.0 restores it. The context must be an Activity, or the cast throws ClassCastException.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Opens the same popup as click, but always for golf_reg. A one-entry Sub list makes
     * getAndShowData at position 0 call golfgcct.
     */
    public static void showHnRegList(Context context) {
        View pop_Layout = LayoutInflater.from(context).inflate(R.layout.index_pop, null, false);
        ((LinearLayout) pop_Layout.findViewById(R.id.listView1)).removeAllViews();
        ((ImageView) pop_Layout.findViewById(R.id.dialog_image)).setBackgroundDrawable(null);
        final PopupWindow pop = new PopupWindow(pop_Layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
        pop.setOutsideTouchable(false);
        pop.setFocusable(true);
        pop.setOnDismissListener(() -> setBackgroundAlpha(1.0f, context));
        pop_Layout.findViewById(R.id.textView_cancel).setOnClickListener(v -> {
            pop.dismiss();
            ((LinearLayout) pop_Layout.findViewById(R.id.listView1)).removeAllViews();
        });

        List<Sub> subs = new ArrayList<>();
        Sub sub = new Sub();
        sub.setIndex_go_action("golf_reg");
        subs.add(sub);
        getAndShowData(0, context, subs, pop_Layout, pop);
    }

    /**
     * Toasts a no-data message only when info itself is null; an info with null or empty data_info
     * shows nothing. The context must be an AppCompatActivity.
     */
    private static void showScoreListDialog(Event_menu info, Context context) {
        if (info != null) {
            if (info.data_info != null && info.data_info.size() > 0) {
                List<Event_menu_item> data_info = info.data_info;
                // The bottom-aligned dialog lists data_info in a RecyclerView with a banner
                // header. Selecting a row dismisses the dialog first, then follows that item's
                // tag, id and action_text through FocusLink.
                CustomDialog custom = CustomDialog.show((AppCompatActivity) context, R.layout.dialog_score_list, (dialog, v) -> {
                    RecyclerView score_list = v.findViewById(R.id.rvScore);
                    v.findViewById(R.id.llBack).setOnClickListener(view -> dialog.doDismiss());
                    BaseQuickAdapter adapter = new ScoreListMenuAdapter(R.layout.item_score_list_menu, data_info);
                    score_list.setAdapter(adapter);
                    score_list.setLayoutManager(new LinearLayoutManager(context));
                    adapter.setOnItemClickListener((adapter1, view, position) -> {
                        dialog.doDismiss();
                        FocusLink.focus_link((Activity) context, data_info.get(position).tag, data_info.get(position).id, data_info.get(position).action_text);
                    });

                    View banner_view = View.inflate(context, R.layout.item_banner_view, null);
                    ImageView ivTopView = banner_view.findViewById(R.id.ivTopView);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivTopView.getLayoutParams();
                    // Gives the header image the banner's aspect ratio; for example, banner_width
                    // 750 and banner_height 300 produce 750:300.
                    layoutParams.dimensionRatio = info.banner_width + ":" + info.banner_height;
                    ivTopView.setLayoutParams(layoutParams);
                    GlideUtils.loadImageView(context, info.banner, ivTopView);
                    // A banner tap closes the dialog and opens wap_url as a wap link; when wap_url
                    // is empty the tap does nothing.
                    ivTopView.setOnClickListener(view -> {
                        if (!TextUtils.isEmpty(info.wap_url)) {
                            dialog.doDismiss();
                            FocusLink.focus_link((Activity) context, "wap", info.wap_url, "");
                        }
                    });
                    adapter.addHeaderView(banner_view);
                }).setAlign(CustomDialog.ALIGN.BOTTOM);
                // Full screen and not cancelable, so the dialog closes only through llBack or a
                // row or banner tap.
                custom.setFullScreen(true).setCancelable(false).setOnDismissListener(() -> {
                }).setOnShowListener(dialog -> {
                });
            }
        } else {
            ToastUtils2.show("暂无数据");
        }
    }

    /**
     * 协议说明
     */
    public static void showXieYiDialog(Context context, String img_url, View.OnClickListener back_listener, View.OnClickListener yes_listener) {
        // When the context is not an AppCompatActivity, the popup is skipped and yes_listener runs
        // at once with a null view.
        if (context instanceof AppCompatActivity) {
        } else {
            yes_listener.onClick(null);
            return;
        }
        AppCompatActivity activity = (AppCompatActivity) context;
        View pop_Layout = activity.getLayoutInflater().inflate(R.layout.dialog_hn_reg_ad, null, false);
        final PopupWindow pop = new PopupWindow(pop_Layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
        pop.setFocusable(true);
        // The popup is shown before its image is requested; img_url is then loaded into ivContext.
        pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        ImageView ivContext = pop_Layout.findViewById(R.id.ivContext);
        GlideUtils.glide(context, img_url, ivContext);
        pop_Layout.findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                // back_listener is optional. yes_listener is called below without a null check, so
                // it must be non-null.
                if (back_listener != null) {
                    back_listener.onClick(v);
                }
            }
        });

        pop_Layout.findViewById(R.id.tvYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                yes_listener.onClick(v);
            }
        });
    }

    /**
     * Requests a member repayment for the given action and id, then opens the payment screen when
     * the response carries an order number.
     */
    public static void toVipPay(Context activity, String finalAction, String finalId) {
        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

            @Override
            public Object net() {
                // The token string from stringTool.getToken is placed directly before mod=,
                // followed by finalAction and finalId as query values.
                String url = Method.getServerUrl() + "bw_api.php?" + stringTool.getToken() + "mod=system&ac=getMemberRePay&action=" + finalAction + "&action_id=" + finalId;
                String s_json = DownLoadData.get(url);
                JSONObject json = null;
                try {
                    // If the response is not valid JSON, the exception is printed and null is
                    // returned, which suc ignores.
                    json = new JSONObject(s_json);
                    return json;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return json;
            }

            @Override
            public void suc(Object o) {
                if (o == null) return;
                try {
                    if (o instanceof JSONObject) {
                        JSONObject obj = (JSONObject) o;
                        // Error code 9 with a data object holding order_number opens
                        // OrderPayDetailActivity for that order; any other response only toasts
                        // its message when one is present. A missing data object throws
                        // JSONException, which the catch below prints.
                        if (obj.has("error") && obj.getInt("error") == 9) {
                            JSONObject obj1 = null;
                            obj1 = obj.getJSONObject("data");
                            if (obj1.has("order_number")) {
                                final String order_number = obj1.getString("order_number");
                                OrderPayDetailActivity.startOrderPayActivity(activity, order_number);
                            }
                        } else if (obj.has("message") && !TextUtils.isEmpty(obj.getString("message"))) {
                            ToastUtils.toast(activity, obj.getString("message"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).client(activity, false);
    }
}
