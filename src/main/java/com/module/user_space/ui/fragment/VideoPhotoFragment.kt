/*
 * Shows one user's videos or photos as a three-column grid with pull-to-refresh, paged load-more,
 * full-screen preview and batch delete. The "type" argument picks the mode: "0" means videos, and
 * any other value means photos. When "touid" is the logged-in user, index 0 of the data list is a
 * blank placeholder that acts as the add cell. lazyLoad must run initAdapter before requestData
 * and initListeners, because both rely on `type` and the lateinit adapters. Presenter callbacks
 * then fill two parallel lists: the adapter's model list, and a LocalMedia list without the
 * placeholder that is used for preview and playback.
 */
package com.module.user_space.ui.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import app.media.ImageEngineProvider
import app.userspace.presenter.UserSpaceMediaPresenter
import com.lornenex.baselib.mvp.fragment.BaseLazyFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mivilia.R
import com.mivilia.tool.SharedPreferencesUtils
import com.mivilia.tool.stringTool
import com.mivilia.util.PhotoOrCameraUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.module.user_space.adapter.PhotoListAdapter
import com.module.user_space.adapter.VideoListAdapter
import com.module.user_space.model.PhotoList
import com.module.user_space.model.PhotoListRsp
import com.module.user_space.model.VideoList
import com.module.user_space.model.VideoListRsp
import com.module.user_space.ui.activity.VideoPhotoActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.widget.PicsVideosData
import com.lornenex.baselib.widget.bar.TitleBar
import com.widget.startPicsVideoActivity
import navigation.openVideoPhotoInsert
import user.space.view.VideoPhotoView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import logging.AppLogger
import toast.ToastUtils2
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.util.ArrayList

/**
 * 照片视频列表
 */
