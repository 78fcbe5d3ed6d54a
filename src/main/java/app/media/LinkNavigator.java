/*
 * Opens a link through FocusLink when both its type and id are non-empty; otherwise it starts
 * UserCenterActivity with the uid extra, and a null activity does nothing.
 */
package app.media;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.mivilia.focuslink.FocusLink;
import com.mivilia.usercenter.UserCenterActivity;

/**
 * 根据链接类型跳转，没有链接时打开用户中心
 */
public class LinkNavigator {

    public static void openLink(Activity context,String link_type, String link_id, String title, String uid) {
        if (context == null) return;
        if (!TextUtils.isEmpty(link_type) && !TextUtils.isEmpty(link_id)) {
            FocusLink.focus_link(context,link_type,link_id,title);

        } else {
           context.startActivity(new Intent(context, UserCenterActivity.class).putExtra("uid", uid));
        }
    }

}
