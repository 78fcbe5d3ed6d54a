/*
 * Drives the youth registration screen that the router opens for youth_register, answered from
 * mod_ac files. The first test holds back the ad answer to show that a tab tapped before it
 * arrives is ignored and that the same tab works afterwards. The second test reads the member
 * price from the ad answer and fills province and city through the picker from get_province and
 * get_city. It then walks the submit checks in their order: agreement, name, card type.
 */
package com.module.ixreria;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lornenex.baselib.BaseApplication;
import com.lornenex.baselib.widget.bar.TitleBar;
import com.mivilia.R;
import com.module.ModuleScreens;
import com.module.ixreria.ui.activity.IxreriaRegisterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.module.ModuleScreens.findText;
import static com.module.ModuleScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.mivilia.standin.ScreenServer.pixel;
import static com.mivilia.standin.ScreenServer.standsOut;
import static com.mivilia.standin.Taps.drag;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.type;

/**
 * The youngster registration (router: youth_register) shows the member price the server sent; the province and
 * city come from the server's lists through the picker, and the form refuses to go out unagreed or unnamed;
 * the birth date is typed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class IxreriaRegisterScreenTest {
    private ModuleScreens screens;

    @After
    public void stop() throws Exception {
        screens.server.shutdown();
    }

    @Test
    public void aTabTappedBeforeTheTopPicturesArriveIsIgnored() throws Exception {
        screens = new ModuleScreens().answer("ad", "ad", "{\"error\":0,\"message\":\"\",\"data\":[{\"ad_file\":\"\"}]}");
        // The ad answer is held until the latch is counted down, so the first tab tap lands before
        // the pictures arrive.
        java.util.concurrent.CountDownLatch pictures = com.mivilia.standin.ScreenServer.hold(screens.server, "ad");
        final IxreriaRegisterActivity screen = Robolectric.buildActivity(IxreriaRegisterActivity.class,
                ModuleScreens.route("youth_register", "")).setup().get();
        tap(screen, "foreign player");
        pictures.countDown();
        // The f3 fragment exists only after the held answer goes through, so the second tap is the
        // one that must show it.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("f3") != null);
        tap(screen, "foreign player");
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("f3").isVisible());
    }

    @Test
    public void thePriceShowsThePickersFillFromTheServerAndTheFormChecksBeforeSending() throws Exception {
        screens = new ModuleScreens()
                .answer("ad", "ad", "{\"error\":0,\"message\":\"\",\"data\":[{\"ad_file\":\"\",\"gcct_member_price\":\"199 yuan\"}]}")
                .answer("qingshaonian", "get_province", "{\"error\":0,\"message\":\"\",\"data\":{\"card_type\":[\"ID card\"],"
                        + "\"list\":[{\"id\":\"43\",\"name\":\"Hunan\"}]}}")
                .answer("qingshaonian", "get_city", "{\"error\":0,\"message\":\"\",\"data\":{\"list\":[{\"id\":\"4301\",\"name\":\"Changsha\"}]}}");
        Intent intent = ModuleScreens.route("youth_register", "");
        assertEquals(IxreriaRegisterActivity.class.getName(), intent.getComponent().getClassName());
        final IxreriaRegisterActivity screen = Robolectric.buildActivity(IxreriaRegisterActivity.class, intent).setup().get();
        // The f1 fragment holds the form whose views the rest of the test uses.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("f1") != null);
        final View form = screen.getSupportFragmentManager().findFragmentByTag("f1").getView();
        final View decor = screen.getWindow().getDecorView();
        waitFor(() -> findText(form, "199 yuan") != null);
        assertEquals("199 yuan", ((TextView) form.findViewById(R.id.tvPrice)).getText().toString());
        // after a small scroll 返回 takes the white icon, on the window's colour above the list
        drag(screen.findViewById(R.id.svScroll), -20);
        standsOut("返回", pixel(((TitleBar) screen.findViewById(R.id.titleBar)).getLeftView().getCompoundDrawables()[0]), pixel(decor.getBackground()));

        tap(form.findViewById(R.id.et_city));
        // The city picker refuses to open until a province is chosen.
        assertEquals("请先选择省份", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.et_provide));
        tap(decor, "确定");
        assertEquals("Hunan", ((TextView) form.findViewById(R.id.et_provide)).getText().toString());
        tap(form.findViewById(R.id.et_city));
        // The city list comes from a get_city request made after the tap, so the test waits for
        // the picker's 确定.
        waitFor(() -> findText(decor, "确定") != null);
        tap(decor, "确定");
        assertEquals("Changsha", ((TextView) form.findViewById(R.id.et_city)).getText().toString());

        tap(form.findViewById(R.id.bt_bubmit));
        // The checks run in order: agreement first, then name. After name, gender and birth date
        // are filled, the card type is still empty.
        assertEquals("请同意隐私政策", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.cbAgree));
        tap(form.findViewById(R.id.bt_bubmit));
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type((EditText) form.findViewById(R.id.et_name), "Li Lei");
        tap(form.findViewById(R.id.tv_man));
        type((EditText) form.findViewById(R.id.et_Date_of_Birth), "2012-05-01");
        tap(form.findViewById(R.id.bt_bubmit));
        assertEquals("证件类型不能为空", ShadowToast.getTextOfLatestToast());
        // the membership box shows the Y that both forms send untouched
        assertTrue(((CheckBox) form.findViewById(R.id.cbJoinAgrment)).isChecked());
        // tv_en switches to the f3 form, whose membership box must also start ticked.
        tap(screen, R.id.tv_en);
        assertTrue(((CheckBox) screen.getSupportFragmentManager().findFragmentByTag("f3").getView().findViewById(R.id.cbJoinAgrment)).isChecked());
        tap(screen, R.id.tv_cn);
        // The 隐私政策 text opens a dialog whose webView1 must be shown.
        tap(form, "隐私政策");
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.webView1).isShown());
    }
}
