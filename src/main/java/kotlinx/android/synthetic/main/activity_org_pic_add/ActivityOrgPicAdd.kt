// Stand-in for the synthetic view accessors that the Kotlin Android Extensions plugin made for layout/activity_org_pic_add.xml.
package kotlinx.android.synthetic.main.activity_org_pic_add

import com.mivilia.R

val android.app.Activity.titleBar: com.lornenex.baselib.widget.bar.TitleBar get() = findViewById<com.lornenex.baselib.widget.bar.TitleBar>(R.id.titleBar)!!
val android.app.Activity.etName: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.etName)!!
val android.app.Activity.ivAddPic: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivAddPic)!!
