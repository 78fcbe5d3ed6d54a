/*
 * Hosts the bought-courses fragment, checks its list_count request for page 1 and its two rows,
 * then opens the user info screen from the first row with that purchase's id. The sale variant of
 * that screen (user_type 3) shows a card and, after scrolling, the bookings under it. Back on the
 * list, the change-coach dialog picks a coach and sends a change request keyed by the purchase. A
 * second test opens the student variant (user_type 2) and checks its counts card.
 */
package com.h.appointment.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.h.appointment.AppointmentServer;
import com.h.appointment.R;
import com.h.appointment.common.activity.UserInfoDetailActivity;
import com.h.appointment.databinding.LayoutListBinding;
import com.h.appointment.databinding.LySaleHuanjiaolBinding;
import com.h.appointment.databinding.LyStudentCourseItemAllImportBinding;
import com.h.appointment.databinding.LyUserinfoTypeSaleBinding;
import com.h.appointment.databinding.LyUserinfoTypeStudentBinding;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bought courses (coach and sale homes): rows as sent; a row opens that purchase's user info, which shows its data as a sale or a student sees it. */
@RunWith(RobolectricTestRunner.class)
public class CourseListTest {
    @Rule
    public AppointmentServer server = new AppointmentServer();

    @Test
    public void rowsAndTheUserInfoTheyOpen() throws Exception {
        // Two rows. Row 31 is complete, with 8 hours left, 2 used and both row buttons shown; row
        // 32 has only an id and a name.
        server.enqueueData("{\"page_title\":\"我的学员\",\"list\":[{\"course_buy_id\":\"31\",\"realname\":\"王五\",\"validity_time\":null,\"coach_realname\":\"李教练\","
                + "\"menu_hour_notused\":\"8\",\"menu_hour_used\":\"2\",\"is_show_add_lesson_btn\":\"1\",\"is_show_change_coach_btn\":\"1\"},{\"course_buy_id\":\"32\",\"realname\":\"赵六\"}]}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FgAllCourseListFragment f = new FgAllCourseListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        AppointmentServer.settle();
        AppServer.Request r = server.takeRequest();
        assertEquals("/default.php?g=api&m=course&a=list_count", r.path);
        assertTrue(r.body, r.body.contains("page=1") && r.body.contains("uid=77"));
        LayoutListBinding b = f.binding;
        assertEquals(2, b.list.getAdapter().getItemCount());
        View row = b.list.getLayoutManager().findViewByPosition(0);
        String texts = AppointmentServer.texts(row, null);
        // The counts line puts five spaces between the remaining part and the used part.
        assertTrue(texts, texts.contains("王五") && texts.contains("教练:李教练") && texts.contains("剩余：8课时     已结：2课时"));
        LyStudentCourseItemAllImportBinding sold = DataBindingUtil.getBinding(row);
        AppointmentServer.lines(sold.tvXueyuan, sold.tvCoach, sold.tvTime, sold.tvZengke);
        assertEquals("", sold.tvTimeyuyue.getText().toString()); // sent as null

        Taps.tap(sold.tvXueyuan); // the row, where its name shows
        Intent next = shadowOf(host).getNextStartedActivity();
        // The purchase id 31 travels in an extra named uid, and the info screen sends it back as
        // course_buy_id.
        assertEquals("31", next.getStringExtra("uid"));
        // user_type 3 makes the info screen use the sale's card layout, which is found below by
        // its binding.
        server.enqueueData("{\"page_title\":\"学员详情\",\"user_type\":\"3\",\"course_buy_info\":{\"kehu_realname\":\"王五\","
                + "\"kehu_mobile\":\"139\",\"coach_realname\":\"李教练\",\"apply_num_end\":\"2\"},"
                + "\"list\":[{\"coach_realname\":\"李教练\",\"lesson_time\":\"09:00\",\"apply_status_name\":\"已结课\"}]}");
        UserInfoDetailActivity info = Robolectric.buildActivity(UserInfoDetailActivity.class, next).setup().get();
        AppointmentServer.settle();
        AppServer.Request d = server.takeRequest();
        assertEquals("/default.php?g=api&m=course&a=detail_count", d.path);
        assertTrue(d.body, d.body.contains("course_buy_id=31"));
        assertEquals("学员详情", info.getTitle().toString());
        String card = AppointmentServer.texts(info.getWindow().getDecorView(), null); // the list's 更换教练 and 赠课 are not the card's
        assertTrue(card, card.contains("剩余：") && !card.contains("更换教练") && !card.contains("赠课"));
        RecyclerView list = info.findViewById(R.id.list);
        list.scrollToPosition(2); // the course's card fills the window: the summary and the bookings under it, as a user scrolls to them
        AppointmentServer.settle();
        String shown = AppointmentServer.texts(info.getWindow().getDecorView(), null);
        assertTrue(shown, shown.contains("客户信息:王五") && shown.contains("教练信息:李教练") && shown.contains("上课时间:09:00"));
        // findBinding climbs from a view to the binding that holds it, so any view on the sale
        // card yields the whole card.
        LyUserinfoTypeSaleBinding sale = DataBindingUtil.findBinding(info.findViewById(R.id.tvName2));
        View[] values = {sale.tvName, sale.tvPhone, sale.tvName2, sale.tvPhone2, sale.tvJieke, sale.tvQuxiao, sale.tvDaichuli};
        AppointmentServer.lines(values);
        // Each value on the card is tapped in turn, and none of the taps may throw.
        for (View value : values) Taps.tap(value);

        // back on the list, 更换教练: each coach shows his name and then his uid on the row; a press on the uid chooses him, and 提交 sends him
        server.enqueueData("{\"list\":[{\"uid\":\"5\",\"realname\":\"李教练\"}]}");
        Taps.tap(sold.tvGengHuan);
        AppointmentServer.settle();
        // The change dialog is the newest dialog shown, and the first child of its content is the
        // card whose background is checked as opaque.
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        com.mivilia.standin.ScreenServer.opaque("the coach change card", ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).getBackground());
        LySaleHuanjiaolBinding coach = DataBindingUtil.getBinding(((RecyclerView) dialog.findViewById(R.id.sl).findViewById(R.id.list)).getChildAt(0));
        // The coach's uid shows in parentheses.
        assertEquals("(5)", coach.tvuid.getText().toString());
        Taps.tap(coach.tvuid);
        Taps.type((android.widget.EditText) dialog.findViewById(R.id.tvYuanyin), "时间不合");
        // An empty string as data answers the change.
        server.enqueueData("\"\"");
        Taps.tap(dialog.findViewById(R.id.imgSubmit));
        AppointmentServer.settle();
        // This call is given the action name, so the change request is picked out by its action
        // rather than by the order it was sent.
        AppServer.Request change = server.takeRequest("change_coach_action");
        assertTrue(change.body, change.body.contains("coach_uid=5") && change.body.contains("course_buy_id=31"));
    }

