/*
 * Shows a paged rank list together with its title, logo, share data, user-group choices and a
 * bottom ad, keeping all of that state in a RankViewModel. onCreate wires the click handlers and a
 * scroll listener, gets the view model, and binds the LiveData observers that update the UI. Each
 * page URL is built from the view model's rank type and user group. Parsing a page fills the view
 * model's one-time fields and returns the rows. After a first-page load, a second request tagged
 * TAG_AD_BOTTOM fetches ads, which reach the screen through the ad_bottom observer.
 */
package com.mivilia.qingshaonian

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.constraint.Group
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.mivilia.R
import com.mivilia.User
import com.mivilia.ad.AdBean
import com.mivilia.ad.AdLayoutContainer
import com.mivilia.bean.ShareBean
import com.mivilia.libs.ActivityBaseNeedExtends
import com.mivilia.libs.ListActivityBaseNeedExtends
import com.mivilia.network.NetWorkGetter
import com.mivilia.qingshaonian.dialogs.ChooseGroupDialog
import com.mivilia.qingshaonian.viewholders.VHolderRank
import com.mivilia.qingshaonian.viewmodel.RankViewModel
import com.mivilia.util.ShareUtils
import com.lornenex.baselib.mvp.presenter.impl.BasePresenter
import com.zy.libs.recycler_view.RecyclerViewAdapter
import com.zy.libs.recycler_view.ViewTyped
import app.stateful.LoadResult
import com.lornenex.baselib.mvp.BaseView
import app.dialog.LoadingDialogManager
import com.h.appointment.ImgUrl
import app.util2.ListUtils
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Doubles as the click listener for the back, share, search and group-type views, so onClick tells
 * them apart by view identity.
 */
class Rank2017Activity : ListActivityBaseNeedExtends(), View.OnClickListener {
    private var mChooseGroupDialog: ChooseGroupDialog? = null

    companion object {
        /**
         * The style is stored under KEY_STYLE. getRequestUrl and search read it back and fall back
         * to STYLE_CHINA when it is absent.
         */
        fun startActivity(context: Context, style: Int) {
            val intent = Intent(context, Rank2017Activity::class.java)
            intent.putExtra(RankViewModel.KEY_STYLE, style)
            context.startActivity(intent)
        }

        /**
         * Request tag that getRequest and onLoadStep1InBackgroundThread use to tell the ad request
         * apart from page loads.
         */
        private val TAG_AD_BOTTOM = 1
    }

