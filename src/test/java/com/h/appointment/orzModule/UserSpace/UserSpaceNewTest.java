package com.h.appointment.orzModule.UserSpace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.h.appointment.AppointmentServer;
import com.h.appointment.R;
import com.lornenex.baselib.common.AppRouteKt;
import com.mivilia.standin.Taps;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A parent's space (FocusLink parent_space): its bar's back and share, its name card and its sections' links, each pressed. */
@RunWith(RobolectricTestRunner.class)
public class UserSpaceNewTest {
    @Rule
    public AppointmentServer server = new AppointmentServer();

    @Test
    public void iconsAndLinksOpenWhatTheySay() throws Exception {
        List<String> routes = new ArrayList<>(); // the home page's router, which the space's links call
        // The lambda returns Unit.INSTANCE because the route is a Kotlin function type.
        AppRouteKt.setAppRoute((action, id, text, more) -> {
            routes.add(action + " " + id + " " + more);
            return Unit.INSTANCE;
        });
        server.enqueueData("{\"user_data\":{\"realname\":\"王五\",\"share_title\":\"王五的空间\",\"wap_url\":\"http://w/9\"}}");
        UserSpaceNewActivity a = AppointmentServer.open("parent_space", "9");
        AppointmentServer.settle();
        // The id 9 given to open reaches the server as to_uid.
        assertTrue(server.takeRequest().body.contains("to_uid=9"));
        Taps.tap(a, R.id.imgMingpian);
        Taps.tap(a, "相册");
        Taps.tap(a, "视频");
        Taps.tap(a, "点滴记录");
        Taps.tap(a, R.id.imgShare);
        // more prints as a map, {} where a link has no extras.
        assertEquals("[mingpian 9 {}, UsercenterPhotoListActivity 9 {}, UserVideoActivity 9 {}, CoverArticleListActivity 9 {}, "
                + "share 王五的空间 {link=http://w/9}]", routes.toString());
        Taps.tap(a, R.id.imgBack);
        assertTrue(a.isFinishing());
    }
}
