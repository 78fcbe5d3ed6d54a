/*
 * Shows a paged list of ranking search results for one keyword. Callers open it through the
 * companion's startActivity, which puts the style and keyword into the intent, and onCreate copies
 * the keyword into a RankViewModel. The list base class gets each page's request URL from
 * getRequestUrl and hands the response body to onGetResponseStringSuccess, which turns it into
 * RankLine rows that VHolderRank draws. getRequestUrl reads the lateinit viewModel, so it must run
 * only after onCreate has assigned it.
 */
package com.mivilia.qingshaonian

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.SimpleAdapter
import com.lornenex.baselib.mvp.presenter.impl.BasePresenter
import com.mivilia.R
import com.mivilia.libs.ActivityBaseNeedExtends
import com.mivilia.libs.ListActivityBaseNeedExtends
import com.mivilia.network.NetWorkGetter
import com.mivilia.qingshaonian.viewholders.VHolderRank
import com.mivilia.qingshaonian.viewmodel.RankViewModel
import com.zy.libs.recycler_view.RecyclerViewAdapter
import com.zy.libs.recycler_view.ViewTyped
import app.stateful.LoadResult
import com.lornenex.baselib.mvp.BaseView
import app.util2.ListUtils

class RankSearchResultActivity : ListActivityBaseNeedExtends() {
    /**
     * No presenter is used; the list base class does the loading itself.
     */
    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    private lateinit var viewModel: RankViewModel
    override fun attachLayoutRes(): Int {
        return R.layout.activity_rank_search
    }
    private var spinnerAdapter: SimpleAdapter? = null
    override fun bindViewHolder(adapter: RecyclerViewAdapter<ViewTyped>) {
        // View type 0 is mapped to VHolderRank, so items built for this list are drawn by that
        // holder.
        adapter.registerViewHolderClass(0, VHolderRank::class.java)
    }

    /**
     * Any style other than STYLE_INTERNATIONAL gives "N", and so does a missing extra, which
     * defaults to STYLE_CHINA; the page number and page size are sent as strings.
     */
    override fun getRequestUrl(isLoadMore: Boolean, page: Int, defaultPageSize: Int): String {
        // "Y" requests the international ranking, "N" the domestic one
        val style = if (intent.getIntExtra(RankViewModel.KEY_STYLE, RankViewModel.STYLE_CHINA) == RankViewModel.STYLE_INTERNATIONAL) "Y" else "N"
        return NetWorkGetter.qingshaonian_rank_search_url(viewModel.keyword, style, page.toString(), defaultPageSize.toString())
    }

    override fun initViews() {
    }

    override fun onCreateOver(activity: ActivityBaseNeedExtends, root: View, recyclerView: RecyclerView, adapter: RecyclerViewAdapter<ViewTyped>, data: MutableList<ViewTyped>, savedInstanceState: Bundle?) {
    }

    override fun onUiThread(isLoadMore: Boolean, loadResultState: Int, step1Result: LoadResult): Int {
        return 1
    }

    override fun onGetResponseStringSuccess(isLoadMore: Boolean, dataString: String, step1Result: LoadResult): MutableList<out ViewTyped>? {
        // Reads the response into RankLine items, using the keys "data" and "rank_list" to find
        // the list inside the JSON.
        return ListUtils.parseJsonList(dataString, RankLine::class.java, "data", "rank_list").apply {
            ListUtils.showMessageDialog(this@RankSearchResultActivity, dataString, true, "知道了", null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("排名搜索结果")
        // ViewModelProviders keeps the same RankViewModel for this activity across configuration
        // changes, and the keyword is set again from the intent on each create; a missing extra
        // becomes an empty keyword.
        viewModel = ViewModelProviders.of(this).get(RankViewModel::class.java).apply {
            keyword = intent.getStringExtra(KEY_SEARCH_KEYWORD) ?: ""
        }
    }

    companion object {
        private const val KEY_SEARCH_KEYWORD = "KEY_SEARCH_KEY_WORD"
        /**
         * The style should be one of RankViewModel's style constants; getRequestUrl treats any
         * value other than STYLE_INTERNATIONAL as the domestic ranking.
         */
        fun startActivity(context: Context, style: Int, keyword: String) {
            context.startActivity(Intent(context, RankSearchResultActivity::class.java)
                .putExtra(RankViewModel.KEY_STYLE, style)
                .putExtra(KEY_SEARCH_KEYWORD, keyword)
                )
        }
    }
}
