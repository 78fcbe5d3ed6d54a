/*
 * Wraps a single nullable order number in a data class.
 */
package com.module.hunanreg

data class HNPostRsp(
    val order_number: String?
)
