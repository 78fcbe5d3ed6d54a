/*
 * A deprecated quick adapter that ignores its String items and gives every row the same fixed
 * title text and the same fixed remote image.
 */
package com.module.user_space.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.GlideUtils
import com.mivilia.R

@Deprecated("")
class OrgSpaceVideoListAdapter protected constructor() : BaseQuickAdapter<String, BaseViewHolder>(0) {

    /**
     * Neither the item nor the position is read, so each row gets identical content.
     */
    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.tv_title, "加血使皮肤手动阀视频")
        GlideUtils.loadImageView(mContext, "https://dss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/" +
                "u=3381502827,1509779072&fm=26&gp=0.jpg", helper.getView(R.id.iv_pic))
    }

    companion object {
        private val layoutRes = R.layout.item_org_space_video_list
    }
}