    /**
     * Adds each scroll delta into viewModel.totleDy. For example, a first downward scroll of 30
     * makes the total 30, so the title group fades out once. titleHiht stops the transition from
     * repeating, and nothing here shows the group again.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            viewModel.totleDy += dy
            if (viewModel.totleDy > 0) {
                if (!viewModel.titleHiht) {
                    viewModel.titleHiht = true
                    TransitionManager.beginDelayedTransition(rootView as ViewGroup)
                    findViewById<Group>(R.id.group_title).visibility = View.GONE
                }
            }
        }
    }

    private lateinit var mTv_group_type: TextView
    private lateinit var mIv_group_type: ImageView


    override fun initViews() {

    }

    private lateinit var viewModel: RankViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<ImageView>(R.id.view_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.view_share).setOnClickListener(this)
        findViewById<ImageView>(R.id.view_search).setOnClickListener(this)
        mTv_group_type = findViewById<TextView>(R.id.tv_group_type).apply {
            setOnClickListener((this@Rank2017Activity))
        }
        mIv_group_type = findViewById<ImageView>(R.id.iv_group_type).apply {
            setOnClickListener((this@Rank2017Activity))
        }

        zy_recycler_view.addOnScrollListener(scrollListener)
        // Must be assigned before bindObservers, which reads viewModel straight away.
        viewModel = ViewModelProviders.of(this).get(RankViewModel::class.java)
        bindObservers()
    }

    private fun bindObservers() {
        // Runs when titleShow is posted, copying the title and logo that
        // onGetResponseStringSuccess stored in the view model.
        viewModel.titleShow.observe(this, Observer {
            findViewById<TextView>(R.id.view_title).text = viewModel.title
            findViewById<ImageView>(R.id.view_logo).ImgUrl(viewModel.logo)
            findViewById<Group>(R.id.group_title).visibility = View.VISIBLE
        })
        // Only a true value triggers a reload; null and false are ignored.
        viewModel.doUpdateList.observe(this, Observer {
            if (it == true)
                this@Rank2017Activity.refresh(true, true, 2147482647)

        })
        viewModel.ad_bottom.observe(this, Observer {
            it?.let {
                // An empty ad list, or a first ad with no ad_file, leaves the bottom container in
                // its current state.
                if (it.isEmpty() || TextUtils.isEmpty(it[0].ad_file))
                    return@Observer


                findViewById<AdLayoutContainer>(R.id.ad_bottom).setAdSourse(it)
                findViewById<AdLayoutContainer>(R.id.ad_bottom).visibility = View.VISIBLE

            }
        })
    }


    override fun getRequestUrl(isLoadMore: Boolean, page: Int, defaultPageSize: Int): String {
        // The style becomes the international flag: STYLE_INTERNATIONAL gives "Y" and anything
        // else gives "N". Because the rank type and user group come from the view model, pages
        // loaded after a group choice use the new group.
        val intExtra = intent.getIntExtra(RankViewModel.KEY_STYLE, RankViewModel.STYLE_CHINA)

        return NetWorkGetter.qingshaonian_rank_url(viewModel.rank_type, viewModel.user_group, "", if (intExtra == RankViewModel.STYLE_INTERNATIONAL) "Y" else "N", page.toString(), defaultPageSize.toString(), User.getUidString())

    }

    override fun getRequest(requestBuilder: Request.Builder, tag: Int): Request? {
        // The ad request uses a fixed ad URL; every other tag falls through to the base request.
        if (tag == TAG_AD_BOTTOM) {
            return ListUtils.buildGetRequest(requestBuilder, NetWorkGetter.adUrl("jifenbang"))
        }
        return super.getRequest(requestBuilder, tag)
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_rank_2017
    }

    /**
     * Returns null when the JSON does not parse into a RankBean, and an empty list when rank_list
     * is missing. The share URL, share logo, group types, title, logo and banner are each taken
     * from the first response that carries them; later pages and reloads do not overwrite them.
     */
    override fun onGetResponseStringSuccess(isLoadMore: Boolean, dataString: String, step1Result: LoadResult): List<ViewTyped>? {
        val rankBean = ListUtils.parseJson(dataString, RankBean::class.java)
        ListUtils.showMessageDialog(this, dataString, true, "知道了", null)
        (rankBean as? RankBean) ?: return null
        if (viewModel.share_url == null) {
            rankBean?.data?.share_url?.let {
                viewModel.share_url = it
            }

        }
        if (viewModel.share_logo == null) {
            rankBean?.data?.share_logo?.let {
                viewModel.share_logo = it
            }

        }
        // runOnUiThread moves the label update to the main thread. The label shows the first
        // group's name, or nothing if that name is null.
        if (viewModel.typeList.isEmpty()) {
            rankBean?.data?.rank_type?.apply {
                if (ListUtils.isCollectionNotEmpty(this)) {
                    runOnUiThread {
                        findViewById<TextView>(R.id.tv_group_type).text = get(0).user_group_name ?: ""
                    }
                    viewModel.typeList.clear()
                    viewModel.typeList.addAll(this)
                }
            }

        }

        // titleShow is posted only when title_name or logo is non-empty. For example, an empty
        // title_name with a logo of "a.png" stores the logo, leaves the title unchanged, and still
        // posts true.
        if (viewModel.titleShow.value == null) {
            var should = false
            rankBean?.data?.title_name?.let {
                if (!TextUtils.isEmpty(it)) {
                    should = true
                    viewModel.title = it
                }
            }
            rankBean?.data?.logo?.let {
                if (!TextUtils.isEmpty(it)) {
                    should = true
                    viewModel.logo = it
                }
            }
            if (should) {
                viewModel.titleShow.postValue(should)
            }
        }

        if (viewModel.banner.value == null) {
            rankBean?.data?.banner?.let {
                viewModel.banner.postValue(it)
            }
        }
        return rankBean?.data?.rank_list ?: ArrayList()
    }

    /**
     * Reads the ad body as a string, treating a missing body as empty, and parses the list under
     * "data". It posts the list only when it is non-empty and returns the list's size.
     */
    override fun onLoadStep1InBackgroundThread(responseBody: ResponseBody?, response: Response?, dataString: String?, tag: Int, step1Result: LoadResult): Int {
        if (tag == TAG_AD_BOTTOM) {
            val bodyText = responseBody?.string()
                    ?: ""
            val list = ListUtils.parseJsonList(bodyText, AdBean::class.java, "data")
            if (!list.isEmpty()) {
                viewModel.ad_bottom.postValue(list)
            }
            return list.size
        }

        return super.onLoadStep1InBackgroundThread(responseBody, response, dataString, tag, step1Result)
    }