class VideoPhotoFragment : BaseLazyFragment<VideoPhotoView, UserSpaceMediaPresenter>(),
    VideoPhotoView,
    OnRefreshLoadMoreListener, VideoPhotoActivity.SelectionListener {
    /**
     * Rebuilt on each delete tap as a comma-prefixed run of the selected video ids, and reset to
     * empty first.
     */
    private var selectedVideoIds: String = ""
    private var selectedPhotoIds: String = ""
    /**
     * Stored by setSelectionMode so the delete callbacks can reset its right title; stays null
     * until selection mode has been entered once, and then the reset is skipped.
     */
    private var videoTitleBar: TitleBar? = null
    private var photoTitleBar: TitleBar? = null
    /**
     * True for a pull-to-refresh or a post-delete reload, and false for load-more. Response
     * handlers read it to choose between replacing and appending, and the error handler reads it
     * to decide whether to roll back the page.
     */
    private var isRefreshing = false //是否为刷新操作
    /**
     * Reused for every video tap; it is cleared and refilled from videoMedia before each call to
     * startPicsVideoActivity.
     */
    private var selectedPicsVideos = ArrayList<PicsVideosData>()
    /**
     * Backing list shared with the adapter, so an adapter position is a direct index here,
     * placeholder included.
     */
    private val videoList: MutableList<VideoList> = mutableListOf()
    private val photoList: MutableList<PhotoList> = mutableListOf()

    /**
     * Playable paths only, with no placeholder, so for the owner an adapter position is one more
     * than the index here.
     */
    private var videoMedia = mutableListOf<LocalMedia>()
    private var photoMedia = mutableListOf<LocalMedia>()

    private lateinit var videoListAdapter: VideoListAdapter
    private lateinit var photoListAdapter: PhotoListAdapter
    /**
     * Stays "" until lazyLoad runs initAdapter; onActivityResult uses that to skip refreshing a
     * tab that was never opened.
     */
    private var type: String = ""

    // 视频、照片页码和每页数量
    private var videoPage = 1
    private var photoPage = 1
    /**
     * Pages are 1-based, with 10 items each, for both modes.
     */
    private var pageSize = 10

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_video_photo
    }

    override fun createPresenter() {
        presenter = UserSpaceMediaPresenter()
    }

    override fun initViews() {}

    /**
     * Reads the arguments, seeds the owner's placeholder cell and attaches a three-column grid; it
     * only builds the adapter that belongs to the chosen mode, so the other lateinit adapter must
     * never be touched.
     */
    private fun initAdapter() {
        // A missing argument becomes the string "null", which is not "0", so the fragment falls
        // into photo mode.
        type = arguments?.getString("type").toString()
        if (type == "0") {
            if (arguments?.getString("touid") == SharedPreferencesUtils.getLoginUid()) {
                // 动态视频展示时, 需要占据一个格子显示添加事件
                val emptyVideo = VideoList()
                emptyVideo.video_pic = ""
                videoList.add(emptyVideo)
            }
            videoListAdapter = VideoListAdapter(R.layout.item_video, videoList)
        } else {
            photoList.clear()
            if (arguments?.getString("touid") == SharedPreferencesUtils.getLoginUid()) {
                // 动态照片展示时, 需要占据一个格子显示添加事件
                val emptyPhoto = PhotoList()
                emptyPhoto.photo_url_small = ""
                photoList.add(emptyPhoto)
            }
            photoListAdapter = PhotoListAdapter(R.layout.item_pic, photoList)
        }
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_data)
        // Both adapters are BaseQuickAdapter subclasses, so one variable can hold whichever one
        // matches the mode.
        val finalAdapter = if (type == "0") videoListAdapter else photoListAdapter as PhotoListAdapter
        recyclerView.adapter = finalAdapter
        val layoutManager = GridLayoutManager(activity, 3)
        recyclerView.layoutManager = layoutManager
    }

    /**
     * Wires refresh/load-more to this fragment, checkbox changes to the model's isSelect flag,
     * item taps to the per-mode click handlers, and the delete bar to onDeleteClick.
     */
    private fun initListeners() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh)
                .setHeaderMaxDragRate(2f)
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh)
                .setOnRefreshLoadMoreListener(this)
        // 根据 type 确定是视频还是照片
        val finalAdapter = if (type == "0") videoListAdapter else photoListAdapter as PhotoListAdapter
        val itemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            // 根据 type 调用不同的点击法
            if (type == "0") {
                onVideoItemClick(adapter, view, position)
            } else {
                onPhotoItemClick(adapter, view, position)
            }
        }
        if (type == "0") {
            videoListAdapter.setOnCheckedChangeListener(object :
                VideoListAdapter.OnItemCheckedListener {
                override fun onItemChecked(isChecked: Boolean, position: Int) {
                    // Writes the check state into the shared model list, so onDeleteClick can
                    // later collect every selected id from it.
                    videoList[position].isSelect = isChecked
                    // 视频列表项的选择状态发生变化
                    Handler().post {
                        // Deferred with Handler().post so the rebind runs as a later message
                        // instead of inside the checkbox callback, which may fire while
                        // RecyclerView is binding and would then reject adapter notifications.
                        videoListAdapter.notifyItemChanged(position)
                    }
                }
            })
            // 如果是视频列表
            finalAdapter.setOnItemClickListener(itemClickListener)
        } else {
            photoListAdapter.setOnCheckedChangeListener(object :
                PhotoListAdapter.OnItemCheckedListener {
                override fun onChecked(isChecked: Boolean, position: Int) {
                    photoList[position].isSelect = isChecked
                    // 照片列表项的选择状态发生变化
                    Handler().post {
                        photoListAdapter.notifyItemChanged(position)
                    }
                }
            })
            // 如果是照片列表
            finalAdapter.setOnItemClickListener(itemClickListener)
        }
        // 设置删除事件
        requireView().findViewById<LinearLayout>(R.id.tv_delete)
                .setOnClickListener {
                    onDeleteClick(it)
                }
    }

    /**
     * Sends the current page of the active mode to the presenter; results come back through
     * showVideoList/showPhotoList, showPhotoEmpty or showPhotoError.
     */
    private fun requestData(isShowDialog: Boolean) {
        // Without arguments there is no user to query, so nothing is requested and the refresh
        // indicator is left running.
        val uid = arguments?.getString("touid", "") ?: return
        AppLogger.log("initRequest", "$uid---")
        if (type == "0") {
            //视频
            val params: MutableMap<String, String> = mutableMapOf()
            params["page"] = videoPage.toString()
            params["page_size"] = pageSize.toString()
            params["uid"] = uid
            params["no_token"] = stringTool.getToken()
            presenter.fetchVideoList(isShowDialog, params)
        } else {
            //照片
            val params: MutableMap<String, String> = mutableMapOf()
            params["page"] = photoPage.toString()
            params["page_size"] = pageSize.toString()
            params["uid"] = uid
            params["no_token"] = stringTool.getToken()
            presenter.fetchPhotoList(isShowDialog, params)
        }
    }

    /**
     * Runs once the fragment is actually shown; the first load passes true, while later refreshes
     * and load-mores pass false.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        initAdapter()
        requestData(true)
        initListeners()
    }

    /**
     * On refresh, clears both video lists and re-seeds the owner's placeholder before appending;
     * on load-more, only appends. Example: the owner has 10 videos loaded and gets 3 more, so
     * videoList holds 14 entries and videoMedia holds 13.
     */
    override fun showVideoList(result: VideoListRsp) {
        if (isRefreshing) {
            //清空之前数据,为了重新添加
            videoMedia.clear()
            videoList.clear()
            if (arguments?.getString("touid") == SharedPreferencesUtils.getLoginUid()) {
                val emptyVideo = VideoList()
                emptyVideo.video_pic = ""
                videoList.add(emptyVideo)
            }
        }
        // Stops both the header and the footer animation, whichever one started this request.
        finishRefresh()
        // A null list adds nothing, but the adapter is still rebound.
        result.list?.let { its ->
            its.forEach {
                // 将视频信息存储到 videoMedia 中
                val videoPlayList = LocalMedia()
                videoPlayList.setPath(it.video_file)
                videoMedia.add(videoPlayList)
            }
            videoList.addAll(its)
        }
        // 更新视频列表适配器
        videoListAdapter.notifyDataSetChanged()
    }

    /**
     * Same replace-or-append rule as showVideoList, for photos; every preview entry also gets its
     * Android Q path set to the same URL.
     */
    override fun showPhotoList(result: PhotoListRsp) {
        if (isRefreshing) {
            photoMedia.clear()
            photoList.clear()
            if (arguments?.getString("touid") == SharedPreferencesUtils.getLoginUid()) {
                val emptyPhoto = PhotoList()
                emptyPhoto.photo_url_small = ""
                photoList.add(emptyPhoto)
            }
        }
        finishRefresh()
        result.list?.let { its ->
            its.forEach {
                // 将照片信息存储到 photoMedia 中
                val localMedia = LocalMedia()
                localMedia.setPath(it.photo_url)
                localMedia.setAndroidQToPath(it.photo_url)
                photoMedia.add(localMedia)
            }
            photoList.addAll(its)
        }
        // 更新照片列表适配器
        photoListAdapter.notifyDataSetChanged()
    }

    /**
     * After a successful delete, restores the title text and reloads from page 1, so removed items
     * disappear and the placeholder is rebuilt.
     */
    override fun onVideosDeleted() {
        super<VideoPhotoView>.onVideosDeleted()
        videoTitleBar?.setRightTitle("批量删除")
        onRefresh(requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh))
    }

    override fun onPhotosDeleted() {
        super<VideoPhotoView>.onPhotosDeleted()
        photoTitleBar?.setRightTitle("批量删除")
        onRefresh(requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh))
    }

    /**
     * Handles the error callback for either mode. A failed load-more rolls the page counter back,
     * but never below 1; a failed refresh leaves it at 1.
     */
    override fun showPhotoError() {
        super<VideoPhotoView>.showPhotoError()
        if (!isRefreshing) {
            if (type == "0") {
                if (videoPage > 1) videoPage -= 1
            } else if (photoPage > 1) {
                photoPage -= 1
            }
        }
        finishRefresh()
    }

    override fun showPhotoEmpty() {
        super<VideoPhotoView>.showPhotoEmpty()
        finishRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Request code 200 reloads the list after a successful upload screen returns,
                // unless this tab was never opened (type is still ""). Other codes are ignored.
                200 -> {
                    //视频  刷新
                    if (type.isNotEmpty()) onRefresh(requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh))
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * 删除事件处理
     */
    private fun onDeleteClick(it: View) {
        // Joins the ids of every model with isSelect set; if none are selected it shows a toast
        // and sends nothing.
        if (type == "0") {
            selectedVideoIds = ""
            videoList.forEach { its ->
                if (its.isSelect) {
                    // Example: selected ids 5 and 9 give ",5,9", and trimStart turns that into
                    // "5,9" for the request.
                    selectedVideoIds += "," + its.video_id
                }
            }
            // 处理删除 videoDeleteIds 的业务逻辑
            if (TextUtils.isEmpty(selectedVideoIds)) {
                ToastUtils2.show("请选择要删除的视频")
            } else {
                //视频
                val params: MutableMap<String, String> = mutableMapOf()
                params["uid"] = SharedPreferencesUtils.getLoginUid()
                params["no_token"] = stringTool.getToken()
                // The delete always uses the logged-in uid, not "touid".
                params["video_id"] = selectedVideoIds.trimStart(',')
                // 进行网络请求
                presenter.deleteVideos(true, params)
                AppLogger.log(" tv_delete  videoDeleteIds", selectedVideoIds.trimStart(','))
            }
        } else {
            selectedPhotoIds = ""
            photoList.forEach { its ->
                if (its.isSelect) {
                    selectedPhotoIds += "," + its.photo_id
                }
            }
            // 处理删除 photoDeleteIds 的业务逻辑
            if (TextUtils.isEmpty(selectedPhotoIds)) {
                ToastUtils2.show("请选择要删除的图片")
            } else {
                //照片
                val params: MutableMap<String, String> = mutableMapOf()
                params["uid"] = SharedPreferencesUtils.getLoginUid()
                params["no_token"] = stringTool.getToken()
                params["photo_id"] = selectedPhotoIds.trimStart(',')
                // 进行网络请求
                presenter.deletePhotos(true, params)
                AppLogger.log("tv_delete  photoDeleteIds", selectedPhotoIds.trimStart(','))
            }
        }
    }


    /**
     * 点击照片事件处理
     */
    private fun onPhotoItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 处理照片列表项点击事件的逻辑
        var targetPosition = position
        // For the owner, tapping cell 0 opens the insert screen in photo mode, and only if
        // PhotoOrCameraUtil.checkSelfPermission returns true for request code 1001. Any other tap
        // previews photoMedia.
        if (position == 0) {
            if (arguments?.getString("touid") == SharedPreferencesUtils.getLoginUid()) {
                // When this returns false, the tap does nothing further.
                if (PhotoOrCameraUtil.checkSelfPermission(activity, 1001)) {
                    activity.openVideoPhotoInsert(activity, false)
                }
            } else {
                // 图片预览
                PictureSelector.create(activity)
                    .themeStyle(R.style.picture_Sina_style)
                    .loadImageEngine(ImageEngineProvider.getEngine())
                    .openExternalPreview(targetPosition, photoMedia)
            }
        } else {
            // Owner example: tapping adapter position 4 previews photoMedia[3], because the add
            // cell occupies position 0.
            if (arguments?.getString("touid") == SharedPreferencesUtils.getLoginUid()) {
                // 第一格为添加入口, 位置需减一
                targetPosition -= 1
                // 图片预览
                PictureSelector.create(activity)
                    .themeStyle(R.style.picture_Sina_style)
                    .loadImageEngine(ImageEngineProvider.getEngine())
                    .openExternalPreview(targetPosition, photoMedia)
            } else {
                // 图片预览
                PictureSelector.create(activity)
                    .themeStyle(R.style.picture_Sina_style)
                    .loadImageEngine(ImageEngineProvider.getEngine())
                    .openExternalPreview(targetPosition, photoMedia)
            }
        }
    }

    /**
     * 点击视频事件处理
     */
    private fun onVideoItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 处理视频列表项点击事件的逻辑
        selectedPicsVideos.clear()
        // Follows the same cell-0 rules as photos, but the player receives the whole video path
        // list plus a start index instead of a preview.
        if (position == 0) {
            if (arguments?.getString("touid") == SharedPreferencesUtils.getLoginUid()) {
                if (PhotoOrCameraUtil.checkSelfPermission(activity, 1001)) {
                    activity.openVideoPhotoInsert(activity, true)
                }
            } else {
                //视频
                for (media in videoMedia) {
                    val path = media.getPath()
                    // For another user's space, tapping cell 0 puts the path in the second field,
                    // as every other branch does. Start index 0 here matches the first video.
                    val picsVideosData = PicsVideosData("", path)
                    selectedPicsVideos.add(picsVideosData)
                }
                activity.startPicsVideoActivity(selectedPicsVideos, 0)
            }
        } else {
            // Owner example: tapping position 2 starts the player at index 1, the second real
            // video.
            if (arguments?.getString("touid") == SharedPreferencesUtils.getLoginUid()) {
                for (media in videoMedia) {
                    val path = media.getPath()
                    val picsVideosData = PicsVideosData("", path)
                    selectedPicsVideos.add(picsVideosData)
                }
                activity.startPicsVideoActivity(selectedPicsVideos, position - 1)
            } else {
                for (media in videoMedia) {
                    val path = media.getPath()
                    val picsVideosData = PicsVideosData("", path)
                    selectedPicsVideos.add(picsVideosData)
                }
                // No placeholder exists here, so the adapter position is already the videoMedia
                // index.
                activity.startPicsVideoActivity(selectedPicsVideos, position)
            }
        }
    }

    /**
     * 页面下拉刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout?) {
        // Must be set before the request so the response replaces the list instead of appending to
        // it.
        isRefreshing = true
        if (type == "0") {
            // 视频加载重置为1
            videoPage = 1
        } else {
            photoPage = 1
        }
        requestData(false)
    }

    //页面上划加载更多
    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        // Load-more appends. If the request fails, the error callback steps the page counter
        // back, so the next load-more asks for the same page again.
        isRefreshing = false
        // Advances the page for the active mode before the request is sent.
        if (type == "0") {
            videoPage += 1
        } else {
            photoPage += 1
        }
        requestData(false)
    }

    /**
     * Safe to call on either gesture; it stops whichever indicator is active.
     */
    private fun finishRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh)
                .finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh)
                .finishLoadMore()
    }

    /**
     * Called by VideoPhotoActivity when batch-delete mode is toggled. It stores the title bar,
     * shows or hides the delete bar, and switches the active adapter's checkbox mode with a full
     * rebind.
     */
    override fun setSelectionMode(selectMode: Boolean, bar: TitleBar) {
        if (type == "0") {
            videoTitleBar = bar
            val tvDelete = requireView().findViewById<LinearLayout>(R.id.tv_delete)

            if (selectMode) {
                tvDelete.visibility = View.VISIBLE
            } else {
                tvDelete.visibility = View.GONE
            }
            videoListAdapter.editMode = selectMode
            videoListAdapter.notifyDataSetChanged()
        } else {
            photoTitleBar = bar
            val tvDelete = requireView().findViewById<LinearLayout>(R.id.tv_delete)

            if (selectMode) {
                tvDelete.visibility = View.VISIBLE
            } else {
                tvDelete.visibility = View.GONE
            }
            photoListAdapter.setSelectMode(selectMode)
            photoListAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * "type" is "0" for videos and any other string for photos; "touid" is the user whose
         * space is shown, and it is compared with the login uid to decide whether owner-only
         * behaviour applies.
         */
        fun newInstance(type: String, toUid: String): VideoPhotoFragment {
            val fragment = VideoPhotoFragment()
            // 创建一个包含动态类型的参数束保持类型信息
            val args = Bundle().apply {
                putString("type", type)
                putString("touid", toUid)
            }
            // 设置参数到 Fragment
            fragment.arguments = args
            return fragment
        }
    }

}
