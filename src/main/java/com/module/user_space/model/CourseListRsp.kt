package com.module.user_space.model

/**
 * 课程链表 元素
 * */
data class CourseListRsp(
    var kecheng_detail_wap_url: String?=null,
    var kecheng_id: String? =null,
    var kecheng_name: String? =null,
    var kecheng_pic: String? =null,
    var kecheng_price: String? =null,
    var isSelect:Boolean = false,
)
