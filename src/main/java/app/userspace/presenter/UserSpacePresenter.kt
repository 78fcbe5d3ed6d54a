/*
 * Sends user-space requests through UserSpaceApi and reports each outcome to an OrgAddView. Every
 * public method follows the same path: it optionally shows progress, builds a service from
 * RetrofitClient, passes the call through ResponseTransformers.ioMainTransformer and
 * handleResponse, and subscribes an HttpObserver whose callbacks hide progress and call one view
 * method. Calls that add, delete or upload treat the empty-data callback as success. List loads
 * give empty and failure their own view callbacks. Upload methods first turn the string map and
 * the files into multipart parts, and every subscription is added to mCompositeDisposable, which
 * comes from BasePresenter.
 */
package app.userspace.presenter

import com.lornenex.baselib.http.HttpObserver
import com.lornenex.baselib.http.ResponseTransformers
import com.lornenex.baselib.http.RetrofitClient
import com.lornenex.baselib.mvp.presenter.impl.BasePresenter
import com.module.user_space.model.CoachListRsp
import com.module.user_space.model.CourseListRsp
import com.module.user_space.model.OrgAuthListRsp
import com.module.user_space.model.OrgPicListRsp
import com.module.user_space.model.OrgVideoListRsp
import user.space.view.OrgAddView
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import user.space.api.UserSpaceApi
import java.io.File

/**
 * The view and mCompositeDisposable are inherited from BasePresenter; each callback reads view at
 * the moment it runs, not at the moment the request was started.
 */
class UserSpacePresenter : BasePresenter<OrgAddView>() {

    /**
     * Posts map through addUserMy and calls onAddUserMySuccess when a non-null payload or empty
     * data arrives. With show false no progress is shown, yet every callback still calls
     * hideProgress, so the view's hideProgress has to cope with being called when nothing is
     * showing.
     */
    fun loadUserProfile(show: Boolean, map: Map<String, String>) {
        if (show) view.showProgress()
        // Adding the subscription to mCompositeDisposable keeps it with the presenter's other
        // requests, so it can be disposed together with them.
        mCompositeDisposable.add(
            RetrofitClient.getInstance().createService(UserSpaceApi::class.java).addUserMy(map)
                .compose(ResponseTransformers.ioMainTransformer())
                .compose(ResponseTransformers.handleResponse())
                .subscribeWith(object : HttpObserver<Any>(this.context){
                    // Only non-null data triggers onAddUserMySuccess; a null payload just hides
                    // progress and the view hears nothing more.
                    override fun onSuccess(data: Any?) {
                        view.hideProgress()
                        data?.let { view.onAddUserMySuccess() }
                    }

                    // An empty response counts as success here: the base handling in super runs
                    // first, then progress is hidden and onAddUserMySuccess is called, the same as
                    // for a non-null payload.
                    override fun onEmptyData(unknownError: String?) {
                        super.onEmptyData(unknownError)
                        view.hideProgress()
                        view.onAddUserMySuccess()
                    }

                    // A failure only hides progress; msg is not passed on, and no view method is
                    // called for it.
                    override fun onFailure(msg: String?) {
                        view.hideProgress()
                    }
                })
        )
    }

    /**
     * Sends map through deleteHonor and reports onDeleteHonorSuccess; the callbacks behave the
     * same way as in loadUserProfile, with empty data counted as success.
     */
    fun loadOrgProfile(show: Boolean, map: Map<String, String>) {
        if (show) view.showProgress()
        mCompositeDisposable.add(
            RetrofitClient.getInstance().createService(UserSpaceApi::class.java).deleteHonor(map)
                .compose(ResponseTransformers.ioMainTransformer())
                .compose(ResponseTransformers.handleResponse())
                .subscribeWith(object : HttpObserver<Any>(this.context){
                    override fun onSuccess(data: Any?) {
                        view.hideProgress()
                        data?.let { view.onDeleteHonorSuccess() }
                    }

                    override fun onEmptyData(unknownError: String?) {
                        super.onEmptyData(unknownError)
                        view.hideProgress()
                        view.onDeleteHonorSuccess()
                    }

                    override fun onFailure(msg: String?) {
                        view.hideProgress()
                    }
                })
        )
    }

