/*
 * Drives the course detail screen against a scripted server. The AppointmentServer rule answers
 * requests in the order replies were queued and records each request, so every reply must be
 * queued before the step that sends its request. The test loads course 3 and checks that the
 * purchase link carries that id. It follows 咨询 into the consultation form and submits a name and
 * phone, then calls the page's link handler directly to open the coach list. On the list it checks
 * the level filter that was sent, the row counts, the toast for an empty search name, and the name
 * search.
 */
package com.h.appointment.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.h.appointment.AppointmentServer;
import com.h.appointment.coach.SeachCoachListActivity;
import com.h.appointment.databinding.AcCoachSeachListlBinding;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Course detail: 咨询 sends the consult form; the page's JavaScript opens the coach list through the "android" interface; the list and its name search. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {
    @Rule
    public AppointmentServer server = new AppointmentServer();

    @Test
    public void pageLinkOpensTheCoachList() throws Exception {
        // The intro reply is queued before the activity is built because setup() is what starts
        // the page load.
        server.enqueueData("{\"page_title\":\"课程详情\",\"info\":{}}");
        CourseDetailActivityActivity a = Robolectric.buildActivity(CourseDetailActivityActivity.class,
                new Intent().putExtra("id", "3")).setup().get();
        // settle lets the pending load finish, so the intro request is recorded before it is
        // taken.
        AppointmentServer.settle();
        assertEquals("/default.php?g=api&m=course&a=intro", server.takeRequest().path);
        Taps.tap(a, "课程购买");
        Intent buy = shadowOf(a).getNextStartedActivity();
        // The class name and the id extra are joined into one string so that a single assertion
        // checks both, e.g. "...CourseBuyActivity 3".
        assertEquals(CourseBuyActivity.class.getName() + " 3", buy.getComponent().getClassName() + " " + buy.getStringExtra("id"));
        Taps.tap(a, "咨询");
        // The form reply is queued after the tap but before follow builds the screen that the tap
        // started, so that screen's load finds it.
        server.enqueueData("{\"page_title\":\"课程咨询\"}");
        CourseZixunActivity zixun = AppointmentServer.follow(a);
        AppointmentServer.settle();
        server.takeRequest("course_message_form");
        // This reply answers the course_message_add request sent by 提交.
        server.enqueueData("\"ok\"");
        Taps.type(zixun, com.h.appointment.R.id.etUserName, "王五");
        Taps.type(zixun, com.h.appointment.R.id.etUserIdCar, "13800000000");
        Taps.tap(zixun, "提交");
        AppointmentServer.settle();
        String add = server.takeRequest("course_message_add").body;
        // The body is form-encoded, so the typed name appears as its UTF-8 percent-encoding, and
        // course_id=3 comes from the detail page's id extra.
        assertTrue(add, add.contains("course_id=3") && add.contains("realname=%E7%8E%8B%E4%BA%94") && add.contains("mobile=13800000000"));
        // The call is made as the page's JavaScript would make it; an empty action_id still leads
        // to the coach list.
        a.focuslink("{\"action\":\"course_coach_list\",\"action_id\":\"\"}");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SeachCoachListActivity.class.getName(), next.getComponent().getClassName());

        // The one level has is_selected 1 and dict_value 3, which is why the first list request
        // below must carry coach_level=3.
        server.enqueueData("{\"page_title\":\"教练列表\",\"coach_level_list\":[{\"dict_name\":\"职业教练\",\"dict_value\":\"3\",\"is_selected\":\"1\"}],"
                + "\"course_user\":[{\"realname\":\"李教练\",\"coach_level_name\":\"高级\"},{\"realname\":\"周教练\"}]}");
        SeachCoachListActivity list = Robolectric.buildActivity(SeachCoachListActivity.class, next).setup().get();
        AppointmentServer.settle();
        assertTrue(server.takeRequest("coach_list").body.contains("coach_level=3"));
        // findBinding on any view of the layout returns the binding of the whole layout.
        AcCoachSeachListlBinding b = android.databinding.DataBindingUtil.findBinding(list.findViewById(com.h.appointment.R.id.etSeachName));
        // The two course_user entries give two coach rows, and the single level entry gives one
        // item in the left list.
        assertEquals(2, b.layout2.list.getAdapter().getItemCount());
        assertEquals(1, b.listLef.getAdapter().getItemCount());

        // The name field is still empty here, so the search action only raises the toast.
        b.etSeachName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入教练名", ShadowToast.getTextOfLatestToast());
        // An empty course_user reply must clear the list to 0 rows, so a new search replaces the
        // rows rather than adding to them.
        server.enqueueData("{\"course_user\":[]}");
        Taps.type(b.etSeachName, "李");
        b.etSeachName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppointmentServer.settle();
        AppServer.Request search = server.takeRequest();
        assertTrue(search.path, search.path.endsWith("a=coach_list"));
        // A new name search starts again from page=1, with 李 percent-encoded in the body.
        assertTrue(search.body, search.body.contains("realname=%E6%9D%8E") && search.body.contains("page=1"));
        assertEquals(0, b.layout2.list.getAdapter().getItemCount());
    }
}
