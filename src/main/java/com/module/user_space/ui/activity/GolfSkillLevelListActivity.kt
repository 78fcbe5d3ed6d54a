/*
 * Lists golf skill-level entries 15 per page, filtered by a chosen level, a searched name and a
 * unit id, through LevelPresenter and the SkillLevelListView callbacks. Refresh, load-more,
 * picking a level in the overlay grid and submitting a search each adjust the shared page and
 * isFirstPage state before calling requestSkillLevelList. showSkillLevels then replaces or appends
 * rows in items, attaches each row's Sub as a child, reloads the top banner and keeps the response
 * for sharing. Taps on parts of a row open links through FocusLink, and the title bar's right
 * button shares the signPackage of the last response.
 */
package com.module.user_space.ui.activity

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.bean.ShareBean
import com.mivilia.focuslink.FocusLink
import com.mivilia.tool.stringTool
import com.mivilia.util.ShareUtils
import com.module.user_space.adapter.LevelListAdapter
import com.module.user_space.adapter.SkillLevelListAdapter
import com.module.user_space.model.LevelOrgListRsp
import com.module.user_space.model.SkillLevelList
import com.module.user_space.model.SkillLevelListRsp
import com.module.user_space.model.Sub
import com.widget.SearchEditText
import com.widget.bar.OnTitleBarListener
import navigation.openGolfSkillLevelOrgList
import user.space.view.SkillLevelListView
import app.userspace.presenter.LevelPresenter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_golf_skill_level_list.*

class GolfSkillLevelListActivity : RootActivity<SkillLevelListView, LevelPresenter>(), SkillLevelListView,OnRefreshLoadMoreListener{

    // True when the next response replaces items; every path that resets page to 1 also sets this.
    private var isFirstPage:Boolean=true
    private var searchName:String=""
    // Picking a level sets this to the tapped grid position plus one, so the third icon gives "3".
    private var levelId:String="3" //等级id 3是c级
    private var unitId:String=""
    // Starts at 1; load-more raises it before requesting, and showSkillLevelsEmpty lowers it again
    // after an empty load-more.
    private var page: Int = 1 //客户端维持page
    // Mixed row list shared with skillLevelAdapter; it holds SkillLevelList rows and, once
    // expanded, their Sub children.
    private val items:MutableList<MultiItemEntity> = mutableListOf()
    // Last successful response, read only by the share button for its signPackage; null until the
    // first page arrives.
    private var levelData:SkillLevelListRsp?=null
    private lateinit var skillLevelAdapter:SkillLevelListAdapter
    private lateinit var levelAdapter:LevelListAdapter


    // Nine icons shown in the three-column level grid; their order decides levelId, with position
    // 0 giving "1".
    private val levelIcons = listOf(
        R.drawable.icon_a,
        R.drawable.icon_b,
        R.drawable.icon_c,
        R.drawable.icon_d,
        R.drawable.icon_e,
        R.drawable.icon_f,
        R.drawable.icon_g,
        R.drawable.icon_h,
        R.drawable.icon_i
    )

    companion object {

    }

    override fun attachLayoutRes(): Int {
       return R.layout.activity_golf_skill_level_list
    }

    override fun createPresenter(): LevelPresenter {
        return LevelPresenter()
    }

    override fun initViews() {
        noStatusImmersionBar(false, false)
        // initView must run first, because it creates both adapters that initListener attaches
        // listeners to and showSkillLevels notifies.
        initView()
        requestSkillLevelList(true)
        initListener()

    }

    private fun finishLoading(){
        srlRefresh.finishLoadMore()
        srlRefresh.finishRefresh()
    }

    private fun initListener(){
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View?) {
              finish()
            }

            override fun onTitleClick(v: View?) {
            }

