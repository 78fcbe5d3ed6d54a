/*
 * Shows a paged, searchable list of organisations that can be filtered by province, with a top
 * banner and a share button. Every request goes through loadData, which builds the query from
 * searchName, provinceId and page and hands it to LevelPresenter. Results come back through
 * showLevelOrgList, which fills orgList and areaList for the two adapters. The refreshing flag and
 * page counter are shared state. Any action that starts a fresh query sets page to 1 and
 * refreshing to true before calling loadData, while load-more raises page and clears refreshing so
 * that new rows are appended.
 */
package com.module.user_space.ui.activity

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.userspace.presenter.LevelPresenter
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.bean.ShareBean
import com.mivilia.focuslink.FocusLink
import com.mivilia.tool.stringTool
import com.mivilia.util.ShareUtils
import com.module.user_space.adapter.LevelAreaListAdapter
import com.module.user_space.adapter.LevelOrgListAdapter
import com.module.user_space.model.AreaData
import com.module.user_space.model.LevelOrgListRsp
import com.module.user_space.model.OrgData
import com.module.user_space.model.SkillLevelListRsp
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.stx.xhb.xbanner.XBanner
import com.widget.SearchEditText
import com.widget.bar.OnTitleBarListener
import com.lornenex.baselib.widget.bar.TitleBar
import user.space.view.SkillLevelListView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class GolfSkillLevelOrgListActivity : RootActivity<SkillLevelListView, LevelPresenter>(),
    SkillLevelListView {

    companion object {

    }

    private var orgAdapter: LevelOrgListAdapter? = null
    private var areaAdapter: LevelAreaListAdapter? = null

    /**
     * Holds the latest response so the title bar's right button can share its signPackage; it
     * stays null until the first response, so a share tap before then does nothing.
     */
    private var orgListRsp: LevelOrgListRsp? = null


    /**
     * The filters start empty, so the first request sends empty search_name and province_id
     * values; page counts from 1.
     */
    private var searchName: String = ""
    private var provinceId: String = ""
    private var page: Int = 1

    /**
     * When true, the next response replaces orgList; when false, the response is appended to it.
     */
    private var refreshing = true
    private var firstLoad = true

    private val multiItems: MutableList<MultiItemEntity> = mutableListOf()
    /**
     * This list is the same one the adapter wraps, so click positions index straight into it.
     */
    private val orgList: MutableList<OrgData> = mutableListOf()
    private val areaList: MutableList<AreaData> = mutableListOf()

    private var keyword: String = ""
    private var type: String = "3"
    private var text: String = ""

    private var tabIndex = 1


    private fun initOrgList() {
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.srlOrgRefresh)
        // Stored here so showLevelOrgListEmpty can stop the spinners, which means this must run
        // before any response arrives.
        this.refreshLayout = refreshLayout
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout?) {
                refreshing = true
                page = 1
                // Pull-to-refresh and load-more pass false for autoLoading, while search and area
                // selection pass true.
                loadData(autoLoading = false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout?) {
                refreshing = false
                // For example, after page 2 has loaded, this requests page 3, and with refreshing
                // false its rows are added below the existing ones.
                page++
                loadData(autoLoading = false)
            }
        })
        val rvOrgList = findViewById<RecyclerView>(R.id.rvOrgList)
        orgAdapter =
            LevelOrgListAdapter(R.layout.item_golf_skill_level_org_list, orgList).apply {
                setOnItemClickListener { adapter, view, position ->
                    onOrgItemClick(adapter, view, position)
                }
            }
        rvOrgList.adapter = orgAdapter
        rvOrgList.layoutManager = LinearLayoutManager(this)
    }

    private fun onOrgItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // Opens the detail screen for the tapped row, using that row's unit_id.
        FocusLink.focus_link(this, "dengji_baoming_detail", orgList[position].unit_id, "")
    }

    private fun initListener() {
        findViewById<TitleBar>(R.id.titleBar).setOnTitleBarListener(object :
            OnTitleBarListener {
            override fun onLeftClick(v: View?) {
                finish()
            }

            override fun onRightClick(v: View?) {
                // The share runs only when a response has arrived and it carries a signPackage.
                orgListRsp?.signPackage?.also {
                    val bean = ShareBean().apply {
                        title = it.title
                        url = it.url
                        imgUrl = it.imgUrl
                        link = it.link
                        desc = it.desc
                    }
                    ShareUtils.share(this@GolfSkillLevelOrgListActivity, bean)
                }
            }

            override fun onTitleClick(v: View?) {
            }
        })
        findViewById<SearchEditText>(R.id.searchView).setOnSearchTextListener(object :
            SearchEditText.OnSearchTextListener {
            override fun onTextChanged2(str: String) {
            }

            override fun onSearch(keyStr: String) {
                // A search restarts at page 1 in replace mode and keeps the current province
                // filter.
                page = 1
                refreshing = true
                searchName = keyStr
                loadData(autoLoading = true)
            }

        })

        findViewById<TextView>(R.id.btLeveOrg).setOnClickListener {
            onBackClick(it)
        }
        findViewById<TextView>(R.id.btAreaSelect).setOnClickListener {
            showAreaPopup(it)
        }
    }

    private fun initView() {
        initOrgList()
    }

    private fun loadData(autoLoading: Boolean) {
        // All four keys are sent on every request, with empty strings for unset filters.
        val options = mutableMapOf<String, String>()
        options["search_name"] = searchName
        options["province_id"] = provinceId
        options["page"] = page.toString()
        options["no_token"] = stringTool.getToken()
        presenter.loadLevelOrgList(autoLoading, options)
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_golf_skill_level_org_list
    }

    override fun initViews() {
        // initView runs before loadData so that the refresh layout and adapter exist when the
        // first response arrives.
        noStatusImmersionBar(false, false)
        initView()
        loadData(true)
        initListener()

    }


    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 选择地区弹窗
     */
    private fun showAreaPopup(anchor: View) {
        // The popup and its adapter are rebuilt on each tap over areaList, which holds area_data
        // from the latest response, so the list is empty before any response.
        val areaLayout = View.inflate(this, R.layout.dialog_area_list, null)
        val rvAreaList = areaLayout.findViewById<RecyclerView>(R.id.rvAreaList)
        areaAdapter = LevelAreaListAdapter(R.layout.item_golf_skill_level_area_list, areaList)
        rvAreaList.adapter = areaAdapter
        rvAreaList.layoutManager = LinearLayoutManager(this)

        val popup =
            com.example.zhouwei.library.CustomPopWindow.PopupWindowBuilder(this)
                .setView(areaLayout)
                .size(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                .setFocusable(true)
                .setOutsideTouchable(false)
                .create()
        // The popup drops down from viewPop, shifted 10 down, not from the tapped button.
        popup.showAsDropDown(
            findViewById<View>(R.id.viewPop),
            0,
            10
        )
        areaAdapter?.setOnItemClickListener { adapter, view, position ->
            onAreaSelected(popup, adapter, view, position)
        }
    }

    private fun onAreaSelected(
        popup: com.example.zhouwei.library.CustomPopWindow,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        popup.dissmiss()
        // A null province_id becomes an empty string, so the next request sends an empty province
        // filter.
        provinceId = areaList[position].province_id ?: ""
        // The button shows the chosen province's name.
        findViewById<TextView>(R.id.btAreaSelect).text = areaList[position].province_name ?: ""
        page = 1
        refreshing = true
        loadData(autoLoading = true)
    }

    private fun setupTopBanner(
        topBanner: String
    ) {
        // The banner always has exactly one item, the top_banner URL, or an empty string when the
        // response has none.
        findViewById<XBanner>(R.id.banner).setData(listOf(topBanner), null)
        findViewById<XBanner>(R.id.banner).loadImage { banner, model, view, position ->
            loadBannerImage(topBanner, banner, model, view, position)
        }
        findViewById<XBanner>(R.id.banner).setOnItemClickListener { banner, model, view, position ->
            onBannerItemClick(banner, model, view, position)
        }
    }

    private fun onBannerItemClick(
        banner: XBanner?,
        model: Any?,
        view: View?,
        position: Int
    ) {

    }

    private fun loadBannerImage(
        topBanner: String,
        banner: XBanner?,
        model: Any?,
        view: View?,
        position: Int
    ) {
        // This cast assumes that XBanner hands over ImageView item views.
        val imageView: ImageView = view as ImageView
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        GlideUtils.loadImageView(this, topBanner, imageView)
    }

    override fun showLevelOrgList(rsp: LevelOrgListRsp) {
        super.showLevelOrgList(rsp)
        // The banner is set again on every response, including load-more pages.
        setupTopBanner(rsp.top_banner ?: "")
        orgListRsp = rsp
        val srlOrgRefresh = findViewById<SmartRefreshLayout>(R.id.srlOrgRefresh)
        // Both spinners are stopped because the response does not say whether a refresh or a
        // load-more started it.
        srlOrgRefresh.finishLoadMore()
        srlOrgRefresh.finishRefresh()
        // areaList is always replaced, but orgList is cleared only in refresh mode; for example, a
        // page 1 of 10 rows followed by a page 2 of 10 rows shows 20 rows.
        areaList.clear()
        if (refreshing) orgList.clear()
        rsp.list_data?.also {
            orgList.addAll(it)
        }
        rsp.area_data?.also {
            areaList.addAll(it)
        }
        // Only orgAdapter is notified, because the area adapter is rebuilt from areaList whenever
        // the popup opens.
        orgAdapter?.notifyDataSetChanged()

        // A missing or empty list_data marks the end of paging; a non-empty page turns load-more
        // back on, so a new search after the end can page again.
        if (rsp.list_data.isNullOrEmpty()) {
            srlOrgRefresh.finishLoadMoreWithNoMoreData()
        } else {
            srlOrgRefresh.resetNoMoreData()
        }
    }

    /**
     * This path only stops the spinners; the rows already shown stay in orgList.
     */
    override fun showLevelOrgListEmpty() {
        super.showLevelOrgListEmpty()
        refreshLayout?.finishLoadMore()
        refreshLayout?.finishRefresh()
    }

    /**
     * Assigned in initOrgList.
     */
    private var refreshLayout: SmartRefreshLayout? = null

    override fun showLoading() {
        super.showLoading()

    }

    override fun createPresenter(): LevelPresenter {
        return LevelPresenter()
    }

    override fun showSkillLevels(rsp: SkillLevelListRsp) {
        super.showSkillLevels(rsp)
    }

}
