/*
 * Shows a paged list of appraiser entries and routes taps on an entry either to an annual-notice
 * agreement dialog or to a payment request. The presenter loads pages through requestList and
 * returns them to showAppraiserList, which keeps the last response in appraiserRsp for the history
 * button and the agreement dialog. The page and isRefresh fields decide whether a new page
 * replaces or extends appraiserList, the list the adapter draws from. A successful payment
 * response opens the order payment screen with the returned order number.
 */
package com.module.appraiser.ui.activity

import android.annotation.SuppressLint
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.lornenex.baselib.widget.statebutton.StateButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.alipay.OrderPayDetailActivity
import com.mivilia.focuslink.FocusLink
import com.mivilia.tool.SharedPreferencesUtils
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.util.DialogSettings
import com.kongzue.dialog.v3.CustomDialog
import com.kongzue.dialog.v3.MessageDialog
import com.module.appraiser.adapter.AppraiserHomeAdapter
import com.module.appraiser.model.AppraiserList
import com.module.appraiser.model.AppraiserListRsp
import com.module.appraiser.model.ApprsiserPayRsp
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.widget.bar.OnTitleBarListener
import com.lornenex.baselib.widget.bar.TitleBar
import app.media.LayoutRatioUtils
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import app.util.SpannableTextHelper
import toast.ToastUtils2
import app.appraiser.list.AppraiserPresenter
import app.appraiser.view.AppraiserView