            override fun onRightClick(v: View?) {
                // Nothing is shared until a response carrying a signPackage has arrived.
                levelData?.signPackage?.let {
                    ShareUtils.share(
                        this@GolfSkillLevelListActivity,
                        ShareBean().let { item ->
                            item.title = it.title
                            item.url = it.url
                            item.imgUrl = it.imgUrl
                            item.link = it.link
                            item.desc = it.desc
                            item
                        }
                    )
                }

            }
        })
        srlRefresh.setOnRefreshLoadMoreListener(this)
        // Each child id opens a different FocusLink target from the same row, using its
        // jigou_space_*, space_* or coach_space_* action fields.
        skillLevelAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id) {
                R.id.llOrgClick -> {
                    // Only SkillLevelList rows listen for their children, so the cast holds.
                    val data = items[position] as SkillLevelList
                    FocusLink.focus_link(
                        this@GolfSkillLevelListActivity,
                        data.jigou_space_action,
                        data.jigou_space_action_id,
                        data.jigou_space_action_text
                    )
                }

                R.id.tvName -> {
                    val data = items[position] as SkillLevelList
                    FocusLink.focus_link(
                        this@GolfSkillLevelListActivity,
                        data.space_action,
                        data.space_action_id,
                        data.space_action_text
                    )
                }

                R.id.tvjlName -> {
                    val data = items[position] as SkillLevelList
                    FocusLink.focus_link(
                        this@GolfSkillLevelListActivity,
                        data.coach_space_action,
                        data.coach_space_action_id,
                        data.coach_space_action_text
                    )
                }
            }
        }

        // This button opens the level overlay; tapping the overlay itself or picking a level
        // closes it.
        btLevelSelect.setOnClickListener {
            rlLevelView.visibility= View.VISIBLE
        }

        rlLevelView.setOnClickListener {
            rlLevelView.visibility= View.GONE
        }

        levelAdapter.setOnItemClickListener { adapter, view, position ->
           rlLevelView.visibility= View.GONE
            // A new level restarts paging from page 1 and replaces the list, while the search name
            // and unit filter are kept.
            isFirstPage=true
            page = 1
            levelId=(position+1).toString()
            requestSkillLevelList(true)
        }

        searchView.setOnSearchTextListener(object: SearchEditText.OnSearchTextListener {
            override fun onTextChanged2(text: String) {
            }

            override fun onSearch(s: String) {
                // Search likewise restarts paging; the level filter is kept, so results must match
                // both.
                isFirstPage=true
                page = 1
                searchName = s
                requestSkillLevelList(true)
            }

        })

        btLeveOrg.setOnClickListener {
            openGolfSkillLevelOrgList()
        }

    }

    private fun initView(){
        skillLevelAdapter= SkillLevelListAdapter(items)
        rvList.adapter=skillLevelAdapter
        rvList.layoutManager=LinearLayoutManager(this)
        levelAdapter= LevelListAdapter(R.layout.item_level_list,levelIcons)
        rvListLevel.adapter=levelAdapter
        rvListLevel.layoutManager=GridLayoutManager(this,3)
    }

    private fun requestSkillLevelList(isShowLoading: Boolean){
        // The query is rebuilt from the current fields on every call, so callers only set levelId,
        // searchName or page before calling.
        val params = mutableMapOf<String,String>()
        params["search_realname"] = searchName
        params["no_token"] = stringTool.getToken()
        params["search_dengji"] = levelId
        params["search_dengji"] = levelId
        params["search_unit_id"] = unitId
        params["page"] = page.toString()
        params["page_size"] = "15"
        presenter.loadSkillLevels(isShowLoading, params)
    }


    override fun showLevelOrgList(rsp: LevelOrgListRsp) {
        super.showLevelOrgList(rsp)
    }

    private fun loadTopBanner(url:String) {
        // The banner always gets exactly one entry, even when the url is empty.
        banner.setData(
            listOf(url), null
        )
        banner.loadImage { banner, model, view, position ->
            val iv = view as ImageView
            iv.scaleType = ImageView.ScaleType.CENTER_CROP
            // Loads the captured url rather than model; with a single entry the two refer to the
            // same item.
            GlideUtils.loadImageView(this, url, iv)

        }
        banner.setOnItemClickListener { banner, model, view, position ->
        }
    }


    override fun showSkillLevelsEmpty() {
        super.showSkillLevelsEmpty()
        // Guarded so an empty first page or refresh never takes page below 1; for example, an
        // empty load-more of page 3 leaves page at 2.
        if (!isFirstPage && page > 1) {
            page--
        }
        finishLoading()

    }

    override fun onRetry2() {
        super.onRetry2()
    }

    override fun showSkillLevels(rsp: SkillLevelListRsp) {
        super.showSkillLevels(rsp)
        // Runs for every page, so a load-more also reloads the banner from that page's top_banner.
        loadTopBanner(rsp.top_banner?:"")
        // The spinners stop before the list is updated, whatever the data holds.
        finishLoading()
        levelData = rsp
        if (isFirstPage) {
            items.clear()
        }
        // A null list_data adds nothing; on a first page the list has already been cleared, so it
        // ends up empty.
        rsp.list_data?.let {
            items.addAll(it)
        }
        // All SkillLevelList rows are checked again, including earlier pages (opened rows' Sub
        // rows are skipped), so the contains check stops a row's sub from being added twice.
        items.filterIsInstance<SkillLevelList>().forEach { obj ->
            val subItem:Sub? = obj.sub
            if(subItem!=null && !obj.contains(subItem)){
                obj.addSubItem(subItem)
            }

        }
        skillLevelAdapter.notifyDataSetChanged()
        // Null or empty list_data ends load-more; any rows re-enable it.
        if(rsp.list_data.isNullOrEmpty()){
            srlRefresh.finishLoadMoreWithNoMoreData()
        }else{
            srlRefresh.resetNoMoreData()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        isFirstPage=true
        page=1
        // Keeps the level and search filters and restarts only paging, with isShowLoading false.
        requestSkillLevelList(false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        isFirstPage = false
        // The page advances before the request; a failed load-more steps it back, so the next
        // load-more asks for the same page again.
        page++
        requestSkillLevelList(false)
    }
}
