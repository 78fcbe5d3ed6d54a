/*
 * Collects and submits a college student player registration form. initViews sets the title, wires
 * every click target to onClick, starts a background load of the agreement text and asks the
 * presenter for the address lists, which come back through getChooseAddressDataSuccess. onClick
 * toggles the sex and education marks, opens reusable pickers that write their choice into text
 * views, requests an SMS code signed with the mobile number, and on submit validates each field in
 * turn before building a CollegeStudentRegisterEntity. State is shared across these calls: the
 * chosen school-address index, the SMS code held by getVerifiyCode and the photo file set by
 * onGetToImage. The school picker only works after a school address has been chosen.
 */
package com.mivilia.register.college_students_register

import android.annotation.SuppressLint
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.lornenex.baselib.common.bean.BaseSiftTxt
import com.lornenex.supers.DataLoader
import com.mivilia.AbstractReadImageActivity
import com.mivilia.R
import com.mivilia.focuslink.FocusLink
import com.mivilia.jubao.ChooseSinglePop
import com.mivilia.network.NetWorkGetter
import com.mivilia.register.college_students_register.widget.CollegeRegisterChooseTimePop
import com.mivilia.tool.CodeUtils
import com.mivilia.tool.NMD5
import com.mivilia.util.TimeUtil
import kotlinx.android.synthetic.main.activity_college_students_register.*
import java.io.File
import java.text.SimpleDateFormat
import app.util2.ListUtils

/**
 * Description :大学生球员注册
 */
