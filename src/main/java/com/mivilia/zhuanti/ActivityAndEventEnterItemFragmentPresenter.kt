/*
 * Fetches one page of entries through NetWorkGetter.baoming_log on an IO thread, then stores the
 * results and calls the view's updateList. Callers set page and the filter fields (type, city,
 * key, month, level) before calling getData. Page 1 clears the entry list and reloads the filter
 * option lists, their default titles and the banner ads; later pages only append entries.
 */
package com.mivilia.zhuanti

import com.lornenex.baselib.mvp.presenter.impl.BasePresenter
import com.mivilia.User
import com.mivilia.ad.AdBean
import com.mivilia.bean.ActivityAndEventBean
import com.mivilia.bean.ActivityAndEventBean.DataInfo
import com.mivilia.bean.ActivityAndEventBean.SubDataItem
import com.mivilia.network.NetWorkGetter
import com.mivilia.tool.tool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActivityAndEventEnterItemFragmentPresenter: BasePresenter<ActivityAndEventEnterItemFragmentView>() {

    val area = ""
    var type: String? = "0"
    var city: String? = ""
    var key: String? = ""

    var page = 1
    var month: String = ""
    var level: String = ""

    /**
     * Accumulates entries across pages until getData runs again with page 1.
     */
    val list = mutableListOf<DataInfo>()

    var defCity = ""
    var defTime = ""
    var defLevel = ""
    val selectCity = mutableListOf<SubDataItem>()
    val selectTime = mutableListOf<SubDataItem>()
    val selectLevel = mutableListOf<SubDataItem>()

    val ads = mutableListOf<AdBean>()

    /**
     * Loads the current page; on the first page also resets the filter options and banners.
     */
    fun getData(){

        GlobalScope.launch(Dispatchers.Main) {
            val data: ActivityAndEventBean = withContext(Dispatchers.IO){
                // A signed-out user is sent as uid 0; city goes through tool.urlCode while the
                // other filters are passed as they are.
                NetWorkGetter.baoming_log( page, if (User.user ==null)0 else (User.getUid()), area,type,tool.urlCode(city),key,
                        "v4.8.8",month,level)
            }
            if (page==1){
                list.clear()
                selectCity.clear()
                selectLevel.clear()
                selectTime.clear()
                // Each filter group is optional: if it is absent, its option list stays empty and
                // its default title keeps its previous value.
                data.data.area_data?.let { area_data ->
                    defCity = area_data.sub_title
                    area_data.sub_data?.let { selectCity.addAll(it) }
                }
                data.data.time_data?.let {  time_data ->
                    defTime = time_data.sub_title
                    time_data.sub_data?.let { selectTime.addAll(it) }
                }
                data.data.level_data?.let { level_data ->
                    defLevel = level_data.sub_title
                    level_data.sub_data?.let { selectLevel.addAll(it) }
                }
                // A missing banner leaves the previous ads in place, since ads is cleared only
                // inside this block.
                data.data.banner?.let {

                    ads.clear()
                    ads.addAll(it)
                }
            }
            // Entries are added only when error is "0", but the view is told to update either way,
            // so a failed first page shows an emptied list.
            data.data.list_data?.let { if ("0"==data.error)list.addAll(it) }
            withContext(Dispatchers.Main){
                v.updateList()
            }
            cancel()
        }
    }
}
