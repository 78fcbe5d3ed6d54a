/*
 * Draws one Type entry as a centred text row in ChooseGroupDialog's list and reports taps on it.
 * onRootViewCreate takes the tap handler from the params under "onItemClick" and registers the row
 * for clicks. onClickView then passes the row position to that handler.
 */
package com.mivilia.qingshaonian.dialogs

import android.view.View
import android.widget.TextView
import com.mivilia.R
import com.mivilia.qingshaonian.Type
import com.zy.libs.recycler_view.BaseItemViewHolder

class ChooseGroupItemHolder: BaseItemViewHolder<View, Type>() {
    override fun getRootView(): Any {
        return R.layout.spinner_text_center
    }
    private lateinit var text1: TextView
    private var mOnItemClick: ((position: Int) -> Unit)? = null
    override fun onRootViewCreate(rootView: View, params: Map<String, Any>?) {
        // A missing or differently typed entry leaves the handler null, so taps are ignored; at
        // runtime the cast only checks that the value is a one-argument function.
        mOnItemClick = params?.get("onItemClick") as? ((position: Int) -> Unit)
        text1 = findView(R.id.text1) as TextView
        bindClick(rootView)
    }

    override fun onBindViewHolder(rootView: View, entity: Type, position: Int, payloads: Map<String, Any>?) {
        // A null text shows as an empty row.
        text1.text = entity.text ?: ""
    }

    override fun onClickView(rootView: View, clickView: View, entity: Type, position: Int, payloads: Map<String, Any>?) {
        super.onClickView(rootView, clickView, entity, position, payloads)
        // Only a tap on the row's root view reports the position.
        if (clickView == rootView) {
            mOnItemClick?.invoke(position)
        }
    }
}
