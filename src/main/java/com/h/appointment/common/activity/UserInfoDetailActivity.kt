/*
 * Shows a detail screen for one user as a single vertical list built from a DelegateAdapter. The
 * list has a profile card on top, a statistics card whose layout depends on the user type, and a
 * paged list of appointment records. BindView sets up the RecyclerView and the refresh and
 * load-more handlers, stores the "uid" extra on the presenter and requests the first page. The
 * presenter answers through setData. On page 1 it rebuilds all three sections; on later pages it
 * only appends records to mData and rebinds the record section.
 */
package com.h.appointment.common.activity

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.lornenex.baselib.mvp.activitys.DataBindingBaseActivity
import com.h.appointment.R
import com.h.appointment.adapter.SimpDataBindingAdapter
import com.h.appointment.adapter.SimpSingListVlayoutAdapter
import com.h.appointment.adapter.SimpVlayoutAdapter
import com.h.appointment.bean.AllCourseListbean
import com.h.appointment.bean.CourseBuyInfo
import com.h.appointment.bean.UserInfoDetailBean
import com.h.appointment.bean.UserInfoList
import com.h.appointment.common.fragment.getColor
import com.h.appointment.coach.gone
import com.h.appointment.coach.show
import com.h.appointment.databinding.AcUserDetailBinding
import com.h.appointment.databinding.LayoutEmplayoutBinding
import com.h.appointment.databinding.LyStudentCourseItemAllImportBinding
import com.h.appointment.databinding.LyUserinfoTypeCourseListBinding
import com.h.appointment.databinding.LyUserinfoTypeSaleBinding
import com.h.appointment.databinding.LyUserinfoTypeStudentBinding
import com.h.appointment.dp2px
import com.h.appointment.getBLbg
import com.h.appointment.load
import com.h.appointment.setColor
import android.databinding.ViewDataBinding
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

