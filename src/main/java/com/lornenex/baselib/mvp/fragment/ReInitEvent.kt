/*
 * Marker event with no data; the base fragment answers it by calling reInit.
 */
package com.lornenex.baselib.mvp.fragment

class ReInitEvent  {
}
