/*
 * Response model where signPackage defaults to a new SignPackage, while list and rank must be
 * passed.
 */
package com.module.user_space.model

data class AthletesListRsp(
    var signPackage: SignPackage = SignPackage(),
    var list: List<AthLetesList>?,
    var rank: List<Rank>?)
