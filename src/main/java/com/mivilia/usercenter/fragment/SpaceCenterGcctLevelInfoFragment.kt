/*
 * Shows a member's VIP card in the personal center. onCreateView inflates the card and, when
 * vipData was set beforehand, fills the images, texts, colors and button from that bean. The
 * button is wired to FocusLink.focus_link with the bean's action fields. If vipData is null, the
 * card is returned unfilled.
 */
package com.mivilia.usercenter.fragment

import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mivilia.bean.UsercenterPersonBean
import com.mivilia.databinding.FgGcctlevelBinding
import com.mivilia.focuslink.FocusLink
import com.h.appointment.dp2px2
import com.noober.background.drawable.DrawableCreator

import com.h.appointment.ImgUrl
import org.jetbrains.anko.textColor

/**
 *
 * 个人中心会员信息
 **/
class SpaceCenterGcctLevelInfoFragment : Fragment() {

    /**
     * Read only in onCreateView, so assigning it after the view exists does not refresh the card.
     */
    var vipData: UsercenterPersonBean.UserGcctVipBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val gcctBinding = FgGcctlevelBinding.inflate(layoutInflater, container, false)
        vipData?.let {
            gcctBinding.run {
                ivBg.ImgUrl(it.memberBg)
                ivGccLogo.ImgUrl(it.memberLogo)
                tvGccTitle.text = it.memberTypeName
                // Color.parseColor throws IllegalArgumentException for strings it cannot read, so
                // every color field must hold a valid color string.
                tvGccTitle.textColor = Color.parseColor(it.memberTypeNameColor)
                tvGccTime.text = it.memberEndtime
                tvGccTime.textColor = Color.parseColor(it.memberEndtimeColor)
                tvToBy.text = it.memberBtnText
                tvToBy.textColor = Color.parseColor(it.memberBtnTextColor)
                tvToBy.background = DrawableCreator.Builder()
                        .setSolidColor(Color.parseColor(it.memberBtnBgColor))
                        .setCornersRadius(requireActivity().dp2px2(11.0f))
                        .build()
                // it here is the bean captured by vipData?.let, so the click uses the action
                // values from the time the view was created.
                tvToBy.setOnClickListener { _ -> FocusLink.focus_link(requireActivity(), it.action, it.actionId, it.actionText) }
            }
        }
        return gcctBinding.root
    }
}
