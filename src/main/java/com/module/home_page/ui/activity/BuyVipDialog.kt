/*
 * Shows a membership dialog for an Info. Callers use show, which stores the Info before the dialog
 * is displayed, and initView then binds it to the layout. The close image dismisses the dialog.
 * The other image passes gcct_action and gcct_action_id to FocusLink, using "" for either when it
 * is null and "" as the text.
 */
package com.module.home_page.ui.activity

import android.support.v4.app.FragmentManager
import com.mivilia.R
import com.mivilia.databinding.DialogBuyvipBinding
import com.mivilia.focuslink.FocusLink
import com.zentazo.base.ui.BaseFragmentDialog
import com.module.home_page.model.Info

class BuyVipDialog : BaseFragmentDialog<DialogBuyvipBinding>() {
    override val layoutId: Int
        get() = R.layout.dialog_buyvip

    override fun initView(binding: DialogBuyvipBinding) {
        super.initView(binding)
        binding.data = info

        binding.imgBt.setOnClickListener {
            dismiss()
        }

        binding.imgXF.setOnClickListener {
            FocusLink.focus_link(activity, info?.gcct_action?:"", info?.gcct_action_id?:"", "")
        }

    }

    /**
     * Written by setInfo from show before display and read in initView; it stays null if the
     * dialog is shown any other way.
     */
    private var info: Info? = null



    fun setInfo(info: Info?) {
        this.info = info
    }

    companion object {
        fun show(fragmentManager: FragmentManager, info: Info?)= BuyVipDialog().let {
            it.setInfo(info)
            it.show(fragmentManager, "")
        }
    }
}
