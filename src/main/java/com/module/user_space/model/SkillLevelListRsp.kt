/*
 * Page response carrying skill-level rows with title, banner, SignPackage and units.
 */
package com.module.user_space.model

data class SkillLevelListRsp(
    var list_data:MutableList<SkillLevelList>?,
    var page_title: String?,
    var top_banner: String?,
    var signPackage:SignPackage?,
    var unit:MutableList<Unit>?
)
