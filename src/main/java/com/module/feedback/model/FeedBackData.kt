/*
 * Holds one feedback record; every field is nullable and defaults to null.
 */
package com.module.feedback.model

data class FeedBackData(
        var feedback_addtime: String? = null,
        var feedback_content: String? = null,
        var feedback_id: String? = null,
        var feedback_re: String? = null
)
