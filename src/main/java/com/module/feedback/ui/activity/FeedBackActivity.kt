/*
 * Shows a feedback form above a paged list of past feedback and submits new entries. Refresh
 * reloads page 1 and replaces the rows, load-more appends the next page, and showFeedbacks turns
 * each record into a time header plus a content row. Submitting goes through DataLoader: net()
 * builds the request from the form, and suc() shows the returned message and, on code "0", puts
 * the new entry on top and clears the form.
 */
package com.module.feedback.ui.activity

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.lornenex.supers.DataLoader
import com.mivilia.R
import com.mivilia.User
import com.mivilia.network.NetWorkError
import com.mivilia.network.NetWorkGetter
import com.mivilia.tool.SharedPreferencesUtils
import com.mivilia.tool.mToast
import com.mivilia.tool.stringTool
import com.mivilia.tool.tool
import com.module.feedback.adapter.MessagesAdapter
import com.module.feedback.model.FeedBackData
import com.module.feedback.model.FeedBacksRsp
import com.module.feedback.model.MessagesSectionEntity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.widget.bar.OnTitleBarListener
import com.lornenex.baselib.widget.bar.TitleBar
import app.feedback.presenter.FeedbackPresenter
import app.feedback.view.FeedbackView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.util.Calendar

class FeedBackActivity : RootActivity<FeedbackView, FeedbackPresenter>(), DataLoader.DataCallback, FeedbackView, OnRefreshLoadMoreListener {
    private lateinit var submitButton: TextView
    private lateinit var phoneInput: EditText
    private lateinit var contentInput: EditText
    private lateinit var messagesAdapter: MessagesAdapter
    /**
     * Set by onRefresh and cleared by onLoadMore; it tells showFeedbacks whether to drop the old
     * rows before adding the new page.
     */
    private var isRefreshing: Boolean = false
    private val platform = "android"
    private val messages = ArrayList<MessagesSectionEntity>()
    /**
     * Comes from the "UID" intent extra, or from the saved login uid when that is empty, and is
     * sent with each list request.
     */
    private var uid = ""
    /**
     * One-based page index: refresh resets it to 1, and load-more raises it by one.
     */
    private var page = 1

    private fun initView() {
        findViewById<SmartRefreshLayout>(R.id.srlMessage).setOnRefreshLoadMoreListener(this)
        // The form is inflated as its own view and added as the adapter's header, so it scrolls
        // with the message list.
        val headerView =
                View.inflate(this, R.layout.header_cover_systemsetting_about_feedback, null)
        this.submitButton = headerView.findViewById<View>(R.id.submit) as TextView
        this.phoneInput = headerView.findViewById<View>(R.id.phone) as EditText
        this.contentInput = headerView.findViewById<View>(R.id.content) as EditText
        val loader = DataLoader().setDefaultThreadListener(this)
        val activity = this
        // Each tap asks the loader to run a request for this activity, whose net() and suc() below
        // are its DataCallback methods.
        this.submitButton.setOnClickListener {
            loader.client(activity)
        }
        messagesAdapter = MessagesAdapter(R.layout.item_messages, R.layout.item_message_header, messages)
        val rvMessages = findViewById<RecyclerView>(R.id.rvMessages)
        rvMessages.layoutManager = LinearLayoutManager(this)
        rvMessages.adapter = messagesAdapter
        messagesAdapter.addHeaderView(headerView)
    }

    private fun loadFeedbacks(isRefresh: Boolean) {
        val map = mutableMapOf<String, String>()
        map["uid"] = uid
        map["no_token"] = stringTool.getToken()
        map["page"] = page.toString()
        // Ten records per page, each becoming two rows, so a full page adds 20 entries.
        map["page_size"] = "10"
        presenter.loadFeedbacks(isRefresh, map)
    }


    /**
     * Ends both the refresh and load-more indicators, whichever one is running.
     */
    private fun finishRefresh() {
        findViewById<SmartRefreshLayout>(R.id.srlMessage).finishLoadMore()
        findViewById<SmartRefreshLayout>(R.id.srlMessage).finishRefresh()
    }

