/*
 * Handles the OK button of a submit-result dialog: the form screen closes only when the response
 * it was given carries error 0.
 */
package com.module.hunanreg

import android.app.Activity
import android.view.View
import com.lornenex.baselib.http.BaseResponse
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog

class ErrorDialogListener(private val base: BaseResponse<*>
, private val presenter: HnRegActivityPresenter) :
    OnDialogButtonClickListener {
    override fun onClick(baseDialog: BaseDialog, view: View): Boolean {
        if (base.error == 0)
            (presenter.boundView() as Activity).finish()
        return false
    }
}
