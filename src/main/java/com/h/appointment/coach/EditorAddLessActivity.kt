/*
 * Lets a user add or edit the lesson time periods of a course. The intent extras pick add or edit
 * mode, which BindView copies onto the presenter before calling getPage. The presenter then calls
 * back setData in add mode or toEdit in edit mode, and these build rows in layoutTimes. Each row
 * holds a start and an end hour and minute, and picking a value flips isSelect on the shared Hour
 * objects in presenter.data, so an hour used by one row drops out of the other rows' hour pickers.
 * submit turns the rows back into strings for presenter.submit, and postSuc and delSuc close the
 * screen.
 */
package com.h.appointment.coach

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import com.lornenex.baselib.mvp.activitys.DataBindingBaseActivity
import com.h.appointment.R
import com.h.appointment.Utils
import com.h.appointment.bean.AddOrEditTimeBean
import com.h.appointment.bean.Hour
import com.h.appointment.databinding.AcLessEditoraddBinding
import com.h.appointment.databinding.LyLessEditItemBinding
import com.h.appointment.showOptionsPicker
import java.util.Objects

class EditorAddLessActivity :
    DataBindingBaseActivity<AcLessEditoraddBinding, EditorAddLessActivityView, EditorAddLessActivityPresenter>(),
    EditorAddLessActivityView {
    companion object {
        ///新增
        fun startAdd(context: Context, courseid: String, nametime: String) {
            // The "nameTime" extra is what BindView reads as add mode.
            val intent = Intent(context, EditorAddLessActivity::class.java)
            intent.putExtra("nameTime", nametime)
            intent.putExtra("courseId", courseid)
            context.startActivity(intent)
        }

        ///编辑
        fun startEdit(context: Context, courseid: String, course_lesson_id: String) {
            // The "id" extra is what BindView reads as edit mode.
            val intent = Intent(context, EditorAddLessActivity::class.java)
            intent.putExtra("id", course_lesson_id)
            intent.putExtra("courseId", courseid)
            context.startActivity(intent)
        }

    }

    override fun BindView() {
        noStatusImmersionBar(false, true)
        // The checks run in order, so an intent carrying both extras ends in edit mode, with tvDel
        // still hidden.
        if (intent.hasExtra("nameTime")) {
            presenter.key = "add"
            presenter.value = "name_time"
            presenter.id = intent.getStringExtra("nameTime") ?: ""
            // In add mode there is no saved lesson yet, so delete is hidden.
            binding.tvDel.gone()
        }
        if (intent.hasExtra("id")) {
            presenter.key = "edit"
            presenter.value = "course_lesson_id"
            presenter.id = intent.getStringExtra("id") ?: ""
        }
        if (intent.hasExtra("courseId")) {
            presenter.courseId = intent.getStringExtra("courseId") ?: ""
        }
        binding.tvSubmit.setOnClickListener {
            submit()
        }
        binding.tvDel.setOnClickListener {
            presenter.delete()
        }
        // This is called after key, value, id and courseId are assigned, so all of them are in
        // place when the page loads.
        presenter.getPage()
    }

    override fun attachLayoutRes(): Int = R.layout.ac_less_editoradd
    override fun createPresenter(): EditorAddLessActivityPresenter = EditorAddLessActivityPresenter()

    override fun delSuc() {
        finish()
    }

    override fun setData(it: AddOrEditTimeBean) {
        binding.tvName.text = it.name
        setTitle(presenter.title)
        // In add mode the screen starts with one default row.
        addTimeView()
    }

    override fun postSuc() {
        toast("提交成功")
        finish()
    }

    /**
     * With prm null, this builds a fresh row from the first free values. Otherwise it rebuilds a
     * saved period. The row's selections live in local vars that are captured by its click
     * listeners.
     */
    fun addTimeView(prm: SelectAddLessBean? = null) {
        val llBinding = LyLessEditItemBinding.inflate(layoutInflater, binding.layoutTimes, false)
        // The label number is the current row count plus one, so with two rows present the new row
        // is numbered three.
        llBinding.tvName.text = "课${Utils.int2chineseNum(binding.layoutTimes.childCount + 1)}"
        var shi1: Hour? = null
        var shi2: Hour? = null
        var fen1: Hour? = null
        var fen2: Hour? = null
        if (prm == null) {
            // The start hour is the first amStart hour whose isSelect is "0", meaning no row holds
            // it.
            shi1 = presenter.data?.amStart?.hour?.filter {
                it.isSelect == "0"
            }?.let {
                if (it.isNotEmpty())
                    it[0]
                else null
            }
            presenter.data?.amStart?.minute?.let {
                if (it.isNotEmpty())
                    fen1 = it[0]
            }
            shi2 = presenter.data?.amEnd?.hour?.filter {
                //选择
                it.isSelect == "0"
            }?.let {
                // The end hour is the second free amEnd hour. If fewer than two are free, it is
                // null.
                if (it.isNotEmpty())
                    if (it.size>=2)
                        it[1]
                    else null
                else null
            }
            presenter.data?.amEnd?.minute?.let {
                if (it.isNotEmpty())
                    fen2 = it[0]
            }
            // No row is added unless both hours were found. Minutes may stay null.
            if (shi1 == null || shi2 == null) {
                toast("没有可选时段")
                return
            }
            // Setting "1" reserves each chosen entry, so later default rows and the hour pickers
            // skip it.
            shi1?.let {
                it.isSelect = "1"
                llBinding.tvShi1.text = it.keyValue
            }
            shi2?.let {
                it.isSelect = "1"
                llBinding.tvShi2.text = it.keyValue
            }

            fen1?.let {
                it.isSelect = "1"
                llBinding.tvfen1.text = it.keyValue
            }
            fen2?.let {
                it.isSelect = "1"
                llBinding.tvfen2.text = it.keyValue
            }


        } else {
            // A non-null tag marks the row as a saved period. Removal and submit read the id from
            // it.
            llBinding.tvShi1.tag = prm.id
            llBinding.tvShi1.text = prm.shi1
            llBinding.tvShi2.text = prm.shi2
            llBinding.tvfen1.text = prm.fen1
            llBinding.tvfen2.text = prm.fen2
            // These look up the Hour objects by their text, so removing or repicking can reset
            // their flags. Each is null if no keyValue matches.
            shi1 = presenter.data?.amStart?.hour?.firstOrNull { it.keyValue == prm.shi1 }
            fen1 = presenter.data?.amStart?.minute?.firstOrNull { it.keyValue == prm.fen1 }
            shi2 = presenter.data?.amEnd?.hour?.firstOrNull { it.keyValue == prm.shi2 }
            fen2 = presenter.data?.amEnd?.minute?.firstOrNull { it.keyValue == prm.fen2 }
        }

        llBinding.tvShi1.setOnClickListener {
            val list = presenter.data?.amStart?.hour?.filter {
                //选择
                it.isSelect == "0"
            }
           list?.let {
               if (it.isNotEmpty()) {
                   // The picker gets the filtered list, so index i points into that list. The
                   // callback frees the old choice before it reserves the new one.
                   showOptionsPicker(this, it) { select, i ->
                       //设置0
                       shi1?.isSelect = "0"
                       shi1 = select
                       it.get(i).isSelect = "1"
                       llBinding.tvShi1.text = select.keyValue
                   }
               }
           }
        }



        llBinding.tvfen1.setOnClickListener {
            // Minute pickers show the whole unfiltered list, so several rows may share a minute.
            presenter.data?.amStart?.minute?.let {
                if (it.isNotEmpty()) {
                    showOptionsPicker(this, it) { select, i ->
                        //设置0
                        fen1?.isSelect = "0"
                        fen1 = select
                        it.get(i).isSelect = "1"
                        llBinding.tvfen1.text = select.keyValue
                    }
                }
            }
        }

        llBinding.tvShi2.setOnClickListener {
            val list = presenter.data?.amEnd?.hour?.filter {
                //选择
                it.isSelect == "0"
            }
            list?.let {
                if (it.isNotEmpty()) {
                    showOptionsPicker(this, it) { select, i ->
                        //设置0
                        shi2?.isSelect = "0"
                        shi2 = select
                        it.get(i).isSelect = "1"
                        llBinding.tvShi2.text = select.keyValue
                    }
                }
            }
        }



        llBinding.tvfen2.setOnClickListener {
            presenter.data?.amEnd?.minute?.let {
                if (it.isNotEmpty()) {
                    showOptionsPicker(this, it) { select, i ->
                        //设置0
                        fen2?.isSelect = "0"
                        fen2 = select
                        it.get(i).isSelect = "1"
                        llBinding.tvfen2.text = select.keyValue
                    }
                }
            }
        }


        // Only the first row keeps this add action. Later rows replace it below.
        llBinding.imgAdd.setOnClickListener {
            addTimeView()
        }


        // Every row after the first gets a remove icon and listener instead.
        if (binding.layoutTimes.childCount != 0) {
            llBinding.imgAdd.setImageResource(R.mipmap.ic_edit_rem)
            llBinding.imgAdd.setOnClickListener {

                // Clearing the flags returns this row's hours and minutes to the other rows'
                // choices.
                shi1?.isSelect = "0"
                shi2?.isSelect = "0"
                fen1?.isSelect = "0"
                fen2?.isSelect = "0"
                // A saved row is also deleted on the presenter's side by its id.
                if (llBinding.tvShi1.tag != null) {
                    presenter.deleteOneTime(llBinding.tvShi1.tag.toString())
                }
                binding.layoutTimes.removeView(llBinding.root)
                // After a removal, the remaining rows are numbered again from one.
                for (i in 0 until binding.layoutTimes.childCount) {
                    binding.layoutTimes.getChildAt(i).findViewById<TextView>(R.id.tvName).text =
                        "课${Utils.int2chineseNum(i + 1)}"
                }
            }
        }
        // Only the first row has its six def views set to wrap their content.
        if (binding.layoutTimes.childCount == 0) {
            setheightNm(llBinding.def1)
            setheightNm(llBinding.def2)
            setheightNm(llBinding.def3)
            setheightNm(llBinding.def4)
            setheightNm(llBinding.def5)
            setheightNm(llBinding.def6)
        }
        binding.layoutTimes.addView(llBinding.root)

    }

    /*设置高度为自适应*/
    private fun setheightNm(view: TextView) {
        // The height is set to WRAP_CONTENT and the params are assigned back so the view lays out
        // again. requireNonNull throws if the view has no layout params yet.
        val lp = view.layoutParams
        Objects.requireNonNull<ViewGroup.LayoutParams>(
            lp,
            "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams"
        )
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams = lp
    }

    /**
     * Collects every complete row into timeString and the ids of saved rows into delsids, then
     * sends both to the presenter.
     */
    fun submit() {
        var timeString = ""
        var delsids = ""
        (0..(binding.layoutTimes.childCount - 1)).map {
            var item = binding.layoutTimes.getChildAt(it);
            val shi1 =
                item.findViewById<TextView>(R.id.tvShi1).text.toString()
            val shi2 =
                item.findViewById<TextView>(R.id.tvShi2).text.toString()
            val fen1 =
                item.findViewById<TextView>(R.id.tvfen1).text.toString()
            val fen2 =
                item.findViewById<TextView>(R.id.tvfen2).text.toString()

            // For example, a row with 08, 30, 10 and 00 gives "08:30|10:00", and a second row is
            // added after a comma.
            if (shi1.isNotEmpty() && shi2.isNotEmpty() && fen1.isNotEmpty() && fen2.isNotEmpty()) {
                val itemString = "${shi1}:${fen1}|${shi2}:${fen2}"
                val tag = item.findViewById<TextView>(R.id.tvShi1).tag
                var delsid: String? = null
                // Saved row ids are joined with commas, so tags 5 and 7 give "5,7".
                delsid = tag?.toString()
                if (delsid != null) {
                    if (delsids != "") {
                        delsid = "${delsids},$delsid"

                    }
                    delsids = delsid
                }
                if (timeString != "") {
                    timeString += ","
                }
                timeString += itemString
            } else if (shi1.isNotEmpty()) {
                toast("请选择时间")
                return
            }

        }
        presenter.submit(timeString,delsids)
    }

    /**
     * One row is rebuilt per saved period in presenter.selectEd. If selectEd is null, no rows are
     * shown.
     */
    override fun toEdit() {
        setTitle(presenter.title)
        binding.tvName.text = presenter.time
        presenter.selectEd?.let {
            it.forEach {
                addTimeView(it)
            }
        }
    }
}
