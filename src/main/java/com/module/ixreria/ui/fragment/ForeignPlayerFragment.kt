/*
 * Shows a registration form for a foreign young player and sends it, with a cropped photo file,
 * through YoungsterPresenter. initViews draws a picture code, binds every listener and requests
 * the nationality list, which returns through showNationalities. Choosing a photo opens a bottom
 * menu, starts PictureSelector with request code 188, and onActivityResult keeps the cropped file
 * in picFile. The email code button calls sendEmailCode, and onEmailCodeSent then starts a 60
 * second countdown. Submitting runs checkValid before saveForeignYoungster, and onSaveSuccess
 * either closes the activity or opens order payment.
 */
package com.module.ixreria.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.module.ixreria.model.NationalityRsp
import com.module.ixreria.model.Nationalitys
import com.module.ixreria.model.TopPicRsp
import com.module.ixreria.model.YoungsterRegisterSaveRsp
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import java.io.File
import com.bigkoo.pickerview.view.OptionsPickerView
import app.ixreria.view.YoungsterView
import toast.ToastUtils2

class ForeignPlayerFragment : BaseLazyFragment<YoungsterView, YoungsterPresenter>(), YoungsterView {

    /**
     * Created by startCountdown and cancelled in both onDestroy and onDestroyView, because its
     * callbacks call requireView, which throws once the view is gone.
     */
    private var countdownTimer: CountDownTimer? = null
    private lateinit var codeUtils: CodeUtils
    /**
     * Stays null until a crop result arrives; checkValid rejects submission while it is null.
     */
    private var picFile: File? = null
    /**
     * Stays null until showNationalities runs; until then, tapping the nationality field only
     * shows a toast.
     */
    private var nationalityData: NationalityRsp? = null
    /**
     * Follows cbAgree; submission is refused while false.
     */
    private var agreeChecked = false
    /**
     * Empty until a gender is tapped, then "Male" or "Female"; checkValid rejects the empty value.
     */
    private var sex = ""
    private var selectList: List<LocalMedia> = ArrayList()
    /**
     * Starts true and follows cbJoinAgrment; submitted as "Y" or "N" in is_select_gcct_member.
     */
    private var p2pChecked = true
    /**
     * Empty until the DataLoader callback in bindListeners stores the fetched value; a tap on
     * llLookAgree before then passes the empty string.
     */
    private var agreementUrl = ""


    /**
     * Index 0 opens the gallery and any other index opens the camera; both crop at a 34:48 aspect
     * ratio and allow one picture.
     */
    private fun showPictureSelectionDialog() {
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS
        BottomMenu.show(
            activity as AppCompatActivity, arrayOf(
                resources.getString(R.string.photo)
                , resources.getString(R.string.photo_graph)
            )
        ) { dialog, index ->
            var f = PictureSelector.create(activity).run {
                if (index == 0) {
                    openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_Sina_style)
                        .enableCrop(true)
                        .loadImageEngine(ImageEngineProvider.getEngine())
                        .withAspectRatio(34 ,48)

                } else {
                    openCamera(PictureMimeType.ofImage())

                        .enableCrop(true)
                        .loadImageEngine(ImageEngineProvider.getEngine())
                        .withAspectRatio(34 ,48)
                        .theme(R.style.picture_Sina_style)
                }
            }

            // 188 must match the request code checked in onActivityResult, or the picked photo is
            // ignored.
            f.selectionMode(PictureConfig.SINGLE)
                .forResult(188)

        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_foreign_player
    }


    override fun createPresenter() {
        presenter = YoungsterPresenter()
    }

    /**
     * codeUtils is assigned before bindListeners, because the picture code click handler calls it
     * to redraw the bitmap.
     */
    override fun initViews() {
        codeUtils = CodeUtils.getInstance()
        var bitmap = codeUtils.createBitmap()
        requireView().findViewById<ImageView>(R.id.iv_check_pic_code).setImageBitmap(bitmap)

        bindListeners()


        // The nationality list is requested in English; the response is handled by
        // showNationalities.
        val p = LinkedHashMap<String, String>()
        p["no_token"] = stringTool.getToken()
        p["language"] = "en"
        presenter.fetchNationalities(false, p)


    }




