/*
 * Exercises the coach screens under Robolectric on top of UserCenterServerTest's answer, request,
 * login and server. route() opens a screen the way a router link would: it calls focus_link on a
 * blank activity and builds the activity that was started. Registration (through both routers),
 * certification, the ranking and a coach's students are each driven by taps and typing, then the
 * sent request's fields are checked. typeTheFields and pickPhoto hold the steps both registration
 * forms share. A form missing its photos is refused, and a failed send keeps the certification
 * form open for a second try.
 */
package com.mivilia.coach;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lornenex.cropper.CropperActivity;
import com.mivilia.R;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.ScreenServer;
import com.mivilia.usercenter.UserCenterServerTest;
import com.mivilia.usercenter.TeachJiaoLianZhuCeActivity;
import com.mivilia.view.wheelview.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.tapRow;
import static com.mivilia.standin.Taps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coach registration, certification, ranking and students, each opened by the router. */
@RunWith(RobolectricTestRunner.class)
public class CoachTest extends UserCenterServerTest {
    /**
     * This success answer is shared by the submits, and its message 提交成功 is the toast checked
     * after registration.
     */
    static final String OK = "{\"response\":1,\"error\":\"0\",\"message\":\"提交成功\"}";
    /**
     * The levels answer has one level, two specialties (8 推杆, 9 开球) and one city (21 上海). Choosing
     * 开球 and the only city should therefore send 9 and 21.
     */
    static final String LEVELS = "{\"response\":\"1\",\"error\":\"0\",\"data\":{\"title\":\"教练注册\","
            + "\"jiaolian_level\":[{\"dict_id\":\"3\",\"dict_name\":\"一级\"}],"
            + "\"jiaolian_shanchang\":[{\"dict_id\":\"8\",\"dict_name\":\"推杆\"},{\"dict_id\":\"9\",\"dict_name\":\"开球\"}],"
            + "\"jiaolian_zhijiao_city\":[{\"dict_id\":\"21\",\"dict_name\":\"上海\"}]}}";

    /** The screen the router opens for action/id, built from the intent it started. */
    static <T extends Activity> T route(Class<T> screen, String action, String id) {
        // A bare Activity serves only as the context focus_link starts from, and its next started
        // intent is the route's target.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FocusLink.focus_link(from, action, id, "");
        Intent started = shadowOf(from).getNextStartedActivity();
        // A failure here means the router sent the action to a different screen.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types and picks each field of a coach registration form, but its photos. */
    private static void typeTheFields(Activity reg) {
        type(reg, R.id.et_realname, "李四");
        type(reg, R.id.phone_number, "13800000000");
        type(reg, R.id.et_yanzhengma, "1234");
        tap(reg, R.id.tv_country);
        // The country list follows the order of Locale.getISOCountries(), so CN's index there is
        // the row for 中国.
        tapRow((ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lv_country_list),
                Arrays.asList(Locale.getISOCountries()).indexOf("CN"));
        assertEquals("中国", text(reg, R.id.tv_country));
        type(reg, R.id.et_idcard, "110101199001010011");
        tap(reg, R.id.tv_birth);
        View birth = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((WheelView) birth.findViewById(R.id.year)).setCurrentItem(90);
        ((WheelView) birth.findViewById(R.id.month)).setCurrentItem(0);
        ((WheelView) birth.findViewById(R.id.day)).setCurrentItem(0);
        tap(birth, "保存");
        assertEquals("1990-01-01", text(reg, R.id.tv_birth));
        tap(reg, R.id.tv_zhijiaonianfen);
        // The teaching-year list starts at 1950, so row 2010 − 1950 = 60 is 2010.
        tapRow((ListView) reg.findViewById(R.id.lv_listview_year), 2010 - 1950);
        assertEquals("2010", text(reg, R.id.tv_zhijiaonianfen));
        type(reg, R.id.et_jiaolian_card_number, "C100");
    }

    /** Picks the avatar and the certificate photo of a coach registration form through the album and the cropper. */
    private void pickThePhotos(Activity reg) throws Exception {
        // Both photo views go through the same album-then-cropper steps.
        for (int photo : new int[]{R.id.iv_add_touxiang, R.id.iv_add_jiaolian_zhengjian}) pickPhoto(reg, photo);
    }

    /** A tap on the photo, "from the album", the album's pick, then the cropper's picture. */
    private void pickPhoto(Activity reg, int photo) throws Exception {
        tap(reg, photo);
        // A tap on the photo opens a choice dialog, and 从手机相册选择 chooses the album.
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "从手机相册选择");
        Intent album = shadowOf(reg).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // The album returns a content uri, and the form answers it by starting the cropper for a
        // result.
        shadowOf(reg).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadowOf(reg).getNextStartedActivityForResult().intent;
        assertEquals(CropperActivity.class.getName(), crop.getComponent().getClassName());
        File picked = ScreenServer.picture();
        // The cropper hands back a file path under data, and the form keeps that path as the photo
        // view's tag.
        shadowOf(reg).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", picked.getPath()));
        assertEquals(picked.getPath(), reg.findViewById(photo).getTag());
    }

