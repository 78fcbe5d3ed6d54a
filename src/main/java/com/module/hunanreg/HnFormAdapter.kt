/*
 * Renders a registration form from a list of HNItemBean rows. Each row gets a layout chosen by its
 * itemType, and user input is written back into the same beans, so the data list itself holds the
 * form state. convert binds each row and attaches listeners, and the picker, date, region and
 * checkbox handlers change the bean and then refresh rows. Image rows go through showPhotoMenu,
 * which records clickedPosition and launches PictureSelector with request code 189; the host must
 * forward its activity results to handlePhotoResult so the chosen path lands on that row. The host
 * also assigns okButtonClick and seachIdCard to receive the button tap and an 18-character ID
 * number.
 */
package com.module.hunanreg

import android.app.Activity
import android.content.Intent
import android.support.v7.app.AppCompatActivity
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.SingleLineTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.lornenex.baselib.http.BaseResponse
import com.lornenex.baselib.http.ResponseTransformers
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.Api
import com.mivilia.R
import com.mivilia.User
import com.mivilia.focuslink.FocusLink
import com.mivilia.selectProvenceAndCity
import com.mivilia.tool.GsonUtils
import com.mivilia.tool.ToastUtils
import com.mivilia.util.SpannableStringTool
import com.google.gson.JsonElement
import com.h.appointment.load
import com.h.appointment.showOptionsPicker
import com.kongzue.dialog.util.DialogSettings
import com.kongzue.dialog.v3.BottomMenu
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.tools.DateUtils

import app.media.ImageEngineProvider
import app.media.PictureHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import com.lornenex.baselib.http.RetrofitClient

import com.bigkoo.pickerview.builder.TimePickerBuilder

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * 湖南注册表单 item 展示
 *
 * type = 1 输入
 * type = 2 单选
 * type = 3 验证码
 * type = 4 图片
 * type = 5 图片
 * type = 6 名称和值
 * type = 7 按钮
 * type = 8 时间选择
 * type = 9 标题
 * type = 10 可点击的 - 价格
 * type = 11 协议
 * type = 12 省市选择
 */
class HnFormAdapter(data: MutableList<HNItemBean>) : BaseMultiItemQuickAdapter<HNItemBean, BaseViewHolder>(data) {

    companion object {
        /**
         * i is the index tapped in the bottom menu: 0 opens the gallery and any other value opens
         * the camera. Cropping at a 34:48 ratio is enabled only when the row at position has type
         * "img0". The result comes back under request code 189, the only code handlePhotoResult
         * accepts.
         */
        @Suppress("DEPRECATION") private fun openPictureSelector(adapter: HnFormAdapter, position: Int, activity: AppCompatActivity, itemStr: String, i: Int) {
            val imageNeedCut = adapter.data.getOrNull(position)?.type == "img0"
            val create = PictureSelector.create(activity)
            (if (i == 0) {
                create.openGallery(PictureMimeType.ofImage())
            } else {
                create.openCamera(PictureMimeType.ofImage())
            })
                .theme(R.style.picture_Sina_style)
                .enableCrop(imageNeedCut)
                .loadImageEngine(ImageEngineProvider.getEngine())
                .withAspectRatio(34, 48)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(189)
        }
    }

    /**
     * Types 2, 8 and 12 share one layout, and convert tells them apart only by which picker their
     * click opens.
     */
    init {
        addItemType(1, R.layout.hn_edit_input)
        addItemType(2, R.layout.hn_edit_select)
        addItemType(3, R.layout.hn_edit_input_code)
        addItemType(4, R.layout.hn_edit_img)
        addItemType(5, R.layout.hn_edit_img0)
        addItemType(6, R.layout.hn_edit_price)
        addItemType(7, R.layout.hn_edit_button)
        addItemType(8, R.layout.hn_edit_select)
        addItemType(9, R.layout.hn_edit_title)
        addItemType(10, R.layout.hn_edit_price_2)
        addItemType(11, R.layout.hn_edit_xieyi)
        addItemType(12, R.layout.hn_edit_select)
    }