    /**
     * Sends map through deleteUserMy and reports onDeleteUserMySuccess, treating a non-null
     * payload and empty data alike and only hiding progress on failure.
     */
    fun loadOrgDetail(show: Boolean, map: Map<String, String>) {
        if (show) view.showProgress()
        mCompositeDisposable.add(
            RetrofitClient.getInstance().createService(UserSpaceApi::class.java).deleteUserMy(map)
                .compose(ResponseTransformers.ioMainTransformer())
                .compose(ResponseTransformers.handleResponse())
                .subscribeWith(object : HttpObserver<Any>(this.context){
                    override fun onSuccess(data: Any?) {
                        view.hideProgress()
                        data?.let { view.onDeleteUserMySuccess() }
                    }

                    override fun onEmptyData(unknownError: String?) {
                        super.onEmptyData(unknownError)
                        view.hideProgress()
                        view.onDeleteUserMySuccess()
                    }

                    override fun onFailure(msg: String?) {
                        view.hideProgress()
                    }
                })
        )
    }

    /**
     * Fetches coaches through getCoachList and routes three outcomes to three view methods: a
     * non-null list goes to showCoachList, empty data to onCoachListEmpty and a failure to
     * onCoachListFailure.
     */
    fun loadCoachList(show: Boolean, map: Map<String, String>) {
        if (show) view.showProgress()
        mCompositeDisposable.add(
            RetrofitClient.getInstance().createService(UserSpaceApi::class.java).getCoachList(map)
                .compose(ResponseTransformers.ioMainTransformer())
                .compose(ResponseTransformers.handleResponse())
                .subscribeWith(object : HttpObserver<List<CoachListRsp>>(this.context){
                    override fun onSuccess(list: List<CoachListRsp>?) {
                        view.hideProgress()
                        list?.let { view.showCoachList(it) }
                    }

                    // Unlike the add and delete calls, super.onEmptyData is not called here, so
                    // the empty state is handled only by the view's onCoachListEmpty.
                    override fun onEmptyData(unKnownError: String?) {
                        view.hideProgress()
                        view.onCoachListEmpty()
                    }

                    // Progress is cleared before the failure callback, so the view's failure
                    // handler runs with no progress showing.
                    override fun onFailure(msg: String?) {
                        view.hideProgress()
                        view.onCoachListFailure()
                    }
                })
        )
    }

    /**
     * Fetches honor entries through getHonorList and maps them to showHonorList, onHonorListEmpty
     * or onHonorListFailure, in the same shape as loadCoachList.
     */
    fun loadOrgAuthList(show: Boolean, map: Map<String, String>) {
        if (show) view.showProgress()
        mCompositeDisposable.add(
            RetrofitClient.getInstance().createService(UserSpaceApi::class.java).getHonorList(map)
                .compose(ResponseTransformers.ioMainTransformer())
                .compose(ResponseTransformers.handleResponse())
                .subscribeWith(object : HttpObserver<List<OrgAuthListRsp>>(this.context){
                    override fun onSuccess(list: List<OrgAuthListRsp>?) {
                        view.hideProgress()
                        list?.let { view.showHonorList(it) }
                    }

                    override fun onEmptyData(unKnownError: String?) {
                        view.hideProgress()
                        view.onHonorListEmpty()
                    }

                    override fun onFailure(msg: String?) {
                        view.hideProgress()
                        view.onHonorListFailure()
                    }
                })
        )
    }

    /**
     * Fetches organisation pictures through getOrgPicList; a non-null list goes to showOrgPicList,
     * and the empty and failure cases each get their own view callback.
     */
    fun loadOrgPicList(show: Boolean, map: Map<String, String>) {
        if (show) view.showProgress()
        mCompositeDisposable.add(
            RetrofitClient.getInstance().createService(UserSpaceApi::class.java).getOrgPicList(map)
                .compose(ResponseTransformers.ioMainTransformer())
                .compose(ResponseTransformers.handleResponse())
                .subscribeWith(object : HttpObserver<List<OrgPicListRsp>>(this.context){
                    override fun onSuccess(list: List<OrgPicListRsp>?) {
                        view.hideProgress()
                        list?.let { view.showOrgPicList(it) }
                    }

                    override fun onEmptyData(unKnownError: String?) {
                        view.hideProgress()
                        view.onOrgPicListEmpty()
                    }

                    override fun onFailure(msg: String?) {
                        view.hideProgress()
                        view.onOrgPicListFailure()
                    }
                })
        )
    }

