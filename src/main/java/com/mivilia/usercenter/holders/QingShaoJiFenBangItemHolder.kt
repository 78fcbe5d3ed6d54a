/*
 * Binds one ranking row into a fixed grid of eight top cells, showing each entry's group, and
 * eight bottom cells, showing each entry's score. onRootViewCreate looks up the views once and
 * must run before onBindViewHolder. onBindViewHolder then sets the position-0 views and fills both
 * rows from entity.data_2019. Entries past the eighth are dropped, and cells without an entry show
 * "-".
 */
package com.mivilia.usercenter.holders

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.mivilia.R
import com.mivilia.usercenter.JiFenBangRank2019ItemDataBean
import com.mivilia.usercenter.JiFenBangRank2019ItemTempBean
import com.zy.libs.recycler_view.BaseItemViewHolder

import java.lang.ref.SoftReference

class QingShaoJiFenBangItemHolder : BaseItemViewHolder<View, JiFenBangRank2019ItemTempBean>() {
    private lateinit var tv_temp0: TextView
    /**
     * Cell ids run in left-to-right order, and onRootViewCreate resolves them in this order, so
     * index i of topViewList is the cell for data entry i.
     */
    private val topArray = intArrayOf(R.id.tv_top0, R.id.tv_top1, R.id.tv_top2, R.id.tv_top3, R.id.tv_top4, R.id.tv_top5, R.id.tv_top6, R.id.tv_top7)
    private val bottomArray = intArrayOf(R.id.tv_bottom0, R.id.tv_bottom1, R.id.tv_bottom2, R.id.tv_bottom3, R.id.tv_bottom4, R.id.tv_bottom5, R.id.tv_bottom6, R.id.tv_bottom7)
    /**
     * Views are held through SoftReference, so get() can return null, and the fill loops then skip
     * that cell.
     */
    private val topViewList: MutableList<SoftReference<TextView>> = mutableListOf()
    private val bottomViewList: MutableList<SoftReference<TextView>> = mutableListOf()
    override fun getRootView(): Any = R.layout.layout_user_center_qingshao_jifen_item_holder

    /**
     * 顶部一行显示各项的组别，多余的格子显示 "-"
     */
    private fun setTopData(position: Int, list: List<JiFenBangRank2019ItemDataBean>?) {
        val size = list?.size ?: 0
        for (index in 0 until size) {
            if (index >= topViewList.size)
                break
            val bean = list?.get(index)
            val item = topViewList[index].get()
            item?.run {
                // let runs even when group is null; a null or empty group becomes "-", otherwise
                // the group text is shown.
                text = bean?.group.let {
                    if (TextUtils.isEmpty(it)) "-" else bean?.group ?: ""
                }
                // Only the first cell of rows other than position 0 is marked selected; every
                // other cell is cleared, so recycled views keep no stale selection.
                isSelected = position != 0 && index <= 0
            }
        }
        // Pads cells with no entry: with 3 entries and 8 cells, indices 3 to 7 get "-"; a null
        // list pads all 8.
        val leftSize = topViewList.size - (list?.size ?: 0)
        if (leftSize > 0) {
            for (index in (list?.size ?: 0) until topViewList.size) {
                val item = topViewList[index].get()
                item?.run {
                    text = "-"
                    isSelected = false
                }
            }
        }
    }


    /**
     * 底部一行显示各项的分数，多余的格子显示 "-"
     */
    private fun setBottomData(position: Int, list: List<JiFenBangRank2019ItemDataBean>?) {
        val size = list?.size ?: 0
        for (index in 0 until size) {
            if (index >= bottomViewList.size)
                break
            val bean = list?.get(index)
            val item = bottomViewList[index].get()
            item?.run {
                // Same rule as the top row: a null or empty score shows "-".
                text = bean?.score.let {
                    if (TextUtils.isEmpty(it)) "-" else bean?.score ?: ""
                }
                isSelected = position != 0 && index <= 0
            }
        }
        val leftSize = bottomViewList.size - (list?.size ?: 0)
        if (leftSize > 0) {
            for (index in (list?.size ?: 0) until bottomViewList.size) {
                val item = bottomViewList[index].get()
                item?.run {
                    text = "-"
                    isSelected = false
                }
            }
        }
    }

    private fun setData(position: Int, list: List<JiFenBangRank2019ItemDataBean>?) {
    }

    override fun onBindViewHolder(rootView: View, entity: JiFenBangRank2019ItemTempBean, position: Int, map: MutableMap<String, Any>?) {
        // At position 0, tv_temp0 shows the first entry's group, and the first top and bottom
        // cells become INVISIBLE so they keep their space in the grid.
        tv_temp0.visibility = if (position == 0) View.VISIBLE else View.GONE
        // If data_2019 is null or empty, firstGroup falls back to "".
        val firstGroup = entity.data_2019?.firstOrNull()?.group ?: ""
        tv_temp0.text = if (TextUtils.isEmpty(firstGroup)) "-" else firstGroup
        topViewList[0].get()?.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        bottomViewList[0].get()?.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        setTopData(position, entity.data_2019)
        setBottomData(position, entity.data_2019)
    }

    override fun onRootViewCreate(rootView: View, map: MutableMap<String, Any>?) {
        tv_temp0 = findView(R.id.tv_temp0)
        topArray.forEach {
            topViewList.add(SoftReference(findView(it)))
        }
        bottomArray.forEach {
            bottomViewList.add(SoftReference(findView(it)))
        }
    }
}