    override fun convert(helper: BaseViewHolder, item: HNItemBean) {
        // getView is used nullably here because not every registered layout contains tvIsRequired.
        helper.getView<View?>(R.id.tvIsRequired)?.visibility = if (item.is_select == "Y") View.VISIBLE else View.GONE
        when (item.itemType) {

            2, 8, 12 -> {
                helper.setText(R.id.tvTitle, item.name_cn)
                helper.getView<TextView>(R.id.et_select).apply {
                    hint = item.name_cn
                    // Region rows show value, the "province city" text built by
                    // showProvinceCityPicker. Option and date rows show value_name, the display
                    // label, while value holds the key.
                    text = if (item.itemType == 12) item.value else item.value_name
                    setOnClickListener { view ->
                        when (item.itemType) {
                            2 -> showOptionsPicker(item, this@HnFormAdapter, helper, view)
                            12 -> showProvinceCityPicker(this@HnFormAdapter, item, helper, view)
                            8 -> showDatePicker(this@HnFormAdapter, item, this, view)
                        }
                    }
                }
            }

            1 -> {
                helper.setText(R.id.tvTitle, item.name_cn)
                helper.getView<EditText>(R.id.et).apply {
                    hint = item.name_cn
                    setText(item.value)
                    // 密码字段使用密文显示
                    transformationMethod = if (item.name == "password") {
                        PasswordTransformationMethod.getInstance()
                    } else {
                        SingleLineTransformationMethod.getInstance()
                    }
                    // 只添加一次监听
                    if (this.tag == null) {
                        this.tag = true
                        // The watcher looks up the bean through helper.adapterPosition when text
                        // changes instead of capturing item, so a recycled EditText writes into
                        // whichever row it currently shows.
                        addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                            override fun afterTextChanged(s: Editable?) {
                                val bean = data.getOrNull(helper.adapterPosition)
                                bean?.value = s?.toString()
                                when (bean?.name) {
                                    "user_idcard" -> {
                                        // Any change that leaves exactly 18 characters fires the
                                        // callback. This includes setText during a rebind of a
                                        // view that already carries the watcher, not only typing
                                        // the 18th character.
                                        if (s?.length == 18) {
                                            // 身份证号满 18 位时回调
                                            seachIdCard(s.toString())
                                        }
                                    }
                                }
                            }
                        })
                    }
                }
            }
            3 -> {

                helper.getView<EditText>(R.id.et_code).apply {
                    hint = item.name_cn
                    // ValueTextWatcher copies the whole field text into this item's value on each
                    // change; the field is not filled from value when bound.
                    addTextChangedListener(ValueTextWatcher(item, this))
                }
                helper.getView<TextView>(R.id.tv_send).apply {
                    setOnClickListener {
                        // The send request and its countdown are driven by sendVerificationCode,
                        // which keys its state on the mobile-number row rather than on this row.
                        sendVerificationCode(this@HnFormAdapter, item, this, it)
                    }
                }
            }
            4 -> {
                helper.getView<TextView>(R.id.tvImgTitle).text = item.name_cn
                helper.getView<ImageView>(R.id.iv_add).apply {
                    when {
                        // Image precedence: a newly picked local path in selectPhoto wins, then an
                        // existing image in value, otherwise a placeholder.
                        !item.selectPhoto.isNullOrEmpty() -> {
                            // 有新的路径
                            this.load(item.selectPhoto ?: "")
                        }
                        item.value.isNullOrEmpty() -> {
                            // 没有原有的图片
                            setImageResource(R.drawable.ic_add_def_width)
                        }
                        else -> {
                            // 用原有的图片
                            this.load(item.value ?: "")
                        }
                    }
                    // Types 4 and 5 open the same menu and differ only in placeholder. Cropping
                    // depends on the bean's type being "img0", not on itemType.
                    setOnClickListener { onCardImageClick(this@HnFormAdapter, helper, it) }
                }
            }
            5 -> {
                helper.getView<TextView>(R.id.tvImgTitle).text = item.name_cn
                helper.getView<ImageView>(R.id.iv_add).apply {
                    when {
                        !item.selectPhoto.isNullOrEmpty() -> {
                            // 有新的路径
                            this.load(item.selectPhoto ?: "")
                        }
                        item.value.isNullOrEmpty() -> {
                            // 没有原有的图片
                            setImageResource(R.drawable.icon_add_iamge_xuxian)
                        }
                        else -> {
                            // 用原有的图片
                            this.load(item.value ?: "")
                        }
                    }
                    setOnClickListener { onImageClick(this@HnFormAdapter, helper, it) }
                }
            }
            6 -> {
                helper.setText(R.id.tv_name, item.name_cn)
                helper.setText(R.id.tv_name2, item.value)
            }
            7 -> {
                helper.setText(R.id.tv_name, item.name_cn)
                helper.getView<TextView>(R.id.tv_name).setOnClickListener {
                    // The tap is passed straight to the host through okButtonClick.
                    onOkButtonClick(this, it)
                }
            }
            9 -> helper.getView<TextView?>(R.id.tv_name)?.text = item.name_cn
            10 -> {
                helper.setText(R.id.tv_name, item.name_cn)
                helper.setText(R.id.tv_name2, item.value_name)
                helper.getView<ImageView>(R.id.iv_checked).apply {
                    // Price rows reuse is_select as their selected flag, which is the same field
                    // that shows the required marker at the top of convert.
                    if (item.is_select == "Y") {
                        setImageResource(R.drawable.picture_icon_checked)
                    } else {
                        setImageResource(R.drawable.picture_icon_check)
                    }
                }
                helper.itemView.setOnClickListener { selectPriceItem(this, item, it) }
            }