    /**
     * Uploads file together with the string fields in map through addHonor as one multipart
     * request, and reports onAddHonorSuccess on a non-null payload or empty data.
     */
    fun uploadOrgPic(show: Boolean, map: Map<String, String>, file: File) {
        if (show) view.showProgress()
        val dataMap = mutableMapOf<String, RequestBody>()
        for (entry in map.entries) {
            // Each string field becomes its own text/plain part keyed by the map key. For example,
            // the entry "type" to "1" gives dataMap["type"] holding the body "1". An empty map
            // sends the file part alone.
            dataMap[entry.key] = RequestBody.create(MediaType.parse("text/plain"), entry.value)
        }
        val requestFile = RequestBody.create(MediaType.parse("image/*"), file)
        val formData = MultipartBody.Part.createFormData("pic_file", file.name, requestFile)

        mCompositeDisposable.add(
            RetrofitClient.getInstance().createService(UserSpaceApi::class.java).addHonor(dataMap, formData)
                .compose(ResponseTransformers.ioMainTransformer())
                .compose(ResponseTransformers.handleResponse())
                .subscribeWith(object : HttpObserver<Any>(this.context){
                    override fun onSuccess(data: Any?) {
                        view.hideProgress()
                        data?.let { view.onAddHonorSuccess() }
                    }

                    // Empty data is treated as a completed upload: the base handling runs first,
                    // then progress is hidden and onAddHonorSuccess fires.
                    override fun onEmptyData(unKnownError: String?) {
                        super.onEmptyData(unKnownError)
                        view.hideProgress()
                        view.onAddHonorSuccess()
                    }

                    override fun onFailure(msg: String?) {
                        view.hideProgress()
                    }
                })
        )

    }

    /**
     * Sends map through deleteCourse and reports onDeleteCourseSuccess on a non-null payload or
     * empty data; a failure only hides progress.
     */
    fun loadOrgRecord(show: Boolean, map: Map<String, String>) {
        if (show) view.showProgress()
        mCompositeDisposable.add(
            RetrofitClient.getInstance().createService(UserSpaceApi::class.java).deleteCourse(map)
                .compose(ResponseTransformers.ioMainTransformer())
                .compose(ResponseTransformers.handleResponse())
                .subscribeWith(object : HttpObserver<Any>(this.context){
                    override fun onSuccess(data: Any?) {
                        view.hideProgress()
                        data?.let { view.onDeleteCourseSuccess() }
                    }

                    override fun onEmptyData(unKnownError: String?) {
                        super.onEmptyData(unKnownError)
                        view.hideProgress()
                        view.onDeleteCourseSuccess()
                    }

                    override fun onFailure(msg: String?) {
                        view.hideProgress()
                    }
                })
        )
    }

    /**
     * Fetches courses through getCourseList and maps the outcomes to showCourseList,
     * onCourseListEmpty or onCourseListFailure; super.onEmptyData is not called.
     */
    fun loadCourseList(show: Boolean, map: Map<String, String>) {
        if (show) view.showProgress()
        mCompositeDisposable.add(
            RetrofitClient.getInstance().createService(UserSpaceApi::class.java).getCourseList(map)
                .compose(ResponseTransformers.ioMainTransformer())
                .compose(ResponseTransformers.handleResponse())
                .subscribeWith(object : HttpObserver<List<CourseListRsp>>(this.context){
                    override fun onSuccess(list: List<CourseListRsp>?) {
                        view.hideProgress()
                        list?.let { view.showCourseList(it) }
                    }

                    override fun onEmptyData(unKnownError: String?) {
                        view.hideProgress()
                        view.onCourseListEmpty()
                    }

                    override fun onFailure(msg: String?) {
                        view.hideProgress()
                        view.onCourseListFailure()
                    }
                })
        )
    }