    override fun onUiThread(isLoadMore: Boolean, loadResultState: Int, step1Result: LoadResult): Int {
        // After a page load that is not load-more, the ads are requested only while ad_bottom has
        // never received a value.
        if (!isLoadMore) {
            if (viewModel.ad_bottom.value == null) {
                refresh(false, false, TAG_AD_BOTTOM)
            }
        }
        return 1
    }


    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun onClick(v: View?) {
        when (v) {
            findViewById<ImageView>(R.id.view_back) -> finish()
            findViewById<ImageView>(R.id.view_search) -> if (v != null) search(v)
            findViewById<ImageView>(R.id.view_share) -> {
                val shareBean = ShareBean()
                shareBean.title = viewModel.title
                shareBean.url = viewModel.share_url
                shareBean.imgUrl = viewModel.share_logo
                shareBean.link = viewModel.share_url
                shareBean.desc = viewModel.title
                ShareUtils.share(this, shareBean)
            }
            // Both the group label and its arrow open the same chooser.
            findViewById<TextView>(R.id.tv_group_type), findViewById<ImageView>(R.id.iv_group_type) -> {
                //显示选择用户分组数据
                showChooseGroupTypeDialog()
            }

        }
    }

    /**
     * The field is prefilled with the last keyword, because the keyword is kept in the view model.
     * An empty keyword returns before the result screen is opened. A non-empty one dismisses the
     * dialog and opens RankSearchResultActivity with the current style.
     */
    @SuppressLint("NewApi")
    fun search(v: View) {
        val searchTex = EditText(this)
        searchTex.setText(viewModel.keyword)
        searchTex.setBackgroundResource(R.drawable.qingshaonian_rank_editnew)
        searchTex.hint = resources.getString(R.string.edit_hint)
        var dialog = AlertDialog.Builder(this).setView(searchTex).setNegativeButton(resources.getString(R.string.cancle), null).setPositiveButton(resources.getString(R.string.confirm), { dialog, which ->
            viewModel.keyword = searchTex.text.toString()
            if (TextUtils.isEmpty(viewModel.keyword)) {
                return@setPositiveButton
            } else {
                dialog.dismiss()
            }
            val intExtra = intent.getIntExtra(RankViewModel.KEY_STYLE, RankViewModel.STYLE_CHINA)
            RankSearchResultActivity.startActivity(this, intExtra, viewModel.keyword)
        }).create()
        LoadingDialogManager.getInstance().show(this, dialog)
    }

    override fun onCreateOver(activity: ActivityBaseNeedExtends, root: View, recyclerView: RecyclerView, adapter: RecyclerViewAdapter<ViewTyped>, data: MutableList<ViewTyped>, savedInstanceState: Bundle?) {


    }

    override fun bindViewHolder(adapter: RecyclerViewAdapter<ViewTyped>) {
        // Every row is registered as view type 0 and rendered by VHolderRank.
        adapter.registerViewHolderClass(0, VHolderRank::class.java)
    }

    /**
     * With no group types loaded yet, only a toast is shown. The dialog is created once and
     * reused. Picking an item updates the label and calls onRankItemClick with its position.
     * setData runs before every show, and the arrow is flipped to 180 while the dialog is open and
     * reset to 0 on dismiss.
     */
    private fun showChooseGroupTypeDialog() {
        if (!ListUtils.isCollectionNotEmpty(viewModel.typeList)) {
            toast("暂无数据")
            return
        }
        if (mChooseGroupDialog == null) {
            mChooseGroupDialog = ChooseGroupDialog(this)
            mChooseGroupDialog!!.setOnItemClickListener { position ->
                mTv_group_type.text = viewModel.typeList[position].user_group_name ?: ""
                viewModel.onRankItemClick(position)
            }
            mChooseGroupDialog!!.setOnDismissListener {
                mIv_group_type.rotationX = 0f
            }

        }
        mChooseGroupDialog?.apply {
            setData(viewModel.typeList)
            show()
            mIv_group_type.rotationX = 180f
        }
    }

}
