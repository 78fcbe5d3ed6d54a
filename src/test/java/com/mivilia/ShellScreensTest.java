/*
 * Opens the app's shell screens in Robolectric and drives them by tapping views and words, against
 * the ScreenServer rule, which serves the JSON set through answer for each mod_ac. Each test
 * checks what a user would meet: the screen started next and its extras, a toast, a dialog's
 * state, the requests the screen sent, or the rows a list shows. Lists and pictures load in the
 * background, so assertions on them first wait with idleUntil or StartTest.waitFor.
 */
package com.mivilia;

import com.mivilia.standin.Taps;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.lornenex.app.AppDetailActivity;
import com.lornenex.cropper.CropperActivity;
import com.mivilia.homepage_menu.NewsSearchActivity;
import com.mivilia.homepage_menu.NewsSearchResultActivity;
import com.mivilia.setting.ChangepwdActivity;
import com.mivilia.standin.ScreenServer;
import com.mivilia.store.StorecenterActivity;
import com.mivilia.usercenter.UserCenterActivity;
import com.module.home_page.ui.activity.HomeMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static com.mivilia.standin.ScreenServer.idleUntil;
import static com.mivilia.standin.ScreenServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shell screens by touch: the home ranking menu, a shared web page's sheet and 返回, the youth news tab, the person centre's own media, change password, the news search, app detail, the cropper. */
@RunWith(RobolectricTestRunner.class)
public class ShellScreensTest {
    @Rule
    public ScreenServer app = new ScreenServer();

