/*
 * Binds feedback section entities to rows of a sectioned RecyclerView: header entities show a time
 * string, and content entities show the request text and, when there is one, the reply.
 */
package com.module.feedback.adapter

import android.support.constraint.Group
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.R
import com.module.feedback.model.MessagesSectionEntity

class MessagesAdapter(layoutResId: Int, sectionHeadResId: Int, data: List<MessagesSectionEntity>) :
    BaseSectionQuickAdapter<MessagesSectionEntity, BaseViewHolder>(layoutResId, sectionHeadResId, data) {

    override fun convert(helper: BaseViewHolder, item: MessagesSectionEntity) {
        val feedBackData = item.t
        // A null or empty reply hides the whole reply group, so unanswered feedback shows only the
        // request.
        helper.getView<Group>(R.id.groupRsp).visibility =
                if (TextUtils.isEmpty(feedBackData.feedback_re ?: "")) View.GONE else View.VISIBLE
        helper.setText(R.id.tvContentReq, feedBackData.feedback_content ?: "")
        helper.setText(R.id.tvContentRsp, feedBackData.feedback_re ?: "")
    }

    /**
     * Header entities carry only their text, which becomes the time label.
     */
    override fun convertHead(helper: BaseViewHolder, item: MessagesSectionEntity) {
        helper.setText(R.id.tv_time, item.header)
    }
}
