package navigation;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mivilia.focuslink.FocusLink;
import com.mivilia.usercenter.UserCenterActivity;

/**
 * Opens a person's space: through the router when the list item carries a space action, else the
 * user centre of uid.
 */
public final class SpaceActionHelper {

    private SpaceActionHelper() {
    }

    public static void open(Context context, String spaceAction, String spaceActionId, String spaceActionText, String uid) {
        Activity activity = (Activity) context;
        if (TextUtils.isEmpty(spaceAction)) {
            UserCenterActivity.startUserCenterActivity(activity, uid);
        } else {
            FocusLink.focus_link(activity, spaceAction, spaceActionId, spaceActionText);
        }
    }
}
