package com.module.user_space.model

/**
 * 模型名称
 */
data class TabItemBeanBean(
    val key: String?,
    val key_name: String?
)
