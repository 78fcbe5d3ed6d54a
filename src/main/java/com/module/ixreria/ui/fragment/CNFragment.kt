/*
 * Drives a registration form for a minor with a guardian. It loads the agreement link and the
 * province and card-type lists, lets the user pick sex, province, city, card type and a cropped
 * photo, requests an SMS code and submits the form with the photo file through the presenter.
 * Presenter results come back through the view callbacks: showProvinces fills the picker lists,
 * showCities opens the city picker, onCaptchaFetched starts the countdown and onSaveSuccess either
 * finishes or opens payment. Fields such as sex, provinceId, imageFile and the checkbox flags
 * carry choices from the click handlers to the submit handler, so a province must be picked before
 * cities and a photo must come back before submitting.
 */
package com.module.ixreria.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.widget.TextView
import app.media.ImageEngineProvider
import app.ixreria.presenter.YoungsterPresenter
import com.lornenex.baselib.mvp.fragment.BaseLazyFragment
import com.lornenex.supers.DataLoader
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.alipay.OrderPayDetailActivity
import com.mivilia.focuslink.FocusLink
import com.mivilia.network.NetWorkGetter
import com.mivilia.tool.CodeUtils
import com.mivilia.tool.SharedPreferencesUtils
import com.mivilia.tool.stringTool
import com.kongzue.dialog.util.DialogSettings
import com.kongzue.dialog.v3.BottomMenu
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.module.ixreria.model.CityRsp
import com.module.ixreria.model.Citys
import com.module.ixreria.model.NationalityRsp
import com.module.ixreria.model.ProvinceRsp
import com.module.ixreria.model.Provinces
import com.module.ixreria.model.TopPicRsp
import com.module.ixreria.model.YoungsterRegisterSaveRsp
import app.ixreria.view.YoungsterView
import kotlinx.android.synthetic.main.fragment_cn.view.*
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import toast.ToastUtils2
import java.io.File
import java.io.Serializable

/**
 * Implements YoungsterView, so the presenter's results arrive in the overrides further down.
 */
class CNFragment : BaseLazyFragment<YoungsterView, YoungsterPresenter>(), YoungsterView {

    /**
     * Assigned in initVerificationCode, so reading it before initViews runs would throw for an
     * uninitialized lateinit.
     */
    private lateinit var codeUtils: CodeUtils
    /**
     * Cropped photo from the picker; it stays null until onActivityResult receives an image, and
     * validateForm refuses to submit while it is null.
     */
    private var imageFile: File? = null
    /**
     * Holds the latest countdown so onDestroyView and onDestroy can cancel it.
     */
    private var smsTimer: CountDownTimer? = null
    /**
     * Mirrors the cbAgree checkbox; both the submit handler and validateForm stop while it is
     * false.
     */
    private var privacyAgreed = false
    private var selectedMedia: List<LocalMedia> = ArrayList()
    /**
     * Until showProvinces runs, this list and the province list are empty, so the card-type and
     * province pickers get nothing to choose from.
     */
    private val cardTypes: MutableList<String> = mutableListOf()
    private val provinces: MutableList<Provinces> = mutableListOf()
    /**
     * Empty until a sex button is tapped; validateForm treats empty as not chosen.
     */
    private var sex = ""
    /**
     * Id of the picked province, sent as pid for the city request; empty means no province yet and
     * blocks the city tap.
     */
    private var provinceId = ""
    /**
     * Starts true and only changes when cbJoinAgrment reports a change; submit sends it as Y or N.
     */
    private var joinGcctMember = true
    /**
     * Empty until the agreement request succeeds, so tapping the agreement row earlier opens it
     * with an empty URL.
     */
    private var agreementUrl = ""

    companion object {
        /**
         * Stores the list under TOP_DATE as Serializable; initViews reads it back and uses only
         * the first entry.
         */
        fun newInstance(topData: ArrayList<TopPicRsp>) = CNFragment().apply {
            arguments = Bundle().apply {
                putSerializable("TOP_DATE", topData)
            }
        }
    }

    override fun attachLayoutRes(): Int = R.layout.fragment_cn

    override fun createPresenter() {
        presenter = YoungsterPresenter()
    }

