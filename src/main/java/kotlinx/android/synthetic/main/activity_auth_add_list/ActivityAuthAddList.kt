// Stand-in for the synthetic view accessors that the Kotlin Android Extensions plugin made for layout/activity_auth_add_list.xml.
package kotlinx.android.synthetic.main.activity_auth_add_list

import com.mivilia.R

/**
 * These properties extend every Activity. The same names (titlebar, srl_refresh, rv_list) exist in
 * other layouts' packages, so the import decides which declaration a name resolves to.
 */
val android.app.Activity.titlebar: com.lornenex.baselib.widget.bar.TitleBar get() = findViewById<com.lornenex.baselib.widget.bar.TitleBar>(R.id.titlebar)!!
val android.app.Activity.view_line_top_add: android.view.View get() = findViewById<android.view.View>(R.id.view_line_top_add)!!
val android.app.Activity.tv_add: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_add)!!
/**
 * srl_refresh and rv_list are found separately; nothing here ties the list to the refresh layout.
 */
val android.app.Activity.srl_refresh: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.srl_refresh)!!
val android.app.Activity.rv_list: android.support.v7.widget.RecyclerView get() = findViewById<android.support.v7.widget.RecyclerView>(R.id.rv_list)!!
