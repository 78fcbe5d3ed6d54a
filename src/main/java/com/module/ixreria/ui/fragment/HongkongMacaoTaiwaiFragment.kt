/*
 * Toggles a two-option sex choice between the tv_man and tv_woman labels in the fragment_hk_m_tw
 * layout. initView wires both click listeners once; each handler looks the labels up again and
 * restyles them as a pair, so after any tap exactly one label looks selected. No selection is
 * stored anywhere; the labels' look is the only record of the choice.
 */
package com.module.ixreria.ui.fragment

import android.view.View
import android.widget.TextView

import com.lornenex.baselib.mvp.fragment.BaseFragment
import com.mivilia.R

/**
 * 港澳台Frgament
 */
class HongkongMacaoTaiwaiFragment : BaseFragment() {

    override fun getLayoutRes(): Int = R.layout.fragment_hk_m_tw

    override fun initData() {

    }

    /**
     * bindClickListeners reads views through requireView(), which throws IllegalStateException if
     * the fragment has no view yet.
     */
    override fun initView(view: View?) {
        bindClickListeners()

    }

    private fun bindClickListeners() {
        val tvMan = requireView().findViewById<TextView>(R.id.tv_man)
        val tvWoman = requireView().findViewById<TextView>(R.id.tv_woman)

        tvMan.setOnClickListener { selectMan(it) }
        tvWoman.setOnClickListener { selectWoman(it) }
    }

    /**
     * Both labels are restyled so that an earlier choice of the other label is cleared.
     */
    private fun selectMan(view: View) {
        val tvMan = requireView().findViewById<TextView>(R.id.tv_man)
        val tvWoman = requireView().findViewById<TextView>(R.id.tv_woman)
        tvMan.setBackgroundResource(R.drawable.bg_sex_select)
        tvMan.setTextColor(resources.getColor(R.color.white))
        tvWoman.setBackgroundResource(R.drawable.bg_sex_unselect)
        tvWoman.setTextColor(resources.getColor(R.color.black))
    }

    /**
     * Mirror of selectMan, with the two labels' roles swapped.
     */
    private fun selectWoman(view: View) {
        val tvMan = requireView().findViewById<TextView>(R.id.tv_man)
        val tvWoman = requireView().findViewById<TextView>(R.id.tv_woman)
        tvWoman.setBackgroundResource(R.drawable.bg_sex_select)
        tvWoman.setTextColor(resources.getColor(R.color.white))
        tvMan.setBackgroundResource(R.drawable.bg_sex_unselect)
        tvMan.setTextColor(resources.getColor(R.color.black))

    }
 override fun onDestroyView() {
        super.onDestroyView()
    }
}
