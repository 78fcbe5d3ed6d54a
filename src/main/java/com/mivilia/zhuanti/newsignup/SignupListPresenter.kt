/*
 * Fetches one page of signup listings on an IO thread, then updates shared state on the main
 * thread and tells the view to redraw. The caller sets the filter fields (type, city, month,
 * level) and page before calling getData. A page-1 response clears the list and also reloads the
 * city, time and level options, the banner ads and the share fields. Later pages keep those and
 * add rows to list. The view reads list and the other public fields after updateList fires.
 */
package com.mivilia.zhuanti.newsignup

import com.lornenex.baselib.mvp.presenter.impl.BasePresenter
import com.mivilia.User
import com.mivilia.ad.AdBean
import com.mivilia.bean.ActivityAndEventBean
import com.mivilia.network.NetWorkGetter
import com.mivilia.tool.tool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignupListPresenter : BasePresenter<SignupListView>() {
    var type = "0"
    var city: String? = ""
    var month = ""
    var level = ""
    /**
     * A value of 1 makes getData clear the list and reload filters, so the caller sets it back to
     * 1 for a new search.
     */
    var page = 1
    val list = mutableListOf<ActivityAndEventBean.DataInfo>()
    val ads = mutableListOf<AdBean>()
    val selectCity = mutableListOf<ActivityAndEventBean.SubDataItem>()
    val selectTime = mutableListOf<ActivityAndEventBean.SubDataItem>()
    val selectLevel = mutableListOf<ActivityAndEventBean.SubDataItem>()
    /**
     * These are filled from each filter group's sub_title on page 1.
     */
    var defCity = ""
    var defTime = ""
    var defLevel = ""
    var shareTitle = ""
    var shareLogo = ""
    var shareUrl = ""
    var cturl = ""
    /**
     * Each call launches a separate coroutine, and nothing here stops two calls from overlapping.
     */
    fun getData() {
        GlobalScope.launch(Dispatchers.Main) {
            // The uid is 0 when no user is logged in, and city is URL-encoded before sending.
            var bean = withContext(Dispatchers.IO) { NetWorkGetter.baoming_log(page, if (User.user == null) 0 else User.getUid(), "", type, tool.urlCode(city), "", "v4.8.8", month, level) }
            // The first page also refreshes the filters, banners and share info
            if (page == 1) {
                list.clear()
                selectCity.clear()
                selectLevel.clear()
                selectTime.clear()
                ads.clear()
                bean.data.area_data?.let {
                    defCity = it.sub_title
                    it.sub_data?.let { selectCity.addAll(it) }
                }
                bean.data.time_data?.let {
                    defTime = it.sub_title
                    it.sub_data?.let { selectTime.addAll(it) }

                }
                bean.data.level_data?.let {
                    defLevel = it.sub_title
                    it.sub_data?.let { selectLevel.addAll(it) }

                }
                bean.data.banner?.let { ads.addAll(it) }
               shareTitle= bean.data.share_title.orEmpty()
                shareLogo= bean.data.share_logo.orEmpty()
               shareUrl= bean.data.share_url.orEmpty()
                cturl= bean.data.ctr_url.orEmpty()
            }
            // Rows are added only when error is "0". Otherwise list keeps its old rows, or stays
            // empty on page 1.
            if (bean.error == "0")
                bean.data.list_data?.let { list.addAll(it) }

            // This runs on success and on error alike, so the view must cope with an unchanged or
            // empty list.
            v.updateList()
            // This cancels the coroutine's own job after the work is done.
            this.cancel()
        }

    }

}
