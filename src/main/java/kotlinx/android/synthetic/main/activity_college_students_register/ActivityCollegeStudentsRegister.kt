// Stand-in for the synthetic view accessors that the Kotlin Android Extensions plugin made for layout/activity_college_students_register.xml.
package kotlinx.android.synthetic.main.activity_college_students_register

import com.mivilia.R

/**
 * Like every accessor here, et_name runs findViewById on each read and asserts the result with !!.
 * It throws NullPointerException if the current content lacks the id, and ClassCastException if
 * the view under the id is not the declared class.
 */
val android.app.Activity.et_name: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_name)!!
/**
 * cl_sex_man_container and iv_sex_man are separate ids, each looked up on its own. The accessors
 * keep no link between a container and its image; the same holds for the woman pair.
 */
val android.app.Activity.cl_sex_man_container: android.support.constraint.ConstraintLayout get() = findViewById<android.support.constraint.ConstraintLayout>(R.id.cl_sex_man_container)!!
val android.app.Activity.iv_sex_man: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_sex_man)!!
val android.app.Activity.cl_sex_woman_container: android.support.constraint.ConstraintLayout get() = findViewById<android.support.constraint.ConstraintLayout>(R.id.cl_sex_woman_container)!!
val android.app.Activity.iv_sex_woman: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_sex_woman)!!
val android.app.Activity.tv_birth: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_birth)!!
val android.app.Activity.tv_choose_country_tips: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_choose_country_tips)!!
val android.app.Activity.tv_choose_huji_tips: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_choose_huji_tips)!!
/**
 * The three cl_xueli_ containers and their iv_xueli_ images follow the same pairing, which means
 * six independent lookups.
 */
val android.app.Activity.cl_xueli_zhuanke_container: android.support.constraint.ConstraintLayout get() = findViewById<android.support.constraint.ConstraintLayout>(R.id.cl_xueli_zhuanke_container)!!
val android.app.Activity.iv_xueli_zhuanke: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_xueli_zhuanke)!!
val android.app.Activity.cl_xueli_benke_container: android.support.constraint.ConstraintLayout get() = findViewById<android.support.constraint.ConstraintLayout>(R.id.cl_xueli_benke_container)!!
val android.app.Activity.iv_xueli_benke: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_xueli_benke)!!
val android.app.Activity.cl_xueli_yanjiusheng_container: android.support.constraint.ConstraintLayout get() = findViewById<android.support.constraint.ConstraintLayout>(R.id.cl_xueli_yanjiusheng_container)!!
val android.app.Activity.iv_xueli_yanjiusheng: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_xueli_yanjiusheng)!!
/**
 * tv_choose_yuanxiao_address_tips, tv_choose_yuanxiao_address and et_choose_yuanxiao_address are
 * three distinct ids: two TextViews and an EditText.
 */
val android.app.Activity.tv_choose_yuanxiao_address_tips: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_choose_yuanxiao_address_tips)!!
val android.app.Activity.tv_choose_yuanxiao_address: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_choose_yuanxiao_address)!!
val android.app.Activity.et_choose_yuanxiao_address: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_choose_yuanxiao_address)!!
/**
 * tv_choose_zhengjian_type is declared as TextView, so only TextView members are reachable through
 * it, unlike the EditText et_zhengjian_num below.
 */
val android.app.Activity.tv_choose_zhengjian_type: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_choose_zhengjian_type)!!
val android.app.Activity.et_zhengjian_num: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_zhengjian_num)!!
val android.app.Activity.iv_choose_one_inch_tips: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_choose_one_inch_tips)!!
val android.app.Activity.et_mobile: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_mobile)!!
val android.app.Activity.et_pic_verify_code: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_pic_verify_code)!!
/**
 * iv_pic_verify_code and iv_refresh_pic_verify_code are two distinct ImageViews; these accessors
 * attach no click handling to either.
 */
val android.app.Activity.iv_pic_verify_code: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_pic_verify_code)!!
val android.app.Activity.iv_refresh_pic_verify_code: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_refresh_pic_verify_code)!!
val android.app.Activity.et_mobile_verify_code: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_mobile_verify_code)!!
val android.app.Activity.tv_get_mobile_verify_code: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_get_mobile_verify_code)!!
val android.app.Activity.et_email: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_email)!!
/**
 * llLookAgree and cbAgree take camel-case ids, unlike the rest of this group. Each property name
 * equals its R.id field, so renaming the id changes both.
 */
val android.app.Activity.llLookAgree: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llLookAgree)!!
/**
 * The checked state is read from the live view on each access, never cached.
 */
val android.app.Activity.cbAgree: android.widget.CheckBox get() = findViewById<android.widget.CheckBox>(R.id.cbAgree)!!
/**
 * tv_submit is a TextView; reading it before setContentView throws NullPointerException, like the
 * other accessors.
 */
val android.app.Activity.tv_submit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_submit)!!
