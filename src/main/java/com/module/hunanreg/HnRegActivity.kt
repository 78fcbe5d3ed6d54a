/*
 * Form screen: it hands the launch type to the presenter, requests the form and renders its items
 * in a RecyclerView through an adapter built over a list the activity owns. The presenter calls
 * back into showFormData, which may first open a dialog of users to choose from; choosing one
 * reloads the form for that user. Adapter callbacks route to submitForm and queryIdCardInfo, and
 * showPersonInfo writes the lookup result back into matching items.
 */
package com.module.hunanreg

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.mivilia.R
import com.mivilia.databinding.ChooseBaomingPlayer3Binding
import com.mivilia.databinding.ChooseBaomingPlayerItem2Binding
import com.mivilia.databinding.HnRegActivityBinding
import com.google.gson.JsonObject
import com.h.appointment.dp2px
import com.kongzue.dialog.v3.CustomDialog
import app.index.IndexHolder
import org.greenrobot.eventbus.Subscribe
import session.SessionUtil
import events.EventBusHelper

class HnRegActivity : RootActivity<HnRegLegacyView,HnRegActivityPresenter>()
    , HnRegLegacyView {
    override fun attachLayoutRes(): Int {
        return R.layout.hn_reg_activity
    }

    override fun createPresenter(): HnRegActivityPresenter {
        return HnRegActivityPresenter()
    }

    /**
     * Created in init over the items list, so changes to that list appear after
     * notifyDataSetChanged.
     */
    val adapter : HnFormAdapter

    private val items : MutableList<HNItemBean>

    val binding: HnRegActivityBinding by lazy {
        HnRegActivityBinding.bind(rootView)
    }

    /**
     * Runs before initViews, so the adapter already exists when it is attached to the
     * RecyclerView.
     */
    init{
        items = ArrayList()
        adapter = HnFormAdapter(items)
    }

    override fun initViews() {
        EventBusHelper.getInstance().register(this)

        // The type must be set before loadForm, because the request reads it as user_type.
        presenter.setType(intent.getStringExtra("type") ?: "")
        presenter.loadForm()
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter
        adapter.okButtonClick = {
            presenter.submitForm(adapter.data)
        }
        adapter.seachIdCard = {
            presenter.queryIdCardInfo(it)
        }
        binding.titleBar.leftView.setOnClickListener {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        adapter.handlePhotoResult(requestCode, resultCode, data)
    }

    /**
     * Delivered through the EventBus registration made in initViews; only index 0 sets result 1001
     * and closes the screen, and other indexes are ignored.
     */
    @Subscribe
    fun onPayEnd(payEnd: IndexHolder) {
        if (payEnd.index == 0) {
            setResult(1001)
            finish()
        }
    }

    override fun showFormData(rsp: HNFromRspBean) {
        binding.titleBar.setTitle(rsp.title)
        val selectUser  = rsp.select_user
        // A non-null select_user, even an empty one, opens the chooser dialog; the form list below
        // is still applied.
        if (selectUser != null) {
            val bd = ChooseBaomingPlayer3Binding.inflate(layoutInflater, null, false)
            CustomDialog.show(this, bd.root) { dialog, view ->
                fillSelectDialog(bd, rsp, selectUser, this, dialog, view)
            }
        }
        val list = rsp.list
        if (list != null) {
            // Items are replaced in place rather than by a new list, because the adapter was built
            // on this same list.
            items.clear()
            items.addAll(list)
            adapter.notifyDataSetChanged()
        }

    }

    /**
     * Builds the chooser's note and one row per user in list order; tapping a row reloads the form
     * for that user and closes the dialog.
     */
    private fun fillSelectDialog(bd : ChooseBaomingPlayer3Binding
                                 , rsp: HNFromRspBean, list : List<HNSelectUserBean>, activity : HnRegActivity, dialog: CustomDialog?, view: View) {
        bd.tvNote.setText(rsp.info?.note ?: "")
        bd.exit.setOnClickListener {
            dismissDialog(dialog, it)
        }
        for (user in list) {
            val itemBinding = ChooseBaomingPlayerItem2Binding.inflate(activity.layoutInflater, bd.lvChoosePlayerHistory, false)
            itemBinding.qinghsaoqiuyuan.text = user.tag
            itemBinding.tvChoosePlayerName.text = user.realname
            itemBinding.root.setOnClickListener {
                onPlayerChosen(activity, user, dialog, it)
            }
            itemBinding.tvChoosePlayerName.setTextColor(activity.getResources().getColor(R.color.TextColorBlack))
            // Other users get a gray tag; the current user's row gets a black tag and a divider
            // raised to 10 dp, setting it apart.
            if (!SessionUtil.isCurrentUser(user.uid)) {
                itemBinding.qinghsaoqiuyuan.setTextColor(activity.getResources().getColor(R.color.TextColorGray))
            } else {
                itemBinding.qinghsaoqiuyuan.setTextColor(activity.getResources().getColor(R.color.TextColorBlack))
                val lp = itemBinding.vLine.layoutParams
                lp.height = activity.dp2px(10f).toInt()
                itemBinding.vLine.setLayoutParams(lp)
            }
            bd.lvChoosePlayerHistory.addView(itemBinding.root)
        }
    }


    private fun dismissDialog(dialog: CustomDialog?, view: View) {
        dialog?.doDismiss()
    }

    private fun onPlayerChosen(activity : HnRegActivity, user: HNSelectUserBean, dialog: CustomDialog?, view: View) {
        // loadForm stores this uid as toUid, so later ID-card lookups and the submission are sent
        // for this user.
        activity.presenter.loadForm(user.uid)
        dialog?.doDismiss()
    }


    /**
     * Only the first item with a matching name is changed, and a missing key leaves its item
     * untouched; an object holding only birthday updates user_birthday's value_name and value and
     * nothing else.
     */
    override fun showPersonInfo(jsonElement: JsonObject) {
        if (jsonElement.has("birthday")) {
            adapter.data.firstOrNull {
                it.name == "user_birthday"
            }?.apply {
                value_name = jsonElement.get("birthday").asString
                value = jsonElement.get("birthday").asString
            }
        }
        // user_sex takes its display text from sex_name and its value from sex_value, so either
        // can arrive without the other.
        if (jsonElement.has("sex_name")) {
            adapter.data.firstOrNull {
                it.name == "user_sex"
            }?.apply {
                value_name = jsonElement.get("sex_name").asString

            }
        }
        if (jsonElement.has("sex_value")) {
            adapter.data.firstOrNull {
                it.name == "user_sex"
            }?.apply {
                value = jsonElement.get("sex_value").asString
            }
        }
        adapter.notifyDataSetChanged()
    }

}