    /**
     * Sends map through deletePhoto and reports onDeletePhotoSuccess, counting empty data as
     * success like the other delete calls.
     */
    fun loadOrgStats(show: Boolean, map: Map<String, String>) {
        if (show) view.showProgress()
        mCompositeDisposable.add(
            RetrofitClient.getInstance().createService(UserSpaceApi::class.java).deletePhoto(map)
                .compose(ResponseTransformers.ioMainTransformer())
                .compose(ResponseTransformers.handleResponse())
                .subscribeWith(object : HttpObserver<Any>(this.context){
                    override fun onSuccess(data: Any?) {
                        view.hideProgress()
                        data?.let { view.onDeletePhotoSuccess() }
                    }

                    override fun onEmptyData(unKnownError: String?) {
                        super.onEmptyData(unKnownError)
                        view.hideProgress()
                        view.onDeletePhotoSuccess()
                    }

                    override fun onFailure(msg: String?) {
                        view.hideProgress()
                    }
                })
        )
    }

    fun uploadOrgCertificate(show: Boolean, map: Map<String, String>, file: File) {
        if (show) view.showProgress()
        val dataMap = mutableMapOf<String, RequestBody>()
        for (entry in map.entries) {
            dataMap[entry.key] = RequestBody.create(MediaType.parse("text/plain"), entry.value)
        }
        val requestFile = RequestBody.create(MediaType.parse("image/*"), file)
        val formData = MultipartBody.Part.createFormData("pic_file", file.name, requestFile)

        mCompositeDisposable.add(
            RetrofitClient.getInstance().createService(UserSpaceApi::class.java).addPhoto(dataMap, formData)
                .compose(ResponseTransformers.ioMainTransformer())
                .compose(ResponseTransformers.handleResponse())
                .subscribeWith(object : HttpObserver<Any>(this.context){
                    override fun onSuccess(data: Any?) {
                        view.hideProgress()
                        data?.let { view.onAddPhotoSuccess() }
                    }

                    override fun onEmptyData(unKnownError: String?) {
                        super.onEmptyData(unKnownError)
                        view.hideProgress()
                        view.onAddPhotoSuccess()
                    }

                    override fun onFailure(msg: String?) {
                        view.hideProgress()
                    }
                })
        )
    }


