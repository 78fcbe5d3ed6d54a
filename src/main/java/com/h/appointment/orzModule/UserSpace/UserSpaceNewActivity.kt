/*
 * Shows another user's profile page, with a fading top bar, header and membership strip, and four
 * horizontal lists: related users, photos, videos and articles. BindView reads the target uid from
 * the launching intent into the presenter, asks the presenter for the page and wires the fixed
 * buttons. setPage later fills every section from one UserSpaceNewRsp. Each list section builds
 * its own SimpDataBindingAdapter and attaches it. Its "no data" placeholder is hidden only when
 * the list is non-empty.
 */
package com.h.appointment.orzModule.UserSpace

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearLayoutManager.HORIZONTAL
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lornenex.baselib.common.appRoute
import com.lornenex.baselib.common.navigate
import com.lornenex.baselib.mvp.activitys.DataBindingBaseActivity
import com.lornenex.baselib.widget.RoundImageView
import com.h.appointment.R
import com.h.appointment.adapter.SimpDataBindingAdapter
import com.h.appointment.bean.AboutArc
import com.h.appointment.bean.HNVipBean
import com.h.appointment.bean.JianhuUser
import com.h.appointment.bean.UserSpaceNewRsp
import com.h.appointment.bean.UserVideo
import com.h.appointment.coach.gone
import com.h.appointment.coach.show
import com.h.appointment.databinding.AcUserSpaceNewBinding
import com.h.appointment.databinding.ItemSpaceVipImg2Binding
import com.h.appointment.databinding.LayoutUserSpacePhotoBinding
import com.h.appointment.databinding.LayoutUserSpaceQiuyuanBinding
import com.h.appointment.databinding.LayoutUserSpaceVideoBinding
import com.h.appointment.dp2px2
import com.h.appointment.load

/**
 * Acts as both the data-binding host and the view interface the presenter calls back through
 * setPage.
 */
class UserSpaceNewActivity : DataBindingBaseActivity<AcUserSpaceNewBinding, UserSpaceNewActivityView, UserSpaceNewActivityPresenter>(), UserSpaceNewActivityView {


    val dp15 by lazy { this.dp2px2(15f).toInt() }
    /**
     * Gap in pixels between photo tiles, used to split the photo row's width into three columns.
     */
    val dp6 by lazy { this.dp2px2(6f).toInt() }


