package com.module.ixreria.model

import java.io.Serializable

// 少儿顶部图
data class TopPicRsp(
        var ad_action: String? = null,
        var ad_action_id: String? = null,
        var ad_action_text: String? = null,
        var ad_file: String? = null, // 顶部主图
        var ad_file_iphone4: String? = null, // ios主图
        var ad_file_iphone5: String? = null, // ios主图
        var ad_height: String? = null,
        var ad_id: String? = null,
        var ad_is_close: String? = null, // 是否是允许关闭的轮播图 1-是 0-否
        var ad_jifenbang_type: String? = null, // 如果是积分榜的广告，则填写积分榜的类型 1-积分榜 2 小目标排行榜 3 自律圈
        var ad_logo: String? = null, // 顶部图标
        var ad_show_type: String? = null, // 顶部主图类型 0-主图 1-充值卡
        var ad_url: String? = null,
        var ad_width: String? = null,

        var is_neice :String? =null, // 0-需要点激活按钮 1-不需要点按钮
        var jiance_code :String? =null, // 体测码
        var gcct_member_price :String? =null,  // 会员价
        var gcct_member_price_en :String? =null,
        var gcct_member_rights : String? = null,
) : Serializable