            11 -> {
                val iv_check = helper.getView<ImageView>(R.id.iv_checked)
                val tv = helper.getView<TextView>(R.id.tv_name)
                // The two clickable pieces are value_name and type_name, and the row text is
                // name_cn followed by both. Tapping value_name opens the address in value, tapping
                // type_name opens type_url, and tapping any other text toggles is_check. If both
                // labels are equal, the value_name branch wins.
                val allTextStrings = arrayOf(item.value_name ?: "", item.type_name ?: "").asList()
                val spanner = SpannableStringTool(helper.itemView.context).buildSpannableString("\t\t\t${item.name_cn}${item.value_name}${item.type_name}", allTextStrings) { clickText ->
                    if (clickText in allTextStrings) {
                        when (clickText) {
                            item.value_name -> FocusLink.focus_link(helper.itemView.context as Activity, "wap", item.value, "")
                            item.type_name -> FocusLink.focus_link(helper.itemView.context as Activity, "wap", item.type_url, "")
                        }
                    } else {
                        item.is_check = if (item.is_check == "Y") "N" else "Y"
                        notifyItemChanged(helper.adapterPosition)
                    }
                }
                // A tap anywhere on the row also toggles agreement, through the same Y/N flip as
                // the span callback.
                helper.itemView.setOnClickListener(CheckToggleListener(item, this, helper))
                tv.text = spanner
                // LinkMovementMethod is what lets the clickable spans receive taps inside the
                // TextView.
                tv.movementMethod = LinkMovementMethod.getInstance()
                if (item.is_check == "Y") {
                    iv_check.setImageResource(R.drawable.picture_icon_checked)
                } else {
                    iv_check.setImageResource(R.drawable.picture_icon_check)
                }
            }
        }
    }

    /**
     * Writes into the item it was created with, so it does not follow a view after recycling.
     */
    class ValueTextWatcher(private val item: HNItemBean, private val et: EditText) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            item.value = et.text.toString()
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Row index that an image pick will fill. It is set by showPhotoMenu before the picker opens
     * and read by handlePhotoResult. Only one pending pick is tracked, and it defaults to 0.
     */
    private var clickedPosition: Int = 0
    // 处理选择图片的返回结果
    fun handlePhotoResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with other request codes are ignored, so the host can forward every result here.
        if (resultCode == Activity.RESULT_OK && requestCode == 189) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList.isNotEmpty()) {
                // Only the first selection is used. The cropped path wins; without a crop the
                // Android Q copy path is used on Q and later, the real path below Q.
                this.data.getOrNull(clickedPosition)?.selectPhoto = selectList[0]?.let { bean ->
                    bean.cutPath ?: if (PictureHelper.isAndroidQ()) bean.androidQToPath else bean.path
                }
                notifyItemChanged(clickedPosition)
            }
        }
    }

    /**
     * The position is stored before any menu is shown, because the picker result arrives later
     * without any row information.
     */
    private fun showPhotoMenu(position: Int) {
        clickedPosition = position
        val context = mContext as AppCompatActivity
        // The dialog library's style is assigned to its shared setting just before the menu is
        // shown.
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS
        BottomMenu.show(context, arrayOf(mContext.resources.getString(R.string.photo), mContext.resources.getString(R.string.photo_graph))) { itemStr, i ->
            openPictureSelector(this, position, context, itemStr, i)
        }
    }

    /**
     * Both callbacks default to no-ops, so invoking them before the host assigns them does
     * nothing.
     */
    var okButtonClick: () -> Unit = {}
    var seachIdCard: (String) -> Unit = {} // 身份证号输入满 18 位时回调

    private fun onCardImageClick(adapter: HnFormAdapter, helper: BaseViewHolder, it: View?) {
        adapter.showPhotoMenu(helper.adapterPosition)
    }

    private fun onImageClick(adapter: HnFormAdapter, helper: BaseViewHolder, it: View?) {
        adapter.showPhotoMenu(helper.adapterPosition)
    }

    /**
     * Acts as a radio group. Every row of type "price2" is cleared, then the tapped item is set.
     * The whole list is refreshed because any of those rows may change. Rows of other types are
     * never cleared.
     */
    private fun selectPriceItem(adapter: HnFormAdapter, item: HNItemBean, view: View) {
        // 单选，把所有的设置 N 进行点选
        adapter.data.filter { it.type == "price2" }.forEach { it.is_select = "N" }
        // 当前的设置 Y
        item.is_select = "Y"
        adapter.notifyDataSetChanged()
    }

    private fun onOkButtonClick(adapter: HnFormAdapter, view: View) {
        adapter.okButtonClick.invoke()
    }

    private fun showOptionsPicker(item: HNItemBean, adapter: HnFormAdapter, helper: BaseViewHolder, view: View) {
        // Does nothing when type_more is null. The option labels are key_name values in type_more
        // order, so picker index i maps back to the same entry. value gets that entry's key_value,
        // falling back to the label when it is missing, and value_name gets the label.
        item.type_more?.let { items ->
            val options = ArrayList<String?>(items.size).apply {
                items.forEach {
                    add(it.key_name)
                }
            }
            adapter.apply {
                showOptionsPicker(
                    mContext,
                    options
                ) { string: String?, i -> item.value = item.type_more?.get(i)?.key_value ?: string
                    item.value_name = string ?: ""
                    notifyItemChanged(helper.adapterPosition)
                }
            }
        }
    }

    /**
     * The phone number comes from the row named "user_mobile", and if no such row exists a toast
     * is shown instead. A send is skipped while that row still holds a countdown disposable or
     * when this row has no type_url. The number is appended directly to type_url, and uid is added
     * only for a logged-in user.
     */
    private fun sendVerificationCode(adapter: HnFormAdapter, item: HNItemBean, view: TextView, view1: View) {
        // 获得电话号码
        val phone = adapter.data.find { it.name == "user_mobile" } ?: return ToastUtils.toast(adapter.mContext, "请输入联系电话")
        if (phone.disposable != null) return
        val typeUrl = item.type_url ?: return
        val url = typeUrl + phone.value
        val map = mutableMapOf<String, String>()
        if (User.user != null) {
            map["uid"] = User.getUidString()
        }
        RetrofitClient.getInstance().createService(Api::class.java).url(url, map)
            .compose(ResponseTransformers.ioMainTransformer())
            .subscribe({ o ->
                val json = o as JsonElement
                // Non-object replies are dropped silently. An "error" other than "0" is parsed as
                // BaseResponse so its message can be shown.
                if (!json.isJsonObject) return@subscribe
                val jsonObject = json.asJsonObject
                if (jsonObject["error"].asString != "0") {
                    val result = GsonUtils.getGson().fromJson(jsonObject, BaseResponse::class.java)
                    ToastUtils.toast(adapter.mContext, result.message)
                } else {
                    val data = jsonObject["data"]
                    if (data.isJsonNull) {
                        ToastUtils.toast(adapter.mContext, "发送成功")
                        // intervalRange(0, 60, 0, 1s) emits 0 through 59, one per second, starting
                        // at once. The disposable is kept on the mobile row, which is what blocks
                        // repeat sends until the countdown ends.
                        phone.disposable = Observable.intervalRange(
                            0, 60, 0, 1, TimeUnit.SECONDS
                        )
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(SmsCountdown(view, phone))
                    } else {
                        // Whether data is null or not, the same success toast and countdown
                        // follow.
                        val result = GsonUtils.getGson().fromJson(data, JsonElement::class.java)
                        ToastUtils.toast(adapter.mContext, "发送成功")
                        phone.disposable = Observable.intervalRange(
                            0, 60, 0, 1, TimeUnit.SECONDS
                        )
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(SmsCountdown(view, phone))
                    }
                }
            }, { throwable -> throwable.printStackTrace() }, {})
    }

    /**
     * Each tick t shows 60 − t seconds, so the label reads 60 at t = 0 and 1 at t = 59. On the
     * last tick, the label reset is queued and the mobile row's disposable is disposed and
     * cleared, which allows another send.
     */
    private class SmsCountdown(
        private val view: TextView,
        private val bean: HNItemBean
    ) : Consumer<Long> {
        private class ResetSendTextRunnable(private val view: TextView) : Runnable {
            override fun run() {
                view.text = "发送验证码"
            }
        }

        override fun accept(t: Long) {
            onTick(t)
        }

        private fun onTick(t: Long) {
            view.text = "(${60 - t}秒)"
            if (t == 59L) {
                // Posting runs the reset after this tick's text update, so the label ends on the
                // send prompt instead of the last count.
                view.post(ResetSendTextRunnable(view))
                bean.disposable?.dispose()
                bean.disposable = null
            }
        }
    }

    private fun showDatePicker(
        adapter: HnFormAdapter,
        item: HNItemBean,
        view: TextView,
        view1: View
    ) {
        // The picker uses the builder's default configuration, and only a confirmed date reaches
        // onDatePicked.
        TimePickerBuilder(adapter.mContext) { date, v ->
            onDatePicked(item, view, date, v)
        }
            .build()
            .show()
    }

    private fun onDatePicked(
        item: HNItemBean,
        view: TextView,
        date: Date,
        view1: View?
    ) {
        // value and value_name get the same yyyy-MM-dd text, so a later rebind, which shows
        // value_name for date rows, matches the stored value.
        item.value = DateUtils.date2Str(date, "yyyy-MM-dd")
        item.value_name = DateUtils.date2Str(date, "yyyy-MM-dd")
        // The TextView is updated directly rather than through a row refresh, unlike the other
        // pickers.
        view.text = item.value
    }

    /**
     * Flips is_check so that "Y" becomes "N" and anything else becomes "Y", then rebinds the row
     * so the check icon follows.
     */
    class CheckToggleListener(private val item: HNItemBean, private val adapter: HnFormAdapter, private val helper: BaseViewHolder) : View.OnClickListener {
        override fun onClick(v: View?) {
            item.is_check = if (item.is_check == "Y") "N" else "Y"
            adapter.notifyItemChanged(helper.adapterPosition)
        }

    }
    private fun showProvinceCityPicker(
        adapter: HnFormAdapter,
        item: HNItemBean,
        helper: BaseViewHolder,
        view: View
    ) {
        // A null type_more2 becomes an empty list. The chosen province and city are stored
        // space-separated in value, which is the text convert shows for region rows.
        adapter.mContext.selectProvenceAndCity(item.type_more2?:ArrayList()) { s, s1 ->
            item.value = "$s $s1"
            adapter.notifyItemChanged(helper.adapterPosition)
        }
    }
}
