/*
 * Defines a video and photo screen on which showVideoList and showPhotoList must be implemented.
 * Their empty, error, loading and after-delete hooks default to doing nothing.
 */
package user.space.view

import com.lornenex.baselib.mvp.BaseView
import com.lornenex.baselib.widget.common.ThrowLayout
import com.module.user_space.model.PhotoListRsp
import com.module.user_space.model.VideoListRsp

interface VideoPhotoView : BaseView {
    fun showVideoList(rsp: VideoListRsp)
    fun showVideoEmpty(){}
    fun showPhotoList(rsp: PhotoListRsp)
    fun showPhotoEmpty(){}
    fun hidePhotoLoading(){}
    fun hideVideoLoading(){}
    fun showPhotoError(){}
    fun onPhotosDeleted(){}
    fun onVideosDeleted(){}

    override fun showNetErrorLayout(retryListener: ThrowLayout.RetryListener)
    override fun showNullMessageLayout(retryListener: ThrowLayout.RetryListener)
}
