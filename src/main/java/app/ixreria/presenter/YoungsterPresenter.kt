/*
 * Runs the YoungsterApi requests and reports the results to the attached YoungsterView. Each
 * public method takes the same path. It shows progress when asked, builds the service from the
 * shared RetrofitClient, pipes the call through ioMainTransformer and then handleResponse, and
 * subscribes an HttpObserver whose callbacks hide progress and hand data to the view. Every
 * subscription goes into the inherited mCompositeDisposable, so its lifetime follows whatever
 * BasePresenter does with that container. The two save methods first turn the form map and the
 * avatar file into multipart parts.
 */
package app.ixreria.presenter

import com.lornenex.baselib.http.BaseResponse
import com.lornenex.baselib.http.HttpObserver
import com.lornenex.baselib.http.RetrofitClient
import com.lornenex.baselib.http.ResponseTransformers
import com.lornenex.baselib.mvp.presenter.impl.BasePresenter
import com.module.ixreria.model.CityRsp
import com.module.ixreria.model.NationalityRsp
import com.module.ixreria.model.ProvinceRsp
import com.module.ixreria.model.TopPicRsp
import com.module.ixreria.model.YoungsterRegisterSaveRsp

import app.ixreria.api.YoungsterApi
import app.ixreria.view.YoungsterView

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import java.io.File
import java.util.LinkedHashMap

class YoungsterPresenter : BasePresenter<YoungsterView>(){

    /**
     * Requests cities with the caller's form fields and passes a non-null CityRsp to showCities.
     * hideProgress runs on success, empty data and failure even when show was false, so the view
     * must accept a hide without a matching show.
     */
    fun fetchCities(show: Boolean, map: Map<String, String>) {
        if (show) {
            v.showProgress()
        }
        val observable = RetrofitClient.getInstance().createService(YoungsterApi::class.java)
            .getCity(map)
            .compose<BaseResponse<CityRsp>>(ResponseTransformers.ioMainTransformer<BaseResponse<CityRsp>>())
            .compose<CityRsp>(ResponseTransformers.handleResponse<CityRsp>())
        // subscribeWith returns the observer itself, which is a Disposable, and that is what
        // allows it to be added to the composite container.
        this.mCompositeDisposable.add(observable.subscribeWith(object : HttpObserver<CityRsp>(context) {
            protected override fun onSuccess(rsp: CityRsp?) {
                v.hideProgress()
                // A success with a null payload only hides progress, and the view receives no data
                // call.
                if (rsp != null) {
                    v.showCities(rsp)
                }
            }

            // Empty data keeps the base handling through super before hiding progress, and the
            // city list is left unchanged.
            protected override fun onEmptyData(msg: String?) {
                super.onEmptyData(msg)
                v.hideProgress()
            }

            // This does not call super, unlike onEmptyData, so whatever the base onFailure does is
            // not run for this request.
            protected override fun onFailure(msg: String?) {
                v.hideProgress()
            }
        }))
    }


    /**
     * Same flow as fetchCities, but for the foreign nationality list, which is delivered to
     * showNationalities.
     */
    fun fetchNationalities(show: Boolean, map: Map<String, String>) {
        if (show) {
            v.showProgress()
        }
        val observable = RetrofitClient.getInstance().createService(YoungsterApi::class.java)
            .getForeignNationality(map)
            .compose<BaseResponse<NationalityRsp>>(ResponseTransformers.ioMainTransformer<BaseResponse<NationalityRsp>>())
            .compose<NationalityRsp>(ResponseTransformers.handleResponse<NationalityRsp>())
        this.mCompositeDisposable.add(observable.subscribeWith(object : HttpObserver<NationalityRsp>(context) {
            protected override fun onSuccess(rsp: NationalityRsp?) {
                v.hideProgress()
                if (rsp != null) {
                    v.showNationalities(rsp)
                }
            }

            protected override fun onEmptyData(msg: String?) {
                super.onEmptyData(msg)
                v.hideProgress()
            }

            protected override fun onFailure(msg: String?) {
                v.hideProgress()
            }
        }))
    }

