// Stand-in for the synthetic view accessors that the Kotlin Android Extensions plugin made for layout/fragment_org_space.xml.
package kotlinx.android.synthetic.main.fragment_org_space

import com.mivilia.R

val android.support.v4.app.Fragment.titleBar: com.lornenex.baselib.widget.bar.TitleBar get() = view!!.findViewById<com.lornenex.baselib.widget.bar.TitleBar>(R.id.titleBar)!!
val android.support.v4.app.Fragment.srlRefresh: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = view!!.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.srlRefresh)!!
val android.support.v4.app.Fragment.rvListView: android.support.v7.widget.RecyclerView get() = view!!.findViewById<android.support.v7.widget.RecyclerView>(R.id.rvListView)!!
