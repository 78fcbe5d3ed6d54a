package com.h.appointment.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.h.appointment.A12Server;
import com.h.appointment.R;
import com.h.appointment.common.activity.UserInfoDetailActivity;
import com.h.appointment.databinding.LayoutListBinding;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bought courses (coach and sale homes): rows as sent; a row opens that purchase's user info, which shows its data. */
@RunWith(RobolectricTestRunner.class)
public class CourseListTest {
    @Rule
    public A12Server server = new A12Server();

    @Test
    public void rowsAndTheUserInfoTheyOpen() throws Exception {
        server.enqueueData("{\"page_title\":\"我的学员\",\"list\":[{\"course_buy_id\":\"31\",\"realname\":\"王五\",\"coach_realname\":\"李教练\","
                + "\"menu_hour_notused\":\"8\",\"menu_hour_used\":\"2\",\"is_show_add_lesson_btn\":\"1\"},{\"course_buy_id\":\"32\",\"realname\":\"赵六\"}]}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FgAllCourseListFragment f = new FgAllCourseListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        A12Server.settle();
        AppServer.Request r = server.takeRequest();
        assertEquals("/default.php?g=api&m=course&a=list_count", r.path);
        assertTrue(r.body, r.body.contains("page=1") && r.body.contains("uid=77"));
        LayoutListBinding b = f.binding;
        assertEquals(2, b.list.getAdapter().getItemCount());
        View row = b.list.getLayoutManager().findViewByPosition(0);
        String texts = A12Server.texts(row, null);
        assertTrue(texts, texts.contains("王五") && texts.contains("教练:李教练") && texts.contains("剩余：8课时     已结：2课时"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvZengke).getVisibility());

        Taps.tap(row);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("31", next.getStringExtra("uid"));
        server.enqueueData("{\"page_title\":\"学员详情\",\"user_type\":\"3\",\"course_buy_info\":{\"kehu_realname\":\"王五\","
                + "\"kehu_mobile\":\"139\",\"coach_realname\":\"李教练\",\"apply_num_end\":\"2\"},"
                + "\"list\":[{\"coach_realname\":\"李教练\",\"lesson_time\":\"09:00\",\"apply_status_name\":\"已结课\"}]}");
        UserInfoDetailActivity info = Robolectric.buildActivity(UserInfoDetailActivity.class, next).setup().get();
        A12Server.settle();
        AppServer.Request d = server.takeRequest();
        assertEquals("/default.php?g=api&m=course&a=detail_count", d.path);
        assertTrue(d.body, d.body.contains("course_buy_id=31"));
        assertEquals("学员详情", info.getTitle().toString());
        String shown = A12Server.texts(info.getWindow().getDecorView(), null);
        assertTrue(shown, shown.contains("客户信息:王五") && shown.contains("教练信息:李教练") && shown.contains("上课时间:09:00"));
    }
}
