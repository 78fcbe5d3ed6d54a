/*
 * Checks the request token that stringTool builds from the static User.user. With nobody logged
 * in, getToken gives an empty string and putToken adds nothing to the form. After a login it gives
 * a query fragment of 'token=', 32 hex digits and '&' that stays the same across calls and matches
 * both Method's card_list URL and the form value. Assigning a new User_info, even with the same
 * uid, changes it.
 */
package com.mivilia.tool;

import com.mivilia.User;
import com.mivilia.network.Method;
import com.mivilia.vo.User_info;

import org.junit.After;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The request token: none while logged out, one per login. */
public class StringToolTest {

    /**
     * User.user is static, so it is cleared after each test to keep one test's login out of the
     * next.
     */
    @After
    public void logout() {
        User.user = null;
    }

    private static User_info user(int uid) {
        User_info u = new User_info();
        u.uid = uid;
        return u;
    }

    @Test
    public void noTokenWhileLoggedOut() {
        User.user = null;
        Map<String, String> form = new HashMap<String, String>();
        stringTool.putToken(form);
        assertEquals("", stringTool.getToken());
        assertTrue(form.isEmpty());
    }

    @Test
    public void tokenLastsForOneLogin() {
        User.user = user(42);
        String token = stringTool.getToken();
        // The token is framed as 'token=…&' so it can sit straight in front of further query
        // parameters, as in 'bw_api.php?' + token + 'mod=card'.
        assertTrue(token, token.matches("token=[0-9a-f]{32}&"));
        assertEquals(token, stringTool.getToken());
        // the URLs and the form posts carry the same token
        assertTrue(new Method().card_list.contains("bw_api.php?" + token + "mod=card"));
        Map<String, String> form = new HashMap<String, String>();
        stringTool.putToken(form);
        // The form holds only the bare value; adding the 'token=' prefix and the '&' rebuilds the
        // URL fragment.
        assertEquals(token, "token=" + form.get("token") + "&");

        User.user = user(7);
        String other = stringTool.getToken();
        assertNotEquals(token, other);

        // the same user logging in again gets a new token
        User.user = user(7);
        // A new User_info object with uid 7 again still gets a different token, so the token is
        // not derived from the uid alone.
        assertNotEquals(other, stringTool.getToken());

        User.user = null;
        assertEquals("", stringTool.getToken());
    }
}