    override fun initViews() {
        fetchPrivacyAgreement()
        bindAgreementInteractions()

        fetchProvinceData()
        initVerificationCode()
        bindClickListeners()

        val serializable: Serializable? = arguments?.getSerializable("TOP_DATE")
        // The safe cast gives null instead of throwing when the argument is missing or is not a
        // list, and then the price and rights link are simply not set up.
        val topPicDataList: ArrayList<TopPicRsp>? = serializable as? ArrayList<TopPicRsp>
        if (topPicDataList != null && topPicDataList.isNotEmpty()) {
            val picDataBean = topPicDataList[0]
            requireView().tvPrice.text = picDataBean.gcct_member_price ?: ""
            requireView().tvVipAgre.setOnClickListener {
                FocusLink.focus_link(activity, "wap", picDataBean.gcct_member_rights ?: "", "")
            }
        }
    }

    /**
     * The request runs in the net callback and suc keeps the result as the agreement URL; the cast
     * assumes the result is a String.
     */
    private fun fetchPrivacyAgreement() {
        DataLoader().setDefaultThreadListener(object : DataLoader.DataCallback {
            override fun net(): Any = NetWorkGetter.register_agreement()

            override fun suc(`object`: Any) {
                agreementUrl = `object` as String
            }
        }).client(activity)
    }

    private fun bindAgreementInteractions() {
        requireView().llLookAgree.setOnClickListener {
            FocusLink.focus_link(activity, "DZGolfWebView", agreementUrl, "")
        }
        requireView().cbAgree.setOnCheckedChangeListener { _, isChecked ->
            privacyAgreed = isChecked
        }
        requireView().cbJoinAgrment.setOnCheckedChangeListener { _, isChecked ->
            joinGcctMember = isChecked
        }
    }

    /**
     * The province request carries only the token; its response lands in showProvinces.
     */
    private fun fetchProvinceData() {
        val map = mutableMapOf<String, String>()
        map["no_token"] = stringTool.getToken()
        presenter.fetchProvinces(false, map)
    }

    private fun initVerificationCode() {
        codeUtils = CodeUtils.getInstance()
        requireView().iv_check_pic_code.setImageBitmap(codeUtils.createBitmap())
    }

    /**
     * Text without surrounding whitespace, used for every field that is checked or sent.
     */
    private fun TextView.trimmedText(): String = text.toString().trim()

    private fun bindClickListeners() {
        // Tapping the picture code draws a fresh bitmap from the same CodeUtils instance.
        requireView().iv_check_pic_code.setOnClickListener {
            requireView().iv_check_pic_code.setImageBitmap(codeUtils.createBitmap())
        }
        // The two sex buttons work as a pair: each sets sex and moves the selected background and
        // white text onto itself, resetting the other.
        requireView().tv_man.setOnClickListener {
            sex = "男"
            requireView().tv_man.setBackgroundResource(R.drawable.bg_sex_select)
            requireView().tv_man.setTextColor(resources.getColor(R.color.white))
            requireView().tv_woman.setBackgroundResource(R.drawable.bg_sex_unselect)
            requireView().tv_woman.setTextColor(resources.getColor(R.color.black))
        }
        requireView().tv_woman.setOnClickListener {
            sex = "女"
            requireView().tv_woman.setBackgroundResource(R.drawable.bg_sex_select)
            requireView().tv_woman.setTextColor(resources.getColor(R.color.white))
            requireView().tv_man.setBackgroundResource(R.drawable.bg_sex_unselect)
            requireView().tv_man.setTextColor(resources.getColor(R.color.black))
        }
        requireView().et_provide.setOnClickListener { showProvincePicker(provinces) }
        // Cities are fetched per province only on tap, and the response opens the picker in
        // showCities.
        requireView().et_city.setOnClickListener {
            if (TextUtils.isEmpty(provinceId)) {
                toast("请先选择省份")
                return@setOnClickListener
            }
            val map = mutableMapOf<String, String>()
            map["no_token"] = stringTool.getToken()
            map["pid"] = provinceId
            presenter.fetchCities(true, map)
        }
        // Requesting an SMS code sends the guardian phone and email; the countdown starts only
        // after the presenter calls onCaptchaFetched.
        requireView().iv_sms_code.setOnClickListener {
            val map = mutableMapOf<String, String>()
            map["no_token"] = stringTool.getToken()
            map["jianhuren_mobile"] = requireView().et_jhr_tel.text.toString().trim()
            map["jianhuren_email"] = requireView().etJhrEmail.trimmedText()
            presenter.fetchCaptcha(true, map)
        }
        requireView().et_identity_type.setOnClickListener { showCardTypePicker(cardTypes) }
        requireView().iv_pic.setOnClickListener { showPhotoMenu() }
        // The map is built before validation; saveYoungster runs only when validateForm passes and
        // a photo file exists.
        requireView().bt_bubmit.setOnClickListener {
            if (!privacyAgreed) {
                toast("请同意隐私政策")
                return@setOnClickListener
            }
            val map = mutableMapOf<String, String>()
            map["uid"] = SharedPreferencesUtils.getLoginUid()
            map["no_token"] = stringTool.getToken()
            map["realname"] = requireView().et_name.trimmedText()
            map["sex"] = sex
            map["mobile"] = requireView().et_tel.trimmedText()
            map["birthdate"] = requireView().et_Date_of_Birth.trimmedText()
            map["card_type"] = requireView().et_identity_type.trimmedText()
            map["card"] = requireView().et_identity_no.trimmedText()
            map["select_province"] = requireView().et_provide.trimmedText()
            map["select_city"] = requireView().et_city.trimmedText()
            map["jianhuren_name"] = requireView().et_jhr_name.trimmedText()
            map["jianhuren_email"] = requireView().etJhrEmail.trimmedText()
            map["jianhuren_mobile"] = requireView().et_jhr_tel.trimmedText()
            map["pcode"] = requireView().tv_pic_check_code.trimmedText()
            map["captcha"] = requireView().et_sms_code.trimmedText()
            map["is_select_gcct_member"] = if (joinGcctMember) "Y" else "N"
            if (validateForm()) {
                imageFile?.let { file ->
                    presenter.saveYoungster(true, map, file)
                }
            }
        }
    }

