// Stand-in for the synthetic view accessors that the Kotlin Android Extensions plugin made for layout/activity_org_auth_add.xml.
package kotlinx.android.synthetic.main.activity_org_auth_add

import com.mivilia.R

val android.app.Activity.titleBar: com.lornenex.baselib.widget.bar.TitleBar get() = findViewById<com.lornenex.baselib.widget.bar.TitleBar>(R.id.titleBar)!!
