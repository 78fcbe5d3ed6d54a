/*
 * A cancelable dialog that lists Type entries in a vertical RecyclerView and reports which one the
 * user taps. The constructor inflates the layout and builds the adapter over the dialog's own
 * mDatas list. It also passes a params map that carries mOnItemClick to every
 * ChooseGroupItemHolder. setData replaces the list's contents in place. A row tap closes the
 * dialog and forwards the index to the caller's callback only when the index changed.
 */
package com.mivilia.qingshaonian.dialogs

import android.app.Activity
import android.app.Dialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mivilia.R
import com.mivilia.qingshaonian.Type
import com.zy.libs.recycler_view.RecyclerViewAdapter

class ChooseGroupDialog : Dialog {
    constructor(activity: Activity) : this(activity, R.style.ZyDialogWindowsNoTitle)

    /**
     * With no primary constructor, the property initializers below run before this body, so
     * mDatas, mParams and mOnItemClick are already set when they are used here.
     */
    constructor(activity: Activity, themeResId: Int) : super(activity, themeResId) {
        LayoutInflater.from(activity).inflate(R.layout.dialog_choose_group_layout, null, false).apply {
            findViewById<RecyclerView>(R.id.rv_choose_group).apply {
                // This key must match the one ChooseGroupItemHolder reads, or row taps do nothing.
                mParams["onItemClick"] = mOnItemClick
                // The adapter keeps the mDatas reference, so setData's in-place clear and addAll
                // are seen by it.
                mAdapter = RecyclerViewAdapter<Type>(activity, this, mDatas, mParams).apply {
                    registerViewHolderClass(0, ChooseGroupItemHolder::class.java)
                }
                layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
                adapter = mAdapter
            }.let {
                rv_choose_group = it
            }

            findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                dismiss()
            }

        }.let {
            mRootView = it
        }

        setCancelable(true)
        // The back key closes the dialog, but touches outside it do not.
        setCanceledOnTouchOutside(false)
        setContentView(mRootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    private val mDatas = mutableListOf<Type>()
    fun setData(datas: List<Type>) {
        mDatas.clear()
        mDatas.addAll(datas)
        mAdapter.notifyDataSetChanged()
    }
    private val mParams = mutableMapOf<String, Any>()
    /**
     * Example: with mCurrIndex 0, tapping row 2 sets it to 2 and calls back with 2; tapping row 2
     * again only closes the dialog.
     */
    private var mOnItemClick: (position: Int) -> Unit = {
        dismiss()
        if (it != mCurrIndex) {
            mCurrIndex = it
            mOnItemClickCallback?.invoke(mCurrIndex)
        }
    }
    /**
     * Starts at 0, so picking the first row before any other choice fires no callback.
     */
    internal var mCurrIndex = 0
    internal var mOnItemClickCallback: ((index: Int) -> Unit)? = null
    fun setOnItemClickListener(onItemClick: (index: Int) -> Unit) {
        mOnItemClickCallback = onItemClick
    }

    private lateinit var rv_choose_group: RecyclerView
    private lateinit var mAdapter: RecyclerViewAdapter<Type>
    private lateinit var mRootView: View

}
