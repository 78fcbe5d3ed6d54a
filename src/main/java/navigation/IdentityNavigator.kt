/*
 * Opens OrgTraitEduAddActivity; the isYz flag is added only when non-null, so null leaves the
 * extra absent.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.module.user_space.ui.activity.OrgTraitEduAddActivity

fun Context.openOrgTraitEduAdd(isYz: Boolean?) {
    val intent = Intent(this, OrgTraitEduAddActivity::class.java)
    isYz?.let { intent.putExtra("isYz", it) }
    startActivity(intent)
}
