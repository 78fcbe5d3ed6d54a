/*
 * Lets a coach pick morning and afternoon start and end times and a lesson length, then passes
 * them to the hosting AutoPlanActivity. When a LessonLengthBean arrives through lesson_set,
 * BindView resets every label to the placeholder and wires each one to an option picker that
 * writes the chosen value back. The submit button reads the labels back, encodes them as one
 * time-range string and calls AutoPlanActivity.submit with it and the lesson length text.
 */
package com.h.appointment.coach.fragment

import com.lornenex.baselib.mvp.fragment.DataBindingBaseFragment
import com.h.appointment.R
import com.h.appointment.bean.LessonLengthBean
import com.h.appointment.coach.AutoPlanActivity
import com.h.appointment.databinding.FgSetAllPlanBinding
import com.h.appointment.showOptionsPicker

class SetAllPlanFragment :
    DataBindingBaseFragment<FgSetAllPlanBinding, SetAllPlanFragmentView, SetAllPlanFragmentPresenter>(),
    SetAllPlanFragmentView {

    var lesson_set: LessonLengthBean? = null
        set(value) {
            // Only an assignment made while the field is still null is stored and runs BindView,
            // so once a bean is kept, later values are ignored.
            if (field == null) {
                field = value
                BindView()
            }

        }


    override fun BindView() {

        lesson_set?.let {

            // The placeholder 请选择 marks an unpicked value; the submit encoding strips it out.
            binding.tvsShi.setText("请选择")
                binding.tvsFen.setText("请选择")
                binding.tvxShi.setText("请选择")
                binding.tvxFen.setText("请选择")
                binding.tvsShi1.setText("请选择")
                binding.tvsFen1.setText("请选择")
                binding.tvxShi1.setText("请选择")
                binding.tvxFen1.setText("请选择")
            // The lesson length label shows the first lessonLength option until the user picks
            // another.
            binding.tvkeshi.setText(it.lessonLength.get(0))


            // Each label opens a picker over its matching list from lesson_set, and the picked
            // text replaces the label; pos is unused.
            binding.tvsShi.setOnClickListener { _ ->
                showOptionsPicker(requireContext(), it.amStart.hour){ select,pos ->
                    binding.tvsShi.setText(select)
                }
            }
            binding.tvsFen.setOnClickListener { _ ->
                showOptionsPicker(requireContext(), it.amStart.minute){ select,pos ->
                    binding.tvsFen.setText(select)
                }
            }
            binding.tvxShi.setOnClickListener { _ ->

                showOptionsPicker(requireContext(), it.amEnd.hour){ select,pos ->
                    binding.tvxShi.setText(select)
                }
            }
            binding.tvxFen.setOnClickListener { _ ->
                showOptionsPicker(requireContext(), it.amEnd.minute){ select,pos ->
                    binding.tvxFen.setText(select)
                }
            }
            binding.tvsShi1.setOnClickListener { _ ->


                showOptionsPicker(requireContext(), it.pmStart.hour){ select,pos ->
                    binding.tvsShi1.setText(select)
                }
            }
            binding.tvsFen1.setOnClickListener { _ ->
                showOptionsPicker(requireContext(), it.pmStart.minute){ select,pos ->
                    binding.tvsFen1.setText(select)
                }
            }
            binding.tvxShi1.setOnClickListener { _ ->
                showOptionsPicker(requireContext(), it.pmEnd.hour){ select,pos ->
                    binding.tvxShi1.setText(select)
                }
            }
            binding.tvxFen1.setOnClickListener { _ ->
                showOptionsPicker(requireContext(), it.pmEnd.minute){ select,pos ->
                    binding.tvxFen1.setText(select)
                }
            }
            binding.tvkeshi.setOnClickListener { _ ->
                showOptionsPicker(requireContext(), it.lessonLength){ select,pos ->
                    binding.tvkeshi.setText(select)
                }
            }
        }
            // This listener is set outside the let, so it is bound even when lesson_set is null.
            // The labels are joined as amStart|amEnd,pmStart|pmEnd with placeholders stripped. A
            // half with nothing picked collapses to :|: and is removed. An hour without a minute
            // gets 0, so 08:|12:00 becomes 08:0|12:00. The host must be an AutoPlanActivity or the
            // cast throws.
            binding.imgSubmit.setOnClickListener { v ->
                (requireActivity() as AutoPlanActivity).submit(
                    "${binding.tvsShi.text}:${binding.tvsFen.text}|${binding.tvxShi.text}:${binding.tvxFen.text},${binding.tvsShi1.text}:${binding.tvsFen1.text}|${binding.tvxShi1.text}:${binding.tvxFen1.text}"
                        .replace("请选择", "")
                        .replace(":|:", "")
                        .replace(":|", ":0|")
                        .replace(":,", ":0,")
                        .removePrefix(",")
                        .let { text ->  // 使用let作用域函数
                            if (text.isNotEmpty() && text.last() == ',') {
                        // With only the morning set, 08:30|12:00,:|: becomes 08:30|12:00, and here
                        // loses its trailing comma. With only the afternoon set, removePrefix has
                        // already dropped the leading comma.
                        text.dropLast(1)
                    } else {
                        text
                    }
                }
                .let { text ->
                    if (text.isNotEmpty() && text.last() == ':') {
                        "$text" + "0"
                    } else {
                        // The branch above appends 0 to a final hour that has no minute, so a
                        // string ending in 18: becomes 18:0.
                        text
                    }
                }
                ,binding.tvkeshi.text.toString())
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fg_set_all_plan
    }

    override fun createPresenter() {
        presenter = SetAllPlanFragmentPresenter()
    }
}
