/*
 * Holds one unit's id, logo and name, all nullable, with no defaults.
 */
package com.module.user_space.model

data class OrgData (

    var unit_id: String?,

    var unit_logo: String?,

    var unit_name :String?


)
