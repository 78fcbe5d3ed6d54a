package com.h.appointment.widget.viewpager

/**
 * The page index that a tab bar and its ViewPager share, so each listener can tell a change the
 * other side already made.
 */
class CurPosition(var position: Int = 0)
