package app.location.view

import com.lornenex.baselib.mvp.BaseView

/**
 * View of the map screen that saves a picked location; it uses only the base progress calls.
 */
interface MapView : BaseView
