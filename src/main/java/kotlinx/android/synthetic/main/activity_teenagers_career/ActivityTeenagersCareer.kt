// Stand-in for the synthetic view accessors that the Kotlin Android Extensions plugin made for layout/activity_teenagers_career.xml.
package kotlinx.android.synthetic.main.activity_teenagers_career

import com.mivilia.R

val android.app.Activity.refresh_teenagers_career: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refresh_teenagers_career)!!
val android.app.Activity.rv_teenagers_career: android.support.v7.widget.RecyclerView get() = findViewById<android.support.v7.widget.RecyclerView>(R.id.rv_teenagers_career)!!
