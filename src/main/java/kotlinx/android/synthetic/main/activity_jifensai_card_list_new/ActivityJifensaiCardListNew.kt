// Stand-in for the synthetic view accessors that the Kotlin Android Extensions plugin made for layout/activity_jifensai_card_list_new.xml.
package kotlinx.android.synthetic.main.activity_jifensai_card_list_new

import com.mivilia.R

val android.app.Activity.tvjf2: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvjf2)!!
val android.app.Activity.numRoot: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.numRoot)!!
val android.app.Activity.tolog: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tolog)!!
val android.app.Activity.tabLayout: com.flyco.tablayout.SegmentTabLayout get() = findViewById<com.flyco.tablayout.SegmentTabLayout>(R.id.tabLayout)!!
