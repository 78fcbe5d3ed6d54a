/*
 * Holds one user's summary figures as nullable strings, with a view type for recycler lists.
 */
package com.mivilia.teenagers.career

import com.mivilia.bean.BaseBean
import com.zy.libs.recycler_view.ViewTyped

data class TeenagersUserDataBean(
        val uid:String?,
        val realname:String?,
        val best_rank:String?,
        val best_score:String?,
        val top1_total:String?,
        val top5_total:String?,
        val cansai_total:String?
        ) :BaseBean(), ViewTyped {
    override fun getViewType(): Int =  TEENAGERS_CAREER_DATA_TOP_DATA_TYPE

    companion object {
        /**
         * Being a getter, each access builds a new instance whose fields are all empty strings
         * rather than null.
         */
        val emptyUserData get() =  TeenagersUserDataBean(uid="",realname="",best_rank="",best_score="",top1_total="",top5_total="",cansai_total="")
    }
}