    /**
     * Unlike the fetch methods, both a non-null success and an empty-data reply count as sent
     * here, so onEmailCodeSent fires in either case.
     */
    fun sendEmailCode(show: Boolean, map: Map<String, String>) {
        if (show) {
            v.showProgress()
        }

        val observable = RetrofitClient.getInstance().createService(YoungsterApi::class.java)
            .sendRegisterEmailCode(map)
            .compose<BaseResponse<Any>>(ResponseTransformers.ioMainTransformer<BaseResponse<Any>>())
            .compose<Any>(ResponseTransformers.handleResponse<Any>())
        this.mCompositeDisposable.add(observable.subscribeWith(object : HttpObserver<Any>(context) {
            protected override fun onSuccess(rsp: Any?) {
                v.hideProgress()
                // A success whose payload is null triggers no view callback at all, while empty
                // data still does.
                if (rsp != null) {
                    v.onEmailCodeSent()
                }
            }

            protected override fun onEmptyData(msg: String?) {
                super.onEmptyData(msg)
                v.hideProgress()
                v.onEmailCodeSent()
            }

            protected override fun onFailure(msg: String?) {
                v.hideProgress()
            }
        }))
    }

    /**
     * Requests provinces and passes a non-null ProvinceRsp to showProvinces; the other outcomes
     * only hide progress.
     */
    fun fetchProvinces(show: Boolean, map: Map<String, String>) {
        if (show) {
            v.showProgress()
        }
        val observable = RetrofitClient.getInstance().createService(YoungsterApi::class.java)
            .getProvince(map)
            .compose<BaseResponse<ProvinceRsp>>(ResponseTransformers.ioMainTransformer<BaseResponse<ProvinceRsp>>())
            .compose<ProvinceRsp>(ResponseTransformers.handleResponse<ProvinceRsp>())
        this.mCompositeDisposable.add(observable.subscribeWith(object : HttpObserver<ProvinceRsp>(context) {
            protected override fun onSuccess(rsp: ProvinceRsp?) {
                v.hideProgress()
                if (rsp != null) {
                    v.showProvinces(rsp)
                }
            }

            protected override fun onEmptyData(msg: String?) {
                super.onEmptyData(msg)
                v.hideProgress()
            }

            protected override fun onFailure(msg: String?) {
                v.hideProgress()
            }
        }))
    }

    /**
     * Handled like sendEmailCode: a success with a payload and an empty-data reply both call
     * onCaptchaFetched, and no payload is handed to the view.
     */
    fun fetchCaptcha(show: Boolean, map: Map<String, String>) {
        if (show) {
            v.showProgress()
        }
        val observable = RetrofitClient.getInstance().createService(YoungsterApi::class.java)
            .getCaptcha(map)
            .compose<BaseResponse<Any>>(ResponseTransformers.ioMainTransformer<BaseResponse<Any>>())
            .compose<Any>(ResponseTransformers.handleResponse<Any>())
        this.mCompositeDisposable.add(observable.subscribeWith(object : HttpObserver<Any>(context) {
            protected override fun onSuccess(rsp: Any?) {
                v.hideProgress()
                if (rsp != null) {
                    v.onCaptchaFetched()
                }
            }

            protected override fun onEmptyData(msg: String?) {
                super.onEmptyData(msg)
                v.hideProgress()
                v.onCaptchaFetched()
            }

            protected override fun onFailure(msg: String?) {
                v.hideProgress()
            }
        }))
    }


    /**
     * Loads the top picture list and passes a non-null list to showTopPics; empty data and failure
     * only hide progress.
     */
    fun fetchTopPics(show: Boolean, map: Map<String, String>) {
        if (show) {
            v.showProgress()
        }
        val observable = RetrofitClient.getInstance().createService(YoungsterApi::class.java)
            .getTopPics(map)
            .compose<BaseResponse<List<TopPicRsp>>>(ResponseTransformers.ioMainTransformer<BaseResponse<List<TopPicRsp>>>())
            .compose<List<TopPicRsp>>(ResponseTransformers.handleResponse<List<TopPicRsp>>())
        this.mCompositeDisposable.add(observable.subscribeWith(object : HttpObserver<List<TopPicRsp>>(context) {
            protected override fun onSuccess(rsp: List<TopPicRsp>?) {
                v.hideProgress()
                if (rsp != null) {
                    v.showTopPics(rsp)
                }
            }

            protected override fun onEmptyData(msg: String?) {
                super.onEmptyData(msg)
                v.hideProgress()
            }

            protected override fun onFailure(msg: String?) {
                v.hideProgress()
            }
        }))
    }

