// Stand-in for the synthetic view accessors that the Kotlin Android Extensions plugin made for layout/activity_younngsters_register.xml.
package kotlinx.android.synthetic.main.activity_younngsters_register

import com.mivilia.R

val android.app.Activity.titleBar: com.lornenex.baselib.widget.bar.TitleBar get() = findViewById<com.lornenex.baselib.widget.bar.TitleBar>(R.id.titleBar)!!
val android.app.Activity.svScroll: android.support.v4.widget.NestedScrollView get() = findViewById<android.support.v4.widget.NestedScrollView>(R.id.svScroll)!!
val android.app.Activity.xb_bg_top: com.stx.xhb.xbanner.XBanner get() = findViewById<com.stx.xhb.xbanner.XBanner>(R.id.xb_bg_top)!!
val android.app.Activity.tb_layout: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.tb_layout)!!
