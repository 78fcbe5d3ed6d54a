/*
 * Wraps one page of feedback records; the list itself may be null.
 */
package com.module.feedback.model

data class FeedBacksRsp(
        var list_data: List<FeedBackData>? = null
)
