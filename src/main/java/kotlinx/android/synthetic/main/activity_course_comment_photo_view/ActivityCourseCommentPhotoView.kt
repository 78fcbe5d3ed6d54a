// Stand-in for the synthetic view accessors that the Kotlin Android Extensions plugin made for layout/activity_course_comment_photo_view.xml.
package kotlinx.android.synthetic.main.activity_course_comment_photo_view

import com.mivilia.R

val android.app.Activity.rv_video: android.support.v7.widget.RecyclerView get() = findViewById<android.support.v7.widget.RecyclerView>(R.id.rv_video)!!
val android.app.Activity.tv_scale: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_scale)!!
val android.app.Activity.bt_finish: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.bt_finish)!!
