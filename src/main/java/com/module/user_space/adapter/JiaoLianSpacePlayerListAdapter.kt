/*
 * Binds one player card per horizontal item: real name, uid, user group and avatar, with null
 * fields shown as empty text. JiaoLianSpacePlayerAdapter builds it with layoutRes.
 */
package com.module.user_space.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.GlideUtils
import com.mivilia.R
import com.module.user_space.model.SpaceLists

/**
 * @describe 球员列表
 *
 **/
class JiaoLianSpacePlayerListAdapter constructor(layoutResId: Int, data: List<SpaceLists>) : BaseQuickAdapter<SpaceLists, BaseViewHolder>(layoutResId, data) {
    companion object {
        /**
         * The item layout that JiaoLianSpacePlayerAdapter passes when it creates this adapter.
         */
        val layoutRes = R.layout.item_org_space_player_list2
    }


    override fun convert(helper: BaseViewHolder, item: SpaceLists?) {
        helper.setText(R.id.tvUserName, item?.realname ?: "")
        helper.setText(R.id.tvUid, item?.uid ?: "")
        helper.setText(R.id.tvType, item?.user_group ?: "")
        GlideUtils.loadImageView(mContext, item?.touxiang ?: "", helper.getView(R.id.ivUser))
    }
}
