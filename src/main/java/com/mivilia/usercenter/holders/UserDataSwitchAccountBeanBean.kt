/*
 * Holds account-switch data for one user; every field is nullable.
 */
package com.mivilia.usercenter.holders

data class UserDataSwitchAccountBeanBean(
        val login_status: String?,
        val realname: String?,
        val touxiang: String?,
        val user_number: String?,
        val user_number_name: String?,
        val verify_token: String?
)
