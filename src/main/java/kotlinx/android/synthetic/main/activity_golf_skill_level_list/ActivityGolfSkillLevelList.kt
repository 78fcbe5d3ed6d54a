// Stand-in for the synthetic view accessors that the Kotlin Android Extensions plugin made for layout/activity_golf_skill_level_list.xml.
package kotlinx.android.synthetic.main.activity_golf_skill_level_list

import com.mivilia.R

/**
 * Every accessor here runs findViewById again and asserts the result with !!. Reading one before
 * setContentView, or under another layout, throws NullPointerException.
 */
val android.app.Activity.titleBar: com.lornenex.baselib.widget.bar.TitleBar get() = findViewById<com.lornenex.baselib.widget.bar.TitleBar>(R.id.titleBar)!!
/**
 * banner is an XBanner and searchView a SearchEditText. A different class under either id throws
 * ClassCastException at the read.
 */
val android.app.Activity.banner: com.stx.xhb.xbanner.XBanner get() = findViewById<com.stx.xhb.xbanner.XBanner>(R.id.banner)!!
val android.app.Activity.searchView: com.widget.SearchEditText get() = findViewById<com.widget.SearchEditText>(R.id.searchView)!!
val android.app.Activity.btLevelSelect: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.btLevelSelect)!!
val android.app.Activity.btLeveOrg: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.btLeveOrg)!!
val android.app.Activity.srlRefresh: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.srlRefresh)!!
val android.app.Activity.rvList: android.support.v7.widget.RecyclerView get() = findViewById<android.support.v7.widget.RecyclerView>(R.id.rvList)!!
/**
 * rlLevelView and rvListLevel are separate lookups. They still resolve when the views are hidden,
 * because findViewById also finds views that are gone.
 */
val android.app.Activity.rlLevelView: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rlLevelView)!!
val android.app.Activity.rvListLevel: android.support.v7.widget.RecyclerView get() = findViewById<android.support.v7.widget.RecyclerView>(R.id.rvListLevel)!!
