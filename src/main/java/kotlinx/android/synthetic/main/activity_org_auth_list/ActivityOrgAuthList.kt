// Stand-in for the synthetic view accessors that the Kotlin Android Extensions plugin made for layout/activity_org_auth_list.xml.
package kotlinx.android.synthetic.main.activity_org_auth_list

import com.mivilia.R

val android.app.Activity.titleBar: com.lornenex.baselib.widget.bar.TitleBar get() = findViewById<com.lornenex.baselib.widget.bar.TitleBar>(R.id.titleBar)!!
val android.app.Activity.rvList: android.support.v7.widget.RecyclerView get() = findViewById<android.support.v7.widget.RecyclerView>(R.id.rvList)!!
val android.app.Activity.btNext: com.lornenex.baselib.widget.statebutton.StateButton get() = findViewById<com.lornenex.baselib.widget.statebutton.StateButton>(R.id.btNext)!!