    /**
     * Opens a full-screen dialog with the avatar enlarged. Tapping either the image or the
     * surrounding container closes it, so the dialog has no other close control.
     */
    private fun showTouXiangDialog(url:String){
        val mHeadImgDialog = Dialog(this, R.style.trans_dialog)
        val inflate = LayoutInflater.from(this).inflate(R.layout.ly_usercenter_bigicon_dialog, null)
        mHeadImgDialog.setContentView(inflate)
        mHeadImgDialog.getWindow()?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        var mUserCenterHeadImg = mHeadImgDialog.findViewById<View>(R.id.big_icon) as RoundImageView
        mHeadImgDialog.findViewById<View>(R.id.rl_dialog_container).setOnClickListener({ mHeadImgDialog.dismiss() })
        // The large image uses the full disk cache and keeps memory caching on, so reopening the
        // same avatar need not fetch it again.
        Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).into(mUserCenterHeadImg)
        mUserCenterHeadImg.setOnClickListener({ mHeadImgDialog.dismiss() })
        mHeadImgDialog.show()
    }



    override fun attachLayoutRes(): Int = R.layout.ac_user_space_new
    override fun BindView() {
        noStatusImmersionBar(false,false)
        // When the intent carries no "uid" extra, the hard-coded id is used so the screen still
        // has a target. The click handlers below read presenter.toUid when tapped, not when they
        // are set.
        presenter.toUid=intent.getStringExtra("uid")?:"3814237"
        presenter.getPage()
        binding.imgBack.setOnClickListener { finish() }
        // Each route passes the same uid, so the card, photo list and video list all refer to the
        // profile being viewed.
        binding.imgMingpian.setOnClickListener {  navigate("mingpian",presenter.toUid) }
        binding.tvxcmore.setOnClickListener { appRoute("UsercenterPhotoListActivity",presenter.toUid,"", mutableMapOf()) }
        binding.tvspMore.setOnClickListener { appRoute("UserVideoActivity",presenter.toUid,"", mutableMapOf()) }
        // View.setOnScrollChangeListener exists only from API 23. On older devices the top bar
        // keeps whatever alpha its layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Fade in the top bar background as the page scrolls down
            binding.scroll.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                var alpha=binding.topBg.alpha
                // Anything past 120 shows the bar fully opaque, however far a single callback jumps.
                when{
                    // Steps rather than interpolates: scrollY 60 lands in the second branch and
                    // gives 0.8, and scrollY 100 gives 0.9.
                    scrollY<=40->{
                        alpha=0f
                    }
                    scrollY<=80->{
                        alpha=0.8f
                    }
                    scrollY<=120->{
                        alpha=0.9f
                    }
                    else->{
                        alpha=1f
                    }
                }
                binding.topBg.alpha=alpha
            }
        }
    }

    override fun createPresenter(): UserSpaceNewActivityPresenter = UserSpaceNewActivityPresenter()

    /**
     * Fills the page in one pass from the response. If user_data is null, nothing here changes and
     * the layout stays as inflated.
     */
    override fun setPage(it: UserSpaceNewRsp) {
        // Tile width is a third of the row after three gaps. If the row measures 1080 px and dp6
        // is 18 px, that is (1080 - 54) / 3 = 342 px. It depends on rvXiangce having been measured
        // when the response arrives.
        val xiangcewidth=(binding.rvXiangce.measuredWidth-dp6*3)/3




        it.user_data?.let { data->
            binding.imgShare.setOnClickListener {
                // Shares the user's title, avatar and wap_url. A missing avatar is passed as an
                // empty string.
                appRoute("share",data.share_title,data.touxiang?:"", mapOf("link" to data.wap_url))
            }
            data.touxiang?.let { touxiang ->
                binding.imgTouxiang.apply { load(touxiang);setOnClickListener{showTouXiangDialog(touxiang)} }
            }
            binding.tvName.text=data.realname?:""
            binding.tvType.text=data.user_type_name?:""
            // The article "more" button is only wired once data exists, because it needs realname.
            binding.tvjlMore.setOnClickListener { appRoute("CoverArticleListActivity",presenter.toUid,data.realname, mutableMapOf()) }

            // Only the exact string "Y" shows the membership block. Any other value, including
            // null, hides it.
            if(data.is_show_member=="Y"){
                binding.llVip.show()
                binding.tvVip.text=data.member_title
                binding.rvVipImg.layoutManager = LinearLayoutManager(activity,HORIZONTAL,false)
                // The lambda's binding and data parameters shadow the activity's binding and the
                // outer user data within each item.
                val vipAdapter= SimpDataBindingAdapter<HNVipBean,ItemSpaceVipImg2Binding>(R.layout.item_space_vip_img2) { binding, data, position, adapter ->
                        binding.img.load(data.member_bg?:"")
                        binding.tvTitle.text=data.member_type_name
                        // The colour comes straight from the server string through
                        // Color.parseColor.
                        binding.tvTitle.setTextColor(Color.parseColor(data.member_type_name_color))
                        binding.ivLogo.load(data.member_logo?:"")
                        // Missing action fields become empty strings before routing, so appRoute
                        // always receives non-null arguments.
                        binding.img.setOnClickListener { appRoute(data.action?:"",data.action_id?:"",data.action_text?:"", mutableMapOf()) }
                }
                binding.rvVipImg.adapter=vipAdapter
                vipAdapter.setNewData(data.member_list)
            }else{
                binding.llVip.gone()
            }


            // When the list is null, neither the adapter nor the layout manager is set and the
            // placeholder stays visible. An empty list gets an adapter but keeps the placeholder.
            data.jianhu_user_list?.let {
                if (it.isNotEmpty()) {
                    binding.nodataQy.gone()
                }
                val jhAdapter = SimpDataBindingAdapter<JianhuUser, LayoutUserSpaceQiuyuanBinding>(R.layout.layout_user_space_qiuyuan){ binding, item, position, adapter ->
                        binding.data=item
                }
                        .setClickLin { v, item, adapter ->
                            navigate(item.space_action,item.space_action_id)
                        }
                jhAdapter.setNewData(it)
                binding.rvQiuyuan.layoutManager = LinearLayoutManager(this,HORIZONTAL,false)
                binding.rvQiuyuan.adapter=jhAdapter
            }

            data.photo_data?.let {
                if (it.isNotEmpty()) {
                    binding.nodataXc.gone()
                }
                // Each photo tile is forced to the computed third-width. The width is applied only
                // when the view already has layout params.
                val xcAdapter=SimpDataBindingAdapter<String,LayoutUserSpacePhotoBinding>(R.layout.layout_user_space_photo){ binding, item, position, adapter ->
                        binding.img.layoutParams?.let { lp ->
                            lp.width=xiangcewidth
                            binding.img.layoutParams=lp
                        }
                        binding.img.load(item)
                }.setClickLin { v, item, adapter ->
                    navigate("pic",item)
                }
                xcAdapter.setNewData(it)
                binding.rvXiangce.layoutManager = LinearLayoutManager(this,HORIZONTAL,false)
                binding.rvXiangce.adapter=xcAdapter
            }


            data.user_video_list?.let {
                if (it.isNotEmpty()) {
                    binding.nodataSp.gone()
                }
                val spAdapter=SimpDataBindingAdapter<UserVideo,LayoutUserSpaceVideoBinding>(R.layout.layout_user_space_video){ binding, item, position, adapter ->
                        binding.img.load(item.video_pic)
                }
                        .setClickLin { v, item, adapter ->

                            val intent = Intent(Intent.ACTION_VIEW)
                            // Hands the video URL to any app that accepts "video/mp4" through
                            // ACTION_VIEW.
                            val uri = Uri.parse(item.video_file)
                            intent.setDataAndType(uri, "video/mp4")
                            // If no installed app accepts the intent, startActivity throws and the
                            // tap simply does nothing.
                            try {
                                startActivity(intent)
                            } catch (e: Exception) {
                            }
                        }
                spAdapter.setNewData(it)
                binding.rvVideo.layoutManager = LinearLayoutManager(this,HORIZONTAL,false)
                binding.rvVideo.adapter=spAdapter
            }


            data.about_arc_list?.let {
                if (it.isNotEmpty()) {
                    binding.nodataJL.gone()
                }
                // Articles reuse the photo tile layout and the same third-width sizing, showing
                // arc_pic and falling back to an empty string.
                val jlAdapter=SimpDataBindingAdapter<AboutArc,LayoutUserSpacePhotoBinding>(R.layout.layout_user_space_photo){ binding, item, position, adapter ->
                        binding.img.layoutParams?.let { lp ->
                            lp.width=xiangcewidth
                            binding.img.layoutParams=lp
                        }
                        binding.img.load(item.arc_pic?:"")
                }.setClickLin { v, item, adapter ->
                    navigate("newDetail",item.arc_id)
                }
                jlAdapter.setNewData(it)
                binding.rvJilu.layoutManager = LinearLayoutManager(this,HORIZONTAL,false)
                binding.rvJilu.adapter=jlAdapter
            }




        }




    }




}
