package com.module.user_space.ui.activity.add_or_change_address

import com.lornenex.baselib.common.bean.BaseBean

/**
 * Response body for saving an organization address; isSuccess reports the outcome.
 */
data class AddOrChangeOrganizeAddressBean(val isSuccess:Boolean): BaseBean()
