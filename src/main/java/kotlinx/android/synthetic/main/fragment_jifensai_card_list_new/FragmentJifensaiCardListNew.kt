// Stand-in for the synthetic view accessors that the Kotlin Android Extensions plugin made for layout/fragment_jifensai_card_list_new.xml.
package kotlinx.android.synthetic.main.fragment_jifensai_card_list_new

import com.mivilia.R

val android.support.v4.app.Fragment.srl_refresh: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = view!!.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.srl_refresh)!!
val android.support.v4.app.Fragment.rv_list: android.support.v7.widget.RecyclerView get() = view!!.findViewById<android.support.v7.widget.RecyclerView>(R.id.rv_list)!!
