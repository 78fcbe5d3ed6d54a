// Stand-in for the synthetic view accessors that the Kotlin Android Extensions plugin made for layout/activity_vip_org.xml.
package kotlinx.android.synthetic.main.activity_vip_org

import com.mivilia.R

/**
 * XBanner comes from an outside library. Like every getter here, it needs setContentView to have
 * installed a layout with this id, or the !! throws.
 */
val android.app.Activity.xbBanner: com.stx.xhb.xbanner.XBanner get() = findViewById<com.stx.xhb.xbanner.XBanner>(R.id.xbBanner)!!
val android.app.Activity.tb_layout: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.tb_layout)!!
val android.app.Activity.tvRecommend: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvRecommend)!!
val android.app.Activity.tvAll: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvAll)!!
/**
 * btJoin is declared as a TextView, not a button type, so only TextView and View members such as
 * text and click listeners are reachable through it.
 */
val android.app.Activity.btJoin: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.btJoin)!!
val android.app.Activity.slLayout: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.slLayout)!!
val android.app.Activity.titleBar: com.lornenex.baselib.widget.bar.TitleBar get() = findViewById<com.lornenex.baselib.widget.bar.TitleBar>(R.id.titleBar)!!