    /**
     * Counts down 60000 ms in 1000 ms ticks; with 59500 ms left, integer division shows "has been
     * sent(59)". The button stays disabled until onFinish enables it again.
     */
    @SuppressLint("DefaultLocale")
    private fun startCountdown() {
        countdownTimer = object : CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n", "DefaultLocale")
            override fun onTick(millisUntilFinished: Long) {
                requireView().findViewById<TextView>(R.id.iv_sms_code).isEnabled = false
                requireView().findViewById<TextView>(R.id.iv_sms_code).text =
                    String.format("has been sent(%d)", millisUntilFinished / 1000)
            }

            override fun onFinish() {
                requireView().findViewById<TextView>(R.id.iv_sms_code).isEnabled = true
                requireView().findViewById<TextView>(R.id.iv_sms_code)?.text = "Re-acquisition"
            }
        }
        countdownTimer?.start()
    }

    /**
     * A null or empty order_number closes the host activity; any other value opens payment for
     * that order, so the ?: "" fallback is never used there.
     */
    override fun onSaveSuccess(rsp: YoungsterRegisterSaveRsp) {
        super.onSaveSuccess(rsp)
        if (rsp.order_number.isNullOrEmpty()) {
            activity?.finish()
        } else {
            OrderPayDetailActivity.startOrderPayActivity(activity, rsp.order_number ?: "")
        }
    }

    override fun onEmailCodeSent() {
        super.onEmailCodeSent()
        // The countdown starts once sendEmailCode reports the code as sent.
        startCountdown()
    }

    /**
     * Only RESULT_OK with code 188 is handled; the first item's cutPath (the cropped file) becomes
     * picFile and is previewed. An empty list leaves picFile unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            val list = PictureSelector.obtainMultipleResult(data)
            selectList = list
            if (list.isNotEmpty()) {
                val file = File(selectList[0].cutPath)
                picFile = file
                GlideUtils.loadFileImageView(activity, file, requireView().findViewById<ImageView>(R.id.iv_pic))
            }
        }
    }

    /**
     * Cancelled here as well as in onDestroyView, so a running timer stops on whichever callback
     * comes first.
     */
    override fun onDestroy() {
        super.onDestroy()
        countdownTimer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countdownTimer?.cancel()
    }
    /**
     * Every form value is read through this, so a field holding only spaces counts as empty in
     * checkValid.
     */
    private fun TextView.trimmedText(): String = this.text.toString().trim()

    /**
     * Needs the view to exist, since every lookup uses requireView. The early return near the end
     * skips only the price and member-rights setup; all listeners above it are always bound.
     */
    private fun bindListeners() {
        // net() fetches the agreement value and suc() stores it as a String in agreementUrl for
        // the llLookAgree click.
        DataLoader().setDefaultThreadListener(object : DataLoader.DataCallback {
            override fun net(): Any {
                return NetWorkGetter.register_agreement()
            }

            override fun suc(net: Any) {
                agreementUrl = net as String
            }
        }).client(activity)



        requireView().findViewById<LinearLayout>(R.id.llLookAgree).setOnClickListener {
            FocusLink.focus_link(activity, "DZGolfWebView", agreementUrl , "")
        }

        requireView().findViewById<CheckBox>(R.id.cbAgree).setOnCheckedChangeListener { buttonView, isChecked ->
            agreeChecked = isChecked
        }
        requireView().findViewById<CheckBox>(R.id.cbJoinAgrment).setOnCheckedChangeListener { buttonView, isChecked ->
            p2pChecked = isChecked
        }

        // Sets sex and swaps backgrounds and text colours, so only the tapped gender looks
        // selected; tv_woman mirrors this.
        requireView().findViewById<TextView>(R.id.tv_man).setOnClickListener {
            sex = "Male"
            requireView().findViewById<TextView>(R.id.tv_man).setBackgroundResource(R.drawable.bg_sex_select)
            requireView().findViewById<TextView>(R.id.tv_man).setTextColor(resources.getColor(R.color.white))

            requireView().findViewById<TextView>(R.id.tv_woman).setBackgroundResource(R.drawable.bg_sex_unselect)
            requireView().findViewById<TextView>(R.id.tv_woman).setTextColor(resources.getColor(R.color.black))

        }
        // Each tap draws a new picture code bitmap.
        requireView().findViewById<ImageView>(R.id.iv_check_pic_code).setOnClickListener {
            var bitmap = codeUtils.createBitmap()
            requireView().findViewById<ImageView>(R.id.iv_check_pic_code).setImageBitmap(bitmap)
        }
        requireView().findViewById<TextView>(R.id.tv_woman).setOnClickListener {
            sex = "Female"
            requireView().findViewById<TextView>(R.id.tv_woman).setBackgroundResource(R.drawable.bg_sex_select)
            requireView().findViewById<TextView>(R.id.tv_woman).setTextColor(resources.getColor(R.color.white))

            requireView().findViewById<TextView>(R.id.tv_man).setBackgroundResource(R.drawable.bg_sex_unselect)
            requireView().findViewById<TextView>(R.id.tv_man).setTextColor(resources.getColor(R.color.black))
        }



        // Shows a toast while the list is not loaded; if it is loaded but its list is null,
        // nothing happens.
        requireView().findViewById<TextView>(R.id.et_Nationality).setOnClickListener {
            val data = nationalityData
            if (data == null) {
                ToastUtils2.show("Acquisition of City Failure")
                return@setOnClickListener
            }

            val citys = data.list
            citys ?: return@setOnClickListener
            showNationalityPicker(citys)
        }

        // Sends the guardian email field as the address. The countdown starts only when the
        // presenter reports the code as sent through onEmailCodeSent.
        requireView().findViewById<TextView>(R.id.iv_sms_code).setOnClickListener {
            val p = LinkedHashMap<String, String>()
            p["no_token"] = stringTool.getToken()
            p["email"] = requireView().findViewById<EditText>(R.id.et_guar_em_phone_no).text.toString().trim()
            p["language"] = "en"
            presenter.sendEmailCode(true, p)
        }
        requireView().findViewById<ImageView>(R.id.iv_pic).setOnClickListener {

            showPictureSelectionDialog()

        }

        // The parameter map is built before checkValid runs; the save call also needs a non-null
        // picFile.
        requireView().findViewById<LinearLayout>(R.id.bt_bubmit).setOnClickListener {
            if (!agreeChecked) {
                toast("请同意隐私政策")
                return@setOnClickListener
            }
            val p = LinkedHashMap<String, String>()
            p["uid"] = SharedPreferencesUtils.getLoginUid()
            p["no_token"] = stringTool.getToken()
            p["realname"] = requireView().findViewById<EditText>(R.id.et_name).trimmedText()
            p["sex"] = sex
            p["select_country"] = requireView().findViewById<TextView>(R.id.et_Nationality).trimmedText()
            p["birthdate"] = requireView().findViewById<EditText>(R.id.et_Date_of_Birth).trimmedText()
            p["mobile"] = requireView().findViewById<EditText>(R.id.et_Mobile_Number).trimmedText()
            p["card"] = requireView().findViewById<EditText>(R.id.et_id_no).trimmedText()
            p["jianhuren_name"] = requireView().findViewById<EditText>(R.id.et_guardian_name).trimmedText()
            p["jianhuren_email"] = requireView().findViewById<EditText>(R.id.et_guar_em_phone_no).trimmedText()
            p["pcode"] = requireView().findViewById<EditText>(R.id.tv_pic_check_code).trimmedText()
            p["captcha"] = requireView().findViewById<EditText>(R.id.et_sms_code).trimmedText()
            p["language"] = "en"
            // Maps the cbJoinAgrment state; it defaults to "Y" when the box is never touched.
            p["is_select_gcct_member"] = if (p2pChecked) {
                "Y"
            } else {
                "N"
            }
            if (checkValid()) {

                picFile?.let {
                    presenter.saveForeignYoungster(true, p, it)
                }
            }
        }


        // Reads the list stored by newInstance and uses its first element; a missing, wrongly
        // typed or empty list returns here.
        val data = (arguments?.getSerializable("TOP_DATE") as? ArrayList<TopPicRsp>)?.firstOrNull() ?: return

        // A null price shows as empty text.
        requireView().findViewById<TextView>(R.id.tvPrice).text = data.gcct_member_price_en ?:""


        requireView().findViewById<TextView>(R.id.tvVipAgre).setOnClickListener {
            FocusLink.focus_link(activity, "wap", data.gcct_member_rights ?: "", "")
        }
    }

    /**
     * Checks fields in a fixed order and toasts only the first failure. For example, with an empty
     * name and no gender, only "Name cannot be empty" appears. Returns true only when every check
     * passes.
     */
    private fun checkValid(): Boolean {
        var err_msg = ""

        if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_name).trimmedText())) {
            err_msg = "Name cannot be empty"
        } else if (TextUtils.isEmpty(sex)) {
            err_msg = "Please choose gender"
        } else if (TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.et_Nationality).trimmedText())) {
            err_msg = "Nationality cannot be empty"
        } else if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_Date_of_Birth).trimmedText())) {
            err_msg = "Date of birth cannot be empty"
        } else if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_id_no).trimmedText())) {
            err_msg = "Certificate number cannot be empty"
        }
        else if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_guardian_name).trimmedText())) {
            err_msg = "Guardian's name cannot be empty"
        }
        else if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_guar_em_phone_no).trimmedText())) {
            err_msg = "Guardian telephone cannot be empty"
        } else if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_sms_code).trimmedText())) {
            err_msg = "Please enter SMS Verification Code"
        } else if (picFile == null) {
            err_msg = "Please choose an inch photo"
        }
        else if (!agreeChecked) {
            err_msg = "Please read and check the privacy agreement"
        } else {
            return true
        }

        ToastUtils2.show(err_msg)
        return false
    }


    /**
     * Shows a single-column picker; confirming writes the chosen item's dict_value into
     * et_Nationality, and that text is what gets submitted as select_country.
     */
    private fun showNationalityPicker(options1Items: List<Nationalitys>) {

        val pvOptions: OptionsPickerView<Nationalitys> = OptionsPickerBuilder(activity
        ) { options1, option2, option3, v ->
            requireView().findViewById<TextView>(R.id.et_Nationality).text = options1Items[options1].dict_value
        }
            .setSubmitText("Confirm")
            .setCancelText("Cancel")
            .build()

        pvOptions.setPicker(options1Items)
        pvOptions.show()
    }

    /**
     * Stores the response so the nationality field's click handler can open the picker.
     */
    override fun showNationalities(rsp: NationalityRsp) {
        super.showNationalities(rsp)
        nationalityData = rsp
    }

    companion object {
        /**
         * Stores topData under "TOP_DATE", the key that bindListeners reads back.
         */
        fun newInstance(topData: ArrayList<TopPicRsp>) = ForeignPlayerFragment().also {
            val bundle = Bundle()
            bundle.putSerializable("TOP_DATE", topData)
            it.arguments = bundle
        }
    }


}
