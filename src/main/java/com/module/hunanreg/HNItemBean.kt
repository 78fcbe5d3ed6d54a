/*
 * Describes one form item for a multi-type list adapter, which picks the item's layout from the
 * view type that getItemType derives from the type string.
 */
package com.module.hunanreg

import com.chad.library.adapter.base.entity.MultiItemEntity

import io.reactivex.disposables.Disposable

class HNItemBean: MultiItemEntity {
    var type: String? = null//类型
    var value: String? = null//值
    var name: String? = null//标题
    var type_name: String? = null
    var is_select: String? = null//是否选择
    var type_url: String? = null
    var name_cn: String? = null
    var name_type: String? = null
    var type_more: MutableList<TypeMoreBean>? = null
    var type_more2: MutableList<TypeMoreBean>? = null
    var sort: String? = null
    var is_check: String? = null
    var value_name: String? = null

    //根据type返回列表项布局类型，未知类型按1处理
    override fun getItemType(): Int {
        // A null type skips the when and falls through to the final return of 1.
        type?.let {
            // Most known types map to distinct view types 2 to 12, but "password" shares 1 with
            // "input", so both use the same layout.
            when(it){
                "input" -> return 1
                "select" -> return 2
                "code" -> return 3
                "img" -> return 4
                "img0" -> return 5
                "price" -> return 6
                "button" -> return 7
                "date" -> return 8
                "form_data_intro" -> return 9
                "price2" -> return 10
                "vip_agreement" -> return 11
                "select_one" -> return 12
                "password" -> return 1
                else -> return 1
            }
        }
        return 1
    }

    /**
     * Each item can hold its own disposable; nothing here creates or disposes it.
     */
    var disposable: Disposable?=null
    var selectPhoto: String? = ""//选择的图片地址
}
