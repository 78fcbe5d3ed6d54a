/*
 * Pairs a SignPackage with a UserData, each defaulting to a fresh instance.
 */
package com.module.user_space.model

data class SpaceUserDataRsp(
        //会员信息
        var signPackage: SignPackage = SignPackage(),
        var user_data: UserData = UserData()
)
