package com.mivilia.game.record

import com.lornenex.baselib.mvp.BaseView

/**
 * The game-record screen as its presenter sees it: a page of records, or the text of a failure.
 */
interface GameRecordView : BaseView {
    fun getDataFail(message: String)

    fun getRecordDataSuccess(datas: MutableList<GameRecordItemBean>)
}
