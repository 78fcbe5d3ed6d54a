/*
 * Shows a user's videos and pictures as two tabs and lets the owner of the space switch each tab
 * in and out of a batch-delete selection mode. initData builds one VideoPhotoFragment per tab
 * title and keeps it in two lists, one typed as Fragment for the tab layout and one typed as
 * SelectionListener for the title bar. The right title-bar button toggles the current page's
 * selection mode and records the new label per tab, so the tab listener can restore it on each
 * switch. All of this applies only when the "touid" extra equals the logged-in uid.
 */
package com.module.user_space.ui.activity

import android.content.Intent
import android.net.Uri
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.view.View
import com.mivilia.AbstractReadImageActivity
import com.mivilia.R
import com.mivilia.tool.SharedPreferencesUtils
import com.flyco.tablayout.SegmentTabLayout
import com.module.user_space.model.PhotoListRsp
import com.module.user_space.model.VideoListRsp
import com.module.user_space.ui.fragment.VideoPhotoFragment
import com.widget.bar.OnTitleBarListener
import com.lornenex.baselib.widget.bar.TitleBar
import app.userspace.presenter.UserSpaceMediaPresenter
import user.space.view.VideoPhotoView
import com.flyco.tablayout.listener.OnTabSelectListener
import java.io.File
import java.util.ArrayList

/**
 * 个人空间-视频图片列表Activity
 */
class VideoPhotoActivity : AbstractReadImageActivity<VideoPhotoView,UserSpaceMediaPresenter>(), VideoPhotoView {

    //参数
    private val fragments =  ArrayList<Fragment>()
    /**
     * Each title also picks the fragment type and is the key into rightTitles, so the order here
     * fixes which index is which tab.
     */
    private val tabTitles = arrayOf("视频","图片")
    /**
     * Index into tabTitles and pages, changed only by onTabSelect; it starts at 0, the first tab.
     */
    private var currentTab = 0
    /**
     * Filled in the same order as tabTitles, so pages[currentTab] is the fragment of the visible
     * tab.
     */
    private val pages= mutableListOf<SelectionListener>()
    /**
     * Remembers the right-button label per tab, e.g. after tapping it on the video tab the video
     * entry holds "取消" while the picture entry still holds "批量删除".
     */
    private val rightTitles= mutableMapOf<String,String>()
    /**
     * After initData this holds the fragment built last, i.e. the one for the second title.
     */
    private var selectedPage: SelectionListener? = null
    interface  SelectionListener {
        /**
         * Called with true when batch delete starts and false when it is cancelled, together with
         * the title bar the page may update.
         */
        fun setSelectionMode(isSelectionMode: Boolean, titleBar: TitleBar)
    }
    private fun initData(){
        //添加Fragment的命令
        tabTitles.forEach {
            rightTitles.put(it,"批量删除")
            // The first argument is "0" for the video tab and "1" for any other title; a missing
            // "touid" extra is passed on as an empty string.
            selectedPage = VideoPhotoFragment.newInstance(if (it=="视频") "0" else "1",this.intent.getStringExtra("touid") ?:"") as SelectionListener?
            pages.add(selectedPage as SelectionListener)
            fragments.add(selectedPage as VideoPhotoFragment)
        }
        // Binds the titles to the fragments list by position, with R.id.vp_page as their
        // container.
        findViewById<SegmentTabLayout>(R.id.tab_layout).setTabData(tabTitles, this, R.id.vp_page, fragments)
        findViewById<SegmentTabLayout>(R.id.tab_layout).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
               currentTab=position
                // Only the owner sees a right button, so the label is restored from rightTitles
                // only in that case.
                if(TextUtils.equals(this@VideoPhotoActivity.intent.getStringExtra("touid"), SharedPreferencesUtils.getLoginUid())){
                    findViewById<TitleBar>(R.id.titleBar).rightTitle=rightTitles[tabTitles[currentTab]]
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
        findViewById<TitleBar>(R.id.titleBar).setOnTitleBarListener(object : OnTitleBarListener{
            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onRightClick(view: View?) {
                if(TextUtils.equals(this@VideoPhotoActivity.intent.getStringExtra("touid"), SharedPreferencesUtils.getLoginUid())){
                    // The current label decides the direction: "批量删除" enters selection mode,
                    // anything else leaves it.
                    if(findViewById<TitleBar>(R.id.titleBar).rightTitle == "批量删除"){
                        //变为取消
                        findViewById<TitleBar>(R.id.titleBar).setRightTitle("取消")
                        pages[currentTab]?.setSelectionMode(true,findViewById<TitleBar>(R.id.titleBar))
                    }else{
                        //变为批量删除
                        findViewById<TitleBar>(R.id.titleBar).setRightTitle("批量删除")
                        pages[currentTab]?.setSelectionMode(false,findViewById<TitleBar>(R.id.titleBar))
                    }
                    // Saves the new label under the current tab so a later tab switch shows the
                    // matching state.
                    rightTitles[tabTitles[currentTab]]=findViewById<TitleBar>(R.id.titleBar).rightTitle as String
                }
            }

            override fun onTitleClick(view: View?) {
            }
        })
        // Sets the starting label; for someone else's space the button text is cleared and clicks
        // on it do nothing.
        if(TextUtils.equals(this.intent.getStringExtra("touid"), SharedPreferencesUtils.getLoginUid())){
            //批量删除
            findViewById<TitleBar>(R.id.titleBar).setRightTitle("批量删除")
        }else{
            findViewById<TitleBar>(R.id.titleBar).rightTitle=""
        }
    }
    override fun createPresenter(): UserSpaceMediaPresenter {
        return UserSpaceMediaPresenter()
    }

    override fun attachLayoutRes(): Int {
       return R.layout.activity_video_photo
    }

    override fun onGetToImage(type: Int, compressFile: File?, sourceFile: Uri?) {}

    override fun initViews() {
        defaultImmersionBar()
        initData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //手动调用各Fragment的onActivityResult 用来处理Intent回调
        if (supportFragmentManager.fragments != null && supportFragmentManager.fragments.size > 0) {
            for (fragment in supportFragmentManager.fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    override fun showPhotoList(rsp: PhotoListRsp) {

    }

    override fun showVideoList(rsp: VideoListRsp) {
    }

    override fun onDataEmpty() {
       super<VideoPhotoView>.onDataEmpty()
    }

    override fun onPhotosDeleted() {
      super.onPhotosDeleted()
    }

    override fun onVideosDeleted() {
        super.onVideosDeleted()
    }

    override fun showPhotoError() {
        super.showPhotoError()
    }

    companion object
}
