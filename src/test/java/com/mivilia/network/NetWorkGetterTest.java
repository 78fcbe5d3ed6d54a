package com.mivilia.network;

import com.mivilia.User;
import com.mivilia.standin.AppServer;
import com.mivilia.tool.stringTool;
import com.mivilia.vo.Card;
import com.mivilia.vo.User_info;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The old request path, NetWorkGetter → Method → DownLoadData → parser, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetWorkGetterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        // User.user is static and may still hold a login from another test class, so it is cleared
        // so that each test starts with no logged-in user.
        User.user = null;
        server = new AppServer(null);
        // start must run before setServerUrl takes its URL; every NetWorkGetter call in this class
        // then goes to this server until a test repoints it.
        Method.setServerUrl(server.start());
    }

    @After
    public void stopServer() throws Exception {
        // Closed after each test so the port and any unused queued replies don't carry into the
        // next test.
        server.shutdown();
    }

    @Test
    public void listRequestIsParsedIntoBeans() throws Exception {
        // The queued reply answers the next request; the card list sits under scorecard.list_data.
        server.enqueue("{\"response\":\"card\",\"error\":\"0\",\"message\":\"\",\"scorecard\":{\"list_data\":["
                + "{\"id\":7,\"uid\":3,\"score\":\"4,5,3\",\"total_score\":72,\"event_name\":\"Spring Open\"}]}}");

        List<Card> cards = NetWorkGetter.card_list(3);

        // takeRequest returns what the server received, so the asserts below check what
        // NetWorkGetter sent rather than only what it parsed.
        AppServer.Request request = server.takeRequest();
        assertEquals("GET", request.method);
        assertEquals("card", request.query("mod"));
        // The int argument 3 travels in the query string as the text "3".
        assertEquals("3", request.query("uid"));
        assertEquals(1, cards.size());
        assertEquals(7, cards.get(0).id);
        assertEquals(72, cards.get(0).total_score);
        assertEquals("Spring Open", cards.get(0).event_name);
    }

    @Test
    public void loginPostsTheFormAndReadsTheUser() throws Exception {
        server.enqueue("{\"response\":\"login\",\"error\":\"0\",\"message\":\"welcome\","
                + "\"userinfo\":{\"uid\":42,\"username\":\"li\",\"is_zimeiti\":\"y\"}}");

        // With false as the third argument, the body must carry the MD5 of "secret" and not the
        // text itself, as the asserts below check.
        User_info user = NetWorkGetter.login("li", "secret", false);

        AppServer.Request request = server.takeRequest();
        assertEquals("POST", request.method);
        assertEquals("login", request.query("mod"));
        // a plain password goes out as its MD5
        assertTrue(request.body, request.body.contains("username=li"));
        assertTrue(request.body, request.body.contains("password=" + stringTool.MD5("secret")));
        assertEquals(42, user.uid);
        assertEquals("welcome", user.message);
        // is_zimeiti arrives as the string "y" and must come out as boolean true.
        assertTrue(user.is_zimeiti);
    }

    @Test
    public void uploadSendsTheFieldsAndTheFile() throws Exception {
        // A real file under the rule's temporary folder gives the multipart upload actual bytes to
        // send; JUnit removes the folder after the test.
        File pic = tmp.newFile("card.jpg");
        FileOutputStream out = new FileOutputStream(pic);
        out.write("JPEGDATA".getBytes("UTF-8"));
        out.close();
        server.enqueue("{\"response\":\"renzheng_add\",\"error\":\"0\",\"message\":\"saved\"}");

        NetWorkError result = NetWorkGetter.add_renzheng("5", "9", "coach", pic.getPath());

        AppServer.Request request = server.takeRequest();
        assertEquals("POST", request.method);
        // login_uid and renzheng_id go in the query string, while the name and picture go in the
        // multipart body checked below.
        assertEquals("5", request.query("login_uid"));
        assertEquals("9", request.query("renzheng_id"));
        assertTrue(request.body.contains("name=\"renzheng_name\""));
        assertTrue(request.body.contains("coach"));
        // The part header carries the file's own name, card.jpg, taken from the path passed in.
        assertTrue(request.body.contains("name=\"renzheng_pic\"; filename=\"card.jpg\""));
        assertTrue(request.body.contains("JPEGDATA"));
        // A success reply comes back as a returned NetWorkError holding error "0", not as an
        // exception.
        assertEquals("0", result.error);
        assertEquals("saved", result.message);
    }

    @Test
    public void aReportGoesToTheServerSetLast() throws Exception {
        AppServer other = new AppServer(null);
        Method.setServerUrl(other.start());
        other.enqueue("{\"error\":0,\"message\":\"Report received\"}");
        NetWorkGetter.score_show_jubao("9", "77", "1", "41", "wrong");
        AppServer.Request report = other.takeRequest();
        // Only this server is closed here; the one from startServer is closed by stopServer.
        other.shutdown();
        assertEquals("score_show_jubao", report.query("ac"));
        assertEquals("41", report.query("uid_to"));
    }

    @Test
    public void failedRequestThrowsTheNoNetworkError() throws Exception {
        // A 500 status with an empty body makes the request fail.
        server.enqueue(500, "");
        try {
            NetWorkGetter.card_list(3);
            // Reached only if card_list returned normally instead of throwing.
            fail("a failed request must end in NetWorkError");
        } catch (NetWorkError e) {
            // The 500 maps to error "1" and the fixed no-network message below, not to the HTTP
            // status code.
            assertEquals("1", e.error);
            assertEquals("没有可用的网络连接", e.message);
        }
    }
}