    @Test
    public void aStudentSeesTheirCourseCounts() throws Exception {
        // user_type 2 selects the student layout. The counts and the golf score are all sent as
        // strings.
        server.enqueueData("{\"page_title\":\"课程详情\",\"user_type\":\"2\",\"course_buy_info\":{\"realname\":\"王五\",\"sale_realname\":\"周课管\","
                + "\"jiaolian_year\":\"3\",\"golf_avg_score\":\"90\",\"apply_num_end\":\"2\",\"apply_num_cancel\":\"1\",\"apply_num_wait\":\"4\"}}");
        UserInfoDetailActivity info = Robolectric.buildActivity(UserInfoDetailActivity.class, new Intent().putExtra("uid", "31")).setup().get();
        AppointmentServer.settle();
        assertTrue(server.takeRequest().body.contains("course_buy_id=31"));
        RecyclerView list = info.findViewById(R.id.list);
        // Scrolling to position 1 brings the student card into the window before it is looked up.
        list.scrollToPosition(1);
        AppointmentServer.settle();
        LyUserinfoTypeStudentBinding student = DataBindingUtil.findBinding(info.findViewById(R.id.tvDef1));
        View[] values = {student.tvName, student.tvPhone, student.tvJieke, student.tvQuxiao, student.tvDaichuli};
        AppointmentServer.lines(values);
        for (View value : values) Taps.tap(value);
        // The phone line of this card shows the average score with a prefix instead of a phone
        // number.
        assertEquals("杆数:90", student.tvPhone.getText().toString());
    }
}
