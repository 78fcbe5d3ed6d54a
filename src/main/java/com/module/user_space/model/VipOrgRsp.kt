/*
 * Wraps a list of VipOrg entries, which stays null unless it is set.
 */
package com.module.user_space.model

data class VipOrgRsp (
        var list_data : List<VipOrg>? = null
) {
}
