/*
 * Dialog button listener that always finishes the presenter's bound view, which must be an
 * Activity; it is used when the form cannot be loaded.
 */
package com.module.hunanreg

import android.app.Activity
import android.view.View
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog

class FinishActivityListener(private val presenter: HnRegActivityPresenter) :
    OnDialogButtonClickListener {
    override fun onClick(baseDialog: BaseDialog, view: View): Boolean {
        (presenter.boundView() as Activity).finish()
        return false
    }
}