    /**
     * Posts the form fields plus the avatar to the foreign add action. The parts are built exactly
     * as in saveYoungster.
     */
    fun saveForeignYoungster(
        show: Boolean,
        map: Map<String, String>,
        avatarFile: File
    ) {
        if (show) {
            v.showProgress()
        }
        // Every form field goes as a text/plain part, the avatar as an image part.
        val partMap = LinkedHashMap<String, RequestBody>()
        // LinkedHashMap keeps insertion order, so parts follow the iteration order of the caller's
        // map. For example, {name=A, age=9} gives a name part, then an age part, then the avatar
        // part.
        for ((key, value) in map) {
            partMap[key] = RequestBody.create(MediaType.parse("text/plain"), value)
        }
        // OkHttp streams the file when the request body is written, so avatarFile must still exist
        // and be readable at that time, not only while this method runs.
        val requestFile = RequestBody.create(MediaType.parse("image/*"), avatarFile)

        // The avatar goes under the form field touxiang, with the file's own name as the filename,
        // for example avatar.jpg.
        val body =
            MultipartBody.Part.createFormData("touxiang", avatarFile.getName(), requestFile)
        val retrofit = RetrofitClient.getInstance().createService(YoungsterApi::class.java)
        val observable = retrofit
            .saveForeignYoungster(partMap, body)
            .compose<BaseResponse<YoungsterRegisterSaveRsp>>(ResponseTransformers.ioMainTransformer<BaseResponse<YoungsterRegisterSaveRsp>>())
            .compose<YoungsterRegisterSaveRsp>(ResponseTransformers.handleResponse<YoungsterRegisterSaveRsp>())
        this.mCompositeDisposable.add(observable.subscribeWith(object :
            HttpObserver<YoungsterRegisterSaveRsp>(context) {
            // A non-null save response goes to onSaveSuccess; empty data and failure only hide
            // progress, so the view gets no result for them.
            protected override fun onSuccess(rsp: YoungsterRegisterSaveRsp?) {
                v.hideProgress()
                if (rsp != null) {
                    v.onSaveSuccess(rsp)
                }
            }

            protected override fun onEmptyData(msg: String?) {
                super.onEmptyData(msg)
                v.hideProgress()
            }

            protected override fun onFailure(msg: String?) {
                v.hideProgress()
            }
        }))
    }


    /**
     * Same part building and callbacks as saveForeignYoungster, but this method posts to the
     * qingshaonian_add_action endpoint.
     */
    fun saveYoungster(
        show: Boolean,
        map: Map<String, String>,
        avatarFile: File
    ) {
        if (show) {
            v.showProgress()
        }
        // Every form field goes as a text/plain part, the avatar as an image part.
        val partMap = LinkedHashMap<String, RequestBody>()
        for ((key, value) in map) {
            partMap[key] = RequestBody.create(MediaType.parse("text/plain"), value)
        }
        val requestFile = RequestBody.create(MediaType.parse("image/*"), avatarFile)

        val body =
            MultipartBody.Part.createFormData("touxiang", avatarFile.getName(), requestFile)
        val retrofit = RetrofitClient.getInstance().createService(YoungsterApi::class.java)
        val observable = retrofit
            .saveYoungster(partMap, body)
            .compose<BaseResponse<YoungsterRegisterSaveRsp>>(ResponseTransformers.ioMainTransformer<BaseResponse<YoungsterRegisterSaveRsp>>())
            .compose<YoungsterRegisterSaveRsp>(ResponseTransformers.handleResponse<YoungsterRegisterSaveRsp>())
        this.mCompositeDisposable.add(observable.subscribeWith(object :
            HttpObserver<YoungsterRegisterSaveRsp>(context) {
            protected override fun onSuccess(rsp: YoungsterRegisterSaveRsp?) {
                v.hideProgress()
                if (rsp != null) {
                    v.onSaveSuccess(rsp)
                }
            }

            protected override fun onEmptyData(msg: String?) {
                super.onEmptyData(msg)
                v.hideProgress()
            }

            protected override fun onFailure(msg: String?) {
                v.hideProgress()
            }
        }))
    }
}
