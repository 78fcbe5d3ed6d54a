/*
 * Builds the form fields of an address save and posts them through LocationApi.addLocation on an
 * I/O thread, then reports back on the main thread. Each outcome first hides the progress shown at
 * the start, then passes a success text or the error to the view.
 */
package app.location.presenter

import app.location.api.LocationApi
import app.location.view.AddOrChangeAddressView
import com.lornenex.baselib.http.HttpObserver
import com.lornenex.baselib.http.ResponseTransformers
import com.lornenex.baselib.http.RetrofitClient
import com.lornenex.baselib.mvp.presenter.impl.BasePresenter
import java.util.LinkedHashMap

/**
 * Saves the address picked on the map through the same endpoint as LocationPresenter.
 */
class AddOrChangeAddressPresenter : BasePresenter<AddOrChangeAddressView>() {

    fun saveAddress(uid: String, locationInfo: String, address: String?, lng: String, lat: String,
                    province: String?, city: String?, district: String?, street: String?) {
        view.showProgress()
        // A LinkedHashMap keeps the fields in insertion order. Nullable address parts are sent as
        // empty strings, so every key is posted.
        val map = LinkedHashMap<String, String>()
        map["uid"] = uid
        map["location_address"] = locationInfo
        map["address"] = address ?: ""
        map["lng"] = lng
        map["lat"] = lat
        map["province"] = province ?: ""
        map["city"] = city ?: ""
        map["district"] = district ?: ""
        map["street"] = street ?: ""

        mCompositeDisposable.add(RetrofitClient.getInstance().createService(LocationApi::class.java)
                .addLocation(map)
                .compose(ResponseTransformers.ioMainTransformer())
                .compose(ResponseTransformers.handleResponse())
                .subscribeWith(object : HttpObserver<Any>(context, false) {
                    // A success with data shows a fixed confirmation text rather than anything
                    // from the response, whose body is typed Any and not read.
                    override fun onSuccess(rsp: Any?) {
                        view.hideProgress()
                        view.onAddressSubmitted("保存成功")
                    }

                    // A save answers success without data: the server's message is shown.
                    override fun onEmptyData(emptyData: String?) {
                        view.hideProgress()
                        view.onAddressSubmitted(emptyData ?: "")
                    }

                    override fun onFailure(msg: String?) {
                        view.hideProgress()
                        view.showError(msg ?: "")
                    }
                })
        )
    }
}
