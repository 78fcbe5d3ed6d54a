/*
 * Binds one row of the nested list shown by HomeMainBoBaoUpListAdapter. The name gets a leading
 * drawable through setLeftImageText, the picture loads through GlideUtils, and the divider is
 * hidden on the last row.
 */
package com.module.home_page.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.setLeftImageText
import com.module.home_page.model.Sub

class HomeMainChildBoBaoAdapter(layoutResId: Int, data: MutableList<Sub>) :
    BaseQuickAdapter<Sub, BaseViewHolder>(layoutResId, data) {

        companion object {
    }
    override fun convert(holder: BaseViewHolder, item: Sub?) {
        var img=holder.getView<ImageView>(R.id.ivView)
        var jia=holder.getView<TextView>(R.id.tvName)
        var view=holder.getView<View>(R.id.view)
        val nameStr=item?.index_name?:""
val s_meiguo = img.context.resources.getDrawable(R.drawable.ic_baomingzhong)
        // If setLeftImageText returns null, the TextView keeps the text it already had.
        val spannableStringName=setLeftImageText(nameStr,s_meiguo,75.399994f,31.199999f)
        spannableStringName?.let {
            jia.text=it
        }
        GlideUtils.glide(mContext,item?.index_pic?:"",img)
        // With 4 items, only layoutPosition 3 hides its divider. INVISIBLE still keeps the
        // divider's space in the layout.
        view.visibility=if (holder.layoutPosition==itemCount-1) View.INVISIBLE else View.VISIBLE
    }

}
