package com.mivilia.teenagers.career

import com.mivilia.bean.BaseBean

/**
 *Describe : 青少年 生涯 请求数据 bean
 */
val TEENAGERS_CAREER_DATA_LIST_ITEM_TYPE = 0x110 //每一项数据类
val TEENAGERS_CAREER_DATA_TOP_DATA_TYPE = 0x111 //顶部数据部分类型

data class TeenagersCareerBean(
    val user_data : TeenagersUserDataBean?,//用户数据
    val list_data : MutableList<TeenagersListItemDataBean>? //动态列表
) : BaseBean()
