/*
 * Drives the annual-review screen that the router opens for kaopingyuan_nianshen_index, using
 * mod_ac answer files written before the activity is built. Each test waits for the rows to load,
 * then taps a row's btGoToWork button. The outcome is read from the next started activity, the
 * latest dialog or the latest toast. row climbs from a found text to the list's direct child, so
 * each button is looked up inside the right row.
 */
package com.module.appraiser;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lornenex.baselib.BaseApplication;
import com.mivilia.R;
import com.mivilia.alipay.OrderPayDetailActivity;
import com.module.ModuleScreens;
import com.module.appraiser.ui.activity.AppraiserHomeActivity;
import com.module.ixreria.ui.activity.IxreriaRegisterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.module.ModuleScreens.findText;
import static com.module.ModuleScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.mivilia.standin.Taps.tap;

/**
 * The appraiser's annual review: the router opens the projects the server lists; an ordered one goes to payment, a
 * closed one does nothing, one without an order goes on only once the notice is ticked; 历史记录 opens the history link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AppraiserHomeScreenTest {
    private ModuleScreens screens;

    @After
    public void stop() throws Exception {
        screens.server.shutdown();
    }

    /**
     * The text must be shown inside the list, because findText skips hidden views. The loop stops
     * at the item view, whose parent is the list itself.
     */
    private static View row(RecyclerView list, String text) {
        View view = findText(list, text);
        while (view.getParent() != list) view = (View) view.getParent();
        return view;
    }

    @Test
    public void theProjectsShowAndAnOrderedOneGoesToPaymentWhileAClosedOneDoesNothing() throws Exception {
        // Junior referee has is_click Y and is_order Y, which should lead to payment. Senior
        // referee has is_click N, so tapping it should start nothing. The nianshen_pay answer
        // supplies the NS2026 order number that the pay intent must carry.
        screens = new ModuleScreens()
                .answer("kaopingyuan", "nianshen_index", "{\"error\":0,\"message\":\"\",\"data\":{\"action\":\"wap\",\"action_id\":\"http://h/history\",\"annual_data\":["
                        + "{\"uid\":\"5\",\"project\":\"Junior referee\",\"annual_buttom\":\"Pay the annual review fee\",\"is_click\":\"Y\",\"is_order\":\"Y\"},"
                        + "{\"uid\":\"5\",\"project\":\"Senior referee\",\"is_click\":\"N\",\"is_order\":\"Y\"}]}}")
                .answer("kaopingyuan", "nianshen_pay", "{\"error\":0,\"message\":\"\",\"data\":{\"order_number\":\"NS2026\"}}");
        Intent intent = ModuleScreens.route("kaopingyuan_nianshen_index", "");
        assertEquals(AppraiserHomeActivity.class.getName(), intent.getComponent().getClassName());
        final AppraiserHomeActivity screen = Robolectric.buildActivity(AppraiserHomeActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.rvList);
        waitFor(() -> findText(list, "Junior referee") != null);
        // Both entries reach the adapter even though only the first row was waited for.
        assertEquals(2, list.getAdapter().getItemCount());

        // Scrolling binds the second row, so findText can see it as shown.
        list.scrollToPosition(1);
        waitFor(() -> findText(list, "Senior referee") != null);
        tap(row(list, "Senior referee").findViewById(R.id.btGoToWork));
        // A null here means the tap on the closed project started no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());

        list.scrollToPosition(0);
        waitFor(() -> findText(list, "Junior referee") != null);
        tap(row(list, "Junior referee").findViewById(R.id.btGoToWork));
        // Payment opens only after the nianshen_pay request returns, so the test waits for a
        // started activity.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderPayDetailActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("NS2026", pay.getStringExtra("order_number"));

        tap(findText(screen.findViewById(R.id.btAppraiserHistory), "历史记录"));
        // KEY_URL carries the action_id from the index answer's data.
        assertEquals("http://h/history", shadowOf(screen).getNextStartedActivity().getStringExtra("KEY_URL"));
    }

    @Test
    public void aProjectWithoutOrderGoesOnOnlyOnceTheNoticeIsTicked() throws Exception {
        // With is_order N and action youth_register, the tap should first show the notice built
        // from annual_notice_title and annual_notice.
        screens = new ModuleScreens().answer("kaopingyuan", "nianshen_index", "{\"error\":0,\"message\":\"\",\"data\":{"
                + "\"annual_notice_title\":\"Annual notice\",\"annual_notice\":\"Bring your card\",\"annual_data\":[{\"project\":\"Junior referee\","
                + "\"is_click\":\"Y\",\"is_order\":\"N\",\"action\":\"youth_register\"}]}}");
        final AppraiserHomeActivity screen = Robolectric.buildActivity(AppraiserHomeActivity.class,
                ModuleScreens.route("kaopingyuan_nianshen_index", "")).setup().get();
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.rvList);
        waitFor(() -> findText(list, "Junior referee") != null);
        tap(row(list, "Junior referee").findViewById(R.id.btGoToWork));
        View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(notice, "Bring your card"));

        tap(notice.findViewById(R.id.btSure));
        // If the box is unticked, btSure only shows this toast and starts nothing.
        assertEquals("请阅读并勾选《年审须知》", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        tap(notice.findViewById(R.id.cbSelected));
        tap(notice.findViewById(R.id.btSure));
        // Once the box is ticked, btSure follows the row's youth_register action to
        // IxreriaRegisterActivity.
        assertEquals(IxreriaRegisterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
