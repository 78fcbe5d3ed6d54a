/*
 * Order number result; its property name is the JSON key.
 */
package com.h.appointment.bean

data class SubmitBean(
    val order_number: String
)