class UserInfoDetailActivity :
    DataBindingBaseActivity<AcUserDetailBinding, UserInfoDetailActivityView, UserInfoDetailActivityPresenter>(),
    UserInfoDetailActivityView {
    /**
     * Holds the section adapters in display order; setData clears and refills it whenever page 1
     * arrives.
     */
    private lateinit var mDelegateAdapter: DelegateAdapter
    private lateinit var mVirtualLayoutManager: VirtualLayoutManager
    /**
     * Appointment records collected across pages; cleared when page 1 arrives and appended to on
     * every setData call.
     */
    val mData: MutableList<UserInfoList> = ArrayList()
    override fun attachLayoutRes(): Int {
        return R.layout.ac_user_detail
    }

    override fun createPresenter(): UserInfoDetailActivityPresenter {
        return UserInfoDetailActivityPresenter()
    }

    override fun BindView() {
        noStatusImmersionBar(false,true)
        mVirtualLayoutManager = VirtualLayoutManager(this)
        mDelegateAdapter = DelegateAdapter(mVirtualLayoutManager, false)
        val layoutHelper = LinearLayoutHelper()
        layoutHelper.setMarginTop(this.dp2px(5f).toInt())
        // The record section is one vlayout item holding a nested RecyclerView, and this callback
        // runs on each bind of that item. The first bind builds the inner adapter and hands it
        // mData; later binds only call notifyDataSetChanged on it.
        adapter = SimpSingListVlayoutAdapter(this, layoutHelper) {
            if (it.adapter == null) {
                it.setBackgroundResource(R.mipmap.ic_student_yuyue_bigbg9)
                it.layoutManager = LinearLayoutManager(this)
                val adapter = SimpDataBindingAdapter<UserInfoList, LyUserinfoTypeCourseListBinding>(
                    R.layout.ly_userinfo_type_course_list
                ) { binding, data, post, adapter ->
                    binding.tvName.setText("授课教练:${data.coachRealname}")
                    binding.tvTime.setText("上课时间:${data.lessonTime}")
                    binding.tvTimeyuyue.setText("预约时间:${data.addTime}")
                    // All four status tags are hidden first because inner rows are recycled, so a
                    // tag shown for an earlier record would otherwise stay visible. The when below
                    // then shows at most one of them, or none for an unlisted status name.
                    binding.tvYuyueCheng.gone()
                    binding.tvYiquxiao.gone()
                    binding.tvYijieke.gone()
                    binding.tvDaichuli.gone()
                    // When the presenter's userRoute is "2", the coach name line is hidden on
                    // every row.
                    if (presenter.userRoute == "2") {
                        binding.tvName.gone()
                    }
                    // The divider is hidden only on the last row; with 3 records, rows 0 and 1
                    // show it and row 2 does not.
                    if (post == adapter.itemCount - 1) {
                        binding.line.gone()
                    } else {
                        binding.line.show()
                    }
                    (when (data.applyStatusName) {
                        "待处理" -> binding.tvDaichuli
                        "已结课" -> binding.tvYijieke
                        "已取消" -> binding.tvYiquxiao
                        "预约成功" -> binding.tvYuyueCheng
                        else -> null
                    })?.let { it.show() }
                }
                it.adapter = adapter
                adapter.setNewData(mData)
            } else {
                it.adapter!!.notifyDataSetChanged();
            }
        }
        // A missing "uid" extra becomes an empty id rather than null.
        presenter.buyId = intent.getStringExtra("uid") ?: ""
        binding.layout.list.layoutManager = mVirtualLayoutManager
        binding.layout.list.adapter = mDelegateAdapter
        (binding.layout.list.layoutParams as LinearLayout.LayoutParams?)?.also {
            // Sets 15dp margins on all four sides of the list, only when the list has layout
            // params.
            it.setMargins(
                this.dp2px(15f).toInt(),
                this.dp2px(15f).toInt(), this.dp2px(15f).toInt(),
                this.dp2px(15f).toInt()
            )
            // Reassigning the params makes the view apply the new margins.
            binding.layout.list.layoutParams = it
        }
        presenter.getPage()
        // Pull-to-refresh goes back to page 1, which makes setData clear and rebuild every
        // section.
        binding.layout.sl.setOnRefreshListener {
            presenter.page = 1
            presenter.getPage()
            it.finishRefresh()
        }
        binding.layout.sl.setOnLoadMoreListener {
            // Load-more requests the next page; setData then only appends that page's records to
            // mData.
            presenter.page = presenter.page + 1
            presenter.getPage()
            it.finishLoadMore()
        }
    }

    /**
     * The record-section adapter, created once in BindView and re-added by setData on each page 1.
     */
    lateinit var adapter: SimpSingListVlayoutAdapter

    /**
     * Builds the statistics card and adds it as its own single-item section. user_type "2" uses
     * the student layout with 球龄 and 杆数, and "3" uses the sale layout with customer and coach
     * contacts. "4" and "5" use the student layout with the course-manager contact. Any other type
     * throws NullPointerException. Each count is coloured through setColor with its own value.
     */
    fun addCenter(
        it: UserInfoDetailBean,
    ) {
        var inflate: ViewDataBinding
        var userContent: CourseBuyInfo
        var tvDaichuli: TextView
        when (it.user_type) {
            "2" -> {
                val inflate1 = LyUserinfoTypeStudentBinding.inflate(layoutInflater, binding.layout.layoutTop, false)
                inflate = inflate1
                userContent = it.courseBuyInfo
                inflate1.tvName.setText(("球龄:" + userContent.jiaolianYear).setColor(this, userContent.jiaolianYear))
                inflate1.tvPhone.setText(("杆数:" + userContent.golfAvgScore).setColor(this, userContent.golfAvgScore))
                inflate1.tvJieke.setText(("结课:" + userContent.applyNumEnd).setColor(this, userContent.applyNumEnd))
                inflate1.tvQuxiao.setText(
                    ("取消:" + userContent.applyNumCancel).setColor(
                        this,
                        userContent.applyNumCancel
                    )
                )
                tvDaichuli = inflate1.tvDaichuli
            }
            "3" -> {
                val inflate1 = LyUserinfoTypeSaleBinding.inflate(layoutInflater, binding.layout.layoutTop, false)
                inflate = inflate1
                userContent = it.courseBuyInfo
                inflate1.tvName.setText("客户信息:${userContent.kehu_realname}")
                inflate1.tvPhone.setText(userContent.kehu_mobile)
                inflate1.tvName2.setText("教练信息:${userContent.coach_realname}")
                inflate1.tvPhone2.setText(userContent.coach_mobile)
                inflate1.tvJieke.setText(("结课:" + userContent.applyNumEnd).setColor(this, userContent.applyNumEnd))
                inflate1.tvQuxiao.setText(
                    ("取消:" + userContent.applyNumCancel).setColor(
                        this,
                        userContent.applyNumCancel
                    )
                )
                tvDaichuli = inflate1.tvDaichuli
            }
            "4", "5" -> {
                val inflate1 = LyUserinfoTypeStudentBinding.inflate(layoutInflater, binding.layout.layoutTop, false)
                inflate = inflate1
                userContent = it.courseBuyInfo
                inflate1.tvName.setText("课管信息:${userContent.saleRealname}")
                inflate1.tvPhone.setText(userContent.sale_mobile)
                inflate1.tvJieke.setText(("结课:" + userContent.applyNumEnd).setColor(this, userContent.applyNumEnd))
                inflate1.tvQuxiao.setText(
                    ("取消:" + userContent.applyNumCancel).setColor(
                        this,
                        userContent.applyNumCancel
                    )
                )
                tvDaichuli = inflate1.tvDaichuli
            }
            else -> {
                throw  NullPointerException()
            }
        }
        // Each branch points tvDaichuli at its own layout's view, so the pending count is set once
        // here for all types.
        tvDaichuli.setText(("待处理:" + userContent.applyNumWait).setColor(this, userContent.applyNumWait))
        // The card is inflated once outside the adapter and passed in as the only data item; each
        // bind moves that same View into the container.
        val adapter = SimpVlayoutAdapter<View, LayoutEmplayoutBinding>(
            this,
            LinearLayoutHelper(),
            R.layout.layout_emplayout,
            mutableListOf(inflate.root)
        ) { binding, data, post, adapter ->
            binding.flContent.removeAllViews()
            (data.parent as? ViewGroup)?.removeView(data)
            // The View is detached from any former parent first, because Android refuses to add a
            // child that already has a parent.
            binding.flContent.addView(data)
        }
        mDelegateAdapter.addAdapter(adapter)
    }

    /**
     * Adds the profile card section: avatar, a contact line (course manager for user_type "2",
     * otherwise coach), remaining and used hours, and a validity tag.
     */
    fun addTop(
        data: UserInfoDetailBean,
    ) {
        val adapter =
            SimpVlayoutAdapter<UserInfoDetailBean, LyStudentCourseItemAllImportBinding>(
                this,
                LinearLayoutHelper(),
                R.layout.ly_student_course_item_all_import,
                mutableListOf(data)
            ) { binding, data, post, adapter ->
                val userContent: CourseBuyInfo = data.courseBuyInfo
                binding.imgTx.load(userContent.touxiang)
                binding.tvCoach.setText(if (data.user_type == "2") "课管:${userContent.saleRealname}" else "教练:${userContent.coach_realname}")
                binding.tvTime.setText("剩余：${userContent.menuHourNotused}课时     已结：${userContent.menuHourUsed}课时")
                // The course fields are copied into an AllCourseListbean so the layout's data
                // binding can show name, validity and avatar.
                binding.setData(AllCourseListbean().apply {
                    courseBuyId = userContent.uid

                    realname = userContent.realname

                    validityTime = userContent.validityTime

                    validityStatusName = userContent.validityStatusName

                    touxiang = userContent.touxiang
                })
                // Validity status "1" gives red; "0" and any other value keep the grey default.
                var statusColor = R.color.appintment_999999
                when (userContent.validityStatusValue) {
                    "1" -> {
                        statusColor = R.color.appintment_FF0000
                    }
                    "0" -> {
                        statusColor = R.color.appintment_999999
                    }
                }
                // Converts the colour resource id into a colour value, used for both the tag text
                // and its stroke.
                statusColor = this.getColor(statusColor)
                binding.tvStutas.setTextColor(statusColor)
                binding.tvStutas.background = getBLbg().setStrokeColor(statusColor)
                    .setStrokeWidth(this.dp2px(5f)).setCornersRadius(
                        this.dp2px(5.5f)
                    ).build()
            }

        mDelegateAdapter.addAdapter(adapter)
        adapter.notifyDataSetChanged()
    }


    /**
     * Called with each loaded page. On page 1 the sections are added in the fixed order top,
     * statistics, records, and the delegate adapter shows them in that order. count = 1 keeps the
     * record section a single item that wraps the nested list. If page 1 has no records, the
     * record section is removed and both refresh and load-more are turned off.
     */
    override fun setData(it: UserInfoDetailBean) {
        setTitle(it.pageTitle)
        if (presenter.page == 1) {
            // Clears old sections and records so a refresh does not stack duplicate cards or keep
            // rows from before.
            mDelegateAdapter.clear()
            mData.clear()
            addTop(it)
            addCenter(it)
            adapter.count = 1
            mDelegateAdapter.addAdapter(adapter)
            if (it.list.isNullOrEmpty()) {
                binding.layout.sl.setEnableLoadMore(false)
                binding.layout.sl.setEnableRefresh(false)
                mDelegateAdapter.removeAdapter(adapter)
            }

        }
        // A null list adds nothing. For example, page 2 with 10 records grows mData by 10, and the
        // notify below rebinds the record item, which refreshes the inner list.
        it.list?.apply {
            mData.addAll(this)
        }
        adapter.notifyDataSetChanged()

    }
}
