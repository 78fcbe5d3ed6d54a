/*
 * Adds two extension functions to any Context that start OrgSpaceActivity with the target ID under
 * the extra key "toUid". The second function also adds an "action" extra. A null argument is
 * stored as a null extra rather than left out.
 */
@file:JvmName("SpaceNavigator")

package user.space.nav

import android.content.Context
import android.content.Intent
import com.module.user_space.ui.fragment.OrgSpaceActivity

/**
 * 跳转空间页的统一入口
 * @param toUid 目标用户（或组织）ID
 */
fun Context.openOrgSpace(toUid: String?) {
    val intent = Intent(this, OrgSpaceActivity::class.java).apply {
        putExtra("toUid", toUid)
    }
    startActivity(intent)
}

/**
 * 带 action 的跳转
 */
fun Context.openOrgSpaceWithAction(toUid: String?, action: String?) {
    val intent = Intent(this, OrgSpaceActivity::class.java).apply {
        putExtra("toUid", toUid)
        putExtra("action", action)
    }
    startActivity(intent)
}
