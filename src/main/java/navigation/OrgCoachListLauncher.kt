/*
 * Two launchers open OrgCoachListActivity with the same uid and user_type extras; the second also
 * passes a form string.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.module.user_space.ui.activity.OrgCoachListActivity

fun Context.openOrgCoachList(toUid: String, userType: String) {
    startActivity(
        Intent(this, OrgCoachListActivity::class.java)
            .putExtra("uid", toUid)
            .putExtra("user_type", userType)
    )
}

/**
 * Same as openOrgCoachList plus form; without this variant the form extra is simply absent.
 */
fun Context.openOrgCoachListWithForm(toUid: String, userType: String, form: String) {
    startActivity(
        Intent(this, OrgCoachListActivity::class.java)
            .putExtra("uid", toUid)
            .putExtra("form", form)
            .putExtra("user_type", userType)
    )
}
