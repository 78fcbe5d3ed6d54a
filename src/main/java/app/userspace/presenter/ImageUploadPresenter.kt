/*
 * Uploads a certificate image with text fields as one multipart request and tells the view when it
 * went through. Each string parameter becomes a text/plain part keyed by its map key, and the file
 * becomes an image part. Both go to addAuth, then through the same thread switch and response
 * handling, with the subscription held in mCompositeDisposable.
 */
package app.userspace.presenter

import user.space.api.UserSpaceApi
import com.lornenex.baselib.http.HttpObserver
import com.lornenex.baselib.http.ResponseTransformers
import com.lornenex.baselib.http.RetrofitClient
import com.lornenex.baselib.mvp.presenter.impl.BasePresenter
import user.space.view.UploadView
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * @Describe 图片上传接口
 **/
class ImageUploadPresenter : BasePresenter<UploadView>() {

    fun uploadCertificate(isRefresh: Boolean ,params: Map<String, String>, file: File) {
        if (isRefresh)
        view.showProgress()
        // Keys are kept as given, so each becomes a part name in the request; an empty params map
        // sends only the file part.
        val partParams = mutableMapOf<String, RequestBody>()
        params.entries.forEach {
            val key = it.key
            val value = RequestBody.create(MediaType.parse("text/plain"),it.value)
            partParams[key] = value
        }
        val registerReq = RequestBody.create(MediaType.parse("image/*"),file)
        //表单字段名要和接口中的字段保持一致
        val registerFile = MultipartBody.Part.createFormData("renzheng_pic",file.name,registerReq)

        mCompositeDisposable.add(RetrofitClient
            .getInstance().createService(UserSpaceApi::class.java)
            .addAuth(partParams,registerFile)
            .compose(ResponseTransformers.ioMainTransformer())
            .compose(ResponseTransformers.handleResponse())
            .subscribeWith(object : HttpObserver<Any>(context){
                override fun onSuccess(t: Any?) {
                    view.hideProgress()
                    if (t != null){
                        view.onUploadSuccess()
                    }
                }

                // An empty response is treated the same as a non-null result, and both call
                // onUploadSuccess.
                override fun onEmptyData(tag: String?) {
                    super.onEmptyData(tag)
                    view.hideProgress()
                    view.onUploadSuccess()
                }

                // On failure the only effect is that progress is hidden.
                override fun onFailure(message: String?) {
                    view.hideProgress()
                }

            }))
    }
}
