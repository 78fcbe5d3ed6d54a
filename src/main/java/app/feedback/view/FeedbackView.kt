/*
 * The view contract for feedback: one callback that receives the loaded FeedBacksRsp.
 */
package app.feedback.view

import com.lornenex.baselib.mvp.BaseView
import com.module.feedback.model.FeedBacksRsp

interface FeedbackView : BaseView {
    fun showFeedbacks(rsp: FeedBacksRsp)
}
