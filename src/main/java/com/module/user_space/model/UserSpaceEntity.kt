/*
 * Models one row of a multi-type list adapter: `getItemType` returns the row kind that a
 * constructor stored. Each constructor sets the item type and only the fields that kind of row
 * uses. Every other field keeps its default, so readers should only trust the fields that match
 * the row's type.
 */
package com.module.user_space.model

import logging.AppLogger
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 个人主页
 *
 */
class UserSpaceEntity : MultiItemEntity {

    companion object {
        /**
         * Item type values the adapter matches on. The last two are set far apart from the small
         * sequential values, so they cannot collide with them.
         */
        const val ITEM_TITLE: Int = 0
        const val ITEM_HEADER: Int = 1
        const val ITEM_ZHUANYERENZEHNG_LIST: Int = 2
        const val ITEM_YUNDONGE_JINENG_DJ: Int = 3
        const val ITEM_SAISHI_JL: Int = 4
        const val ITEM_JIFENG_BANG: Int = 5
        const val ITEM_VIDEO_AND_PIC: Int = 6
        const val ITEM_VIP_LIST: Int = 8
        const val ITEM_RRENZHENG_HEAD: Int = 9
        const val ITEM_SAISHI_EMPTY: Int = 777777
        const val ITEM_EMPTY_DATA: Int = 999999
        const val TAG = "UserSpaceEntity"
    }

    /**
     * Every constructor assigns this field. The default 0 is never what `getItemType` reports.
     */
    private var itemType: Int = 0
    /**
     * Only the ranking-list constructor fills this field, so it stays null on every other row and
     * callers must null-check it.
     */
    var jifenbang_new_rank: List<jifenbangNewRankBean>? = null
    override fun getItemType(): Int = itemType
    var user_data: UserData = UserData()
    var typeTitle: String = ""
    var emptyDataTip: String = "暂无数据"
    var isMore: Boolean = false
    var renzheng_list: Renzheng = Renzheng()
    var dengji_data: DengjiData = DengjiData()
    var event_log_list: List<EventLog> = emptyList()
    var jifenbang_title: String? = null
    var jifenbang_rank: JifenbangRank = JifenbangRank()
    var user_video: UserVideo = UserVideo()
    /**
     * This field holds the raw string passed as `isShow`. Constructors without that parameter
     * leave it at "Y".
     */
    var isShowCurrentItem: String = "Y"
    var viplist: List<HNVipBean> = emptyList()

    //赛事经历
    constructor(itemType: Int, event_log_list: List<EventLog>,
                isShow: String, tag: String) {
        this.itemType = itemType
        this.isShowCurrentItem = isShow
        this.event_log_list = event_log_list
        // The tag is only logged here, not stored on the entity.
        AppLogger.logDebug(TAG, "$tag-----------------")
    }
    //空数据提示
    constructor(itemType: Int, emptyDataTip: String, tag: String) {
        this.itemType = itemType
        this.emptyDataTip = emptyDataTip
    }
    //标题
    constructor(itemType: Int, typeTitle: String, isMore: Boolean) {
        this.itemType = itemType
        this.typeTitle = typeTitle
        this.isMore = isMore
    }
    //等级数据
    constructor(itemType: Int, dengji_data: DengjiData) {
        this.itemType = itemType
        this.dengji_data = dengji_data
    }
    //用户详情
    constructor(itemType: Int, user_data: UserData,
                typeTitle: String,isMore:Boolean,
                isShow: String) {
        this.isMore=isMore
        this.itemType = itemType
        this.user_data = user_data
        this.typeTitle = typeTitle
        this.isShowCurrentItem = isShow
    }
    //认证
    constructor(itemType: Int, renzheng_list: Renzheng,
                isShow: String) {
        this.itemType = itemType
        this.isShowCurrentItem = isShow
        this.renzheng_list = renzheng_list
    }
    // VIP列表
    constructor(itemType: Int, viplist: List<HNVipBean>) {
        this.itemType = itemType
        this.viplist = viplist
    }
    //  积分榜排行
    constructor(itemType: Int, jifenbang_rank: List<jifenbangNewRankBean>,
                isShow: String) {
        this.itemType = itemType
        this.jifenbang_new_rank = jifenbang_rank
        this.isShowCurrentItem = isShow
    }
    //图片视频数据
    constructor(itemType: Int, user_video: UserVideo,
                isShow: String,tag:Int) {
        this.itemType = itemType
        this.user_video = user_video
        this.isShowCurrentItem = isShow
        // The Int tag only appears in this debug log.
        AppLogger.logDebug(TAG, "图片视频数据-----$tag")
    }

    //积分榜
    constructor(itemType: Int, jifenbang_rank: JifenbangRank,isShow:String) {
        this.itemType = itemType
        this.jifenbang_rank = jifenbang_rank
        this.isShowCurrentItem=isShow
    }

}
