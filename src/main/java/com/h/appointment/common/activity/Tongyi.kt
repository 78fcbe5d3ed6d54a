/*
 * Event posted by TextInfoActivity: isTrue is true for tongyi and false for close.
 */
package com.h.appointment.common.activity

class Tongyi(val isTrue: Boolean)
