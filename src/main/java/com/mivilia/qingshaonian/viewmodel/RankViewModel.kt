/*
 * Holds the rank screen's state: the current rank_type and user_group filters, LiveData for title
 * visibility, banner and bottom ads, and the doUpdateList signal. onRankItemClick copies a
 * typeList entry's values into the filters and then sets that signal.
 */
package com.mivilia.qingshaonian.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import com.mivilia.ad.AdBean
import com.mivilia.qingshaonian.Banner
import com.mivilia.qingshaonian.Type
import app.util2.ListUtils

class RankViewModel:ViewModel(){
    companion object{
        val KEY_STYLE = "KEY_STYLE"
        val STYLE_CHINA = 0
        val STYLE_INTERNATIONAL = 1

    }
    var totleDy: Int = 0
    var titleHiht = false
    var keyword = ""
    var rank_type = ""
    var user_group = ""
    var doUpdateList = MutableLiveData<Boolean>()
    var title = ""
    var logo = ""
    var share_url: String? = null
    var share_logo: String? = null

    val titleShow = MutableLiveData<Boolean>()

    val banner = MutableLiveData<Banner>()
    val ad_bottom = MutableLiveData<MutableList<AdBean>>()

    val typeList = mutableListOf<Type>()



    /**
     * position must index into typeList, or this throws. Null values in the entry become empty
     * strings.
     */
    fun onRankItemClick(position: Int) {
        typeList[position].apply {
            rank_type = this.rank_type_value ?: ""
            user_group = this.user_group_value ?: ""
            doUpdateList.value = ListUtils.isEqual(rank_type, user_group)
        }

    }
}