class CollegeStudentRegisterActivity :AbstractReadImageActivity<CollegeStudentRegisterView,CollegeStudentRegisterPresenter>()
        ,CollegeStudentRegisterView, View.OnClickListener{

    private val TAG:String = "CollegeStudentRegisterActivity"

    /**
     * Assigned in setUpView, so setUpView must run before any click that reads codeUtils.code or
     * draws a new picture code.
     */
    private lateinit var codeUtils:CodeUtils
    /**
     * SMS code from the last getVerifiyCode reply, or "" when the reply has no code; submit
     * compares the typed code against it, ignoring case.
     */
    private var mCurrentVerifyCode:String=""

    //国籍/地区
    private val mCountryDatas = mutableListOf<CollegeStudentAddressItemBean>()
    // 户籍所在地
    private val mHujiDatas = mutableListOf<CollegeStudentAddressItemBean>()
    // 就读院校所在地
    private val mSchoolAddressDatas = mutableListOf<CollegeStudentAddressItemBean>()
    // 就读院校
    private val mSchoolDatas = mutableListOf<BaseSiftTxt>()
    /**
     * Card-type choices, filled with two fixed entries on the first tap of the card-type field
     * rather than from the server.
     */
    private val mCardTypeDatas = mutableListOf<BaseSiftTxt>()
    // 当前选中的就读院校地址
    private var mCurrentChooseSchoolAddressIndex = -1
    // 当前选中的院校
    private var mCurrentChooseSchoolIndex = -1
    // 当前选中的卡类型
    private var mCurrentChooseCardTypeIndex = -1

    //一寸照
    private var mCurrentChoosePhoto:File?=null

    /**
     * Request code passed to setAspectWH_and_outWH and showFromWhere; onGetToImage only accepts
     * results tagged with this value.
     */
    private val GET_IMAGE_CODE = 0x110
    /**
     * Each popup is created on its first tap and then reused, so the listeners set at creation
     * stay for the life of the activity.
     */
    private var mChooseBirthPop: CollegeRegisterChooseTimePop? = null
    private var mChooseCountryPop: ChooseSinglePop<CollegeStudentAddressItemBean>? = null
    private var mChooseHujiPop: ChooseSinglePop<CollegeStudentAddressItemBean>? = null
    private var mChooseSchoolPop: ChooseSinglePop<BaseSiftTxt>? = null
    private var mChooseSchoolAddressPop: ChooseSinglePop<CollegeStudentAddressItemBean>? = null
    private var mChooseCardTypePop: ChooseSinglePop<BaseSiftTxt>? = null
    @SuppressLint("SimpleDateFormat")
    private val sdf = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Filled by the agreement load in setUpView; until that succeeds, llLookAgree passes the
     * current value as it is.
     */
    private var mAgreementContent = ""
    /**
     * Mirrors cbAgree and starts as true; submit stops with a toast while it is false.
     */
    private var isCheck = true

    override fun attachLayoutRes(): Int {
        return R.layout.activity_college_students_register
    }

    /**
     * Sets up the back button, title text and title bar colour.
     */
    private fun initTitle() {
        initGoBack()
        setTitle("大学生球员注册")
        setTitleBackgroundColor(R.color.e9e9e9)
    }

    @SuppressLint("SimpleDateFormat")
    private fun setUpView() {
        // The sex marks act as a two-way radio group; submit sends "1" when iv_sex_man is selected
        // and "2" otherwise.
        iv_sex_man.isSelected = true
        iv_sex_woman.isSelected = false
        cl_sex_man_container.setOnClickListener(this)
        cl_sex_woman_container.setOnClickListener(this)

        // The education marks act as a three-way radio group, with the first option selected by
        // default.
        iv_xueli_zhuanke.isSelected = true
        iv_xueli_benke.isSelected = false
        iv_xueli_yanjiusheng.isSelected = false
        cl_xueli_zhuanke_container.setOnClickListener(this)
        cl_xueli_benke_container.setOnClickListener(this)
        cl_xueli_yanjiusheng_container.setOnClickListener(this)

        // The text typed by the user is later checked against codeUtils.code, read at the time of
        // each check.
        codeUtils = CodeUtils.getInstance()
        iv_pic_verify_code.setImageBitmap(codeUtils.createBitmap())
        iv_refresh_pic_verify_code.setOnClickListener(this)
        tv_get_mobile_verify_code.setOnClickListener(this)

        tv_choose_country_tips.setOnClickListener(this)
        tv_choose_huji_tips.setOnClickListener(this)
        tv_choose_yuanxiao_address_tips.setOnClickListener(this)
        tv_choose_yuanxiao_address.setOnClickListener(this)
        tv_choose_zhengjian_type.setOnClickListener(this)
        iv_choose_one_inch_tips.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
        tv_birth.setOnClickListener(this)

        // net() supplies the agreement request and suc() casts the result to String and stores it;
        // no failure handling is set here.
        DataLoader().setDefaultThreadListener(object :DataLoader.DataCallback{
            override fun net(): Any {
                return NetWorkGetter.register_agreement();
            }

            override fun suc(responseObj: Any) {
                mAgreementContent=responseObj as String;
            }

        }).client(this);
        // Opens the agreement through FocusLink with the "DZGolfWebView" target and the loaded
        // content.
        llLookAgree.setOnClickListener{
            FocusLink.focus_link(this,"DZGolfWebView",mAgreementContent,"");
        }

        cbAgree.setOnCheckedChangeListener { _, isChecked ->
            isCheck=isChecked;
        }
    }

    override fun createPresenter(): CollegeStudentRegisterPresenter {
        return  CollegeStudentRegisterPresenter()
    }

    override fun needFastPermission(): Boolean {
        return false
    }

    /**
     * Address lists stay empty until the presenter's reply arrives, so the pickers that use them
     * toast instead of opening before then.
     */
    override fun initViews() {
        initTitle()
        setUpView()

        presenter.getChooseAddressData()
    }

    /**
     * Each list is replaced only when the reply's matching list is non-empty; a null or empty list
     * keeps whatever the list already held.
     */
    override fun getChooseAddressDataSuccess(bean: CollegeStudentAddressBean) {
        if(ListUtils.isCollectionNotEmpty(bean.country_data)){
            mCountryDatas.clear()
            mCountryDatas.addAll(bean.country_data!!)
        }
        if(ListUtils.isCollectionNotEmpty(bean.province_data)){
            mHujiDatas.clear()
            mHujiDatas.addAll(bean.province_data!!)
        }
        if(ListUtils.isCollectionNotEmpty(bean.university_data)){
            mSchoolAddressDatas.clear()
            mSchoolAddressDatas.addAll(bean.university_data!!)
        }
    }

    override fun getDataFail(message: String) {
        toast(message)
    }

    /**
     * Shows the server message and keeps the code so submit can check the user's entry locally.
     */
    override fun getVerifiyCode(message: String, bean: VerificationCodeBean) {
        toast(message)
        mCurrentVerifyCode = bean.code?:""
    }

    /**
     * Closes the form once registration succeeds.
     */
    override fun registerSuccess(message: String, bean: CollegeStudentRegisterBean) {
        toast(message)
        finish()
    }

    @SuppressLint("SimpleDateFormat")
    override fun onClick(v: View) {
        when(v.id){

            // 性别选择
            R.id.cl_sex_man_container -> {
                iv_sex_man.isSelected = true
                iv_sex_woman.isSelected = false
            }
            R.id.cl_sex_woman_container -> {
                iv_sex_man.isSelected = false
                iv_sex_woman.isSelected = true
            }

            // 学历选择
            R.id.cl_xueli_zhuanke_container -> {
                iv_xueli_zhuanke.isSelected = true
                iv_xueli_benke.isSelected = false
                iv_xueli_yanjiusheng.isSelected = false
            }
            R.id.cl_xueli_benke_container -> {
                iv_xueli_zhuanke.isSelected = false
                iv_xueli_benke.isSelected = true
                iv_xueli_yanjiusheng.isSelected = false
            }
            R.id.cl_xueli_yanjiusheng_container -> {
                iv_xueli_zhuanke.isSelected = false
                iv_xueli_benke.isSelected = false
                iv_xueli_yanjiusheng.isSelected = true
            }

            // 刷新验证码
            R.id.iv_refresh_pic_verify_code -> {
                // Draws a new picture code; checks after this use codeUtils.code again, so the old
                // picture no longer matters.
                iv_pic_verify_code.setImageBitmap(codeUtils.createBitmap())
            }

            // 获取短信验证码
            R.id.tv_get_mobile_verify_code -> {
                // Only length is checked: a 10-character entry such as "1380013800" is rejected,
                // while any text of 11 or more characters passes.
                val mobile_str = et_mobile.text?.toString()?:""
                if(TextUtils.isEmpty(mobile_str) || mobile_str.length < 11){
                    toast("请输入正确的手机号")
                    return
                }
                val pic_verify_code_str = et_pic_verify_code.text?.toString()?:""
                if(TextUtils.isEmpty(pic_verify_code_str)){
                    toast("请输入图片验证码")
                    return
                }
                // Compares ignoring case, so "aB3d" matches "AB3D".
                if(!pic_verify_code_str.equals(codeUtils.code,true)){
                    toast("图片验证码错误")
                    return
                }

                //拼接签名
                val mobile = mobile_str.trim()
                // The time value is sent to the presenter, while the timestamp derived from it
                // goes into the sign. Both must come from the same call so they agree.
                val time = TimeUtil.getTime()
                val timestamp = TimeUtil.getRealTime(time)
                // The sign is encode(encode(mobile) + slat + timestamp), built from the trimmed
                // mobile number.
                val sign = NMD5.encode(NMD5.encode(mobile) + NMD5.slat + timestamp)

                // The reply is handled in getVerifiyCode or getDataFail.
                presenter.getVerifiyCode(mobile,time,sign)
            }

            // 国籍/地区
            R.id.tv_choose_country_tips -> {
                // Hides the keyboard so it does not cover the popup.
                hideSoftKeyBoard()
                // Empty until getChooseAddressDataSuccess has filled it.
                if(mCountryDatas.isEmpty()){
                    toast("暂无国籍数据")
                    return
                }
                // setDatas runs only when the popup is created, with the mCountryDatas list object
                // itself.
                if(mChooseCountryPop == null){
                    mChooseCountryPop = ChooseSinglePop<CollegeStudentAddressItemBean>(this).apply {
                        setTitle("国籍/地区")
                    }
                    // The index points into mCountryDatas; submit reads the chosen name back from
                    // this text view.
                    mChooseCountryPop?.setGetSingleListener { index ->
                        tv_choose_country_tips.text = mCountryDatas[index].key_name
                    }
                    mChooseCountryPop?.setOnDismissListener { backgroundAlpha(1f) }
                    mChooseCountryPop?.setDatas(mCountryDatas)
                    mChooseCountryPop?.init()
                }
                // The background is dimmed to 0.5 while the popup shows, and the dismiss listener
                // sets it back to 1.
                mChooseCountryPop?.show(rootView)
                backgroundAlpha(0.5f)
            }

            // 户籍所在地
            R.id.tv_choose_huji_tips -> {
                hideSoftKeyBoard()
                if(mHujiDatas.isEmpty()){
                    toast("暂无户籍所在地数据")
                    return
                }
                if(mChooseHujiPop == null){
                    mChooseHujiPop = ChooseSinglePop<CollegeStudentAddressItemBean>(this).apply {
                        setTitle("户籍所在地")
                    }
                    mChooseHujiPop?.setGetSingleListener { index ->
                        tv_choose_huji_tips.text = mHujiDatas[index].key_name
                    }
                    mChooseHujiPop?.setOnDismissListener { backgroundAlpha(1f) }
                    mChooseHujiPop?.setDatas(mHujiDatas)
                    mChooseHujiPop?.init()
                }
                mChooseHujiPop?.show(rootView)
                backgroundAlpha(0.5f)
            }

            // 选择就读院校所在地
            R.id.tv_choose_yuanxiao_address_tips -> {
                hideSoftKeyBoard()
                if(mSchoolAddressDatas.isEmpty()){
                    toast("暂无就读院校所在地数据")
                    return
                }
                if(mChooseSchoolAddressPop == null){
                    mChooseSchoolAddressPop = ChooseSinglePop<CollegeStudentAddressItemBean>(this).apply {
                        setTitle("就读院校所在地")
                    }
                    // Stores the index used later by the school picker and by submit. A new
                    // address clears the school text and the manual entry so a school from the old
                    // address cannot remain.
                    mChooseSchoolAddressPop?.setGetSingleListener { index ->
                        mCurrentChooseSchoolAddressIndex = index
                        tv_choose_yuanxiao_address_tips.text = mSchoolAddressDatas[index].key_name
                        tv_choose_yuanxiao_address.setText(null)
                        et_choose_yuanxiao_address.setText(null)
                        et_choose_yuanxiao_address.isEnabled = false
                    }
                    mChooseSchoolAddressPop?.setOnDismissListener { backgroundAlpha(1f) }
                    mChooseSchoolAddressPop?.setDatas(mSchoolAddressDatas)
                    mChooseSchoolAddressPop?.init()
                }
                mChooseSchoolAddressPop?.show(rootView)
                backgroundAlpha(0.5f)
            }

            // 选择所属院校
            R.id.tv_choose_yuanxiao_address -> {
                hideSoftKeyBoard()
                // -1 means no address has been picked yet, so the school list cannot be known.
                if(mCurrentChooseSchoolAddressIndex == -1){
                    toast("请选择就读院校所在地")
                    return
                }
                // When the chosen address has no school list, the user must type the full school
                // name instead, so manual entry is enabled.
                val sub = mSchoolAddressDatas[mCurrentChooseSchoolAddressIndex].sub
                if(!ListUtils.isCollectionNotEmpty(sub)){
                    toast("该所在地暂无所属院校数据,请在下方输入院校全称")
                    et_choose_yuanxiao_address.isEnabled = true
                    return
                }
                et_choose_yuanxiao_address.isEnabled = false
                // The list is rebuilt from the current address on every tap, and null names become
                // "".
                mSchoolDatas.clear()
                sub?.map { BaseSiftTxt { it ?: "" } }?.let { mSchoolDatas.addAll(it) }
                if(mChooseSchoolPop == null){
                    mChooseSchoolPop = ChooseSinglePop<BaseSiftTxt>(this).apply {
                        setTitle("所属院校")
                    }
                    // The index points into mSchoolDatas as it was rebuilt for the current
                    // address.
                    mChooseSchoolPop?.setGetSingleListener { index ->
                        mCurrentChooseSchoolIndex = index
                        val school_str = mSchoolDatas[index].text
                        tv_choose_yuanxiao_address.text = school_str
                        // Manual entry is enabled only when the chosen school is "其他"; any other
                        // choice disables it.
                        et_choose_yuanxiao_address.isEnabled = "其他" == school_str
                    }
                    mChooseSchoolPop?.setOnDismissListener { backgroundAlpha(1f) }
                }
                // Unlike the other pickers, data and init are reapplied on every tap so the popup
                // shows the schools of the address chosen now.
                mChooseSchoolPop?.setDatas(mSchoolDatas)
                mChooseSchoolPop?.init()
                mChooseSchoolPop?.show(rootView)
                backgroundAlpha(0.5f)
            }

            // 选择证件类型
            R.id.tv_choose_zhengjian_type -> {
                // Fills the two fixed types only once; later taps reuse them.
                if(!ListUtils.isCollectionNotEmpty(mCardTypeDatas)){
                    listOf("身份证","护照").map { BaseSiftTxt { it } }.let { mCardTypeDatas.addAll(it) }
                }
                if(mChooseCardTypePop == null){
                    mChooseCardTypePop = ChooseSinglePop<BaseSiftTxt>(this).apply {
                        setTitle("证件类型")
                    }
                    mChooseCardTypePop?.setGetSingleListener { index ->
                        mCurrentChooseCardTypeIndex = index
                        tv_choose_zhengjian_type.text = mCardTypeDatas[index].text
                    }
                    mChooseCardTypePop?.setOnDismissListener { backgroundAlpha(1f) }
                    mChooseCardTypePop?.setDatas(mCardTypeDatas)
                    mChooseCardTypePop?.init()
                }
                mChooseCardTypePop?.show(rootView)
                backgroundAlpha(0.5f)
            }

            // 选择一寸照片
            R.id.iv_choose_one_inch_tips -> {
                // Asks for a 25:35 crop for the one-inch photo before choosing the image source;
                // the result arrives in onGetToImage.
                setAspectWH_and_outWH(GET_IMAGE_CODE, 25, 35, 0, 0)
               showFromWhere(GET_IMAGE_CODE)
            }

            // 选择生日
            R.id.tv_birth -> {
                // Created once; the date listener formats the picked time with sdf into tv_birth.
                if(mChooseBirthPop == null){
                    mChooseBirthPop = CollegeRegisterChooseTimePop(this).apply {
                        setOnDismissListener { backgroundAlpha(1f) }
                    }
                    mChooseBirthPop?.setGetDateListener { time ->
                        tv_birth.text = sdf.format(time.time)
                    }
                    mChooseBirthPop?.init()
                }
                mChooseBirthPop?.show(rootView)
                backgroundAlpha(0.5f)
            }

            // 提交
            R.id.tv_submit -> {
                // Fields are checked in screen order; the first failure shows a toast and returns,
                // so nothing is sent.
                val name_str = et_name.text?.toString()?:""
                if(TextUtils.isEmpty(name_str)){
                    toast("请输入姓名")
                    return
                }

                val choice_sex = if(iv_sex_man.isSelected) "1" else "2"
                // Picker choices are read back from their text views, so an empty text means
                // nothing was picked.
                val choice_country_str = tv_choose_country_tips.text?.toString()?:""
                if(TextUtils.isEmpty(choice_country_str)){
                    toast("请选择国籍")
                    return
                }
                val choice_huji_str = tv_choose_huji_tips.text?.toString()?:""
                if(TextUtils.isEmpty(choice_huji_str)){
                    toast("请选择户籍所在地")
                    return
                }
                val choice_yuanxiao_address_str = tv_choose_yuanxiao_address_tips.text?.toString()?:""
                if(TextUtils.isEmpty(choice_yuanxiao_address_str)){
                    toast("请选择就读院校所在地")
                    return
                }

                var choice_yuanxiao_str: String
                // Depends on mCurrentChooseSchoolAddressIndex set by the address picker. With no
                // school list the typed name is used; otherwise the picked school, or the typed
                // name when "其他" was picked.
                if(!ListUtils.isCollectionNotEmpty(mSchoolAddressDatas[mCurrentChooseSchoolAddressIndex].sub)){
                    choice_yuanxiao_str = et_choose_yuanxiao_address.text?.toString()?:""
                    if(TextUtils.isEmpty(choice_yuanxiao_str)){
                        toast("请输入院校名称")
                        return
                    }
                }else{
                    choice_yuanxiao_str = tv_choose_yuanxiao_address.text?.toString()?:""
                    if(TextUtils.isEmpty(choice_yuanxiao_str)){
                        toast("请选择所属院校")
                        return
                    }
                    if("其他" == choice_yuanxiao_str){
                        choice_yuanxiao_str = et_choose_yuanxiao_address.text?.toString() ?: ""
                        if(TextUtils.isEmpty(choice_yuanxiao_str)){
                            toast("请输入院校名称")
                            return
                        }
                    }
                }

                // Maps the selected mark to its label, falling back to "研究生" when neither of the
                // first two is selected.
                val choice_xueli: String
                if(iv_xueli_zhuanke.isSelected){
                    choice_xueli = "专科"
                }else if(iv_xueli_benke.isSelected){
                    choice_xueli = "本科"
                }else{
                    choice_xueli = "研究生"
                }

                val zhengjian_type = tv_choose_zhengjian_type.text?.toString()?:""
                if(TextUtils.isEmpty(zhengjian_type)){
                    toast("请选择证件类型")
                    return
                }
                val zhengjian_num = et_zhengjian_num.text?.toString()?:""
                if(TextUtils.isEmpty(zhengjian_num)){
                    toast("请输入证件号码")
                    return
                }
                val birth_str = tv_birth.text?.toString()?:""
                if(TextUtils.isEmpty(birth_str)){
                    toast("请选择出生日期")
                    return
                }
                val mobile_str = et_mobile.text?.toString()?:""
                if(TextUtils.isEmpty(mobile_str)){
                    toast("请输入手机号")
                    return
                }
                // Same 11-character minimum as the SMS request.
                if(mobile_str.length < 11){
                    toast("请输入正确的手机号码")
                    return
                }
                val verify_pic_str = et_pic_verify_code.text?.toString()?:""
                if(TextUtils.isEmpty(verify_pic_str)){
                    toast("请输入图片验证码")
                    return
                }
                // The picture code is checked again, because it may have been refreshed after the
                // SMS code was requested.
                if(!verify_pic_str.equals(codeUtils.code,true)){
                    toast("图片验证码错误")
                    return
                }
                val verify_str = et_mobile_verify_code.text?.toString()?:""
                if(TextUtils.isEmpty(verify_str)){
                    toast("请输入验证码")
                    return
                }
                // Fails when no SMS code has been received yet unless the entry equals the stored
                // value.
                if(!verify_str.equals(mCurrentVerifyCode,true)){
                    toast("验证码错误")
                    return
                }
                val email_str = et_email.text?.toString()?:""
                if(TextUtils.isEmpty(email_str)){
                    toast("请输入邮箱")
                    return
                }
                // Only the presence of "@" is checked.
                if(!email_str.contains("@")){
                    toast("请输入正确的邮箱地址")
                    return
                }
                // Local copy lets the null check narrow the type for the entity constructor.
                val tempCurrentChoosePhoto = mCurrentChoosePhoto
                if(tempCurrentChoosePhoto == null){
                    toast("请选择一寸照")
                    return
                }
                if (!isCheck){
                    toast("请阅读隐私协议");
                    return;
                }


                // Argument order matters: the school name comes before the school address, and the
                // typed SMS code is included. The result arrives in registerSuccess or
                // getDataFail.
                val entity = CollegeStudentRegisterEntity(name_str, choice_sex, choice_country_str, choice_huji_str, choice_yuanxiao_str, choice_yuanxiao_address_str, choice_xueli, zhengjian_type, zhengjian_num, birth_str, mobile_str, email_str, verify_str,tempCurrentChoosePhoto)
                presenter.registerCollegeStudent(entity)
            }
        }
    }

    /**
     * Only results tagged GET_IMAGE_CODE are handled: the file is kept for submit and shown in
     * place of the picker image.
     */
    override fun onGetToImage(who: Int, toPic: File, uriFromFile: Uri) {
        when(who){
            GET_IMAGE_CODE -> {
                mCurrentChoosePhoto = toPic
                Glide.with(this).load(mCurrentChoosePhoto).into(iv_choose_one_inch_tips)
            }
        }
    }

}
