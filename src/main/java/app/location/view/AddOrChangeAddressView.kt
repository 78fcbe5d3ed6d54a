package app.location.view

import com.lornenex.baselib.mvp.BaseView

/**
 * View of the screen that adds or changes a space address.
 */
interface AddOrChangeAddressView : BaseView {
    fun showError(errorMsg: String)

    fun onAddressSubmitted(msg: String)
}
