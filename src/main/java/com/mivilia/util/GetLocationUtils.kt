package com.mivilia.util

import android.app.Activity
import android.location.Geocoder
import com.lornenex.gdmap.bean.OrganizeAddressBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * The device's position for the web pages: the place's name (the geocoder's first address line,
 * "" when it has none) with latitude and longitude; null when no position can be had.
 */
class GetLocationUtils {

    fun getLocationPoiName(activity: Activity, callback: (OrganizeAddressBean?) -> Unit) {
        LocationHelper.getLocation(activity)
            .observeOn(Schedulers.io())
            .map { location ->
                val places = try {
                    Geocoder(activity, Locale.CHINA).getFromLocation(location.latitude, location.longitude, 1)
                } catch (e: Exception) {
                    null
                }
                OrganizeAddressBean().apply {
                    setAddress(places?.firstOrNull()?.getAddressLine(0) ?: "")
                    setLat(location.latitude.toString())
                    setLng(location.longitude.toString())
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(it) }, { callback(null) })
    }
}
