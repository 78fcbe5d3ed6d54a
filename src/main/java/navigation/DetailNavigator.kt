/*
 * Opens TraitEduDetailActivity with the OrgPicListRsp object passed as an extra keyed by the
 * string OrgPicListRsp.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.module.user_space.model.OrgPicListRsp
import com.module.user_space.ui.activity.TraitEduDetailActivity

fun Context.openTraitEduDetail(list: OrgPicListRsp) {
    val intent = Intent(this, TraitEduDetailActivity::class.java)
    intent.putExtra("OrgPicListRsp", list)
    startActivity(intent)
}
