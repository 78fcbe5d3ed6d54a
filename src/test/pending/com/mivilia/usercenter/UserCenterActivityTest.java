package com.mivilia.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.network.Method;
import com.mivilia.standin.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The user centre, opened as the router opens it (a "uid" extra), shows what the server sent. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = new AppServer(null);
        Method.setServerUrl(server.start());
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void showsTheProfileTheServerSent() throws Exception {
        server.enqueue("{\"response\":\"1\",\"error\":\"0\",\"message\":\"\",\"data\":{\"user_data\":{\"uid\":\"42\","
                + "\"realname\":\"张三\",\"user_type_name\":\"球员\",\"user_type\":\"1\"}}}");
        Intent intent = new Intent().putExtra("uid", "42");
        ActivityController<UserCenterActivity> c = Robolectric.buildActivity(UserCenterActivity.class, intent).setup();
        AppServer.Request request = server.takeRequest();
        assertNotNull(request);
        assertEquals("user_center", request.query("mod"));
        assertEquals("42", request.query("to_uid"));
        for (int i = 0; i < 50 && "".equals(text(c, R.id.name)); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("张三", text(c, R.id.name));
        assertEquals("球员", text(c, R.id.user_type_name));
    }

    private static String text(ActivityController<UserCenterActivity> c, int id) {
        return ((TextView) c.get().findViewById(id)).getText().toString();
    }
}
