/*
 * Lets the user build a list of time rows, each holding a start and end hour and minute picked
 * through showOptionsPicker, then joins the rows into one string and hands it to the hosting
 * AutoPlanActivity. Setting lesson_set creates the first row and supplies the values the pickers
 * are seeded with. Each row's image button adds or removes rows in layoutTimes, and tvSubmit reads
 * the rows back in order.
 */
package com.h.appointment.coach.fragment

import android.view.ViewGroup
import android.widget.TextView
import com.lornenex.baselib.mvp.fragment.DataBindingBaseFragment
import com.h.appointment.R
import com.h.appointment.Utils
import com.h.appointment.bean.LessonLengthBean
import com.h.appointment.coach.AutoPlanActivity
import com.h.appointment.databinding.FgShoudongPlanBinding
import com.h.appointment.databinding.LyLessEditItemBinding
import com.h.appointment.showOptionsPicker

class ShouDongPlanFragment :
    DataBindingBaseFragment<FgShoudongPlanBinding, ShouDongPlanFragmentView, ShouDongPlanFragmentPresenter>(),
    ShouDongPlanFragmentView {
    override fun BindView() {

        // submit() reads the rows' current text; if no row exists yet, the loop never runs and an
        // empty string is sent to the activity.
        binding.tvSubmit.setOnClickListener {
            submit()
        }
    }

    // Only the first non-null value is kept; it also adds the first time row.
    var lesson_set: LessonLengthBean? = null
        set(value) {
            // A null value leaves field null, so the guard stays open: a row is still added (with
            // no pickers), and the next assignment is accepted too.
            if (field == null) {
                field = value
                addTimeView()
            }
        }


    fun addTimeView() {
        // Inflated without attaching so it can be set up first; it is added only at the end, so
        // childCount below still counts only the rows before this one.
        val binding_item = LyLessEditItemBinding.inflate(layoutInflater, binding.layoutTimes, false)
        // Example: with two rows already present, this row gets number 3.
        binding_item.tvName.text =
            "课" + Utils.int2chineseNum(binding.layoutTimes.childCount + 1)
        // Pickers are wired only if lesson_set is non-null when the row is built; every row is
        // seeded from the am start and end values, re-read at tap time.
        lesson_set?.let {
            binding_item.tvShi1.setOnClickListener {
                showOptionsPicker(
                    requireContext(),
                    lesson_set!!.amStart.hour
                ) { select, _ -> binding_item.tvShi1.text = select }
            }
            binding_item.tvfen1.setOnClickListener { v ->
                showOptionsPicker(
                    requireContext(),
                    lesson_set!!.amStart.minute
                ) { select, _ -> binding_item.tvfen1.text = select }
            }
            binding_item.tvShi2.setOnClickListener { v ->
                showOptionsPicker(
                    requireContext(),
                    lesson_set!!.amEnd.hour
                ) { select, _ -> binding_item.tvShi2.text = select }
            }
            binding_item.tvfen2.setOnClickListener { v ->
                showOptionsPicker(
                    requireContext(),
                    lesson_set!!.amEnd.minute
                ) { select, _ -> binding_item.tvfen2.text = select }
            }
        }
        // Default for the first row, which therefore can add rows but can never be removed.
        binding_item.imgAdd.setOnClickListener { addTimeView() }
        // Rows after the first get a remove button instead of an add button.
        if (binding.layoutTimes.childCount != 0) {
            binding_item.imgAdd.setImageResource(R.mipmap.ic_edit_rem)
            // Removes this row, then renumbers all remaining rows by position from 1; removing row
            // 2 of 3 makes the old row 3 read 2.
            binding_item.imgAdd.setOnClickListener {
                binding.layoutTimes.removeView(binding_item.root)
                for (i in 0 until binding.layoutTimes.childCount) {
                    binding.layoutTimes.getChildAt(i).findViewById<TextView>(R.id.tvName).text =
                        "课" + Utils.int2chineseNum(i + 1)
                }
            }
        }
        // Only the first row's def1 to def6 views switch to wrap-content height; later rows keep
        // the heights from the item layout.
        if (binding.layoutTimes.childCount == 0) {
            wrapHeight(binding_item.def1)
            wrapHeight(binding_item.def2)
            wrapHeight(binding_item.def3)
            wrapHeight(binding_item.def4)
            wrapHeight(binding_item.def5)
            wrapHeight(binding_item.def6)
        }
        binding.layoutTimes.addView(binding_item.root)
    }


    private fun wrapHeight(view: TextView) {
        val layoutParams = view.layoutParams
        // Reassigning layoutParams below makes the view request a new layout with this height.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams = layoutParams
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fg_shoudong_plan
    }

    override fun createPresenter() {
        presenter = ShouDongPlanFragmentPresenter()
    }


    // Builds "h1:m1|h2:m2" per row, rows joined by commas.
    fun submit() {
        var times = ""
        // Rows are read in layoutTimes order, which matches their labels; the result reaches the
        // host through a cast that throws if the activity is not an AutoPlanActivity.
        for (time_index in 0 until binding.layoutTimes.childCount) {
            val binding_item = binding.layoutTimes.getChildAt(time_index)
            val time_shi1 =
                binding_item.findViewById<TextView>(R.id.tvShi1).text.toString() + ""
            val time_shi2 =
                binding_item.findViewById<TextView>(R.id.tvShi2).text.toString() + ""
            val time_fen1 =
                binding_item.findViewById<TextView>(R.id.tvfen1).text.toString() + ""
            val time_fen2 =
                binding_item.findViewById<TextView>(R.id.tvfen2).text.toString() + ""
            // Any empty field in any row stops the whole submit with a toast, and nothing is sent,
            // not even rows already read.
            if (time_shi1.isEmpty() || time_shi2.isEmpty() || time_fen1.isEmpty() || time_fen2.isEmpty()) {
                toast("请选择时间")
                return
            }


            // Example: 8, 30, 10, 0 gives 8:30|10:0; a second row of 14, 0, 16, 0 makes times
            // 8:30|10:0,14:0|16:0.
            var time = "$time_shi1:$time_fen1|$time_shi2:$time_fen2"

            // A comma is added only when times already holds a row.
            if (times == "") times += time
            else times += ",$time"

        }
        (requireActivity() as AutoPlanActivity).submit(times, "")


    }
}
