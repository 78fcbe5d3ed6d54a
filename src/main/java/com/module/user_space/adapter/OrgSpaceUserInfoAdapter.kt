/*
 * Shows one block of organization info text per list entry, and callers can switch it between a
 * collapsed and an expanded height with a string flag.
 */
package com.module.user_space.adapter

import android.content.Context
import android.widget.TextView
import com.alibaba.android.vlayout.LayoutHelper
import com.mivilia.R
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder

class OrgSpaceUserInfoAdapter(context: Context, layoutHelper: LayoutHelper, layoutId: Int, mList: MutableList<String>) :
        BaseDelegeteAdapter<String>(context, layoutHelper, layoutId, mList) {
    /**
     * "0" means collapsed; the value is only read when a row is bound.
     */
    private var collapseFlag = "0"

    fun setCollapseFlag(flag: String) {
        collapseFlag = flag
    }

    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, i: Int) {
        val tvInfo = baseViewHolder.getView<TextView>(R.id.tvOrgInfo)
        baseViewHolder.setText2(R.id.tvOrgInfo, mList[i])
        // Only the exact string "0" limits the text to 3 lines; any other flag, e.g. "1", allows
        // 999 lines, in effect no limit.
        tvInfo.maxLines = if (collapseFlag == "0") 3 else 999
        super.onBindViewHolder(baseViewHolder, i)
    }

    companion object OrgSpaceUserInfoAdapterCompanion {
        val layoutRes = R.layout.item_org_space_user_info
    }
}