    /**
     * Sends the fields, a video and a cover image in one addVideoWithCover request, so both files
     * travel in the same multipart call. Success or empty data ends in onAddVideoSuccess.
     */
    fun uploadVideoAndPhoto(show: Boolean, map: Map<String, String>, videoFile: File, photoFile: File) {
        if (show) view.showProgress()
        val dataMap = mutableMapOf<String, RequestBody>()
        for (entry in map.entries) {
            dataMap[entry.key] = RequestBody.create(MediaType.parse("text/plain"), entry.value)
        }
        // The video body is labelled multipart/form-data rather than a video type and goes under
        // the field video. The cover below goes under pic, not the pic_file field used by the
        // single-image uploads.
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), videoFile)
        val videoData = MultipartBody.Part.createFormData("video", videoFile.name, requestFile)

        val requestPhotoFile = RequestBody.create(MediaType.parse("image/*"), photoFile)
        val picData = MultipartBody.Part.createFormData("pic", photoFile.name, requestPhotoFile)

        mCompositeDisposable.add(
            RetrofitClient.getInstance().createService(UserSpaceApi::class.java).addVideoWithCover(dataMap, videoData, picData)
                .compose(ResponseTransformers.ioMainTransformer())
                .compose(ResponseTransformers.handleResponse())
                .subscribeWith(object : HttpObserver<Any>(this.context){
                    override fun onSuccess(data: Any?) {
                        view.hideProgress()
                        data?.let { view.onAddVideoSuccess() }
                    }

                    override fun onEmptyData(unKnownError: String?) {
                        super.onEmptyData(unKnownError)
                        view.hideProgress()
                        view.onAddVideoSuccess()
                    }

                    override fun onFailure(msg: String?) {
                        view.hideProgress()
                    }
                })
        )
    }

    /**
     * Sends map through deleteVideo and reports onDeleteVideoSuccess on a non-null payload or
     * empty data; a failure only hides progress.
     */
    fun loadOrgSummary(show: Boolean, map: Map<String, String>) {
        if (show) view.showProgress()
        mCompositeDisposable.add(
            RetrofitClient.getInstance().createService(UserSpaceApi::class.java).deleteVideo(map)
                .compose(ResponseTransformers.ioMainTransformer())
                .compose(ResponseTransformers.handleResponse())
                .subscribeWith(object : HttpObserver<Any>(this.context){
                    override fun onSuccess(data: Any?) {
                        view.hideProgress()
                        data?.let { view.onDeleteVideoSuccess() }
                    }

                    override fun onEmptyData(unKnownError: String?) {
                        super.onEmptyData(unKnownError)
                        view.hideProgress()
                        view.onDeleteVideoSuccess()
                    }

                    override fun onFailure(msg: String?) {
                        view.hideProgress()
                    }
                })
        )
    }

    /**
     * Fetches a single OrgVideoListRsp object, not a list, through getOrgVideoList and passes a
     * non-null result to showOrgVideoList.
     */
    fun loadOrgVideoList(show: Boolean, map: Map<String, String>) {
        if (show) view.showProgress()
        mCompositeDisposable.add(
            RetrofitClient.getInstance().createService(UserSpaceApi::class.java).getOrgVideoList(map)
                .compose(ResponseTransformers.ioMainTransformer())
                .compose(ResponseTransformers.handleResponse())
                .subscribeWith(object : HttpObserver<OrgVideoListRsp>(this.context){
                    override fun onSuccess(list: OrgVideoListRsp?) {
                        view.hideProgress()
                        list?.let { view.showOrgVideoList(it) }
                    }

                    // Empty data and failure both end in onOrgVideoListUnavailable, so the view
                    // cannot tell them apart from the callback alone.
                    override fun onEmptyData(unKnownError: String?) {
                        view.hideProgress()
                        view.onOrgVideoListUnavailable()
                    }

                    override fun onFailure(msg: String?) {
                        view.hideProgress()
                        view.onOrgVideoListUnavailable()
                    }
                })
        )
    }

    /**
     * Uploads only a cover image through addVideoCover, using the field pic as uploadVideoAndPhoto
     * does. It reports the same onAddVideoSuccess, so the view gets one callback for both kinds of
     * upload.
     */
    fun uploadPhoto(show: Boolean, map: Map<String, String>, photoFile: File) {
        if (show) view.showProgress()
        val dataMap = mutableMapOf<String, RequestBody>()
        for (entry in map.entries) {
            dataMap[entry.key] = RequestBody.create(MediaType.parse("text/plain"), entry.value)
        }

        val requestPhotoFile = RequestBody.create(MediaType.parse("image/*"), photoFile)
        val picData = MultipartBody.Part.createFormData("pic", photoFile.name, requestPhotoFile)

        mCompositeDisposable.add(
            RetrofitClient.getInstance().createService(UserSpaceApi::class.java).addVideoCover(dataMap, picData)
                .compose(ResponseTransformers.ioMainTransformer())
                .compose(ResponseTransformers.handleResponse())
                .subscribeWith(object : HttpObserver<Any>(this.context){
                    override fun onSuccess(data: Any?) {
                        view.hideProgress()
                        data?.let { view.onAddVideoSuccess() }
                    }

                    // Empty data again counts as success: after the base handling, progress is
                    // hidden and onAddVideoSuccess is called.
                    override fun onEmptyData(unKnownError: String?) {
                        super.onEmptyData(unKnownError)
                        view.hideProgress()
                        view.onAddVideoSuccess()
                    }

                    // A failure only hides progress and calls no view method, so msg is not shown
                    // anywhere by this presenter.
                    override fun onFailure(msg: String?) {
                        view.hideProgress()
                    }
                })
        )
    }
}
