/*
 * Opens TraitEduActivity with uid; isYz defaults to null, and then no isYz extra is written.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.module.user_space.ui.activity.TraitEduActivity

fun Context.openTraitEdu(mToUid: String, isYz: Boolean? = null) {
    val intent = Intent(this, TraitEduActivity::class.java)
        .putExtra("uid", mToUid)
    isYz?.let { intent.putExtra("isYz", it) }
    startActivity(intent)
}