    /**
     * Builds an explicit intent on the application context, for tests that start a screen directly
     * instead of through the router.
     */
    private static Intent to(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void theHomeRankingItemOpensItsMenuWithTheBannerInTheServersShape() throws Exception {
        // The ad reply is read from the shared answers file instead of being written inline.
        app.answer("ad_ad", new String(java.nio.file.Files.readAllBytes(new File("src/test/resources/answers/ad_ad.json").toPath()), "UTF-8"));
        // The home index reply holds one navigation entry with the score_list action; tapping that
        // entry must open the ranking menu.
        app.answer("index_index", "{'response':'index','error':0,'message':'','data':{'info':{'is_grey':'0','is_change_password':'0',"
                + "'is_change_password_note':'','is_show_gcct_note':'0','ctr_status':'0'},'list_data':[{'key_value':'nav_list',"
                + "'key_name':'','sub':[{'index_name':'积分榜','index_pic':'','index_go_action':'score_list','index_go_value':'','share_logo':''}]}]}}");
        // The banner's shape must come from banner_width 750 and banner_height 300 in this reply.
        app.answer("qingshaonian_rank_menu", "{'response':'rank_menu','error':'0','message':'','data':{'banner':'','banner_width':'750','banner_height':'300',"
                + "'rank_list':[{'tag':'news_detail','name':'青少年排名','id':'4','sub_name':'','icon':''}]}}");
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        // One-slot arrays let the wait lambdas hand the view they found back to the test.
        View[] item = {null};
        StartTest.waitFor(() -> (item[0] = StartTest.find(home.findViewById(R.id.rvListView), "积分榜")) != null);
        Taps.tap(item[0]);
        View[] menu = {null};
        // Checks each dialog shown so far and keeps the decor view of one that is still showing
        // and holds the ranking row, so a dismissed dialog can't match.
        StartTest.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && StartTest.find(d.getWindow().getDecorView(), "青少年排名") != null) menu[0] = d.getWindow().getDecorView();
            }
            return menu[0] != null;
        });
        assertNotNull("the ranking menu shows", menu[0]);
        View banner = menu[0].findViewById(R.id.ivTopView);
        // The ratio is built as width:height from the reply, so 750 and 300 give "750:300".
        assertEquals("750:300", ((ConstraintLayout.LayoutParams) banner.getLayoutParams()).dimensionRatio);
        View row = StartTest.find(menu[0], "青少年排名");
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
        Taps.tap(row);
        // The rank entry's news_detail tag must open the news detail screen.
        assertNotNull(started(home, com.mivilia.news.NewsDetailActivity.class));
    }

    @Test
    public void aSharedWebPageSharesThroughItsSheetAndGoesBack() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The router gets the wap_share action with the page address as its id, and the page is
        // built from the intent it starts.
        com.mivilia.FocusLink.focus_link(host, "wap_share", "https://news.example/p", "");
        Activity page = ScreenServer.open(shadowOf(host).getNextStartedActivity());
        Taps.tap(page, "分享");
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Cancelling inside the sheet must dismiss the sheet while the page stays open.
        Taps.tap(sheet.getWindow().getDecorView(), "取消");
        assertTrue(!sheet.isShowing());
        // The page's back view must finish the page.
        Taps.tap(page, R.id.back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void theYouthNewsTabShowsItsRowsAndACoachsPictureOpensHisPage() throws Exception {
        // One ad with the news_detail action and id 8, which the list's top item must open when
        // tapped.
        app.answer("ad_ad", "{'response':'ad','error':0,'message':'','data':[{'ad_file':'','ad_action':'news_detail','ad_action_id':'8','ad_action_text':''}]}");
        app.answer("news_youth_list", "{'response':'ok','error':'0','message':'','list_data':[{'blogid':6,'subject':'Youth day','view_type':'normal',"
                + "'font_weight':'N','font_size':14,'coach_ad_list':[{'coach_ad_name':'Coaches','user_info':[{'uid':'77','user_realname':'Coach Wang','touxiang':''}]}]}]}");
        Activity tabs = ScreenServer.open(ScreenServer.route("news_list", ""));
        // The other two tabs are chosen first, so the youth tab is reached after switching between
        // tabs, as a user would reach it.
        RouteCase.tab(tabs, "自媒体");
        RouteCase.tab(tabs, "新闻");
        StorecenterActivity news = (StorecenterActivity) RouteCase.tab(tabs, "青少年");
        View list = news.findViewById(R.id.store_list);
        // Waits for both the subject and the coach's name, since the coach block belongs to the
        // same row.
        idleUntil(() -> StartTest.find(list, "Youth day") != null && StartTest.find(list, "Coach Wang") != null);
        // The coach's picture is found next to the name, under the name's parent, and tapping it
        // must pass uid 77 as a string extra.
        Taps.tap(((View) StartTest.find(list, "Coach Wang").getParent()).findViewById(R.id.imageView1));
        assertEquals("77", started(news, UserCenterActivity.class).getStringExtra("uid"));
        // the top item's picture heads the list
        android.view.ViewGroup top = list.findViewWithTag(com.lornenex.view.focusview.FocusView.FOCUS_TAG);
        // The top item is shown as a child of the view tagged FOCUS_TAG, which appears only after
        // the ad reply is handled.
        idleUntil(() -> top.getChildCount() > 0);
        Taps.tap(top.getChildAt(0));
        // The 8 comes from ad_action_id '8' and is passed on as an int extra named blogid.
        assertEquals(8, started(news, com.mivilia.news.NewsDetailActivity.class).getIntExtra("blogid", 0));
    }

    @Test
    public void theYouthNewsTopItemsComingAfterTheRowsHeadTheList() throws Exception {
        app.answer("ad_ad", "{'response':'ad','error':0,'message':'','data':[{'ad_file':'','ad_action':'news_detail','ad_action_id':'8','ad_action_text':''}]}");
        app.answer("news_youth_list", "{'response':'ok','error':'0','message':'','list_data':[{'blogid':6,'subject':'Youth day','view_type':'normal','font_weight':'N','font_size':14}]}");
        // The latch from hold is counted down only after the rows show, so the top items come
        // after the rows and must still head the list.
        java.util.concurrent.CountDownLatch top = ScreenServer.hold(app.server, "ad");
        StorecenterActivity news = (StorecenterActivity) RouteCase.tab(ScreenServer.open(ScreenServer.route("news_list", "")), "青少年");
        View list = news.findViewById(R.id.store_list);
        idleUntil(() -> StartTest.find(list, "Youth day") != null);
        top.countDown();
        android.view.ViewGroup header = list.findViewWithTag(com.lornenex.view.focusview.FocusView.FOCUS_TAG);
        idleUntil(() -> header.getChildCount() > 0);
        Taps.tap(header.getChildAt(0));
        assertEquals(8, started(news, com.mivilia.news.NewsDetailActivity.class).getIntExtra("blogid", 0));
    }

    @Test
    public void leavingTheNewsTabsDestroysTheirScreens() throws Exception {
        // The tab screen is kept as a controller so the test can drive its later lifecycle steps.
        var tabs = Robolectric.buildActivity(com.mivilia.homepage_menu.HomepageNewsActivity.class, ScreenServer.route("news_list", "")).setup();
        Activity news = RouteCase.tab(tabs.get(), "新闻");
        Taps.tap(tabs.get(), R.id.back);
        // Destroying the tab screen must also destroy the news screen that its tab host started.
        tabs.pause().stop().destroy();
        assertTrue(news.isDestroyed());
    }

    @Test
    public void theOwnersPostIsDeletedFromThePersonCentresOwnMedia() throws Exception {
        ScreenServer.logIn();
        // Marks the logged-in user as a self-media owner, so the person centre offers the
        // own-media tab.
        com.mivilia.User.user.is_zimeiti = true;
        app.answer("news_user_list", "{'response':'ok','error':'0','message':'','list_data':[{'blogid':6,'subject':'My swing','view_type':'normal','font_weight':'N','font_size':14}]}");
        app.answer("news_news_delete", "{'response':'ok','error':'0','message':'已删除'}");
        Activity messages = ScreenServer.open(ScreenServer.route("system_msg", ""));
        Taps.tap(messages, "社区");
        // follow builds the screen that the previous screen started, which here is the person
        // centre.
        Activity centre = ScreenServer.follow(messages);
        Taps.tap(centre, "自媒体");
        StorecenterActivity mine = ScreenServer.follow(centre);
        ListView list = ScreenServer.list(mine, R.id.store_list);
        // Row 1 of the shown rows is the owner's post, and its delete view asks for confirmation
        // before sending anything.
        Taps.tap(Taps.shownRow(list, 1).findViewById(R.id.delete));
        Taps.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The delete request must carry the post's blogid, 6.
        assertEquals("6", app.request("news_delete").query("blogid"));
        // The cards tab loads score_list, so its answer has to be set before the tab is tapped.
        app.answer("score_score_list", "{'response':'ok','error':'0','message':'','data':[{'id':1,'field_name':'Lake club','total_score':'88'}]}");
        Taps.tap(centre, "卡片"); // the centre's cards list the owner's
        ListView cards = ScreenServer.list(ScreenServer.follow(centre), R.id.XListView1);
        assertEquals(1, ScreenServer.rows(cards));
        // The cards request must ask for uid 9, the owner whose centre this is.
        assertEquals("9", app.request("score_list").query("uid"));
    }

    @Test
    public void changePasswordShowsTheTypedPasswordAndLeadsAForgetfulUserToLogin() throws Exception {
        ChangepwdActivity page = Robolectric.buildActivity(ChangepwdActivity.class, to(ChangepwdActivity.class)
                .putExtra("changeType", "password")).setup().get();
        EditText old = page.findViewById(R.id.pwd);
        // 129 is TYPE_CLASS_TEXT (1) combined with TYPE_TEXT_VARIATION_PASSWORD (128), so the old
        // password starts masked; after the eye tap the type must be 128.
        assertEquals(129, old.getInputType());
        Taps.tap(page, R.id.iv_pwd_reset);
        assertEquals(128, old.getInputType());
        // The forgotten-password link must lead to the login screen.
        Taps.tap(page, R.id.tvNoPass);
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aHotSearchOpensItsResultsAndTheirRowsShow() throws Exception {
        app.answer("news_news_search_menu", "{'response':'ok','error':'0','message':'','data':{'search_key_list':[{'key_name':'Open','sort_bg_color':'FF0000'}]}}");
        // A one-row search reply whose subject is filled in with String.format, so each step can
        // tell its own page apart.
        String news = "{'response':'ok','error':'0','message':'','list_data':[{'blogid':5,'subject':'%s','view_type':'normal','font_weight':'N','font_size':14}]}";
        app.answer("news_news_search_list", String.format(news, "Open day"));
        NewsSearchActivity search = Robolectric.buildActivity(NewsSearchActivity.class, to(NewsSearchActivity.class)).setup().get();
        ListView hot = ScreenServer.list(search, R.id.lv_news_search_hot);
        idleUntil(() -> hot.getChildCount() > 0);
        Taps.tapRow(hot, 0);
        Intent next = started(search, NewsSearchResultActivity.class);
        // Tapping a hot key passes the key's name on as searchKeyword.
        assertEquals("Open", next.getStringExtra("searchKeyword"));

        NewsSearchResultActivity result = Robolectric.buildActivity(NewsSearchResultActivity.class, next).setup().get();
        ListView found = result.findViewById(R.id.lv_news_search_result);
        idleUntil(() -> StartTest.find(found, "Open day") != null);
        assertNotNull(StartTest.find(found, "Open day"));

        // This reply, Open night, answers the request made by the more button.
        app.answer("news_news_search_list", String.format(news, "Open night"));
        Taps.tap(result, "查看更多");
        idleUntil(() -> StartTest.find(found, "Open night") != null);
        app.answer("news_news_search_list", String.format(news, "Putt day"));
        Taps.type(result, R.id.et_search_keyword, "Putt");
        Taps.tap(result, "搜索"); // a new search shows its own first page alone
        // The requests come in order: the first search asks for page 1, more asks for page 2, and
        // the new search starts again at page 1.
        for (String page : new String[] {"1", "2", "1"}) assertEquals(page, app.request("news_search_list").query("page"));
        idleUntil(() -> StartTest.find(found, "Putt day") != null);
        // Only the new search's single row remains, because the earlier pages are not kept.
        assertEquals(1, ScreenServer.rows(found));
    }

    @Test
    public void anAppsDetailShowsWithItsInstallButton() throws Exception {
        // A local picture server serves the screenshot's URL, and it is shut down at the end of
        // the test.
        okhttp3.mockwebserver.MockWebServer pictures = ScreenServer.pictures(8, 8);
        app.answer("field_app_app_detail", "{'response':'ok','error':'0','message':'','detail_data':{'field_id':3,'field_uid':3,'field_name':'Golf App',"
                + "'field_download_num':'7','app_version_name':'1.0','app_version_package':'demo.golf.app','app_version_number':1,'pic_list':[{'field_pic_url':'" + pictures.url("/1.png") + "'}]}}");
        // The field_space_detail route with id 3 opens the app detail screen.
        AppDetailActivity detail = ScreenServer.open(ScreenServer.route("field_space_detail", "3"));
        idleUntil(() -> "Golf App".equals(ScreenServer.text(detail, R.id.app_name1)));
        assertEquals("Golf App", ScreenServer.text(detail, R.id.app_name1));
        // The install area must hold exactly one child.
        assertEquals(1, ((android.view.ViewGroup) detail.findViewById(R.id.install)).getChildCount());
        assertEquals("版本：1.0", ScreenServer.text(detail, R.id.app_version_name));
        Taps.tap(((android.view.ViewGroup) detail.findViewById(R.id.ll)).getChildAt(0)); // the screenshot, under the rows above, scrolls into the window
        pictures.shutdown();
    }

    @Test
    public void thePointsRankingsBottomAdShowsItsPictureAndOpensItsLink() throws Exception {
        // The ad's picture is served locally, and the reply gives its size as ad_width 64 and
        // ad_height 16.
        okhttp3.mockwebserver.MockWebServer pictures = ScreenServer.pictures(64, 16);
        app.answer("ad_ad", "{'response':'ad','error':0,'message':'','data':[{'ad_file':'" + pictures.url("/ad.png") + "','ad_width':'64',"
                + "'ad_height':'16','ad_action':'news_detail','ad_action_id':'9','ad_action_text':''}]}");
        Activity ranking = Robolectric.buildActivity(com.mivilia.homepage_menu.JifenRanskListActivity.class,
                to(com.mivilia.homepage_menu.JifenRanskListActivity.class).putExtra("event_id", "5")).setup().get();
        View ad = ranking.findViewById(R.id.bottom_ad);
        // The ad view gets a height only once its picture has loaded and been laid out.
        idleUntil(() -> ad.getHeight() > 0);
        Taps.tap(ad);
        // The ad's news_detail action with id 9 must open that news item.
        assertEquals(9, started(ranking, com.mivilia.news.NewsDetailActivity.class).getIntExtra("blogid", 0));
        pictures.shutdown();
    }

    @Test
    public void thePointsRankingsChangeButtonWaitsForARanking() throws Exception {
        // No event_id extra is passed and no ranking answer is set.
        Activity ranking = Robolectric.buildActivity(com.mivilia.homepage_menu.JifenRanskListActivity.class,
                to(com.mivilia.homepage_menu.JifenRanskListActivity.class)).setup().get();
        idleUntil(ScreenServer::loaded); // the server has no ranking to give
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The change button is pressed before any ranking exists, so the screen must show the
        // loading toast instead of offering a choice.
        Taps.tap(ranking, "排名方式");
        assertEquals(ranking.getString(R.string.mtoast_loading), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCollegeRegistrationsPickersConfirmAndItsButtonsAnswer() throws Exception {
        // An empty area reply; the wait below makes sure the form's request has gone out before
        // the form is used.
        app.answer("qingshaonian_student_select_area", "{'error':0,'message':'','data':{}}");
        Activity form = Robolectric.buildActivity(com.mivilia.register.college_students_register.CollegeStudentRegisterActivity.class).setup().get();
        idleUntil(() -> !app.pending().isEmpty());
        Taps.tap(form, R.id.tv_choose_zhengjian_type);
        View types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The card type popup must have an opaque background.
        ScreenServer.opaque("the card type picker", types.getBackground());
        Taps.tap(types, "确定");
        // Confirming without turning the wheel must keep the default card type.
        assertEquals("身份证", ScreenServer.text(form, R.id.tv_choose_zhengjian_type));
        Taps.tap(form, R.id.iv_choose_one_inch_tips);
        View from = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ScreenServer.opaque("the picture source card", from.getBackground());
        Taps.tap(from, "相册");
        // Choosing the album must start a screen for a result.
        assertNotNull(shadowOf(form).getNextStartedActivityForResult());
        // each sex and education choice is pressed by its word and alone shows chosen, the default last
        String[][] words = {{"女", "男"}, {"研究生", "本科", "专科"}};
        int[][] marks = {{R.id.iv_sex_woman, R.id.iv_sex_man}, {R.id.iv_xueli_yanjiusheng, R.id.iv_xueli_benke, R.id.iv_xueli_zhuanke}};
        // For each group g and each word i, the test taps the word and reads the colour of its
        // mark; every mark j in that group must then be selected, and show that colour, exactly
        // when j equals i. For example, with g 1 and i 1 the second education word is tapped, and
        // only iv_xueli_benke is selected and coloured.
        for (int g = 0; g < words.length; g++)
            for (int i = 0; i < words[g].length; i++) {
                Taps.tap(form, words[g][i]);
                int chosen = colour(form.findViewById(marks[g][i]));
                for (int j = 0; j < marks[g].length; j++) {
                    View mark = form.findViewById(marks[g][j]);
                    assertEquals(words[g][j], i == j, mark.isSelected());
                    assertEquals(words[g][j], i == j, colour(mark) == chosen);
                }
            }
        // Keeps the picture code's current drawable so the refresh below can be compared against
        // it.
        android.graphics.drawable.Drawable code = ((ImageView) form.findViewById(R.id.iv_pic_verify_code)).getDrawable();
        Taps.tap(form, R.id.iv_refresh_pic_verify_code);
        // Refreshing must put a new drawable object in place.
        assertNotSame(code, ((ImageView) form.findViewById(R.id.iv_pic_verify_code)).getDrawable());
        Taps.tap(form, "获取验证码");
        // With no phone number typed, asking for a code must be refused with a toast.
        assertEquals("请输入正确的手机号", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Taps.tap(form, "提交");
        // Submitting an empty form is first refused for the missing name.
        assertEquals("请输入姓名", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The agree box starts out ticked.
        assertTrue(((android.widget.CheckBox) form.findViewById(R.id.cbAgree)).isChecked());
        Taps.tap(form, "隐私协议");
        // The privacy link must open a dialog whose web view is shown.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.webView1).isShown());
    }

    private static int colour(View mark) {
        // getCurrent picks the drawable for the mark's present state, and that drawable's fill
        // colour is read through its default colour.
        return ((GradientDrawable) mark.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void aCroppedPictureIsReturnedAfterOk() throws Exception {
        // A blank 40 by 40 PNG is written to the cache directory and handed to the cropper as its
        // path extra.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "in.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CropperActivity cropper = Robolectric.buildActivity(CropperActivity.class, to(CropperActivity.class)
                .putExtra("path", picture.getAbsolutePath())).setup().get();
        Taps.tap(cropper, "裁剪");
        // After cropping, the preview must be visible.
        assertEquals(View.VISIBLE, cropper.findViewById(R.id.preview).getVisibility());
        Taps.tap(cropper, "确定");
        // Confirming must end the cropper with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // The result's data extra is a file path, and that file must exist.
        assertTrue(new File(shadowOf(cropper).getResultIntent().getStringExtra("data")).exists());
    }
}
