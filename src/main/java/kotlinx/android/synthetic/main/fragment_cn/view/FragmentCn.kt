// Stand-in for the synthetic view accessors that the Kotlin Android Extensions plugin made for layout/fragment_cn.xml.
package kotlinx.android.synthetic.main.fragment_cn.view

import com.mivilia.R

/**
 * These properties extend View, not Activity. Each read searches the receiver's own subtree, so
 * they work on a fragment's inflated root, or any view holding this layout, before it is attached
 * to an activity. A missing id still throws through the !!.
 */
val android.view.View.tvPrice: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvPrice)!!
val android.view.View.tvVipAgre: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvVipAgre)!!
val android.view.View.et_name: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_name)!!
val android.view.View.tv_man: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_man)!!
val android.view.View.tv_woman: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_woman)!!
/**
 * et_Date_of_Birth, et_identity_type, et_provide and et_city are declared as TextView, so their
 * text can be set and read, but EditText members aren't reachable without a cast.
 */
val android.view.View.et_Date_of_Birth: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.et_Date_of_Birth)!!
val android.view.View.et_identity_type: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.et_identity_type)!!
val android.view.View.et_identity_no: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_identity_no)!!
val android.view.View.et_provide: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.et_provide)!!
val android.view.View.et_city: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.et_city)!!
val android.view.View.et_tel: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_tel)!!
val android.view.View.et_jhr_name: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_jhr_name)!!
val android.view.View.et_jhr_tel: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_jhr_tel)!!
val android.view.View.etJhrEmail: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.etJhrEmail)!!
/**
 * The declared types, not the prefixes, decide what these return: tv_pic_check_code is an
 * EditText, and iv_sms_code below is a TextView.
 */
val android.view.View.tv_pic_check_code: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.tv_pic_check_code)!!
val android.view.View.iv_check_pic_code: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_check_pic_code)!!
val android.view.View.et_sms_code: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_sms_code)!!
val android.view.View.iv_sms_code: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.iv_sms_code)!!
val android.view.View.iv_pic: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_pic)!!
val android.view.View.llLookAgree: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llLookAgree)!!
/**
 * cbAgree and cbJoinAgrment are separate CheckBox views, each looked up afresh. Nothing here
 * stores their checked state, so it has to be read from the view each time.
 */
val android.view.View.cbAgree: android.widget.CheckBox get() = findViewById<android.widget.CheckBox>(R.id.cbAgree)!!
val android.view.View.cbJoinAgrment: android.widget.CheckBox get() = findViewById<android.widget.CheckBox>(R.id.cbJoinAgrment)!!
/**
 * bt_bubmit is a TextView, so click handling goes through the plain View listener. Each read
 * during a submit repeats the lookup.
 */
val android.view.View.bt_bubmit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.bt_bubmit)!!
