/*
 * Shows a one-column list of a user's pictures, fetched by the uid in the intent, and lets the
 * owner switch into an edit mode to select and delete pictures, or open the add screen. initViews
 * sets up the adapter, starts the first load through the presenter, and sets the title bar and
 * button by whether the uid belongs to the logged-in user. The presenter callbacks showOrgPicList
 * and onOrgPicListEmpty refill or clear picList in place behind the adapter. The right title text
 * and the button text carry the mode: "编辑" with "添加" for browsing, and "取消" with "删除" for
 * selecting. A posted OrgPicListRsp event, a successful delete or a retry each reload the list.
 */
package com.module.user_space.ui.activity

import android.text.TextUtils
import android.view.View
import android.support.v7.widget.GridLayoutManager
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.mivilia.R
import com.mivilia.tool.SharedPreferencesUtils
import com.module.user_space.adapter.TraitEduAdapter
import com.module.user_space.model.OrgPicListRsp
import navigation.openOrgTraitEduAdd
import navigation.openTraitEduDetail
import user.space.view.OrgAddView
import app.userspace.presenter.UserSpacePresenter
import events.EventBusHelper
import kotlinx.android.synthetic.main.activity_trait_edu.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.LinkedHashMap

class TraitEduActivity : RootActivity<OrgAddView, UserSpacePresenter>(), OrgAddView {
    /**
     * Shared with the adapter and changed only in place, so the adapter's reference stays valid.
     */
    private val picList: MutableList<OrgPicListRsp> = ArrayList()
    private lateinit var eduAdapter: TraitEduAdapter
    /**
     * One map serves both the list request and the delete request, so keys set by a delete remain
     * in it for later loads.
     */
    private val requestParams: MutableMap<String, String> = LinkedHashMap()
    private lateinit var layoutManager: GridLayoutManager

    private var stingIds = ""

    companion object {}

    override fun initViews() {
        EventBusHelper.register(this)
        defaultImmersionBar()
        initTitleBarListener(titleBar)
        initView()
        loadData()
        bindListeners()
        // Without a uid extra neither branch runs, so the right title and button keep their layout
        // defaults.
        intent?.let {
            it.getStringExtra("uid")?.let { uid ->
                if (SharedPreferencesUtils.isMe(uid)) {
                    titleBar.setRightTitle("编辑")
                    btNext.visibility = View.VISIBLE
                } else {
                    titleBar.setRightTitle("")
                    btNext.visibility = View.GONE
                }

            }
        }
        intent?.let {
            // Runs after the owner check, so it can override the title text and the button label
            // set above.
            if(it.getBooleanExtra("isYz",false)){
                titleBar.setTitleText("产品展示")
                btNext.text = "添加"
            }
        }

    }

    /**
     * Any OrgPicListRsp posted on the bus triggers a reload on the main thread; the payload itself
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun refreshList(rsp: OrgPicListRsp) {
        loadData();
    }



    private fun initView() {
        eduAdapter = TraitEduAdapter(R.layout.item_trait_edu, picList)
        layoutManager = GridLayoutManager(this, 1)
        eduAdapter.setEmptyView(mEmptyView)
        rvList.adapter = eduAdapter
        rvList.layoutManager = layoutManager
    }


    override fun attachLayoutRes(): Int {
        return R.layout.activity_trait_edu
    }

    override fun createPresenter(): UserSpacePresenter {
        return UserSpacePresenter()
    }


    override fun showOrgPicList(rsp: List<OrgPicListRsp>) {
        super.showOrgPicList(rsp)
        picList.clear()
        picList.addAll(rsp)
        eduAdapter.notifyDataSetChanged()
    }

    private fun loadData() {
        val intent = intent
        if (intent != null) {
            val uid = intent.getStringExtra("uid")
            // No request is made when the uid extra is missing.
            uid?.let {
                requestParams["uid"] = it
                presenter.loadOrgPicList(true, requestParams);
            }
        }
    }

    // The right title reads "编辑" while not in edit mode
    override fun onRightViewClick(v: View?) {
        super.onRightViewClick(v)
        if (TextUtils.equals(titleBar.rightTitle, "编辑")) {
            // Toggling never clears the items' isSelect flags, so selections survive leaving and
            // re-entering edit mode.
            eduAdapter.editMode = true;
            eduAdapter.notifyDataSetChanged()
            titleBar.setRightTitle("取消");
            btNext.text = "删除"
        } else {
            eduAdapter.editMode = false;
            eduAdapter.notifyDataSetChanged()
            titleBar.setRightTitle("编辑");
            btNext.text = "添加"
        }
    }

    override fun onDeletePhotoSuccess() {
        super.onDeletePhotoSuccess()
        loadData()
    }

    private fun bindListeners() {


        btNext.setOnClickListener {

            // The button text decides the action, and it reads "删除" only while edit mode is on.
            if(TextUtils.equals("删除",btNext.text.toString())){
                stingIds = "";
                for (i in picList){
                    if(i.isSelect){

                        // Builds a leading-comma list, for example selected ids 3 and 7 give
                        // ",3,7", which is trimmed to "3,7" before it is sent.
                        stingIds += "," + i.photo_id
                    }
                }

                // An empty result after trimming means nothing is selected, so no delete request
                // is sent.
                if(TextUtils.isEmpty(stingIds.trimStart(','))){
                    toast("请先选择")
                    return@setOnClickListener
                }

                requestParams["login_uid"] = SharedPreferencesUtils.getLoginUid()
                requestParams["photo_id"] = stingIds.trimStart(',')
                presenter.loadOrgStats(true, requestParams)
            }else{
                // Passes whether the isYz extra is present, not its value, and null when there is
                // no intent.
                openOrgTraitEduAdd(intent?.hasExtra("isYz"))
            }



        }

        eduAdapter.setOnItemClickListener { adapter, view, position ->
            if (TextUtils.equals(titleBar.rightTitle, "编辑")
                || TextUtils.isEmpty(titleBar.rightTitle)) {

                openTraitEduDetail(picList[position])
            } else {
                picList[position].isSelect = !picList[position].isSelect
                eduAdapter.notifyItemChanged(position)
            }

        }

    }



    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun onRetry() {
        super.onRetry()
        loadData()
    }


    override fun onOrgPicListEmpty() {
        super.onOrgPicListEmpty()
        // Drops stale items so that the adapter can show its empty view.
        picList.clear()
        eduAdapter.notifyDataSetChanged()
    }
}
