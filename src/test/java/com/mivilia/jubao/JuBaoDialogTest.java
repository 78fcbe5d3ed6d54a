/*
 * Builds the report dialog on a bare Robolectric activity, with replies registered by action name
 * on the case's local server. The first test follows one report from the loaded user list, through
 * a refused empty submit, to the sent report and its toast. The second test only closes the
 * dialog.
 */
package com.mivilia.jubao;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.lornenex.baselib.BaseApplication;
import com.mivilia.ContentCase;
import com.mivilia.R;
import com.mivilia.network.Method;
import com.mivilia.standin.AppServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.type;

/** The report dialog of a score page: the first reportable user is chosen, empty text is refused, a report is sent; its cancel picture closes it. */
@Config(application = BaseApplication.class)
public class JuBaoDialogTest extends ContentCase {
    @Test
    public void emptyTextIsRefusedThenTheReportIsSent() throws Exception {
        // Two reportable users come back. The dialog picks the first, uid 41, and that uid is
        // later sent as uid_to.
        answer("jubao_score_show_get_jubao_users", "{\"error\":0,\"message\":\"\",\"data\":{\"list_data\":[{\"uid\":\"41\",\"realname\":\"Li Lei\"},{\"uid\":\"42\",\"realname\":\"Han Mei\"}]}}");
        answer("jubao_score_show_jubao", "{\"error\":0,\"message\":\"Report received\"}");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // Site 77 reaches the user-list request as site_id.
        Dialog dialog = new JuBaoDialog.Builder(page, "77", "1").build();
        dialog.show();
        TextView chosen = (TextView) dialog.findViewById(R.id.tv_beijubao_name);
        // The user list loads off the main thread, so the test waits until the chosen name is
        // filled in.
        waitFor(() -> chosen.getText().length() > 0);
        AppServer.Request users = next("score_show_get_jubao_users");
        assertEquals("77", users.query("site_id"));
        assertEquals("Li Lei", chosen.getText().toString());

        tap(dialog.findViewById(R.id.tv_submit));
        // An empty submit shows this toast and leaves the dialog open; the later wait for it to
        // close depends on that.
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());

        type((EditText) dialog.findViewById(R.id.et_input), "wrong score");
        tap(dialog.findViewById(R.id.tv_submit));
        // A sent report closes the dialog, which marks the answer as handled.
        waitFor(() -> !dialog.isShowing());
        AppServer.Request report = next("score_show_jubao");
        assertEquals("41", report.query("uid_to"));
        assertEquals("wrong score", report.query("report_content"));
        // The toast shows the message field of the report answer.
        assertEquals("Report received", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theCancelPictureClosesTheDialog() {
        Dialog dialog = new JuBaoDialog.Builder(Robolectric.buildActivity(Activity.class).setup().get(), "77", "1").build();
        dialog.show();
        tap(dialog.findViewById(R.id.iv_cancel));
        assertFalse(dialog.isShowing());
    }
}
