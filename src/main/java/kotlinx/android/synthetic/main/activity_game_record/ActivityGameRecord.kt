// Stand-in for the synthetic view accessors that the Kotlin Android Extensions plugin made for layout/activity_game_record.xml.
package kotlinx.android.synthetic.main.activity_game_record

import com.mivilia.R

val android.app.Activity.refresh_game_record: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refresh_game_record)!!
val android.app.Activity.rv_game_record: android.support.v7.widget.RecyclerView get() = findViewById<android.support.v7.widget.RecyclerView>(R.id.rv_game_record)!!
