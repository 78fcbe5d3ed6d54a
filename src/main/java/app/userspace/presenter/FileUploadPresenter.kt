/*
 * Sends multipart uploads through UserSpaceApi and reports them to an UploadView2: either a single
 * picture, or a video with a cover picture. Both methods optionally show progress and turn the
 * caller's string map into text/plain parts. They then wrap each file as a named form-data part
 * and subscribe through the library's response transformers. The subscription goes into the
 * presenter's composite so it is disposed along with the others.
 */
package app.userspace.presenter

import user.space.api.UserSpaceApi
import com.lornenex.baselib.http.HttpObserver
import com.lornenex.baselib.http.ResponseTransformers
import com.lornenex.baselib.http.RetrofitClient
import com.lornenex.baselib.mvp.presenter.impl.BasePresenter
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import user.space.view.UploadView2
import java.io.File
import java.util.LinkedHashMap

class FileUploadPresenter : BasePresenter<UploadView2>() {
    fun uploadPicture(loading: Boolean, map: Map<String, String>, file: File) {
        // hideProgress runs in every callback below even when loading is false, so the view must
        // accept a hide with no matching show.
        if (loading) {
            v.showProgress()
        }
        // plain form fields are sent as text/plain parts
        val fileMap: MutableMap<String, RequestBody> = LinkedHashMap()
        for ((key, value) in map) {
            fileMap[key] = RequestBody.create(MediaType.parse("text/plain"), value)
        }

        val pictureBody = RequestBody.create(MediaType.parse("image/*"), file)
        // The server receives the image under the form field pic_file, and the part's filename is
        // the file's own name, not its path.
        val picture = MultipartBody.Part.createFormData("pic_file", file.name, pictureBody)

        mCompositeDisposable.add(
            RetrofitClient.getInstance().createService(UserSpaceApi::class.java)
                .uploadPhoto(fileMap, picture)
                .compose(ResponseTransformers.ioMainTransformer())
                .compose(ResponseTransformers.handleResponse())
                .subscribeWith(object : HttpObserver<Any>(context) {
                    override fun onSuccess(beanList: Any?) {
                        v.hideProgress()
                        if (beanList != null) {
                            v.showPictureUploaded()
                        }
                    }

                    override fun onFailure(msg: String?) {
                        v.hideProgress()
                    }

                    // An empty-data response counts as a finished upload, just like a non-null
                    // success, while failure only hides progress and reports nothing else to the
                    // view.
                    override fun onEmptyData(msg: String?) {
                        super.onEmptyData(msg)
                        v.hideProgress()
                        v.showPictureUploaded()
                    }
                }))
    }

    fun uploadVideoWithPic(loading: Boolean, map: Map<String, String>, videoFile: File, pic: File) {
        if (loading) {
            v.showProgress()
        }
        // plain form fields are sent as text/plain parts
        val fileMap: MutableMap<String, RequestBody> = LinkedHashMap()
        for ((key, value) in map) {
            fileMap[key] = RequestBody.create(MediaType.parse("text/plain"), value)
        }

        // The video part is typed multipart/form-data rather than a video type and is sent under
        // the field video; the cover goes under pic, not pic_file as in uploadPicture.
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), videoFile)
        val fileVideo = MultipartBody.Part.createFormData("video", videoFile.name, requestFile)

        val pictureBody = RequestBody.create(MediaType.parse("image/*"), pic)
        val picture = MultipartBody.Part.createFormData("pic", pic.name, pictureBody)

        mCompositeDisposable.add(
            RetrofitClient.getInstance().createService(UserSpaceApi::class.java)
                .addVideoWithFilePic(fileMap, fileVideo, picture)
                .compose(ResponseTransformers.ioMainTransformer())
                .compose(ResponseTransformers.handleResponse())
                .subscribeWith(object : HttpObserver<Any>(context) {
                    override fun onFailure(msg: String?) {
                        v.hideProgress()
                    }

                    // As in uploadPicture, empty data is reported as a completed upload through
                    // showVideoUploaded.
                    override fun onEmptyData(msg: String?) {
                        super.onEmptyData(msg)
                        v.hideProgress()
                        v.showVideoUploaded()
                    }

                    override fun onSuccess(beanList: Any?) {
                        v.hideProgress()
                        if (beanList != null) {
                            v.showVideoUploaded()
                        }
                    }
                }))
    }
}
