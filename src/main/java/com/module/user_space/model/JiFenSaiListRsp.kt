package com.module.user_space.model

/**
 * 个人积分赛事列表
 */
data class JiFenSaiListRsp(
    var list_data: List<JIFenListData>?,
    var user_data: UserDataJIfen?,
    var group_data: List<TabItemBeanBean>?,
    val list: List<HnGroupBeanBean>?,
    val action_data: ActionDataBean?
)
