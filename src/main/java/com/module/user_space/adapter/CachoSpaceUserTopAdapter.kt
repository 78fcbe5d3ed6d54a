/*
 * A vlayout header section for a user's space page. It binds the club logo and name, the large
 * avatar, the real name and city text, and a member badge. It also shows a scan-code button only
 * to the matching user and a row of tags split from a comma-separated type string. Three views are
 * registered as child click targets for the host.
 */
package com.module.user_space.adapter

import android.content.Context
import android.support.annotation.LayoutRes
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.alibaba.android.vlayout.LayoutHelper
import com.lornenex.baselib.widget.statebutton.StateButton
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.tool.SharedPreferencesUtils
import com.module.user_space.model.UserInfo
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder

class CachoSpaceUserTopAdapter constructor(context: Context, layoutHelper: LayoutHelper, @LayoutRes layoutId: Int, mList: List<UserInfo>) :
        BaseDelegeteAdapter<UserInfo>(context, layoutHelper, layoutId, mList) {
    companion object {
        val layoutRes = R.layout.item_cacho_space_user_top
    }

    override fun onBindViewHolder(helper: BaseViewHolder, position: Int) {
        val bean = mList[position]
        GlideUtils.loadImageView(mContext, bean.club_logo
                ?: "", helper.getView(R.id.ivOrglOGO))
        helper.setText2(R.id.tvOrgName, bean.club_name ?: "")
        GlideUtils.loadImageView(mContext, bean.touxiang_big ?: "", helper.getView(R.id.ivOrgPic))
        helper.setText2(R.id.tvUserName, bean.realname ?: "")

        // TextUtils.equals accepts null, so a missing flag counts as not "Y". INVISIBLE keeps the
        // badge's space, so the name row does not shift between members and non-members.
        if (TextUtils.equals(bean.is_gcct_member, "Y")) {
            helper.getView<View>(R.id.ivIsV).visibility = View.VISIBLE
        } else {
            helper.getView<View>(R.id.ivIsV).visibility = View.INVISIBLE
        }
        helper.setText2(R.id.tvAuth, bean.zhijiao_city ?: "")

        helper.addChildClickListener(R.id.ivOrgPic)
        helper.addChildClickListener(R.id.ivScanCode)
        helper.addChildClickListener(R.id.orgClick)
        // The scan-code button shows only when isMe returns true for the bean's uid. GONE removes
        // its space for everyone else.
        if (SharedPreferencesUtils.isMe(bean.uid)) {
            helper.getView<ImageView>(R.id.ivScanCode).visibility = View.VISIBLE
        } else {
            helper.getView<ImageView>(R.id.ivScanCode).visibility = View.GONE
        }
        // Splits on commas with no trimming. For example, "A,B" gives the tags "A" and "B", while
        // an empty string gives one empty tag.
        val mJigouList = mList[position]?.user_type_name?.split(',')
        helper.getView<TagFlowLayout>(R.id.tagView).adapter = object : TagAdapter<String>(mJigouList) {
            override fun getView(parent: FlowLayout?, position: Int, footTag: String?): View {
                // Each tag inflates its own view with no parent. Its text is read from the
                // captured list at the tag's position, which shadows the row position of the outer
                // method.
                val view: View = View.inflate(mContext, R.layout.item_user_type_list_tag, null)
                val vTag = view.findViewById<StateButton>(R.id.btTag)
                vTag.text = mJigouList?.get(position) ?: ""
                return view
            }
        }
        super.onBindViewHolder(helper, position)
    }
}
