/*
 * Shows a registration form and lets the user fill it in. On start it passes the intent's type to
 * the presenter and loads the form. The returned fields are shown in a RecyclerView through
 * HnFormAdapter, which shares this activity's items list. The adapter's OK button hands its data
 * to the presenter for submission, and its ID-card search asks the presenter for person details,
 * which return through showPersonInfo. A select_user list opens a picker dialog that reloads the
 * form for a chosen uid. An error response shows a QR panel instead, and an IndexHolder event with
 * index 0 closes the screen with result 1001.
 */
package com.module.hunanreg

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.ViewGroup
import app.index.IndexHolder
import com.lornenex.baselib.http.BaseResponse
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.mivilia.R
import com.mivilia.databinding.ChooseBaomingPlayer3Binding
import com.mivilia.databinding.ChooseBaomingPlayerItem2Binding
import com.mivilia.databinding.HnRegActivityBinding
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.h.appointment.dp2px
import com.h.appointment.load
import com.h.appointment.coach.show
import com.kongzue.dialog.v3.CustomDialog
import org.greenrobot.eventbus.Subscribe
import android.text.TextUtils
import events.EventBusHelper

class HnRegNewActivity: RootActivity<HnRegView,HnRegNewActivityPresenter>(),HnRegView {

    val binding:HnRegActivityBinding by lazy { HnRegActivityBinding.bind(rootView) }
    /**
     * The same list instance goes to the adapter, so clearing and refilling it in showFormData
     * changes what the adapter shows; notifyDataSetChanged must follow each change.
     */
    private val items = mutableListOf<HNItemBean>()
    val adapter= HnFormAdapter(items)

    override fun attachLayoutRes(): Int {
        return R.layout.hn_reg_activity
    }

    override fun initViews() {
        // Paired with unregister in onDestroy; without it onPayEnd never receives IndexHolder
        // events.
        EventBusHelper.getDefault().register(this)
        // Falls back to "1" when the intent has no type, and is set before loadRegForm so the
        // first request uses it.
        val type =intent.getStringExtra("type") ?: "1"
        presenter.setType(type)
        presenter.loadRegForm()
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter
        adapter.okButtonClick = {
            presenter.submitRegistration(adapter.data)
        }
        adapter.seachIdCard = {
            presenter.loadInfoFromIdcard(it)
        }
        binding.titleBar.leftView.setOnClickListener { finish() }
    }

    override fun createPresenter(): HnRegNewActivityPresenter {
        return  HnRegNewActivityPresenter()
    }

    override fun showFormData(rsp: HNFromRspBean) {
        binding.titleBar.setTitle(rsp.title)
        val list = rsp.select_user
        if (list != null) {
            val bd = ChooseBaomingPlayer3Binding.inflate(layoutInflater,null,false)
            // Rows are added to bd inside the show callback, so they are built each time this
            // dialog is shown.
            CustomDialog.show(this, bd.root) { dialog, view ->
                bd.tvNote.text = rsp.info?.note?:""
                bd.exit.setOnClickListener {
                    dialog?.doDismiss()
                }
                for (node in list) {
                    val child = ChooseBaomingPlayerItem2Binding.inflate(layoutInflater,bd.lvChoosePlayerHistory,false)
                    child.qinghsaoqiuyuan.text =node.tag
                    child.tvChoosePlayerName.text =node.realname
                    child.tvChoosePlayerName.setTextColor(resources.getColor(R.color.TextColorBlack))
                    // entries without a uid are not selectable
                    if (TextUtils.isEmpty(node.uid)){
                        child.qinghsaoqiuyuan.setTextColor(resources.getColor(R.color.TextColorBlack))
                        // A row without a uid gets a 10dp-high divider and no click listener.
                        val params = child.vLine.layoutParams as ViewGroup.LayoutParams
                        params.height = this.dp2px(10f).toInt()
                        child.vLine.layoutParams = params
                    }else{
                        child.root.setOnClickListener {
                            // The reloaded form comes back through showFormData, which opens this
                            // dialog again if the new response still carries select_user.
                            presenter.loadRegForm(node.uid)
                            dialog?.doDismiss()
                        }
                        child.qinghsaoqiuyuan.setTextColor(resources.getColor(R.color.TextColorGray))
                    }
                    bd.lvChoosePlayerHistory.addView(child.root)
                }
            }
        }

        // A null list leaves the current items untouched, but the dialog above has already been
        // shown.
        val data = rsp.list ?: return
        items.clear()
        items.addAll(data)
        adapter.notifyDataSetChanged()
    }

    override fun showPersonInfo(jsonElement: JsonObject) {
        if(jsonElement.has("birthday")){
            val data = adapter.data.firstOrNull {
                it.name == "user_birthday"
            }
            if (data!=null){
                // Birthday sets both the displayed and the submitted value. Sex is split below:
                // sex_name sets value_name and sex_value sets value, each only when its key is
                // present. Only the first item named user_sex is changed.
                data.value_name = jsonElement["birthday"].asString
                data.value = jsonElement["birthday"].asString
            }
        }
        if(jsonElement.has("sex_name")){
            val data = adapter.data.firstOrNull {
                it.name == "user_sex"
            }
            if (data!=null){
                data.value_name = jsonElement["sex_name"].asString
            }
        }
        if(jsonElement.has("sex_value")){
            val data = adapter.data.firstOrNull {
                it.name == "user_sex"
            }
            if (data!=null){
                data.value = jsonElement["sex_value"].asString
            }
        }


        // A single refresh after all updates, which runs even when no key matched.
        adapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the adapter can place a picked photo into its own field.
        adapter.handlePhotoResult(requestCode,resultCode, data)
    }

    @Subscribe
    fun onPayEnd(payEnd: IndexHolder){
        // Only index 0 ends the screen; any other index is ignored.
        if(payEnd.index == 0){
            setResult(1001)
            finish()
        }
    }

    override fun onDestroy() {
        EventBusHelper.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun showErrorResponse(info: BaseResponse<*>) {
        binding.flQrcode.show()
        // Casts data to Gson's LinkedTreeMap. Each key is optional, a missing key leaves its view
        // as it was, and values are shown through toString.
        val data = info.data as LinkedTreeMap<*,*>
        if(data.containsKey("title")){
            binding.titleBar.setTitle(data["title"].toString())
        }
        if(data.containsKey("hngx_small_logo")){
            binding.imgTop.load(data["hngx_small_logo"].toString())
        }
        if(data.containsKey("hngx_small_intro")){
            binding.tvTitle.text = data["hngx_small_intro"].toString()
        }
        if(data.containsKey("hngx_ewm_logo")){
            binding.imgCode.load(data["hngx_ewm_logo"].toString())
        }
        if(data.containsKey("notice_inro")){
            binding.tvMessage.text = data["notice_inro"].toString()
        }
    }
}
