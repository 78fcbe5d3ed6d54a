/*
 * Edit text that reports its contents to one optional OnSearchTextListener. Every text change
 * stores the new string in query and forwards it through onTextChanged2. Pressing the keyboard's
 * search action hides the soft keyboard and passes the last stored query to onSearch. All three
 * constructors call bindListeners, so the editor-action listener and the text watcher are in place
 * however the view is created, including from XML.
 */
package com.widget

import android.content.Context
import android.support.v7.widget.AppCompatEditText
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import java.util.Objects

class SearchEditText : AppCompatEditText {


    /**
     * Only one listener is held, and a later setOnSearchTextListener call replaces it. While it is
     * null, text is still tracked but nothing is reported.
     */
    private var listener: OnSearchTextListener? = null

    //获取搜索框的字符信息
    private var query = ""

    // 定义回调接口
    interface OnSearchTextListener {

        // 当用户按下键盘上的搜索键时，这个方法将被调用，并返回当前文本
        fun onSearch(text: String)

        //当文字有变化的时候会调用这个方法
        fun onTextChanged2(text: String)
    }


    constructor(context: Context) : super(context) {
        bindListeners()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bindListeners()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        bindListeners()
    }

    /**
     * 当用户点击搜索键的时候，我们会隐藏软键盘
     */
    private fun hideKeyboard(view: View) {
        // requireNonNull throws NullPointerException with this message if no input method service
        // is returned.
        val imm = Objects.requireNonNull(
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE),
            "null cannot be cast to non-null type android.view.inputmethod.InputMethodManager"
        ) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun bindListeners() {
        setOnEditorActionListener { v, actionId, event ->
            handleEditorAction(
                v,
                actionId,
                event
            )
        }
        /**
         * addTextChangedListener添加一个TextWatcher，实现TextWatcher的接口
         *
         */
        val textWatcher = object : TextWatcher {
            //beforeTextChanged 在某段文字被改变之前被调用，带有改变前的字符串，起始位置，操作文字的长度
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int, count: Int, after: Int
            ) {
            }

            //在具体某段文字改变的时候被调用。带有改变后的字符串，起始位置，删除文字的长度，添加文字的长度
            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int, before: Int, count: Int
            ) {
                // Cached so that the search action can report the text without reading the field
                // again.
                query = charSequence.toString()
                if (listener != null)
                    listener?.onTextChanged2(charSequence.toString())
            }

            override fun afterTextChanged(editable: Editable?) {}
        }
        addTextChangedListener(textWatcher)
    }

    /**
     * getImeOptions()ᐧFLAG_NAVIGATE_[NEXT, PREVIOUS]：按下右下角按钮：可以进行下一步/上一步操作。一般会有
      下/右/等换行箭头图标的键，
     * IME_ACTION_[GO, SEND, SEARCH]：
     * 按下右下角按钮和搜索相关的操作。有放大镜/搜索/闪电等图标的键。
     */
    private fun handleEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action is handled; other actions such as next or done fall through
        // unchanged.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (v != null) {
                hideKeyboard(v)
            }
            if (null != listener)
                listener!!.onSearch(query)
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after onSearch.
        return false
    }

    /**
     * 对外提供一个设置监听的方法，在别的activity中可以使用。
     * 设置监听器接口，监听回调
     */
    fun setOnSearchTextListener(listener: OnSearchTextListener) {
        this.listener = listener
    }
}
