/*
 * Opens topic and sign-up screens through routes or intents against ContentCase's server, waits
 * for their asynchronous loads by polling the main looper or with waitFor, and checks the rows
 * shown, the requests sent and the intents started. One test holds back the ad reply with a latch
 * so that the ads arrive after the list. Another walks from the sign-up tabs through the city
 * filter and the search screen to the search results.
 */
package com.mivilia.zhuanti;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilia.ContentCase;
import com.mivilia.R;
import com.mivilia.standin.AppServer;
import com.mivilia.sumeractivity.SumerDetailActivity;
import com.mivilia.zhuanti.newsignup.SignupListActivity;
import com.mivilia.zhuanti.newsignup.SignupListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.mivilia.standin.Taps.shownRow;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.tapRow;
import static com.mivilia.standin.Taps.type;

/** Topics and sign-up lists through the router (topic_list, baoming_list): what the server sent is listed; a topic row opens it; a search needs text. */
public class ZhuantiRouteTest extends ContentCase {
    @Test
    public void topicsAreListedAndARowOpensItsTopic() throws Exception {
        answer("ad_ad", "{\"response\":\"ad\",\"error\":\"0\",\"message\":\"\",\"data\":[{\"ad_action\":\"topic_detail\",\"ad_action_id\":\"23\"}]}");
        // Holds back the ad reply until the latch is counted down, so the topic list loads first.
        java.util.concurrent.CountDownLatch ads = com.mivilia.standin.ScreenServer.hold(server, "ad");
        answer("topic_topic_list", "{\"response\":\"topic_list\",\"error\":\"0\",\"message\":\"\",\"data\":{\"title\":\"Topics\","
                + "\"list_data\":[{\"topic_id\":\"21\",\"topic_name\":\"Junior tour\",\"arc_num\":\"4\"},{\"topic_id\":\"22\",\"topic_name\":\"Rules\"}]}}");
        ToppicListActivity topics = Robolectric.buildActivity(ToppicListActivity.class, route("topic_list", "")).setup().get();
        // Polls for up to 100 × 50 ms = 5 s until the list answer has created the adapter.
        for (int i = 0; i < 100 && topics.adapter == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Topics", ((TextView) topics.findViewById(R.id.title)).getText().toString());
        ListView lv = (ListView) topics.findViewById(R.id.xListView1);
        assertEquals(2, topics.adapter.getCount());
        // The row view is built straight from the adapter, so it needs no layout pass.
        assertEquals("Junior tour", ((TextView) topics.adapter.getView(0, null, lv).findViewById(R.id.content)).getText().toString());
        // the ads answer after the list: they show in the gallery without a refresh, and one opens its link
        ads.countDown();
        // After the latch is released, this waits until the held ad reply has been delivered.
        waitFor(com.mivilia.standin.ScreenServer::loaded);
        android.widget.Gallery gallery = (android.widget.Gallery) lv.findViewById(R.id.mGallery);
        waitFor(() -> gallery.getChildCount() > 0);
        // The ad's action is topic_detail with id 23, so tapping it starts a topic intent carrying
        // topic_id 23.
        tap(gallery.getChildAt(0));
        assertEquals("23", shadowOf(topics).getNextStartedActivity().getStringExtra("topic_id"));
        // Position 3 lands on Rules, the second topic (id 22), as the assertion below shows.
        tapRow(lv, 3);
        Intent open = shadowOf(topics).getNextStartedActivity();
        assertEquals("22", open.getStringExtra("topic_id"));

        // topic_pic_action_id is empty, and the one article carries a font_size.
        answer("topic_topic_detail", "{\"response\":\"topic_detail\",\"error\":\"0\",\"message\":\"\",\"topic\":{\"topic_id\":\"22\","
                + "\"title\":\"Rules\",\"topic_pic_action_id\":\"\",\"news_list\":[{\"subject\":\"Local rules\",\"blogid\":5,\"font_size\":\"14\"}]}}");
        ToppicDetailActivity topic = Robolectric.buildActivity(ToppicDetailActivity.class, open).setup().get();
        ListView articles = (ListView) topic.findViewById(R.id.xListView1);
        for (int i = 0; i < 100 && articles.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Data rows are the count minus header and footer views: exactly the one article.
        assertEquals(1, articles.getAdapter().getCount() - articles.getHeaderViewsCount() - articles.getFooterViewsCount());
    }

    @Test
    public void anArticleSentWithoutAFontSizeShowsInTheTopic() throws Exception {
        // Unlike the topic above, this article has no font_size and gives a view_type instead.
        answer("topic_topic_detail", "{\"response\":\"topic_detail\",\"error\":\"0\",\"message\":\"\",\"topic\":{\"topic_id\":\"22\","
                + "\"title\":\"Rules\",\"topic_pic_action_id\":\"\",\"news_list\":[{\"subject\":\"Local rules\",\"blogid\":5,\"view_type\":\"normal\"}]}}");
        ToppicDetailActivity topic = Robolectric.buildActivity(ToppicDetailActivity.class, new Intent().putExtra("topic_id", "22")).setup().visible().get();
        ListView articles = (ListView) topic.findViewById(R.id.xListView1);
        // The wait ends once a data row exists beyond the header and footer views.
        waitFor(() -> articles.getAdapter() != null && articles.getAdapter().getCount() > articles.getHeaderViewsCount() + articles.getFooterViewsCount());
        // One more idle lets the row be laid out before shownRow reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Local rules", ((TextView) shownRow(articles, articles.getHeaderViewsCount()).findViewById(R.id.event_blog_subject_new)).getText().toString());
    }

    @Test
    public void signUpListShowsTheEntriesSent() throws Exception {
        // Two entries, one from an event and one from an activity; area_data gives the city
        // choices the filter dialog offers later.
        answer("baoming_baoming_log", "{\"response\":\"baoming_log\",\"error\":\"0\",\"message\":\"\",\"data\":{\"list_data\":["
                + "{\"log_name\":\"Spring junior open\",\"log_status_value\":\"1\",\"log_source\":\"event\",\"log_source_id\":\"5\"},{\"log_name\":\"Level test\",\"log_status_value\":\"1\",\"log_source\":\"activity\"}],"
                + "\"area_data\":{\"sub_title\":\"地区\",\"sub_data\":[{\"name\":\"Hangzhou\"}]}}}");
        SignupListActivity signups = Robolectric.buildActivity(SignupListActivity.class, route("baoming_list", "")).setup().get();
        RecyclerView list = (RecyclerView) signups.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Polls for up to 5 s until the adapter holds data.
        for (int i = 0; i < 100 && adapter.getData().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, adapter.getData().size());
        for (int i = 0; i < 3; i++) next("baoming_log"); // each tab's first page
        tap(list.getLayoutManager().findViewByPosition(1)); // the second event shows in the window without a drag
        // The event entry, whose log_source is event, opens SumerDetailActivity.
        assertEquals(SumerDetailActivity.class.getName(), shadowOf(signups).getNextStartedActivity().getComponent().getClassName());

        // The level tests' tab, its city filter and a search word reach the server.
        tap(signups, "等级测评");
        View levels = null;
        // Each tab is a SignupListFragment; the one whose getType() is 2 belongs to the level
        // tests' tab.
        for (Fragment f : signups.getSupportFragmentManager().getFragments())
            if (f instanceof SignupListFragment && ((SignupListFragment) f).getType() == 2) levels = f.getView();
        tap(levels.findViewById(R.id.tvCity));
        // Choosing Hangzhou in the city dialog sends a new baoming_log request for that tab.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Hangzhou");
        AppServer.Request chosen = next("baoming_log");
        assertEquals("2", chosen.query("type"));
        assertEquals("Hangzhou", chosen.query("city"));

        tap(levels.findViewById(R.id.tvSearch));
        // The search screen is built from the intent that tvSearch started, so it carries the
        // tab's type.
        BaoMingSearchActivity search = Robolectric.buildActivity(BaoMingSearchActivity.class, shadowOf(signups).getNextStartedActivity()).setup().get();
        type(search, R.id.et_search_txt, "Open");
        tap(search, "搜索");
        // The results are one event with level A级 followed by 12 activities, 13 rows in all; the
        // answer is queued before the results screen asks for it.
        answer("baoming_baoming_log", "{\"response\":\"baoming_log\",\"error\":\"0\",\"message\":\"\",\"data\":{\"list_data\":["
                + "{\"log_name\":\"Spring junior open\",\"log_status_value\":\"1\",\"log_source\":\"event\",\"log_srouce_cn\":\"A级\"},"
                + String.join(",", java.util.Collections.nCopies(12, "{\"log_name\":\"Open day\",\"log_status_value\":\"1\",\"log_source\":\"activity\"}")) + "]}}");
        EventSearchActivity found = Robolectric.buildActivity(EventSearchActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        AppServer.Request searched = next("baoming_log");
        assertEquals("2", searched.query("type"));
        assertEquals("Open", searched.query("key"));
        // the activities found after the event show no level, in rows the list makes again
        ListView results = (ListView) found.findViewById(R.id.xlv_content);
        // More than 13 rows means all 13 entries are present, plus at least one extra view.
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() > 13);
        // Positions 2 to 13 are the twelve activities after the event; none of them may show the
        // event's A级 level.
        for (int p = 2; p < 14; p++) {
            TextView level = (TextView) shownRow(results, p).findViewById(R.id.tv_baoming_Level);
            assertFalse("activity " + p, level.isShown() && "A级".contentEquals(level.getText()));
        }
    }

    @Test
    public void searchNeedsTextAndHandsTheKeyToTheResults() {
        BaoMingSearchActivity search = Robolectric.buildActivity(BaoMingSearchActivity.class, new Intent().putExtra("type", "1")).setup().get();
        // With an empty search box the screen shows a toast and starts nothing.
        tap(search, "搜索");
        assertEquals("搜索内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        type(search, R.id.et_search_txt, "Open");
        tap(search, "搜索");
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(EventSearchActivity.class.getName(), results.getComponent().getClassName());
        // The typed text goes out as SearchKey, and the type extra the screen received is passed
        // on unchanged.
        assertEquals("Open", results.getStringExtra("SearchKey"));
        assertEquals("1", results.getStringExtra("type"));
    }

    @Test
    public void theOlderSignUpListShowsItsEventsBannerAndItsAdOpens() throws Exception {
        // A separate MockWebServer supplies the banner's image URL; it is shut down at the end of
        // the test.
        okhttp3.mockwebserver.MockWebServer pictures = com.mivilia.standin.ScreenServer.pictures(8, 8);
        answer("baoming_baoming_log", "{\"response\":\"baoming_log\",\"error\":\"0\",\"message\":\"\",\"data\":{\"list_data\":[{\"log_name\":\"Spring junior open\",\"log_status_value\":\"1\",\"log_source\":\"event\"}],"
                + "\"banner\":[{\"ad_file\":\"" + pictures.url("/a.png") + "\",\"ad_width\":\"750\",\"ad_height\":\"300\",\"ad_action\":\"topic_detail\",\"ad_action_id\":\"23\"}]}}");
        // Built with no intent, so the list opens with its default tab.
        ActivityAndEventEnterListActivity list = Robolectric.buildActivity(ActivityAndEventEnterListActivity.class).setup().visible().get();
        View banner = list.findViewById(R.id.banner);
        // the event tab's ad (its page made in the banner) is pressed
        waitFor(() -> banner.isShown() && ((android.view.ViewGroup) ((android.view.ViewGroup) banner).getChildAt(0)).getChildCount() > 0);
        tap(banner);
        assertEquals("23", shadowOf(list).getNextStartedActivity().getStringExtra("topic_id"));
        pictures.shutdown();
    }
}
