/*
 * Wraps a plain title as a tab entry for the flyco tab layout, with 0 for both icons.
 */
package com.h.appointment.coach.fragment

import com.flyco.tablayout.listener.CustomTabEntity

class CustomTabEntityImpl(private val name: String) : CustomTabEntity {

    override fun getTabTitle(): String = name

    override fun getTabSelectedIcon(): Int = 0

    override fun getTabUnselectedIcon(): Int = 0
}
