/*
 * Holds one skill-level row decoded from the server: action id, code and text for three roles,
 * names, an icon and an optional Sub, shaped as a top-level item for the expandable multi-type
 * list adapter.
 */
package com.module.user_space.model

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

data class SkillLevelList(
    var coach_space_action: String?,
    var coach_space_action_id: String?,
    var coach_space_action_text: String?,
    var jidi_short_name: String?,
    var jigou_space_action: String?,
    var jigou_space_action_id: String?,
    var jigou_space_action_text: String?,
    var kaoguan_realname: String?,
    var space_action: String?,
    var space_action_id: String?,
    var space_action_text: String?,
    val jigou_list: MutableList<ClubListItBean>?,
    var sub: Sub?,
    var zanzhu_ico: String?,
    var zs_dengji_en: String?,
    var zs_id: String?,
    var zs_realname: String?
) : AbstractExpandableItem<Sub>(), MultiItemEntity {
    /**
     * Level 0 marks every row as top level.
     */
    override fun getLevel(): Int {
        return 0
    }

    /**
     * All rows share view type 0.
     */
    override fun getItemType(): Int {
        return 0
    }
}
