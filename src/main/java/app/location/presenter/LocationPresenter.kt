/*
 * Saves a picked location to the server through LocationApi.addLocation and only manages the
 * progress indicator around the call. The response, typed Any, is never read, and no result
 * reaches MapView.
 */
package app.location.presenter

import app.location.api.LocationApi
import com.lornenex.baselib.http.HttpObserver
import com.lornenex.baselib.http.ResponseTransformers
import com.lornenex.baselib.http.RetrofitClient
import com.lornenex.baselib.mvp.presenter.impl.BasePresenter
import app.location.view.MapView
import java.util.LinkedHashMap

class LocationPresenter : BasePresenter<MapView>() {

    /**
     * Progress is always shown, with no flag as in the other presenters. Because the map is a
     * LinkedHashMap, the fields are form-encoded in insertion order.
     */
    fun saveLocation(uid: String, latitude: Double, longitude: Double, strLocation: String, strLocationInfo: String, poiName: String) {
        view.showProgress()
        val map = LinkedHashMap<String, String>()
        map["uid"] = uid
        map["location_address"] = strLocationInfo
        map["address"] = strLocation
        // Coordinates are sent as Double text, with lng before lat: 120.15 becomes "120.15", while
        // 0.00001 becomes "1.0E-5".
        map["lng"] = longitude.toString()
        map["lat"] = latitude.toString()

        mCompositeDisposable.add(RetrofitClient.getInstance().createService(LocationApi::class.java)
                .addLocation(map)
                .compose(ResponseTransformers.ioMainTransformer())
                .compose(ResponseTransformers.handleResponse())
                .subscribeWith(object : HttpObserver<Any>(context) {
                    override fun onSuccess(rsp: Any?) {
                        view.hideProgress()
                    }

                    override fun onFailure(msg: String?) {
                        view.hideProgress()
                    }

                    // Success, failure and empty data all end the same way, by hiding progress.
                    override fun onEmptyData(emptyData: String?) {
                        super.onEmptyData(emptyData)
                        view.hideProgress()
                    }
                })
        )
    }
}
