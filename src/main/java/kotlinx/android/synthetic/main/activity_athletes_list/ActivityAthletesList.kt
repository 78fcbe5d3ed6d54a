// Stand-in for the synthetic view accessors that the Kotlin Android Extensions plugin made for layout/activity_athletes_list.xml.
package kotlinx.android.synthetic.main.activity_athletes_list

import com.mivilia.R

/**
 * Each accessor runs findViewById again on every read and asserts the result with !!. Reading one
 * before setContentView, or in an activity whose layout lacks the id, throws NullPointerException.
 * A view of another class under the id throws ClassCastException.
 */
val android.app.Activity.etSearchText: com.widget.SearchEditText get() = findViewById<com.widget.SearchEditText>(R.id.etSearchText)!!
val android.app.Activity.llPop: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llPop)!!
val android.app.Activity.tvSelectText: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvSelectText)!!
val android.app.Activity.srlRefresh: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.srlRefresh)!!
val android.app.Activity.rvList: android.support.v7.widget.RecyclerView get() = findViewById<android.support.v7.widget.RecyclerView>(R.id.rvList)!!
val android.app.Activity.titleBar: com.lornenex.baselib.widget.bar.TitleBar get() = findViewById<com.lornenex.baselib.widget.bar.TitleBar>(R.id.titleBar)!!
