// Stand-in for the synthetic view accessors that the Kotlin Android Extensions plugin made for layout/activity_car_detail.xml.
package kotlinx.android.synthetic.main.activity_car_detail

import com.mivilia.R

/**
 * Each read calls findViewById again, so code that touches the same view many times repeats the
 * lookup, while a local val keeps the result of one lookup. A missing id throws
 * NullPointerException through !!.
 */
val android.app.Activity.titleBar: com.lornenex.baselib.widget.bar.TitleBar get() = findViewById<com.lornenex.baselib.widget.bar.TitleBar>(R.id.titleBar)!!
val android.app.Activity.tvName: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvName)!!
val android.app.Activity.tvDes: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvDes)!!
val android.app.Activity.tvEventType: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvEventType)!!
val android.app.Activity.tvEventLevel: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvEventLevel)!!
val android.app.Activity.tvEventNormal: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvEventNormal)!!
val android.app.Activity.tvPosition: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvPosition)!!
val android.app.Activity.tvCount: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvCount)!!
val android.app.Activity.tvResult: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvResult)!!
/**
 * tvOne through tvFour are four separate ids, each found on its own; these accessors don't order
 * or group them.
 */
val android.app.Activity.tvOne: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvOne)!!
val android.app.Activity.tvTwo: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvTwo)!!
val android.app.Activity.tvThree: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvThree)!!
val android.app.Activity.tvFour: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvFour)!!
val android.app.Activity.tvDate: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvDate)!!
val android.app.Activity.tvAddress: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvAddress)!!
/**
 * ivHead and ivChina are plain ImageViews. A view of another class under either id throws
 * ClassCastException when read.
 */
val android.app.Activity.ivHead: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivHead)!!
val android.app.Activity.ivChina: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivChina)!!
