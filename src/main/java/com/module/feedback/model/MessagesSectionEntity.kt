/*
 * Builds feedback section rows: one constructor wraps a record as content, and the other makes a
 * text header.
 */
package com.module.feedback.model

import com.chad.library.adapter.base.entity.SectionEntity

class MessagesSectionEntity : SectionEntity<FeedBackData> {
    constructor( fedBackData: FeedBackData) : super(fedBackData) {

    }

    constructor(isHeader: Boolean, header: String) : super(isHeader, header) {
    }

}
