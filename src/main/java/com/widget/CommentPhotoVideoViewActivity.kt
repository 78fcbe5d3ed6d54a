/*
 * Shows a full-screen horizontal pager of pictures and videos passed in the launching Intent,
 * opening at a requested item. initView attaches a PagerSnapHelper so swipes settle on one item,
 * binds the adapter to picsDatas, then fills that list from the "picsDatas" extra and jumps to the
 * "position_flag" index. Each time scrolling settles, all videos are released, the snapped item's
 * player starts if it holds a video, and the counter is refreshed. onPause also stops playback.
 */
package com.widget

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.view.View

import cn.jzvd.JZVideoPlayer

import com.lornenex.baselib.mvp.activitys.RootTitleActivity
import com.mivilia.R
import com.widget.adapter.ListPicVideoAdapter
import com.widget.adapter.VideoViewHolder

import kotlinx.android.synthetic.main.activity_course_comment_photo_view.*

class CommentPhotoVideoViewActivity : RootTitleActivity() {

    // Start index from "position_flag"; a negative value makes updatePosition skip the initial
    // jump and counter.
    private var position: Int = 0

    private var snapHelper: PagerSnapHelper? = null

    private var adapter: ListPicVideoAdapter? = null

    // Shared with the adapter by reference, so initData fills it in place and notifies rather than
    // replacing it.
    private val picsDatas: MutableList<PicsVideosData> = ArrayList()

    private var currentPage = 1

    private lateinit var layoutManager: LinearLayoutManager

    override fun attachLayoutRes(): Int {
        return R.layout.activity_course_comment_photo_view
    }

    override fun initViews() {


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun scrollToPosition(linearLayoutManager: LinearLayoutManager, pos: Int) {
        linearLayoutManager.scrollToPositionWithOffset(pos, 0)
        linearLayoutManager.stackFromEnd = true
    }


    private fun initView() {
        position = intent?.getIntExtra("position_flag", -1) ?: 0
        setImmersionBar(R.color.black, false)
        snapHelper = PagerSnapHelper()
        snapHelper?.attachToRecyclerView(rv_video)
        adapter = ListPicVideoAdapter(picsDatas)
        layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rv_video.adapter = adapter
        rv_video.layoutManager = layoutManager
        // layoutManager is lateinit, so initData must run after it is assigned, because
        // updatePosition scrolls through it.
        initData()
        rv_video.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            @SuppressLint("SetTextI18n")
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState ==
                    RecyclerView.SCROLL_STATE_IDLE
                ) {
                    val findSnapView = snapHelper?.findSnapView(layoutManager)
                    // Every player is released before the snapped one starts, so at most one video
                    // plays.
                    JZVideoPlayer.releaseAllVideos()
                    val holder = recyclerView.getChildViewHolder(findSnapView!!)
                    if (holder is VideoViewHolder) {
                        holder.player.startVideo() // 自动分页滚动时就播放视频
                    }
                    val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    // The counter is one-based: settling on index 2 of 5 items shows "3/5".
                    tv_scale.text = (firstVisibleItemPosition + 1).toString() + "/" + picsDatas.size

                }
            }
        })
        bt_finish.setOnClickListener { onFinishClick(it) }
    }

    @SuppressLint("SetTextI18n")
    private fun updatePosition() {
        if (position >= 0) {
            tv_scale.text = (position + 1).toString() + "/" + picsDatas.size
            scrollToPosition(layoutManager, position)
        }
    }

    private fun initData() {
        val intent = intent
        if (intent != null) {
            // Without the extra, the list stays empty and no jump or counter update happens.
            val serializableExtra = intent.getSerializableExtra("picsDatas") ?: return
            picsDatas.addAll(serializableExtra as MutableList<PicsVideosData>)
            adapter?.notifyDataSetChanged()
            updatePosition()
        }
    }

    /**
     * 关闭页面
     */
    private fun onFinishClick(view: View) {
        finish()
    }

    override fun onPause() {
        super.onPause()
        JZVideoPlayer.releaseAllVideos()
    }

    companion object {

    }
}