    @SuppressLint("DefaultLocale")
    private fun validateForm(): Boolean {
        // The when returns the first failing check in field order, so one message shows at a time;
        // for example, an empty name hides a missing sex.
        val message = when {
            TextUtils.isEmpty(requireView().et_name.trimmedText()) -> "姓名不能为空"
            TextUtils.isEmpty(sex) -> "请选择性别"
            TextUtils.isEmpty(requireView().et_Date_of_Birth.trimmedText()) -> "出生日期不能为空"
            TextUtils.isEmpty(requireView().et_identity_type.trimmedText()) -> "证件类型不能为空"
            TextUtils.isEmpty(requireView().et_identity_no.trimmedText()) -> "身份证号码不能为空"
            TextUtils.isEmpty(requireView().et_provide.trimmedText()) -> "所在省不能为空"
            TextUtils.isEmpty(requireView().et_city.trimmedText()) -> "所在市不能为空"
            TextUtils.isEmpty(requireView().et_jhr_name.trimmedText()) -> "监护人姓名不能为空"
            TextUtils.isEmpty(requireView().et_sms_code.trimmedText()) -> "请输入短信验证码"
            imageFile == null -> "请选择一寸头像证件照"
            !privacyAgreed -> "请阅读并勾选隐私协议"
            else -> null
        }
        // A non-null message is shown as a toast and the method returns false; null falls through
        // to true.
        message?.let {
            ToastUtils2.show(it)
            return false
        }
        return true
    }

    private fun showCityPicker(cities: List<Citys>) {
        // options1 is the position in the same list handed to setPicker, so it indexes cities
        // directly.
        val pickerView: OptionsPickerView<Citys> = OptionsPickerBuilder(activity) { options1, _, _, _ ->
                requireView().et_city.text = cities[options1].name
            }.setSubmitText("确定").setCancelText("取消").build()
        pickerView.setPicker(cities)
        pickerView.show()
    }

    private fun showProvincePicker(provinces: List<Provinces>) {
        val pickerView: OptionsPickerView<Provinces> = OptionsPickerBuilder(activity) { options1, _, _, _ ->
                if (!TextUtils.equals(requireView().et_provide.text.toString().trim(), provinces[options1].name)) {
                    requireView().et_city.text = ""
                }
                // A null id becomes empty, which makes the next city tap ask for a province again.
                provinceId = provinces[options1].id ?: ""
                requireView().et_provide.text = provinces[options1].name
            }.setSubmitText("确定").setCancelText("取消").build()
        pickerView.setPicker(provinces)
        pickerView.show()
    }

    private fun showCardTypePicker(cardTypes: List<String>) {
        val pickerView: OptionsPickerView<String> = OptionsPickerBuilder(activity) { options1, _, _, _ ->
                requireView().et_identity_type.text = cardTypes[options1]
            }.setSubmitText("确定").setCancelText("取消").build()
        pickerView.setPicker(cardTypes)
        pickerView.show()
    }

