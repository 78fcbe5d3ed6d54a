/*
 * Coach search screen with a level list on the left and a coach list on the right, each backed by
 * a local mutable list and its adapter. The presenter holds the filters and the page number. Each
 * user action changes those, clears the right list when starting over, and then calls getPage_2,
 * whose result comes back through setPage. setPage replaces the levels but appends coaches, so
 * paging depends on callers clearing rig before they request page 1.
 */
package com.h.appointment.coach

import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.inputmethod.EditorInfo
import com.lornenex.baselib.common.navigate
import com.lornenex.baselib.mvp.activitys.DataBindingBaseActivity
import com.h.appointment.R
import com.h.appointment.adapter.BaseBindingRecyclerViewAdapter
import com.h.appointment.adapter.SimpDataBindingAdapter
import com.h.appointment.bean.CoachLevel
import com.h.appointment.bean.CourseUser
import com.h.appointment.bean.SeachCoachBean
import com.h.appointment.databinding.AcCoachSeachListlBinding
import com.h.appointment.databinding.LyCoachSeachLefBinding
import com.h.appointment.databinding.LyCoachSeachRigBinding
import com.h.appointment.load

class SeachCoachListActivity :
    DataBindingBaseActivity<AcCoachSeachListlBinding, SeachCoachListActivityView, SeachCoachListActivityPresenter>(),
    SeachCoachListActivityView {
    override fun attachLayoutRes(): Int = R.layout.ac_coach_seach_listl

    override fun createPresenter(): SeachCoachListActivityPresenter {
        return SeachCoachListActivityPresenter()
    }

    override fun BindView() {
        noStatusImmersionBar(false, true)

        binding.listLef.layoutManager = LinearLayoutManager(this)
        binding.listLef.adapter = lefadap
        lefadap.setNewData(lef)
        binding.layout2.list.adapter = rigadap
        binding.layout2.list.layoutManager = LinearLayoutManager(this)
        rigadap.setNewData(rig)
        // The initial load uses the presenter's default level, an empty name and page 1.
        presenter.getPage_2()

        // Load-more advances the page before fetching, and because setPage appends, the rows
        // accumulate.
        binding.layout2.sl.setOnLoadMoreListener {
            presenter.page++
            presenter.getPage_2()
        }
        // Refresh resets to page 1 and empties rig first; otherwise setPage would append page 1
        // again below the existing rows.
        binding.layout2.sl.setOnRefreshListener {
            presenter.page = 1
            rig.clear()
            rigadap.notifyDataSetChanged()
            presenter.getPage_2()
        }

        binding.etSeachName.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                // An empty query only shows a toast and keeps the current results, and the event
                // is still reported as handled.
                if (binding.etSeachName.text.toString() == ""){
                    toast("请输入教练名")
                    return@setOnEditorActionListener  true
                }
                // Search changes only the name filter, so the selected level stays in place.
                presenter.realname=v.text.toString()
                presenter.page = 1
                rig.clear()
                rigadap.notifyDataSetChanged()
                presenter.getPage_2()
            }
            // This returns true for every editor action, not just search, so the listener consumes
            // them all.
            true
        }
    }


    val lef: MutableList<CoachLevel> = mutableListOf()
    val lefadap =
        SimpDataBindingAdapter(R.layout.ly_coach_seach_lef, { binding: LyCoachSeachLefBinding, data: CoachLevel, i: Int, adapter: SimpDataBindingAdapter<CoachLevel, LyCoachSeachLefBinding> ->
            binding.tvTime.text = data.dictName.replace("职业教练","\n职业教练")
            // The highlight comes from isSelected as delivered by setPage; the tap handler does
            // not change any item locally.
            if (data.isSelected == "1"){
                binding.viewSelect.show()
                binding.tvTime.setTextColor(Color.parseColor("#333333"))
                binding.root.setBackgroundColor(Color.WHITE)
            }else{
                binding.viewSelect.visibility = View.INVISIBLE
                binding.root.setBackgroundColor(Color.parseColor("#f6f9f8"))
                binding.tvTime.setTextColor(Color.parseColor("#999999"))
            }

        }).setClickLin{ v: View, data: CoachLevel, adapter: BaseBindingRecyclerViewAdapter<CoachLevel, LyCoachSeachLefBinding> ->
            binding.tvTitle.text = data.dictName
            // Here binding is the activity's own binding. The tapped level's name becomes the
            // title, and its dictValue becomes the level filter.
            presenter.coach_level  = data.dictValue
            presenter.page = 1
            rig.clear()
            rigadap.notifyDataSetChanged()
            presenter.getPage_2()

        }
    val rig: MutableList<CourseUser> = mutableListOf()
    val rigadap = SimpDataBindingAdapter(R.layout.ly_coach_seach_rig, { binding: LyCoachSeachRigBinding, data: CourseUser, i: Int, adapter: SimpDataBindingAdapter<CourseUser, LyCoachSeachRigBinding> ->
        val imgTouxiang = binding.imgTouxiang
        imgTouxiang.load(data.publicPic)
        binding.tvName.text = data.realname
        binding.tvInfo.text = data.coachLevelName
    }).setClickLin{ v: View, data: CourseUser, adapter: BaseBindingRecyclerViewAdapter<CourseUser, LyCoachSeachRigBinding> ->
       navigate(data.spaceAction,data.spaceActionId)
    }

    override fun setPage(it: SeachCoachBean) {
        setTitle(it.pageTitle)
        lef.clear()
        lef.addAll(it.coachLevelList)
        lefadap.notifyDataSetChanged()
        rig.addAll(it.courseUser)
        rigadap.notifyDataSetChanged()
        // Both finish calls run on every response, which ends whichever of refresh or load-more
        // was active.
        binding.layout2.sl.finishRefresh()
        binding.layout2.sl.finishLoadMore()
    }
}
