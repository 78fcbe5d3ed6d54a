// Stand-in for the synthetic view accessors that the Kotlin Android Extensions plugin made for layout/fragment_vip_org_recommend.xml.
package kotlinx.android.synthetic.main.fragment_vip_org_recommend

import com.mivilia.R

val android.support.v4.app.Fragment.srlLayout: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = view!!.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.srlLayout)!!
val android.support.v4.app.Fragment.rvList: android.support.v7.widget.RecyclerView get() = view!!.findViewById<android.support.v7.widget.RecyclerView>(R.id.rvList)!!
