/*
 * Loads and deletes a user's photos and videos for a VideoPhotoView, with each public method
 * sending one request through UserSpaceApi. Every request takes the same path: it may show
 * progress, passes the observable through ResponseTransformers.ioMainTransformer and then
 * handleResponse, and subscribes an HttpObserver whose onSuccess, onEmptyData or onFailure
 * callback turns the outcome into view calls. Each subscription is added to the base presenter's
 * shared mCompositeDisposable. Every outcome calls hideProgress even when loading was false, so
 * the view must accept a hide with no matching show.
 */
package app.userspace.presenter

import com.lornenex.baselib.http.HttpObserver
import com.lornenex.baselib.http.ResponseTransformers
import com.lornenex.baselib.http.RetrofitClient
import com.lornenex.baselib.mvp.presenter.impl.BasePresenter
import com.module.user_space.model.PhotoListRsp
import com.module.user_space.model.VideoListRsp
import user.space.api.UserSpaceApi
import user.space.view.VideoPhotoView

class UserSpaceMediaPresenter : BasePresenter<VideoPhotoView>() {


    /**
     * With loading=false nothing is shown before the request, but the callbacks still call
     * hideProgress. The params go to getPhotoList unchanged.
     */
    fun fetchPhotoList(loading: Boolean, params: Map<String, String>) {
        if (loading)
            view.showProgress()
        mCompositeDisposable.add(RetrofitClient.getInstance().createService(UserSpaceApi::class.java)
            .getPhotoList(params)
            .compose(ResponseTransformers.ioMainTransformer())
            .compose(ResponseTransformers.handleResponse())
            .subscribeWith(object : HttpObserver<PhotoListRsp>(context) {
                // A null body still hides progress but skips showPhotoList, so the view keeps the
                // photos it already had.
                override fun onSuccess(t: PhotoListRsp?) {
                    view.hideProgress()
                    if (t != null)
                        view.showPhotoList(t)
                }

                // super runs first so the base observer's handling of empty data still happens
                // before the view switches to its empty state.
                override fun onEmptyData(response: String?) {
                    super.onEmptyData(response)
                    view.hideProgress()
                    view.showPhotoEmpty()
                }

                // The message is dropped, and the view gets only its generic error state.
                override fun onFailure(message: String?) {
                    view.hideProgress()
                    view.showPhotoError()
                }
            }))
    }

    /**
     * This method works like fetchPhotoList but calls getVideoList, and a non-null VideoListRsp
     * goes to showVideoList.
     */
    fun fetchVideoList(loading: Boolean, params: Map<String, String>) {
        if (loading)
            view.showProgress()
        mCompositeDisposable.add(RetrofitClient.getInstance().createService(UserSpaceApi::class.java)
            .getVideoList(params)
            .compose(ResponseTransformers.ioMainTransformer())
            .compose(ResponseTransformers.handleResponse())
            .subscribeWith(object : HttpObserver<VideoListRsp>(context) {
                override fun onSuccess(t: VideoListRsp?) {
                    view.hideProgress()
                    if (t != null)
                        view.showVideoList(t)
                }

                override fun onEmptyData(response: String?) {
                    super.onEmptyData(response)
                    view.hideProgress()
                    view.showPhotoEmpty()
                }

                override fun onFailure(message: String?) {
                    view.hideProgress()
                    view.showPhotoError()
                }
            }))
    }

    /**
     * This calls removePhoto and, on success, calls the view's onPhotosDeleted. An empty response
     * also triggers the refresh, so an empty reply still counts as the removal having worked.
     */
    fun deletePhotos(loading: Boolean, params: Map<String, String>) {
        if (loading) view.showProgress()
        mCompositeDisposable.add(RetrofitClient.getInstance().createService(UserSpaceApi::class.java)
                .removePhoto(params)
                .compose(ResponseTransformers.ioMainTransformer())
                .compose(ResponseTransformers.handleResponse())
                .subscribeWith(object : HttpObserver<Any>(context) {
                    // Unlike onEmptyData, a null body here does not call onPhotosDeleted, so the
                    // view refreshes only after a non-null reply or an empty one.
                    override fun onSuccess(t: Any?) {
                        view.hideProgress()
                        if (t != null)
                            view.onPhotosDeleted()
                    }

                    override fun onEmptyData(response: String?) {
                        super.onEmptyData(response)
                        view.hideProgress()
                        view.onPhotosDeleted()
                    }

                    // Failure only clears progress and does not tell the view, so the list stays
                    // as it was shown.
                    override fun onFailure(message: String?) {
                        view.hideProgress()
                    }
                }))
    }

    /**
     * This calls getVideoListWithDelete. It follows the same refresh rules as deletePhotos, but
     * calls onVideosDeleted instead.
     */
    fun deleteVideos(loading: Boolean, params: Map<String, String>) {
        if (loading) view.showProgress()
        mCompositeDisposable.add(RetrofitClient.getInstance().createService(UserSpaceApi::class.java)
                .getVideoListWithDelete(params)
                .compose(ResponseTransformers.ioMainTransformer())
                .compose(ResponseTransformers.handleResponse())
                .subscribeWith(object : HttpObserver<Any>(context) {
                    // HttpObserver<Any> means the body from getVideoListWithDelete is only checked
                    // for null and never read.
                    override fun onSuccess(t: Any?) {
                        view.hideProgress()
                        if (t != null)
                            view.onVideosDeleted()
                    }

                    override fun onEmptyData(response: String?) {
                        super.onEmptyData(response)
                        view.hideProgress()
                        view.onVideosDeleted()
                    }

                    // As with photos, a failed video deletion only hides progress.
                    override fun onFailure(message: String?) {
                        view.hideProgress()
                    }
                }))
    }
}
