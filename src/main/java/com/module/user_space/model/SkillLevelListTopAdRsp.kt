/*
 * Holds one advertisement entry as mutable properties: its links, display text, per-device page
 * addresses, size, action code and target id, and several on/off flags. No logic is attached, so
 * callers read the fields directly.
 */
package com.module.user_space.model

/**
 * Every property has a default, so Kotlin also emits a no-argument constructor on the JVM. Codes
 * and flags such as ad_action, ad_is_close and jiance_code are strings, so callers must compare
 * them with text such as "1", not with numbers. ad_width is a String while ad_height is an Int, so
 * the two are parsed differently.
 */
data class SkillLevelListTopAdRsp(var ad_id: String = "",

                                  ///广告链接地址
                                  var ad_url: String = "",
                                  ///广告显示文字
                                  var ad_logo: String = "",

                                  ///广告展示页面地址
                                  var ad_file: String = "",
                                  ///广告展示页面地址--iphone4
                                  var ad_file_iphone4: String = "",
                                  ///广告展示页面地址--iphone5
                                  var ad_file_iphone5: String = "",

                                  var ad_width: String = "",
                                  var ad_height: Int = 0,
                                  ///1：跳转逻辑  2：跳转link和固定类型的所有基础逻辑对应id  3：不跳转
                                  var ad_action: String = "",
                                  ///跳转逻辑id  跳转link为固定标示 ， 其他为跳转entityId
                                  var ad_action_id: String = "",
                                  ///列表头部页面底部广告显示文字
                                  var ad_action_text: String = "",
                                  ///排行榜类型
                                  var ad_jifenbang_type: String = "",
                                  ///是否可关闭
                                  var ad_is_close: String = "",
                                  ///1：内测  其他：正式
                                  var is_neice:String = "",
                                  ///广告底部按钮字样 0：没按钮
                                  var ad_show_type:String = "",
                                  ///1开启 其它关闭
                                  var jiance_code:String = "")
