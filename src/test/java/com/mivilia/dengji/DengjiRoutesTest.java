package com.mivilia.dengji;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mivilia.R;
import com.mivilia.RouteCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.mivilia.standin.ScreenServer.opaque;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Grading: its home, the ranking, a user's records and the published results, each opened by its route. */
public class DengjiRoutesTest extends RouteCase {

    @Test
    public void gradeHomeShowsNoticesAndItsActionsOpenTheirRoutes() throws Exception {
        // The one action names the route dengji_rank_list, so tapping the first tile must start
        // the ranking screen.
        server.enqueue("{\"error\":0,\"data\":{\"arc_list\":[{\"arc_name\":\"Spring exam\",\"province\":\"Hunan\"}],"
                + "\"action_list\":[{\"key_name\":\"Rank\",\"action\":\"dengji_rank_list\",\"action_id\":\"\"}]}}");
        final DengJiMainActivity home = open(DengJiMainActivity.class, "dengji_rank", "", "");
        final ListView notices = (ListView) home.findViewById(R.id.listview);
        // Both the notice list and the action tiles fill asynchronously, so each is awaited before
        // it is read.
        await(() -> notices.getAdapter().getCount() > 0);
        assertEquals("dj_main_info", server.takeRequest().query("ac"));
        assertTrue(shows(notices.getAdapter().getView(0, null, notices), "Spring exam"));

        final RecyclerView actions = (RecyclerView) home.findViewById(R.id.dengji_main_actions);
        await(() -> actions.getChildCount() > 0);
        tap(actions.getChildAt(0));
        assertEquals(DengjiPaihangActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rankingShowsTheGradedPlayers() throws Exception {
        // list_data is a list of lists; the single player appears at adapter position 1.
        server.enqueue("{\"error\":0,\"data\":{\"info\":{\"share_title\":\"Heroes\"},"
                + "\"list_data\":[[{\"realname\":\"Sun Li\",\"dengji\":\"3\",\"score\":\"88\",\"unit_id\":\"\"}]]}}");
        final DengjiPaihangActivity rank = open(DengjiPaihangActivity.class, "dengji_rank_list", "", "");
        // This advances the main looper's clock by two seconds, running anything posted to run
        // before then.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        final ListView list = ((PullToRefreshListView) rank.findViewById(R.id.listview)).getRefreshableView();
        await(() -> shows(rank, "Heroes"));
        assertEquals("yingxioang_paihang", server.takeRequest().query("ac"));
        assertTrue(shows(rank, "Heroes"));
        // Position 1, not 0, holds the first player.
        assertTrue(shows(list.getAdapter().getView(1, null, list), "Sun Li"));
        tap(rank, "筛选");
        android.view.View filter = shadowOf(rank.getApplication()).getLatestPopupWindow().getContentView();
        opaque("the filter card", filter.findViewById(R.id.ll_pop).getBackground());
        // The filter popup is closed with 取消 before the back button finishes the screen.
        tap(filter, "取消");
        tap(rank, R.id.back);
        assertTrue(rank.isFinishing());
    }

    @Test
    public void recordsOfAUserShowTheirThreeEntries() throws Exception {
        // All action IDs and zs_note are empty, so the certificate row shows a notice instead of
        // opening a page.
        server.enqueue("{\"error\":0,\"data\":{\"info\":{\"page_title\":\"Grade records\",\"uid\":\"5\"},"
                + "\"list_data\":{\"online_name\":\"Online test\",\"offline_name\":\"Offline test\",\"zs_name\":\"Certificate\","
                + "\"zs_note\":\"\",\"zs_action_id\":\"\",\"online_action_id\":\"\",\"offline_action_id\":\"\"}}}");
        final DengjiRecordActivity records = open(DengjiRecordActivity.class, "dengji", "5", "");
        await(() -> shows(records, "Grade records"));
        assertEquals("5", server.takeRequest().query("uid"));
        assertTrue(shows(records, "Online test"));
        assertTrue(shows(records, "Certificate"));

        tap(records, R.id.dengjizhengshu_relative);
        android.app.Dialog none = ShadowDialog.getLatestDialog();
        assertTrue(shows(none.getWindow().getDecorView(), "暂无证书信息！"));
        opaque("the notice", ((android.view.View) none.findViewById(R.id.tishe_text).getParent()).getBackground());
        // With no certificate, no activity was started.
        assertNull(shadowOf(records).getNextStartedActivity());
        tap(none.getWindow().getDecorView(), "确定");
        assertTrue(!none.isShowing());
        tap(records, R.id.bar_back);
        assertTrue(records.isFinishing());
    }

    @Test
    public void recordsWithoutEntriesOrPageInfoStillAnswerTheirRows() throws Exception {
        // This reply carries only page info, without list_data, and the two upper rows must start
        // nothing when tapped.
        server.enqueue("{\"error\":0,\"data\":{\"info\":{\"page_title\":\"Grade records\",\"uid\":\"5\"}}}");
        final DengjiRecordActivity bare = open(DengjiRecordActivity.class, "dengji", "5", "");
        await(() -> shows(bare, "Grade records"));
        tap(bare, R.id.line_up_relative);
        tap(bare, R.id.line_down_relative);
        assertNull(shadowOf(bare).getNextStartedActivity());

        // A certificate with an action ID opens the certificate detail for uid 5, the route's
        // first argument.
        server.enqueue("{\"error\":0,\"data\":{\"list_data\":{\"zs_name\":\"Certificate\",\"zs_note\":\"\",\"zs_action_id\":\"about:blank\",\"dengji_id\":\"3\"}}}");
        final DengjiRecordActivity records = open(DengjiRecordActivity.class, "dengji", "5", "");
        await(() -> shows(records, "Certificate"));
        tap(records, R.id.dengjizhengshu_relative);
        android.content.Intent detail = shadowOf(records).getNextStartedActivity();
        assertEquals(ZhengshuDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5", detail.getStringExtra("uid"));
    }

    @Test
    public void skillResultsShareNothingAfterAFailedLoad() throws Exception {
        // An error reply with message Busy makes the screen show that message as a toast.
        answer("dengji_dengji_grade_card_list", "{\"error\":1,\"message\":\"Busy\"}");
        android.content.Intent site = new android.content.Intent(host, JinengGradeshowActivity.class).putExtra("site_id", "4").putExtra("rank", "2");
        final JinengGradeshowActivity skill = org.robolectric.Robolectric.buildActivity(JinengGradeshowActivity.class, site).setup().get();
        await(() -> "Busy".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        tap(skill, R.id.share);
        // Sharing after the failed load must leave the screen open.
        assertTrue(!skill.isFinishing());
    }

    @Test
    public void examResultPageSharesWhenItsScriptAsks() throws Exception {
        final DengjiExamResultActivity result = org.robolectric.Robolectric.buildActivity(DengjiExamResultActivity.class).setup().get();
        // The wrapper view exposes the platform WebView through getView, so its shadow can be
        // used.
        final android.webkit.WebView page = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) result.findViewById(R.id.web_view)).getView();
        // no engine lays the page out here: the loaded page stands 600 high at scale 1
        final Object engine = org.robolectric.util.ReflectionHelpers.getField(page, "mProvider");
        Class<?> provider = Class.forName("android.webkit.WebViewProvider");
        // Every method other than the two answered here is forwarded to the saved provider, so the
        // WebView otherwise behaves as before.
        org.robolectric.util.ReflectionHelpers.setField(page, "mProvider", java.lang.reflect.Proxy.newProxyInstance(provider.getClassLoader(),
                new Class<?>[] {provider}, (p, m, a) -> "getContentHeight".equals(m.getName()) ? (Object) 600 : "getScale".equals(m.getName()) ? (Object) 1f : m.invoke(engine, a)));
        // The bridge object is the one the page registered under the name android.
        final Object js = shadowOf(page).getJavascriptInterface("android");
        final Throwable[] thrown = new Throwable[1];
        // the page's script reaches the bridge on the WebView's own JavaBridge thread
        Thread bridge = new Thread(() -> {
            try {
                js.getClass().getMethod("webShare", String.class, String.class).invoke(js, "", "");
            } catch (Throwable t) {
                // Reflection wraps what the method throws in InvocationTargetException, so the
                // cause is kept when there is one.
                thrown[0] = t.getCause() != null ? t.getCause() : t;
            }
        }, "JavaBridge");
        bridge.start();
        bridge.join();
        // The message prints the throwable, or "null" when the call succeeded.
        assertNull(String.valueOf(thrown[0]), thrown[0]);
        assertTrue(com.mivilia.standin.ScreenServer.shared(result) != null);
    }

    @Test
    public void resultsShowTheSkillTestSites() throws Exception {
        // site_id 4 and rank 2 are also the extras of the result intents built below.
        server.enqueue("{\"error\":0,\"data\":{\"list_data\":[{\"site_id\":\"4\",\"rank\":\"2\",\"unit_name\":\"North club\",\"area_name\":\"Beijing\"}]}}");
        GradeShowActivity results = open(GradeShowActivity.class, "dengji_score_list", "", "");
        ListView list = ((PullToRefreshListView) results.findViewById(R.id.listview)).getRefreshableView();
        assertTrue(rowShows(list, 0, "North club"));
        assertEquals("dengji_grade_show", server.takeRequest().query("ac"));

        // is_allow_report Y is what arms the report button, so its click listener is awaited
        // before the tap.
        answer("dengji_dengji_grade_card_list", "{\"error\":0,\"data\":{\"info\":{\"is_allow_report\":\"Y\"}}}");
        // Position 1 holds the one site.
        tapRow(list, 1);
        final JinengGradeshowActivity skill = next(results, JinengGradeshowActivity.class);
        await(() -> skill.findViewById(R.id.iv_jubao).hasOnClickListeners());
        tap(skill, R.id.iv_jubao);
        android.app.Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(report.findViewById(R.id.et_input) != null);
        opaque("the report card", ((android.view.View) report.findViewById(R.id.et_input).getParent()).getBackground());

        android.content.Intent match = new android.content.Intent(host, ShizhanGradeshowActivity.class).putExtra("site_id", "4").putExtra("rank", "2");
        final ShizhanGradeshowActivity play = org.robolectric.Robolectric.buildActivity(ShizhanGradeshowActivity.class, match).setup().get();
        await(() -> play.findViewById(R.id.iv_jubao).hasOnClickListeners());
        tap(play, R.id.iv_jubao);
        // The match page must open a report dialog of its own, not the skill page's.
        assertTrue(ShadowDialog.getLatestDialog() != report && ShadowDialog.getLatestDialog().findViewById(R.id.et_input) != null);
        ShadowDialog.getLatestDialog().dismiss();
        tap(play, R.id.back);
        // The back button finishes the match result page.
        assertTrue(play.isFinishing());
    }
}
