/*
 * Shows a grid of the photos for the "uid" extra and lets the owner select and submit photos for
 * deletion, or open the add screen. loadData asks the presenter for the list, and showOrgPicList
 * or onOrgPicListEmpty refills dataList, which the adapter shares. The screen registers with the
 * event bus in initViews and unregisters in onDestroy, so refreshList reloads when the add screen
 * posts an OrgPicListRsp. Mode lives in the UI text: the right title reads edit while browsing,
 * cancel in edit mode and empty for other users, and the btNext label chooses between delete and
 * add.
 */
package com.module.user_space.ui.activity

import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.Button
import app.userspace.presenter.UserSpacePresenter
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.lornenex.baselib.widget.statebutton.StateButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mivilia.R
import com.mivilia.bobao.BoBaoBigPhotoActivity
import com.mivilia.tool.SharedPreferencesUtils
import com.module.user_space.adapter.OrgPicListAdapter
import com.module.user_space.model.OrgPicListRsp
import navigation.openOrgPicAdd
import user.space.view.OrgAddView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import events.EventBusHelper
import kotlinx.android.synthetic.main.activity_org_pic_list.*

class OrgPicListActivity : RootActivity<OrgAddView, UserSpacePresenter>(), OrgAddView {

    // Built in initView; it must exist before loadData results arrive or initListeners runs.
    private lateinit var mOrgPicListAdapter: OrgPicListAdapter
    private lateinit var mGridLayoutManager: GridLayoutManager
    // The same list instance is passed to the adapter, so it is changed in place and never
    // reassigned.
    private val dataList = mutableListOf<OrgPicListRsp>()
    // One shared map: after a delete it still holds login_uid and photo_id, and loadData sends
    // those keys along with uid.
    private val params = mutableMapOf<String, String>()
    // Rebuilt on each delete click with a leading comma per id: ids 3 and 7 give ",3,7", which is
    // trimmed to "3,7".
    private var selectedIds: String = ""
    private var title: String = ""


    override fun createPresenter(): UserSpacePresenter = UserSpacePresenter()

    override fun onOrgPicListEmpty() {
        super.onOrgPicListEmpty()
        dataList.clear()
        mGridLayoutManager.spanCount = 1
        mOrgPicListAdapter.notifyDataSetChanged()
    }

    override fun showOrgPicList(rsp: List<OrgPicListRsp>) {
        super.showOrgPicList(rsp)
        dataList.clear()
        dataList.addAll(rsp)
        // Two columns only when there are items; an empty list falls back to the single column set
        // in initView.
        mGridLayoutManager.spanCount = if (dataList.isNotEmpty()) 2 else 1
        mOrgPicListAdapter.notifyDataSetChanged()

    }

    override fun onDeletePhotoSuccess() {
        super.onDeletePhotoSuccess()
        // Only reloads the data; edit mode and the button label stay as they were.
        loadData()
    }

    override fun onAddPhotoSuccess() {
        super.onAddPhotoSuccess()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
     fun refreshList(rsp: OrgPicListRsp) {
        loadData()
    }

    override fun attachLayoutRes(): Int = R.layout.activity_org_pic_list

    override fun initViews() {
        EventBusHelper.register(this)
        defaultImmersionBar()
        initTitleBarListener(titleBar)
        // Runs before loadData and initListeners, which both use the lateinit adapter.
        initView()
        loadData()
        initListeners()
        title = intent?.getStringExtra("title") ?: ""
        if (TextUtils.isEmpty(title)) titleBar.setTitle("教学环境") else titleBar.setTitle("教练资质")
        // Without a uid, the title and button keep their layout defaults, and loadData makes no
        // request.
        val uid = intent?.getStringExtra("uid")
        uid?.let {
            // Only the owner gets the edit label and the button; an empty right title later makes
            // item taps open the photo.
            if (SharedPreferencesUtils.isMe(it)) {
                titleBar.setRightTitle("编辑")
                findViewById<Button>(R.id.btNext).visibility = View.VISIBLE
            } else {
                titleBar.setRightTitle("")
                findViewById<Button>(R.id.btNext).visibility = View.GONE
            }
        }
    }


    private fun initView() {
        mOrgPicListAdapter = OrgPicListAdapter(R.layout.item_org_pic_list, dataList)
        mGridLayoutManager = GridLayoutManager(this, 1)
        mOrgPicListAdapter.emptyView = mEmptyView
        rvList.setAdapter(mOrgPicListAdapter)
        rvList.setLayoutManager(mGridLayoutManager)
    }

    private fun loadData() {
        intent?.getStringExtra("uid")?.let {
            params["uid"] = it
            presenter.loadOrgPicList(true, params)
        }
    }

    private fun initListeners() {
        findViewById<StateButton>(R.id.btNext).setOnClickListener {
            // Checks the delete label that onRightViewClick sets; any other label opens the add
            // screen with this screen's title.
            if(TextUtils.equals("删除", findViewById<StateButton>(R.id.btNext).text.toString())){
                selectedIds = ""
                dataList.forEach { if (it.isSelect) selectedIds += ",${it.photo_id}" }
                when {
                    TextUtils.isEmpty(selectedIds.trim(',')) -> toast("请先选择")
                    else -> {
                        params["login_uid"] = SharedPreferencesUtils.getLoginUid()
                        params["photo_id"] = selectedIds.trim(',')
                        // This call carries the selected ids; onDeletePhotoSuccess then reloads
                        // the list.
                        presenter.loadOrgStats(true, params)
                    }
                }
            }else{
                openOrgPicAdd(title)
            }

        }
        mOrgPicListAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            if (!TextUtils.equals("编辑", titleBar.getRightTitle()) && !TextUtils.isEmpty(titleBar.getRightTitle())) {
                dataList[position].isSelect = !dataList[position].isSelect
                mOrgPicListAdapter.notifyItemChanged(position)
            }else{
                val data: OrgPicListRsp = dataList[position]
                // A null photo_url is passed as an empty string.
                startActivity(Intent(this, BoBaoBigPhotoActivity::class.java).putExtra("pic", data.photo_url ?: ""))
            }
        }
    }
    
    override fun onRightViewClick(view: View?) {
        super.onRightViewClick(view)
        // Switches between browse and edit mode, and sets the adapter mode and both labels that
        // the click handlers read.
        if (TextUtils.equals("编辑", titleBar.getRightTitle())) {
            mOrgPicListAdapter.setEditMode(true)
            mOrgPicListAdapter.notifyDataSetChanged()
            titleBar.setRightTitle("取消")
            findViewById<StateButton>(R.id.btNext).text = "删除"
        } else {
            mOrgPicListAdapter.setEditMode(false)
            mOrgPicListAdapter.notifyDataSetChanged()
            titleBar.setRightTitle("编辑")
            findViewById<StateButton>(R.id.btNext).text = "添加照片"
        }

    }

    companion object {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initViews, so a destroyed screen gets no more refresh
        // events.
        EventBusHelper.unregister(this)
    }

    override fun onRetry() {
        super.onRetry()
        // Reloads with the same shared params.
        loadData()
    }

}
