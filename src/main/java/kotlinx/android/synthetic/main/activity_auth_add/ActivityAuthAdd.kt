// Stand-in for the synthetic view accessors that the Kotlin Android Extensions plugin made for layout/activity_auth_add.xml.
package kotlinx.android.synthetic.main.activity_auth_add

import com.mivilia.R

/**
 * Each read repeats the lookup. It fails with NullPointerException through !! when the current
 * content has no view with the id.
 */
val android.app.Activity.titlebar: com.lornenex.baselib.widget.bar.TitleBar get() = findViewById<com.lornenex.baselib.widget.bar.TitleBar>(R.id.titlebar)!!
val android.app.Activity.et_name: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_name)!!
val android.app.Activity.et_org_name: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_org_name)!!
/**
 * et_get_date is typed as TextView, so only TextView members are reachable through it.
 */
val android.app.Activity.et_get_date: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.et_get_date)!!
val android.app.Activity.iv_add_identity: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_add_identity)!!
