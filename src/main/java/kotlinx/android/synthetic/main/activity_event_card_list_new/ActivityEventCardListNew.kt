// Stand-in for the synthetic view accessors that the Kotlin Android Extensions plugin made for layout/activity_event_card_list_new.xml.
package kotlinx.android.synthetic.main.activity_event_card_list_new

import com.mivilia.R

val android.app.Activity.srl_refresh: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.srl_refresh)!!
val android.app.Activity.rv_list: android.support.v7.widget.RecyclerView get() = findViewById<android.support.v7.widget.RecyclerView>(R.id.rv_list)!!
