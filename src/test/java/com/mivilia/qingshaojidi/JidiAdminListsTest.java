/*
 * Opens a base's detail through the router, waits for its name, then taps 管理 to bring up the admin
 * menu; each test picks one entry from that menu and checks the screen it starts. Replies for the
 * list screens are queued before detail() runs. Lists are read through rows, which strips any
 * header adapter so counts and positions refer to data rows only.
 */
package com.mivilia.qingshaojidi;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilia.ContentCase;
import com.mivilia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A base's admin menu (detail through the router, its 管理 button): the users who booked (a row opens their penalties), the training statistics and the scan management. */
public class JidiAdminListsTest extends ContentCase {
    /**
     * Queues a detail reply for base 7 with uid_is_admin "Y", waits until the name view has text
     * so the screen has loaded, and taps 管理; callers then find the admin menu as the latest
     * dialog.
     */
    private JidiDetailActivity detail() throws Exception {
        answer("jidi_jidi_detail_v2", "{\"response\":\"jidi_detail\",\"error\":\"0\",\"message\":\"\",\"data\":{\"jidi_name\":\"North Base\","
                + "\"uid_is_admin\":\"Y\",\"qiandao_type\":\"1\",\"tongji_data\":{},\"note_data\":{},\"jidi_open_time\":[]}}");
        JidiDetailActivity detail = Robolectric.buildActivity(JidiDetailActivity.class, route("youth_peixun_jidi_detail", "7")).setup().get();
        TextView name = (TextView) detail.findViewById(R.id.jidi_name);
        waitFor(() -> name.getText().length() > 0);
        tap(detail, "管理");
        return detail;
    }
    /**
     * A ListView with header or footer views wraps its adapter in HeaderViewListAdapter;
     * unwrapping it makes getCount and getView count data rows only.
     */
    private static ListAdapter rows(ListView lv) {
        return lv.getAdapter() instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter() : lv.getAdapter();
    }

    @Test
    public void bookedUsersAreListedAndARowOpensTheirPenalties() throws Exception {
        answer("jidi_yuyue_user", "{\"response\":\"yuyue_user\",\"error\":\"0\",\"message\":\"\",\"data\":["
                + "{\"uid\":\"41\",\"realname\":\"Li Ming\",\"time\":\"3\"},{\"uid\":\"42\",\"realname\":\"Wang Fang\",\"time\":\"5\"}]}");
        JidiDetailActivity detail = detail();
        // The admin menu is the latest dialog; its 预约球员管理 entry starts the booked users screen
        // with the base id.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "预约球员管理");
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals("7", intent.getStringExtra("jidi_id"));
        JidiYuyueUserListActivity users = Robolectric.buildActivity(JidiYuyueUserListActivity.class, intent).setup().get();
        ListView lv = (ListView) users.findViewById(R.id.xListView1);
        // Waits until both users from the reply are in the data rows.
        waitFor(() -> lv.getAdapter() != null && rows(lv).getCount() == 2);

        assertEquals(2, rows(lv).getCount());
        // Data row 1 is the second user in the reply.
        assertEquals("Wang Fang", ((TextView) rows(lv).getView(1, null, lv).findViewById(R.id.name)).getText().toString());
        assertEquals("7", next("yuyue_user").query("jidi_id"));
        // tapRow uses the ListView position, where one header row comes before the data, so
        // position 2 is the second user, uid 42.
        tapRow(lv, 2);
        Intent penalties = shadowOf(users).getNextStartedActivity();
        assertEquals(JidiChufaListActivity.class.getName(), penalties.getComponent().getClassName());
        assertEquals("42", penalties.getStringExtra("uid"));
        // A second reply, queued for the next page, adds one user.
        answer("jidi_yuyue_user", "{\"response\":\"yuyue_user\",\"error\":\"0\",\"message\":\"\",\"data\":[{\"uid\":\"43\",\"realname\":\"Zhao Lei\"}]}");
        tap(users, "查看更多");
        // Page 2 adds to page 1, giving three rows instead of replacing them.
        waitFor(() -> rows(lv).getCount() == 3);
        tap(users, "Zhao Lei"); // page 2's row shows and opens their penalties
        assertEquals("43", shadowOf(users).getNextStartedActivity().getStringExtra("uid"));
    }

    @Test
    public void trainingStatisticsAreListed() throws Exception {
        // Two years in the list; the second has an empty info_list and must still make a row.
        answer("jidi_tongji", "{\"response\":\"tongji\",\"error\":\"0\",\"message\":\"\",\"data\":{\"title\":\"Stats\",\"list\":["
                + "{\"name\":\"2026\",\"time_num\":\"120\",\"info_list\":[{\"name\":\"Putting\",\"total_num\":\"9\",\"total_time\":\"30\"}]},"
                + "{\"name\":\"2025\",\"time_num\":\"80\",\"info_list\":[]}]}}");
        JidiDetailActivity detail = detail();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "青训统计");
        JidiTongjiListActivity stats = Robolectric.buildActivity(JidiTongjiListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ListView lv = (ListView) stats.findViewById(R.id.listView);
        waitFor(() -> lv.getAdapter() != null);

        // One row per year, so two.
        assertEquals(2, lv.getAdapter().getCount());
        // Row 0 shows the first year's time_num, "120".
        assertEquals("120", ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.time_num)).getText().toString());
        assertEquals("7", next("tongji").query("jidi_id"));
        // 扫码管理 shows under the dialog's buttons and opens the scan screen
        tap(detail, "管理");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "扫码管理");
        assertEquals(JidiScanActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