    override fun showFeedbacks(rsp: FeedBacksRsp) {
        // After a pull-to-refresh the old rows are dropped, so the first page replaces the list
        // rather than extending it.
        if (isRefreshing) {
            messages.clear()
            messagesAdapter.notifyDataSetChanged()
        }
        rsp.list_data?.let {
            for (feed in it) {
                // Each record gives two entries, header first: three records add six, alternating
                // time and content, and a missing time shows as an empty header.
                messages.add(MessagesSectionEntity(true, feed.feedback_addtime ?: ""))
                messages.add(MessagesSectionEntity(feed))
            }
            messagesAdapter.notifyDataSetChanged()
        }
        // An empty or missing page ends the refresh and returns early.
        if (rsp.list_data == null || rsp.list_data!!.isEmpty()) {
            findViewById<SmartRefreshLayout>(R.id.srlMessage).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.srlMessage).finishLoadMoreWithNoMoreData()
            return
        }
        // A non-empty page turns load-more back on, which an earlier empty page may have switched
        // off.
        findViewById<SmartRefreshLayout>(R.id.srlMessage).setNoMoreData(false)
        finishRefresh()
    }



    override fun attachLayoutRes(): Int {
        return R.layout.activity_feed_back
    }

    override fun createPresenter(): FeedbackPresenter {
        return FeedbackPresenter()
    }

    override fun initViews() {
        this.defaultImmersionBar()
        findViewById<TitleBar>(R.id.titleBar).setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View?) {
                this@FeedBackActivity.finish()
            }

            override fun onTitleClick(v: View?) {

            }

            override fun onRightClick(v: View?) {

            }
        })
        // A missing extra becomes "", so it falls back to the saved uid just as an empty one does.
        uid = intent.getStringExtra("UID") ?: ""
        if (TextUtils.isEmpty(uid)) {
            uid = SharedPreferencesUtils.getLoginUid()
        }

        this.initView()
        loadFeedbacks(true)
    }

    override fun net(): NetWorkError? {
        if (User.user != null) {
            // Sends the logged-in user's uid, or "0" when no user is set, along with the platform,
            // the app version, and the form's phone and content passed through tool.urlCode.
            return NetWorkGetter.feedback_action(User.getUidString(), platform, tool.getVersionName(this), tool.urlCode(phoneInput.text.toString()), tool.urlCode(contentInput.text.toString()))
        } else
            return NetWorkGetter.feedback_action("0", platform, tool.getVersionName(this), tool.urlCode(phoneInput.text.toString()), tool.urlCode(contentInput.text.toString()))
    }


    override fun onRefresh(refreshLayout: RefreshLayout?) {
        page = 1
        isRefreshing = true
        // Both refresh and load-more pass false to the presenter; the choice between replacing and
        // appending rows rests on isRefreshing in showFeedbacks.
        loadFeedbacks(false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        isRefreshing = false
        page++
        loadFeedbacks(false)
    }

    override fun suc(obj: Any) {
        // Casts the result to NetWorkError, the type net() returns, and shows its message whatever
        // the outcome.
        val error = obj as NetWorkError
        mToast.show(this@FeedBackActivity, error.getMsg())
        // Error code "0" counts as success, and the entry is added locally instead of reloading
        // the list.
        if (error.error == "0") {
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            // Calendar.MONTH counts from 0, so January reads 0 and is shown as 1.
            val month = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DAY_OF_MONTH]
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val minute = calendar[Calendar.MINUTE]
            val feedBackData = FeedBackData()
            feedBackData.feedback_content = contentInput.text.toString()
            feedBackData.feedback_re = ""
            // Built from the year, 年, the month, 月, the day, 日, then hour:minute on a 24-hour
            // clock, so hour 14 and minute 30 give "14:30".
            feedBackData.feedback_addtime = year.toString() + "年" + month + "月" + day + "日" + " " + "$hour:$minute"
            // Inserting at 0 and 1 puts the new header and its empty-reply content above all
            // loaded rows, in the same order that showFeedbacks uses.
            messages.add(0, MessagesSectionEntity(true, year.toString() + "年" + month + "月" + day + "日" + " " + "$hour:$minute"))
            messages.add(1, MessagesSectionEntity(feedBackData))
            messagesAdapter.notifyDataSetChanged()
            phoneInput.setText("")
            contentInput.setText("")
        }
    }

    companion object
}
