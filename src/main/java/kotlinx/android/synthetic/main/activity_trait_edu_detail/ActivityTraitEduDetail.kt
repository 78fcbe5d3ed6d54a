// Stand-in for the synthetic view accessors that the Kotlin Android Extensions plugin made for layout/activity_trait_edu_detail.xml.
package kotlinx.android.synthetic.main.activity_trait_edu_detail

import com.mivilia.R

val android.app.Activity.tvTitleDetail: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvTitleDetail)!!
val android.app.Activity.tvDes: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvDes)!!
val android.app.Activity.titleBar: com.lornenex.baselib.widget.bar.TitleBar get() = findViewById<com.lornenex.baselib.widget.bar.TitleBar>(R.id.titleBar)!!
val android.app.Activity.ivPic: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivPic)!!