    @Test
    public void registrationIsSentOnceThePhotosAndFieldsAreThere() throws Exception {
        answer("coach_jiaolian_exp", LEVELS);
        // jiaolian_reg routes to CoachZhuCeActivity, whose title comes from the levels answer.
        final CoachZhuCeActivity reg = route(CoachZhuCeActivity.class, "jiaolian_reg", "");
        waitFor(() -> "教练注册".equals(text(reg, R.id.title)));
        tap(reg, R.id.rg_man);
        typeTheFields(reg);
        type(reg, R.id.et_user_club, "星河球会");
        type(reg, R.id.et_intro, "十年教龄");
        // Tapping 开球 checks specialty 9, the value later sent as jiaolian_shanchang.
        tap(reg, "开球");
        tap(reg, R.id.tv_at_city);
        // The city dialog reuses lv_country_list, and its row 0 is the one city, 上海 (21).
        tapRow((ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lv_country_list), 0);
        assertEquals("上海", text(reg, R.id.tv_at_city));
        tap(reg, "提交");
        // Every field but the photos is filled, and the submit is refused with 请完善必填信息.
        assertEquals("请完善必填信息", ShadowToast.getTextOfLatestToast());

        pickThePhotos(reg);
        tap(reg, R.id.rg_woman); // 男, then 女: only 女 stays checked
        answer("coach_jiaolian_reg_action", OK);
        tap(reg, "提交");
        AppServer.Request sent = request("jiaolian_reg_action");
        assertEquals("POST", sent.method);
        assertEquals("李四", sent.query("realname"));
        assertEquals("2", sent.query("sex"));
        assertEquals("星河球会", sent.query("user_club"));
        assertEquals("十年教龄", sent.query("intro"));
        assertEquals("21", sent.query("jiaolian_zhijiao_city"));
        assertEquals("9", sent.query("jiaolian_shanchang"));
        // The success reply finishes the form and toasts its message.
        waitFor(reg::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOlderRoutersRegistrationSendsTheSexPressed() throws Exception {
        answer("coach_jiaolian_exp", LEVELS);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        com.mivilia.FocusLink.focus_link(from, "jiaolian_reg", "", ""); // the router of system messages, match pages and ranks
        // This router starts TeachJiaoLianZhuCeActivity for the same action, so that screen is
        // built from its intent directly.
        TeachJiaoLianZhuCeActivity reg = Robolectric.buildActivity(TeachJiaoLianZhuCeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        LinearLayout specialties = (LinearLayout) reg.findViewById(R.id.ll_jiaolian_shanchang_list);
        // Two children, one per answered specialty, show that the levels answer has been handled.
        waitFor(() -> specialties.getChildCount() == 2);
        typeTheFields(reg);
        pickThePhotos(reg);
        // Pressing 男 and then 女 leaves 女 selected, which is sent as sex 2.
        tap(reg, "男");
        tap(reg, "女");
        tap(reg, "开球");
        answer("coach_jiaolian_reg_action", OK);
        tap(reg, "提交");
        AppServer.Request sent = request("jiaolian_reg_action");
        assertEquals("2", sent.query("sex"));
        assertEquals("9", sent.query("jiaolian_shanchang"));
        waitFor(reg::isFinishing); // the reply closes the form
    }

    @Test
    public void certificationShowsTheSpecialtiesAndSendsTheChosenOnes() throws Exception {
        login(42);
        answer("coach_jiaolian_exp", LEVELS);
        // After login(42), 42 is the uid of both the levels request and the certification.
        final CoachRenzhengActivity cert = route(CoachRenzhengActivity.class, "jiaolian_renzheng", "");
        final LinearLayout specialties = (LinearLayout) cert.findViewById(R.id.ll_jiaolian_shanchang_list);
        // The wait ends at six children, and child 4 is the 开球 box tapped below.
        waitFor(() -> specialties.getChildCount() == 6);
        assertEquals("42", request("jiaolian_exp").query("uid"));
        CheckBox driving = (CheckBox) specialties.getChildAt(4);
        assertEquals("开球", driving.getText().toString());
        tap(cert, "选择级别"); // the one level and 取消: 取消 only closes the list
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "取消");
        assertEquals("选择级别", text(cert, R.id.jiaolian_level));
        tap(driving);
        // PGA is sent as renzheng_jigou.
        tap(cert, "PGA");
        type(cert, R.id.et_realname, "李四");
        tap(cert, "选择年份");
        // This is the same year list as in registration: row 60 is 2010.
        tapRow((ListView) cert.findViewById(R.id.listview_year), 2010 - 1950);
        assertEquals("2010", text(cert, R.id.tv_zhijiaonianfen));
        pickPhoto(cert, R.id.add_jiaolian_zhengjian); // the certificate photo
        server.enqueue(500, ""); // the first send fails: the form stays open and 提交 sends it again
        tap(cert, "提交");
        // The failed send still carried the chosen specialty 9.
        assertEquals("9", request("jiaolian_renzheng_action").query("jiaolian_shanchang"));
        // A 500 reply is shown as the no-network toast and leaves the form open.
        waitFor(() -> "没有可用的网络连接".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cert.isFinishing());
        // The retry's answer is queued under the user_center key, yet its request is still read
        // back as jiaolian_renzheng_action.
        answer("user_center_jiaolian_renzheng_action", OK);
        tap(cert, "提交");
        AppServer.Request sent = request("jiaolian_renzheng_action");
        assertEquals("42", sent.query("uid"));
        assertEquals("李四", sent.query("realname"));
        assertEquals("PGA", sent.query("renzheng_jigou"));
        assertEquals("9", sent.query("jiaolian_shanchang"));
        assertEquals("2010", sent.query("jiaolian_year"));
        waitFor(cert::isFinishing);
        assertTrue(cert.isFinishing());
    }

    @Test
    public void rankingListsTheCoachesTheServerRanked() throws Exception {
        // Two ranked coaches are answered, with 王五 first by paiming.
        answer("teach_coach_list", "{\"response\":1,\"error\":0,\"message\":\"\",\"data\":{\"title\":\"教练积分榜\",\"banner\":\"\","
                + "\"rank_list\":[{\"coach_uid\":\"5\",\"coach_name\":\"王五\",\"paiming\":\"1\",\"rank_total_score\":\"90\",\"xueyuan\":\"12\"},"
                + "{\"coach_uid\":\"6\",\"coach_name\":\"赵六\",\"paiming\":\"2\",\"rank_total_score\":\"80\",\"xueyuan\":\"7\"}]}}");
        // An empty ad answer is queued too, because the ranking screen also asks for ads.
        answer("ad_ad", "{\"response\":1,\"error\":\"0\",\"message\":\"\",\"data\":[]}");
        final CoachRankActivity rank = route(CoachRankActivity.class, "youth_coach_list", "");
        final ListView list = (ListView) rank.findViewById(R.id.mListView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("教练积分榜", text(rank, R.id.tv_coach_jifenbang_title));
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("王五", ((TextView) first.findViewById(R.id.tv_realname)).getText().toString());
        // The spinner's selected view must have been laid out with a non-zero height.
        assertTrue(((Spinner) rank.findViewById(R.id.spinner)).getSelectedView().getHeight() > 0);
        request("coach_list"); // the first load
        // 普及排名 reloads with rank_type 2. tv_rank then reopens the choice, and 积分排名 reloads with
        // rank_type 1.
        tap(rank, "普及排名");
        assertEquals("2", request("coach_list").query("rank_type"));
        tap(rank, R.id.tv_rank);
        tap(rank, "积分排名");
        assertEquals("1", request("coach_list").query("rank_type"));
        tap(rank, R.id.mIvCoachTiShiYu); // the hint shows on the first visit until it is pressed
        assertEquals(View.GONE, rank.findViewById(R.id.mIvCoachTiShiYu).getVisibility());
        tap(rank, R.id.mBack);
        assertTrue(rank.isFinishing());
    }

    /** The coach sees his students, adds one (a student without a name is refused) and deletes one. */
    @Test
    public void coachListsAndAddsStudents() throws Exception {
        // login(42) makes the user the coach, matching the coach_uid 42 in the list answer.
        login(42);
        answer("user_center_user_list", "{\"response\":1,\"error\":0,\"message\":\"\",\"data\":{"
                + "\"info\":{\"coach_uid\":\"42\",\"coach_name\":\"张教练\",\"jibie\":\"一级\",\"touxiang\":\"\"},"
                + "\"share\":{\"title\":\"我的学员\",\"share_title\":\"\",\"share_logo\":\"\",\"share_url\":\"\"},"
                + "\"list\":[{\"uid\":\"7\",\"realname\":\"小明\"},{\"uid\":\"8\",\"realname\":\"小红\"},{\"uid\":\"9\",\"realname\":\"小华\"}]}}");
        // myStudent with id 42 routes to that coach's student list.
        final StudentListUnderCoachActivity students = route(StudentListUnderCoachActivity.class, "myStudent", "42");
        final ListView list = (ListView) students.findViewById(R.id.mListView);
        // The list has no header rows, so the adapter counts exactly the three students.
        waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals("张教练", text(students, R.id.mTvName));
        assertEquals(3, list.getAdapter().getCount());

        tap(students, "添加");
        Intent add = shadowOf(students).getNextStartedActivity();
        final CoachAddStudentActivity adding = Robolectric.buildActivity(CoachAddStudentActivity.class, add).setup().get();
        tap(adding, R.id.mBtnSubmit);
        assertEquals("请输入学员姓名", ShadowToast.getTextOfLatestToast());
        type(adding, R.id.mEtStudentName, "小刚");
        type(adding, R.id.mEtStudentTel, "13900000000");
        answer("user_center_user_add", OK);
        // The add posts the logged-in coach's uid as coach_uid, then finishes with result code 1.
        tap(adding, R.id.mBtnSubmit);
        AppServer.Request sent = request("user_add");
        assertEquals("42", sent.query("coach_uid"));
        assertEquals("小刚", sent.query("realname"));
        waitFor(adding::isFinishing);
        assertEquals(1, shadowOf(adding).getResultCode());

        // 编辑 turns row taps into selections. Rows 1 and 2 are 小红 (8) and 小华 (9), which 删除 sends
        // joined as ids 8,9.
        tap(students, "编辑");
        tapRow(list, 1);
        tapRow(list, 2);
        answer("user_center_delete_user", OK);
        tap(students, "删除");
        assertEquals("8,9", request("delete_user").query("ids"));
        // mBack finishes the student list.
        tap(students, R.id.mBack);
        assertTrue(students.isFinishing());
    }
}
