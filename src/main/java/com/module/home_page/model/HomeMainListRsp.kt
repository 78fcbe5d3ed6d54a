package com.module.home_page.model

/**
 * @content: 首页列表数据
 */
data class HomeMainListRsp(
    var info: Info? = null,
    var list_data: MutableList<Data>? = null
)
