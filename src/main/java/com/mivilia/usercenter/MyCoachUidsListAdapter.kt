/*
 * Shows one row per mDatas element, built from photo_item, with its realname as text and its
 * touxiang loaded by Glide. getView inflates a row and its ViewHolder once, keeps the holder in
 * the view's tag and, for recycled rows, only rebinds text and image.
 */
package com.mivilia.usercenter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.mivilia.R

class MyCoachUidsListAdapter(val mDatas: List<CoachUidsListItembean>) : BaseAdapter() {
    override fun getCount() = mDatas.size

    override fun getItem(position: Int) = mDatas[position]


    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        var newView = convertView
        if (convertView == null) {
            val view = View.inflate(parent.context, R.layout.photo_item, null)
            holder = ViewHolder().apply {
                name = view.findViewById(R.id.name)
                photo = view.findViewById(R.id.photo)
            }
            newView = view
            // A recycled convertView must carry this tag, or the cast in the else branch fails.
            view.tag = holder
        } else
            holder = convertView.tag as ViewHolder

        holder.name?.text = mDatas[position].realname
        holder.photo?.let {
            Glide.with(parent.context).load(mDatas[position].touxiang) //网络图片地址
                    .error(R.drawable.loads) //网络加载失败的图片
                    .placeholder(R.drawable.loads) //加载中显示的图片
                    .into(it)
        }
        // Cannot be null here: it is either the given convertView or the freshly inflated view.
        return newView!!
    }

    inner class ViewHolder {
        var name: TextView? = null
        var photo: ImageView? = null
    }
}