class AppraiserHomeActivity : RootActivity<AppraiserView, AppraiserPresenter>(),
    OnRefreshLoadmoreListener, AppraiserView {

    private var messageDialog: MessageDialog? = null

    /**
     * Only set to false after the first list arrives; no method here reads it.
     */
    private var isFirstLoad: Boolean = true
    /**
     * True when the next result must replace the list (pull-to-refresh or resume) and false when
     * it must be appended (load more).
     */
    private var isRefresh: Boolean = false

    /**
     * Latest list response; it stays null until the first page arrives, so the history button and
     * the agreement dialog do nothing before then.
     */
    private var appraiserRsp : AppraiserListRsp ?= null
    private var adapter: AppraiserHomeAdapter? = null

    private var uid: String = ""
    private var page: Int = 1
    private val appraiserList: MutableList<AppraiserList> = arrayListOf()

    override fun attachLayoutRes(): Int = R.layout.activity_appraiser_home
    override fun createPresenter(): AppraiserPresenter = AppraiserPresenter()

    /**
     * initView must run before initListener, because initListener attaches the row click handler
     * through adapter?. and would silently attach nothing while the adapter is still null.
     */
    override fun initViews() {
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS
        uid = SharedPreferencesUtils.getLoginUid()
        noStatusImmersionBar(false, false)
        initView()
        requestList(true)
        initListener()
    }

    private fun initListener() {
        findViewById<StateButton>(R.id.btAppraiserHistory).setOnClickListener { it ->
            openHistoryLink(it)
        }
        findViewById<TitleBar>(R.id.titleBar).setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View?) {
                finish()
            }
            override fun onRightClick(v: View?) {
            }
            override fun onTitleClick(v: View?) {
            }
        })
        adapter?.setOnItemChildClickListener { adapter, view, position -> onGoToWorkClick(adapter,view, position)  }
    }

    private fun openHistoryLink(view: View) {
        // Opens whatever target the response's action, action_id and action_text describe, via
        // FocusLink.
        appraiserRsp?.apply { FocusLink.focus_link(this@AppraiserHomeActivity, action, action_id, action_text) }
    }

    /**
     * Handles the btGoToWork child view. With is_click "N" nothing happens; with is_click "Y" and
     * is_order "N" the agreement dialog opens; with is_order "Y" a payment is requested for that
     * row's uid. The two checks are separate ifs, so a row with is_click "Y" and is_order "Y" only
     * triggers payment.
     */
    private fun onGoToWorkClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(view.id) {
            R.id.btGoToWork -> {
                if(TextUtils.equals(appraiserList[position].is_click, "N")) return
                val rsp = appraiserList[position]
                if(TextUtils.equals(rsp.is_click, "Y") && TextUtils.equals(rsp.is_order, "N")) {
                    appraiserRsp?.apply {
                        // The notice text may contain the two characters backslash and n, which
                        // are turned into real line breaks before display.
                        showAgreementDialog(annual_notice_title, (annual_notice ?: "").replace("\\n", "\n"), annual_notice_note, annual_notice_text, annual_notice_wap, appraiserList[position])
                    }
                }

                if(TextUtils.equals(rsp.is_order, "Y")) {
                    val param = LinkedHashMap<String, String>()
                    param["uid"] = rsp.uid?:""
                    presenter.payAppraiser(param, true)
                }
            }

            else -> {}
        }
    }

    /**
     * Sends the current page field, so callers must set page before calling; force is passed
     * straight to the presenter.
     */
    private fun requestList(force: Boolean) {
        val param = LinkedHashMap<String, String>()
        param["uid"] = uid
        param["page"] = page.toString()
        presenter.loadAppraiserList(param, force)
    }

    private fun initView() {
        findViewById<SmartRefreshLayout>(R.id.srlRefresh).run {
            setOnRefreshLoadmoreListener(this@AppraiserHomeActivity)
            // Load more starts disabled, so only pull-to-refresh and onResume trigger requests
            // unless it is enabled elsewhere.
            this.setEnableLoadMore(false)
        }

        adapter = AppraiserHomeAdapter(R.layout.item_appraiser_home_list, appraiserList)
        findViewById<RecyclerView>(R.id.rvList).run {
            adapter = this@AppraiserHomeActivity.adapter
            layoutManager = LinearLayoutManager(this@AppraiserHomeActivity)
        }
    }


    /**
     * Advances the page and clears isRefresh so the next result is appended to the current list.
     */
    override fun onLoadmore(refreshLayout: RefreshLayout?) {
        isRefresh = false
        page++
        requestList(false)
    }

    /**
     * Resets to page 1 and sets isRefresh so showAppraiserList clears the old rows before adding
     * the new ones.
     */
    override fun onRefresh(refreshLayout: RefreshLayout?) {
        isRefresh = true
        page = 1
        requestList(false)
    }

    /**
     * Reloads the first page every time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        onRefresh(findViewById<SmartRefreshLayout>(R.id.srlRefresh))
    }

    /**
     * Stops the refresh indicator, replaces any dialog already showing, and closes the whole
     * activity when OK is pressed.
     */
    override fun showMessage(message: String) {
        val findViewById = findViewById<SmartRefreshLayout>(R.id.srlRefresh)
        LayoutRatioUtils.finishRefresh(findViewById)
        messageDialog?.doDismiss()
        messageDialog = MessageDialog.build(this)
            .setMessage(message)
            .setOkButton("确定")
            .setOkButton { bDialog: BaseDialog, v: View ->
                bDialog.doDismiss()
                finish()
                return@setOkButton true
            }
        messageDialog?.show()
    }
    override fun showAppraiserList(rsp: AppraiserListRsp) {
        // On a refresh the old rows are dropped before the new page is added; on load more they
        // are kept.
        if(isRefresh) {
            appraiserList.clear()
        }

        this.appraiserRsp = rsp
        GlideUtils.loadImageView(this, rsp.appraiser_top_pic ?: "", findViewById<ImageView>(R.id.ivBgLogo))

        //设置上拉加载有效性
        rsp.annual_data?.apply { appraiserList.addAll(this) }
        // An empty or missing page marks the list as having no more data; a non-empty page
        // re-enables loading more.
        if(rsp.annual_data.isNullOrEmpty()) {
            findViewById<SmartRefreshLayout>(R.id.srlRefresh)
                .finishLoadMoreWithNoMoreData()
        }else {
            findViewById<SmartRefreshLayout>(R.id.srlRefresh)
                .setNoMoreData(false)
        }

        LayoutRatioUtils.finishRefresh(findViewById<SmartRefreshLayout>(R.id.srlRefresh))
        adapter?.notifyDataSetChanged()

        if(isFirstLoad) {
            isFirstLoad = false
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showAgreementDialog(
        dialogTitle: String?,
        dialogContent: String?,
        agreementTip: String?,
        agreementLink: String?,
        agreementWap: String?,
        rsp: AppraiserList
    ) {

        // Captured by the checkbox listener and read by the confirm button, so confirming is
        // blocked until the box is ticked.
        var checked: Boolean = false
        CustomDialog.show(
            this,
            R.layout.agreement_appraiser_content
        ) { dialog, v ->
            if (null == v) {
                // Nothing to fill in without the dialog view.
                return@show
            }

            //设置Title
            v.findViewById<TextView>(R.id.tvTitle).text = dialogTitle

            //设置内容
            v.findViewById<TextView>(R.id.tvContent).text = dialogContent.toString()

            //设置协议文字
            val tvAgreementTip = v.findViewById<TextView>(R.id.tvAgreementTip)
            val spaces = ArrayList<String>();
            for (i in 0 until (agreementLink?.length ?: 0)) {
                spaces.add(agreementLink?.get(i).toString());
            }

            SpannableTextHelper.setColoredText(
                tvAgreementTip,
                agreementTip ?: "",
                agreementLink ?: "",
                agreementLink ?: "",
                v.resources.getColor(R.color._508cee)
            )
            // Tapping the tip text opens the agreement page without closing the dialog.
            tvAgreementTip.setOnClickListener {
                openAgreementWap(agreementWap, it)
            }
            v.findViewById<CheckBox>(R.id.cbSelected).setOnCheckedChangeListener { _, isChecked ->
                checked = isChecked
            }
            v.findViewById<View>(R.id.btSure).setOnClickListener(View.OnClickListener {
                if (!checked) {
                    ToastUtils2.show("请阅读并勾选《年审须知》")
                    return@OnClickListener
                }

                // After the box is ticked, opens the tapped row's own action target, then closes
                // the dialog.
                rsp.run { FocusLink.focus_link(this@AppraiserHomeActivity, action, action_id, action_text, action_title?:"") }

                dialog?.doDismiss()
            })
            v.findViewById<View>(R.id.btCancel).setOnClickListener { dialog.doDismiss() }
        }
    }

    private fun openAgreementWap(agreementWap: String?, it: View) {
        // Opens agreementWap as a "wap" link; a null value becomes an empty string.
        FocusLink.focus_link(this@AppraiserHomeActivity, "wap", agreementWap ?: "", "")
    }

    override fun showPayError() {
        super<AppraiserView>.showPayError()
    }

    override fun showPayResult(rsp: ApprsiserPayRsp) {
        super<AppraiserView>.showPayResult(rsp)
        // A null order number is passed on as an empty string.
        OrderPayDetailActivity.startOrderPayActivity(this, rsp.order_number ?: "")
    }

}