    private fun showPhotoMenu() {
        // DialogSettings.style is a shared setting, so the iOS style also applies to dialogs shown
        // later.
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS
        BottomMenu.show(activity as AppCompatActivity, arrayOf(resources.getString(R.string.photo), resources.getString(R.string.photo_graph))) { text, index ->
            val selector = PictureSelector.create(activity)
            // Index 0 is the first menu entry, R.string.photo, and opens the gallery; any other
            // index opens the camera.
            val picture = if (index == 0) {
                selector.openGallery(PictureMimeType.ofImage())
            } else {
                selector.openCamera(PictureMimeType.ofImage())
            }
            // Crops at a 34 by 48 ratio with single selection; the result returns with request
            // code 189, which onActivityResult checks.
            picture.theme(R.style.picture_Sina_style) // 主题样式
                .enableCrop(true)
                .loadImageEngine(ImageEngineProvider.getEngine())
                .withAspectRatio(34, 48) // 宽和高比例
                .selectionMode(PictureConfig.SINGLE)
                .forResult(189)
        }
    }

    private fun startSmsCountdown() {
        // 60000 ms in 1000 ms steps; integer division truncates, so 59500 ms remaining shows 59.
        smsTimer = object : CountDownTimer(60000, 1000) {
            @SuppressLint("DefaultLocale")
            override fun onTick(millisUntilFinished: Long) {
                // Disabling on every tick keeps the button off for the whole countdown; only
                // onFinish turns it back on.
                requireView().iv_sms_code.isEnabled = false
                requireView().iv_sms_code.text = String.format("已发送(%d)", millisUntilFinished / 1000)
            }

            override fun onFinish() {
                requireView().iv_sms_code.isEnabled = true
                requireView().iv_sms_code.text = "重新获取"
            }
        }
        (smsTimer as CountDownTimer).start()
    }

    override fun showProvinces(provinceRsp: ProvinceRsp) {
        super.showProvinces(provinceRsp)
        // Card types and provinces replace the previous entries, so a repeated showProvinces call
        // leaves each picker with one copy of the list.
        provinceRsp.card_type?.let { cardTypes.clear(); cardTypes.addAll(it) }
        provinceRsp.list?.let { provinces.clear(); provinces.addAll(it) }
    }

    override fun showCities(cityRsp: CityRsp) {
        super.showCities(cityRsp)
        // A null list opens no picker.
        cityRsp.list?.let { showCityPicker(it) }
    }

    override fun onSaveSuccess(saveRsp: YoungsterRegisterSaveRsp) {
        super.onSaveSuccess(saveRsp)
        // No order number means nothing to pay, so the activity finishes; otherwise the payment
        // screen opens with that number.
        if (saveRsp.order_number.isNullOrEmpty()) {
            activity?.finish()
        } else {
            OrderPayDetailActivity.startOrderPayActivity(activity, saveRsp.order_number ?: "")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results for request 189 are handled; a cancelled pick leaves any earlier photo
        // in place.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 189) {
                selectedMedia = PictureSelector.obtainMultipleResult(data)
                if (selectedMedia.isNotEmpty()) {
                    // Uses the cropped path of the first item, since crop is on and selection is
                    // single.
                    imageFile = File(selectedMedia[0].cutPath)
                    GlideUtils.loadFileImageView(activity, imageFile, requireView().iv_pic)
                }
            }
        }
    }

    /**
     * fetchCaptcha ends here: the 60-second SMS countdown starts once the code was sent.
     */
    override fun onCaptchaFetched() {
        super.onCaptchaFetched()
        startSmsCountdown()
    }

    /**
     * This override and the three after it only call the base behaviour.
     */
    override fun lazyLoad() {
        super.lazyLoad()
    }

    override fun showTopPics(pictures: List<TopPicRsp>) {
        super.showTopPics(pictures)
    }

    override fun showNationalities(rsp: NationalityRsp) {
        super.showNationalities(rsp)
    }

    override fun onLoadFailed() {
        super.onLoadFailed()
    }

    /**
     * Only the most recent timer is cancelled here; it is also cancelled when the view is destroyed,
     * so no tick reaches requireView() without a view.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (smsTimer != null) {
            smsTimer!!.cancel()
        }
    }

    override fun onDestroyView() {
        // Cancelled before super runs, while the view still exists; onDestroy later cancels the
        // same timer again.
        smsTimer?.cancel()
        super.onDestroyView()
    }
}
